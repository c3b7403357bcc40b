/*
 * A ListView that draws a gray vertical line, the spine of the timeline. The line is drawn in
 * onDraw, which runs before the child rows are drawn, so the rows cover it.
 */
package com.selralin.ime.nonstandard.logistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ListView;

import com.selralin.R;

public class MListView extends ListView
{
	Paint paint = null;
	int colorGray = getResources().getColor(R.color.ime_color_universal_dddddd);
	int cenx;
	int ceny;
	public MListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(colorGray);
		paint.setStyle(Paint.Style.FILL);
		// cenx is half of ime_uni_114. ceny is ime_uni_30 plus half of ime_universal_66, the same
		// sum PointView uses for its point centre, so the line starts at that height.
		cenx = getResources().getDimensionPixelSize(R.dimen.ime_uni_114) / 2;
		ceny = (int) (getResources().getDimension(R.dimen.ime_uni_30) + getResources().getDimension(R.dimen.ime_universal_66) / 2.0f);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The line runs from ceny to the view's bottom at the fixed x position.
		canvas.drawLine(cenx, ceny,cenx, getHeight(), paint);
	}

}
