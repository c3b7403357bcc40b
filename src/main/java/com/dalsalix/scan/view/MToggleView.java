/*
 * Draws a pill-shaped two-state toggle labelled 异常 on the left and 通过 on the right, with a
 * coloured knob covering one half, and flips the state on click. onDraw strokes the grey outline,
 * then paints both labels and the knob into an offscreen layer with an XOR transfer mode, so the
 * label under the knob appears cut out of it. onClick starts a ValueAnimator that slides the knob
 * between leftPos and rightPos, flips selected and notifies the listener. Every draw step resets
 * the shared mPaint's style and colour, so their order in onDraw matters.
 */
package com.dalsalix.scan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

public class MToggleView extends View implements View.OnClickListener {

    Paint mPaint;
    /**
     * False rests the knob on the left in red; true rests it on the right in blue.
     */
    boolean selected = false;

    float leftPos = 0;
    float rightPos = 0;
    int btnW = 0;
    /**
     * Set true by each animation frame and false when the animation ends; while true, drawBtn uses
     * value as the knob's left edge, and clicks are ignored.
     */
    boolean animationRunning = false;
    float value;
    Xfermode xfermode;

    onSelectedChangedListener listener;

    int red = Color.parseColor("#F52F3E");
    int blue = Color.parseColor("#007AFE");


    public MToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);


        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setFakeBoldText(true);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

        setOnClickListener(this);
    }

    public void setListener(onSelectedChangedListener listener) {
        this.listener = listener;
    }


    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The half widths are computed once, from the width at the first draw, with a 4-pixel
        // inset; for example, width 104 gives btnW 48 and rightPos 52.
        if (btnW == 0) {
            leftPos = 4;
            btnW = (int) ((getWidth() - leftPos * 2) / 2f);
            rightPos = getWidth() - 4 - btnW;
        }

        drawBackground(canvas);


        RectF leftRect = new RectF(4, 4, btnW, getHeight() - 4);
        RectF rightRect = new RectF(getWidth() - 4 - btnW, 4, getWidth() - 4, getHeight() - 4);

        // The layer starts transparent, so the XOR in drawBtn only clears the labels and knob,
        // never the outline already drawn on the canvas.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), mPaint, Canvas.ALL_SAVE_FLAG);
        mPaint.setStyle(Paint.Style.FILL);


        drawText(canvas, "异常", leftRect);
        drawText(canvas, "通过", rightRect);

        drawBtn(canvas, leftRect, rightRect);

        canvas.restoreToCount(saved);

    }

    private void drawBackground(Canvas canvas) {
        RectF rectF = new RectF(1, 1, getWidth() - 1, getHeight() - 1); //绘制圆角矩形
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#dddddd"));
        // A corner radius of half the inner height makes both ends semicircular.
        canvas.drawRoundRect(rectF, (getHeight() - 2) / 2, (getHeight() - 2) / 2, mPaint);

    }

    private void drawText(Canvas canvas, String text, RectF rectF) {
        // Text size is a third of the view height; each label is centred horizontally in its half,
        // with its baseline at the bottom of the vertically centred text bounds, raised by 4
        // pixels.
        mPaint.setTextSize(getHeight() / 3);
        mPaint.setColor(Color.parseColor("#cccccc"));
        Rect bound = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bound);
        Rect target = new Rect();
        target.left = (int) (rectF.left + (rectF.width() - bound.width()) / 2f);
        target.right = target.left + bound.width();
        target.top = (int) (rectF.top + ((rectF.bottom - rectF.top) - bound.bottom + bound.top) / 2f);
        target.bottom = target.top + bound.height();
        canvas.drawText(text, target.centerX(), target.bottom - 4, mPaint);
    }


    private void drawBtn(Canvas canvas, RectF leftRect, RectF rightRect) {
        // selected is flipped before the animation starts, so during a slide the knob already
        // shows the colour of the side it is moving to.
        mPaint.setColor(this.selected ? red : blue);
        mPaint.setXfermode(xfermode);

        if (animationRunning) {
            mPaint.setStyle(Paint.Style.FILL);
            RectF rect = new RectF();
            rect.left = value;
            rect.right = value + btnW;
            rect.top = 4;
            rect.bottom = getHeight() - 4;
            canvas.drawRoundRect(rect, (getHeight() - 8) / 2, (getHeight() - 8) / 2, mPaint);

        } else {

            mPaint.setStyle(Paint.Style.FILL);

            if (this.selected == false) {
                mPaint.setColor(red);
                canvas.drawRoundRect(leftRect, (getHeight() - 8) / 2, (getHeight() - 8) / 2, mPaint);
            } else {
                mPaint.setColor(blue);
                canvas.drawRoundRect(rightRect, (getHeight() - 8) / 2, (getHeight() - 8) / 2, mPaint);
            }
        }


        // Clearing the mode stops later draws with the shared paint, such as the next outline,
        // from blending.
        mPaint.setXfermode(null);
    }


    @Override
    public void onClick(View v) {

        // A click during a slide does nothing; otherwise the state and listener are updated at
        // once, before the slide finishes.
        if (animationRunning == false) {
            if (selected == false) {
                startAnimation(leftPos, rightPos);
            } else {
                startAnimation(rightPos, leftPos);
            }

            selected = !selected;
            if (listener != null)
                listener.onSelected(selected);
        }


    }

    private void startAnimation(float from, float to) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationRunning = false;
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the knob's left edge and redraws; onAnimationEnd then clears
                // the flag, so the knob settles in its resting slot.
                value = (float) animation.getAnimatedValue();
                animationRunning = true;
                invalidate();
            }
        });

        valueAnimator.start();
    }

    /**
     * 获取当前的状态
     */
    public boolean isBeSelected(){
        return this.selected;
    }

    /**
     * 设置当前的状态
     * @param selected 当前是否选中
     */
    public void setBeSelected(boolean selected){
        // Changes the state without animating and without notifying the listener.
        this.selected = selected;
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface onSelectedChangedListener {
        void onSelected(boolean selected);
    }

}
