/*
 * Shows a fixed sort menu of three entries in a focusable, full-width window and reports the
 * tapped SortLabel to a listener. The constructor builds the entries with ids 1 to 3, binds them
 * to a LabelAdapter and maps item positions back to sortList. No method replaces the entries
 * afterwards. A transparent background with outside touch enabled lets a touch outside dismiss the
 * window.
 */
package com.quasavio.allpeoplecustomer.view.pupupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.SortLabel;
import com.quasavio.allpeoplecustomer.view.adapter.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序下拉框：1 默认排序 2 推荐最多 3 签单最多，点中的交给 OnClickAddListener.labelClick
 */
public class SortPopupWindow extends PopupWindow {

    public interface OnClickAddListener {
        void labelClick(SortLabel label);
    }

    private OnClickAddListener onClickAddListener;
    /**
     * Filled once in the constructor; the click handler indexes it by list position, so the order
     * added here is the order shown and reported.
     */
    private List<SortLabel> sortList = new ArrayList<>();

    public SortPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_label_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The ids 1, 2 and 3 travel to labelClick inside the SortLabel, so a caller can tell the
        // choices apart by id as well as by name.
        sortList.add(new SortLabel(1, "默认排序"));
        sortList.add(new SortLabel(2, "推荐最多"));
        sortList.add(new SortLabel(3, "签单最多"));
        ListView lvLabel = (ListView) getContentView().findViewById(R.id.lv_label);
        lvLabel.setAdapter(new LabelAdapter(activity, sortList));
        // A tap does not close the window; it stays open unless the listener dismisses it or the
        // user touches outside.
        lvLabel.setOnItemClickListener((parent, view, position, id) -> {
            if (onClickAddListener != null) {
                onClickAddListener.labelClick(sortList.get(position));
            }
        });
    }

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }

    /**
     * Same row layout as the category dropdown, but the text comes from getName.
     */
    private static class LabelAdapter extends MyBaseAdapter<SortLabel> {

        LabelAdapter(Activity activity, List<SortLabel> dataList) {
            super(activity, dataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled row; the text is reset every time, so a
            // reused row shows the right name.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_label, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_label)).setText(dataList.get(position).getName());
            return convertView;
        }
    }
}
