/*
 * Draws a circular progress gauge centered in the view: a filled inner disc, a 240-degree gray
 * track open at the bottom, "0%" and "100%" labels near the track ends, a hint label below, and
 * the percentage text in the middle. setProgress clamps the value to 0..100 and updates the text
 * through setText, which invalidates; onDraw then draws a colored arc over the track whose sweep
 * is proportional to progress. The shared paint is restyled between drawing steps.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.selralin.R;

public class ScheduleView extends View {
    private int arcR = 0;

    Paint paint;
    String text = "0%";
    private int progress = 0;
    /**
     * Android measures angles clockwise from 3 o'clock, so starting at 150 and sweeping endAngle,
     * which is used as a sweep and not an end, of 240 ends at 30 degrees and leaves the gap at the
     * bottom.
     */
    private int startAngle = 150;
    private int endAngle = 240;
    private int progressSize = 50;
    private int hintSize = 30;
    private String min = "0%";
    private String max = "100%";
    private String hint = "生产进度";
    private int smallArcR = 0;
    boolean taskCreated = true;
    

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcR = (int) context.getResources().getDimension(R.dimen.ime_uni160);
        progressSize = (int) context.getResources().getDimension(R.dimen.ime_uni50);
        hintSize = (int) context.getResources().getDimension(R.dimen.ime_uni_30);
        smallArcR = (int) getResources().getDimension(R.dimen.ime_uni_114);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.ime_color_universal_f1f1f1));
        paint.setStrokeWidth(getResources().getDimension(R.dimen.ime_uni_20));
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTypeface(Typeface.DEFAULT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x0 = getWidth();
        // The vertical center includes the top padding, while the horizontal center ignores
        // padding.
        int y0 = getHeight() + getPaddingTop();
        int x0left = x0 / 2;
        int y0top = y0 / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.ime_color_universal_f1f1f1));

        canvas.drawOval(new RectF(x0left - smallArcR, y0top - smallArcR, x0left + smallArcR, y0top + smallArcR), paint);

        RectF ovl = new RectF();
        ovl.left = x0left - arcR;
        ovl.right = x0left + arcR;
        ovl.top = y0top - arcR;
        ovl.bottom = y0top + arcR;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(ovl, startAngle, endAngle, false, paint);

        paint.setColor(getResources().getColor(R.color.ime_color_universal_757575));
        paint.setTextSize(hintSize);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.ime_uni_3));
        paint.setStyle(Paint.Style.FILL);
        // min sits left of the track by 1.25 times its own width; max is offset right by a quarter
        // of min's width, and both are raised by their text height above the bottom of the inner
        // disc.
        canvas.drawText(min, (float) (ovl.left - getTextW(min, hintSize) * 1.25), y0top + smallArcR - getTextH(min, hintSize), paint);
        canvas.drawText(max, ovl.right + getTextW(min, hintSize)/4, y0top + smallArcR - getTextH(max, hintSize), paint);

        canvas.drawText(hint, x0left - getTextW(hint, hintSize) / 2, y0top + arcR + getTextH(hint, hintSize) / 2, paint);

        // The color chosen here is also used for the progress arc drawn below.
        if(taskCreated)
        	paint.setColor(getResources().getColor(R.color.ime_color_universal_5aaf3b));
        else
        	paint.setColor(getResources().getColor(R.color.ime_color_universal_757575));
        
        canvas.drawText(text, x0left - getTextW(text, progressSize) / 2, y0top  + getTextH(text, progressSize)/2 ,
                paint);

        paint.setStrokeWidth(getResources().getDimension(R.dimen.ime_uni_20));

        paint.setStyle(Paint.Style.STROKE);
        // Integer sweep: progress 50 gives 240*50/100 = 120 degrees, and progress 33 gives 79.
        if (progress > 0)
            canvas.drawArc(ovl, startAngle, endAngle * progress / 100, false, paint);
    }

    private int getTextW(String str, int textSize) {
        Rect bounds = new Rect();// 文字区域
        paint.setTextSize(textSize);
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }

    private int getTextH(String str, int textSize) {
        Rect bounds = new Rect();// 文字区域
        paint.setTextSize(textSize);
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.height();
    }

    public int getProgress() {
		return progress;
	}

    public boolean isTaskCreated() {
		return taskCreated;
	}
    
	/**
	 * No redraw happens here; the new color shows on the next invalidate, such as the one from
	 * setProgress.
	 */
	public void setTaskCreated(boolean taskCreated) {
		this.taskCreated = taskCreated;
	}

	/**
	 * The label is built from the raw argument, so setProgress(120) shows "120%" while the arc is
	 * capped at the full sweep.
	 */
	public void setProgress(int progress) {
    	Log.i("setpro", "pro = "+progress);
        this.progress = progress;
        if (progress < 0)
            this.progress = 0;
        if (this.progress > 100)
            this.progress = 100;
        setText(progress + "%");
    }
    
    public void setText(String s){
    	text = s;
    	invalidate();
    }

}
