/*
 * Renders a quotation as an expandable list in which each group is one part and each child row is
 * one price line for the current quote. Group rows show either a collapsed price summary
 * (bindView) or an expanded part description (setPartInfo). Child rows show a header, then
 * editable temporary price items, then tax-inclusive and pre-tax unit prices. Typing into an item
 * goes through InputPriceTextWatcher, which writes the value into the quotation item and informs
 * the callback; notifySubTotalPriceView then rewrites the unit-price rows through TextView maps
 * filled in createChildView. The quote switch reports skip changes through onSkipChangedListener,
 * and focusGroup/focusChild carry the focused input across row rebuilds.
 */
package com.selralin.ime.nonstandard.adapter.sup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.PartQuoteDetailEditTextCallBack;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.adapter.BaseExpandableListViewAdapter;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartQuoteDetailAdapter2 extends BaseExpandableListViewAdapter {
    /**
     * Group and child position of the input that last received focus or a click; -1 matches no
     * row, so until an input is touched no child row requests focus.
     */
    int focusGroup = -1;
    int focusChild = -1;

    /**
     * Pre-tax unit-price TextView of each group, keyed by group position and replaced each time
     * that group's last child row is built; notifySubTotalPriceView writes into it without
     * rebuilding the list.
     */
    Map<Integer,TextView> beforeTaxTextViews =new HashMap<>();
    /**
     * Tax-inclusive counterpart of the map above, filled from the second-to-last child row of each
     * group.
     */
    Map<Integer,TextView> afterTaxTextViews = new HashMap<>();

    public PartQuoteDetailAdapter2(Activity context, List datas, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, PartQuoteDetailEditTextCallBack callBack) {
        super(context, datas, quotationOrder, inquiryOrder,callBack);
    }


    /**
     * Receives quote-switch clicks; while it is null, clicks on the switch are ignored.
     */
    public onSkipChangedListener skipChangedListener;

    @Override
    public View createGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder is created only for a freshly inflated view and stored as its tag, so a
        // recycled convertView reuses its looked-up children instead of calling findViewById
        // again.
        final PartHolder mGroupViewHolder;
        View mGroupView = convertView;
        if (mGroupView == null) {
            mGroupViewHolder = new PartHolder();
            mGroupView = LayoutInflater.from(mContext).inflate(R.layout.ime_expandable_listview_groupview, null);
            mGroupViewHolder.priceLayout = mGroupView.findViewById(R.id.priceLayout);
            mGroupViewHolder.detailLayout = mGroupView.findViewById(R.id.detailLayout);
            mGroupViewHolder.partImg = mGroupView.findViewById(R.id.partImg);
            mGroupViewHolder.partMaterial = mGroupView.findViewById(R.id.partMaterial);
            mGroupViewHolder.partTechnique = mGroupView.findViewById(R.id.partTechnique);
            mGroupViewHolder.partSize = mGroupView.findViewById(R.id.partSize);
            mGroupViewHolder.partCount = mGroupView.findViewById(R.id.partCount);
            mGroupViewHolder.partDetailsInfo = mGroupView.findViewById(R.id.partDetailsInfo);
            mGroupViewHolder.topLayout = mGroupView.findViewById(R.id.titleLayout);//顶部布局
            mGroupViewHolder.bottomDivider = mGroupView.findViewById(R.id.divider);
            mGroupViewHolder.partName = mGroupView.findViewById(R.id.partTitle);
            mGroupViewHolder.noPriceText =  mGroupView.findViewById(R.id.noPriceText);
            mGroupViewHolder.singlePriceLayout =  mGroupView.findViewById(R.id.singlePriceLayout);
            mGroupViewHolder.totalPriceLayout =  mGroupView.findViewById(R.id.totalPriceLayout);
            mGroupViewHolder.countLayout =  mGroupView.findViewById(R.id.countLayout);
            mGroupViewHolder.priceIcon =  mGroupView.findViewById(R.id.priceIcon);
            mGroupViewHolder.singlePriceText =  mGroupView.findViewById(R.id.singlePriceText);
            mGroupViewHolder.totalPriceText =  mGroupView.findViewById(R.id.totalPriceText);
            mGroupViewHolder.countText =  mGroupView.findViewById(R.id.countTextView);
            mGroupViewHolder.countUnit = mGroupView.findViewById(R.id.countUnit);
            mGroupViewHolder.expandIcon =  mGroupView.findViewById(R.id.expandIcon);
            mGroupViewHolder.noQuoteLayout = mGroupView.findViewById(R.id.noQuoteLayout);
            mGroupViewHolder.noQuoteLayout2 = mGroupView.findViewById(R.id.noQuoteLayout2);
            mGroupViewHolder.noQuoteText = mGroupView.findViewById(R.id.noQuoteText);
            mGroupViewHolder.noQuoteReason = mGroupView.findViewById(R.id.noQuoteReason);
            mGroupViewHolder.noQuoteReason2 = mGroupView.findViewById(R.id.noQuoteReason2);
            mGroupViewHolder.arrivalTime = mGroupView.findViewById(R.id.arrivalTime);
            mGroupViewHolder.quoteSwitch = mGroupView.findViewById(R.id.quoteSwitch);
            mGroupView.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (PartHolder) mGroupView.getTag();
        }

        // Expanded groups show the part description and hide the price summary; collapsed groups
        // show the summary and hide both the description and the second skip-reason block, which
        // only setPartInfo can turn on.
        if (isExpanded) {
            setPartInfo(mGroupViewHolder, groupPosition);

            mGroupViewHolder.priceLayout.setVisibility(View.GONE);
            mGroupViewHolder.detailLayout.setVisibility(View.VISIBLE);

        } else {
            bindView(mGroupViewHolder, groupPosition);


            mGroupViewHolder.noQuoteLayout2.setVisibility(View.GONE);
            mGroupViewHolder.detailLayout.setVisibility(View.GONE);


        }
        // 按钮文本为“暂不报价”时切换为暂不报价，否则恢复报价
        mGroupViewHolder.quoteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind so it captures the current groupPosition.
                // The label it compares against is written by setPartInfo: 暂不报价 when the part is
                // not skipped, so that click asks to skip (true), while the 启动报价 label asks to
                // resume (false).
                TextView textView =  (TextView)v;
                if(textView.getText().equals("暂不报价")){
                    if(skipChangedListener!=null){
                        skipChangedListener.onSkipChanged( groupPosition, true);
                    }
                }else{
                    if(skipChangedListener!=null){
                        skipChangedListener.onSkipChanged( groupPosition, false);
                    }
                }
            }
        });



        return mGroupView;
    }
    public void setSkipChangedListener(onSkipChangedListener skipChangedListener) {
        this.skipChangedListener = skipChangedListener;
    }

    /**
     * Callback for the quote switch; position is the group position and isSkip is true when the
     * switch asked to stop quoting.
     */
    public interface onSkipChangedListener{
        public void onSkipChanged(int position,boolean isSkip);
    }

    /**
     * One holder type serves both row kinds: group rows fill the part, price and skip fields, and
     * child rows fill only the child* fields.
     */
    public class PartHolder {
        public ViewGroup contentView;
        public View topLayout;
        public View bottomDivider;
        public View afterPrice;
        public View beforePrice;
        public View priceLayout;
        public View detailLayout;
        public TextView price;
        public TextView number;
        public TextView partName;
        public TextView noPriceText;
        public View singlePriceLayout;
        public View totalPriceLayout;
        public View countLayout;
        public ImageView partImg;
        public TextView priceIcon;
        public TextView singlePriceText;
        public TextView totalPriceText;
        public TextView countText;
        public TextView countUnit;
        public TextView partMaterial;//材质
        public TextView partTechnique;//工艺
        public TextView partSize;//尺寸
        public TextView partCount;//数量
        public TextView partDetailsInfo;//配件信息
        public ImageView expandIcon;

        public TextView quoteSwitch;

        public View noQuoteLayout;
        public View noQuoteLayout2;
        public TextView noQuoteText;
        public TextView noQuoteReason;
        public TextView noQuoteReason2;

        public TextView childName;
        public View childInputLayout;
        public TextView childPriceText;
        public EditText childPriceInput;

        public TextView arrivalTime;



    }

    @Override
    public View createChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Every call inflates a new view and holder and ignores convertView, so the TextWatcher
        // and listeners added in setChildView belong to this view alone and never accumulate on a
        // reused input.
        final PartHolder mChildViewHolder;
        View mChildView = null;
        mChildViewHolder = new PartHolder();

        mChildView = LayoutInflater.from(mContext).inflate(R.layout.ime_expandable_listview_childview, null);
        mChildViewHolder.childName =  mChildView.findViewById(R.id.priceName);
        mChildViewHolder.childInputLayout = mChildView.findViewById(R.id.inputLayout);
        mChildViewHolder.childPriceText = mChildView.findViewById(R.id.priceText);
        mChildViewHolder.childPriceInput = mChildView.findViewById(R.id.priceInput);
        mChildView.setTag(mChildViewHolder);

        // Row layout depends on childCount: row 0 is the header, the last two rows are the unit
        // prices, and the rows between are editable items named by tempPriceName[childPosition -
        // 1]. With childCount 5, rows 1 and 2 are editable, row 3 is tax-inclusive and row 4 is
        // pre-tax.
        if (childPosition == 0) {
            setChildView(mChildViewHolder, groupPosition, 0, null, 0, "报价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), false, 0);
        } else if (childPosition == childCount - 2) {
            //含税单价
            afterTaxTextViews.put(groupPosition,mChildViewHolder.childPriceText);

            // The quantity lookup takes the quote index plus one, so quote index 0 is passed as 1;
            // whether that quantity is null picks the boolean flag handed to
            // QuotationUtils.getPrice.
            Float num = InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(groupPosition),getQuotaIndex() + 1);

            BigDecimal price=QuotationUtils.getPrice(datas.get(groupPosition), getQuotaIndex(),num==null?true:false);

            // Read-only row: the formatted price goes to childPriceText with its own text colour,
            // and the input stays hidden.
            setChildView(mChildViewHolder, groupPosition, 0, "含税单价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), ImeDecimalFormat.format(price), 0, false, mContext.getResources().getColor(R.color.ime_color_universal_6c70ff));

        } else if (childPosition == childCount - 1) {
            //不含税单价
            beforeTaxTextViews.put(groupPosition,mChildViewHolder.childPriceText);

            // Same quantity check as the tax-inclusive row, so both rows start from the same
            // price; the pre-tax figure is then derived from it with the supplier tax rate.
            Float num = InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(groupPosition), getQuotaIndex()+1);

            BigDecimal price=QuotationUtils.getPriceBeforeTax(QuotationUtils.getPrice(datas.get(groupPosition), getQuotaIndex(),num==null?true:false),quotationOrder.getSupplierTaxRate());

            setChildView(mChildViewHolder, groupPosition, 0, "不含税单价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff),
                    ImeDecimalFormat.format(price), 0, false, 0);
        } else {

            // Unlike the unit-price rows, the flag for item values is chosen from num1 of the
            // inquiry item whatever quote index is selected: a non-null num1 passes false, a null
            // one passes true.
            String num1 = mInquiryOrder.getInquiryOrderItems().get(groupPosition).getNum1();
            BigDecimal value = null;
            String tempName = tempPriceName[childPosition - 1];


            if (num1 != null) {
                value = QuotationOrderReflex.getSupplierTempPriceDetailValue(datas.get(groupPosition), getQuotaIndex(), childPosition,false);
            } else {
                value = QuotationOrderReflex.getSupplierTempPriceDetailValue(datas.get(groupPosition), getQuotaIndex(), childPosition,true);
            }

            String buju = null;
            // Null and zero both become null, so the input shows an empty field rather than 0; a
            // stored 0 therefore reaches setChildView as an empty price.
            if (value != null && value.doubleValue() != 0) {
                buju = ImeDecimalFormat.format(value);
            } else {
                buju = null;
            }


            setChildView(mChildViewHolder, groupPosition, childPosition, tempName, buju, true);

            // Because rows are rebuilt on each refresh, the input that last had focus is refocused
            // here with the cursor at the end of its text; all other inputs drop focus so only one
            // row keeps it.
            if (focusGroup == groupPosition && focusChild == childPosition) {
                mChildViewHolder.childPriceInput.requestFocus();
                mChildViewHolder.childPriceInput.setSelection(mChildViewHolder.childPriceInput.getText()
                        .toString().length());
            } else {
                mChildViewHolder.childPriceInput.clearFocus();
            }
        }

        return mChildView;
    }

    public void setPartInfo(PartHolder mGroupViewHolder, final int groupPosition) {
        // Reads the part from the quotation item of this group; when it is null the method returns
        // before any view is touched, leaving the holder's views as they were.
        final InquiryOrderItem item = datas.get(groupPosition).getInquiryOrderItem();

        if (item == null) {
            return;
        }
        setPartText(mGroupViewHolder.partMaterial, "材质：", item.getMaterialName2());
        setPartText(mGroupViewHolder.partTechnique, mContext.getResources().getString(R.string.ime_part_technics), TextUtil.splitTechnicsText(item));
        setPartText(mGroupViewHolder.partSize, "尺寸：", InquiryHelper.formatPartSize(item));
        // Quantities are formatted from the three num fields of the part and followed by the unit
        // description.
        String s = TextUtil.formatNums(item.getNum1(), item.getNum2(), item.getNum3());
        setPartText(mGroupViewHolder.partCount, "数量：", s + " " + QuantityUnitMap.getDesc(item.getQuantityUnit()));
        // Both the image and the details text open PartDetailsActivity2 for this part with the
        // same inquiry data; the image call passes one extra trailing argument.
        mGroupViewHolder.partImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartDetailsActivity2.start(mContext, item, 0,
                        mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseId(),
                        mInquiryOrder.getInquiryType(),
                        mInquiryOrder.getManufacturerId(),1);

            }
        });

        mGroupViewHolder.partDetailsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartDetailsActivity2.start(mContext, item, 0,
                        mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseId(),
                        mInquiryOrder.getInquiryType(),
                        mInquiryOrder.getManufacturerId());

            }
        });
        // The switch appears only for ATG inquiries with a callback set; its text encodes the
        // current skip state, which the click handler in createGroupView reads back.
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && callBack!=null) {
            mGroupViewHolder.quoteSwitch.setVisibility(View.VISIBLE);
            if(isSkip(groupPosition)){
                mGroupViewHolder.quoteSwitch.setText("启动报价");
            }else{
                mGroupViewHolder.quoteSwitch.setText("暂不报价");
            }

        } else {
            mGroupViewHolder.quoteSwitch.setVisibility(View.GONE);
        }
        mGroupViewHolder.noQuoteLayout.setVisibility(View.GONE);



        // Expanded ATG groups that are skipped show the skip remark here; every other case hides
        // this block.
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)) {
            if(isSkip(groupPosition)){
                mGroupViewHolder.noQuoteLayout2.setVisibility(View.VISIBLE);
                mGroupViewHolder.noQuoteReason2.setText("暂不报价原因：" + datas.get(groupPosition).getSkipRemark());
            }else{
                mGroupViewHolder.noQuoteLayout2.setVisibility(View.GONE);
            }
        } else {
            mGroupViewHolder.noQuoteLayout2.setVisibility(View.GONE);
        }


        // The colour of the details link depends on whether the viewer is the supplier.
        if (isSupplier) {
            mGroupViewHolder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        } else {
            mGroupViewHolder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
    }

    /**
     * Fills the collapsed summary for group i: part name, then either a price with total or an
     * unquoted/skipped state, then quantity with unit.
     */
    public void bindView(PartHolder mGroupViewHolder, int i) {
        //零件名称绑定
        mGroupViewHolder.partName.setText(datas.get(i).getInquiryOrderItem().getPartName());
        if (isSupplier) {
            mGroupViewHolder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            mGroupViewHolder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            mGroupViewHolder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        } else {
            mGroupViewHolder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            mGroupViewHolder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            mGroupViewHolder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
        }

        // A group counts as unquoted when hasNoQuote or isSkip holds. Only ATG skips get the
        // reason block; every other such case shows the pending label, 待报价 for TTG and 未报价
        // otherwise.
        if (hasNoQuote(i)||isSkip(i)) {

            if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && isSkip(i)){//暂不报价
                mGroupViewHolder.priceLayout.setVisibility(View.GONE);
                mGroupViewHolder.noQuoteLayout.setVisibility(View.VISIBLE);
                mGroupViewHolder.noQuoteText.setTextColor(ImeColorStyle.getColorByIdentity(mContext, isSupplier));
                mGroupViewHolder.noQuoteReason.setText("原因：" + datas.get(i).getSkipRemark());

            }else{//未报价
                mGroupViewHolder.priceLayout.setVisibility(View.VISIBLE);
                mGroupViewHolder.noQuoteLayout.setVisibility(View.GONE);
                if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)){
                    mGroupViewHolder.noPriceText.setText("待报价");
                }else{
                    mGroupViewHolder.noPriceText.setText("未报价");
                }
                mGroupViewHolder.noPriceText.setVisibility(View.VISIBLE);
                mGroupViewHolder.singlePriceLayout.setVisibility(View.GONE);
                mGroupViewHolder.totalPriceLayout.setVisibility(View.GONE);

            }
        } else {
            mGroupViewHolder.priceLayout.setVisibility(View.VISIBLE);
            mGroupViewHolder.noQuoteLayout.setVisibility(View.GONE);
            mGroupViewHolder.noPriceText.setVisibility(View.GONE);
            mGroupViewHolder.singlePriceLayout.setVisibility(View.VISIBLE);
            mGroupViewHolder.totalPriceLayout.setVisibility(View.VISIBLE);



            BigDecimal price;
            // TTG buyers see the purchase price; TTG suppliers and all other inquiry types see the
            // supplier price, both for selectedQuotationIndex.
            if ( mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                if(isSupplier){
                    price=QuotationOrderReflex.getPrice(datas.get(i), selectedQuotationIndex);
                }else{
                    price=QuotationOrderReflex.getPurchasePrice(this.datas.get(i), selectedQuotationIndex);
                }
            }else{
                price=QuotationOrderReflex.getPrice(datas.get(i), selectedQuotationIndex);
            }
            mGroupViewHolder.singlePriceText.setText(ImeDecimalFormat.format(price));
            // The total is unit price times the quantity for the selected quote (index plus one):
            // price 2.5 and quantity "4" give 10 before formatting, and either value null gives
            // ——. The quantity string must be numeric, since new BigDecimal throws
            // NumberFormatException otherwise.
            String numRecursion = InquiryOrderReflex.getNumRecursion(mInquiryOrder.getInquiryOrderItems().get(i), datas.get(i), selectedQuotationIndex + 1);
            mGroupViewHolder.totalPriceText.setText(price == null || numRecursion == null ? "——" : ImeDecimalFormat.format(price.multiply(new BigDecimal(numRecursion))));
        }


        String numStr=null;
        // TTG takes num1 straight from the quotation item; other types use the same quantity
        // lookup as the total above.
        if ( mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
             numStr=datas.get(i).getNum1();
        }else{
            numStr=InquiryOrderReflex.getNumRecursion(mInquiryOrder.getInquiryOrderItems().get(i), datas.get(i), selectedQuotationIndex + 1);
        }

        // Without a quantity the count shows —— and the unit is blanked, so a recycled row never
        // keeps an old unit.
        if (numStr != null) {
            mGroupViewHolder.countText.setText("" + numStr);
            mGroupViewHolder.countUnit.setText(QuantityUnitMap.getDesc(datas.get(i).getInquiryOrderItem().getQuantityUnit()));

        } else {
            mGroupViewHolder.countText.setText("——");
            mGroupViewHolder.countUnit.setText("");
        }


    }



    /**
     * Returns true when the first price slot is null or zero. TTG buyers are checked against
     * purchasePrice1 and everyone else against price1; selectedQuotationIndex plays no part, so
     * only slot 1 decides.
     */
    private boolean hasNoQuote(int i) {
        boolean flag = false;

        if ( mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            if (isSupplier) {
                if (datas.get(i).getPrice1() == null || datas.get(i).getPrice1().doubleValue() == 0) {
                    flag = true;
                } else {
                    flag = false;
                }

            }else{
                if (datas.get(i).getPurchasePrice1() == null || datas.get(i).getPurchasePrice1().doubleValue() == 0) {
                    flag = true;
                } else {
                    flag = false;
                }

            }
        }else{
            if (datas.get(i).getPrice1() == null || datas.get(i).getPrice1().doubleValue() == 0) {
                flag = true;
            } else {
                flag = false;
            }
        }


        return flag;
    }



    /**
     * Prefixes the label; an empty value or one that is already —— yields label plus ——, so the
     * dash never appears twice.
     */
    public void setPartText(TextView view, String sType, String sValue) {

        if (TextUtil.isEmpty(sValue)||sValue.equals("——")) {
            view.setText(sType + "——");
            return;
        }
        view.setText( sType + sValue);
    }

    /**
     * Short form for editable item rows: all colour arguments are 0, which the full form treats as
     * the default colours.
     */
    public void setChildView(PartHolder holder, int groupPos, int position, String name, String price, boolean isEditable) {
        setChildView(holder, groupPos, position, name, 0, price, 0, isEditable, 0);
    }

    /**
     * A colour argument of 0 means use the default resource, so a colour whose value is 0 cannot
     * be requested through these parameters.
     */
    public void setChildView(PartHolder holder, int groupPos, int position, String name, int nameBgColor, String price, int inputBgColor, boolean isEditable, int priceColor) {
        if (!TextUtil.isEmpty(name)) {
            holder.childName.setText(name);
        } else {
            holder.childName.setText("");
        }
        if (nameBgColor != 0) {
            holder.childName.setBackgroundColor(nameBgColor);
        } else {
            holder.childName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f9f9f9));
        }
        if (inputBgColor != 0) {
            holder.childInputLayout.setBackgroundColor(inputBgColor);
        } else {
            holder.childInputLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_ffffff));
        }
        // childPriceText is set only for a non-empty price; otherwise it keeps the text of the
        // newly inflated layout.
        if (!TextUtil.isEmpty(price)) {
            holder.childPriceText.setText(price);
            if (priceColor != 0) {
                holder.childPriceText.setTextColor(priceColor);
            } else {
                holder.childPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
            }
        }
        // The input filters are applied before the text is set, and 0.00 is blanked like an empty
        // value. Both the read-only text and the input receive the price; isEditable only decides
        // which of them is visible.
        holder.childPriceInput.setFilters(filters);
        if (TextUtil.isEmpty(price) || price.equals("0.00"))
            holder.childPriceInput.setText("");
        else holder.childPriceInput.setText(price);
        if (isEditable) {
            holder.childPriceInput.setVisibility(View.VISIBLE);
            holder.childPriceText.setVisibility(View.GONE);
        } else {
            holder.childPriceInput.setVisibility(View.GONE);
            holder.childPriceText.setVisibility(View.VISIBLE);
        }

        if (isEditable) {
            // Attached after setText, so binding the initial value does not fire the watcher; the
            // focus and click listeners record this row so createChildView can restore focus after
            // a rebuild.
            holder.childPriceInput.addTextChangedListener(new InputPriceTextWatcher(groupPos, position));
            holder.childPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    focusGroup = groupPos;
                    focusChild = position;
                }
            });
            holder.childPriceInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    focusGroup = groupPos;
                    focusChild = position;
                }
            });
        }

    }


    /**
     * Writes an item value back into the quotation item of its group, but only when the parsed
     * number actually changes.
     */
    class InputPriceTextWatcher implements TextWatcher {
        int groupPosition, valuePos;
        float originalText;

        public InputPriceTextWatcher(int groupPos, int position) {
            groupPosition = groupPos;
            valuePos = position;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Remembers the value before the edit; empty or unparseable text counts as 0.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            float value = 0;
            if (!TextUtil.isEmpty(s + "")) {
                try {
                    value = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            originalText = value;
        }

        @Override
        public void afterTextChanged(Editable s) {
            float value = 0;
            if (!TextUtil.isEmpty(s.toString())) {
                try {
                    value = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            // Edits that keep the number the same write nothing: going from 1 to "1." or from 1.5
            // to 1.50 parses equal, and clearing a field that held 0 compares 0 with 0.
            if (value == originalText) {
                return;
            }
            InquiryOrderItem inquiryOrderItem = mInquiryOrder.getInquiryOrderItems().get(groupPosition);
            int quoteCount = QuotationUtils.getQuoteCount(mInquiryOrder);
            // Empty text is stored as "0". The string, quote index, item position and the
            // inquiry's quote count go to setSupplierTempPriceDetailValueRecursion, and the
            // callback then learns which quote index and group changed so it can refresh totals.
            if (!TextUtil.isEmpty(s.toString())) {
                QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(datas.get(groupPosition), inquiryOrderItem, getQuotaIndex(), valuePos, s.toString(), quoteCount);
            } else {
                QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(datas.get(groupPosition), inquiryOrderItem, getQuotaIndex(), valuePos, "0", quoteCount);
            }

            if (callBack != null) {
                callBack.onPriceChanged(getQuotaIndex(), groupPosition);
            }
        }
    }

    /**
     * Rewrites the two unit-price rows of one group from the price now held in quotationOrder's
     * item list for the current quote. A group whose unit-price rows were never built has no map
     * entry and is skipped; here the pre-tax figure takes the tax rate as a double.
     */
    public void notifySubTotalPriceView(int groupPos) {
        TextView beforeText = beforeTaxTextViews.get(groupPos);
        TextView afterText = afterTaxTextViews.get(groupPos);
        BigDecimal price = QuotationOrderReflex.getPrice(quotationOrder.getQuotationOrderItems().get(groupPos),
                getQuotaIndex());
        if (beforeText != null) {
            beforeText.setText(ImeDecimalFormat.format(QuotationUtils.getPriceBeforeTax(price, quotationOrder.getSupplierTaxRate().doubleValue())));
        }
        if (afterText != null) {
            afterText.setText(ImeDecimalFormat.format(price));
        }
    }

    /**
     * Only groups that are expanded and whose index lies between the groups of the first and last
     * visible rows are refreshed. Other groups get fresh values when their child rows are next
     * created.
     */
    public void notifyAllSubTotalPriceView(ExpandableListView group){
        // Flat list positions become packed positions and then group indexes; a header row would
        // give -1, which leaves the lower bound open so the range starts at group 0.
        int firstIndex = ExpandableListView.getPackedPositionGroup(group.getExpandableListPosition(group.getFirstVisiblePosition()));
        int lastIndex = ExpandableListView.getPackedPositionGroup(group.getExpandableListPosition(group.getLastVisiblePosition()));
        // A footer row has no group (-1), so the range then runs to the last group.
        if (lastIndex < 0) {
            lastIndex = datas.size() - 1;
        }
        // Example: visible rows spanning groups 2 to 4, with groups 1 and 3 expanded, refresh only
        // group 3.
        for (int i = 0; i < datas.size(); i++) {

            if(group.isGroupExpanded(i)){
                if(firstIndex<=i&&lastIndex>=i){
                    notifySubTotalPriceView(i);
                }
            }

        }
    }

    //清空报价
    public void clearPrice(int groupPosition){
        // Sets every temporary item from position 1 to tempPriceCount to 0.0, with 0 as the second
        // argument, then sets price1 to 0, which makes hasNoQuote true for every case except TTG
        // buyers, so bindView shows the unquoted label. Nothing is redrawn here.
        QuotationOrderItem quotationOrderItem = datas.get(groupPosition);
        for (int i = 0; i < tempPriceCount; i++) {
            QuotationOrderReflex.setSupplierTempDetailValue(quotationOrderItem,0,i+1,0.0f);
        }
        quotationOrderItem.setPrice1(new BigDecimal(0));
    }

}
