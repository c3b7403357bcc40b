/*
 * Draws a vertical gray line through the horizontal centre of the view, with a dot at height ceny,
 * like a node on a timeline. The segments above and below the dot can each be turned off. The
 * orange mode draws a translucent halo and a solid orange dot, and it also hides the upper
 * segment.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selralin.R;

public class VerticalLineView extends View {

    Paint paint = null;
    boolean drawTop = true;
    boolean drawBottom = true;
    boolean drawOrange = false;
    int colorGray, colorOrange;
    int cenx, ceny;

    public VerticalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        colorGray = getResources().getColor(R.color.ime_color_universal_dddddd);
        colorOrange = getResources().getColor(R.color.ime_color_universal_ff8400);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(colorGray);
        paint.setStyle(Paint.Style.FILL);
        // The dot's y is the first dimension plus half the second, measured in pixels from the
        // top.
        setCeny((int) (getResources().getDimension(R.dimen.ime_uni_30) + getResources().getDimension(R.dimen.ime_universal_66) / 2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cenx = getWidth() / 2;
        // If the dimensions sum to zero, the dot falls back to the vertical middle of the view.
        if (ceny == 0) {
            ceny = getHeight() / 2;
        }

        // The colour is reset on every draw, because the orange branch below leaves the paint
        // orange.
        paint.setColor(colorGray);
        if (drawTop) {
            canvas.drawLine(cenx, 0, cenx, ceny, paint);
        }
        if (drawBottom) {
            canvas.drawLine(cenx, ceny, cenx, getHeight(), paint);
        }
        if (drawOrange) {
            paint.setColor(colorOrange);
            // A radius-18 ring at alpha 100 is drawn first, then alpha is restored to 255 for the
            // solid radius-15 dot on top. Radii are in pixels.
            paint.setAlpha(100);
            canvas.drawCircle(cenx, ceny, 18, paint);
            paint.setAlpha(255);
            canvas.drawCircle(cenx, ceny, 15, paint);
        } else {
            canvas.drawCircle(cenx, ceny, 14, paint);
        }
    }

    private void setCeny(int ceny) {
        this.ceny = ceny;
    }

    public void setDrawOrange(boolean drawOrange) {
        this.drawOrange = drawOrange;
        if (drawOrange) {
            setDrawTop(false);
        } else {
            setDrawTop(true);
        }
        invalidate();
    }

    private void setDrawTop(boolean drawTop) {
        this.drawTop = drawTop;
    }

    public void setDrawBottom(boolean drawBottom) {
        this.drawBottom = drawBottom;
        invalidate();
    }
}
