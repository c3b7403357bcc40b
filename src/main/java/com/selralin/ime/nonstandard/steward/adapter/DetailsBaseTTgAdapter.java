/*
 * Adapter for an expandable list of quotation items in which each group is one QuotationOrderItem
 * from datas and its children form a price-entry form for either the supplier or the purchaser,
 * chosen by isSupplier. The constructor fixes editability (a non-null callback) and
 * designated-order mode once. The binding methods read those flags to choose labels and colours,
 * and to decide whether designated prices are multiplied by quantity. Child rows are typed by
 * position counted back from childCount, and createChildView inflates a fresh view each time and
 * attaches watchers that write edits back into the item through QuotationOrderReflex. Edits and
 * imports are reported through the PartAlterDetailEditTextCallBack, and importPrice refreshes the
 * whole list afterward.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.ime.selralin.utils.EditTextUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.detailsQuotation.adapter.DetailsBaseAdapter;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/**
 * Reads base fields such as datas, isSupplier, editAble, childCount, tempPriceCount,
 * tempPriceName, filters, color and datePicker, none of which are declared here.
 */
public class DetailsBaseTTgAdapter extends DetailsBaseAdapter{

    /**
     * Initial values only; the constructor replaces all three labels according to isDesignated and
     * isSupplier.
     */
    String purchasePriceStr = "我的报价";
    String noPriceStr = "未报价";
    String purchasePriceStr2 = "采购商报价";
    public boolean isDesignated;//ttg 指定类型 true 为指定单 false为非指定单
    final  int VIEW_TYPE = 3;
    /**
     * TYPE_1 to TYPE_5 are the values 0 to 4 returned by getChildType; they must stay contiguous
     * from 0 and within the 5 reported by getChildTypeCount.
     */
    final  int TYPE_1 = 0;
    final  int TYPE_2 = 1;
    final  int TYPE_3 = 2;
    final  int TYPE_4 = 3;
    final  int TYPE_5 = 4;
    /**
     * Null means read-only: the constructor derives editAble from it, and the import button, the
     * remark filling and the temporary-price watchers are attached only when it is non-null.
     */
    PartAlterDetailEditTextCallBack callBack;
    int grayColor;//灰色字体
    /**
     * bindTTGPriceLayout paints the viewer's own price in this colour and the other party's price
     * in grayColor.
     */
    int hightLightColor;//高亮显示的颜色


    public DetailsBaseTTgAdapter(Activity context, List datas, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, PartAlterDetailEditTextCallBack callBack, boolean isSupplier) {

        super(context,datas,quotationOrder,inquiryOrder,null,isSupplier);
        this.callBack = callBack;
        if(callBack!=null){
            this.editAble = true;
        }else{
            this.editAble = false;
        }
        /**
         * 设置当前页面默认下选中的日期
         */
        ExtensionsKt.getDefaultDate(datas);
        grayColor = context.getResources().getColor(R.color.ime_color_universal_999999);
        hightLightColor = ImeColorStyle.getColorByIdentity(context,isSupplier);
        // A null flag counts as non-designated; only the value 1 turns on designated mode, which
        // later multiplies shown prices by quantity and swaps labels.
        if (inquiryOrder.getIsDesignated() != null && inquiryOrder.getIsDesignated() == 1) {
            isDesignated = true;
        }else{
            isDesignated = false ;
        }
        purchasePriceStr = isDesignated ? "我的比价" : "我的报价" ;
        noPriceStr = isDesignated ? "未比价" : "未报价" ;
        // The granted-price label is used only when a supplier views a designated order; every
        // other case keeps the purchaser-quote label.
        purchasePriceStr2 = isDesignated&&isSupplier? "授盘价":"采购商报价";
    }

    @Override
    public void bindTTGPriceLayout(PartHolder holder,final int position) {
        holder.ttgPriceLayout.setVisibility(View.VISIBLE);
        // Read-only whenever the order is a quotation template, the adapter is not editable, or
        // the base has switched to the detail layout.
        if (isQuotationTemplate() || !editAble || (atgShowDetailsLayout)){ //只展示
            //展示采购商报价 行
            if (hasNoQuote(false,position)) {//采购商未报价
                holder.purSinglePriceLayout.setVisibility(View.GONE);
                holder.purNoPriceText.setVisibility(View.VISIBLE);
                holder.purNoPriceText.setText(isSupplier ? "采购商未报价" : noPriceStr);
            } else {
                holder.purSinglePriceLayout.setVisibility(View.VISIBLE);
                holder.purNoPriceText.setVisibility(View.GONE);
                BigDecimal price = datas.get(position).getPurchasePrice1();
                if (isDesignated) {
                    price = price.multiply(new BigDecimal(datas.get(position).getNum1()));
                }
                holder.purSinglePriceText.setText(ImeDecimalFormat.format(price));
                holder.purHint.setText(isSupplier ? purchasePriceStr2 : purchasePriceStr);
            }
            // 供应商报价 行
            if (hasNoQuote(true,position)) { //供应商未报价
                holder.supSinglePriceLayout.setVisibility(View.GONE);
                holder.supNoPriceText.setVisibility(View.VISIBLE);
                holder.supNoPriceText.setText(isSupplier ? "未报价" : "供应商未报价");
            } else { //供应商已经报价
                holder.supSinglePriceLayout.setVisibility(View.VISIBLE);
                holder.supNoPriceText.setVisibility(View.GONE);
                BigDecimal price = datas.get(position).getPrice1();
                if (isDesignated) {
                    price = price.multiply(new BigDecimal(datas.get(position).getNum1()));
                }
                holder.supSinglePriceText.setText(ImeDecimalFormat.format(price));
                holder.supHint.setText(isSupplier ? "我的报价" : "供应商报价");
            }
            // The viewer's own row is highlighted and the counterpart's row is greyed: a supplier
            // sees the supplier row in hightLightColor, a purchaser sees the purchaser row in it.
            if(isSupplier) {
                holder.purNoPriceText.setTextColor(grayColor);
                holder.purPriceIcon.setTextColor(grayColor);
                holder.purSinglePriceText.setTextColor(grayColor);
                holder.supNoPriceText.setTextColor(hightLightColor);
                holder.supPriceIcon.setTextColor(hightLightColor);
                holder.supSinglePriceText.setTextColor(hightLightColor);
            }else{
                holder.purNoPriceText.setTextColor(hightLightColor);
                holder.purPriceIcon.setTextColor(hightLightColor);
                holder.purSinglePriceText.setTextColor(hightLightColor);
                holder.supNoPriceText.setTextColor(grayColor);
                holder.supPriceIcon.setTextColor(grayColor);
                holder.supSinglePriceText.setTextColor(grayColor);
            }
        }else{
            //对方报价 行
            holder.ttgPriceInput.setVisibility(View.VISIBLE);
            holder.ttgSupPriceLayout.setVisibility(View.GONE);
            holder.purNoPriceText.setTextColor(grayColor);
            holder.purPriceIcon.setTextColor(grayColor);
            holder.purSinglePriceText.setTextColor(grayColor);
            // !isSupplier selects the other party: a supplier checks the purchaser's quote and a
            // purchaser checks the supplier's quote.
            if(hasNoQuote(!isSupplier,position)) { //对方未报价
                holder.purSinglePriceLayout.setVisibility(View.GONE);
                holder.purNoPriceText.setVisibility(View.VISIBLE);
                holder.purNoPriceText.setText(isSupplier ? "采购商未报价" : "供应商未报价");
            }else{ //对方已报价
                holder.purSinglePriceLayout.setVisibility(View.VISIBLE);
                holder.purNoPriceText.setVisibility(View.GONE);
                BigDecimal sincePrice = isSupplier ? datas.get(position).getPurchasePrice1() : datas.get(position).getPrice1();
                if(isDesignated){
                    //指定单则计算单价总价
                    sincePrice = sincePrice.multiply(new BigDecimal(datas.get(position).getNum1()));
                }
                holder.purSinglePriceText.setText(ImeDecimalFormat.format(sincePrice));
                holder.purHint.setText(isSupplier ? purchasePriceStr2 : "供应商报价");
            }
            // The input holds the viewer's own price from the base getPrice. The watcher is added
            // after the text is set, so this initial fill is not reported as an edit.
            BigDecimal sincePrice = getPrice(position);
            TextUtil.setInputPriceText(holder.ttgPriceInput,sincePrice);
            holder.ttgPriceInput.addTextChangedListener(new InputTotalPriceTextWatcher(position));
        }
    }



    @Override
    public int getChildTypeCount() {
        return 5;
    }

    @Override
    public int getChildCount() {
        return tempPriceCount+5;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        int type;
        if(childPosition == 0){//Title 报价
            type = TYPE_1;
        }else if(childPosition == childCount-3 || childPosition == childCount-4){
            type = TYPE_3;
        }else if(childPosition == childCount-1){
            type = TYPE_5;
        }else if(childPosition == childCount-2){
            type = TYPE_4;
        }else{
            type = TYPE_2;
        }
        return type;
    }

    @Override
    public View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder1 holder1 = null;
        ChildHolder2 holder2 = null;
        ChildHolder3 holder3 = null;
        ChildHolder4 holder4 = null;
        ChildHolder5 holder5 = null;

        View currentFocuView = mContext.getCurrentFocus();
        //获取获取焦点的view
        if(currentFocuView!=null){
            //清除该view的焦点
            currentFocuView.clearFocus();
        }

        int type = getChildType(groupPosition,childPosition);

        switch (type){
            case TYPE_1:
                int layout=isSupplier?R.layout.ime_details_counsel_partlist_item_title_sup:R.layout.ime_details_counsel_partlist_item_title;
                holder1 = new ChildHolder1();
                convertView= LayoutInflater.from(mContext).inflate(layout,null);
                holder1.title = (TextView) convertView.findViewById(R.id.title2);
                holder1.myprice = (TextView) convertView.findViewById(R.id.myPrice);
                // Only a purchaser on a designated order relabels its own column as a comparison
                // price.
                if(isDesignated && !isSupplier){
                    holder1.myprice.setText("我的比价(元)");
                }
                holder1.importPrice = convertView.findViewById(R.id.importQuotation);
                holder1.importIcon = convertView.findViewById(R.id.importIcon);
                break;
            case TYPE_2:
                holder2 = new ChildHolder2();
                int layout2=isSupplier?R.layout.ime_details_counsel_partlist_item_input_sup:R.layout.ime_details_counsel_partlist_item_input;
                convertView= LayoutInflater.from(mContext).inflate(layout2,null);

                holder2.priceName = (TextView) convertView.findViewById(R.id.priceName);
                holder2.inputText = (EditText) convertView.findViewById(R.id.input);
                holder2.textView = (TextView) convertView.findViewById(R.id.price1);
                break;
            case TYPE_3:
                holder3 = new ChildHolder3();
                int layout3=isSupplier?R.layout.ime_details_counsel_partlist_item_input_sup:R.layout.ime_details_counsel_partlist_item_input;
                convertView= LayoutInflater.from(mContext).inflate(layout3,null);
                holder3.priceName = (TextView) convertView.findViewById(R.id.priceName);
                holder3.inputText = (EditText) convertView.findViewById(R.id.input);
                holder3.textView = (TextView) convertView.findViewById(R.id.price1);
                break;
            case TYPE_4:
                holder4 = new ChildHolder4();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_details_counsel_partlist_item_input_date,null);
                holder4.inputText = (TextView) convertView.findViewById(R.id.tv_input_date);
                break;
            case TYPE_5:

                holder5  = new ChildHolder5();
                convertView = LayoutInflater.from(mContext).
                        inflate(R.layout.ime_details_counsel_partlist_item_input_remark,null);
                holder5.inputText = (EditText) convertView.findViewById(R.id.tv_remark);
        }

        switch (type) {
            case TYPE_1:
                setTitleLayout(holder1, groupPosition);
                break;
            case TYPE_2:
                setInputLayout(holder2, groupPosition, childPosition);
                break;
            case TYPE_3:
                // The tax-included and tax-excluded rows share ChildHolder3; their EditTexts are
                // stored keyed by group position in textViewMap2 and textViewMap1 respectively.
                if (childPosition == childCount - 4) { //含税单价(元)
                    textViewMap2.put(groupPosition, holder3.inputText);
                    addSinglePriceLayout(holder3, "含税单价(元)", groupPosition);
                } else if (childPosition == childCount - 3) { //不含税单价(元)
                    textViewMap1.put(groupPosition, holder3.inputText);
                    addSinglePriceLayout(holder3, "不含税单价(元)", groupPosition);
                }
                break;
            case TYPE_4:
                // The date picker is shared, so currentPosition records which group the chosen
                // date belongs to; it opens on today's date rather than on the stored one.
                holder4.inputText.setOnClickListener(v -> {
                    DetailsBaseTTgAdapter.this.currentPosition = groupPosition;
                    datePicker.setDate(Calendar.getInstance());
                    datePicker.show();
                });
                // Both roles display getPurchaseDeliverTime here.
                if (isSupplier) {
                    holder4.inputText.setText(datas.get(groupPosition).getPurchaseDeliverTime());
                } else {
                    holder4.inputText.setText(datas.get(groupPosition).getPurchaseDeliverTime());
                }
                break;
            case TYPE_5:
                // Without a callback the remark stays unfilled. Each role sees the other party's
                // remark: a supplier gets the purchase remark and a purchaser gets the supplier
                // remark.
                if(callBack!=null){
                    // The watcher is attached after setText, so the initial fill does not pass
                    // through RemarkTextWatcher.
                    if (isSupplier) {
                        holder5.inputText.setText(datas.get(groupPosition).getPurchaseRemark());
                    } else {
                        holder5.inputText.setText(datas.get(groupPosition).getSupplierRemark());
                    }
                    holder5.inputText.addTextChangedListener(new RemarkTextWatcher(groupPosition));
                }
                break;
        }
        return convertView;
    }


    /**
     * 设置标题页布局数据
     * @param holder1
     * @param groupPosition
     */
    private void setTitleLayout(ChildHolder1 holder1,int groupPosition){
        if(isSupplier){
            // Inside this branch isSupplier is already true, so the label depends only on
            // isDesignated.
            holder1.title.setText((isDesignated&&isSupplier)?"授盘价(元)":"采购商报价(元)");
        }else{
            holder1.title.setText("供应商报价(元)");
        }

        // Supplier and purchaser use different background colours, and addSinglePriceLayout
        // applies the same choice to its label cell.
        int bgColor = isSupplier ? mContext.getResources().getColor(R.color.ime_color_universal_f2fbff) : mContext.getResources().getColor(R.color.ime_color_universal_fffaf2);

        holder1.myprice.setBackgroundColor(bgColor);
        holder1.importPrice.setBackgroundColor(bgColor);
        // The import cell responds only when a callback exists; otherwise the icon is hidden and a
        // click does nothing.
        if(callBack!=null) {
            holder1.importIcon.setVisibility(View.VISIBLE);
            holder1.importPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    importPrice(groupPosition);
                }
            });
        }else{
            holder1.importIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPriceChangeComplete(int position) {
        if(callBack!=null){
            // Uses 0 as the first argument, as CounselPriceWatcher does; in display-only mode
            // nothing is reported.
            callBack.onPriceChanged(0,position);
        }
    }

    /**
     * 导入对方报价
     * @param position
     */
    public void importPrice(int position){
        QuotationOrderItem partList = datas.get(position);
        BigDecimal tempPrice = null;
        Integer tempPriceDetailCount = mInquiryOrder.getTempPriceDetailCount();
        if(isSupplier){
            if(tempPriceDetailCount!=null&&tempPriceDetailCount>0){
                for (int i = 1;i<tempPriceDetailCount+1;i++) {
                    tempPrice = QuotationOrderReflex.getPurchaseTempPriceDetailValue(partList,0,i);
                    if(tempPrice==null){
                        tempPrice = new BigDecimal(0);
                    }
                    // Supplier-side details are written as decimal strings, while the purchaser
                    // branch below passes a float.
                    QuotationOrderReflex.setSupplierTempPriceDetailValue(partList,0,i,tempPrice.toString());
                }
            }
            // The total is copied directly, without the null-to-zero rule used for the details.
            partList.setPrice1(partList.getPurchasePrice1());//总价
        }else{
            if(tempPriceDetailCount!=null&&tempPriceDetailCount>0){
                for (int i = 1;i<tempPriceDetailCount+1;i++){
                    tempPrice = QuotationOrderReflex.getSupplierTempPriceDetailValue(partList,0,i);
                    if(tempPrice==null){
                        tempPrice = new BigDecimal(0);
                    }
                    QuotationOrderReflex.setPurchaseTempDetailValue(partList,0,i,tempPrice.floatValue());
                }
            }
            partList.setPurchasePrice1(partList.getPrice1());
        }


        if(callBack!=null){
            callBack.onImportPriceCompleted();
        }
        // Rows are always inflated anew, so a full refresh is what displays the copied values.
        notifyDataSetChanged();//刷新数据

    }



    /**
     * 设置具体的临时报价采购商和供应商报价
     * @param holder2
     * @param groupPosition
     * @param childPosition
     */
    public void setInputLayout(ChildHolder2 holder2,int groupPosition,int childPosition){
        String name = tempPriceName[childPosition - 1];
        if(!TextUtil.isEmpty(name)){
            holder2.priceName.setText(name);
        }else{
            holder2.priceName.setText("");
        }
        // Read-only without a callback; the filters and watcher below are also skipped in that
        // case.
        holder2.inputText.setEnabled(callBack!=null);

        QuotationOrderItem partList = datas.get(groupPosition);
        BigDecimal supPrice = QuotationOrderReflex.getSupplierTempPriceDetailValue(partList,0,childPosition);
        BigDecimal purPrice = QuotationOrderReflex.getPurchaseTempPriceDetailValue(partList,0,childPosition);
        String supPriceStr = ImeDecimalFormat.format(supPrice);
        String purPriceStr = ImeDecimalFormat.format(purPrice);
        if(isSupplier){
            EditTextUtils.setPriceText(holder2.inputText, supPrice);
        }else{
            EditTextUtils.setPriceText(holder2.inputText,purPrice);
        }
        //已回复的报价 供应商在查看采购商报价，采购商在查看供应商报价
        holder2.textView.setText(isSupplier?purPriceStr:supPriceStr);

        //报价输入框添加文本变化监听
        if(callBack!=null){
            holder2.inputText.setFilters(filters);
            // Each bind creates a watcher holding this row's group and detail index, which it uses
            // to write the edit back.
            holder2.inputText.addTextChangedListener(new CounselPriceWatcher(groupPosition,childPosition,callBack));
        }
    }

    /**
     * 含税单价/不含税单价布局
     */
    public void addSinglePriceLayout(ChildHolder3 holder,String priceName,int groupPosition){
        QuotationOrderItem orderItem= datas.get(groupPosition);
        holder.priceName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_fffaf2));
        holder.priceName.setText(priceName);
        holder.inputText.setEnabled(false);

        BigDecimal sinPrice = QuotationOrderReflex.getPrice(orderItem,0);
        if(sinPrice==null){
            sinPrice = new BigDecimal(0);
        }
        BigDecimal purchaseSinPrice = QuotationOrderReflex.getPurchasePrice(orderItem,0);
        if(purchaseSinPrice==null){
            purchaseSinPrice = new BigDecimal(0);
        }
        //是否含税，从报盘计算
        if(priceName.equals("不含税单价(元)")){
            //isTax false
            sinPrice = QuotationUtils.getPriceBeforeTax(sinPrice,quotationOrder.getSupplierTaxRate());//供应商报盘数据，根据供应商报盘税率
            purchaseSinPrice = QuotationUtils.getPriceBeforeTax(purchaseSinPrice,quotationOrder.getSupplierTaxRate());//采购商数据，同样根据供应商税率

        }else{
            //isTax true
            //含税单价颜色应该根据不含税单价颜色
            holder.inputText.setTextColor(color);
            //指定类型
            if(isDesignated()&&editAble){
                holder.inputText.setEnabled(true);//可编辑
                holder.inputText.setFilters(filters);
                holder.inputText.addTextChangedListener(new InputTotalPriceTextWatcher(groupPosition));
                // Touching the field records it as focusEditText for onItemClicked, and empties it
                // when its value is zero. Dots are removed before parsing: "0.00" becomes "000"
                // and is cleared, while "0.05" becomes "005" and is kept. Text that still fails to
                // parse is left alone.
                holder.inputText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        focusEditText = (EditText) v;
                        if(!TextUtil.isEmpty(focusEditText.getText())){
                            float p;
                            try {
                                p = Float.valueOf(focusEditText.getText().toString().replace(".",""));
                            } catch (NumberFormatException e) {
                                return false;
                            }
                            if(p==0){
                                focusEditText.setText("");
                            }
                        }
                        // Returning false leaves the touch unconsumed, so the EditText still
                        // handles it as usual.
                        return false;
                    }
                });
            }else{
                holder.inputText.setEnabled(false);
            }
        }
        int bgColor = isSupplier ? mContext.getResources().getColor(R.color.ime_color_universal_f2fbff) : mContext.getResources().getColor(R.color.ime_color_universal_fffaf2);
        holder.priceName.setBackgroundColor(bgColor);
        //设置数据
        if(isSupplier){
            holder.inputText.setText(ImeDecimalFormat.format(sinPrice));
            holder.textView.setText(ImeDecimalFormat.format(purchaseSinPrice));
        }else{
            holder.inputText.setText(ImeDecimalFormat.format(purchaseSinPrice));
            holder.textView.setText(ImeDecimalFormat.format(sinPrice));
        }

    }

    /**
     * 标题布局
     */
    class ChildHolder1{
        TextView title,myprice;//供应商报价，我的报价
        View importIcon;
        View importPrice; //导入对方报价
    }

    /**
     * 制定的类型的临时报价布局
     */
    class ChildHolder2{
        TextView textView;
        TextView priceName;
        EditText inputText;//显示以及输入的edit
    }

    /**
     * Widgets of a unit-price row; inputText is editable only in the designated tax-included case.
     */
    class ChildHolder3{
        TextView textView;
        EditText inputText;
        TextView priceName;
    }

    /**
     * Delivery-date row uses a TextView because the date is set through datePicker rather than
     * typed.
     */
    class ChildHolder4{

        TextView inputText;
    }

    class ChildHolder5{
        EditText inputText;
    }

    /**
     * 临时报价明细输入监听
     */
    class CounselPriceWatcher implements TextWatcher{
        int position=0;
        int priceIndex=0;
        PartAlterDetailEditTextCallBack callBack=null;
        /**
         * Old value captured in beforeTextChanged; empty or unparsable text counts as 0.
         */
        BigDecimal orginText = new BigDecimal(0);
        public CounselPriceWatcher(int position,int priceIndex,PartAlterDetailEditTextCallBack callBack){
            this.position = position;
            this.priceIndex = priceIndex;
            this.callBack = callBack;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 获取改变前的文本
            if(!TextUtil.isEmpty(s.toString())){
                try{
                    orginText = new BigDecimal(s.toString());
                }catch (Exception e){
                    orginText = new BigDecimal(0);
                }
            }else{
                orginText = new BigDecimal(0);

            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 获取更改后的文本内容
            BigDecimal price = new BigDecimal(0);
            // Empty or unparsable text, such as a lone ".", is treated as 0.
            if(!TextUtil.isEmpty(s.toString())){
                try{
                    price = new BigDecimal(s.toString());
                }catch (Exception e){
                    price = new BigDecimal(0);
                }
            }

            Log.i("afterTextChanged","orign = "+orginText+" | price = "+price+" | equals = "+(price == orginText));
            // Compared as doubles, so scale is ignored: "1.5" and "1.50" are equal here and
            // nothing is written. Changing "" to "0" is also skipped, because both mean 0.
            if(price.doubleValue() == orginText.doubleValue()){
                return;
            }

            // Stored as a float through QuotationOrderReflex, on the viewer's own side only.
            if(isSupplier){
                QuotationOrderReflex.setSupplierTempDetailValue(datas.get(position),0,priceIndex,price.floatValue());
            }else{
                QuotationOrderReflex.setPurchaseTempDetailValue(datas.get(position),0,priceIndex,price.floatValue());
            }


            if(callBack!=null){
                callBack.onPriceChanged(0,position);

            }

        }
    }


    /**
     * 设置listview的Item的点击事件
     */
    @Override
    public void onItemClicked() {
        //隐藏软键盘

        hideSoft();
        // focusEditText is set only by the tax-included price touch listener, so this clears focus
        // from that field alone.
        if(focusEditText!=null){
            focusEditText.clearFocus();
        }


    }

    /**
     * The last tax-included price input the user touched; null until then, and never reset by this
     * class.
     */
    EditText focusEditText = null;

    /**
     * 隐藏键盘
     */
    private void hideSoft() {
        // If a view has focus, the keyboard is hidden from its window; otherwise the code falls
        // back to toggleSoftInput, which toggles the keyboard rather than strictly hiding it.
        InputMethodManager imm = (InputMethodManager) (mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm == null)
            return;
        if (mContext.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * 供应商显示回复交期
     */
    @Override
    public String getTime(QuotationOrderItem orderItem){
        // Suppliers see the purchase delivery time with a reply label; purchasers get the base
        // format.
        if(isSupplier) {
            return "回复交期："+orderItem.getPurchaseDeliverTime();
        }else{
            return super.getTime(orderItem);

        }
    }

}
