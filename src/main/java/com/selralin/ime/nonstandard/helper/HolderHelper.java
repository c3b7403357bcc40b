/*
 * Sets the text and visibility of a status label and three action buttons for one inquiry order: a
 * grey button 0, a middle button 1 and a right button 2. showLayout reads the order's status,
 * quotation count, confirm state and inquiry type to choose a button combination, then calls one
 * of the show methods. Each show method first asks Authority whether each string resource is
 * allowed, and falls back to a smaller combination or to the label alone when one is not. The
 * constructor sets only the context, so the caller must assign every public view field before any
 * show method runs. After the choice, showLayout hides the button container unless at least one
 * button ends up VISIBLE.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

public class HolderHelper {
    public ImageView icState;                  //状态icon
    public TextView orderInfo;                 //底部订单信息
    public TextView btnLeft;                   //状态描述
    public TextView btn0;                      //灰色btn
    public TextView btn1;                      //中btn
    public TextView btn2;                      //右btn
    public Context context;                    //上下文
    public RelativeLayout statelayout;         //btn容器
    public View bottomLayout;                  //订单状态view
    /**
     * Only the context is stored here; the view fields stay null until the caller assigns them.
     */
    public HolderHelper(Context context){
        this.context = context;
    }
    /**
     * getStatus() must be non-null, because equals is called on it. Every branch below ends in
     * exactly one show method, and that call sets the visibility of all three buttons.
     */
    public void showLayout(InquiryOrder inquiryOrder) {
        String btnTextDesc = inquiryOrder.getStatus();
        if (btnTextDesc.equals(InquiryOrderStatusMap.IING)) {
            // A null quotation count counts as no quotations. A type that passes isFTG_TTG also
            // gets the two-action branch when it has no quotations.
            if ((inquiryOrder.getQuotationNum() != null && inquiryOrder.getQuotationNum() > 0) ||
                    InquiryTypeMap.isFTG_TTG(inquiryOrder.getInquiryType())) {
                // Only a confirmStatus of exactly 1 gives the cancel-and-review pair; null or any
                // other value falls through to the type check.
                if (inquiryOrder.getConfirmStatus() != null && inquiryOrder.getConfirmStatus() == 1) {
                    showBtn0Btn2(R.string.ime_buttontext_cancel_inquiry_d, R.string.ime_buttontext_pur_review
                            , InquiryOrderStatusMap.getDesc(btnTextDesc));
                } else {
                    // Example: status IING, zero quotations, type FTG or TTG, confirmStatus 0
                    // shows only the cancel action, in the middle slot.
                    if (InquiryTypeMap.isFTG_TTG(inquiryOrder.getInquiryType())) {
                        showBtn1(R.string.ime_buttontext_cancel_inquiry_d, InquiryOrderStatusMap.getDesc(btnTextDesc));

                    } else {
                        showBtn0Btn2(R.string.ime_buttontext_cancel_inquiry_d, R.string.ime_buttontext_select
                                , InquiryOrderStatusMap.getDesc(btnTextDesc));
                    }
                }
            } else {
                // Reached when there are no quotations and the type fails isFTG_TTG, so only
                // cancel is offered.
                showBtn1(R.string.ime_buttontext_cancel_inquiry_d, InquiryOrderStatusMap.getDesc(btnTextDesc));
            }
        }
        //查看中标结果
        else if (btnTextDesc.equals(InquiryOrderStatusMap.SQ)) {
            showBtn2(R.string.ime_buttontext_check_award, InquiryOrderStatusMap.getDesc(btnTextDesc));

        } else if (btnTextDesc.equals(InquiryOrderStatusMap.QS)) {
            // getInquiryType() must be non-null here, because equals is called on it.
            if (inquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                // The edit-quotation action needs a quotation order whose canEditPrice is exactly
                // 1. Otherwise the check-award and go-to-order pair is shown.
                if (inquiryOrder.getQuotationOrder() != null && inquiryOrder.getQuotationOrder().getCanEditPrice() != null
                        && inquiryOrder.getQuotationOrder().getCanEditPrice() == 1) {
                    showBtn0Btn2(R.string.ime_buttontext_goto_order, R.string.ime_buttontext_alter_quotation_j_ttg
                            , InquiryOrderStatusMap.getDesc(btnTextDesc));
                } else {
                    showBtn0Btn2(R.string.ime_buttontext_check_award, R.string.ime_buttontext_goto_order
                            , InquiryOrderStatusMap.getDesc(btnTextDesc));
                }
            } else {
                showBtn0Btn2(R.string.ime_buttontext_check_award, R.string.ime_buttontext_goto_order
                        , InquiryOrderStatusMap.getDesc(btnTextDesc));
            }
        } else if (btnTextDesc.equals(InquiryOrderStatusMap.TO) ||
                btnTextDesc.equals(InquiryOrderStatusMap.CL) ||
                btnTextDesc.equals(InquiryOrderStatusMap.CC)) {
            // With no cancel message the label is just the status description. With message m it
            // becomes the description, then "/", then m.
            String reason = "";
            if (!TextUtil.isEmpty(inquiryOrder.getCancelMsg())) {
                reason = "/" + inquiryOrder.getCancelMsg();
            }
            // The check-award button needs both a non-zero quotation count and a quotationOrderId.
            // Failing either, only the label shows.
            if (inquiryOrder.getQuotationNum() != null && inquiryOrder.getQuotationNum() != 0) {
                if (inquiryOrder.getQuotationOrderId() != null) {
                    showBtn1(R.string.ime_buttontext_check_award, InquiryOrderStatusMap.getDesc(btnTextDesc) + reason);
                } else {
                    onlyShowLeft(InquiryOrderStatusMap.getDesc(btnTextDesc) + reason);
                }
            } else {
                onlyShowLeft(InquiryOrderStatusMap.getDesc(btnTextDesc) + reason);
            }
        } else {
            // Any status not matched above shows only its description, with no buttons.
            onlyShowLeft(InquiryOrderStatusMap.getDesc(btnTextDesc));
        }
        //某些status 不显示按钮
        if (btn0.getVisibility() == View.VISIBLE || btn1.getVisibility() == View.VISIBLE || btn2.getVisibility() == View.VISIBLE) {
            statelayout.setVisibility(View.VISIBLE);
        } else {
            statelayout.setVisibility(View.GONE);
        }
    }

    /**
     * When both resources are denied, only the label shows. When exactly one is allowed, that one
     * is shown alone in the middle slot through showBtn1. The code below runs only when both are
     * allowed.
     */
    public void showBtn0Btn1(int btn0StrRes, int btn1StrRes, String leftDesc) {
        boolean show1 = Authority.checkAuthority(btn0StrRes);
        boolean show2 = Authority.checkAuthority(btn1StrRes);
        if (!show1 && !show2) {
            onlyShowLeft(leftDesc);
            return;
        } else if (!show1 && show2) {
            showBtn1(btn1StrRes, leftDesc);
            return;
        } else if (show1 && !show2) {
            showBtn1(btn0StrRes, leftDesc);
            return;
        }
        //btn0设置为灰色按钮
        btn0.setVisibility(View.VISIBLE);
        btn0.setText(btn0StrRes);
        // Button 0 is restyled here with a grey text colour and selector background on every call.
        // Other paths only hide it.
        btn0.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
        btn0.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_white_gray));
        //显示btn1，隐藏btn2
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.GONE);
        btn1.setText(btn1StrRes);
        // A null description hides the label; any other value, including an empty string, shows
        // it.
        if (leftDesc == null) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(leftDesc);
        }
    }
    /**
     * Same permission fallback as showBtn0Btn1, but the second action goes to the right slot. If
     * only the first action is allowed, it moves to the middle slot through showBtn1. If only the
     * second is allowed, showBtn2 shows it on the right.
     */
    public void showBtn0Btn2(int btn0StrRes, int btn2StrRes, String leftDesc) {
        boolean show1 = Authority.checkAuthority(btn0StrRes);
        boolean show2 = Authority.checkAuthority(btn2StrRes);
        if (!show1 && !show2) {
            onlyShowLeft(leftDesc);
            return;
        } else if (!show1 && show2) {
            showBtn2(btn2StrRes, leftDesc);
            return;
        } else if (show1 && !show2) {
            showBtn1(btn0StrRes, leftDesc);
            return;
        }
        //btn0设置为灰色按钮
        btn0.setVisibility(View.VISIBLE);
        btn0.setText(btn0StrRes);
        btn0.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
        btn0.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_white_gray));
        //隐藏btn1，显示btn2
        btn1.setVisibility(View.INVISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn2.setText(btn2StrRes);
        if (leftDesc == null) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(leftDesc);
        }
    }
    /**
     * Despite the parameter name, the text goes on the middle button, and the grey button 0 is
     * hidden.
     */
    public void showBtn1(int btn0StrRes, String leftDesc) {
        boolean show1 = Authority.checkAuthority(btn0StrRes);
        if (!show1) {
            onlyShowLeft(leftDesc);
            return;
        }
        btn0.setVisibility(View.GONE);
        btn1.setText(btn0StrRes);
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.GONE);
        if (leftDesc == null) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(leftDesc);
        }
    }
    /**
     * Shows one action on the right button, with button 0 GONE and the middle button INVISIBLE. It
     * falls back to the label alone when the resource is denied.
     */
    public void showBtn2(int btn2StrRes, String leftStr) {
        boolean show2 = Authority.checkAuthority(btn2StrRes);
        if (!show2) {
            onlyShowLeft(leftStr);
            return;
        }
        btnLeft.setText(leftStr);
        btn0.setVisibility(View.GONE);
        btn1.setVisibility(View.INVISIBLE);
        btn2.setVisibility(View.VISIBLE);
        btn2.setText(btn2StrRes);
        if (leftStr == null) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(leftStr);
        }
    }
    /**
     * Fallback for every show method when permission is denied. Button 0 becomes GONE, while
     * buttons 1 and 2 become INVISIBLE and keep their space.
     */
    public void onlyShowLeft(String leftStr) {
        if (leftStr == null) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(leftStr);
        }
        btn0.setVisibility(View.GONE);
        btn1.setVisibility(View.INVISIBLE);
        btn2.setVisibility(View.INVISIBLE);
    }
}
