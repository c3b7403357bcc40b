/*
 * LinearLayout that draws one-pixel lines along its top and bottom edges. The lines use the grey
 * divider color when built with two arguments and black with the three-argument constructor.
 */
package com.selralin.ime.selralin.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selralin.R;

public class ImeLinearLayout extends LinearLayout {
    Paint paint = new Paint();
    public ImeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.ime_color_divider_gray));
        paint.setStrokeWidth(1);
    }

    public ImeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        // The bottom line sits at height minus one so it stays inside the view's bounds; children
        // are drawn afterwards and can cover both lines.
        canvas.drawLine(0, 0, getWidth(), 0, paint);  //上分割线
        canvas.drawLine(0, this.getHeight() - 1, this.getWidth(), this.getHeight() - 1, paint); //下分割线
        super.onDraw(canvas);
    }
}
