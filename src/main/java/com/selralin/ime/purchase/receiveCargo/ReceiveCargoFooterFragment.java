/*
 * Builds a read-only summary of an OrderOperate: one labelled row each for delivery time, order
 * and delivery codes, logistics company and number, and supplier name, followed by a remark line.
 * The xUtils injector inflates the layout and binds the annotated views in onCreateView, and
 * onActivityCreated then fills them, so the rows are only added once the views exist.
 */
package com.selralin.ime.purchase.receiveCargo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperate;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_purchase_receive_receivecargo_footerfragment)
public class ReceiveCargoFooterFragment extends Fragment {

    @ViewInject(R.id.orderInfoLayout)
    LinearLayout orderInfoLayout;
    @ViewInject(R.id.order_remark)
    TextView remark;
    OrderOperate orderOperate;
    /**
     * The order is held by reference and read each time the rows are built.
     */
    public ReceiveCargoFooterFragment(OrderOperate orderOperate){
        this.orderOperate = orderOperate;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        allAllViews();
    }

    private void allAllViews(){
        // Clearing first keeps a second call from appending a duplicate set of rows.
        orderInfoLayout.removeAllViews();
        addLayout("发货时间", DateFormatUtils.formatData2(orderOperate.getDeliveryTime()));
        addLayout("订单编号", orderOperate.getInsideOrderCode());
        addLayout("送货编号", orderOperate.getDeliverNumber());
        addLayout("物流公司", orderOperate.getLogisticsCompany());
        addLayout("运单号", orderOperate.getLogisticsNo());
        addLayout("供应商信息", orderOperate.getTradeOrder().getSupplierEnterpriseName());
        // An empty or null remark falls back to a fixed placeholder text instead of leaving the
        // view blank.
        if (!TextUtil.isEmpty(orderOperate.getRemark())) {
            remark.setText(orderOperate.getRemark());
        }else {
            remark.setText("暂无备注");
        }
    }

    private void addLayout(String itemName,String itemData){
        // Each row is inflated with no parent and then appended, so rows appear in the order
        // addLayout is called.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ime_purchase_receive_receivecargo_footerfragment_item,null);
        TextView itemName_TV = view.findViewById(R.id.itemName);
        TextView itemData_TV = view.findViewById(R.id.itemData);
        itemName_TV.setText(itemName);
        if (TextUtil.isEmpty(itemData)) {
            itemData_TV.setText("暂无");
        }else {
            itemData_TV.setText(itemData);
        }
        orderInfoLayout.addView(view);
    }
}
