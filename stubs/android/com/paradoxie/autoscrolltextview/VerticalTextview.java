// Stand-in for com.paradoxie.autoscrolltextview.VerticalTextview: the app uses only its
// OnItemClickListener interface (PointFragment implements it; its notices turn in a plain
// ViewFlipper).
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

public class VerticalTextview extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
