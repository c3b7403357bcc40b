/*
 * Vertical alphabet index bar that draws each string in letters within evenly spaced rows and
 * reports the row under the finger to a listener while the user presses or drags. onDraw computes
 * one rectangle per row and dispatchTouchEvent reuses them for hit-testing. Because rects is
 * allocated only in setLetters, setLetters must be called before the view is drawn or touched.
 * lastPosition records the current row so each letter fires once per entry, and a release resets
 * it.
 */
package com.selralin.ime.shareIme.contacts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selralin.R;

/**
 * 描述：快速索引联系人列表
 *
 */
public class BladeView extends View {
    private TextView mPopupText;//放大显示的文本
    private PopupWindow mPopupWindow;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Default single entry; setLetters replaces it and sizes rects to match.
     */
    String[] letters = new String[]{"A"};
    /**
     * Index of the row under the finger, or -1 when there is none; it stops repeat callbacks while
     * the finger stays in one row.
     */
    int lastPosition = -1;
    Paint paint = new Paint();
    /**
     * One hit rectangle per letter, allocated by setLetters and filled during onDraw.
     */
    private Rect[] rects;
    private int greenColor = getResources().getColor(R.color.ime_color_universal_59b232);
    private int deepGreen = getResources().getColor(R.color.ime_color_text_deepgreen);
    private Handler handler = new Handler();

    public BladeView(Context context) {
        super(context);
        init();
    }


    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setColor(greenColor);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimension(R.dimen.ime_textsize_level_3));
        paint.setStrokeWidth(3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The height is split into 27 slots with 5 px gaps, so a 540 px view gives textHeight
        // 540/27-5 = 15. With 26 letters the top padding is (540-390-130-1)/2 = 9, which centers
        // the block.
        int textHeight = getHeight() / 27 - 5;
        int paddingTop = (getHeight() - letters.length * textHeight - (letters.length * 5) - 1) / 2;
        // 初始化绘制尺寸
        for (int i = 0; i < letters.length; i++) {
            if(i == lastPosition) {
                paint.setColor(deepGreen);
            } else {
                paint.setColor(greenColor);
            }
            rects[i] = new Rect(0, paddingTop + i * (textHeight + 5), getWidth(),
                    paddingTop + textHeight + i * (textHeight + 5));
            Rect bound = new Rect();
            // Only the first character of each letter string is measured.
            paint.getTextBounds(letters[i], 0, 1, bound);
            int textWidth = bound.width();
            int textHeight1 = bound.height();

            // Centers the glyph across the row; textY is the baseline, placed so the measured
            // glyph height sits in the middle of its rectangle.
            float textX = (rects[i].width() - textWidth) / 2;
            float textY = rects[i].top + rects[i].height()
                    - (rects[i].height() - textHeight1) / 2;
            paint.setColor(greenColor);
            canvas.drawText(letters[i], textX, textY, paint);


        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Down and move events are hit-tested against the rows; a touch in a 5 px gap between rows
        // matches nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                for(int i=0; i<rects.length; i++){
                    if(rects[i].top <=event.getY() && rects[i].bottom>=event.getY()
                            && lastPosition != i) {
                        performItemClicked(i);
                        lastPosition = i;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                lastPosition = -1;
                invalidate();
                break;
        }
        // Always consumes the event without calling super, so onTouchEvent is never reached
        // through this view.
        return true;
    }

    private void showPopup(int position) {
        if (mPopupWindow == null) {
            handler.removeCallbacks(dismissRunnable);
            mPopupText = new TextView(getContext());
            mPopupText.setBackgroundColor(Color.GRAY);
            mPopupText.setTextColor(Color.CYAN);
            mPopupText.setTextSize(getResources().getDimension(R.dimen.ime_textsize_level_2));
            mPopupText.setGravity(Gravity.CENTER);
            // Built once as a 100 by 100 px popup and reused by later calls.
            mPopupWindow = new PopupWindow(mPopupText, 100, 100);
        }
        String text = letters[position];
        mPopupText.setText(text);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update();
        } else {
            mPopupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    private void dismissPopup() {
        // The dismissal is posted to run 800 ms later instead of closing the popup at once.
        handler.postDelayed(dismissRunnable,800);
    }

    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void performItemClicked(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(letters[position]);
        }
    }

    /**
     * Sizes rects to the new length; the new rows only get bounds after the next onDraw.
     */
    public void setLetters(String[] letters) {
        this.letters = letters;
        rects = new Rect[letters.length];
    }

    public interface OnItemClickListener {
        public void onItemClick(String s);
    }
}
