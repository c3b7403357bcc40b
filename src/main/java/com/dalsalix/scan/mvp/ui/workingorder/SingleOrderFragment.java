/*
 * Shows a searchable list of working orders and lets the user start or pause several of them at
 * once. The status field drives a three-step flow: a bottom button switches the adapter into a
 * selection mode, a second press of the left button sends the selected orders to the start or
 * pause endpoint, and the right button cancels. lazyLoadData must run first, because it builds the
 * request entity that every list reload reuses. Each successful reload replaces orderList, resets
 * the mode to 0 and recomputes the button labels, enabled states and colors from the orders'
 * status values.
 */
package com.dalsalix.scan.mvp.ui.workingorder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseFragment;
import com.dalsalix.scan.base.UserInfoCache;
import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog.ShutDownView;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.eventbus.RxBus;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.view.toast.SingleToast;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;
import com.selralin.mgateway.vo.mes.em.WorkingOrderVO;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleOrderFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public Button tvLeft;
    public EditText etInput;
    public Button tvRight;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<WorkingOrderVO> orderList = new ArrayList<>();
    WorkingListAdapter adapter;
    /**
     * Shutdown causes are cached after the first non-empty fetch and reused by later pause
     * dialogs.
     */
    private List<ShutDownCauseVo> shutdownList = new ArrayList<>();
    /**
     * Only the button listeners and onCancel change this; refreshBottomUI reads it to choose the
     * labels.
     */
    private int status; //0: 状态正常, 1: 可选开工, 2: 可选暂停
    /**
     * Filter entity reused for every list request; lazyLoadData sets it and later calls only
     * update its fields, so requestData before lazyLoadData would dereference a null entity.
     */
    private MesPostEntityBean<WorkTimeLogVo> requestBean = new MesPostEntityBean<>();

    public static SingleOrderFragment newInstance(Bundle bundle) {
        SingleOrderFragment fragments = new SingleOrderFragment();
        fragments.setArguments(bundle);
        return fragments;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvLeft = view.findViewById(R.id.tvLeft);
        etInput = view.findViewById(R.id.et_input);
        // A search action from the soft keyboard or an Enter key-down both trigger a reload with
        // the current text; returning true consumes the event.
        etInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                requestData();
                return true;
            }
            return false;
        });
        tvRight = view.findViewById(R.id.tvRight);
        // In the idle state the first press only enters start-selection mode, and the start
        // request goes out on the second press. In pause mode the left button fetches the causes
        // and opens the dialog instead.
        tvLeft.setOnClickListener(v -> {
            if (status == 0) {
                status = 1;
                onSelectStart();
                refreshBottomUI();
            } else if (status == 1) {//批量开工
                startAll();
            } else if (status == 2) {//暂停 显示暂停弹窗
                getShowDownCause();
            }
        });
        // From idle the right button enters pause-selection; from either selection mode it
        // cancels, and because onCancel already refreshes the bar, the refresh below runs a second
        // time in that case.
        tvRight.setOnClickListener(v -> {
            if (status == 0) {//选择暂停
                status = 2;
                onSelectPause();
            } else {//取消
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
        adapter = new WorkingListAdapter(requireContext(), orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.addItemDecoration(CommonUtilKt.getItemDecoration(requireContext()));
        recyclerView.setAdapter(adapter);

        // Reloads whenever a String equal to the WorkingListActivity class name is posted on the
        // bus; any other string is ignored.
        setDisposable(RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                if (value.equals(WorkingListActivity.class.getName())) {
                    requestData();
                }
            }
        }));
        WorkTimeLogVo workTimeLogVo = new WorkTimeLogVo();
        workTimeLogVo.setSiteCode(UserBeanUtil.getSideCode());
        // Person and work unit come from the hosting activity; if no activity is attached they
        // stay unset.
        WorkingListActivity activity = (WorkingListActivity) getLifecycleActivity();
        if (activity != null) {
            workTimeLogVo.setConfirmUser(activity.getPersonCode());
            workTimeLogVo.setWorkUnitCode(activity.getWorkUnitCode());
        }
        workTimeLogVo.setWorkTimeLogType(1);
        workTimeLogVo.setLiablePersonFlag(UserInfoCache.INSTANCE.getLiablePersonFlag());
        requestBean.setEntity(workTimeLogVo);
        requestData();
    }

    private void requestData() {
        //真正发起请求
        requestBean.getEntity().setText(etInput.getText().toString());
        BaseRequest.builderWithType(getLifecycleActivity()).postUrl("rs/mes/workingOrder/getWorkingOrderList").postData(requestBean).showLoadingDialog(true).resultType(new TypeReference<ReturnListBean<WorkingOrderVO>>() {
        }).onSuccess(new BaseRequest.OnSuccess() {
            @Override
            public void onSuccess(String path, Object returnBean) {
                refreshLayout((ReturnListBean) returnBean, false);
            }
        }).send();
    }

    /**
     * A non-null list replaces the displayed orders and leaves selection mode through onCancel,
     * which also recomputes the buttons against the new data; a null list keeps the old rows and
     * only shows the no-content toast.
     */
    public void refreshLayout(ReturnListBean<WorkingOrderVO> list, boolean isToast) {
        if (list.getList() != null) {
            int size = list.getList().size();
            orderList.clear();
            orderList.addAll(list.getList());
            adapter.notifyDataSetChanged();
            onCancel();
            if (isToast) {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "操作成功");
            }
        } else {
            SingleToast.getInstance().showToast(getLifecycleActivity(), "无内容");
        }
    }

    /**
     * Builds one pause log per selected order, with now as the end time and the chosen shutdown
     * cause, posts them in one request, and reloads only on success.
     */
    public void pauseAll(ShutDownCauseVo shutDownCauseVo) {
        if (hasSelectedData()) {
            MesPostEntityBean<List<WorkTimeLogVo>> entityBean = new MesPostEntityBean<>();
            List<WorkTimeLogVo> workTimeLogVoList = new ArrayList<>();
            List<WorkingOrderVO> workingOrderVOList = adapter.getSelectedData();
            String siteCode = UserBeanUtil.getSideCode();
            for (int i = 0; i < workingOrderVOList.size(); i++) {
                WorkTimeLogVo workTimeLogVo = new WorkTimeLogVo();
                workTimeLogVo.setSiteCode(siteCode);
                workTimeLogVo.setLogId(workingOrderVOList.get(i).getLogId());
                workTimeLogVo.setStartDateTime(workingOrderVOList.get(i).getStartDateTime());
                workTimeLogVo.setActualendDateTime(new Date());
                workTimeLogVo.setProductionControlNum(workingOrderVOList.get(i).getProductionControlNum());
                workTimeLogVo.setWorkUnitCode(workingOrderVOList.get(i).getWorkUnitCode());
                workTimeLogVo.setOperationCode(workingOrderVOList.get(i).getOperationCode());
                workTimeLogVo.setConfirmUser(workingOrderVOList.get(i).getPersonnelCode());
                // 计算用时
                long time = new Date().getTime();
                if (workingOrderVOList.get(i).getWorkTime() != null) {
                    // workTime arrives as a string of milliseconds; a non-numeric value throws
                    // NumberFormatException here.
                    time = time + Long.parseLong(workingOrderVOList.get(i).getWorkTime());
                }
                if (workingOrderVOList.get(i).getStatus() != null && workingOrderVOList.get(i).getStatus() == 1) {//开工状态
                    time = time - workingOrderVOList.get(i).getStartDateTime().getTime();
                } else {
                    time = time - workingOrderVOList.get(i).getActualendDateTime().getTime();
                }
                workTimeLogVo.setWorkTime(time);
                workTimeLogVo.setProcessOperationId(workingOrderVOList.get(i).getProcessOperationId());
                workTimeLogVo.setShutDownCauseCode(shutDownCauseVo.getShutDownCauseCode());
                workTimeLogVo.setStatus(2);
                workTimeLogVoList.add(workTimeLogVo);
            }
            entityBean.setEntity(workTimeLogVoList);
            BaseRequest.builderWithType(getLifecycleActivity()).uploadFiles(new ArrayList<>()).postUrl("rs/mes/workLog/workLog/v2").postData(entityBean).showLoadingDialog(true).resultType(new TypeReference<ReturnListBean>() {
            }).onSuccess((path, returnBean) -> {
                requestData();
            }).send();
        }
    }

    /**
     * Posts a continue-work log for each selected order, stamped with the device IMEI and the
     * current time; the list reloads after success and also after an error, once the error message
     * has been shown.
     */
    public void startAll() {
        if (hasSelectedData()) {
            MesPostEntityBean<List<WorkTimeLogVo>> entityBean = new MesPostEntityBean<>();
            List<WorkTimeLogVo> workTimeLogVoList = new ArrayList<>();
            List<WorkingOrderVO> workingOrderVOList = adapter.getSelectedData();
            String siteCode = UserBeanUtil.getSideCode();
            for (int i = 0; i < workingOrderVOList.size(); i++) {
                WorkTimeLogVo workTimeLogVo = new WorkTimeLogVo();
                workTimeLogVo.setSiteCode(siteCode);
                workTimeLogVo.setProductionControlNum(workingOrderVOList.get(i).getProductionControlNum());
                workTimeLogVo.setWorkUnitCode(workingOrderVOList.get(i).getWorkUnitCode());
                workTimeLogVo.setConfirmUser(workingOrderVOList.get(i).getPersonnelCode());
                workTimeLogVo.setProcessOperationId(workingOrderVOList.get(i).getProcessOperationId());
                workTimeLogVo.setLogId(workingOrderVOList.get(i).getLogId());
                workTimeLogVo.setOperationCode(workingOrderVOList.get(i).getOperationCode());
                workTimeLogVo.setImeiCode(UserBeanUtil.getIMEI(getLifecycleActivity()));
                workTimeLogVo.setActualendDateTime(new Date());
                workTimeLogVoList.add(workTimeLogVo);
            }
            entityBean.setEntity(workTimeLogVoList);
            BaseRequest.builderWithType(getLifecycleActivity()).postUrl("rs/mes/workLog/continueWork").postData(entityBean).showLoadingDialog(true).resultType(new TypeReference<ReturnListBean>() {
            }).onSuccess((path, returnBean) -> {
                requestData();
            }).onResponseError(errorResponse -> {
                ToastUtils.showToast(errorResponse.getErrorMsg());
                requestData();
            }).send();
        }
    }

    /**
     * Causes are fetched only while the cache is empty; if the server returns no list the cache
     * stays empty and the next pause press asks again, but the dialog opens either way.
     */
    private void getShowDownCause() {
        if (shutdownList.isEmpty()) {
            MesPostEntityBean<ShutDownCauseVo> statCodeBeanPostEntityBean = new MesPostEntityBean<>();
            ShutDownCauseVo shutDownCauseVo = new ShutDownCauseVo();
            shutDownCauseVo.setSiteCode(UserBeanUtil.getSideCode());
            statCodeBeanPostEntityBean.setEntity(shutDownCauseVo);
            BaseRequest.builderWithType(requireContext()).postUrl("rs/mes/workLog/shutDownCauseList").postData(statCodeBeanPostEntityBean).resultType(new TypeReference<ReturnListBean<ShutDownCauseVo>>() {
            }).setRespSuccessListener(result -> {
                ReturnListBean<ShutDownCauseVo> returnBean = result;
                if (returnBean.getList() != null) {
                    shutdownList.addAll(returnBean.getList());
                }
                showShutDownDialog();
            }).send();
        } else {
            showShutDownDialog();
        }
    }

    private void showShutDownDialog() {
        // Touches outside cannot dismiss the dialog; picking a cause passes it to pauseAll.
        new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .asCustom(new ShutDownView(requireContext(), shutdownList, null, shutDownCause -> {
                    pauseAll(shutDownCause);
                    return null;
                })).show();
    }

    /**
     * Reports whether the adapter has any selection and shows a prompt toast when it has none, so
     * callers only need to check the result.
     */
    private boolean hasSelectedData() {
        if (adapter.getSelectedData().size() > 0) {
            return true;
        }
        SingleToast.getInstance().showToast(getLifecycleActivity(), "请选择数据");
        return false;
    }

    private void refreshBottomUI() {
        // Any other status value leaves the previous labels in place.
        switch (status) {
            case 0://开工 暂停
                tvLeft.setText("批量开工");
                tvRight.setText("批量暂停");
                break;
            case 1: //批量开工 取消
                tvLeft.setText("批量开工");
                tvRight.setText("取消");
                break;
            case 2: //批量暂停 取消
                tvLeft.setText("批量暂停");
                tvRight.setText("取消");
                break;
        }
        //设置是否可用
        setButtonEnabled(tvLeft, tvLeft.getText().toString());
        setButtonEnabled(tvRight, tvRight.getText().toString());

        String leftColor = tvLeft.isEnabled() ? "#007afe" : "#d9d9d9";
        tvLeft.setBackgroundColor(Color.parseColor(leftColor));

        tvRight.setTextColor(Color.parseColor("#ffffff"));

        // An enabled cancel button gets a rounded outlined drawable with colored text; the white
        // text set above stays only in the other two cases.
        if (tvRight.isEnabled()) {// 右边可用
            if (tvRight.getText().toString().equals("取消")) {
                // 设置背景颜色
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(getResources().getDimension(R.dimen.ime_uni_9));// 设置圆角
                drawable.setColor(Color.parseColor("#ffffff"));
                drawable.setStroke(2, Color.parseColor("#007afe"));
                tvRight.setBackground(drawable);
                tvRight.setTextColor(Color.parseColor("#007AFE"));
            } else {
                tvRight.setBackgroundColor(Color.parseColor("#2e2d32"));
            }
        } else {
            tvRight.setBackgroundColor(Color.parseColor("#d9d9d9"));
        }
    }

    /**
     * Returns the adapter to mode 0 and the bar to its idle labels; it runs after every successful
     * reload as well as from the cancel button.
     */
    public void onCancel() {
        adapter.setMode(0);
        status = 0;
        refreshBottomUI();
    }

    public void onSelectStart() {
        adapter.setMode(WorkingListAdapter.PAUSE);
    }

    public void onSelectPause() {
        adapter.setMode(WorkingListAdapter.CONTINUE);
    }

    /**
     * Cancel is always enabled; a batch label is enabled if at least one order allows it: status 2
     * for batch start, status 1 or 3 for batch pause, with null statuses skipped. Orders with
     * statuses 1, null and 2 enable both buttons, and an empty list disables both.
     */
    private void setButtonEnabled(Button button, String text) {
        boolean isEnable = false;
        if (text.equals("取消")) {
            isEnable = true;
        } else {
            for (WorkingOrderVO workingOrderVO : orderList) {
                if (workingOrderVO.getStatus() == null) {
                    continue;
                }
                if (text.equals("批量开工") && workingOrderVO.getStatus() == 2) {//暂停  可以选择开工
                    isEnable = true;
                } else if (text.equals("批量暂停") && (workingOrderVO.getStatus() == 1 || workingOrderVO.getStatus() == 3)) {//可以选择暂停
                    isEnable = true;
                }
            }
        }
        button.setEnabled(isEnable);
    }


    /**
     * Applies the work-center, workplace and user filters to the shared entity and reloads; these
     * values persist for later searches.
     */
    public void onReceiveOptions(String workCenterCode, String workPlaceId, String userText) {
        requestBean.getEntity().setWorkCenterCode(workCenterCode);
        requestBean.getEntity().setWorkPlaceId(workPlaceId);
        requestBean.getEntity().setUserText(userText);
        requestData();
    }
}
