/*
 * Fills the expanded content of one part in a part-list quotation. The content is a title row with
 * the requested quantities for three quote columns, then one price input row per temporary price
 * detail, then a tax-inclusive and a tax-exclusive unit price row. The quotation item and the
 * inquiry item are taken from the same position, so both lists must be in the same order. Detail
 * names are found by calling getTempPriceDetailName1..N on the inquiry order by reflection. Values
 * and quantities are read through QuotationOrderReflex and InquiryOrderReflex. isSupplier is set
 * by comparing the order member's manufacturer id with the cached one, and it picks the background
 * colours and the deal highlight colour.
 */
package com.selralin.ime.nonstandard.detailsQuotation;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.utils.EditTextUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.ImeInterface.PartDetailsPriceWatcher;
import com.selralin.ime.nonstandard.activity.part.BasePartQuotationAdapter;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PartListPriceDetailAdapter extends BasePartQuotationAdapter {
    /**
     * Replaced by the list passed to the constructor; the initial empty list is never used once
     * construction finishes.
     */
    List<QuotationOrderItem> datas = new ArrayList<>();
    QuotationOrder quotationOrder;
    InquiryOrder mInquiryOrder;
    PartAlterDetailEditTextCallBack callBack;
    /**
     * Highest quote column index in range; addInputLayout indexes the three inputs up to this
     * value, so it must not exceed 2.
     */
    int maxQuote;
    boolean editAble;
    boolean isSupplier;
    //单价文字颜色
    int textcolor;

    public PartListPriceDetailAdapter(Context context, List datas, QuotationOrder quotationOrder,
                                      InquiryOrder inquiryOrder, PartAlterDetailEditTextCallBack callBack){
        super(context,datas,quotationOrder,inquiryOrder);
        this.datas = datas;
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = inquiryOrder;
        this.callBack = callBack;
        maxQuote = QuotationUtils.getQuoteCount(inquiryOrder);
        if (null != callBack) {
            editAble = true;
        }
        // Requires the quotation order to have a member with a non-null manufacturer id, since
        // equals is called on it.
        isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId());
        textcolor = ImeColorStyle.getColorByIdentity(context,isSupplier);

    }

    @Override
    public void addQuotationLayout(int position, ViewGroup contentLayout) {
        // Clearing first lets the same content layout be rebuilt for a part without rows piling
        // up.
        contentLayout.removeAllViews();
        addTitleLayout(datas.get(position), mInquiryOrder.getInquiryOrderItems().get(position),
                contentLayout);
        try {
            // Detail names are numbered from 1; a count of 3 calls getTempPriceDetailName1, 2 and
            // 3 and adds one input row for each.
            int tempPriceDetailCount = mInquiryOrder.getTempPriceDetailCount();
            for (int a = 1; a < tempPriceDetailCount + 1; a++) {
                String methodname = "getTempPriceDetailName" + a;
                Method method = mInquiryOrder.getClass().getMethod(methodname);
                String TempPriceDetail = (String) method.invoke(mInquiryOrder);
                addInputLayout(position, datas.get(position),
                        mInquiryOrder.getInquiryOrderItems().get(position), a,
                        contentLayout, TempPriceDetail);
            }
        } catch (NoSuchMethodException e) {

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // The order matters: the fragment finds the tax-inclusive row as the second-to-last child
        // and the tax-exclusive row as the last.
        addSinglePriceLayout(datas.get(position), contentLayout, "含税单价(元)");
        addSinglePriceLayout(datas.get(position), contentLayout, "不含税单价(元)");
    }

    /**
     * Title row: each column shows the quotation item's quantity with the inquiry item's unit
     * description, or a dash when the quantity is null or not above zero.
     */
    public void addTitleLayout(QuotationOrderItem quotationOrderItem, InquiryOrderItem inquiryOrderItem, ViewGroup contentLayout) {
        View titleView = LayoutInflater.from(mContext).inflate(R.layout.ime_comfirm_quotation_total_item_title, null);
        contentLayout.addView(titleView);
        View parentLayout = titleView.findViewById(R.id.parentLayout);
        if (isSupplier) {
            parentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f2fbff));
        } else {
            parentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_fffaf2));
        }
        TextView[] nums = new TextView[3];
        int[] numId = {R.id.num1, R.id.num2, R.id.num3};
        for (int i = 0; i < 3; i++) {
            nums[i] = (TextView) titleView.findViewById(numId[i]);
            // QuotationOrderReflex.getNum is called with 0-based columns here, while
            // addInputLayout calls InquiryOrderReflex.getNum with i + 1.
            Integer num = QuotationOrderReflex.getNum(quotationOrderItem, i);
            String quantityUnit = QuantityUnitMap.getDesc(inquiryOrderItem.getQuantityUnit());
            if (null != num && num > 0) {
                nums[i].setText(num + quantityUnit);
            } else {
                nums[i].setText("——");
            }
        }
    }

    /**
     * An input is first enabled only if the inquiry quantity for its column is above zero and the
     * adapter is editable. Each input then gets its filter and input type, its text, and a watcher
     * if it is still enabled.
     */
    public void addInputLayout(int pos, QuotationOrderItem quotationOrderItem, InquiryOrderItem inquiryOrderItem, int itemindex, ViewGroup contentLayout, String tempDetail) {
        View inputView = LayoutInflater.from(mContext).inflate(R.layout.ime_comfirm_quotation_total_item, null);
        contentLayout.addView(inputView);
        TextView priceName = (TextView) inputView.findViewById(R.id.priceName);
        if (!TextUtil.isEmpty(tempDetail)) {
            priceName.setText(tempDetail);
        } else {
            priceName.setText("");
        }
        EditText[] inputs = new EditText[3];
        // 询价数量，决定输入框是否可编辑
        Float[] nums = new Float[3];
        int[] inputId = {R.id.price1, R.id.price2, R.id.price3};
        for (int i = 0; i < 3; i++) {
            inputs[i] = (EditText) inputView.findViewById(inputId[i]);
            // InquiryOrderReflex.getNum takes a 1-based column, so column 0 reads quantity 1.
            nums[i] = InquiryOrderReflex.getNum(inquiryOrderItem, i + 1);
            if (nums[i] != null && nums[i] > 0 && editAble) {
                inputs[i].setEnabled(true);
            } else {
                inputs[i].setEnabled(false);
            }
        }
        for (int i = 0; i < 3; i++) {
            BigDecimal price = QuotationOrderReflex.getSupplierTempPriceDetailValue(quotationOrderItem, i, itemindex, false);
            if (inputs[i].isEnabled()) {
                InputFilter[] filters = {new CashierInputFilter()};
                inputs[i].setFilters(filters);
                inputs[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                // Disabled inputs get a plain text input type and no CashierInputFilter.
                inputs[i].setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // A zero price beyond maxQuote is disabled and shown as a grey dash. For example, with
            // maxQuote 1, a zero in column 2 becomes a dash. This can disable an input enabled
            // earlier, so the check below sees the final state.
            if (price.doubleValue() == 0 && i > maxQuote) {
                inputs[i].setEnabled(false);
                inputs[i].setText("——");
                inputs[i].setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_999999));
            } else {
                EditTextUtils.setPriceText(inputs[i], price);
                inputs[i].setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
            }
            // Collects the disabled inputs from this column up to maxQuote and hands them to the
            // watcher. For example, with i = 0, maxQuote 2 and column 1 disabled, the list is just
            // column 1's input. The watcher is added after setText, so the initial text does not
            // reach it.
            if (inputs[i].isEnabled()) {
                ArrayList<EditText> list = new ArrayList<EditText>();
                for (int j = i; j <= maxQuote; j++) {
                    if (!inputs[j].isEnabled()) {
                        list.add(inputs[j]);
                    }
                }
                inputs[i].addTextChangedListener(new PartDetailsPriceWatcher(maxQuote, quotationOrderItem, inquiryOrderItem, i, pos, itemindex, callBack, list));
            }

        }
    }

    /**
     * Read-only row. A column shows a price only when both the price and the quantity exist and
     * the quantity is above zero; otherwise it shows a grey dash. The tax-exclusive row converts
     * the price with the supplier tax rate. The tax-inclusive row instead colours the deal column
     * with textcolor when the status is WR or SR.
     */
    public void addSinglePriceLayout(QuotationOrderItem quotationOrderItem, ViewGroup contentLayout, String singleName) {
        View singlePriceView = LayoutInflater.from(mContext).inflate(R.layout.ime_comfirm_quotation_total_item_singleprice, null);
        contentLayout.addView(singlePriceView);
        TextView priceName = (TextView) singlePriceView.findViewById(R.id.priceName);
        if (!TextUtil.isEmpty(singleName)) {
            priceName.setText(singleName);
        } else {
            priceName.setText("");
        }
        if (isSupplier) {
            priceName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f2fbff));
        } else {
            priceName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_fffaf2));
        }

        TextView[] prices = new TextView[3];
        int[] priceId = {R.id.singleprice1, R.id.singleprice2, R.id.singleprice3};
        for (int i = 0; i < 3; i++) {
            prices[i] = (TextView) singlePriceView.findViewById(priceId[i]);
            BigDecimal price = QuotationOrderReflex.getPrice(quotationOrderItem, i, false);
            Integer num = QuotationOrderReflex.getNum(quotationOrderItem, i);
            if (price != null && num != null && num > 0) {
                prices[i].setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
                // Matched by exact text, so the names passed to this method decide which branch
                // runs.
                if (singleName.equals("不含税单价(元)")) {
                    price = QuotationUtils.getPriceBeforeTax(price, quotationOrder.getSupplierTaxRate());
                } else if (quotationOrder.getDealIndex() != null && quotationOrder.getDealIndex() - 1 == i &&
                        (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR) || quotationOrder.getStatus().equals(QuotationOrderStatusMap.SR))) {
                    prices[i].setTextColor(textcolor);
                }
                prices[i].setText(ImeDecimalFormat.format(price));
            } else {
                prices[i].setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_999999));
                prices[i].setText("——");
            }

        }

    }
}
