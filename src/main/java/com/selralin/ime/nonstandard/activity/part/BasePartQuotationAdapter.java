/*
 * Base list adapter for a quotation order's lines, one row per QuotationOrderItem, with at most
 * one row expanded at a time. A collapsed row shows a price summary: unit price, total and count.
 * An expanded row instead shows material, technique, size and quantity, plus links to part
 * details. selectedQuotationIndex chooses which quoted tier is priced and is seeded from the
 * order's deal index. The viewer's role (supplier or not) picks the colors and, for TTG inquiries,
 * whether the quoted or the purchase price is used. Subclasses supply addQuotationLayout and may
 * override resetPriceData, bindView or createHolder.
 */
package com.selralin.ime.nonstandard.activity.part;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity2;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePartQuotationAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * A row position indexes both this list and mInquiryOrder's item list in bindView, so the two
     * lists must line up one to one.
     */
    public List<QuotationOrderItem> datas = new ArrayList<>();
    QuotationOrder quotationOrder;
    InquiryOrder mInquiryOrder;
    /**
     * Zero-based price tier; the setter clamps it to 0..2.
     */
    public int selectedQuotationIndex = 0;
    /**
     * -1 means no row is expanded.
     */
    protected int expandPosition = -1;
    /**
     * One label per temporary price detail of the inquiry, filled in the constructor.
     */
    public String tempPriceName[];
    /**
     * True when the quotation belongs to the cached user's manufacturer; it decides colors and,
     * for TTG inquiries, which price field is read.
     */
    boolean isSupplier;

    public BasePartQuotationAdapter(Context context, List<QuotationOrderItem> datas, QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
        this.mContext = context;
        this.datas = datas;
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = inquiryOrder;
        // The deal index is one-based; null or 0 keeps tier 0, and for example a deal index of 3
        // selects tier 2.
        if (quotationOrder.getDealIndex() != null && quotationOrder.getDealIndex() > 0) {
            selectedQuotationIndex = quotationOrder.getDealIndex() - 1;
        }
        // equals is called on the quotation member's manufacturer id, so that id must be non-null.
        isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId());
        tempPriceName = new String[inquiryOrder.getTempPriceDetailCount()];
        for(int i = 0; i<tempPriceName.length; i++){
            // The helper takes a one-based index, so slot 0 gets the name for detail 1.
            tempPriceName[i] = InquiryOrderReflex.getPriceFildName(inquiryOrder,i+1);
        }
    }

    public void setSelectedQuotationIndex(int index) {
        // Clamps out-of-range input, so -1 becomes 0 and 5 becomes 2; notifyDataSetChanged then
        // redraws every row with the new tier.
        if (index < 0) {
            selectedQuotationIndex = 0;
        } else if (index > 2) {
            selectedQuotationIndex = 2;
        } else {
            selectedQuotationIndex = index;
        }
        notifyDataSetChanged();
    }

    public int getExpandPosition() {
        return expandPosition;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PartHolder holder = null;
        PartHolder tempHolder = null;
        // Views are looked up once per inflated row and cached in the holder tag.
        // addQuotationLayout runs only here, with the position that first created the view. A
        // recycled row keeps that content, and only the expanded row is refreshed through
        // resetPriceData.
        if (convertView == null) {
            Log.i("getView", "newview" + position);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_part_quotation_adapter, null);
            holder = createHolder();
            holder.topLayout = convertView.findViewById(R.id.titleLayout);
            holder.priceLayout = convertView.findViewById(R.id.priceLayout);
            holder.detailLayout = convertView.findViewById(R.id.detailLayout);
            holder.contentView = convertView.findViewById(R.id.contentView);
            holder.bottomDivider = convertView.findViewById(R.id.bottomDivider);
            holder.partName = convertView.findViewById(R.id.partTitle);
            holder.partImg = convertView.findViewById(R.id.part_qutoation_icon);
            holder.partMaterial = convertView.findViewById(R.id.partMaterial);
            holder.partTechnique = convertView.findViewById(R.id.partTechnique);
            holder.partSize = convertView.findViewById(R.id.partSize);
            holder.partCount = convertView.findViewById(R.id.partCount);
            holder.partDetailsInfo = convertView.findViewById(R.id.partDetailsInfo);
            holder.noPriceText = convertView.findViewById(R.id.noPriceText);
            holder.singlePriceLayout = convertView.findViewById(R.id.singlePriceLayout);
            holder.totalPriceLayout = convertView.findViewById(R.id.totalPriceLayout);
            holder.countLayout = convertView.findViewById(R.id.countLayout);
            holder.priceIcon = convertView.findViewById(R.id.priceIcon);
            holder.singlePriceText = convertView.findViewById(R.id.singlePriceText);
            holder.totalPriceText = convertView.findViewById(R.id.totalPriceText);
            holder.countText = convertView.findViewById(R.id.countTextView);
            holder.countUnit = convertView.findViewById(R.id.countUnit);
            holder.expandIcon = convertView.findViewById(R.id.expandIcon);

            addQuotationLayout(position, holder.contentView);
            convertView.setTag(holder);
        } else {
            Log.i("getView", "oldview" + position);
            holder = (PartHolder) convertView.getTag();
        }

        // Only the expanded row refreshes the subclass content and the part details; collapsed
        // rows just toggle visibility.
        if (expandPosition == position) {
            holder.expandIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_retract));
            resetPriceData(position, holder.contentView);
            setPartInfo(holder, position);
            expandItem(holder);
        } else {
            holder.expandIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_drop_down));
            collapseItem(holder);
        }
        // The last row hides its divider; the else branch restores it because recycled views may
        // have had it hidden.
        if (position == datas.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        tempHolder = holder;
        final PartHolder finalHolder = tempHolder;
        // The listener is set again on every bind so a recycled view captures its current position
        // instead of the one it was inflated for.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(position, finalHolder);
            }
        });

        // Runs for expanded and collapsed rows alike, so the title, price and count are always
        // current for the position.
        bindView(holder, position);
        return convertView;
    }

    public abstract void addQuotationLayout(int position, ViewGroup contentView);

    public void setPartInfo(PartHolder holder, int position) {
        // Also checked here so that calling it for a collapsed row is harmless.
        if (expandPosition != position) {
            return;
        }

        QuotationOrderItem quotationOrderItem = datas.get(position);
        InquiryOrderItem item = quotationOrderItem.getInquiryOrderItem();
        // Without an inquiry item there is nothing to describe, so the detail texts keep whatever
        // the recycled view last showed.
        if (item == null) {
            return;
        }

        setPartText(holder.partMaterial, "材质：", item.getMaterialName2());
        setPartText(holder.partTechnique, mContext.getResources().getString(R.string.ime_part_technics), TextUtil.splitTechnicsText(item));
        setPartText(holder.partSize, "尺寸：", InquiryHelper.formatPartSize(item));
        String nums = TextUtil.formatNums(item.getNum1(), item.getNum2(), item.getNum3());
        // Appends the unit after a space, for example "100 " plus the unit's description.
        nums = nums + " " + QuantityUnitMap.getDesc(item.getQuantityUnit());
        setPartText(holder.partCount, "数量：", nums);
        holder.partImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same call as the details link below, except for the extra trailing argument 1.
                PartDetailsActivity2.start(mContext, item, 0, mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseId(), mInquiryOrder.getInquiryType(), mInquiryOrder.getManufacturerId(), 1);
            }
        });
        holder.partDetailsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartDetailsActivity2.start(mContext, item, 0, mInquiryOrder.getMember().getEnterpriseInfo().getEnterpriseId(), mInquiryOrder.getInquiryType(), mInquiryOrder.getManufacturerId());
            }
        });

        // Uses the same two colors, chosen by role, as the price texts in bindView.
        if (isSupplier) {
            holder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        } else {
            holder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));

        }
    }

    public void setPartText(TextView textView, String title, String text) {
        // An empty value and the dash placeholder itself both render as title plus "——", so the
        // placeholder is never doubled.
        if (TextUtil.isEmpty(text) || text.equals("——")) {
            textView.setText(title + "——");
        } else {
            textView.setText(title + text);
        }
    }

    /**
     * Empty hook; getView calls it only for the expanded row, before setPartInfo and expandItem.
     */
    public void resetPriceData(int position, ViewGroup contentView) {

    }


    public void bindView(PartHolder holder, final int position) {
        holder.partName.setText(datas.get(position).getInquiryOrderItem().getPartName());

        if (isSupplier) {
            holder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            holder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            holder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        } else {
            holder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            holder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            holder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
        }

        // The no-quote label depends on the inquiry type: TTG inquiries get one wording, all
        // others another. The price views are hidden in either case.
        if (hasNoQuote(position)) {
            if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)){
                holder.noPriceText.setText("待报价");
            }else{
                holder.noPriceText.setText("未报价");
            }

            holder.noPriceText.setVisibility(View.VISIBLE);
            holder.singlePriceLayout.setVisibility(View.GONE);
            holder.totalPriceLayout.setVisibility(View.GONE);
        } else {
            holder.noPriceText.setVisibility(View.GONE);
            holder.singlePriceLayout.setVisibility(View.VISIBLE);
            holder.totalPriceLayout.setVisibility(View.VISIBLE);
            //单价

            BigDecimal bigDecimal;
            // For TTG inquiries a supplier sees the quoted price and anyone else the purchase
            // price; other inquiry types always show the quoted price, read at the selected tier.
            if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)){
                if(isSupplier)
                    bigDecimal =QuotationOrderReflex.getPrice(datas.get(position), selectedQuotationIndex);
                else
                    bigDecimal =QuotationOrderReflex.getPurchasePrice(datas.get(position), selectedQuotationIndex);

            }else
                bigDecimal =QuotationOrderReflex.getPrice(datas.get(position), selectedQuotationIndex);
            holder.singlePriceText.setText(ImeDecimalFormat.format(bigDecimal));
            //总价
            String num = InquiryOrderReflex.getNumRecursion(mInquiryOrder.getInquiryOrderItems().get(position), datas.get(position), selectedQuotationIndex + 1);
            holder.totalPriceText.setText(ImeDecimalFormat.format(bigDecimal.multiply(new BigDecimal(num))));
        }

        String num = null;
        // TTG rows always show num1 as the count; other types show the quantity of the selected
        // tier.
        if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)){
            num = datas.get(position).getNum1();
        }else{
            num = InquiryOrderReflex.getNumRecursion(mInquiryOrder.getInquiryOrderItems().get(position), datas.get(position), selectedQuotationIndex + 1);
        }

        // A missing quantity shows the dash and clears the unit, so a recycled view does not keep
        // a stale unit.
        if (num != null) {
            holder.countText.setText("" + num);
            holder.countUnit.setText(QuantityUnitMap.getDesc(datas.get(position).getInquiryOrderItem().getQuantityUnit()));
        }else{
            holder.countText.setText("——");
            holder.countUnit.setText("");
        }
    }

    /**
     * Only the first-tier field (price1 or purchasePrice1, by the same role rule as bindView) is
     * checked, whatever tier is selected. Null and zero both count as not quoted.
     */
    private boolean hasNoQuote(int position) {

        boolean nonprice = false;
        if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)){
            if(isSupplier){
                if (datas.get(position).getPrice1() == null || datas.get(position).getPrice1().doubleValue() == 0) {
                    nonprice = true;
                }
            }else {
              if (datas.get(position).getPurchasePrice1() == null||datas.get(position).getPurchasePrice1().doubleValue() == 0) {
                  nonprice = true;
              }
            }
        }else{
            if (datas.get(position).getPrice1() == null || datas.get(position).getPrice1().doubleValue() == 0) {
                nonprice = true;
            }
        }

        return nonprice;
    }

    public void onItemClicked(int position, PartHolder holder) {
        // Tapping the expanded row collapses it; tapping another row moves the expansion there, so
        // at most one row is open. The full redraw applies the change.
        if (position == this.expandPosition) {
            this.expandPosition = -1;
        } else {
            this.expandPosition = position;
        }
        notifyDataSetChanged();
    }

    public void expandItem(PartHolder holder) {
        // Expanded rows swap the price summary for the detail block; collapseItem does the
        // reverse.
        holder.priceLayout.setVisibility(View.GONE);
        holder.detailLayout.setVisibility(View.VISIBLE);
    }

    public void collapseItem(PartHolder holder) {
        holder.priceLayout.setVisibility(View.VISIBLE);
        holder.detailLayout.setVisibility(View.GONE);
    }

    /**
     * Overridable so subclasses can return a PartHolder subclass with extra view fields, which
     * getView stores as the tag.
     */
    public PartHolder createHolder() {
        return new PartHolder();
    }

    /**
     * Per-row view cache kept as the convertView tag. afterPrice, beforePrice, number and price
     * are not assigned in getView, so code that reads them must set them itself.
     */
    public class PartHolder {

        public View afterPrice;
        public View beforePrice;
        public TextView number;
        public TextView price;
        public ViewGroup contentView;
        public View topLayout;
        public View priceLayout;
        public View detailLayout;
        public View totalPriceLayout;
        public View singlePriceLayout;
        public TextView totalPriceText;
        public TextView singlePriceText;
        public TextView noPriceText;
        public TextView countText;
        public TextView countUnit;
        public ImageView expandIcon;
        public View countLayout;
        public TextView priceIcon;
        public View bottomDivider;
        public TextView partCount;
        public TextView partSize;
        public TextView partTechnique;
        public TextView partMaterial;
        public ImageView partImg;
        public TextView partName;
        public TextView partDetailsInfo;
    }
}
