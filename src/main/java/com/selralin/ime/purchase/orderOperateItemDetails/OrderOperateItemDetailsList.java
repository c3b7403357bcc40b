/*
 * An Android screen that lists a set of order operations, passed in as a JSON string, in an
 * ExpandableListView with every group expanded and group clicks consumed. Row buttons from the
 * adapter open the defective-item handling screen or a refund dialog. A successful refund reloads
 * the receive detail list, filters and groups it, and keeps only the run at groupPosition. The
 * bottom button reflects the supplier-receive flag of the first matching I-type operation, and
 * confirming it posts the change and updates that flag locally. The datas list is shared by the
 * adapter and every method that reloads, scans or redraws.
 */
package com.selralin.ime.purchase.orderOperateItemDetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.purchase.refund.RefundDialog;
import com.selralin.ime.supplier.sendCargo.datahelper.DataHelper;
import com.selralin.ime.universal.defective.ProcessModeActivity;
import com.selralin.mapi.enumeration.enmuclass.OrderOperateTypeMap;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperate;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperateItem;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_purchase_orderoperate_item_detailslist_activity)
public class OrderOperateItemDetailsList extends ImeActivity {
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.listView)
    ExpandableListView listView;
    @ViewInject(R.id.bottomLayout)
    View bottomLayout;
    @ViewInject(R.id.button)
    TextView button;


    /**
     * Index into the grouped runs that requestData builds; read from the intent with a default of
     * 0.
     */
    int groupPosition;

    /**
     * The list travels as a JSON string extra, and onCreate parses it back with fastjson.
     * groupPosition and orderOperateId are kept for later reloads.
     */
    public static void start(Context context, List<OrderOperate> orderOperates, int groupPosition, String orderOperateId) {
        Intent intent = new Intent(context, OrderOperateItemDetailsList.class);
        intent.putExtra("orderOperates", JSON.toJSONString(orderOperates));
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("orderOperateId", orderOperateId);
        context.startActivity(intent);
    }

    String tradeOrderId;
    String orderOperateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        tvTitle.setText("查看详情");
        List<OrderOperate> orderOperates = JSON.parseArray(getIntent().getStringExtra("orderOperates"), OrderOperate.class);
        groupPosition = getIntent().getIntExtra("groupPosition", 0);
        orderOperateId = getIntent().getStringExtra("orderOperateId");

        // Filled into the field list, not replaced, because the adapter keeps this same list
        // instance. Later reloads clear and refill it, then call notifyDataSetChanged.
        datas.addAll(orderOperates);

        adapter = new OrderOperateItemDetailsListAdapter(this, datas, new OrderOperateItemDetailsListAdapter.onItemButtonClicked() {
            @Override
            public void onButtonClicked(String action, OrderOperate orderOperate, OrderOperateItem orderOperateItem) {
                // The action strings must match the labels the adapter passes, character for
                // character; any other action is ignored.
                if (action.equals("查看次品处理方式")) {
                    ProcessModeActivity.start(OrderOperateItemDetailsList.this,orderOperateItem);
                } else if (action.equals("退货")) {
                    showRefundDialog(orderOperate,orderOperateItem);
                }
            }
        });
        listView.setAdapter(adapter);

        // Runs after setAdapter, because expanding needs the adapter's groups; displayButton then
        // reads the same datas to decide the bottom bar.
        expandListView();

        displayButton();
    }

    /**
     * Set by displayButton and read by the confirm button's click listener.
     */
    String operateId = null;

    /**
     * The parameter shadows the orderOperateId field. Both are sent to requestReceiveDetailList:
     * the argument first, then the id from the intent.
     */
    public void requestData(String orderOperateId) {
        DialogMaker.showProgressDialog(this, "");
        DataHelper dataHelper = new DataHelper(this, new DataHelper.CallBack() {
            @Override
            public void onSuccess(Object data) {
                List<OrderOperate> orderOperates = (List<OrderOperate>) data;
                // Drop S and SR operations
                for (int i = 0; i < orderOperates.size(); i++) {
                    // After a removal the next element shifts into slot i, so i-- makes the loop
                    // check that slot again instead of skipping it.
                    if (orderOperates.get(i).getOrderOperateType().equals(OrderOperateTypeMap.S)
                            || orderOperates.get(i).getOrderOperateType().equals(OrderOperateTypeMap.SR)) {
                        orderOperates.remove(i);
                        i--;
                    }
                }

                // Group consecutive operations sharing the same receive index
                List<List<OrderOperate>> datas = new ArrayList<>();
                // Each operation is compared with the first one of the current run, so only
                // consecutive operations merge. Receive indexes [1,1,2,3,3] give
                // [[1,1],[2],[3,3]], and [1,2,1] gives three runs. Because nothing is added after
                // the loop, each branch adds the open run itself when i is the last index.
                List<OrderOperate> groups1 = new ArrayList<>();
                for (int i = 0; i < orderOperates.size(); i++) {
                    if (groups1.size() == 0) {
                        groups1.add(orderOperates.get(i));
                        if (i == orderOperates.size() - 1) {
                            datas.add(groups1);
                        }
                    } else {
                        if (groups1.get(0).getReceiveIndex() == orderOperates.get(i).getReceiveIndex()) {
                            groups1.add(orderOperates.get(i));
                            if (i == orderOperates.size() - 1) {
                                datas.add(groups1);
                            }
                        } else {
                            datas.add(groups1);
                            groups1 = new ArrayList<>();
                            groups1.add(orderOperates.get(i));
                            if (i == orderOperates.size() - 1) {
                                datas.add(groups1);
                            }
                        }
                    }
                }

                OrderOperateItemDetailsList.this.datas.clear();
                // The same groupPosition the screen was opened with selects which run replaces the
                // displayed operations.
                OrderOperateItemDetailsList.this.datas.addAll(datas.get(groupPosition));
                adapter.notifyDataSetChanged();

                // Expands again so every group in the refreshed data is open.
                expandListView();

                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onError(String msg) {
                // On failure the progress dialog is closed and the list that was already shown
                // stays as it was.
                DialogMaker.dismissProgressDialog();
                SingleToast.getInstance().showToast(OrderOperateItemDetailsList.this, "列表刷新失败");
            }
        });
        dataHelper.requestReceiveDetailList(orderOperateId, this.orderOperateId);
    }

    public void showRefundDialog(OrderOperate orderOperate,OrderOperateItem orderOperateItem) {
        RefundDialog refundDialog = new RefundDialog(this);
        refundDialog.showRefundDialog(this, new RefundDialog.AlterDialogCallback() {

            @Override
            public void onPositive(RefundDialog dialog, String text, String remark) {
                // Empty or non-integer text is rejected. The limit is what remains
                // refundable: an operate number of 10 with 3 already refunded allows up to 7.
                int quantity;
                try {
                    quantity = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    SingleToast.getInstance().showToast(OrderOperateItemDetailsList.this,
                            "请输入正确的退货数量");
                    return;
                }
                // Integer.valueOf is unboxed again, so this is a plain int comparison against
                // operate number minus refunded quantity.
                if (Integer.valueOf(quantity) > orderOperateItem.getOperateNum()-orderOperateItem.getRefundQuantity().intValue()) {
                    SingleToast.getInstance().showToast(OrderOperateItemDetailsList.this,
                            "退货数量不得大于可退货数量");
                    return;
                }

                // A copy of the item takes the refund quantity as its operate number, so the object
                // sent to refund() carries the amount being returned.
                OrderOperateItem refundItem = JSON.parseObject(JSON.toJSONString(orderOperateItem), OrderOperateItem.class);
                refundItem.setOperateNum(Float.parseFloat(text));
                // Only a non-empty remark is written, and it changes the operation object held in
                // datas, not a copy.
                if(!TextUtil.isEmpty(remark)){
                    orderOperate.setRemark(remark);
                }

                refund(orderOperate, refundItem);
                // The dialog closes only after input passes both checks; an early return leaves it
                // open so the user can correct the number.
                dialog.dismiss();
            }

        });
    }

    /**
     * Sends a one-element item list. No progress dialog is shown here, while requestData, run on
     * success, shows its own.
     */
    public void refund(OrderOperate orderOperate,OrderOperateItem orderOperateItem) {
        DataHelper dataHelper = new DataHelper(this, new DataHelper.CallBack() {
            @Override
            public void onSuccess(Object data) {
                // Reloads using the operation's trade order id as the first request argument.
                requestData(orderOperate.getTradeOrderId());
                SingleToast.getInstance().showToast(OrderOperateItemDetailsList.this, "退货成功");
            }

            @Override
            public void onError(String msg) {
                // The error text from DataHelper is shown as is.
                SingleToast.getInstance().showToast(OrderOperateItemDetailsList.this, msg);
            }
        });
        List<OrderOperateItem> orderOperateItems = new ArrayList<>();
        orderOperateItems.add(orderOperateItem);
        dataHelper.refund(orderOperate,orderOperateItems);
    }

    List<OrderOperate> datas = new ArrayList<>();
    OrderOperateItemDetailsListAdapter adapter;

    /**
     * The group count is datas.size(), so each operation is treated as one group. The click
     * listener is set again on every call; returning true consumes group clicks, so groups cannot
     * be collapsed by tapping.
     */
    public void expandListView() {
        int groupCount = datas.size();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Scans in order and stops at the first I-type operation whose flag is 1 or 2. I-type
     * operations with a null or other flag are skipped. For I-type flags [null, 1], the result is
     * 1, and operateId comes from the second operation.
     */
    public void displayButton() {
        int visitableValue = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.I)) {
                if (datas.get(i).getIsSupplierRecevice() != null && datas.get(i).getIsSupplierRecevice() == 1) {
                    operateId = datas.get(i).getOrderOperateId();
                    visitableValue = 1;
                    break;
                } else if (datas.get(i).getIsSupplierRecevice() != null && datas.get(i).getIsSupplierRecevice() == 2) {
                    visitableValue = 2;
                    break;
                }
            }
        }
        // Flag 1 with an empty operateId falls through to the hidden layout, just like finding no
        // match.
        if (visitableValue == 1 && !TextUtil.isEmpty(operateId)) {
            button.setText("确认取货");
            Drawable drawable = getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_white_gray);
            button.setBackground(drawable);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(operateId);
                }
            });
        } else if (visitableValue == 2) {
            button.setText("供应商已取货");
            // Removing the background makes the done state look like plain text.
            button.setBackground(null);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    public void onButtonClicked(String orderOperateId) {
        // This guard on the label makes the button do nothing once it reads the done text, even
        // though its click listener stays attached.
        if (button.getText().equals("确认取货")) {
            AlertDialog.showDialog(this, "确认供应商已取货？", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog dialog, String text) {
                    onCommit(orderOperateId);
                }
            });
        }
    }

    public void onCommit(String orderOperateId) {
        DialogMaker.showProgressDialog(this, "");
        DataHelper dataHelper = new DataHelper(this, new DataHelper.CallBack() {
            @Override
            public void onSuccess(Object data) {
                DialogMaker.dismissProgressDialog();
                SingleToast.getInstance().showToast(OrderOperateItemDetailsList.this, "操作成功");

                // Repeats displayButton's scan so the operation whose id was just confirmed is
                // found and its flag changes from 1 to 2 locally, without a reload.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getOrderOperateType().equals(OrderOperateTypeMap.I)) {
                        if (datas.get(i).getIsSupplierRecevice() != null && datas.get(i).getIsSupplierRecevice() == 1) {
                            datas.get(i).setIsSupplierRecevice(2);
                            break;
                        } else if (datas.get(i).getIsSupplierRecevice() != null && datas.get(i).getIsSupplierRecevice() == 2) {
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                // Redraws the bottom bar from the updated flag, which switches it to the done
                // label.
                displayButton();
            }

            @Override
            public void onError(String msg) {
                DialogMaker.dismissProgressDialog();
                SingleToast.getInstance().showToast(OrderOperateItemDetailsList.this, msg);
            }
        });
        // The id passed in is the operateId chosen by displayButton.
        dataHelper.enaureSupplierRecevice(orderOperateId);
    }
}
