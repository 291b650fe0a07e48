/*
 * Draws a vertical letter index and turns touches on it into letter choices. onDraw splits the
 * height into 27 equal slots and highlights the slot held in choose. onTouchEvent maps the touch y
 * to a slot, stores it in choose, calls the listener only when the slot changes and redraws. It
 * clears choose on release or cancel.
 */
package com.quasavio.allpeoplecustomer.view.defindview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quasavio.allpeoplecustomer.R;

/**
 * 城市列表右侧的字母索引条：A-Z 与 #，按下或滑到某个字母时回调 onItemSelect(位置, 字母)
 */
public class MySlider extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnItemSelectListener {
        void onItemSelect(int position, String letter);
    }

    private OnItemSelectListener onItemSelectListener;
    private Paint paint;
    /**
     * 当前按住的字母，-1 为没有
     */
    private int choose = -1;

    public MySlider(Context context) {
        this(context, null);
    }

    public MySlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getHeight() * 1f / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.main_color : R.color.text_color_gray));
            // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
            // down to center the glyphs. With height 540, each slot is 20 px and A is centered at
            // y 10.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        // For example, height 540 and y 105 give 105/540*27 = 5.25, truncated to 5, which is F.
        // The height check keeps a zero-size view from dividing by zero.
        int position = height <= 0 ? 0 : (int) (event.getY() / height * LETTERS.length);
        // Clamping keeps touches dragged above or below the view on A or #.
        position = Math.max(0, Math.min(LETTERS.length - 1, position));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 同一个字母只回调一次
                if (position != choose) {
                    choose = position;
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(position, LETTERS[position]);
                    }
                    invalidate();
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next press fire again, even on the same letter, and
                // the redraw removes the highlight.
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
