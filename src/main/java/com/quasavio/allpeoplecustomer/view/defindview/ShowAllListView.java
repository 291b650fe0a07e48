/*
 * A ListView that reports the height of all its items rather than a scrollable window, so an
 * enclosing scroll container can show the whole list.
 */
package com.quasavio.allpeoplecustomer.view.defindview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ShowAllListView extends ListView {
    public ShowAllListView(Context context) {
        super(context);
    }

    public ShowAllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with 536870911, the largest size the MeasureSpec size bits can hold, lets the
        // list sum every child's height during measuring.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
