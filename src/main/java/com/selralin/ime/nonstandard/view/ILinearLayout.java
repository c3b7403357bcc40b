/*
 * A LinearLayout that draws three vertical dividers over its children and, when enabled, an
 * outlined rectangle around one of three columns, optionally with a small filled tag holding text.
 * Column 0 starts at start, and each column is stepLength pixels wide. When touch is enabled, the
 * layout keeps every touch for itself and turns a tap into a column selection. setColumn clamps
 * the index, notifies the callback and redraws.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selralin.R;

/**
 * 状态选中的工具
 */
public class ILinearLayout extends LinearLayout implements View.OnTouchListener {
    /**
     * One Paint is shared by the dividers, the outline, the tag and text measuring. drawChild
     * changes its color, width and style, then restores the stroke style afterward.
     */
    Paint paint = null;
    public  interface ColumnChangeCallBack{
        /**
         * This callback is invoked from setColumn each time a column is accepted.
         */
        void onIndexChanged(int index);
    }
    ColumnChangeCallBack callBack;

    public void setCallBack(ColumnChangeCallBack callBack) {
        this.callBack = callBack;
    }

    private int column = 0;
    private boolean touchAble=false;
    private boolean drawLine = false;
    private boolean drawText = false;
    /**
     * setColumn ignores any value above this limit, so lowering it makes the higher columns
     * unselectable, by taps as well.
     */
    private int maxColumnIndex=2;//最大选中状态的index

    /**
     * start and stepLength are in pixels. dispatchTouchEvent uses the same values to map taps to
     * columns, so drawing and hit-testing stay aligned.
     */
    private float start = getResources().getDimension(R.dimen.ime_uni_324);
    private float stepLength = getResources().getDimension(R.dimen.ime_uni_252);

    public void setLineColor(int lineColor) {

        // A value of 0 is ignored, and the previous color stays.
        if (lineColor ==0){
            return;
        }

        this.lineColor = lineColor;
        invalidate();
    }

    private int lineColor;

    public void setStartWidthAndStepWidth(float startWidth,float stepWidth){
        this.start =startWidth;
        this.stepLength =stepWidth;
        invalidate();

    }

    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
    }

    public ILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // This leaves drawLine false, so no outline appears until touch is enabled or
        // setDrawLine(true) is called.
        setTouchAble(false);
        setColumn(0);
        lineColor = getResources().getColor(R.color.ime_color_universal_ff8400);
    }

    /**
     * The decorations are painted here, after each child, so they sit on top of the children and
     * are repainted once per child drawn.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // With start 324, stepLength 252 and column 1, the rectangle spans 576 to 828 pixels.
        float selectLeft = start + column*stepLength;
        float selectRight = selectLeft + stepLength;
        float lineWidth=getResources().getDimension(R.dimen.ime_uni_5);
        // Only for column 2, the right edge moves in by half the stroke width. A 5-pixel stroke
        // moves it 2.5 pixels left.
        if(column==2) {
            selectRight = selectRight - lineWidth/2;
        }

        paint.setColor(getResources().getColor(R.color.ime_color_divider_gray));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.ime_uni_1));
        // The dividers mark the left edges of columns 0, 1 and 2. No divider is drawn at the right
        // edge of column 2.
        canvas.drawLine(start, 0, start, getHeight(),paint);
        canvas.drawLine(start+stepLength, 0, start+stepLength, getHeight(),paint);
        canvas.drawLine(start+stepLength*2, 0, start+stepLength*2, getHeight(),paint);

        if (drawLine){
            paint.setColor(lineColor);
            paint.setStrokeWidth(lineWidth);
            // A stroke is centered on the shape's edge, so insetting top and bottom by half its
            // width keeps the outline inside the view's height.
            canvas.drawRect(selectLeft,0+lineWidth/2,selectRight,getHeight()-lineWidth/2,paint);

            if (drawText){
                paint.setStyle(Paint.Style.FILL);
                // The tag covers the right quarter of the selected column. Its height is half of
                // stepLength / 4.2, so a stepLength of 252 gives selectHeight 60 and a tag 30
                // pixels tall.
                int selectHeight = (int)(stepLength/4.2);
                Rect rect = new Rect((int)(selectLeft+stepLength*3/4),0,(int) selectRight, selectHeight /2);
                canvas.drawRect(rect,paint);
                paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.ime_uni_24));
                paint.setColor(Color.WHITE);
                String text = "已选";
                int[] textHW = getTextWH(text);
                // The text is centered in the tag using its measured bounds, then raised by half
                // the stroke width.
                canvas.drawText(text,rect.left+rect.width()/2-textHW[0]/2,rect.bottom-rect.height()/2+textHW[1]/2-lineWidth/2,paint);
                paint.setColor(lineColor);
                // The stroke style is restored here, because the dividers and outline on the next
                // call expect it.
                paint.setStyle(Paint.Style.STROKE);
            }
        }

        return ret;
    }

    /**
     * The text is measured at the paint's current text size, so this must be called after
     * setTextSize, as drawChild does.
     */
    public int[] getTextWH(String text){
        Rect rect = new Rect();
        paint.getTextBounds(text,0,text.length(),rect);
        return new int[]{rect.width(),rect.height()};
    }

    public int getColumn() {
        return column;
    }

    /**
     * Values above maxColumnIndex are dropped with no change at all. Negative values become 0, and
     * anything above 2 becomes 2.
     */
    public void setColumn(int column) {

        if (column <= maxColumnIndex) {

            this.column = column;
            if (column < 0) {
                this.column = 0;
            }
            if (this.column > 2) {
                this.column = 2;
            }
            if (callBack!=null){
                callBack.onIndexChanged(column);
            }

            invalidate();
        }
    }

    public boolean isTouchAble() {
        return touchAble;
    }

    /**
     * Enabling touch also turns the outline on. Disabling touch leaves drawLine as it was.
     */
    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
        if(touchAble){
            this.setOnTouchListener(this);
            setDrawLine(true);
        }else{
            this.setOnTouchListener(null);
        }

    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    public boolean isDrawLine() {
        return drawLine;
    }

    float downX,downY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While touchable, every event is consumed here and never reaches the children.
        if(touchAble) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap is an up event within 15 pixels of the down point, and a longer drag
                    // selects nothing. Points exactly on a column boundary, or outside the three
                    // columns, are ignored.
                    if (getDistance(ev.getX(), ev.getY()) < 15) {
                        if (ev.getX() > start && ev.getX() < start+stepLength) {
                            setColumn(0);
                        } else if (ev.getX() > start+stepLength && ev.getX() < start+stepLength*2) {
                            setColumn(1);
                        } else if (ev.getX() > start+stepLength*2 && ev.getX() < start+stepLength*3) {
                            setColumn(2);
                        }
                    }
                    break;
            }
            return true;
        }else{
            return super.dispatchTouchEvent(ev);
        }
    }

    private float getDistance(float x, float y){
        return (float) Math.sqrt((x - downX)*(x - downX) + (y - downY)*(y - downY));
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouchEvent(event);
    }


    public int getMaxColumnIndex() {
        return maxColumnIndex;
    }

    public void setMaxColumnIndex(int maxColumnIndex) {
        this.maxColumnIndex = maxColumnIndex;
    }
}
