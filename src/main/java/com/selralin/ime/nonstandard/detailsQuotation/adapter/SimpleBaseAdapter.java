/*
 * Binds a quotation's parts to an expandable list: each group row shows one part, either as a
 * collapsed price-and-quantity summary or expanded with its spec lines. Its child rows show a
 * header, the price-detail entries and the tax-inclusive and tax-exclusive unit prices. Typed
 * detail values pass through InputPriceTextWatcher into the QuotationOrderItem for that group and
 * then to the callback's onPriceChanged. A caller can then refresh the two unit-price cells kept
 * in textViewMap1 and textViewMap2 with notifySubTotalPriceView or notifyAllSubTotalPriceView.
 * focusGroup and focusChild carry the focused input across rebuilds of child rows, and editing is
 * enabled only when a callback is supplied.
 */
package com.selralin.ime.nonstandard.detailsQuotation.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.PartQuoteDetailEditTextCallBack;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity2;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group position i indexes datas, the inquiry order's item list and the quotation order's item
 * list all at the same i, so these lists must stay in matching order and length.
 */
public class SimpleBaseAdapter extends BaseExpandableListViewAdapter {
    /**
     * Group and child position of the detail input that last got a focus change or a click; -1
     * matches no row, so every input is cleared of focus when rebuilt.
     */
    int focusGroup = -1;
    int focusChild = -1;
    /**
     * Told which group's skip button was tapped; isSkip is true when the button showed the skip
     * label at the moment of the tap.
     */
    public interface onSkipChangedListener {
         void onSkipChanged(int groupPosition, boolean isSkip);
    }

    public void setSkipChangedListener(onSkipChangedListener skipChangedListener) {
        this.skipChangedListener = skipChangedListener;
    }

    /**
     * Stays null until setSkipChangedListener is called, and taps on the skip button do nothing
     * while it is null.
     */
    public onSkipChangedListener skipChangedListener;

    /**
     * Decides whether detail child rows show an editable input or plain text.
     */
    boolean editAble = true;

    /**
     * Keyed by group position: textViewMap1 holds the tax-exclusive price cell and textViewMap2
     * the tax-inclusive one, from the most recent build of that group's children; entries are
     * overwritten on rebuild and never removed.
     */
    public Map<Integer, TextView> textViewMap1 = new HashMap<>();
    public  Map<Integer, TextView> textViewMap2 = new HashMap<>();


    public SimpleBaseAdapter(Activity context, List datas, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, PartQuoteDetailEditTextCallBack callBack) {
        super(context, datas, quotationOrder, inquiryOrder, callBack);
        // Without a callback there is nowhere to report edits, so the adapter becomes read-only.
        editAble = callBack != null;
    }

    @Override
    public View createGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group views are recycled through the PartHolder kept in the view tag, so every branch
        // below must set each visibility it relies on instead of trusting layout defaults.
        PartHolder holder;
        if (convertView == null) {
            holder = new PartHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_expandable_listview_groupview, null);
            holder.priceLayout = convertView.findViewById(R.id.priceLayout);
            holder.detailLayout = convertView.findViewById(R.id.detailLayout);
            holder.partImg = (ImageView) convertView.findViewById(R.id.partImg);
            holder.partMaterial = (TextView) convertView.findViewById(R.id.partMaterial);
            holder.partTechnique = (TextView) convertView.findViewById(R.id.partTechnique);
            holder.partSize = (TextView) convertView.findViewById(R.id.partSize);
            holder.partCount = (TextView) convertView.findViewById(R.id.partCount);
            holder.partDetailsInfo = (TextView) convertView.findViewById(R.id.partDetailsInfo);

            holder.topLayout = convertView.findViewById(R.id.titleLayout);
            holder.topDivider = convertView.findViewById(R.id.divider);
            holder.partName = (TextView) convertView.findViewById(R.id.partTitle);
            holder.noPriceText = (TextView) convertView.findViewById(R.id.noPriceText);
            holder.singlePriceLayout = convertView.findViewById(R.id.singlePriceLayout);
            holder.totalPriceLayout = convertView.findViewById(R.id.totalPriceLayout);
            holder.countLayout = convertView.findViewById(R.id.countLayout);
            holder.priceIcon = (TextView) convertView.findViewById(R.id.priceIcon);
            holder.singlePriceText = (TextView) convertView.findViewById(R.id.singlePriceText);
            holder.totalPriceText = (TextView) convertView.findViewById(R.id.totalPriceText);
            holder.countText = (TextView) convertView.findViewById(R.id.countTextView);
            holder.countUnit = (TextView) convertView.findViewById(R.id.countUnit);

            holder.expandIcon = (ImageView) convertView.findViewById(R.id.expandIcon);

            holder.noQuoteLayout = convertView.findViewById(R.id.noQuoteLayout);
            holder.noQuoteLayout2 = convertView.findViewById(R.id.noQuoteLayout2);

            holder.noQuoteText = (TextView) convertView.findViewById(R.id.noQuoteText);
            holder.noQuoteReason = (TextView) convertView.findViewById(R.id.noQuoteReason);
            holder.noQuoteReason2 = (TextView) convertView.findViewById(R.id.noQuoteReason2);
            holder.arrivalTime = (TextView) convertView.findViewById(R.id.arrivalTime);


            holder.quoteSwitch = (TextView) convertView.findViewById(R.id.quoteSwitch);

            holder.simpleQuoteLayout = convertView.findViewById(R.id.simpleQuoteLayout);
            holder.simpleQuoteLayout2 = convertView.findViewById(R.id.simpleQuoteLayout2);
            holder.simplePartCount = (TextView) convertView.findViewById(R.id.simplePartCount);
            holder.simplePartUnit = (TextView) convertView.findViewById(R.id.simplePartUnit);
            holder.priceInput = (EditText) convertView.findViewById(R.id.priceInput);
            holder.priceInput2 = (EditText) convertView.findViewById(R.id.priceInput2);

            convertView.setTag(holder);
        } else {
            holder = (PartHolder) convertView.getTag();
        }

        // Expanded rows swap the price summary for the spec details; collapsed rows do the
        // reverse, and noQuoteLayout2 is hidden explicitly because setPartInfo may have shown it
        // on this recycled view.
        if (isExpanded) {
            setPartInfo(holder, groupPosition);
            holder.priceLayout.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.VISIBLE);
        } else {
            bindView(holder, groupPosition);
            holder.noQuoteLayout2.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.GONE);
        }
        // The first group has nothing above it, so its top divider is hidden.
        if (groupPosition == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind so the captured groupPosition matches the row
        // the view now shows. A label of "暂不报价" means the part is still quoted, so a tap asks to
        // skip (true); any other label asks to resume (false).
        holder.quoteSwitch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((TextView) v).getText().equals("暂不报价")) {
                        if (skipChangedListener != null) {
                            skipChangedListener.onSkipChanged(groupPosition, true);
                        }
                    } else {
                        if (skipChangedListener != null) {
                            skipChangedListener.onSkipChanged(groupPosition, false);
                        }
                    }

                }
            });



        return convertView;
    }

    public void setPartInfo(PartHolder holder, int groupPosition) {
        // Returns early when the row has no inquiry item, leaving whatever texts the recycled
        // holder showed before.
        InquiryOrderItem item = datas.get(groupPosition).getInquiryOrderItem();
        if (item == null) {
            return;
        }
        //设置材质
        setPartText(holder.partMaterial, "材质：", item.getMaterialName2());
        //设置工艺
        setPartText(holder.partTechnique, mContext.getResources().getString(R.string.ime_part_technics), TextUtil.splitTechnicsText(item));
        //设置尺寸
        setPartText(holder.partSize, "尺寸：", InquiryHelper.formatPartSize(item));
        //设置数量
        String count = TextUtil.formatNums(item.getNum1(), item.getNum2(), item.getNum3());
        // The count joins up to three quantities via TextUtil.formatNums and appends the unit
        // description after a space.
        setPartText(holder.partCount, "数量：", count + " " + QuantityUnitMap.getDesc(item.getQuantityUnit()));


        // The image and the details link both open PartDetailsActivity2 for this item with the
        // same order data; the image call passes an extra trailing argument of 1.
        holder.partImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartDetailsActivity2.start(mContext, item, 0, mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseId(), mInquiryOrder.getInquiryType(), mInquiryOrder.getManufacturerId(), 1);
            }
        });

        holder.partDetailsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartDetailsActivity2.start(mContext, item, 0, mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseId(), mInquiryOrder.getInquiryType(), mInquiryOrder.getManufacturerId());
            }
        });

        // The skip button is shown only for ATG inquiries in editable mode. Its label shows the
        // action a tap would take: "启动报价" when the part is skipped, "暂不报价" otherwise.
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && callBack != null) {
            holder.quoteSwitch.setVisibility(View.VISIBLE);
            if (isSkip(groupPosition)) {
                holder.quoteSwitch.setText("启动报价");
            } else {
                holder.quoteSwitch.setText("暂不报价");
            }
        } else {
            holder.quoteSwitch.setVisibility(View.GONE);
        }
        // noQuoteLayout is the collapsed-view reason banner, so it is hidden here; the expanded
        // view uses noQuoteLayout2 instead.
        holder.noQuoteLayout.setVisibility(View.GONE);

        // Only ATG inquiries can be skipped, so the expanded reason banner with the skip remark
        // appears only for skipped ATG parts.
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)) {
            if (isSkip(groupPosition)) {
                holder.noQuoteLayout2.setVisibility(View.VISIBLE);
                holder.noQuoteReason2.setText("暂不报价原因：" + datas.get(groupPosition).getSkipRemark());
            } else {
                holder.noQuoteLayout2.setVisibility(View.GONE);
            }
        }else{
            holder.noQuoteLayout2.setVisibility(View.GONE);
        }

        // Steward inquiry types show the required arrival time, which comes from getArrivalTimeStr
        // in both branches; other types hide it.
        if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
            holder.arrivalTime.setVisibility(View.VISIBLE);
            if (!TextUtil.isEmpty(item.getBatchDeliverItem())) {
                String arrivalTimeStr = this.getArrivalTimeStr(item);
                holder.arrivalTime.setText(arrivalTimeStr);
            } else {
                holder.arrivalTime.setText(this.getArrivalTimeStr(item));
            }
        } else {
            holder.arrivalTime.setVisibility(View.GONE);
        }
        // The link colour follows the viewer's role: one colour resource for suppliers, another
        // for everyone else.
        if(isSupplier) {
            holder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        }else{
            holder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
    }

    public void bindView(PartHolder holder, int groupPosition) {
        // Fills the collapsed summary; bindView assumes the row has an inquiry item, unlike
        // setPartInfo, which checks for null.
        holder.partName.setText(datas.get(groupPosition).getInquiryOrderItem().getPartName());

        if(isSupplier) {
            holder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            holder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            holder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        }else{
            holder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            holder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            holder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
        // Three outcomes: a skipped ATG part shows the reason banner instead of prices; an
        // unpriced part, or a skipped non-ATG part, shows a placeholder ("待报价" for TTG, "未报价"
        // otherwise); a priced part shows unit and total prices.
        if (hasNoQuote(groupPosition) || isSkip(groupPosition)) {
            if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && isSkip(groupPosition)) {
                holder.priceLayout.setVisibility(View.GONE);
                holder.noQuoteLayout.setVisibility(View.VISIBLE);
                holder.noQuoteText.setTextColor(ImeColorStyle.getColorByIdentity(mContext,isSupplier));
                holder.noQuoteReason.setText("原因：" + datas.get(groupPosition).getSkipRemark());
            } else {
                holder.priceLayout.setVisibility(View.VISIBLE);
                holder.noQuoteLayout.setVisibility(View.GONE);
                if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                    holder.noPriceText.setText("待报价");
                } else {
                    holder.noPriceText.setText("未报价");
                }
                holder.noPriceText.setVisibility(View.VISIBLE);
                holder.singlePriceLayout.setVisibility(View.GONE);
                holder.totalPriceLayout.setVisibility(View.GONE);
            }
        } else {
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.noQuoteLayout.setVisibility(View.GONE);
            holder.noPriceText.setVisibility(View.GONE);
            holder.singlePriceLayout.setVisibility(View.VISIBLE);
            holder.totalPriceLayout.setVisibility(View.VISIBLE);
            BigDecimal singlePrice;

            // For TTG inquiries suppliers see the sale price and others the purchase price, both
            // at selectedQuotationIndex; other inquiry types always show the sale price.
            if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                if (isSupplier) {
                    singlePrice = QuotationOrderReflex.getPrice(datas.get(groupPosition), selectedQuotationIndex);
                } else {
                    singlePrice = QuotationOrderReflex.getPurchasePrice(datas.get(groupPosition), selectedQuotationIndex);
                }
            }else{
                singlePrice = QuotationOrderReflex.getPrice(datas.get(groupPosition), selectedQuotationIndex);
            }
            holder.singlePriceText.setText(ImeDecimalFormat.format(singlePrice));
            // The total is the unit price times the quantity from getNumRecursion, with the
            // quotation index passed plus one. For example, a unit price of 12.50 and a quantity
            // of "40" give 500.00. A quantity string that is not numeric makes the BigDecimal
            // constructor throw NumberFormatException.
            String totalCount = InquiryOrderReflex.getNumRecursion(mInquiryOrder.getInquiryOrderItems().get(groupPosition), datas.get(groupPosition), selectedQuotationIndex + 1);
            if (totalCount != null) {
                BigDecimal totalPrice = singlePrice.multiply(new BigDecimal(totalCount));
                holder.totalPriceText.setText(ImeDecimalFormat.format(totalPrice));
            } else {
                holder.totalPriceText.setText("——");
            }
        }
        // 数量
        String count = null;
        // TTG rows show the quotation item's own num1; other types reuse the quantity lookup used
        // for the total. A null result shows a dash and no unit.
        if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            count = datas.get(groupPosition).getNum1();
        }else{
            count = InquiryOrderReflex.getNumRecursion(mInquiryOrder.getInquiryOrderItems().get(groupPosition), datas.get(groupPosition), selectedQuotationIndex + 1);
        }
        if (count != null) {
            holder.countText.setText(count + "");
            holder.countUnit.setText(QuantityUnitMap.getDesc(datas.get(groupPosition).getInquiryOrderItem().getQuantityUnit()));
        } else {
            holder.countText.setText("——");
            holder.countUnit.setText("");
        }
        // The collapsed view never shows the arrival time, and this resets it after setPartInfo
        // may have shown it on this recycled view.
        holder.arrivalTime.setVisibility(View.GONE);
    }

    /**
     * Looks only at the first price slot: for TTG, suppliers check price1 and others
     * purchasePrice1, while other types always check price1. Null or numerically zero counts as
     * unquoted, so 0.00 counts as well.
     */
    private boolean hasNoQuote(int groupPosition){
        if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)){
            if((isSupplier&&(datas.get(groupPosition).getPrice1() == null || datas.get(groupPosition).getPrice1().doubleValue()==0.0))
                    ||(!isSupplier&&(datas.get(groupPosition).getPurchasePrice1() == null || datas.get(groupPosition).getPurchasePrice1().doubleValue()==0.0))){
                return true;
            }
            return false;
        }else{
            return datas.get(groupPosition).getPrice1() == null || datas.get(groupPosition).getPrice1().doubleValue()==0.0;
        }
    }

    /**
     * 设置item中的 材质、工艺、尺寸、数量
     */
    public void setPartText(TextView textView, String hint,String text) {
        // Empty text or an existing dash both become a dash; for example hint "尺寸：" with "" gives
        // "尺寸：——".
        if (!TextUtil.isEmpty(text) && !text.equals("——")) {
            textView.setText(hint+text);
        } else {
            textView.setText(hint+"——");
        }
        
    }

    @Override
    public View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are not recycled: a fresh view is inflated on every call and convertView is
        // ignored, so listeners added in setChildView never pile up on one input.
        PartHolder holder = new PartHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_expandable_listview_childview, null);
        holder.childName = (TextView) convertView.findViewById(R.id.priceName);
        holder.childInputLayout = convertView.findViewById(R.id.inputLayout);
        holder.childPriceText = (TextView) convertView.findViewById(R.id.priceText);
        holder.childPriceInput = (EditText) convertView.findViewById(R.id.priceInput);
        convertView.setTag(holder);

        // Child layout by position: 0 is the header, childCount-2 the tax-inclusive price,
        // childCount-1 the tax-exclusive price, and everything in between a detail entry. For
        // example, with childCount 6, rows 1–3 are details, 4 is inclusive and 5 is exclusive.
        if(childPosition==0){
            // The header passes no name and puts the "报价(元)" label in the price column on a tinted
            // background, as plain text.
            setChildView(holder, groupPosition, 0, null, 0, "报价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), false, 0);
        }else if (childPosition == childCount - 2) {
            // The cell is kept so notifySubTotalPriceView can update it in place without
            // rebuilding the list.
            this.textViewMap2.put(groupPosition,holder.childPriceText);
            // num is null when the inquiry item has no quantity in that slot, and that fact is
            // passed as the flag to QuotationUtils.getPrice.
            Float num = InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(groupPosition), getQuotaIndex() + 1);
            BigDecimal price = QuotationUtils.getPrice(datas.get(groupPosition), getQuotaIndex(),num==null);
            String priceText = ImeDecimalFormat.format(price);
            // Suppliers get one price colour resource and other roles another, matching the
            // collapsed summary.
            int color = R.color.ime_color_universal_008aff;
            if(!isSupplier){
                color = R.color.ime_color_universal_ff8400;
            }
            setChildView(holder, groupPosition, 0, "含税单价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), priceText, 0, false, mContext.getResources().getColor(color));
        } else if (childPosition == childCount - 1) {
            this.textViewMap1.put(groupPosition,holder.childPriceText);
            Float num = InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(groupPosition), getQuotaIndex() + 1);
            BigDecimal price = QuotationUtils.getPrice(datas.get(groupPosition), getQuotaIndex(),num==null);
            // The tax-exclusive value is derived from the same inclusive price using the
            // quotation's supplier tax rate.
            price = QuotationUtils.getPriceBeforeTax(price, quotationOrder.getSupplierTaxRate());
            String priceText = ImeDecimalFormat.format(price);
            setChildView(holder, groupPosition, 0, "不含税单价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), priceText, 0, false, 0);
        } else {
            String quantity1 = mInquiryOrder.getInquiryOrderItems().get(groupPosition).getNum1();
            // Detail names come from tempPriceName shifted by one, because child 0 is the header.
            String name = tempPriceName[childPosition - 1];
            String valueText;
            BigDecimal decimal;
            // The final flag to getSupplierTempPriceDetailValue is true only when the inquiry item
            // has no num1.
            if (quantity1 != null) {
                decimal = QuotationOrderReflex.getSupplierTempPriceDetailValue(datas.get(groupPosition), getQuotaIndex(), childPosition,false);
            } else {
                decimal = QuotationOrderReflex.getSupplierTempPriceDetailValue(datas.get(groupPosition), getQuotaIndex(), childPosition,true);
            }
            // A null or zero detail becomes null text, so setChildView leaves the input blank
            // rather than showing 0.00.
            if (decimal != null&&decimal.doubleValue()!=0) {
                valueText = ImeDecimalFormat.format(decimal);
            } else {
                valueText = null;
            }
            setChildView(holder, groupPosition, childPosition, name, valueText, editAble);
            if (editAble) {
                // 恢复列表刷新前正在编辑的输入框焦点
                if (focusGroup == groupPosition&&this.focusChild==childPosition) {
                    holder.childPriceInput.requestFocus();
                    holder.childPriceInput.setSelection(holder.childPriceInput.getText().toString().length());
                } else {
                    holder.childPriceInput.clearFocus();
                }
            }
        }
        return convertView;
    }

    public void setChildView(PartHolder holder, int groupPosition, int childPosition, String name, String priceText, boolean inputAble) {
        // Zero colour arguments select the default resources in the full overload.
        setChildView(holder, groupPosition, childPosition, name, 0, priceText, 0, inputAble, 0);
    }

    /**
     * A colour argument of 0 means "use the default resource" for that slot, so no caller can pass
     * a real colour whose int value is 0.
     */
    public void setChildView(PartHolder holder, int groupPosition, int childPosition, String name, int nbgColor, String priceText, int pbgColor, boolean inputAble, int texColor) {
        if (!TextUtil.isEmpty(name)) {
            holder.childName.setText(name);
        } else {
            holder.childName.setText("");
        }
        if (nbgColor != 0) {
            holder.childName.setBackgroundColor(nbgColor);
        } else {
            holder.childName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f9f9f9));
        }
        if (pbgColor != 0) {
            holder.childInputLayout.setBackgroundColor(pbgColor);
        } else {
            holder.childInputLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_ffffff));
        }
        // When priceText is empty the plain-text cell is not written, so it keeps the layout's
        // text and colour.
        if (!TextUtil.isEmpty(priceText)) {
            holder.childPriceText.setText(priceText);
            if (texColor != 0) {
                holder.childPriceText.setTextColor(texColor);
            } else {
                holder.childPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
            }
        }
        holder.childPriceInput.setFilters(filters);

        // "0.00" is treated as empty so the input starts blank. This setText runs before the
        // watcher is attached below, so the initial fill is never reported as an edit.
        if (!TextUtil.isEmpty(priceText)&&!priceText.equals("0.00")) {
            holder.childPriceInput.setText(priceText);
        } else {
            holder.childPriceInput.setText("");
        }
        if (inputAble) {
            holder.childPriceInput.setVisibility(View.VISIBLE);
            holder.childPriceText.setVisibility(View.GONE);
        } else {
            holder.childPriceInput.setVisibility(View.GONE);
            holder.childPriceText.setVisibility(View.VISIBLE);
        }
        // Only editable rows get the watcher and the focus trackers. The focus listener records
        // the position on both gaining and losing focus, and the click listener records it too.
        if (inputAble) {
            holder.childPriceInput.addTextChangedListener(new InputPriceTextWatcher(groupPosition, childPosition));
            holder.childPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    focusGroup = groupPosition;
                    focusChild=childPosition;
                }
            });
            holder.childPriceInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    focusGroup = groupPosition;
                    focusChild=childPosition;
                }
            });
        }
    }

    public void notifySubTotalPriceView(int groupPosition) {
        // Either view is null when that group's child rows have not been built yet, and is then
        // skipped.
        TextView priceView = textViewMap1.get(groupPosition);
        TextView priceView2 = textViewMap2.get(groupPosition);
        // Reads the item from the quotation order's own list rather than datas; suppliers see the
        // sale price and others the purchase price at the current quotation index.
        QuotationOrderItem orderItem = quotationOrder.getQuotationOrderItems().get(groupPosition);

        BigDecimal totalPrice;
        if (isSupplier) {
            totalPrice = QuotationOrderReflex.getPrice(orderItem, getQuotaIndex());
        }else{
            totalPrice = QuotationOrderReflex.getPurchasePrice(orderItem, getQuotaIndex());
        }
        if (priceView != null) {
            // The tax-exclusive cell gets the before-tax value and the tax-inclusive cell the raw
            // price, matching how createChildView first filled them.
            priceView.setText(ImeDecimalFormat.format(QuotationUtils.getPriceBeforeTax(totalPrice, quotationOrder.getSupplierTaxRate().doubleValue())));
        }
        if (priceView2 != null) {
            priceView2.setText(ImeDecimalFormat.format(totalPrice));
        }
    }

    /**
     * 只通知父列表可见且已展开的item的TotalPrice
     */
    public void notifyAllSubTotalPriceView(ExpandableListView expandableListView) {
        // Converts the first and last visible flat list positions into group indices, so a partly
        // visible group counts as visible.
        int start = ExpandableListView.getPackedPositionGroup(expandableListView.getExpandableListPosition(expandableListView.getFirstVisiblePosition()));
        int end = ExpandableListView.getPackedPositionGroup(expandableListView.getExpandableListPosition(expandableListView.getLastVisiblePosition()));
        // A footer row has no group (-1), so the range then runs to the last group.
        if (end < 0) {
            end = datas.size() - 1;
        }
        // Only groups that are both expanded and inside the visible range are refreshed. For
        // example, with visible groups 3–5 and groups 2 and 4 expanded, only group 4 is updated.
        for (int i = 0; i < datas.size(); i++) {
            if (!expandableListView.isGroupExpanded(i)) {
                continue;
            }
            if (start <= i && end >= i) {
                this.notifySubTotalPriceView(i);
            }
        }
    }

    /**
     * 清空该行的报价明细和单价
     */
    public void clearPrice(int position) {
        // Zeros detail entries 1 through tempPriceCount, passing 0 as the quotation index, then
        // sets price1 to zero. For non-TTG inquiries, and for suppliers on TTG, hasNoQuote then
        // reports the row as unquoted.
        QuotationOrderItem orderItem = datas.get(position);
        for (int i = 0; i < tempPriceCount; i++) {
            QuotationOrderReflex.setSupplierTempDetailValue(orderItem, 0, i + 1, 0f);
        }
        orderItem.setPrice1(new BigDecimal(0));
    }

    public String getArrivalTimeStr(InquiryOrderItem item) {
        List<BatchDeliverItem> deliverItems;
        try {
            // Batch data is a JSON array of BatchDeliverItem; a parse failure is logged and
            // treated the same as no data.
            deliverItems = JSON.parseObject(item.getBatchDeliverItem(), new TypeReference<List<BatchDeliverItem>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            deliverItems = null;
        }
        if (deliverItems != null) {
            String text = "";
            // Each batch becomes "date/quantity+unit" with the date as yyyy-MM-dd, and batches are
            // joined with "、". An empty list yields the prefix with nothing after it.
            for (int i = 0; i < deliverItems.size(); i++) {
                BatchDeliverItem deliverItem = deliverItems.get(i);
                String date = (String) DateFormat.format("yyyy-MM-dd", deliverItem.getDeliverTm());
                String num = deliverItem.getNum() + QuantityUnitMap.getDesc(item.getQuantityUnit());
                String batch = date + "/" + num;
                if (text.length() > 0) {
                    text = text + "、" + batch;
                } else {
                    text = text + batch;
                }
            }
            return "要求到货时间：" + text;
        }
        return "要求到货时间：暂无";
    }

    /**
     * One holder type serves both row kinds: group rows fill the part, price and banner fields,
     * while child rows fill only the child* fields.
     */
    public class PartHolder {
        public ViewGroup contentView;
        public ImageView partImg;
        public TextView partDetailsInfo;
        public TextView partMaterial;
        public TextView partTechnique;
        public TextView partSize;

        public TextView partCount;

        public View childInputLayout;
        public TextView childName;
        public TextView childPriceText;
        public EditText childPriceInput;

        public TextView partName;
        public ImageView expandIcon;

        public View singlePriceLayout;
        public View totalPriceLayout;
        public TextView priceIcon;
        public TextView singlePriceText;
        // 总金额
        public TextView totalPriceText;
        public View countLayout;
        public TextView countText;
        public TextView countUnit;

        public View simpleQuoteLayout;
        public View simpleQuoteLayout2;
        public TextView simplePartCount;
        public TextView simplePartUnit;
        public EditText priceInput;
        public EditText priceInput2;
        public View beforePrice;
        public TextView price;
        public View afterPrice;
        public TextView number;



        public View detailLayout;
        public View topLayout;
        public View topDivider;

        public View priceLayout;
        public TextView noPriceText;

        public TextView quoteSwitch;
        //原因
        public View noQuoteLayout;
        public View noQuoteLayout2;
        public TextView noQuoteText;
        public TextView noQuoteReason;
        public TextView noQuoteReason2;
        public TextView arrivalTime;
    }

    /**
     * One watcher per editable detail input, tied to its group and detail position for the
     * watcher's whole life.
     */
    class InputPriceTextWatcher implements TextWatcher {
        int groupPosition;
        int valuePos;

        /**
         * Numeric value of the text just before the edit, compared after the edit to skip changes
         * that leave the number unchanged.
         */
        float orginText;
        public InputPriceTextWatcher(int groupPosition, int valuePos) {
            this.groupPosition = groupPosition;
            this.valuePos = valuePos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Empty or unparsable text counts as 0, so partial input such as "." reads as zero.
            float price = 0;
            if (!TextUtil.isEmpty(""+s)) {
                try {
                    price = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            orginText=price;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            float price = 0;
            if (!TextUtil.isEmpty(s.toString())) {
                try {
                    price = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            // Edits that keep the same float value are ignored; for example "5" to "5.0" gives
            // 5.0f both times, so nothing is written and no callback fires.
            if (price==orginText) return;
            QuotationOrderItem orderItem = datas.get(groupPosition);
            InquiryOrderItem inquiryItem = mInquiryOrder.getInquiryOrderItems().get(groupPosition);
            // The inquiry's quote count is passed along so the recursive setter knows how many
            // quotation slots to write.
            int notify = QuotationUtils.getQuoteCount(mInquiryOrder);
            // A cleared input is stored as "0" rather than left unset.
            if (!TextUtil.isEmpty(s.toString())) {
                QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(orderItem, inquiryItem, getQuotaIndex(), valuePos, s.toString(), notify);
            } else {
                QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(orderItem, inquiryItem, getQuotaIndex(), valuePos, "0", notify);
            }
            // callBack is non-null here because watchers are attached only when editAble is true,
            // and editAble is true only when a callback was given.
            callBack.onPriceChanged(getQuotaIndex(), groupPosition);
        }
    }
    @Override
    public boolean isQuotationTemplate(){
        // True only when the inquiry order's template flag equals exactly 1.
        return mInquiryOrder.getIsQuotationTemplate() == 1;
    };

}
