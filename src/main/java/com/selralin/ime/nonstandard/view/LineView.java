/*
 * Draws a horizontal order-progress timeline of eight labelled stages, with an icon for each
 * stage, lines between the stages and a text label above each one. A single index, targetIndex,
 * sets how everything looks: stages up to it show the completed bitmap, the next stage shows the
 * in-progress bitmap and later stages show the not-started bitmap. The line that leaves the
 * current stage is dashed. Each setCurrentText overload turns its input into a stage label and
 * then into that index, and then invalidates the view. Stage positions are computed once, on the
 * first onDraw, from the view height, and getmWidth reports the width that this layout needs.
 */
package com.selralin.ime.nonstandard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.selralin.R;
import com.selralin.bean.TradeOrderBean;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderPurchaseStatusMap;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

public class LineView extends View {
    Paint paint = null;
    /**
     * Stage labels in display order; their positions are the indexes used by setCurrentText, and
     * initArray may replace the last one.
     */
    private String[] arrays = {"创建订单", "审批通过", "供应商接单", "供应商发货", "仓库收货", "质检验货", "对账成功", "订单完成"};

    private int paddingLeftRight;
    private int RECT_WH;
    private int lineLength;
    private Rect[] rects;  //圆圈矩形
    private int cenY;
    private Rect bmpRect;
    private Bitmap bmp1;
    private Bitmap bmp2;
    private Bitmap bmp3;
    /**
     * Index of the current stage; -100 means the label was not recognised, so no stage is
     * completed or in progress and every line and label is dark.
     */
    private int targetIndex = 2;
    private int darkColor;
    private String targetText;
    private boolean isSupplier = false;
    private boolean offlinePay = false;//是否线下支付
    private boolean isSteward = false;

    public LineView(Context context, boolean ifSupplier) {
        super(context);
        isSteward = ifSupplier;
        init();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Loads the completed and in-progress icons, then picks the dark colour and the not-started
     * icon by isSupplier; setSupplier calls it again to switch between them.
     */
    private void initRes() {
        bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.schedule_completed);
        bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.schedule_in_hand);
        if (isSupplier) {
            darkColor = Color.parseColor("#017eba");
            bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.supplier_not_started);
        } else {
            darkColor = Color.parseColor("#BE4D00");
            bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.purchasers_not_started);
        }
    }

    private void init() {
        initRes();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
        paint.setTextSize(getResources().getDimension(R.dimen.ime_textsize_34px));
        //防止边缘锯齿
        paint.setAntiAlias(true);
        //防止抖动
        paint.setDither(true);

        paddingLeftRight = (int) getResources().getDimension(R.dimen.ime_uni_99);
        lineLength = (int) getResources().getDimension(R.dimen.ime_uni_228);
        RECT_WH = (int) getResources().getDimension(R.dimen.ime_uni_30);
        dottedLength = (int) getResources().getDimension(R.dimen.ime_uni_24);
        dottedMargin = (int) getResources().getDimension(R.dimen.ime_uni_12);
        initArray("创建订单");
    }

    /**
     * Only the order-closed label changes anything: the final stage then reads as closed instead
     * of completed, and any other label leaves the array as it is.
     */
    private void initArray(String status) {
        if (status.equals("订单关闭"))
            arrays = new String[]{"创建订单", "审批通过", "供应商接单", "供应商发货", "仓库收货", "质检验货", "对账成功", "订单关闭"};
    }

    private void initRects() {
        //圆圈矩形
        cenY = getHeight() / 2;
        rects = new Rect[arrays.length];
        int i;
        for (i = 0; i < rects.length; i++) {
            rects[i] = new Rect();
            rects[i].top = cenY - RECT_WH / 2;
            rects[i].bottom = cenY + RECT_WH / 2;
            rects[i].left = paddingLeftRight + (RECT_WH + lineLength) * i;
            rects[i].right = rects[i].left + RECT_WH;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rects == null) {
            initRects();
        }
        // Lines are drawn before the icons, so each icon covers the line ends that reach into its
        // circle.
        drawProduceStatus(canvas);
        drawLine(canvas);
        drawPoints(canvas);
        drawText(canvas);
    }

    int dottedLength;//虚线长度
    int dottedMargin;//虚线间隔

    private void drawProduceStatus(Canvas canvas) {

    }

    private void drawPoints(Canvas canvas) {
        for (int i = 0; i < rects.length; i++) {
            if (i <= targetIndex) {
                bmpRect = new Rect(0, 0, bmp1.getWidth(), bmp1.getHeight());
                // The bitmap is drawn at its own pixel size, centred on the slot centre; the rect
                // named src is the destination on the canvas.
                Rect src = new Rect(rects[i].centerX() - bmpRect.width() / 2,
                        rects[i].centerY() - bmpRect.height() / 2,
                        rects[i].centerX() + bmpRect.width() / 2,
                        rects[i].centerY() + bmpRect.height() / 2);
                canvas.drawBitmap(bmp1, bmpRect, src, null);
            } else if (i == targetIndex + 1) {
                bmpRect = new Rect(0, 0, bmp2.getWidth(), bmp2.getHeight());
                Rect src = new Rect(rects[i].centerX() - bmpRect.width() / 2,
                        rects[i].centerY() - bmpRect.height() / 2,
                        rects[i].centerX() + bmpRect.width() / 2,
                        rects[i].centerY() + bmpRect.height() / 2);
                canvas.drawBitmap(bmp2, bmpRect, src, null);
            } else {
                bmpRect = new Rect(0, 0, bmp3.getWidth(), bmp3.getHeight());
                Rect src = new Rect(rects[i].centerX() - bmpRect.width() / 2,
                        rects[i].centerY() - bmpRect.height() / 2,
                        rects[i].centerX() + bmpRect.width() / 2,
                        rects[i].centerY() + bmpRect.height() / 2);
                canvas.drawBitmap(bmp3, bmpRect, src, null);
            }
        }
    }

    private void drawLine(Canvas canvas) {
        for (int i = 0; i < rects.length - 1; i++) {
            // Segment i joins stage i to stage i+1; segments after the current stage take the dark
            // colour, while earlier segments and the current one stay white.
            if (i >= targetIndex + 1)
                paint.setColor(darkColor);
            else
                paint.setColor(Color.WHITE);
            // The segment leaving the current stage is dashed; with targetIndex -100 no segment
            // matches, so all segments are solid.
            if (targetIndex == i) {
                drawDottedLine(canvas, rects[i].right, rects[i + 1].left);
            } else
                canvas.drawLine(rects[i].right - 2, cenY, rects[i + 1].left + 2, cenY, paint);
        }
    }

    private void drawDottedLine(Canvas canvas, int left, int right) {
        int x = left;
        int time = 0;
        while (x < right) {
            // Each dash starts at a fixed stride from left; for example, left 0, right 50, dash 24
            // and gap 12 give dashes at 0 to 24 and 36 to 60, and the loop ends once a dash end
            // reaches right, so the last dash can run past it.
            int xx = left + time * (dottedMargin + dottedLength);
            canvas.drawLine(xx, cenY, xx + dottedLength, cenY, paint);
            x = xx + dottedLength;
            time++;
        }
    }

    private void drawText(Canvas canvas) {
        for (int i = 0; i < rects.length; i++) {
            int lenth = (int) paint.measureText(arrays[i]);
            // Labels turn dark only after the in-progress stage, so completed stages and the
            // in-progress one stay white.
            if (i > targetIndex + 1)
                paint.setColor(darkColor);
            else
                paint.setColor(Color.WHITE);
            // Text is centred on the circle by its measured width, with its baseline one circle
            // height above the circle top.
            canvas.drawText(arrays[i], rects[i].centerX() - lenth / 2, rects[i].top - RECT_WH, paint);
        }
    }

    public void setCurrentText(String text, boolean offlinePay) {
        targetText = text;
        // Indexes follow the order of arrays; the completed label and the closed label both map to
        // stage 7, which marks every stage as completed.
        if (text.equals("创建订单")) {
            targetIndex = 0;
        } else if (text.equals("审批通过")) {
            targetIndex = 1;
        } else if (text.equals("供应商接单")) {
            targetIndex = 2;
        } else if (text.equals("供应商发货")) {
            targetIndex = 3;
        } else if (text.equals("仓库收货")) {
            targetIndex = 4;
        } else if (text.equals("质检验货")) {
            targetIndex = 5;
        } else if (text.equals("对账成功")) {
            targetIndex = 6;
        } else if (text.equals("订单完成") || text.equals("订单关闭")) {
            targetIndex = 7;
        } else {
            targetIndex = -100;
        }
        // Runs after the index is set, so a closed order also relabels the last stage before the
        // redraw.
        initArray(text);
        invalidate();
    }

    public void setCurrentText(TradeOrder tradeOrder, boolean offlinePay) {
        String status = tradeOrder.getTradeOrderPurchaseStatus();
        String message = "采购商验货";
        if (status.equals(TradeOrderPurchaseStatusMap.waitingPaymentForPurchase) || status.equals(TradeOrderPurchaseStatusMap.paymentOvertime)) {//等待采购商付款 付款超时
            message = "订单生成";
        } else if (status.equals(TradeOrderPurchaseStatusMap.paymentConfirm) || status.equals(TradeOrderPurchaseStatusMap.purchasePaid)) {//采购商已付款  待付款确认
            if (offlinePay) {
                message = "线下付款";
            } else {
                message = "采购商付款";
            }
        } else if (status.equals(TradeOrderPurchaseStatusMap.supplierDelivered)) {//供应商发货
            message = "供应商发货";
        } else if (status.equals(TradeOrderPurchaseStatusMap.examineCargoForPurchase)) {//待采购商验货
            message = "确认收货";
        } else if (status.equals(TradeOrderPurchaseStatusMap.success)) {
            message = "对账完成";
        } else if (status.equals(TradeOrderPurchaseStatusMap.close)) {//订单关闭
            message = "交易关闭";
        } else if (status.equals(TradeOrderPurchaseStatusMap.alreadyExamineCargoForPurchase) || status.equals(TradeOrderPurchaseStatusMap.waitBalance)) {//已采购商验货//等待对账
            message = "采购商验货";
        } else {
            message = "订单生成";
        }
        // Only a message that matches one of the eight labels gets a real index; any other message
        // takes the -100 path in the label overload.
        setCurrentText(message, offlinePay);
    }

    public void setCurrentText(TradeOrderBean tradeOrderBean) {
        String status = tradeOrderBean.getTradeOrderPurchaseStatus();
        // Kept when no status matches, which places the timeline at the first stage; status must
        // be non-null because equals is called on it.
        String message = "创建订单";
        if (status.equals("WAITAPPROVA")) {//待采购商审批
            message = "创建订单";
        } else if (status.equals("WAITORDER")) {//等待供应商接单
            message = "审批通过";
        } else if (status.equals("purchasePaid")) {//采购商已付款
            message = "供应商接单";
        } else if (status.equals("supplierDelivered")) {//供应商发货
            message = "供应商发货";
        } else if (status.equals("examineCargoForPurchase")) {//待采购商验货
            message = "仓库收货";
        } else if (status.equals("waitBalance")) {//等待对账
            message = "质检验货";
        } else if (status.equals("sssss")) {
            message = "对账成功";
        } else if (status.equals("success") || status.equals("close")) {
            //交易完成 交易关闭
            message = status.equals("success") ? "订单完成" : "订单关闭";
        }
        setCurrentText(message, false);
    }

    public int getmWidth() {
        // Matches the layout in initRects: padding on both sides, one line between each pair of
        // stages and one circle per stage; with eight stages that is 2*padding + 7*line +
        // 8*circle.
        return paddingLeftRight * 2 + lineLength * (arrays.length - 1) + RECT_WH * arrays.length;
    }

    public void setSupplier(boolean supplier) {
        // Reloads the colour and icon but does not invalidate, so the change shows on the next
        // redraw.
        isSupplier = supplier;
        initRes();
    }
}
