/*
 * Drives the action bar of one trade-order row. Callers assign the public views (parentView,
 * btnLeft, btn0–btn3), then call showSupplierOperateLayout or showPurchaseOperateLayout with a
 * TradeOrder. Each layout call first hides the bar and all four buttons. It then maps the order's
 * side-specific status to zero or more buttons through showBtn, which shows parentView again only
 * when a button passes the Authority check. Finally it writes a status hint into btnLeft. The
 * isSupplier flag given at construction only picks the highlight colors, and addClickedListener
 * ties all four buttons to one listener tagged with the row position.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.Listener.eventListener.OnButtonClickedListener;
import com.selralin.ime.nonstandard.reconsitution.model.efeibiao.OnBtnClickListener;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderPurchaseStatusMap;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderSupplierStatusMap;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

public class OrderOperateController {
    public Context context;
    public View parentView;
    public TextView btnLeft;
    public Button btn0, btn1, btn2, btn3;
    boolean isSupplier;
    /**
     * Drawable and text-style resource ids for highlighted buttons, fixed in the constructor from
     * isSupplier.
     */
    int highLightBg, highLightTextStyle;
    /**
     * Background for non-highlighted buttons; it is the same on both sides.
     */
    int grayBg;

    public OrderOperateController(Context context, boolean isSupplier) {
        this.context = context;
        this.isSupplier = isSupplier;

        // The supplier side highlights in blue and the purchaser side in orange.
        if (isSupplier) {
            highLightBg = R.drawable.ime_selector_bg_textbutton_blue;
            highLightTextStyle = R.style.ime_style_textButton_Blue;
        } else {
            highLightBg = R.drawable.ime_selector_bg_textbutton_orange;
            highLightTextStyle = R.style.ime_style_textButton_Orange;
        }
        grayBg = R.drawable.ime_selector_bg_textbutton_white_gray;
    }

    /**
     * Each view is null-checked, so a holder with only some views bound still works. Because
     * parentView is hidden here, the bar stays gone unless a later showBtn call gets past its
     * permission check.
     */
    public void hideAllBtns() {
        if (parentView != null)
            parentView.setVisibility(View.GONE);
        if (btn0 != null)
            btn0.setVisibility(View.GONE);
        if (btn1 != null)
            btn1.setVisibility(View.GONE);
        if (btn2 != null)
            btn2.setVisibility(View.GONE);
        if (btn3 != null)
            btn3.setVisibility(View.GONE);
    }

    //供应商的操作栏
    public void showSupplierOperateLayout(TradeOrder tradeOrder) {
        String status = tradeOrder.getTradeOrderSupplierStatus();
        // The status description is the default hint; one branch below may replace it.
        String hintText = TradeOrderSupplierStatusMap.getDesc(status);
        // Resets the bar before showing anything, so buttons set for an earlier order on the same
        // views do not linger. A status matching no branch leaves only the hint.
        hideAllBtns();

        if (TradeOrderSupplierStatusMap.waitingPaymentForPurchase.equals(status)) {
            //待采购方付款
            showBtn0(R.string.ime_buttontext_remind, true);
        } else if (TradeOrderSupplierStatusMap.purchasePaid.equals(status)) {
            //已付款
            if (tradeOrder.getNeedReissue() != null && tradeOrder.getNeedReissue() > 0) {
                // Shown only when the reissue count is a positive number; null or 0 skips it.
                showBtn0(R.string.ime_buttontext_resend_goods_p, true);
            }
            if (InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
                // Steward orders get the ship button only while the deliver status is below 2. For
                // example, 1 shows it, while 2 or null hides it. Other orders always get it.
                if (tradeOrder.getDeliverStatus() != null && tradeOrder.getDeliverStatus() < 2) {
                    showBtn1(R.string.ime_buttontext_send_goods_p, true);
                }
            } else {
                showBtn1(R.string.ime_buttontext_send_goods_p, true);
            }

            if (tradeOrder.getIsEnbleFactory())
                showBtn2(R.string.ime_buttontext_production_status);
        } else if (TradeOrderSupplierStatusMap.supplierDelivered.equals(status)) {
            //已发货
            if (!InquiryTypeMap.isSteward(tradeOrder.getInquiryType()))//非托管信息
                showBtn0(R.string.ime_buttontext_logistics);
        } else if (TradeOrderSupplierStatusMap.success.equals(status)) {
            //交易成功
            if (!tradeOrder.getPurchaseIsComment() && !InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
                //未评论  且非托管
                showBtn0(R.string.ime_buttontext_evaluate, true);
            } else {
                // This branch is reached when the order is already commented or is a steward
                // order. Only the non-steward, already-commented case swaps the hint for the
                // comment string.
                if (!InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
                    //非托管的 已评论状态
                    hintText = context.getResources().getString(R.string.ime_order_comment);
                }
            }
        }
        // An empty hint is skipped, so btnLeft keeps whatever text it had.
        showHintText(hintText);
    }

    //采购方的操作栏
    public void showPurchaseOperateLayout(TradeOrder tradeOrder) {
        //采购商订单状态
        String status = tradeOrder.getTradeOrderPurchaseStatus();
        String hintText = TradeOrderPurchaseStatusMap.getDesc(status);
        hideAllBtns();

        // Waiting for payment gives a highlighted pay button on btn0.
        if (status.equals(TradeOrderPurchaseStatusMap.waitingPaymentForPurchase)) {
            showBtn0(R.string.ime_buttontext_pay_f, true);
        } else if (status.equals(TradeOrderPurchaseStatusMap.purchasePaid)) {
            //已付款
            if (InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
                if (tradeOrder.getInspectNum() != null && tradeOrder.getInspectNum() >= 0)
                    ;
                if (tradeOrder.getDeliverStatus() != null && tradeOrder.getDeliverStatus() < 2)
                    ;
            }
            // The urge-shipping button needs isTemporary to equal exactly 0; null or any other
            // value hides it.
            if (tradeOrder.getIsTemporary() != null && tradeOrder.getIsTemporary() == 0)
                showBtn2(R.string.ime_buttontext_urge_send_goods);
            if (tradeOrder.getIsEnbleFactory())
                showBtn3(R.string.ime_buttontext_production_status);
        } else if (status.equals(TradeOrderPurchaseStatusMap.supplierDelivered)) {
            //已发货
            if (InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
                if (tradeOrder.getInspectNum() != null && tradeOrder.getInspectNum() >= 0)
                    ;
                if (tradeOrder.getDeliverStatus() != null && tradeOrder.getDeliverStatus() < 2)
                    ;
            } else {
                // Non-steward delivered orders get a highlighted receive button and a gray
                // logistics button.
                showBtn0(R.string.ime_buttontext_receive_goods_g, true);
                showBtn1(R.string.ime_buttontext_logistics, false);
            }
        } else if (status.equals(TradeOrderPurchaseStatusMap.examineCargoForPurchase)) {
            if (Authority.checkTrustorderExamineAuthority(InquiryTypeMap.isSteward(tradeOrder.getInquiryType())))
                if (tradeOrder.getInspectNum() != null && tradeOrder.getInspectNum() >= 0)
                    ;
        } else if (status.equals(TradeOrderPurchaseStatusMap.success)) {
            // Three cases: commented and non-steward replaces the hint; commented and steward
            // shows a gray alter-evaluation button. If not commented, the evaluate button appears
            // for non-steward orders, or for steward orders when the user has the
            // add-trust-evaluation authority.
            if (tradeOrder.getSupplierIsComment()
                    && !InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
                //已评论  且非托管
                hintText = context.getResources().getString(R.string.ime_order_comment);
            } else if (tradeOrder.getSupplierIsComment()
                    && InquiryTypeMap.isSteward(tradeOrder.getInquiryType())) {
                showBtn0(R.string.ime_buttontext_alter_evaluate);

            } else if (!InquiryTypeMap.isSteward(tradeOrder.getInquiryType()) || Authority.checkAuthority(R.string.ime_buttontext_add_trust_eva)) {
                //未评论
                showBtn0(R.string.ime_buttontext_evaluate, true);
            }
        }
        showHintText(hintText);
    }

    /**
     * The one-argument overload shows the button in gray.
     */
    public void showBtn0(int resId) {
        showBtn0(resId, false);
    }

    public void showBtn0(int resId, boolean isBlue) {
        showBtn(btn0, resId, isBlue);
    }

    public void showBtn1(int resId, boolean isBlue) {
        showBtn(btn1, resId, isBlue);
    }

    /**
     * btn2 and btn3 are only ever shown in gray.
     */
    public void showBtn2(int resId) {
        showBtn(btn2, resId, false);
    }

    public void showBtn3(int resId) {
        showBtn(btn3, resId, false);
    }

    //显示按钮
    public void showBtn(TextView btn, int resId, boolean isBlue) {
        // The label's string id also serves as the permission key. A denied button stays hidden
        // and does not make parentView visible.
        if (!Authority.checkAuthority(resId)) return;

        if (parentView != null)
            parentView.setVisibility(View.VISIBLE);
        // isBlue means the side's highlight color, which is orange for purchasers despite the
        // name.
        if (isBlue) {
            btn.setBackgroundDrawable(context.getResources().getDrawable(highLightBg));
            btn.setTextAppearance(context, highLightTextStyle);
        } else {
            btn.setBackgroundDrawable(context.getResources().getDrawable(grayBg));
            // setElevation exists only from API 21, hence the version guard.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                btn.setElevation(0);
            }
            // Gray buttons get a fixed text color instead of a text style.
            btn.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
        }
        btn.setVisibility(View.VISIBLE);
        btn.setText(resId);
    }

    public void showHintText(String hintText) {
        if (!TextUtil.isEmpty(hintText) && btnLeft != null)
            btnLeft.setText(hintText);
    }

    /**
     * All four buttons must be assigned before this call, since none is null-checked here. Each
     * button gets its own OnBtnClickListener carrying the same row position.
     */
    public void addClickedListener(OnButtonClickedListener onButtonClickedListener, int position) {
        btn0.setOnClickListener(new OnBtnClickListener(position, onButtonClickedListener));
        btn1.setOnClickListener(new OnBtnClickListener(position, onButtonClickedListener));
        btn2.setOnClickListener(new OnBtnClickListener(position, onButtonClickedListener));
        btn3.setOnClickListener(new OnBtnClickListener(position, onButtonClickedListener));
    }
}
