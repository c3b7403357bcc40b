/*
 * A LinearLayout that paints a vertical divider at the left edge of each column, starting at a
 * horizontal offset, and can frame the selected column with a thick coloured rectangle. Column
 * width (stepLength) is the display width minus the start offset, split evenly over columnCount,
 * and it is recomputed whenever the offset or the count changes. When touchAble is set, the layout
 * takes every touch itself and turns a short tap into a column selection.
 */
package com.selralin.ime.nonstandard.steward.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.selralin.R;

public class TTGLinearlayout extends LinearLayout implements View.OnTouchListener{
	Paint paint = null;
	private float start;
	private float stepLength;
	private int column = 0;
	private boolean touchAble = false;
	private boolean drawLine = false;
	private float downX;
	private float downY;
	private int maxColumnIndex = 1;
	/**
	 * Starts at 2 because maxColumnIndex is 1; setColumnCount keeps the two fields in step.
	 */
	private int columnCount = maxColumnIndex + 1;
	/**
	 * A field initializer runs after the LinearLayout constructor, so getResources() is already
	 * usable here.
	 */
	private float defaultStart = getResources().getDimension(R.dimen.ime_uni_340);;

	public TTGLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		setStartX(defaultStart);

		//获取屏幕实际像素宽度
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// Example: on a 1080-pixel-wide display with start at 340 px and 2 columns, stepLength is
		// (1080 - 340) / 2 = 370.
		stepLength = ((float)width - start)/columnCount;

		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);

		setTouchAble(false);
		setColumn(0);
	}

	private void calculateStepLength() {
		//获取屏幕实际像素宽度
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		stepLength = ((float)width - start)/columnCount;
		
		invalidate();
	}

	/**
	 * Call this rather than setMaxColumnIndex alone, because that one changes neither columnCount
	 * nor stepLength.
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
		maxColumnIndex = columnCount-1;
		calculateStepLength();
	}

	public void setStartX(float startX) {
		this.start = startX;
		calculateStepLength();
	}

	// 绘制各列分隔线，并在需要时给当前列画高亮边框
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean ret = super.drawChild(canvas, child, drawingTime);
		float start = this.start + column*stepLength;
		float stop = start+stepLength;
		float lineWidth = getResources().getDimension(R.dimen.ime_uni_5);
		if (column==maxColumnIndex) {
			// In the last column the right side moves in by half the stroke, so the frame stays
			// inside the view.
			stop -= lineWidth/2;
		}
		paint.setColor(getResources().getColor(R.color.ime_color_divider_gray));
		paint.setStrokeWidth(getResources().getDimension(R.dimen.ime_uni_1));
		for (int i = 0; i < columnCount; i++) {
			canvas.drawLine(this.start+i*stepLength,0,this.start+i*stepLength,getHeight(),paint);
		}

		if (drawLine) {
			paint.setColor(getResources().getColor(R.color.ime_color_universal_ff8400));
			paint.setStrokeWidth(lineWidth);
			// Top and bottom are inset by half the stroke width so the stroke is not clipped at
			// the view edges.
			float y = lineWidth/2;
			canvas.drawRect(start, 0+y, stop, getHeight()-y, paint);
		}
		
		return ret;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		// A value above maxColumnIndex is ignored and the column stays as it was, while a negative
		// value becomes 0.
		if (column<=maxColumnIndex) {
			this.column = column;
			if (this.column < 0) {
				this.column = 0;
			}
			if (this.column > maxColumnIndex) {
				this.column = maxColumnIndex;
			}
			invalidate();
		}
	}

	public boolean isTouchAble() {
		return touchAble;
	}

	public void setTouchAble(boolean touchAble) {
		this.touchAble = touchAble;
		if (touchAble) {
			this.setOnTouchListener(this);
			// Turning touch off leaves drawLine as it is.
			setDrawLine(true);
		} else {
			this.setOnTouchListener(null);
		}
	}

	public void setDrawLine(boolean canDrawLine) {
		this.drawLine = canDrawLine;
	}
	
	public boolean isDrawLine() {
		return drawLine;
	}

	// 可点击时，按下与抬起距离小于15视为点击，按横坐标选中对应的列
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// When touch is on, no event reaches the children and every event is reported as handled.
		if (!touchAble) {
			return super.dispatchTouchEvent(event);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				return true;
			case MotionEvent.ACTION_UP:
				float dis = getDistance(event.getX(), event.getY());
				// A tap is a down and an up less than 15 pixels apart.
				if (dis < 15) {
					// Points exactly on a boundary or beyond the third column select nothing, and
					// setColumn ignores indices above maxColumnIndex. With start 340 and step 370,
					// x = 800 falls between 710 and 1080, which is column 1.
					if (event.getX()>start && event.getX()<start+stepLength) {
						setColumn(0);
					} else if (event.getX()>start+stepLength && event.getX()<start+stepLength*2) {
						setColumn(1);
					} else if (event.getX()>start+stepLength*2 && event.getX()<start+stepLength*3) {
						setColumn(2);
					}
				}
				break;
		}
		return true;
	}
	  
	private float getDistance(float x,float y){
		return (float) Math.sqrt((x-downX)*(x-downX)+(y-downY)*(y-downY));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Hands the event to LinearLayout's own touch handling.
		return super.onTouchEvent(event);
	}

	public int getMaxColumnIndex() {
		return maxColumnIndex;
	}

	public void setMaxColumnIndex(int maxColumnIndex) {
		this.maxColumnIndex = maxColumnIndex;
	}

}
