// Stand-in for jenly's ML Kit barcode module (com.king.mlkit.vision.barcode), written for this
// project: only the members the app calls. The overlay of the scanning screen, drawn in code: a
// scanning frame with a moving line, or, after a scan with several codes, a marker on each code
// that the user taps to choose it.
package com.king.mlkit.vision.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {

    /** Called with the index, in the list given to showResultPoints, of the marker tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final long LINE_FRAME_DELAY = 20L;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final List<Point> resultPoints = new ArrayList<>();
    private boolean showingResult;
    private float lineOffset;
    private OnItemClickListener onItemClickListener;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs and defStyleAttr reach only View: the fixed colours and sizes below replace the
     * library's styleable attributes, such as frame colour and laser style.
     */
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x60000000);
        framePaint.setColor(Color.parseColor("#1FB3E2"));
        framePaint.setStrokeWidth(3 * density);
        pointPaint.setColor(Color.parseColor("#1FB3E2"));
        pointRingPaint.setColor(Color.WHITE);
        pointRingPaint.setStyle(Paint.Style.STROKE);
        pointRingPaint.setStrokeWidth(3 * density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows a marker on each point (view coordinates); tapping one calls the item listener. */
    public void showResultPoints(List<Point> points) {
        resultPoints.clear();
        if (points != null) {
            resultPoints.addAll(points);
        }
        showingResult = true;
        invalidate();
    }

    /** Back to the scanning frame; the markers go. */
    public void showScanner() {
        resultPoints.clear();
        showingResult = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showingResult) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
            float radius = markerRadius();
            for (Point point : resultPoints) {
                canvas.drawCircle(point.x, point.y, radius, pointPaint);
                canvas.drawCircle(point.x, point.y, radius, pointRingPaint);
            }
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        float right = left + size;
        float bottom = top + size;
        canvas.drawRect(0, 0, getWidth(), top, maskPaint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, getWidth(), bottom, maskPaint);
        float corner = size / 10f;
        canvas.drawLine(left, top, left + corner, top, framePaint);
        canvas.drawLine(left, top, left, top + corner, framePaint);
        canvas.drawLine(right, top, right - corner, top, framePaint);
        canvas.drawLine(right, top, right, top + corner, framePaint);
        canvas.drawLine(left, bottom, left + corner, bottom, framePaint);
        canvas.drawLine(left, bottom, left, bottom - corner, framePaint);
        canvas.drawLine(right, bottom, right - corner, bottom, framePaint);
        canvas.drawLine(right, bottom, right, bottom - corner, framePaint);
        float lineY = top + lineOffset;
        canvas.drawLine(left + corner / 2f, lineY, right - corner / 2f, lineY, framePaint);
        lineOffset += 2 * density;
        if (lineOffset > size) {
            lineOffset = 0;
        }
        postInvalidateDelayed(LINE_FRAME_DELAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showingResult) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && onItemClickListener != null) {
            float touchRadius = markerRadius() * 2;
            for (int i = 0; i < resultPoints.size(); i++) {
                Point point = resultPoints.get(i);
                float dx = event.getX() - point.x;
                float dy = event.getY() - point.y;
                if (dx * dx + dy * dy <= touchRadius * touchRadius) {
                    onItemClickListener.onItemClick(i);
                    break;
                }
            }
        }
        return true;
    }

    private float markerRadius() {
        return 12 * density;
    }
}
