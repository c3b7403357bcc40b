/*
 * Binds inspection sub-order items to list rows that show part details, inspection quantities and
 * a pass or exemption action, in one of two modes: editable when a change listener is given,
 * read-only otherwise. getView reuses a ViewHolder, detaches the row's text watchers, then runs
 * five display steps in a fixed order. In editable mode, MTextWatcher instances write typed
 * quantities back into the shared datas items, and the exemption button rewrites item fields; each
 * of these edits then calls the listener. For defective items, rows open other activities to
 * choose or view processing modes.
 */
package com.selralin.ime.purchase.inspect.inspect;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.QuoteTextWatcher;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.purchase.inspect.defectiveType.DefectiveTypeActivity;
import com.selralin.ime.purchase.receiveCargoList.BaseListAdapter;
import com.selralin.ime.supplier.sendCargo.base.OnDataChangedListener;
import com.selralin.ime.universal.defective.ProcessModeActivity;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderItemVo;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperateItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.util.List;

public class InspectAdapter extends BaseListAdapter {
    /**
     * datas--sub orders
     */
    List<OrderOperateItem> datas;
    Activity context;
    String inquiryType;
    boolean editAble = true;
    OnDataChangedListener listener;

    public InspectAdapter(Activity context,String inquiryType, List<OrderOperateItem> list,OnDataChangedListener listener) {
        super();
        this.context = context;
        this.datas = list;
        this.inquiryType=inquiryType;
        this.listener = listener;
        // The mode comes only from whether a listener was passed: a null listener makes every row
        // read-only and turns notifyDataChanged into a no-op.
        editAble = listener != null;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's OrderOperateItem, or null when no list was given.
        return datas == null ? null : datas.get(position);
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout and caches every child view in a ViewHolder stored as the
        // row's tag; a recycled row takes its holder back from that tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_purchase_inspect_item, null);
            
            viewHolder.partTitle = (TextView) convertView.findViewById(R.id.partTitle);
            viewHolder.partImg = (ImageView) convertView.findViewById(R.id.partImg);
            viewHolder.partMaterial = (TextView) convertView.findViewById(R.id.partMaterial);
            viewHolder.partTechnique = (TextView) convertView.findViewById(R.id.partTechnique);
            viewHolder.partSize = (TextView) convertView.findViewById(R.id.partSize);
            viewHolder.partCount = (TextView) convertView.findViewById(R.id.partCount);
            viewHolder.partDetailsInfo = (TextView) convertView.findViewById(R.id.partDetailsInfo);

            viewHolder.inspectHintLayout0= convertView.findViewById(R.id.inspectHintLayout0);
            viewHolder.canInspectNum0 = (TextView) convertView.findViewById(R.id.canInspectNum0);
            viewHolder.inspectNum0 = (TextView) convertView.findViewById(R.id.inspectNum0);
            viewHolder.qualityQuantity0 = (TextView) convertView.findViewById(R.id.qualityQuantity0);
            viewHolder.defectiveQuantity0 = (TextView) convertView.findViewById(R.id.defectiveQuantity0);


            viewHolder.inspectHintLayout= convertView.findViewById(R.id.inspectHintLayout);
            viewHolder.canInspectNum = (TextView) convertView.findViewById(R.id.canInspectNum);
            viewHolder.inspectNum = (TextView) convertView.findViewById(R.id.inspectNum);

            viewHolder.inspectInputLayout= convertView.findViewById(R.id.inspectInputLayout);
            viewHolder.inspectQuantity = (EditText) convertView.findViewById(R.id.inspectQuantity);
            viewHolder.qualityQuantity = (EditText) convertView.findViewById(R.id.qualityQuantity);
            viewHolder.defectiveQuantity = (EditText) convertView.findViewById(R.id.defectiveQuantity);


            viewHolder.defectiveOperateTypeLayout = convertView.findViewById(R.id.defectiveOperateTypeLayout);
            viewHolder.selectType = (TextView) convertView.findViewById(R.id.selectType);

            viewHolder.orderOperateHint = (TextView) convertView.findViewById(R.id.orderOperateHint);
            viewHolder.orderOperateBtn = (TextView) convertView.findViewById(R.id.orderOperateBtn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Watchers are detached before any setText below, so filling a recycled row with this
        // position's values cannot write them into the item the row showed before.
        resetWatcher(viewHolder.inspectQuantity,null);
        resetWatcher(viewHolder.qualityQuantity,null);
        resetWatcher(viewHolder.defectiveQuantity,null);
        // The order matters: displayInspectLayout fills inspectQuantity while no watcher is
        // attached, and displayInspectInputLayout attaches new watchers bound to this position
        // only after the texts are set.
        displayPartInfo(viewHolder,position);
        displayInspectLayout(viewHolder,position);
        displayInspectInputLayout(viewHolder,position);
        displayDefectiveOperateTypeLayout(viewHolder,position);
        displayOperateLayout(viewHolder,position);
        return convertView;
    }

    /**
     * 显示或隐藏 orderOperateLayout
     * @param viewHolder
     * @param position
     */
    public void displayOperateLayout(ViewHolder viewHolder, final int position) {

        // In editable mode the button toggles exemption and the hint appears only for an item
        // flagged 1. The listener is notified on every bind, not only after an edit.
        if (editAble) { // 操作模式下
            final OrderOperateItem oii = datas.get(position);
            if(oii.getIsMianjian()!=null && oii.getIsMianjian()==1){
                viewHolder.orderOperateBtn.setText("取消免检");
                viewHolder.orderOperateHint.setText("已免检");
                viewHolder.orderOperateHint.setVisibility(View.VISIBLE);
            }else {
                viewHolder.orderOperateHint.setVisibility(View.GONE);
                viewHolder.orderOperateBtn.setText("免检");
            }
            notifyDataChanged();
        } else {
            //如果有不合格数量，才显示 “不合格” 和 “查看处理方式” 按钮
            if(datas.get(position).getDefectiveQuantity()!=null && datas.get(position).getDefectiveQuantity() > 0){
                viewHolder.orderOperateHint.setText("不合格");
                viewHolder.orderOperateBtn.setText("查看处理方式");
                viewHolder.orderOperateBtn.setVisibility(View.VISIBLE);
                viewHolder.orderOperateHint.setTextColor(context.getResources().getColor(R.color.ime_color_universal_999999));
            }else if(getIsMianjian(datas.get(position))){//合格-已免检
                viewHolder.orderOperateHint.setTextColor(context.getResources().getColor(R.color.ime_color_universal_999999));
                TextUtil.showHightLightText(viewHolder.orderOperateHint,"合格（已免检）","（已免检）");
                viewHolder.orderOperateBtn.setVisibility(View.GONE);
            }else {//合格-不免检
                viewHolder.orderOperateHint.setTextColor(context.getResources().getColor(R.color.ime_color_universal_999999));
                viewHolder.orderOperateBtn.setVisibility(View.GONE);
                viewHolder.orderOperateHint.setText("合格");
            }
            viewHolder.orderOperateHint.setVisibility(View.VISIBLE);
        }

        // The click handler dispatches on the button's current label, so the labels set above must
        // match the strings compared in onOrderOperateBtnClicked exactly.
        viewHolder.orderOperateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                onOrderOperateBtnClicked(tv.getText().toString(),position);
            }
        });
    }

    /**
     * An item counts as exempt when its flag is 1, or when its qualified and defective quantities
     * together come to zero, with a null quantity read as zero.
     */
    private boolean getIsMianjian(OrderOperateItem oi){
        if(oi.getIsMianjian()!=null && oi.getIsMianjian()==1){
            return true;
        }
        // The sum is an int, so each compound addition truncates the fraction. For example,
        // qualified 0.4 plus defective 0.4 gives 0, and the item is treated as exempt.
        int totalNum=0;
        Float qualityQuantity=oi.getQualityQuantity();
        if(qualityQuantity!=null){
            totalNum+= qualityQuantity;
        }
        Float defectiveQuantity=oi.getDefectiveQuantity();
        if(defectiveQuantity!=null){
            totalNum+= defectiveQuantity;
        }
        return totalNum==0;
    }

    /**
     * Applies the action matching the button label to the item at this position, then rebinds the
     * list and notifies the listener. The view action only opens ProcessModeActivity.
     */
    private void onOrderOperateBtnClicked(String btnName,int position) {
        OrderOperateItem oi = datas.get(position);

        if (btnName.equals("免检")) {
            // The keyboard is hidden because exempting hides the input layout that may hold focus.
            hideKeyboard();
            oi.setIsMianjian(1);
            oi.setQualityQuantity(0f);
            oi.setDefectiveQuantity(0f);
            // Clears the five indexed processing-mode fields, reissue counts, send flags and
            // reasons by setter name and index 1 to 5, so an exempt item keeps no defective
            // handling data.
            for (int i = 1; i < 6; i++) {// dto中的数据也要清空
                QuotationOrderReflex.setValue(oi, "setDefectiveOperateType", i, "");
                QuotationOrderReflex.setValue(oi, "setReissueNum", i, 0);
                QuotationOrderReflex.setValue(oi, "setIsNeedSend", i, 0);
                QuotationOrderReflex.setValue(oi, "setUnReason", i, "");
            }
            // Rebinding redraws every row, so this one switches to the exempt state and hides its
            // inputs; the listener is told about the model change separately.
            notifyDataSetChanged();
            notifyDataChanged();
        }else if(btnName.equals("取消免检")){
            // Cancelling only resets the flag: quantities and processing modes stay as exemption
            // left them, which is zero and empty.
            oi.setIsMianjian(0);
            notifyDataSetChanged();
            notifyDataChanged();
        }else if(btnName.equals("查看处理方式")){
            ProcessModeActivity.start(this.context,datas.get(position));
        }
    }

    /**
     * Safe to call in read-only mode, where the listener is null.
     */
    private void notifyDataChanged() {
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view has focus with a
        // window token; otherwise it does nothing.
        if (imm.isActive() && context.getCurrentFocus() != null) {
            if (context.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The processing-mode row is shown only in editable mode and only when the defective quantity
     * is above zero. MTextWatcher also calls this method so the row follows typing.
     */
    public void displayDefectiveOperateTypeLayout(final ViewHolder viewHolder, final int position) {
        if(!editAble){
            viewHolder.defectiveOperateTypeLayout.setVisibility(View.GONE);
        }else {
            //有不合格数量，才显示
            if(datas.get(position).getDefectiveQuantity()!=null && datas.get(position).getDefectiveQuantity() > 0){
                viewHolder.defectiveOperateTypeLayout.setVisibility(View.VISIBLE);
                // Because the static type is OrderOperateItem, this uses the highest-filled-index
                // overload. With modes 1 and 3 filled, the label reads "3种处理方式".
                int count=InspectAdapter.getDefectiveOperateTypeCount(datas.get(position));
                if(count>0){
                    viewHolder.selectType.setText(count+"种处理方式");
                }else {
                    viewHolder.selectType.setText("");
                }
            }else {
                viewHolder.defectiveOperateTypeLayout.setVisibility(View.GONE);
            }
        }
        // The click listener is attached whatever the visibility, and it passes the position so
        // the chosen modes can be matched back to this item.
        viewHolder.defectiveOperateTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefectiveTypeActivity.start(context,datas.get(position),position);
            }
        });
    }


    /**
     * The inputs are hidden when the row is read-only or the exemption flag is set to any non-zero
     * value; a null flag counts as not exempt.
     */
    public void displayInspectInputLayout(ViewHolder viewHolder, final int position) {

        //可编辑且不免检时 显示以下输入部分
        if( !editAble || (datas.get(position).getIsMianjian()!=null &&  datas.get(position).getIsMianjian()!=0)){
            viewHolder.inspectInputLayout.setVisibility(View.GONE);
            return;
        }
        viewHolder.inspectInputLayout.setVisibility(View.VISIBLE);

        // These texts are set while the watchers are still detached by getView, so showing stored
        // values does not write them back.
        viewHolder.qualityQuantity.setText(formatString2(datas.get(position).getQualityQuantity()));
        viewHolder.defectiveQuantity.setText(formatString2(datas.get(position).getDefectiveQuantity()));

        // Each field gets a new watcher tied to this position and holder, with type 0 for the
        // inspected quantity, 1 for qualified and 2 for defective.
        resetWatcher(viewHolder.inspectQuantity,new MTextWatcher(viewHolder,position,0));
        resetWatcher(viewHolder.qualityQuantity,new MTextWatcher(viewHolder,position,1));
        resetWatcher(viewHolder.defectiveQuantity,new MTextWatcher(viewHolder,position,2));
    }

    /**
     * The attached watcher is kept in the EditText's own tag so it can be found and removed on the
     * next bind; passing null only detaches it.
     */
    private void resetWatcher(EditText editText, MTextWatcher watcher){
        Object old = editText.getTag();
        if(old instanceof MTextWatcher){
            editText.removeTextChangedListener((MTextWatcher) old);
        }
        editText.setTag(watcher);
        if(watcher!=null){
            editText.addTextChangedListener(watcher);
        }
    }


    /**
     * In editable mode, shows the remaining inspectable quantity with its unit and pre-fills the
     * inspected quantity. In read-only mode, shows the stored inspectable, operated, qualified and
     * defective values instead.
     */
    public void displayInspectLayout(ViewHolder viewHolder,int position) {
        if(editAble){//可编辑(填入数据)：显示 可验货数量（即剩余数量）,验货数量
            TradeOrderItem oi=datas.get(position).getTradeOrderItem();
            viewHolder.inspectHintLayout.setVisibility(View.VISIBLE);
            // The unit suffix is left out when the item has no TradeOrderItem.
            viewHolder.canInspectNum.setText("可验货数量："+formatString(datas.get(position).getCanInspectNum())+ (oi==null ? "" : QuantityUnitMap.getDesc(oi.getQuantityUnit())));
            String operateAmount=null;
            // With no saved inspected quantity, the field defaults to the whole inspectable
            // quantity. This is only text, so the model's inspectNum stays null until the user
            // edits the field.
            if(datas.get(position).getInspectNum()==null){
                operateAmount=formatString(datas.get(position).getCanInspectNum());
            }else {
                operateAmount=formatString(datas.get(position).getInspectNum());
            }
            viewHolder.inspectQuantity.setText(operateAmount);
            viewHolder.inspectHintLayout0.setVisibility(View.GONE);
        }else {//不可编辑(显示数据）:显示 可验货数量,验货数量，合格数量，不合格数量
            // The read-only block shows operateNum as the inspected quantity, the value that
            // MTextWatcher type 0 writes together with inspectNum.
            viewHolder.inspectHintLayout.setVisibility(View.GONE);

            viewHolder.inspectHintLayout0.setVisibility(View.VISIBLE);
            viewHolder.canInspectNum0.setText(formatString(datas.get(position).getCanInspectNum()));
            viewHolder.inspectNum0.setText(formatString(datas.get(position).getOperateNum()));
            viewHolder.qualityQuantity0.setText(formatString(datas.get(position).getQualityQuantity()));
            viewHolder.defectiveQuantity0.setText(formatString(datas.get(position).getDefectiveQuantity()));
        }
    }


    /**
     * Fills the numbered part title and the material, technique, size and count lines from the
     * item's TradeOrderItem.
     */
    public void displayPartInfo(ViewHolder viewHolder, int position){
        TradeOrderItem oi=datas.get(position).getTradeOrderItem();
        // Without a TradeOrderItem the method returns at once and sets none of the part fields.
        if(oi==null){
            return;
        }
        // Rows are numbered from 1, so position 0 shows as "1、name".
        int p=position+1;
        viewHolder.partTitle.setText( p+ "、" + formatString(oi.getPartName()));
        setPartText(viewHolder.partMaterial, "材质：", oi.getMaterialName2());
        setPartText(viewHolder.partTechnique, context.getResources().getString(R.string.ime_part_technics), TextUtil.splitTechnicsText(oi));
        setPartText(viewHolder.partSize, "尺寸：", InquiryHelper.formatPartSize(oi));
        String countStr=formatString(oi.getNum());
        setPartText(viewHolder.partCount, "数量：", countStr+" "+ QuantityUnitMap.getDesc(oi.getQuantityUnit()));
        viewHolder.partImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewHolder.partDetailsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * An empty value and the placeholder "——" both give the header followed by "——", so a missing
     * field always shows the same dash.
     */
    public void setPartText(TextView textView, String header, String value){
        if(TextUtil.isEmpty(value) || value.equals("——")){
            textView.setText(header+"——");
        }else {
            textView.setText(header+value);
        }
    }
    
    /**
     * The fields ending in 0 belong to the read-only summary, the others to the editable hint and
     * input areas. Which group shows is decided only by editAble.
     */
    class ViewHolder {
        TextView partTitle;
        ImageView partImg;
        TextView partMaterial;
        TextView partTechnique;
        TextView partSize;
        TextView partCount;
        TextView partDetailsInfo;

        View inspectHintLayout0;
        TextView canInspectNum0;
        TextView inspectNum0;
        TextView qualityQuantity0;
        TextView defectiveQuantity0;

        View inspectHintLayout;
        TextView canInspectNum;//可验货的剩余数量
        TextView inspectNum;

        View inspectInputLayout;
        EditText inspectQuantity;
        EditText qualityQuantity;
        EditText defectiveQuantity;

        View defectiveOperateTypeLayout;
        TextView selectType;
        
        TextView orderOperateBtn;
        TextView orderOperateHint;
    }

    /**
     * Receives the number parsed by QuoteTextWatcher through onPriceChanged, caps it at the item's
     * inspectable quantity and stores it in the field chosen by type.
     */
    class MTextWatcher extends QuoteTextWatcher {
        ViewHolder holder;
        TradeOrderItem item;

        int type;//0:验货数量 1:合格数量 2:不合格数量
        int position;

        /**
         * The holder and position are fixed when the watcher is made; getView replaces the
         * watchers on every bind, so a recycled row never writes to its old position.
         */
        public MTextWatcher( ViewHolder vh,int position, int type) {
            this.holder=vh;
            this.type=type;
            this.position=position;
            this.item=datas.get(position).getTradeOrderItem();
        }
        @Override
        public void onPriceChanged(float price) {
            switch (type){
                case 0://验货数量
                    Float inspectNum=datas.get(position).getCanInspectNum();
                    // For example, with 10 inspectable and 12 typed, the field is reset to "10.0"
                    // and the cursor moved to the end, and both operateNum and inspectNum become
                    // 10.0.
                    if(price>inspectNum){
                        holder.inspectQuantity.setText(inspectNum+"");
                        holder.inspectQuantity.setSelection(holder.inspectQuantity.getText().toString().length());
                        datas.get(position).setOperateNum(inspectNum);
                        datas.get(position).setInspectNum(inspectNum);
                    }else {
                        datas.get(position).setOperateNum(price);
                        datas.get(position).setInspectNum(price);
                    }
                    break;
                case 1://合格数量
                    // Qualified and defective quantities are each capped at the inspectable
                    // quantity on their own; their sum is not checked against it.
                    float num=datas.get(position).getCanInspectNum();
                    if(price>num){
                        holder.qualityQuantity.setText(num+"");
                        holder.qualityQuantity.setSelection(holder.qualityQuantity.getText().toString().length());
                        datas.get(position).setQualityQuantity(num);
                    }else {
                        datas.get(position).setQualityQuantity(price);
                    }
                    break;
                // After storing the defective quantity, the processing-mode row is updated
                // directly on this holder, so it appears or disappears while the user types
                // without rebinding the list.
                case 2://不合格数量
                    float canNum=datas.get(position).getCanInspectNum();
                    if(price>canNum){
                        holder.defectiveQuantity.setText(canNum+"");
                        holder.defectiveQuantity.setSelection(holder.defectiveQuantity.getText().toString().length());
                        datas.get(position).setDefectiveQuantity(canNum);
                    }else {
                        datas.get(position).setDefectiveQuantity(price);
                    }
                    //不合格数量>0 时，显示处理方式选择
                    displayDefectiveOperateTypeLayout(holder,position);
                    break;
                default:

            }
            // The listener is called after every accepted value, including a capped one.
            notifyDataChanged();
        }
    }

    /**
     * Sums the qualified and defective quantities as Float, reading a null quantity as zero.
     */
    private Float calculateOperateNum(int position){
        OrderOperateItem oi=datas.get(position);
        Float qualityQuantity=oi.getQualityQuantity();
        Float defectiveQuantity=oi.getDefectiveQuantity();
        Float total=0f;
        if(qualityQuantity!=null){
            total+=qualityQuantity;
        }
        if(defectiveQuantity!=null){
            total+=defectiveQuantity;
        }
        return total;
    }

    /**
     * Counts the filled processing modes, but returns 0 whenever mode 1 is empty. For example,
     * modes 1 and 3 filled give 2, while modes 2 and 3 without mode 1 give 0.
     */
    public static int getDefectiveOperateTypeCount(InspectOrderItemVo oi){
        int count=0;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType5()))
            count++;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType4()))
            count++;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType3()))
            count++;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType2()))
            count++;
        // 第一种处理方式为空时不计数
        if(TextUtil.isEmpty(oi.getDefectiveOperateType1()))
            return 0;
        // Mode 1 is filled here, so it is added to the count of modes 2 to 5.
        count++;
        return count;
    }

    // 返回已填写的最大处理方式序号
    public static int getDefectiveOperateTypeCount(OrderOperateItem oi){
        // The highest filled slot is checked first and gaps are ignored, so only mode 4 filled
        // returns 4.
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType5()))
            return 5;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType4()))
            return 4;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType3()))
            return 3;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType2()))
            return 2;
        if(!TextUtil.isEmpty(oi.getDefectiveOperateType1()))
            return 1;
        return 0;
    }
}
