/*
 * Static helpers for quotation screens: a submit check on item prices, and binders for the
 * total-price views and the part-quote title.
 */
package com.selralin.ime.nonstandard.detailsQuotation.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;

public class PriceUtils {

    /***
     * 报价有效性验证： 是否能提交
     * @param inquiryOrder
     * @param quotationOrder
     * @return 0 可提交，-1 有零件未填价格，-2 全部零件跳过
     */
    public static int isCorrectQuotation(InquiryOrder inquiryOrder, QuotationOrder quotationOrder) {

        // For non-ATG inquiries, only items whose inquiry item gives a non-null getNum(..., 1)
        // value are checked, and each of them needs a non-null, non-zero price1.
        if(!inquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)){
            for(int i=0;i<quotationOrder.getQuotationOrderItems().size();i++){
                Object num=InquiryOrderReflex.getNum(quotationOrder.getQuotationOrderItems().get(i).getInquiryOrderItem(),1);
                if(num != null){
                    if( quotationOrder.getQuotationOrderItems().get(i).getPrice1() == null
                            || quotationOrder.getQuotationOrderItems().get(i).getPrice1().floatValue() == 0){

                        return -1;
                    }
                }
            }
        }
        else{
            // flag records whether any item is not skipped, and skipped items (isSkip 1) need no
            // price. E.g. items with isSkip 1, then null with price 5 return 0; all isSkip 1
            // return -2; a non-skipped item priced 0 returns -1 at once.
            int flag=0;
            for(int i=0;i<quotationOrder.getQuotationOrderItems().size();i++){
                QuotationOrderItem item=  quotationOrder.getQuotationOrderItems().get(i);
                if( item.getIsSkip() == null || item.getIsSkip() != 1){
                    flag=1;
                    if( quotationOrder.getQuotationOrderItems().get(i).getPrice1() == null
                            || quotationOrder.getQuotationOrderItems().get(i).getPrice1().floatValue() == 0){
                        return -1;
                    }
                }
            }
            // An empty item list gives -2 here, while the non-ATG branch returns 0 for it.
            if(flag == 1)return 0;
            else return -2;
        }
        return 0;
    }




    public static void showTotalPrice(Context context, boolean isSupplier, View root, String priceHint, BigDecimal totalprice) {
        TextView totalpriceTV = root.findViewById(R.id.totalprice);
        TextView totalHintTV = root.findViewById(R.id.totalHint);
        TextView symbol = root.findViewById(R.id.symbol);

        // The amount and the currency symbol share one identity-based color.
        int textColor = ImeColorStyle.getColorByIdentity(context, isSupplier);

        totalpriceTV.setTextColor(textColor);
        symbol.setTextColor(textColor);

        // A null hint leaves whatever text the layout already shows.
        if (priceHint != null) {
            totalHintTV.setText(priceHint);
        }
        totalpriceTV.setText(ImeDecimalFormat.format(totalprice));
    }


    // 零件报价
    public static void showPartQuoteTitleHint(TextView tip, InquiryOrder inquiryOrder) {
        tip.setVisibility(View.VISIBLE);
        if (inquiryOrder.getIsQuotationTemplate() == 1) {
            tip.setText("零件报价明细");
        } else {
            tip.setText("零件报价");
        }
    }

}
