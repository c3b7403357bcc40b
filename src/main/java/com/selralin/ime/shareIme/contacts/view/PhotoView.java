/*
 * Circular avatar view. Each draw fills a circle in bgColor, or blue when that is unset, inside an
 * offscreen layer. It then either draws the bitmap clipped to the circle with SRC_ATOP, or centers
 * the stored text in white with a black shadow. onDraw and setImageBitmap never call super, so the
 * drawing comes only from this code. setText clears the bitmap, so whichever of setText and
 * setImageBitmap runs last decides what shows.
 */
package com.selralin.ime.shareIme.contacts.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selralin.R;

public class PhotoView extends ImageView {
    Paint paint;
    Bitmap bitmap;
    Paint textPaint;
    String text = "";
    /**
     * Parsed with Color.parseColor on every draw; an unparseable string throws
     * IllegalArgumentException from onDraw.
     */
    String bgColor;
    /**
     * SRC_ATOP keeps the destination alpha, so the photo shows only where the circle was already
     * painted.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(
            PorterDuff.Mode.SRC_ATOP);

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setTextSize(getResources().getDimension(R.dimen.ime_textsize_level_3));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTypeface(Typeface.DEFAULT);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen.ime_textsize_level_3));
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setShadowLayer(getResources().getDimension(R.dimen.ime_uni_10),0,0, Color.BLACK);
        textPaint.setTypeface(Typeface.DEFAULT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The separate layer makes the blend combine only with the circle, not with whatever lies
        // behind the view.
        int layerID = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // 获取圆形的bitmap
        Bitmap b_src_out = makeCircle();
        paint.setColor(Color.GREEN);
        canvas.drawBitmap(b_src_out, 0, 0, paint);

        if(bitmap != null) {
            // 设置混合模式
            paint.setXfermode(xfermode);
            RectF rect_dst_out = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, rect_dst_out, paint);
        } else {
            if(text != null && text.length()>0) {
                Rect bound = new Rect();
                textPaint.getTextBounds(text,0,text.length(),bound);
                int width = bound.width();
                int height = bound.height();
                // For example, a 100 px view with text bounds of 40 by 20 gives x = 30 and a
                // baseline y = 100 - 80/2 = 60.
                int x = (getWidth()-width)/2;
                int y = getHeight() - (getHeight()-height)/2;
                canvas.drawText(text,x,y,textPaint);
            }
        }
        // Resets the shared paint so SRC_ATOP does not carry into the next saveLayer, which uses
        // this paint.
        paint.setXfermode(null);

        canvas.restoreToCount(layerID);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * Allocates a new bitmap of the view's size on every draw, with a radius of half the width.
     * Bitmap.createBitmap throws if the width or height is zero.
     */
    private Bitmap makeCircle() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if(bgColor != null) {
            paint.setColor(Color.parseColor(bgColor));
        } else {
            paint.setColor(Color.BLUE);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
        return bitmap;
    }

    /**
     * Keeps the last two characters, so "Anna Lee" becomes "ee". Null or empty text is stored as
     * null, and onDraw then draws nothing over the circle.
     */
    public void setText(String text) {
        this.setImageBitmap(null);
        if(text == null || text.length() == 0 ) {
            this.text = null;
        }else if(text.length()>2) {
            this.text = text.substring(text.length()-2,text.length());
        } else {
            this.text = text;
        }
        invalidate();
    }

    /**
     * Does not invalidate; the new color appears on the next redraw.
     */
    public void setBgColor(String colorStr) {
        this.bgColor = colorStr;
    }
}
