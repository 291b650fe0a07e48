/*
 * A GridView that measures the full height of all its rows, so it can sit inside a scrolling
 * parent and show every item at once.
 */
package com.quasavio.allpeoplecustomer.view.defindview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ShowAllGridView extends GridView {
    public ShowAllGridView(Context context) {
        super(context);
    }

    public ShowAllGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec. With
        // AT_MOST and that bound, the grid adds up every row instead of clipping to its parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
