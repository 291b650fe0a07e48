// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.x, Builder API):
// RecommendFragment builds one with new Builder(context, OnOptionsSelectListener).build(), gives it
// one list (setPicker(list)) or two linked levels (setPicker(list1, list2)), and show()s it.
// "确定" reports the chosen indexes through onOptionsSelect.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    /** 一列 */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    /** 两列联动：第二列是第一列所选项的子列表 */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button sure = new Button(context);
        sure.setText("确定");
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        final ListView wheel1 = wheel(options1Items);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, height, 1f));
        final ListView wheel2;
        if (options2Items != null) {
            wheel2 = wheel(options2Items.isEmpty() ? new ArrayList<T>() : options2Items.get(0));
            wheels.addView(wheel2, new LinearLayout.LayoutParams(0, height, 1f));
            // 第一列换了，第二列换成它的子列表，回到第一项
            wheel1.setOnItemClickListener((parent, view, position, id) -> {
                wheel2.setAdapter(adapter(options2Items.get(position)));
                wheel2.setItemChecked(0, true);
            });
        } else {
            wheel2 = null;
        }
        root.addView(wheels);

        cancel.setOnClickListener(v -> dialog.dismiss());
        sure.setOnClickListener(v -> {
            int options1 = Math.max(wheel1.getCheckedItemPosition(), 0);
            int options2 = wheel2 == null ? 0 : Math.max(wheel2.getCheckedItemPosition(), 0);
            dialog.dismiss();
            if (listener != null) {
                // options3 is always 0 in this stub, which keeps at most two columns; the
                // library's setPicker also takes a third linked list.
                listener.onOptionsSelect(options1, options2, 0, v);
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Each column here is a single-choice list that is tapped, with row 0 checked at first. The
     * library instead shows scrolling wheels, where the centred item is the choice.
     */
    private ListView wheel(List<T> items) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter(items));
        listView.setItemChecked(0, true);
        return listView;
    }

    private ArrayAdapter<T> adapter(List<T> items) {
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items);
    }
}
