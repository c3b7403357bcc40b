/*
 * Shows the production batches of one order and pushes the order's overall progress to the hosting
 * ScheduleListInfoActivity. onActivityCreated finds the views, binds a ProdectionAdapter to list
 * and posts the order id to the supplier or purchase endpoint depending on isSupplier.
 * handleResult then refills list from the response and opens the first group. The host activity
 * must be a ScheduleListInfoActivity, since the result handler casts to it.
 */
package com.selralin.ime.nonstandard.fragment.factory;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.bean.ProductDetailBean;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.factory.ScheduleListInfoActivity;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.factory.FactoryProductInfo;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductionFragment extends TFragment implements MHttpUtils.IOAuthCallBack {
    ExpandableListView listview;
    ProdectionAdapter adapter;
    /**
     * Owned here and shared with the adapter; handleResult clears and refills it in place.
     */
    List<ProductionOrderInfo> list;
    private String orderId;
    /**
     * Chooses which of the two endpoints requestData posts to.
     */
    private boolean isSupplier;

    public ProductionFragment() {
        list = new ArrayList<>();
    }

    public ProductionFragment(String orderId, boolean isSupplier) {
        this.orderId = orderId;
        this.isSupplier = isSupplier;
        list = new ArrayList<>();
    }

    @Override
    protected void setLayoutResource() {
        res = R.layout.ime_fragment_factory_prodectionfragment;
    }

    public TextView errorText;
    public ImageView errorImg;
    public ProgressBar progressBar;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the order id and role, which otherwise live only in fields set by the two-argument
        // constructor, so onActivityCreated can restore them after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("orderId", orderId);
        outState.putBoolean("isSupplier", isSupplier);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restored only when a saved state holds the order id; a fresh start keeps the constructor
        // values.
        if (savedInstanceState != null && savedInstanceState.containsKey("orderId")) {
            orderId = savedInstanceState.getString("orderId");
            isSupplier = savedInstanceState.getBoolean("isSupplier");
        }
        listview = (ExpandableListView) rootView.findViewById(R.id.expandablelistview);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        errorImg = (ImageView) rootView.findViewById(R.id.errorImg);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        adapter = new ProdectionAdapter(getLifecycleActivity(), list);
        listview.setAdapter(adapter);
        // 确认进度当前订单及子订单的信息
        requestData();
    }

    public void requestData() {
        // The list is made INVISIBLE, keeping its space, while the request runs. The answer
        // arrives in getResult or onError.
        progressBar.setVisibility(View.VISIBLE);
        listview.setVisibility(View.INVISIBLE);
        EfeibiaoPostEntityBean<ProductDetailBean> entityBean = new EfeibiaoPostEntityBean<>();
        entityBean.setEntity(new ProductDetailBean(orderId));
        SendService.postDataTypeReference(getLifecycleActivity(), entityBean, isSupplier
                ? "https://api.example/gateway/api/tradeOrder/supplier/productionOrderInfo"
                : "https://api.example/gateway/api/tradeOrder/purchase/productionOrderInfo", new TypeReference<ReturnEntityBean<FactoryProductInfo>>() {
        }, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public <T> void getResult(String method, T data) {
        // Every result is treated as the production info, whatever the method.
        handleResult(data);
    }

    public <T> void handleResult(T data) {
        // Cleared first so a failed or empty response leaves no stale batches.
        list.clear();
        ReturnEntityBean returnEntityBean = (ReturnEntityBean) data;
        if (returnEntityBean.getStatus().equals("SUCCESS")) {
            FactoryProductInfo info = null;
            if (returnEntityBean.getEntity() != null)
                info = (FactoryProductInfo) returnEntityBean.getEntity();
            // 更新进度页面的进度显示
            if (info != null) {
                ((ScheduleListInfoActivity) getLifecycleActivity()).setProcessPercent(info.getProcessPercent());
                if (info.getProductionOrderInfoForShowList() != null)
                    list.addAll(info.getProductionOrderInfoForShowList());
            }
            // Both a response with no batches and one with no info at all get the no-batch
            // message.
            if (list.size() == 0) {
                showErrorText(true, "未创建生产批次");
                listview.setVisibility(View.INVISIBLE);
            } else {
                listview.setVisibility(View.VISIBLE);
            }
        } else {
            showErrorText(true, "暂无数据，请稍后再试");
        }
        // 确认进度的下拉列表的刷新
        progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // Only when a batch exists is the first one opened.
        if (list.size() > 0)
            listview.expandGroup(0);
    }


    @Override
    public void onFinished(String method) {
    }

    @Override
    public void onError(Throwable error, String method) {
        // showErrorText also hides the progress bar, so a failed request does not leave it
        // spinning.
        showErrorText(true, "无法连接到服务器，请重试");
    }

    public void showErrorText(boolean isShow, String msg) {
        // The progress bar and the error image are always hidden. The message then goes to
        // errorText through TextUtil, or the text is hidden too.
        progressBar.setVisibility(View.GONE);
        if (isShow) {
            errorImg.setVisibility(View.GONE);
            TextUtil.showErrorText(errorText, msg);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}
