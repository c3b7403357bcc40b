/*
 * Drives IQC receiving of an arrived-material order. A scanned or typed order number goes through
 * IQCHelper.requestScan, and the returned detail lines fill datas. notifyListAdapter copies datas
 * into sortDatas, the list the adapter shows, with status-0 lines first. Tapping a line opens
 * IQCInspectActivity, and its committed result replaces the matching line with status 1. Commit
 * sends every remaining status-0 line as received and qualified at its planned quantity, and a
 * successful commit resets the screen.
 */
package com.dalsalix.scan.mvp.ui.iqc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.BaseScanActivity2;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo2;
import com.dalsalix.scan.common.vo.MesPostEntityBeanCreator;
import com.dalsalix.scan.common.vo.vointerface.MaterialBaseVoInterface;
import com.dalsalix.scan.util.UserBeanUtil;
import com.dalsalix.scan.view.RecycleAdapter;
import com.dalsalix.scan.view.RecycleViewDivider;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.view.toast.SingleToast;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;

import java.util.ArrayList;
import java.util.List;

public class IQCInstockActivity extends BaseScanActivity2 {
    //    标题
    protected TextView title;


    //   输入框
    protected EditText inputText;
    //    供应商
    protected TextView supplierCompany;
    //    显示的数据
    protected RecyclerView recyclerView;
    //    提示
    protected View hintLayout;
    //    数据显示部分
    protected View dataLayout;
    //    提交按钮
    protected View commit;
    //    提示内容
    protected TextView hintText;
    //  标题文字
    protected String titleText = "IQC入库";
    //    单据类型
    protected String orderType = "收货单";
    //    服务器返回的数据
    protected List<MaterialBaseVoInterface> datas = new ArrayList<>();
    //    显示在列表中的数据
    protected List<MaterialBaseVoInterface> sortDatas = new ArrayList<>();

    //    列表适配器
    protected RecycleAdapter adapter;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_iqcinstock_activity;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, IQCInstockActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = findViewById(R.id.title);
        inputText = findViewById(R.id.inputCode);
        supplierCompany = findViewById(R.id.supplierCompany);
        recyclerView = findViewById(R.id.listview);
        hintLayout = findViewById(R.id.hintLayout);
        dataLayout = findViewById(R.id.dataLayout);
        commit = findViewById(R.id.commit);
        hintText = findViewById(R.id.hintText);
        // Commit does nothing until a lookup has produced lines.
        commit.setOnClickListener((v) -> {
            if (datas.size() == 0 || sortDatas.size() == 0) {
                return;
            }
            onCommit();
        });
        findViewById(R.id.scanBtn).setOnClickListener(v -> CommonUtilKt.openScanActivity(IQCInstockActivity.this, String.format(getString(R.string.title_scan), orderType)));
        // initData runs first because initViews reads the title and order type it sets;
        // initAdapter runs last because notifyListAdapter needs a non-null adapter.
        initData();
        initViews();
        initAdapter();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Reassigns the same defaults as the field initializers; a subclass override can supply
        // other values before the views read them.
        titleText = "IQC入库";
        orderType = "收货单";
    }

    /**
     * 初始化View
     */
    private void initViews() {
        title.setText(titleText);
        String hintText_ = orderType + "二维码，";
        String s = String.format(getResources().getString(R.string.scan_hint), hintText_);
        // Highlights the order-type phrase inside the full scan hint.
        TextViewUtil.showHightLightText(hintText, s, hintText_, getResources().getColor(R.color.ime_color_universal_007afe));
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts either the keyboard search action or an Enter key-down; returning true
                // consumes the event so it is not handled again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(inputText.getText())) {
                        SingleToast.getInstance().showToast(mContext, String.format(getString(R.string.toast_error_order_id), orderType));
                    } else {
                        returnScanData(inputText.getText() + "");
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });
    }

    /***
     * 初始化适配器
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addItemDecoration();
        adapter = createAdapter();
        adapter.setOnItemClickListener(new RecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int i) {
                onRecycleItemClicked(i);
            }
        });
        recyclerView.setAdapter(adapter);
        // Draws the list, which is empty at this point.
        notifyListAdapter();
    }

    protected void addItemDecoration() {
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_layout_bg));
    }

    /**
     * The adapter gets sortDatas itself, not a copy, which is why notifyListAdapter refills that
     * list in place.
     */
    protected RecycleAdapter createAdapter() {
        return new IQCRecyclerAdapter(this, sortDatas);
    }

    protected void onRecycleItemClicked(int i) {
        // The index refers to sortDatas, the order the adapter shows, not to datas.
        IQCInspectActivity.start(this, JSON.toJSONString(sortDatas.get(i)));
    }

    protected void requestData(String orderNum) {
        IQCHelper.requestScan(this, orderNum, new BaseRequest.OnSuccess() {
            @Override
            public void onSuccess(String rawData, Object returnData) {
                handleRequestResult(returnData);
            }
        });
    }

    protected void onCommit() {
        MesPostEntityBean mesPostEntityBean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        List<MaterialArrivedOrderDetailVo2> list = new ArrayList<>();
        for (int i = 0; i < sortDatas.size(); i++) {
            // The cast relies on every line being a MaterialArrivedOrderDetailVo2, as requestScan
            // and activityResult supply.
            MaterialArrivedOrderDetailVo2 detail = (MaterialArrivedOrderDetailVo2) sortDatas.get(i);
            // Only status-0 lines are sent; lines already inspected one by one were updated by
            // their own commit.
            if (detail.getStatus() == 0) {
                // Bulk receive counts the whole planned quantity as received and qualified: plan
                // 50 gives received 50 and qualified 50.
                detail.setReceivedQuantity(detail.getPlanQuantity());
                detail.setQualifiedQuantity(detail.getPlanQuantity());
                detail.setReceivedUser(UserBeanUtil.getUserCode());
                list.add(detail);
            }
        }
        if (list.size() > 0) {
            mesPostEntityBean.setEntity(list);
            BaseRequest.builder(this)
                    .postUrl("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetails")
                    .postData(mesPostEntityBean)
                    .showLoadingDialog(true)
                    .resultType(new TypeReference<ReturnMsgBean>() {
                    })
                    .onSuccess(new BaseRequest.OnSuccess() {
                        @Override
                        public void onSuccess(String rawData, Object returnData) {
                            handleCommitResult(returnData);
                        }
                    }).send();
        } else {
            // When every line is already inspected, nothing is posted and the screen is cleared.
            Toast.makeText(this, "已全部提交，无需重复提交", Toast.LENGTH_SHORT).show();
            resetLayout();
        }
    }

    @Override
    public void returnScanData(String result) {
        if (result != null) {
            requestData(result);
        }
    }

    /**
     * 处理提交订单的回调
     *
     * @param returnData 提交后的回调数据
     */
    protected <T> void handleCommitResult(T returnData) {
        ReturnMsgBean data = (ReturnMsgBean) returnData;
        // Only SUCCESS resets the screen; ERROR shows the server message and keeps the lines for
        // another attempt; a null or other status does nothing.
        if (data.getStatus() != null) {
            if (data.getStatus().equals("SUCCESS")) {
                SingleToast.getInstance().showToast(this, "提交成功");
                resetLayout();
            } else if (data.getStatus().equals("ERROR")) {
                SingleToast.getInstance().showToast(this, data.getReturnMsg());
            }
        }
    }

    /**
     * 提交成功后重置显示的布局
     */
    protected void resetLayout() {
        // Only datas is cleared here; notifyListAdapter then empties sortDatas from it.
        datas.clear();
        inputText.setText("");
        hintLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        commit.setVisibility(View.GONE);
        notifyListAdapter();
    }

    /**
     * 处理服务器请求数据的回调
     *
     * @param returnData 回调的数据
     */
    protected <T> void handleRequestResult(T returnData) {
        // Each lookup replaces the previous lines instead of appending to them.
        datas.clear();
        ReturnListBean<MaterialArrivedOrderDetailVo2> data = (ReturnListBean<MaterialArrivedOrderDetailVo2>) returnData;
        List<MaterialArrivedOrderDetailVo2> records = data.getList();
        if (records.size() > 0) {
            datas.addAll(records);
            MaterialArrivedOrderDetailVo2 detailVo2 = records.get(0);
            // The supplier shown is that of the first line.
            supplierCompany.setText("供应商：" + detailVo2.getSupplierText());
            hintLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
        } else {
            hintLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            Toast.makeText(IQCInstockActivity.this, "收货单号错误，或没有收货内容", Toast.LENGTH_SHORT).show();
        }
        notifyListAdapter();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches IQCInspectActivity.start, and result code 1 is set there only
        // after a successful commit.
        if (requestCode == 1 && resultCode == 1) {
            String commitData = data.getStringExtra("commitData");
            activityResult(commitData);
        }
    }

    /**
     * 详情界面返回数据
     *
     * @param commitData 详情界面提交后的明细 JSON
     */
    protected void activityResult(String commitData) {
        // The returned detail replaces the line with the same id and is marked status 1, so it
        // moves behind the uncommitted lines and onCommit skips it.
        MaterialArrivedOrderDetailVo2 temp = JSON.parseObject(commitData, MaterialArrivedOrderDetailVo2.class);
        temp.setStatus(1);
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId().equals(temp.getId())) {
                datas.remove(i);
                datas.add(temp);
            }
        }
        notifyListAdapter();
    }

    /**
     * 对数据进行排序
     */
    protected void notifyListAdapter() {
        // Stable partition: status-0 lines come first in their original order, then all others;
        // for example statuses 1,0,1,0 become 0,0,1,1. sortDatas is refilled rather than replaced
        // because the adapter holds that same list object.
        sortDatas.clear();
        List<MaterialBaseVoInterface> tempList0 = new ArrayList<>();
        List<MaterialBaseVoInterface> tempList1 = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getStatus() == 0) {
                tempList0.add(datas.get(i));
            } else {
                tempList1.add(datas.get(i));
            }
        }
        sortDatas.addAll(tempList0);
        sortDatas.addAll(tempList1);
        adapter.notifyDataSetChanged();
    }

}
