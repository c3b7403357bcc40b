/*
 * Draws a horizontal order-progress stepper: stage labels across the top, a gray track at
 * two-thirds of the view height with a numbered circle under each label, and an orange fill over
 * the track up to the current stage. setCurrentText maps either a label or a TradeOrder's purchase
 * status to a 1-based progressPoint, rebuilds the label list through init, and invalidates. onDraw
 * runs drawText first, which recomputes textRects from label widths; drawSrcATop, drawPoint and
 * drawNum then read those rects, so that order must hold. The single paint is shared and restyled
 * by every step, including text size changes inside getTextW and getTextH.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.selralin.R;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderPurchaseStatusMap;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.util.ArrayList;

public class ProgressLineView  extends View {

	/**
	 * Total content width: padingStart before every label and once after the last, plus each
	 * label's measured width; also the width of both offscreen bitmaps in onDraw.
	 */
	int mWidth;
	private int circleR = 0;
	private int textCircleMargin = 0;
	Paint paint;
	ArrayList<String> pointText = new ArrayList<String>();
	Rect[] textRects;
	/**
	 * 1-based stage reached, set by setCurrentText; drawSrcATop turns it into the right edge of
	 * the fill.
	 */
	int progressPoint = 4;
	/**
	 * Gap before each label; it stays 0 with the XML constructor, which also leaves circleR and
	 * textCircleMargin at 0.
	 */
	int padingStart = 0;
	int orange = getResources().getColor(R.color.ime_color_universal_ff8400);
	int hintSize;
	int white = getResources().getColor(R.color.color_white_ffffffff);
	int gray = getResources().getColor(R.color.ime_color_universal_e0e0e0);
	private boolean blueStyle = false;
	int textcolor = getResources().getColor(R.color.ime_color_universal_999999);
	String currentText;

	Paint paint2;

	public ProgressLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		hintSize = (int) context.getResources().getDimension(R.dimen.ime_uni_30);
		paint.setTextSize(hintSize);

		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		// SRC_ATOP keeps source pixels only where the destination already has pixels, so the
		// orange rectangle shows only over the gray line and circles.
		PorterDuffXfermode xfermode = new PorterDuffXfermode(
				PorterDuff.Mode.SRC_ATOP);
		paint2.setXfermode(xfermode);
		init(true,true,false);
	}

	public ProgressLineView(Context context,	boolean isHuaCai,boolean EnableFacoty) {
		super(context);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		hintSize = (int) context.getResources().getDimension(R.dimen.ime_uni_30);
		paint.setTextSize(hintSize);

		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		PorterDuffXfermode xfermode = new PorterDuffXfermode(
				PorterDuff.Mode.SRC_ATOP);
		paint2.setXfermode(xfermode);
		
		padingStart = (int)getResources().getDimension(R.dimen.ime_uni_90);
		circleR = (int) getResources().getDimension(R.dimen.ime_uni_30);
		textCircleMargin = (int) getResources().getDimension(R.dimen.ime_uni_20);
		
		init(isHuaCai,EnableFacoty,false);
	}
	
	/**
	 * Offline payment replaces the second label, and without isHuaCai the "生产中" label is dropped,
	 * leaving five stages. textRects is reallocated to the new size, but its entries stay null
	 * until drawText fills them.
	 */
	public void init(boolean isHuaCai,boolean EnableFacoty,boolean offlinePayMentFlag){

		String[] text = { "订单生成", "采购商付款", "生产中", "供应商发货", "确认收货", "采购商验货", };
		if(offlinePayMentFlag){
			text = new String[] { "订单生成", "线下付款", "生产中", "供应商发货", "确认收货", "采购商验货", };
		}
		ArrayList<String> tempList = new ArrayList<>();
		for ( int i = 0; i < text.length; i++) {
		    tempList.add(text[i]);
		}
		
		if (!isHuaCai)
		    tempList.remove("生产中");
            pointText.clear();
            pointText.addAll(tempList);
		textRects = new Rect[pointText.size()];
		calculateWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawText(canvas);
		// Track and circles go to an offscreen bitmap so the SRC_ATOP fill blends only with them
		// and not with labels already on the real canvas; mWidth and the view height must be
		// positive for createBitmap.
		Bitmap bitmap = Bitmap.createBitmap(mWidth, getHeight(),
				Bitmap.Config.ARGB_8888);

		Canvas tempCanvas = new Canvas(bitmap);
		drawBackground(tempCanvas);
		drawPoint(tempCanvas);

		Bitmap bitmap2 = Bitmap.createBitmap(mWidth, getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas tempCanvas2 = new Canvas(bitmap2);
		drawSrcATop(tempCanvas2);
		tempCanvas.drawBitmap(bitmap2, 0, 0, paint2);

		canvas.drawBitmap(bitmap, 0, 0, paint);

		// Numbers are drawn last so they stay white on top of the gray or orange circles.
		drawNum(canvas);
	}
 
	private void drawNum(Canvas canvas){
		paint.setColor(white);
		paint.setTextSize(hintSize);
		// j counts only drawn circles, so numbering skips "生产中"; the digit 1 is shifted one extra
		// pixel left.
		int j = 1;
		int dis= 1;
		for (int i = 0; i < pointText.size(); i++) {
			if(pointText.get(i).equals("生产中"))
				continue;
			if(j==1)
				dis=2;
			else
				dis=1;
			canvas.drawText(0 + j + "", textRects[i].centerX() - getTextW(0 + j + "", hintSize)/2-dis, (float) ((int) (getHeight()*2.0/3) + getTextH(0 + j + "", hintSize)/4.0) + 1, paint);
			j++;
		}
	}
	
	
	private void drawSrcATop(Canvas tempCanvas2) {
		paint.setColor(orange);
		Rect rectToFill = new Rect();
		rectToFill.left = 0;
		rectToFill.top = (int) (getHeight() * 2.0 / 3) - circleR;
		rectToFill.bottom = (int) (getHeight() * 2.0 / 3) + circleR;
		// With "生产中" at index 2, the labels after it sit one index further along, hence separate
		// branches. Example with six labels and progressPoint 3 ("供应商发货" at index 3): the edge is
		// halfway between the centers of labels 3 and 4, just past the current circle. Stage 2
		// stops at the center of the circle-less production label.
		if(pointText.indexOf("生产中")>0){
			if(progressPoint==2){//生产
	            rectToFill.right = textRects[2].centerX();
			}else if(progressPoint<2){
				rectToFill.right = (textRects[progressPoint].centerX() + textRects[progressPoint-1].centerX())/2;
			}else if(progressPoint>2 && progressPoint <textRects.length-1){
				rectToFill.right = (textRects[progressPoint].centerX() + textRects[progressPoint+1].centerX())/2;
			}else if(progressPoint==textRects.length-1){
				rectToFill.right =  mWidth;
			}
		}else{
			if(progressPoint<textRects.length){
				rectToFill.right = (textRects[progressPoint].centerX() + textRects[progressPoint-1].centerX())/2;
			}else if(progressPoint==textRects.length){
				rectToFill.right =  mWidth;
			}
		}
		tempCanvas2.drawRect(rectToFill, paint);
	}

	private void drawPoint(Canvas canvas) {
		paint.setColor(gray);
		for (int i = 0; i < textRects.length; i++) {
			if(pointText.get(i).equals("生产中"))
				continue;
			canvas.drawCircle(textRects[i].centerX(),
					(int) (getHeight() * 2.0 / 3), circleR, paint);
		}
	}

	private void drawBackground(Canvas canvas) {
		paint.setColor(gray);
		paint.setStrokeWidth(getResources().getDimension(R.dimen.ime_uni_10));
		canvas.drawLine(0, (int) (getHeight() * 2.0 / 3), mWidth, (int) (getHeight() * 2.0 / 3), paint);
	}

	private void drawText(Canvas canvas) {
		paint.setColor(gray);
		paint.setStrokeWidth(getResources().getDimension(R.dimen.ime_uni_3));

		paint.setTextSize(hintSize);

		int left = 0;
		for (int i = 0; i < textRects.length; i++) {
			// Rects are rebuilt on every draw from the current text widths, laying labels left to
			// right with a padingStart gap before each; each bottom sits textCircleMargin above
			// the top of the circle.
			textRects[i] = new Rect();
			textRects[i].left = left + padingStart;
			textRects[i].right = textRects[i].left + getTextW(pointText.get(i), hintSize);
			left = textRects[i].right;
			int cMargin = (int) getResources().getDimension(R.dimen.ime_uni_81);
			textRects[i].top = (int) (getHeight() * 2.0 / 3) - circleR - getTextH(pointText.get(i), hintSize) - textCircleMargin ;
			textRects[i].bottom = textRects[i].top  + getTextH(pointText.get(i), hintSize);
			// Labels up to and including currentText are orange; if currentText is not in the
			// list, indexOf returns -1 and every label uses textcolor.
			if(i<=pointText.indexOf(currentText))
				paint.setColor(orange);
			else
				paint.setColor(textcolor);
			canvas.drawText(pointText.get(i), textRects[i].left, textRects[i].bottom, paint);
			
		}

	}
	
	private int getTextW(String string, int textSize) {
		Rect bounds = new Rect();
		paint.setTextSize(textSize);
		paint.getTextBounds(string, 0, string.length(), bounds);
		return bounds.width();
	}

	private int getTextH(String string, int textSize) {
		Rect bounds = new Rect();
		paint.setTextSize(textSize);
		paint.getTextBounds(string, 0, string.length(), bounds);
		return bounds.height();
	}

	public void setCurrentText( String cText,boolean isHuaCai,boolean enableFactory,boolean offlinePayment) {
		currentText = cText;
		// Payment, offline payment and production all count as stage 2; unknown text keeps the
		// previous progressPoint.
		if (cText.equals("订单生成")) {
			progressPoint = 1;
		} else if (cText.equals("采购商付款")||cText.equals("生产中")||cText.equals("线下付款")) {
			progressPoint = 2;
		} else if (cText.equals("供应商发货")) {
			progressPoint = 3;
		} else if (cText.equals("确认收货")) {
			progressPoint = 4;
		} else if (cText.equals("采购商验货")) {
			progressPoint = 5;
		}
		init(isHuaCai,enableFactory,offlinePayment);
		invalidate();
	}
	
	public void setCurrentText( TradeOrder order ,boolean isHuaCai,boolean enableFactory,boolean offlinePayMent) {
		
		// Statuses matched by no branch below fall back to the first stage.
		String cText = "订单生成";
		
		String status = order.getTradeOrderPurchaseStatus();
		if(status.equals(TradeOrderPurchaseStatusMap.waitingPaymentForPurchase)||status.equals(TradeOrderPurchaseStatusMap.paymentOvertime)){
			cText = "订单生成";
		}else if(status.equals(TradeOrderPurchaseStatusMap.paymentConfirm)||status.equals(TradeOrderPurchaseStatusMap.purchasePaid)){
			if(offlinePayMent){
				cText = "线下付款";
			}else{
				cText = "采购商付款";
			}
		}else if(status.equals(TradeOrderPurchaseStatusMap.supplierDelivered)){
			cText = "供应商发货";
		}else if(status.equals(TradeOrderPurchaseStatusMap.examineCargoForPurchase)){
			cText = "确认收货";
		}else if(status.equals(TradeOrderPurchaseStatusMap.success)){
			cText = "采购商验货";
		}
		
		// The production stage is listed only when the status is purchasePaid and the order's
		// factory flag is set; the isHuaCai argument is not consulted.
		setCurrentText(cText,status.equals(TradeOrderPurchaseStatusMap.purchasePaid)&&order.getIsEnbleFactory(),enableFactory,offlinePayMent);
	}
	
	private void calculateWidth(){
		mWidth = 0;
		for (int i = 0; i < pointText.size(); i++) {
			mWidth += padingStart;
			mWidth += getTextW(pointText.get(i), hintSize);			
		}
		mWidth += padingStart;
		
	}
	
	public int getmWidth() {
		// A zero width, for example after setmWidth(0), is measured again from the labels.
		if(mWidth==0)
			calculateWidth();
		return mWidth;
	}

	public void setmWidth(int mWidth) {
		this.mWidth = mWidth;
	}

	public void setBlueStyle(boolean blueStyle) {
		this.blueStyle = blueStyle;
		if(blueStyle){
			orange = getResources().getColor(R.color.blue);
		}else{
			orange = getResources().getColor(R.color.ime_color_universal_ff8400);
		}
	}
}
