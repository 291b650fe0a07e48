/*
 * Shows a focusable, full-width dropdown of category labels that the caller fills through
 * setCategoryList, and reports the tapped label to a listener. The constructor inflates the list
 * layout, binds a LabelAdapter to categoryList and maps item clicks back to that list by position.
 * setCategoryList replaces the list's contents in place and notifies the adapter. The transparent
 * background with setOutsideTouchable lets a touch outside the window dismiss it.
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
import com.quasavio.allpeoplecustomer.model.entity.CategoryLabel;
import com.quasavio.allpeoplecustomer.view.adapter.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部品类下拉框：列出店铺类型，点中的类型交给 OnClickAddListener.labelClick
 */
public class AllCategoryPopupWindow extends PopupWindow {

    /**
     * Gets the label at the tapped position; it is only called once a listener has been set.
     */
    public interface OnClickAddListener {
        void labelClick(CategoryLabel label);
    }

    private OnClickAddListener onClickAddListener;
    /**
     * Cleared and refilled in place, never reassigned, and the click handler reads positions from
     * it, so its order must match the rows shown.
     */
    private List<CategoryLabel> categoryList = new ArrayList<>();
    private LabelAdapter labelAdapter;

    public AllCategoryPopupWindow(Activity activity) {
        // With a null root the layout's own root params are not applied; the size comes from the
        // MATCH_PARENT width and WRAP_CONTENT height given here, and the final true makes the
        // window focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_label_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView lvLabel = (ListView) getContentView().findViewById(R.id.lv_label);
        labelAdapter = new LabelAdapter(activity, categoryList);
        lvLabel.setAdapter(labelAdapter);
        // A tap does not dismiss the window; it stays open unless the listener closes it or the
        // user touches outside.
        lvLabel.setOnItemClickListener((parent, view, position, id) -> {
            if (onClickAddListener != null) {
                onClickAddListener.labelClick(categoryList.get(position));
            }
        });
    }

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }

    /**
     * 换上新的类型列表
     */
    public void setCategoryList(List<CategoryLabel> list) {
        // Clearing first means an empty list leaves the dropdown with no rows.
        categoryList.clear();
        categoryList.addAll(list);
        // Notified after both steps, so the ListView redraws once with the new rows.
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the window; each row shows the label's getType_name
     * text.
     */
    private static class LabelAdapter extends MyBaseAdapter<CategoryLabel> {

        LabelAdapter(Activity activity, List<CategoryLabel> dataList) {
            super(activity, dataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is given; the text is set in both cases, so a
            // reused row never keeps an old label.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_label, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_label)).setText(dataList.get(position).getType_name());
            return convertView;
        }
    }
}
