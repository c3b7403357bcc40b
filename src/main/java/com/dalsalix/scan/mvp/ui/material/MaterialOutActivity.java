/*
 * Reuses the order screen of IQCInstockActivity and replaces its request, result handling, commit
 * and list rows with outgoing-order versions. The scanned text is passed through
 * getOutgoingOrderNum, the detail lines of that order are fetched into datas, and the rows are
 * drawn from sortDatas. The commit walks sortDatas, fills the issued quantity and operator on each
 * pending line, and sends those lines together in one update.
 */
package com.dalsalix.scan.mvp.ui.material;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailVo2;
import com.dalsalix.scan.common.vo.MesPostEntityBeanCreator;
import com.dalsalix.scan.mvp.ui.iqc.IQCInstockActivity;
import com.dalsalix.scan.mvp.ui.iqc.IQCRecyclerAdapter;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.dalsalix.scan.view.RecycleAdapter;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料出库: scan an outgoing order and issue its pending lines (status 0) in full, by the current
 * user. Lines already issued are listed after the pending ones.
 */
public class MaterialOutActivity extends IQCInstockActivity {

    @Override
    protected void initData() {
        titleText = "物料出库";
        orderType = "出库单";
    }

    @Override
    protected RecycleAdapter createAdapter() {
        return new OutAdapter();
    }

    /**
     * Left empty, so tapping a line neither edits nor issues it; lines change only through
     * onCommit.
     */
    @Override
    protected void onRecycleItemClicked(int i) {
    }

    @Override
    protected void requestData(String orderNum) {
        // The query names the logged-in user's site and the order, and expects a list of detail
        // lines back.
        MesPostEntityBean postEntityBean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        MaterialOutgoingOrderDetailVo2 vo = new MaterialOutgoingOrderDetailVo2();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setOutgoingOrderNum(ExtensionsKt.getOutgoingOrderNum(orderNum));
        postEntityBean.setEntity(vo);
        BaseRequest.builder(this)
                .postUrl("rs/mes/materialOutgoingOrder/getMaterialOutgoingOrderDetailList")
                .postData(postEntityBean)
                .showLoadingDialog(true)
                .resultType(new TypeReference<ReturnListBean<MaterialOutgoingOrderDetailVo2>>() {
                })
                .onSuccess((rawData, returnData) -> handleRequestResult(returnData))
                .send();
    }

    /**
     * The cast matches the result type requested in requestData. datas is emptied first, so a new
     * scan replaces the old order instead of adding to it.
     */
    @Override
    protected <T> void handleRequestResult(T returnData) {
        datas.clear();
        List<MaterialOutgoingOrderDetailVo2> records = ((ReturnListBean<MaterialOutgoingOrderDetailVo2>) returnData).getList();
        if (records != null && records.size() > 0) {
            datas.addAll(records);
            // The customer is taken from the first line only, since all lines come from the one
            // order that was queried.
            supplierCompany.setText("客户：" + records.get(0).getCustomer());
            hintLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list hides the lines and the commit button and shows the hint again.
            // This covers a wrong order number as well as an order with nothing to issue.
            hintLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            Toast.makeText(this, "出库单号错误，或没有出库内容", Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so an empty result also clears rows left from an earlier scan.
        notifyListAdapter();
    }

    @Override
    protected void onCommit() {
        List<MaterialOutgoingOrderDetailVo2> list = new ArrayList<>();
        for (int i = 0; i < sortDatas.size(); i++) {
            MaterialOutgoingOrderDetailVo2 detail = (MaterialOutgoingOrderDetailVo2) sortDatas.get(i);
            // Only pending lines are sent and issued ones are skipped, so committing the same
            // order twice does not resend them.
            if (detail.getStatus() == 0) {
                // The whole planned quantity is issued, for example a plan of 12.5 gives an actual
                // of 12.5; this screen has no partial issue.
                detail.setActualQuantity(detail.getPlanQuantity());
                detail.setOperatorUser(UserBeanUtil.getUserCode());
                list.add(detail);
            }
        }
        if (list.size() > 0) {
            MesPostEntityBean mesPostEntityBean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
            mesPostEntityBean.setEntity(list);
            BaseRequest.builder(this)
                    .postUrl("rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetails")
                    .postData(mesPostEntityBean)
                    .showLoadingDialog(true)
                    .resultType(new TypeReference<ReturnMsgBean>() {
                    })
                    .onSuccess((rawData, returnData) -> handleCommitResult(returnData))
                    .send();
        } else {
            // Reached when no line has status 0. The screen is then reset instead of sending an
            // empty update.
            Toast.makeText(this, "已全部提交，无需重复提交", Toast.LENGTH_SHORT).show();
            resetLayout();
        }
    }

    /**
     * Outgoing order lines: material code, text, planned quantity and whether the line is issued.
     */
    private class OutAdapter extends RecycleAdapter {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new IQCRecyclerAdapter.VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_iqclistadapter, parent, false));
        }

        @Override
        public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
            IQCRecyclerAdapter.VH vh = (IQCRecyclerAdapter.VH) holder;
            MaterialOutgoingOrderDetailVo2 info = (MaterialOutgoingOrderDetailVo2) sortDatas.get(position);
            vh.id.setText(info.getMaterialCode());
            vh.name.setText(info.getMaterialText());
            vh.count.setText(ExtensionsKt.getStripTrailingZeros(info.getPlanQuantity()));
            // A disabled status view marks a line that is already issued.
            vh.status.setEnabled(info.getStatus() == 0);
            vh.status.setText(info.getStatus() == 0 ? "待出库" : "已出库");
        }

        @Override
        public int getRealItemCount() {
            return sortDatas.size();
        }
    }
}
