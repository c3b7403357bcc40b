/*
 * Shows the current user's batch work orders and lets them start or pause several at once.
 * lazyLoadData builds the list and an event bus listener, and requestData posts a query whose
 * reply replaces the shared orderList through refreshLayout. The two bottom buttons move a small
 * state kept in status (0 idle, 1 choosing orders to start, 2 choosing orders to pause). Each
 * state sets the adapter's mode and is redrawn by refreshBottomUI. A batch start or pause posts
 * one entry per selected order; on success the list is fetched again, and that reload puts the
 * state back to 0.
 */
package com.dalsalix.scan.mvp.ui.workingorder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseFragment;
import com.dalsalix.scan.base.UserInfoCache;
import com.dalsalix.scan.common.vo.BatchWorkVo;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.eventbus.RxBus;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.view.toast.SingleToast;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MultipleOrderFragment extends BaseFragment {
    public RecyclerView recyclerView;
    List<BatchWorkVo> orderList = new ArrayList<>();
    MultipleWorkingListAdapter adapter;
    /**
     * Only the two click handlers and onCancel change this value, and refreshBottomUI maps it to
     * button labels.
     */
    private int status;
    public Button tvLeft, tvRight;

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvLeft = view.findViewById(R.id.tvLeft);
        tvRight = view.findViewById(R.id.tvRight);
        // In idle, the left button enters start selection, and a second press sends the start
        // batch; in pause selection it sends the pause batch instead.
        tvLeft.setOnClickListener((v) -> {
            if (status == 0) {//未进行选中情况
                status = 1;
                onSelectStart();
                refreshBottomUI();
            } else if (status == 1) {
                startAll();
            } else if (status == 2) {
                pauseAll();
            }
        });
        // From idle, the right button enters pause selection; from either selection state it
        // cancels. refreshBottomUI runs after both branches.
        tvRight.setOnClickListener((v) -> {
            if (status == 0) {
                status = 2;
                onSelectPause();
            } else {
                status = 0;
                onCancel();
            }
            refreshBottomUI();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.workingorder_singleorder_fragment;
    }

    @Override
    public void lazyLoadData() {
        // The adapter is created here rather than in initView, so the button handlers and
        // hasSelectedData need this to have run first.
        adapter = new MultipleWorkingListAdapter(getLifecycleActivity(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.addItemDecoration(CommonUtilKt.getItemDecoration(this.requireContext()));
        recyclerView.setAdapter(adapter);
        // A String on the bus equal to MultipleWorkingActivity's class name reloads the list
        // without a toast; other strings are ignored.
        setDisposable(
                RxBus.getInstance().toObservable(String.class)
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String action) throws Exception {
                                if (action.equals(MultipleWorkingActivity.class.getName())) {
                                    requestData(false);
                                }
                            }
                        }));

        requestData(false);
    }

    private void requestData(boolean isShowText) {
        MesPostEntityBean post = new MesPostEntityBean();
        BatchWorkVo batchWorkVo = new BatchWorkVo();
        batchWorkVo.setSiteCode(UserBeanUtil.getSideCode());
        // Person and work unit come from the host WorkingListActivity; when no activity is
        // attached they stay unset and the query goes out without them.
        WorkingListActivity activity = (WorkingListActivity) getLifecycleActivity();
        if (activity != null) {
            batchWorkVo.setConfirmUser(activity.getPersonCode());
            batchWorkVo.setWorkUnitCode(activity.getWorkUnitCode());
        }
        batchWorkVo.setBatchWorkType(1);
        // The query asks for statuses 1 to 4 with batch work type 1.
        batchWorkVo.setStatusArry(new Integer[]{1, 2, 3, 4});
        batchWorkVo.setLiablePersonFlag(UserInfoCache.INSTANCE.getLiablePersonFlag());
        post.setEntity(batchWorkVo);
        BaseRequest.builder(getLifecycleActivity())
                .postUrl("rs/mes/batchWork/getBatchWorkingOrders")
                .postData(post)
                .showLoadingDialog(true)
                .resultType(new TypeReference<ReturnListBean<BatchWorkVo>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String extra, Object result) {
                        // isShowText is true only for reloads that follow a batch action, so the
                        // success toast appears after those and not on ordinary loads.
                        refreshLayout((ReturnListBean<BatchWorkVo>) result, isShowText);
                    }
                }).send();
    }

    /**
     * A null list leaves the current rows untouched and shows a no-content toast. Otherwise the
     * rows are replaced in place and onCancel clears selection mode, so a finished batch returns
     * the buttons to idle.
     */
    public void refreshLayout(ReturnListBean<BatchWorkVo> result, boolean isShowText) {
        if (result.getList() != null) {
            result.getList().size();
            orderList.clear();
            orderList.addAll(result.getList());
            adapter.notifyDataSetChanged();
            onCancel();
            if (isShowText) {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "操作成功");
            }
        } else {
            SingleToast.getInstance().showToast(getLifecycleActivity(), "无内容");
        }
    }

    /**
     * Sends one entry per selected order, each with status 2, carrying only the site, the batch
     * number and the modifying person; nothing is sent when no row is selected.
     */
    public void pauseAll() {
        if (!hasSelectedData()) {
            return;
        }
        MesPostEntityBean post = new MesPostEntityBean();
        List<BatchWorkVo> lists = new ArrayList<>();
        List<BatchWorkVo> selectedData = adapter.getSelectedData();
        String userBean = UserBeanUtil.getSideCode();
        for (int i = 0; i < selectedData.size(); i++) {
            BatchWorkVo vo = new BatchWorkVo();
            vo.setSiteCode(userBean);
            vo.setBatchWorkNum(selectedData.get(i).getBatchWorkNum());
            vo.setModifyUser(((WorkingListActivity) getLifecycleActivity()).getPersonCode());
            vo.setStatus(2);
            lists.add(vo);
        }
        post.setEntity(lists);
        BaseRequest.builder(getLifecycleActivity())
                .showLoadingDialog(true)
                .postUrl("rs/mes/batchWork/workLog")
                .postData(post)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String extra, Object result) {
                        requestData(true);
                    }
                })
                .send();
    }

    /**
     * Same shape as pauseAll, but posts status 3 to the continue endpoint. Status 3 is one of the
     * two statuses that enable the pause label.
     */
    public void startAll() {
        if (!hasSelectedData()) {
            return;
        }
        MesPostEntityBean post = new MesPostEntityBean();
        List<BatchWorkVo> lists = new ArrayList<>();
        List<BatchWorkVo> selectedData = adapter.getSelectedData();
        String userBean = UserBeanUtil.getSideCode();
        for (int i = 0; i < selectedData.size(); i++) {
            BatchWorkVo vo = new BatchWorkVo();
            vo.setSiteCode(userBean);
            vo.setBatchWorkNum(selectedData.get(i).getBatchWorkNum());
            vo.setModifyUser(((WorkingListActivity) getLifecycleActivity()).getPersonCode());
            vo.setStatus(3);
            lists.add(vo);
        }
        post.setEntity(lists);
        BaseRequest.builder(getLifecycleActivity())
                .showLoadingDialog(true)
                .postUrl("rs/mes/batchWork/continueWork")
                .postData(post)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String extra, Object result) {
                        requestData(true);
                    }
                })
                .send();
    }

    /**
     * Shows a prompt toast and returns false when nothing is selected, which lets both batch
     * actions simply return.
     */
    private boolean hasSelectedData() {
        List<BatchWorkVo> selectedData = adapter.getSelectedData();
        if (selectedData.size() > 0) {
            return true;
        } else {
            SingleToast.getInstance().showToast(getLifecycleActivity(), "请选择数据");
            return false;
        }
    }

    /**
     * status picks the labels first, and the enabled, selected and colour states are all derived
     * from the label text. Renaming a label here therefore also requires changing setButtonEnabled
     * and the checks below.
     */
    private void refreshBottomUI() {
        switch (status) {
            case 0:
                tvRight.setSelected(false);
                tvLeft.setText("批量开工");
                tvRight.setText("批量暂停");
                break;
            case 1:
                tvRight.setSelected(true);
                tvLeft.setText("批量开工");
                tvRight.setText("取消");
                break;
            case 2:
                tvRight.setSelected(true);
                tvLeft.setText("批量暂停");
                tvRight.setText("取消");
                break;
        }
        setButtonEnabled(tvLeft, tvLeft.getText().toString());
        setButtonEnabled(tvRight, tvRight.getText().toString());
        // Overrides the setSelected calls in the switch: the right button is selected exactly when
        // it shows the cancel label.
        tvRight.setSelected(tvRight.getText().toString().equals("取消"));

        String color = tvLeft.isEnabled() ? "#007afe" : "#d9d9d9";

        tvLeft.setBackgroundColor(Color.parseColor(color));
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        // The cancel label gets a white rounded background with a blue 2-pixel outline and blue
        // text. An enabled pause label gets a dark fill under the white text set above, and a
        // disabled button gets grey.
        if (tvRight.isEnabled()) {
            if (tvRight.getText().toString().equals("取消")) {
                GradientDrawable gg = new GradientDrawable();
                gg.setCornerRadius(getResources().getDimension(R.dimen.ime_uni_9));
                gg.setColor(Color.parseColor("#ffffff"));
                gg.setStroke(2, Color.parseColor("#007afe"));
                tvRight.setBackground(gg);
                tvRight.setTextColor(Color.parseColor("#007AFE"));
            } else {
                tvRight.setBackgroundColor(Color.parseColor("#2e2d32"));
            }
        } else {
            tvRight.setBackgroundColor(Color.parseColor("#d9d9d9"));
        }
    }

    /**
     * Mode 0 goes to the adapter together with status 0, so the list and the buttons leave
     * selection at the same time.
     */
    public void onCancel() {
        //取消
        adapter.setMode(0);
        status = 0;
        refreshBottomUI();
    }

    public void onSelectStart() {
        adapter.setMode(2);
    }

    public void onSelectPause() {
        adapter.setMode(3);
    }


    /**
     * The cancel label is always enabled. The start label needs at least one order with status 2,
     * and the pause label needs one with status 1 or 3; null statuses are skipped. For statuses
     * [null, 2, 4], start is enabled and pause is disabled; with an empty list, both are disabled.
     */
    private void setButtonEnabled(Button tv, String name) {
        boolean enabled = false;
        if (name.equals("取消")) {
            enabled = true;
        } else {
            for (BatchWorkVo vo : orderList) {
                if (vo.getStatus() == null) {
                    continue;
                }
                if ((name.equals("批量开工") && vo.getStatus() == 2) || (name.equals("批量暂停") && (vo.getStatus() == 1 || vo.getStatus() == 3))) {
                    enabled = true;
                }
            }
        }
        tv.setEnabled(enabled);
    }

    /**
     * Creates a fragment and attaches the given bundle as its arguments.
     */
    public static MultipleOrderFragment newInstance(Bundle bundle) {

        MultipleOrderFragment f = new MultipleOrderFragment();
        f.setArguments(bundle);
        return f;
    }


}
