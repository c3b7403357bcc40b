/*
 * Decides which action buttons and which status hint to show for one inquiry order, from its
 * status, quotation count and inquiry type. The constructor fixes the highlight style from the
 * supplier flag. setOrder must be called before logic(), because showLogic reads the order and its
 * status straight away.
 */
package com.selralin.ime.nonstandard.reconsitution.model.efeibiao;

import android.content.Context;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

public class InquiryBtnLogic extends BaseBtnLogic {

    /**
     * Set through setOrder and read on every showLogic call.
     */
    InquiryOrder order;

    public InquiryBtnLogic(Context context, boolean isSupplier){
        setContext(context);
        setSupplier(isSupplier);
        // A supplier gets the blue highlight, anyone else the orange one. The gray background is
        // shared by both.
        if(isSupplier){
            setHighLightBg(R.drawable.ime_selector_bg_textbutton_blue);
            setHighLightTextStyle(R.style.ime_style_textButton_Blue);
        }else{
            setHighLightBg(R.drawable.ime_selector_bg_textbutton_orange);
            setHighLightTextStyle(R.style.ime_style_textButton_Orange);
        }
        setGrayBg(R.drawable.ime_selector_bg_textbutton_white_gray);
    }


    @Override
    public void showLogic() {
        String status = order.getStatus();
        // For TO, CL and CC this description is extended with the cancel message before it becomes
        // the hint.
        String statusDesc = InquiryOrderStatusMap.getDesc(status);
        if(status.equals(InquiryOrderStatusMap.IING)){
            // With at least one quotation, the highlighted select button goes in slot 0 and cancel
            // in slot 1. With a null or zero count, only cancel shows, in slot 0.
            if(order.getQuotationNum() != null && order.getQuotationNum() > 0){
                showBtn0(R.string.ime_buttontext_select, true);
                showBtn1(R.string.ime_buttontext_cancel_inquiry_d, false);
            }else {
                showBtn0(R.string.ime_buttontext_cancel_inquiry_d, false);
            }
        }else if(status.equals(InquiryOrderStatusMap.SQ)){
            showBtn0(R.string.ime_buttontext_select, true);
        }else if(status.equals(InquiryOrderStatusMap.QS)){
            // For TTG inquiries, a getCanEditPrice of exactly 1 highlights the alter-quotation
            // button, with go-to-order beside it. Any other value, null included, falls back to
            // the same pair that non-TTG orders get.
            if(order.getInquiryType().equals(InquiryTypeMap.TTG)){
                if(order.getQuotationOrder() != null &&
                        order.getQuotationOrder().getCanEditPrice() != null &&
                        order.getQuotationOrder().getCanEditPrice() == 1){
                    showBtn0(R.string.ime_buttontext_alter_quotation_j_ttg, true);
                    showBtn1(R.string.ime_buttontext_goto_order, false);
                }else {
                    showBtn0(R.string.ime_buttontext_goto_order, true);
                    showBtn1(R.string.ime_buttontext_check_award, false);
                }
            }else{
                showBtn0(R.string.ime_buttontext_goto_order, true);
                showBtn1(R.string.ime_buttontext_check_award, false);
            }
        }else if(status.equals(InquiryOrderStatusMap.TO) || status.equals(InquiryOrderStatusMap.CL) || status.equals(InquiryOrderStatusMap.CC)) {
            // append the cancel message to the status text
            String msg = order.getCancelMsg();
            // Example: description D with cancel message M gives the hint D/M. An empty message
            // leaves D alone.
            String msgStr = (!TextUtil.isEmpty(msg) ? "/" + msg : "");
            statusDesc = statusDesc + msgStr;
            // Check-award is offered only when the quotation count is non-null and nonzero and a
            // quotation order id is present.
            if(order.getQuotationNum() != null && order.getQuotationNum() != 0 &&
                    order.getQuotationOrderId() != null){
                showBtn0(R.string.ime_buttontext_check_award, false);
            }
        }
        // Every status reaches this line. Statuses not matched above show no buttons but still get
        // their hint.
        showHintText(statusDesc);

    }


    public InquiryOrder getOrder() {
        return order;
    }

    public void setOrder(InquiryOrder order) {
        this.order = order;
    }
}
