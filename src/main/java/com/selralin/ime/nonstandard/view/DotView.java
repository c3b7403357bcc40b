/*
 * Draws a row of page dots centered in the view, with the current page drawn darker. Nothing is
 * drawn until showDot is true, which setCount turns on only for more than one page. Both setters
 * trigger a redraw.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selralin.R;

public class DotView extends View{
    int count = 3;
    /**
     * currentPage is a zero-based index, compared with the loop index in onDraw.
     */
    int currentPage = 1;
    Paint paint;
    int r;
    int gap;
    private boolean showDot =false;

    public DotView(Context context, AttributeSet attr) {
        super(context, attr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The radius is half of a dimension resource, so each dot is as wide as that dimension.
        r = (int) context.getResources().getDimension(R.dimen.ime_uni_24)/2;
        gap = (int) context.getResources().getDimension(R.dimen.ime_uni_30);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showDot){
            return;
        }
        int cx = getWidth()/2;
        int cy = getHeight()/2;
        // The row is count diameters plus count - 1 gaps wide. With count 3, r 12 and gap 30, that
        // is 72 + 60 = 132, so the row starts 66 pixels left of center.
        int startCx = cx -  (count * r * 2 + (count -1) * gap)/2;
        for(int i = 0;i < count; i++){
            // With r 12 and gap 30, the centers fall at 12, 54 and 96 from the row start.
            int x = r * (1+2*i) + gap * i;
            if(i == currentPage){
                paint.setColor(getResources().getColor(R.color.ime_color_universal_757575));
            }else{
                paint.setColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
            }
            canvas.drawCircle( x + startCx, cy, r, paint);
        }

    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        if (count>1){
            setShowDot(true);
        }else{
            setShowDot(false);
        }
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        // This setter does not redraw on its own. setCount follows it with invalidate.
        this.showDot = showDot;
    }
}
