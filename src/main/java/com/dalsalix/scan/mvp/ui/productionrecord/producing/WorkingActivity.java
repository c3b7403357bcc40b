/*
 * Shows one production work-time log so an operator can start, pause, resume or complete work on
 * an operation. A `UnitCode` arrives as JSON in the launch intent and is handed to
 * `WorkPresenter`, which loads the log and calls back into the `IWorkView` methods here.
 * `showButtons` is the main callback: it rebuilds the key/value detail list, relabels the two
 * action buttons from the log status, and on its first call starts requests for a drawing preview
 * URL and job-instruction images. Button presses are dispatched by their current label, so labels
 * and actions stay tied together through the same string resources. Completing work may first pass
 * a server-side BOM check before the presenter is asked to finish.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.MesBaseActivity;
import com.dalsalix.scan.common.data.ScanDataUtil;
import com.dalsalix.scan.common.util.DateUtil;
import com.dalsalix.scan.common.vo.MaterialSequenceVo;
import com.dalsalix.scan.common.vo.ModelSequenceVo;
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo;
import com.dalsalix.scan.common.vo.SandBoxSequenceVo;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.dalsalix.scan.common.worker.MyWorkManager;
import com.dalsalix.scan.mvp.ui.pad.ProductionControlBomListActivity;
import com.dalsalix.scan.mvp.ui.processprogress.ScanSourceDetailActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.CommitRecordActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.dialog.ShutDownView;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.presenter.WorkPresenter;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.view.IWorkView;
import com.dalsalix.scan.mvp.ui.workingorder.KVInfoAdapter;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.dalsalix.scan.view.webview.ScanWebActivity;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.view.toast.SingleToast;
import com.selralin.baselibrary.view.dialog.WorkOrderWarnDialogView;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.cm.JobInstructionApplicationDrawingVo;
import com.selralin.mgateway.vo.mes.cm.JobInstructionVo;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the latest `WorkTimeLogVo`, which is replaced on each `showButtons` call; the BOM click
 * handler, title-bar action, warnings and completion check all read this shared field rather than
 * a captured copy.
 */
public class WorkingActivity extends MesBaseActivity implements IWorkView {
    RecyclerView listView;
    TextView timeview;
    TextView tv_warn;
    ViewPager viewPager;
    /**
     * Backing list shared with `adapter`; it is cleared and refilled in place so the adapter
     * created once keeps pointing at the same list.
     */
    List<KeyValue> keyValues = new ArrayList<>();
    KVInfoAdapter adapter;
    Button btn1;
    Button btn2;
    View bottomLayout;
    WorkPresenter presenter;
    private UnitCode result;

    /**
     * Read in `init` and passed on to `CommitRecordActivity`; it defaults to true when the
     * launching intent did not set it.
     */
    boolean toMain = true;

    /**
     * Serializes the unit code to JSON under the "unitCode" extra that `init` parses back; this
     * variant leaves "toMain" unset, so it reads as true.
     */
    public static void start(Context context, UnitCode result) {
        Intent intent = new Intent(context, WorkingActivity.class);
        intent.putExtra("unitCode", JSON.toJSONString(result));
        context.startActivity(intent);
    }

    public static void start(Context context, UnitCode result, boolean toMain) {
        Intent intent = new Intent(context, WorkingActivity.class);
        intent.putExtra("unitCode", JSON.toJSONString(result));
        intent.putExtra("toMain", toMain);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_working;
    }


    /**
     * Order matters here: `init` must parse `result` from the intent before `WorkPresenter` is
     * built with it, and `fetch` is what eventually triggers `showButtons`.
     */
    @Override
    protected void initData() {
        listView = findViewById(R.id.listView);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        // Both buttons pass their current label rather than a fixed action, because `showButtons`
        // relabels them by status and `onButtonClicked` maps the label back to an action.
        btn1.setOnClickListener(view -> onButtonClicked(btn1.getText().toString()));
        btn2.setOnClickListener(view -> onButtonClicked(btn2.getText().toString()));

        timeview = findViewById(R.id.timeview);
        tv_warn = findViewById(R.id.tv_warn);
        bottomLayout = findViewById(R.id.bottomLayout);
        viewPager = findViewById(R.id.viewPager);

        mGestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Swipe to the left opens the drawing preview
                if ((e1.getX() - e2.getX()) > 200 && drawingUrl != null) {
                    startActivity(new Intent(WorkingActivity.this, ScanWebActivity.class)
                            .putExtra("extra_data", drawingUrl)
                            .putExtra("showTitle", true));
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
        });
        init();
        presenter = new WorkPresenter(this, this, result);
        presenter.fetch();
    }


    GestureDetector mGestureDetector;

    /**
     * Builds two independent messages from the log's flags. A work-order flag of 1 gives a
     * time-remaining text and 2 gives an over-plan text, shown in a popup. An attendance flag of 1
     * or 2 turns the timer red and fills `tv_warn`. For any other flag value the string stays
     * empty, so its length check fails and nothing is shown; the beep and vibration still happen
     * on every call.
     */
    private void showWarn() {
        MyWorkManager.INSTANCE.playBeepSoundAndVibrate();
        String str = "";
        String warn = "";
        if (workTimeLogVo.getAppOverTimeFlag() == 1) {
            warn = "作业工单" + workTimeLogVo.getProductionControlNum() + "工序" + workTimeLogVo.getOperationText() + "还有" + workTimeLogVo.getWorkWarnTime() + "分钟";
        } else if (workTimeLogVo.getAppOverTimeFlag() == 2) {
            warn = "作业工单" + workTimeLogVo.getProductionControlNum() + "工序" + workTimeLogVo.getOperationText() + "已超出计划时间" + workTimeLogVo.getWorkWarnTime() + "分钟";
        }
        if (workTimeLogVo.getAppAttendanceFlag() == 1) {
            str = "出勤工时剩余" + workTimeLogVo.getAttendanceWarnTime() + "分钟";
        } else if (workTimeLogVo.getAppAttendanceFlag() == 2) {
            str = "今日已超出出勤工时" + workTimeLogVo.getAttendanceWarnTime() + "分钟";
        }

        // Once set, the red colour and warning text are never reset here, so they persist across
        // later refreshes even if the flag clears.
        if (str.length() > 1) {
            timeview.setTextColor(Color.parseColor("#f52f3e"));
            tv_warn.setText(str);
        }

        if (warn.length() > 1) {
            new XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(new WorkOrderWarnDialogView(this, warn)).show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Feeds every touch to the gesture detector before normal dispatch, so a swipe is noticed even
     * when it starts over the list or pager that would otherwise consume it. It always returns
     * false, whatever the children reported.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }

    /**
     * Depends on `workTimeLogVo` having been set by `showButtons`; a tap before the first load
     * would dereference null.
     */
    @Override
    public void onTitleBarRightClick() {
        Intent intent = new Intent(this, ScanSourceDetailActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("productionControlNum", workTimeLogVo.getProductionControlNum());
        startActivity(intent);
    }

    /**
     * If the extra is missing or does not parse, the activity shows an error toast and finishes,
     * but `initData` still goes on to build the presenter with a null `result`.
     */
    private void init() {
        setTitle(getString(R.string.production_report));
        setRightText("进度查询");
        toMain = getIntent().getBooleanExtra("toMain", true);
        String from = getIntent().getStringExtra("unitCode");
        if (from != null) {
            result = JSON.parseObject(from, UnitCode.class);
        }
        if (result == null) {
            SingleToast.getInstance().showToast(this, "数据出错");
            finish();
        }
    }


    /**
     * The timer view stays hidden until the presenter delivers its first time string.
     */
    @Override
    public void showTime(String timeStr) {
        if (timeview.getVisibility() != View.VISIBLE) {
            timeview.setVisibility(View.VISIBLE);
        }
        timeview.setText(timeStr);
    }

    WorkTimeLogVo workTimeLogVo;

    private String drawingUrl;

    /**
     * The first call stores the log, requests the drawing preview URL and wires the BOM tip, so
     * those happen once per activity. Later calls only replace the stored log. The BOM listener
     * reads the field at click time, so it sees the newest status: while status is 0 it shows a
     * toast and does not open the BOM list.
     */
    @Override
    public void showButtons(WorkTimeLogVo workTimeLogVo) {

        if (this.workTimeLogVo == null) {
            this.workTimeLogVo = workTimeLogVo;
            requestPreviewUrl();

            View bomTip = findViewById(R.id.bomTip);
            if (this.workTimeLogVo.getHasBom() > 0) {
                bomTip.setVisibility(View.VISIBLE);
                bomTip.setOnClickListener(v -> {
                    if (this.workTimeLogVo.getStatus() == 0) {
                        ToastUtils.showToast("未开工不能编辑BOM");
                        return;
                    }
                    Intent intent = new Intent(this, ProductionControlBomListActivity.class);
                    intent.putExtra("workTimeLogId", this.workTimeLogVo.getLogId());
                    startActivity(intent);
                });
            }
        } else {
            this.workTimeLogVo = workTimeLogVo;
        }

        showWarn();
        if (workTimeLogVo.getWorkRecordType() != null && workTimeLogVo.getWorkRecordType() == 1) {
            setTitle("返修报工");
        }

        // The whole detail list is rebuilt on each refresh, so its order here is the display
        // order; optional rows shift later rows down.
        keyValues.clear();
        keyValues.add(new KeyValue(getString(R.string.operator), workTimeLogVo.getConfirmUserText()));
        keyValues.add(new KeyValue(getString(R.string.operation_unit), workTimeLogVo.getWorkUnitText()));
        keyValues.add(new KeyValue("上道工序/完工数", workTimeLogVo.getLastOperationText() + "（" + workTimeLogVo.getLastOperationCode() + "）/" + ExtensionsKt.getStripTrailingZeros(workTimeLogVo.getLastOperationQuantity())));
        keyValues.add(new KeyValue(getString(R.string.current_process), workTimeLogVo.getOperationText() + "（" + workTimeLogVo.getOperationCode() + "）"));
        keyValues.add(new KeyValue("下道工序", workTimeLogVo.getNextOperationText() + "（" + workTimeLogVo.getNextOperationCode() + "）"));
        keyValues.add(new KeyValue(getString(R.string.project_num), workTimeLogVo.getProjectNum()));
        keyValues.add(new KeyValue(getString(R.string.material_no), workTimeLogVo.getMaterialCode()));
        keyValues.add(new KeyValue(getString(R.string.material_desc), workTimeLogVo.getMaterialText()));
        keyValues.add(new KeyValue("不良数/返修数", ExtensionsKt.getStripTrailingZeros(workTimeLogVo.getUnRepairedQuantity()) + "/" + ExtensionsKt.getStripTrailingZeros(workTimeLogVo.getOnlineRepairQuantity())));
        keyValues.add(new KeyValue("物料描述", workTimeLogVo.getMaterialDesc()));
        keyValues.add(new KeyValue(getString(R.string.specification), workTimeLogVo.getMaterialspec()));
        keyValues.add(new KeyValue(getString(R.string.complete_num), workTimeLogVo.getPlannedQuantity() + "/" + workTimeLogVo.getCompletedQuantity()));

        // Planned, remaining, requisition and auxiliary hours are shown unless the stored setting
        // is false; the setting defaults to true when absent.
        boolean planWorkTimeDisplay = ScanDataUtil.getBoolean("PLANWORKTIMEDISPLAY", true);//默认是显示的
        if (planWorkTimeDisplay) {
            keyValues.add(new KeyValue(getString(R.string.plan_time), DateUtil.getTimeFormat(workTimeLogVo.getPlanWorkTime() + "")));
            keyValues.add(new KeyValue(getString(R.string.remaining_time), DateUtil.getTimeFormat(workTimeLogVo.getSurplusTime() + "")));
            keyValues.add(new KeyValue(getString(R.string.acquisition_time), DateUtil.getTimeFormat(workTimeLogVo.getRequisitionWorkhours())));
            keyValues.add(new KeyValue(getString(R.string.auxiliary_working_hours), DateUtil.getTimeFormat(workTimeLogVo.getAuxiliaryhours())));//辅助工时
        }

        if (workTimeLogVo.getShowPricePerHourFlag() == 1) {
            keyValues.add(new KeyValue(getString(R.string.unit_price), ExtensionsKt.toTextString(workTimeLogVo.getPricePerHour())));
        }

        keyValues.add(new KeyValue(getString(R.string.customer_delivery_date), workTimeLogVo.getRequirementDate()));
        keyValues.add(new KeyValue(getString(R.string.production_orders), workTimeLogVo.getProductionControlNum()));
        keyValues.add(new KeyValue("外部订单号", workTimeLogVo.getExternalErpNum()));

        // A work-record type of 1 marks a rework report; it also changes the title above and adds
        // a remaining-repair row here.
        if (workTimeLogVo.getWorkRecordType() != null && workTimeLogVo.getWorkRecordType() == 1) {
            keyValues.add(new KeyValue(getString(R.string.remaining_repair_quantity), ExtensionsKt.getStripTrailingZeros(workTimeLogVo.getUnRepairedQuantity())));
        }
        keyValues.add(new KeyValue("图号", workTimeLogVo.getFigureNum()));
        keyValues.add(new KeyValue("工艺版本", workTimeLogVo.getProcessRev()));
        keyValues.add(new KeyValue("物料材质", workTimeLogVo.getMaterialTextrue()));
        keyValues.add(new KeyValue("物料型号", workTimeLogVo.getMaterialModel()));
        keyValues.add(new KeyValue("净重", workTimeLogVo.getMaterialNetWeight()));
        keyValues.add(new KeyValue("毛重", workTimeLogVo.getMaterialRoughWeight()));

        // Sand boxes and moulds each get a header row with an empty value followed by one row per
        // entry; an empty or null list adds no header.
        if (workTimeLogVo.getSandBoxSequenceVos() != null && workTimeLogVo.getSandBoxSequenceVos().size() > 0) {
            keyValues.add(new KeyValue("砂箱", ""));
            for (SandBoxSequenceVo vo : workTimeLogVo.getSandBoxSequenceVos()) {
                keyValues.add(new KeyValue(vo.getSandBoxName() + "（" + vo.getSequenceNum() + "）", ""));
            }
        }
        if (workTimeLogVo.getModelSequenceVos() != null && workTimeLogVo.getModelSequenceVos().size() > 0) {
            keyValues.add(new KeyValue("模具", ""));
            for (ModelSequenceVo vo : workTimeLogVo.getModelSequenceVos()) {
                keyValues.add(new KeyValue(vo.getModelCodeText() + "（" + vo.getModelCode() + "）", ""));
            }
        }

        // The adapter and list decoration are set up only once, so the decoration is not stacked
        // on repeated refreshes; later calls only notify the change.
        if (adapter == null) {
            adapter = new KVInfoAdapter(this, keyValues);
            listView.setLayoutManager(new LinearLayoutManager(this));
            listView.addItemDecoration(CommonUtilKt.getItemDecoration(this));
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Status picks the button pair: 0 and 5 give start/cancel, 1 and 3 give complete/pause,
        // and 2 gives continue/complete. Status 4 means work is already reported, so the view
        // hands off to the record screen and finishes. Any other value leaves the previous labels
        // in place.
        switch (workTimeLogVo.getStatus()) {
            case 5:
            case 0:
                btn1.setText(getString(R.string.action_start));
                btn2.setText(getString(R.string.action_cancel));
                break;
            case 1:
            case 3:
                btn1.setText(getString(R.string.action_complete));
                btn2.setText(getString(R.string.action_pause));
                break;
            case 2:
                btn1.setText(getString(R.string.action_continue));
                btn2.setText(getString(R.string.action_complete));
                break;
            case 4:
                //已报工跳转到已报工界面
                CommitRecordActivity.start(this, workTimeLogVo, result, toMain);
                finish();
                break;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        // The instruction adapter is assigned only when the request succeeds. Until then each
        // refresh sends another request, and an error response leaves it null, so the next refresh
        // retries.
        if (jobInstructionAdapter == null) {
            getProcessJobInstruction(workTimeLogVo.getProcessOperationId());
        }
    }

    @Override
    public void onButtonClicked(String text) {

        if (text.equals(getString(R.string.action_cancel))) {
            finish();
        } else if (text.equals(getString(R.string.action_start))) {// 开工
            presenter.startWrok();
        } else if (text.equals(getString(R.string.action_pause))) { // 停工
            presenter.showPauseCause();
        } else if (text.equals(getString(R.string.action_continue))) {
            presenter.continueWrok();
        } else if (text.equals(getString(R.string.action_complete))) {
            checkWorkTimeLogBom();
        }
    }

    @Override
    public void showShutDownView(List<ShutDownCauseVo> causes) {
        // The dialog cannot be dismissed by tapping outside, so it closes only through its own
        // controls. The chosen cause is passed straight to `pauseWork`.
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(new ShutDownView(this, causes, workTimeLogVo.getOperationCode(), vo -> {
            presenter.pauseWork(vo);
            return null;
        })).show();
    }

    @Override
    public void onShutDown(WorkTimeLogVo workTimeLogVo) {
        SingleToast.getInstance().showToast(this, getString(R.string.pause_success));
    }

    /**
     * Opens the record screen with `FLAG_ACTIVITY_CLEAR_TOP` and closes this one, so it does not
     * remain under the record screen.
     */
    @Override
    public void onComplete(WorkTimeLogVo workTimeLogVo) {
        CommitRecordActivity.start(this, workTimeLogVo, result, Intent.FLAG_ACTIVITY_CLEAR_TOP, toMain);
        finish();
    }

    private JobInstructionAdapter jobInstructionAdapter;


    /**
     * The presenter is released after the activity's own teardown; it assumes `initData` has
     * created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    /**
     * Drawings whose file name ends in ".pdf" are dropped, so only the other files reach the
     * pager. An empty result hides the pager. An error response is ignored, which leaves the pager
     * in its layout state.
     */
    private void getProcessJobInstruction(String processOperationID) {

        MesPostEntityBean<Map<String, Object>> searchBean = new MesPostEntityBean<>();
        Map<String, Object> map = new HashMap<>();
        map.put("siteCode", UserBeanUtil.getSideCode());
        map.put("processOperationID", processOperationID);
        searchBean.setEntity(map);

        BaseRequest.<ReturnEntityBean<JobInstructionVo>>builderWithType(this)
                .postUrl("rs/mes/processJobInstruction/getProcessJobInstruction")
                .postData(searchBean)
                .resultType(new TypeReference<ReturnEntityBean<JobInstructionVo>>() {
                })
                .setRespSuccessListener(resp -> {
                    ReturnEntityBean<JobInstructionVo> respBody = resp;
                    // This local list shadows the activity's `result` field inside the callback.
                    List<JobInstructionApplicationDrawingVo> result = new ArrayList<>();
                    if (respBody.getEntity() != null) {
                        if (respBody.getEntity().getJobInstructionApplicationDrawingVoList() != null && respBody.getEntity().getJobInstructionApplicationDrawingVoList().size() > 0) {
                            for (JobInstructionApplicationDrawingVo vo : respBody.getEntity().getJobInstructionApplicationDrawingVoList()) {
                                if (!vo.getFileName().endsWith(".pdf")) {
                                    result.add(vo);
                                }
                            }
                        }
                    }
                    ExtensionsKt.setVisibleGone(viewPager, result.size() > 0);
                    jobInstructionAdapter = new JobInstructionAdapter(this, result, false);
                    viewPager.setAdapter(jobInstructionAdapter);
                }).onResponseError(response -> {

                }).send();
    }

    /**
     * 预览图纸
     */
    private void requestPreviewUrl() {
        // Sends the site and production-control number and stores the returned message text as the
        // URL the swipe gesture opens. Errors are ignored, so `drawingUrl` stays null and swipes
        // do nothing.
        MesPostEntityBean<ProductionControlVo> request = new MesPostEntityBean<>();
        ProductionControlVo vo = new ProductionControlVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        request.setEntity(vo);
        BaseRequest.<ReturnMsgBean>builderWithType(this)
                .postData(request)
                .postUrl("rs/mes/productionControl/createPreviewUrlNew")
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .setRespSuccessListener(resp -> {
                    drawingUrl = (resp).getReturnMsg();
                })
                .onResponseError(response -> {

                })
                .send();
    }

    /**
     * Logs with a BOM are checked on the server first. Success shows the standard confirmation,
     * return code -888 shows the server's message as a confirmation that still allows completion,
     * and any other error only toasts it. Logs without a BOM go straight to the confirmation.
     * `completeWrok` is called only after the user confirms.
     */
    private void checkWorkTimeLogBom() {
        if (workTimeLogVo.getHasBom() > 0) {
            MesPostEntityBean<MaterialSequenceVo> postBean = new MesPostEntityBean<>();
            MaterialSequenceVo vo = new MaterialSequenceVo();

            vo.setSiteCode(UserBeanUtil.getSideCode());
            vo.setWorkTimeLogId(workTimeLogVo.getLogId());
            postBean.setEntity(vo);
            BaseRequest.<ReturnMsgBean>builderWithType(this)
                    .postData(postBean)
                    .postUrl("rs/mes/materialSequence/checkWorkTimeLogBom")
                    .resultType(new TypeReference<ReturnMsgBean>() {
                    })
                    .setRespSuccessListener(resp -> {
                        CommonUtilKt.showCommonDialog(this, getString(R.string.complete_working_tip), () -> {
                            presenter.completeWrok();
                            return null;
                        });
                    }).onResponseError(response -> {
                        if (response.getReturnCode() == -888) {
                            CommonUtilKt.showCommonDialog(this, response.getErrorMsg(), () -> {
                                presenter.completeWrok();
                                return null;
                            });
                        } else {
                            ToastUtils.showToast(response.getErrorMsg());
                        }
                    })
                    .send();
        } else {
            CommonUtilKt.showCommonDialog(this, getString(R.string.complete_working_tip), () -> {
                presenter.completeWrok();
                return null;
            });
        }
    }

}
