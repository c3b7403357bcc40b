/*
 * Draws a rounded, colour-graded card with a soft glow behind the layout's children, on API 21 and
 * up. onDraw paints the same gradient paint twice: first with an OUTER blur mask, which gives a
 * halo inset by outerRadiur, then with no mask, which gives a crisp rectangle inset by amounts
 * taken from blurRadius. The colours default to two blues and can be replaced through
 * setGradientColor.
 */
package com.selralin.ime.selralin.ui.home.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selralin.R;

/**
 * 带有高斯模糊阴影效果的布局
 */

public class BlurLinearlayout extends LinearLayout {
    /**
     * outerRadiur is both the halo's inset and its blur radius; blurRadius sets the inner card's
     * insets; rectR is the corner radius. init overwrites the defaults from dimension resources.
     */
    Paint mPaint;
    int outerRadiur;
    int blurRadius = 10;
    int rectR = 8;
    int[] gradientColor; //渐变色

    public BlurLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The layer is switched to software only here and only on API 21+, because BlurMaskFilter does
     * not render on hardware layers. Below API 21 the colours are stored but nothing is drawn.
     */
    public void setGradientColor(int[] gradientColor) {
        this.gradientColor = gradientColor;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            invalidate();
        }
    }

    private void init() {
        outerRadiur = (int) getResources().getDimension(R.dimen.ime_uni_20);
        blurRadius = (int) getResources().getDimension(R.dimen.ime_uni_12);
        rectR = (int) getResources().getDimension(R.dimen.ime_uni_20);
        gradientColor = new int[]{Color.parseColor("#75AFFD"), Color.parseColor("#3687FE")};

        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        // This SOLID mask is replaced on the first onDraw, which sets its own mask before each
        // pass.
        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.SOLID;

        mPaint.setMaskFilter(new BlurMaskFilter(blurRadius, blur));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (gradientColor != null && gradientColor.length >= 2) {
                // With blurRadius 12 px, x0 = 16.8 and y0 = 6. The integer division makes 13 give
                // 6 as well. The gradient runs from that top-left point to the bottom-right inset,
                // and MIRROR reflects it past the ends.
                float x0 = (float) (blurRadius * 1.4);
                float y0 = blurRadius / 2;
                float x1 = getWidth() - (float) (blurRadius * 1.4);
                float y1 = (getHeight() - outerRadiur);
                LinearGradient linearGradient = new LinearGradient(x0, y0, x1
                        , y1, gradientColor[0], gradientColor[1], Shader.TileMode.MIRROR);
                mPaint.setShader(linearGradient);
            }

            // OUTER paints only the blur outside the shape's edge, so this pass leaves a halo with
            // no filled body.
            mPaint.setMaskFilter(new BlurMaskFilter(outerRadiur, BlurMaskFilter.Blur.OUTER));
            canvas.drawRoundRect(outerRadiur, outerRadiur, getWidth() - outerRadiur,
                    getHeight() - outerRadiur, rectR, rectR, mPaint);

            // With the mask cleared, the second pass fills a sharp rectangle: its sides sit 1.4 ×
            // blurRadius in, its top sits blurRadius / 2 down, and its bottom matches the halo's.
            mPaint.setMaskFilter(null);
            canvas.drawRoundRect((float) (blurRadius * 1.4), blurRadius / 2, getWidth() - (float) (blurRadius * 1.4),
                    getHeight() - outerRadiur, rectR, rectR, mPaint);
        }


    }
}
