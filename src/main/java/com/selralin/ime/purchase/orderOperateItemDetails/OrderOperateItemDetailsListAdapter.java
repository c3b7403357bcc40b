/*
 * Feeds an expandable list where each group is one order operation (receipt, return or quality
 * inspection) and each child is one part line of that operation. Group rows take their title,
 * icon, code label and time from the operation type, and inspection groups also show a pass or
 * fail status from getInspecStatus. Child rows show part name and number plus quantity fields that
 * depend on the type, and may show one action button whose label, group and item are passed to the
 * onItemButtonClicked listener. Whether a receipt line may be returned depends on the whole list,
 * because hasInspect blocks returns once any inspection group exists.
 */
package com.selralin.ime.purchase.orderOperateItemDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mapi.enumeration.enmuclass.OrderOperateTypeMap;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperate;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperateItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.util.List;

public class OrderOperateItemDetailsListAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Holds the caller's list by reference, and every count and row is read from it on demand, so
     * index i is always a position in this list.
     */
    List<OrderOperate> datas;
    /**
     * May be null, in which case button taps are ignored.
     */
    onItemButtonClicked listener;


    public OrderOperateItemDetailsListAdapter(Context context, List<OrderOperate> datas, onItemButtonClicked listener) {
        this.context=context;
        this.datas=datas;
        this.listener =listener;
    }

    @Override
    public int getGroupCount() {
        // A null list means an empty list, not an error.
        return datas==null?0:datas.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null list, null group or null item list all give zero children, so such a group shows
        // no child rows.
        return datas ==null|| datas.get(i)==null || datas.get(i).getOrderOperateItems()==null?0: datas.get(i).getOrderOperateItems().size();
    }

    @Override
    public Object getGroup(int i) {
        return datas==null?null:datas.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Uses the same null chain as getChildrenCount, returning null instead of zero.
        return datas ==null|| datas.get(i)==null || datas.get(i).getOrderOperateItems()==null?null: datas.get(i).getOrderOperateItems().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Packs both positions into one id, for example group 2, child 5 gives 20005, which stays
        // distinct only while a group has fewer than 10000 children.
        return i*10000+i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions alone, so they stay stable only while the list order does
        // not change.
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder holder=null;
        // Inflates and caches the holder only for a fresh row, and reuses it from the tag for a
        // recycled row.
        if (view==null){
            holder=new GroupHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ime_purchase_orderoperateitem_detailslist_groupitem,null);
            holder.title=view.findViewById(R.id.receiveInfo);
            holder.receiveOrderCode=view.findViewById(R.id.receiveOrderCode);
            holder.receiveTime=view.findViewById(R.id.receiveTime);
            holder.icon=view.findViewById(R.id.icon);

            holder.line=view.findViewById(com.dalsalix.scan.R.id.line);

            holder.linelayout0=view.findViewById(R.id.linelayout0);

            //quality testing result.
            holder.status=view.findViewById(R.id.status);



            view.setTag(holder);
        }else {
            holder = (GroupHolder) view.getTag();
        }
        // The top connector is made INVISIBLE rather than GONE on the first group, so it keeps its
        // space and the rows stay aligned.
        if (i==0) {
            holder.linelayout0.setVisibility(View.INVISIBLE);
        }else {
            holder.linelayout0.setVisibility(View.VISIBLE);
        }

        // The bottom divider is removed entirely on the last group.
        if (i==datas.size()-1){
            holder.line.setVisibility(View.GONE);

        }else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // Reset on every bind, because a recycled row may still show the status of an earlier
        // inspection group; only the inspection branch shows it again.
        holder.status.setVisibility(View.GONE);
        if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.R)){//收货信息
            holder.title.setText("收货信息");
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.receipt_information));
            holder.receiveOrderCode.setText("收货单号："+formatString(datas.get(i).getOperateCode()));
            holder.receiveTime.setText("收货时间："+ DateFormatUtils.formatData2(datas.get(i).getCreateTime()));
        }else if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.RE)){//退货信息
            holder.title.setText("退货信息");
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.return_information));
            holder.receiveOrderCode.setText("退货单号："+formatString(datas.get(i).getOperateCode()));
            holder.receiveTime.setText("验货时间："+DateFormatUtils.formatData2(datas.get(i).getCreateTime()));
        }else if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.I)){//质检结果
            holder.title.setText("质检结果");

            holder.status.setVisibility(View.VISIBLE);

            // A false result shows the unqualified label and icon; status null or anything other
            // than 1 counts as qualified.
            if (!getInspecStatus(i)){
                holder.status.setText("不合格");
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.quality_testing_unqualified));
            }else {
                holder.status.setText("合格");
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.quality_testing_qualified));
            }


            holder.receiveOrderCode.setText("质检单号："+formatString(datas.get(i).getOperateCode()));
            // Inspection groups use the inspect time, while receipt and return groups use the
            // create time.
            holder.receiveTime.setText("验货时间："+ DateFormatUtils.formatData2(datas.get(i).getInspectTime()));
        }

        return view;
    }
    public boolean getInspecStatus(int i) { //true 合格
       // Only a status of exactly 1 means failed, so null, 0 or 2 all return true.
       return datas.get(i).getInspecStatus()==null||datas.get(i).getInspecStatus()!=1;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder holder=null;
        if (view==null){
            holder=new ChildHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ime_purchase_orderoperateitem_detailslist_childitem,null);
            holder.childLine=view.findViewById(R.id.childLine);
            holder.partName=view.findViewById(R.id.partName);
            holder.partNumber=view.findViewById(R.id.partNumber);
            holder.tv0=view.findViewById(R.id.tv0);
            holder.tv1=view.findViewById(R.id.tv1);
            holder.tv2=view.findViewById(R.id.tv2);
            holder.tv3=view.findViewById(R.id.tv3);
            holder.remark=view.findViewById(R.id.remark);
            holder.numberLayout2=view.findViewById(R.id.numberLayout2);
            holder.operateBtn=view.findViewById(R.id.operateBtn);
            holder.contentlayout=view.findViewById(R.id.contentlayout);
            view.setTag(holder);
        }else {
            holder = (ChildHolder) view.getTag();
        }
        // Child rows of the last group hide their connector line so it does not run past the final
        // group.
        if (i==datas.size()-1){
            holder.childLine.setVisibility(View.INVISIBLE);

        }else {
            holder.childLine.setVisibility(View.VISIBLE);
        }

        // Only the very last child of the last group gets the larger bottom margin; every other
        // child is reset to the smaller one, so a recycled row never keeps the wrong margin.
        if (i==datas.size()-1&&i1==datas.get(i).getOrderOperateItems().size()-1){
            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)holder.contentlayout.getLayoutParams();
            lp.bottomMargin = (int)context.getResources().getDimension(R.dimen.ime_uni_45);
            holder.contentlayout.setLayoutParams(lp);
        }else {
            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)holder.contentlayout.getLayoutParams();
            lp.bottomMargin = (int)context.getResources().getDimension(R.dimen.ime_uni_20);
            holder.contentlayout.setLayoutParams(lp);
        }

        OrderOperateItem operateItem = datas.get(i).getOrderOperateItems().get(i1);
        TradeOrderItem orderOrderItem = operateItem.getTradeOrderItem();


        holder.partName.setText(orderOrderItem.getPartName());
        holder.partNumber.setText("零件号/图号："+formatString(orderOrderItem.getPartNumber()));
        //收货信息：收货数量、可退货数量、收货备注
        //退货信息：退货数量、退货类型、退货备注
        //质检结果：验货数量、合格数量、次品数量、补发数量


        boolean isReceive = datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.R);
        if (isReceive){//收货
            holder.numberLayout2.setVisibility(View.GONE);
            holder.remark.setVisibility(View.VISIBLE);

            holder.tv0.setText("入库数量："+formatString(operateItem.getOperateNum()));
            // Returnable quantity is received minus already refunded, for example 10 received and
            // 3 refunded gives 7; the float result is cut to a whole number by formatString.
            holder.tv1.setText("可退货数量："+formatString(operateItem.getOperateNum()-operateItem.getRefundQuantity().intValue()));
            // Receipt rows show the item's own remark, and an empty remark falls back to a
            // no-remark text.
            holder.remark.setText("收货备注："+(TextUtil.isEmpty(operateItem.getRemark())?"暂无备注":operateItem.getRemark()));

            // The return button needs both a positive returnable quantity and no inspection group
            // anywhere in the list, so one inspection disables returns on every receipt line.
            if (operateItem.getOperateNum()-operateItem.getRefundQuantity().intValue()>0&&!hasInspect()){//若已发起质检则不能退货
                holder.operateBtn.setVisibility(View.VISIBLE);
                holder.operateBtn.setText("退货");
                // The button is shared by receipt and inspection rows and gets recycled, so each
                // visible case sets its own background and text style.
                holder.operateBtn.setBackground(context.getResources().getDrawable(R.drawable.ime_selector_bg_orange_deeporange));
                holder.operateBtn.setTextColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
            }else {
                holder.operateBtn.setVisibility(View.GONE);
            }


        }else if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.RE)){//退货
            holder.remark.setVisibility(View.VISIBLE);
            holder.numberLayout2.setVisibility(View.GONE);
            holder.tv0.setText("退货数量："+formatString(operateItem.getOperateNum()));
            holder.tv1.setText("退货类型：数量调整");
            // Unlike receipt rows, return rows show the remark of the whole operation, so every
            // child of one return group shows the same text.
            holder.remark.setText("退货备注："+(TextUtil.isEmpty(datas.get(i).getRemark())?"暂无备注":datas.get(i).getRemark()));
            holder.operateBtn.setVisibility(View.GONE);

        }else if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.I)){//质检
            holder.remark.setVisibility(View.GONE);
            holder.numberLayout2.setVisibility(View.VISIBLE);
            String inspectNumber=formatString(operateItem.getOperateNum());
            holder.tv0.setText("验货数量："+inspectNumber);
            holder.tv1.setText("合格数量："+formatString(operateItem.getQualityQuantity()));
            holder.tv2.setText("次品数量："+formatString(operateItem.getDefectiveQuantity()));
            holder.tv3.setText("补发数量："+formatString(operateItem.getReissueQuantity()));



            // The button appears only for a positive defective count; a null count hides it, just
            // as zero does.
            if (operateItem.getDefectiveQuantity()!=null&&operateItem.getDefectiveQuantity()>0){
                holder.operateBtn.setVisibility(View.VISIBLE);
                holder.operateBtn.setText("查看次品处理方式");
                holder.operateBtn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_orange));
                holder.operateBtn.setTextAppearance(context, R.style.ime_style_textButton_Orange);
            }else {
                holder.operateBtn.setVisibility(View.GONE);
            }

        }
        // A new listener is set on every bind so that a recycled button reports the current group
        // and child. The button label tells the receiver which of the two actions was tapped.
        holder.operateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button= (Button) v;
                if (listener!=null)
                    listener.onButtonClicked(button.getText().toString(),datas.get(i),datas.get(i).getOrderOperateItems().get(i1));
            }
        });
        return view;
    }

    /**
     * Scans every group and returns true at the first inspection group; it stays false for an
     * empty list.
     */
    public boolean hasInspect(){
        boolean has=false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.I))
                return true;
        }
        return has;
    }
    /**
     * Adds the qualified and defective quantities, skipping either one that is null, so 8
     * qualified and null defective gives 8.
     */
    public Float getInspectCount(OrderOperateItem item){
        Float total=0f;
        Float qualityQuantity = item.getQualityQuantity();
        Float defectiveQuantity = item.getDefectiveQuantity();
        if (qualityQuantity!=null)
            total+=qualityQuantity;
        if (defectiveQuantity!=null)
            total+=defectiveQuantity;

        return total;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows take no item clicks; their only input is the operate button.
        return false;
    }
    public String formatString(String string){
        // Empty or null text becomes a dash placeholder.
        return TextUtil.isEmpty(string)?"——":string;
    }
    public String formatString(Float quantity){
        // Null becomes "0", and fractions are cut rather than rounded, so 3.7 shows as "3".
        return quantity==null?"0":quantity.intValue()+"";
    }

    /**
     * View references cached in a row's tag so a recycled group row skips the findViewById
     * lookups.
     */
    class GroupHolder{

        //顶线
        View linelayout0;
        //标题
        TextView title;
        //单号
        TextView receiveOrderCode;
        //时间
        TextView receiveTime;
        //底边界线，最后一组不显示
        View line;
        //图标
        ImageView icon;

        //质检状态
        TextView status;

    }
    /**
     * The same caching for child rows; the fields a bind fills in depend on the group's operation
     * type.
     */
    class ChildHolder{
        View contentlayout;
        View childLine;//行界线
        TextView partName;//零件名
        TextView partNumber;//零件号
        TextView tv0;//第一个控件

        TextView remark;//备注 （收货/退货有备注）
        View numberLayout2;//盛放第三、四个控件（质检时显示）

        TextView tv1;//第二个控件

        TextView tv2;//盛放次品数量

        TextView tv3;//盛放补发数量

        Button operateBtn;//操作按钮：退货 / 查看次品处理方式
    }

    /**
     * Receives the tapped button's label with the operation and item of that row.
     */
    interface onItemButtonClicked{
        void onButtonClicked(String text,OrderOperate operate,OrderOperateItem operateItem);
    }

}
