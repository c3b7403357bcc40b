/*
 * Draws one timeline point, centred horizontally at a fixed height. A plain point is a gray
 * circle. A highlighted point is a translucent outer ring under a solid inner circle in
 * colorOrange, which setDrawColourPoint can replace with any colour resource. Each setter calls
 * invalidate, so the change is redrawn.
 */
package com.selralin.ime.nonstandard.logistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selralin.R;

public class PointView extends View
{
	Paint paint = null;
	boolean drawOrange = false;
	int cenx, ceny;
	int colorGray = getResources().getColor(R.color.ime_color_universal_dddddd);
	int colorOrange = getResources().getColor(R.color.ime_color_universal_ff8400);
	public PointView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(colorGray);
		paint.setStyle(Paint.Style.FILL);
		// Sets ceny from the same dimension sum MListView uses, so the point sits on the line's
		// start.
		setCeny((int)(getResources().getDimension(R.dimen.ime_uni_30) + getResources().getDimension(R.dimen.ime_universal_66) / 2.0f));
	}

	private void setCeny(int h)
	{
		ceny = h;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		cenx = getWidth() / 2;
		// If the dimensions sum to 0, the point falls back to half the view height.
		if (ceny == 0)
			ceny = getHeight() / 2;
		// The colour is reset on every draw because the highlight branch changes it.
		paint.setColor(colorGray);
		if (drawOrange)
		{
			paint.setColor(colorOrange);
			// A translucent circle of radius 18 px is drawn under a solid one of radius 15. The
			// outer 3 px form a faint halo. Plain points use radius 14.
			paint.setAlpha(100);
			canvas.drawCircle(cenx, ceny, 18, paint);
			// The alpha is restored so the solid circle and later draws are fully opaque.
			paint.setAlpha(255);
			canvas.drawCircle(cenx, ceny, 15, paint);
		} else
		{
			canvas.drawCircle(cenx, ceny, 14, paint);
		}
	}

	public void setDrawOrange(boolean drawOrange)
	{
		this.drawOrange = drawOrange;
		invalidate();
	}

	public void setDrawColourPoint(boolean drawColour, int colourId)
	{
		// The colour is replaced even when drawColour is false, so it takes effect the next time
		// the point is highlighted.
		colorOrange = getResources().getColor(colourId);
		setDrawOrange(drawColour);
	}
}
