/*
 * Collects and submits a completion report for one production operation. A work log arrives as
 * JSON in the launching intent and supplies the order, material, unit and quantity limits; the
 * user enters completed, scrapped and repair quantities and can add weights, moulds, photos,
 * defect causes, warehouse and responsibility details. onCreate starts requests for moulds, work
 * centers, teams, field configuration and, at the FQC stage, warehouses, and the configuration
 * reply decides which optional fields appear and which are mandatory. Submitting runs checkInput,
 * a confirm dialog, an optional auditor pick and password for audit submissions, then the server
 * checks in checkConfirmNum and checkConfirmFullSetRate, and finally commitData posts the report
 * with its files. Child screens return through onActivityResult and fill the fields that
 * commitData reads.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.completion;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.BaseScanActivity;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.data.ScanDataUtil;
import com.dalsalix.scan.common.util.DateUtil;
import com.dalsalix.scan.common.vo.CauseDetailVo;
import com.dalsalix.scan.common.vo.ColumnConfigVo;
import com.dalsalix.scan.common.vo.CommitTip;
import com.dalsalix.scan.common.vo.ModelSequenceVo;
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo;
import com.dalsalix.scan.common.vo.ReportWorkProductionOrderConfirmVo;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.common.vo.WorkCenterVo;
import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.dalsalix.scan.common.vo.vointerface.StorageLocationVo;
import com.dalsalix.scan.common.vo.vointerface.WarehouseVo;
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter;
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView;
import com.dalsalix.scan.mvp.ui.productionrecord.TeamResp;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.MouldChooseActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue;
import com.dalsalix.scan.mvp.ui.temporary.ChooseStaffActivity;
import com.dalsalix.scan.mvp.ui.transport.ScanStaffActivity;
import com.dalsalix.scan.mvp.ui.workingorder.WorkingListActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.eventbus.RxBus;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.JsonUtils;
import com.selralin.baselibrary.utils.NumberValueFilter;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.baselibrary.utils.print.PrintUtil;
import com.selralin.view.toast.SingleToast;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.pp.PersonnelVo;
import com.selralin.mgateway.vo.mes.reportwork.MaterialVo;
import com.selralin.mgateway.vo.mes.security.ParameterEntityVo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Scan results arrive in returnScanData, and the layout comes from getLayoutView. Most fields
 * below are views bound in onCreate, or state shared between the pickers, onActivityResult and
 * commitData.
 */
public class CommitRecordActivity extends BaseScanActivity {

    /**
     * Built on the first warehouse tap and reused afterwards, so its options are the copy of
     * warehouseList taken at that moment.
     */
    private OptionSelectView wareView;
    /**
     * Selected QC warehouse. Picking a different warehouse object clears storageLocationVo, so a
     * location can never belong to an earlier warehouse.
     */
    private WarehouseVo warehouseVo;
    private StorageLocationVo storageLocationVo;
    /**
     * These three quantities are parsed in checkInput and then read by checkConfirmNum,
     * checkConfirmFullSetRate and commitData, so checkInput must run before any of those calls.
     */
    private double completed;
    private double scrapped;
    private double repairQuantity;
    /**
     * Set by getWorkCenter to the center whose code matches the work log. The pickers compare it
     * with selectedWorkCenterVo by reference, not by code.
     */
    private WorkCenterVo defaultWorkCenterVo;//默认工作中心
    private WorkCenterVo selectedWorkCenterVo;//选中的责任工作中心
    /**
     * Filled from the staff picker result (request code 5). It is cleared whenever a non-default
     * responsible work center is chosen.
     */
    private PersonnelVo liablePerson;//责任人


    @Override
    protected int getLayoutView() {
        return R.layout.activity_commitrecordactivity;
    }

    /**
     * 接收扫描数据
     *
     * @param scanData
     */
    @Override
    public void returnScanData(String scanData) {
        try {
            // Parses the scanned text as a ModelSequenceVo, then asks the server whether that
            // mould material fits the work log's order. The mould is added to the selection only
            // on a successful reply, and only if it is not a duplicate. Any exception thrown while
            // parsing or building the request ends in the QR-code error toast.
            MesPostEntityBean<MaterialVo> postEntityBean1 = new MesPostEntityBean<MaterialVo>();
            MaterialVo materialVo = new MaterialVo();
            materialVo.setSiteCode(UserBeanUtil.getSideCode());

            ModelSequenceVo modelSequenceVo = JSON.parseObject(scanData, ModelSequenceVo.class);
            if (modelSequenceVo != null) {
                materialVo.setMaterialCode(modelSequenceVo.getModelCode());
                materialVo.setSequenceNum(modelSequenceVo.getSequenceNum());
                // commitData copies materialCode back into modelCode for every selected mould, so
                // materialCode is filled here from modelCode to keep the scanned code unchanged on
                // submit.
                modelSequenceVo.setMaterialCode(modelSequenceVo.getModelCode());
                materialVo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
                postEntityBean1.setEntity(materialVo);
                BaseRequest.builder(this)
                        .postUrl("rs/mes/material/checkMoldMaterial")
                        .postData(postEntityBean1)
                        .resultType(new TypeReference<ReturnMsgBean>() {
                        })
                        .onSuccess((code, entity) -> {
                            // The duplicate check runs when the reply arrives, against the list as
                            // it stands at that moment. The count label, the cause row and the
                            // adapter are then refreshed together.
                            if (canAddModel(modelSequenceVo)) {
                                selectedModelList.add(modelSequenceVo);
                                tv_mould.setText(String.format("已选%d个", selectedModelList.size()));
                                ll_mould_cause.setVisibility(View.VISIBLE);
                                modelSequenceAdapter.notifyDataSetChanged();
                            }
                        })
                        .send();

            }
        } catch (Exception e) {
            ToastUtils.showToast("二维码有误！");
        }
    }

    /**
     * Rejects a mould when a selected entry has both the same model code and the same sequence
     * number. For example, code M1 with sequence 2 is refused if M1/2 is already listed, while
     * M1/3 is accepted. An empty selection always allows the add.
     */
    private boolean canAddModel(ModelSequenceVo modelSequenceVo) {
        for (ModelSequenceVo selectedModel : selectedModelList) {
            if (selectedModel.getModelCode().equals(modelSequenceVo.getModelCode())
                    && selectedModel.getSequenceNum().equals(modelSequenceVo.getSequenceNum())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Read from the intent in onCreate, defaulting to true. When false, finishing after a commit
     * also posts the order-list refresh event.
     */
    boolean toMain;

    /**
     * Sends the work log, and the unit code if given, as JSON string extras, and onCreate parses
     * them back. The flags replace the intent's flags and are set only when positive, so 0 leaves
     * the default launch behaviour.
     */
    public static void start(Context context, WorkTimeLogVo workTimeLogVo, UnitCode unitCode, int extraFlags, boolean toMain) {
        Intent intent = new Intent(context, CommitRecordActivity.class);
        intent.putExtra("WorkTimeLogVo", JSON.toJSONString(workTimeLogVo));
        if (unitCode != null) {
            intent.putExtra("unitCode", JSON.toJSONString(unitCode));
        }
        intent.putExtra("toMain", toMain);
        if (extraFlags > 0) {
            intent.setFlags(extraFlags);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the full overload, with no extra intent flags.
     */
    public static void start(Context context, WorkTimeLogVo workTimeLogVo, UnitCode unitCode, boolean toMain) {
        start(context, workTimeLogVo, unitCode, 0, toMain);
    }

    /**
     * Same as the full overload, with no unit code and no extra flags. The next-route line then
     * shows "none".
     */
    public static void start(Context context, WorkTimeLogVo workTimeLogVo, boolean toMain) {
        start(context, workTimeLogVo, null, 0, toMain);
    }

    /**
     * 报废原因选择状态
     */
    TextView defectText;
    /**
     * 不良
     */
    TextView badText;
    /**
     * 报工信息内容
     */
    TextView contentText;
    TextView title;
    /**
     * 报工信息
     */
    WorkTimeLogVo workTimeLogVo;
    /**
     * 完成数
     */
    EditText completedQuantity;

    EditText et_scrappedQuantity;
    /**
     * 选择缺陷类别按钮
     */
    View defectLayout;
    /**
     * 选择不良类别按钮
     */
    View badDefectLayout;

    RecyclerView gridView;

    EditText et_gross_weight;

    EditText et_net_weight;

    TextView tv_mould;

    View btn_scan;

    CheckBox cb_check;

    TextView mould_cause_text;

    View ll_mould_cause;

    EditText et_stamping_count;

    TextView tv_quantity_unit;

    TextView tv_scrapped_unit;

    TextView tv_repair_unit;

    EditText et_material;

    EditText et_repairQuantity;

    TextView tv_processOperationMemo;

    /**
     * 重修
     */
    boolean reworkFlag = false;

    View ll_warehouse;

    TextView tv_Warehouse;

    View ll_warehouse_location;

    TextView tv_warehouse_location;

    EditText et_lot_num;

    EditText et_mold_chang_hours;

    View liable_container;

    View team_container;

    TextView tv_team;

    TextView tv_liable;

    View liable_work_center_container;

    TextView tv_liable_work_center;

    View mold_chang_hours_container;
    View unqualified_remark_container;

    EditText et_unqualified_remark;

    /**
     * Photo list shared with photoViewAdapter. commitData uploads its entries under the part name
     * confirmPictureFiles.
     */
    List<LocalMedia> confirmPictureFiles = new ArrayList<>();

    PhotoViewAdapter photoViewAdapter = new PhotoViewAdapter(this, confirmPictureFiles, 3);


    /**
     * Label/value rows that setContentText appends and then joins into contentText.
     */
    ArrayList<KeyValue> keyValues = new ArrayList<>();

    /**
     * Records which cause picker was opened last, so a request-1/result-1 reply replaces the
     * repair list (true) or the scrapped list (false).
     */
    boolean isRepair = false;

    /**
     * Each cause list is replaced wholesale by onActivityResult. commitData sends all three, and
     * their pictures are uploaded as separate file parts.
     */
    private List<CauseDetailVo> repairCauseDetailVos = new ArrayList<>();
    private List<CauseDetailVo> scrappedCauseDetailVos = new ArrayList<>();
    private List<CauseDetailVo> modelCauseDetailVos = new ArrayList<>();

    /**
     * 提交类型：0=只报工，1=提交审核
     */
    int submitType = 0;
    /**
     * Filled by getModule. While it is empty, tapping the mould field shows a no-data toast
     * instead of the popup.
     */
    private List<ModelSequenceVo> moduleTypeList = new ArrayList<>();
    private List<WorkCenterVo> workCenterList = new ArrayList<>();
    private List<TeamResp> teamList = new ArrayList<>();
    private List<WarehouseVo> warehouseList = new ArrayList<>();
    private List<ColumnConfigVo> parameterConfigList = new ArrayList<>();
    /**
     * Shared by reference with the scan handler, ModuleTypeView and ModelSequenceAdapter, so
     * additions or removals in any one of them show in the others after notifyDataSetChanged.
     */
    private List<ModelSequenceVo> selectedModelList = new ArrayList<>();
    private ModelSequenceAdapter modelSequenceAdapter;
    /**
     * Auditor and password are set from the request-4 result and sent only when submitType is 1.
     */
    String auditor;
    String password;
    String rework;
    private ModuleTypeView moduleTypeView;
    private OptionSelectView liableWorkCenterView;
    private OptionSelectView teamView;
    private TeamResp team;
    UnitCode unitCode;
    /**
     * Set after a successful commit. Together with the print checkbox, it lets onResume close the
     * screen when the user returns from printing.
     */
    private boolean isCommit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The work log extra is parsed before any view setup because the code below reads it
        // straight away, for example its check id and order number.
        toMain = getIntent().getBooleanExtra("toMain", true);
        workTimeLogVo = JSON.parseObject(getIntent().getStringExtra("WorkTimeLogVo"), WorkTimeLogVo.class);
        // Stays null when the caller passed no unit code. setContentText checks for null before
        // reading it.
        unitCode = JSON.parseObject(getIntent().getStringExtra("unitCode"), UnitCode.class);
        gridView = findViewById(R.id.gridview);
        completedQuantity = findViewById(R.id.completedQuantity);
        defectText = findViewById(R.id.defectText);
        badText = findViewById(R.id.badText);
        et_scrappedQuantity = findViewById(R.id.et_scrappedQuantity);
        contentText = findViewById(R.id.contentText);
        title = findViewById(R.id.title);
        defectLayout = findViewById(R.id.defectLayout);
        badDefectLayout = findViewById(R.id.badDefectLayout);
        et_gross_weight = findViewById(R.id.et_gross_weight);
        et_net_weight = findViewById(R.id.et_net_weight);
        tv_mould = findViewById(R.id.tv_mould);
        btn_scan = findViewById(R.id.btn_scan);
        cb_check = findViewById(R.id.cb_check);
        // A work log with a check id prints a quality-check label instead of the operation
        // barcode, matching the URL choice in commitData.
        if (workTimeLogVo.getCheckId() != null) {
            cb_check.setText("打印质检标签");
        }
        mould_cause_text = findViewById(R.id.mould_cause_text);
        ll_mould_cause = findViewById(R.id.ll_mould_cause);
        et_stamping_count = findViewById(R.id.et_stamping_count);
        tv_quantity_unit = findViewById(R.id.tv_quantity_unit);
        tv_scrapped_unit = findViewById(R.id.tv_scrapped_unit);
        tv_repair_unit = findViewById(R.id.tv_repair_unit);
        et_material = findViewById(R.id.et_material);
        et_repairQuantity = findViewById(R.id.et_repairQuantity);
        tv_processOperationMemo = findViewById(R.id.tv_processOperationMemo);
        ll_warehouse = findViewById(R.id.ll_warehouse);
        tv_Warehouse = findViewById(R.id.tv_Warehouse);
        ll_warehouse_location = findViewById(R.id.ll_warehouse_location);
        tv_warehouse_location = findViewById(R.id.tv_warehouse_location);
        et_lot_num = findViewById(R.id.et_lot_num);

        team_container = findViewById(R.id.team_container);
        tv_team = findViewById(R.id.tv_team);
        liable_container = findViewById(R.id.liable_container);
        liable_work_center_container = findViewById(R.id.liable_work_center_container);
        tv_liable_work_center = findViewById(R.id.tv_liable_work_center);
        mold_chang_hours_container = findViewById(R.id.mold_chang_hours_container);
        et_mold_chang_hours = findViewById(R.id.et_mold_chang_hours);
        // The responsible work center popup is built once from a copy of workCenterList, and the
        // picked index is read back from workCenterList. Choosing any center other than the
        // default (compared by reference) clears the team and the liable person and disables both
        // pickers. Choosing the default again re-enables them.
        tv_liable_work_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liableWorkCenterView == null) {
                    liableWorkCenterView = (OptionSelectView) new XPopup.Builder(CommitRecordActivity.this).atView(liable_work_center_container)
                            .asCustom(new OptionSelectView(CommitRecordActivity.this, new ArrayList<>(workCenterList), integer -> {
                                selectedWorkCenterVo = workCenterList.get(integer);
                                tv_liable_work_center.setText(selectedWorkCenterVo.getWorkCenterText());
                                team_container.setEnabled(defaultWorkCenterVo == selectedWorkCenterVo);
                                if (defaultWorkCenterVo != selectedWorkCenterVo) {
                                    team = null;
                                    tv_team.setText(null);
                                    liablePerson = null;
                                    tv_liable.setText(null);
                                }
                                tv_liable.setEnabled(defaultWorkCenterVo == selectedWorkCenterVo);
                                return null;
                            }));
                }
                liableWorkCenterView.toggle();
            }
        });
        // The team popup is built once from a copy of teamList. The chosen team's code is later
        // passed to the staff picker and sent as the team number.
        team_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (teamView == null) {
                    teamView = (OptionSelectView) new XPopup.Builder(CommitRecordActivity.this)
                            .atView(team_container)
                            .asCustom(new OptionSelectView(CommitRecordActivity.this, new ArrayList<>(teamList), integer -> {
                                team = teamList.get(integer);
                                tv_team.setText(team.getPersonnelTypeText());
                                return null;
                            }));
                }
                teamView.toggle();
            }
        });
        tv_liable = findViewById(R.id.tv_liable);
        // Opens the staff picker with request code 5. It is filtered by the chosen team's code
        // when there is one, and always by the order number. The pick comes back in
        // onActivityResult.
        tv_liable.setOnClickListener(view -> {
            Intent intent = new Intent(CommitRecordActivity.this, ChooseStaffActivity.class);
            if (team != null) {
                intent.putExtra("personnelTypeCode", team.getPersonnelTypeCode());
            }
            intent.putExtra("productionControlNum", workTimeLogVo.getProductionControlNum());
            startActivityForResult(intent, 5);
        });

        unqualified_remark_container = findViewById(R.id.unqualified_remark_container);
        et_unqualified_remark = findViewById(R.id.et_unqualified_remark);


        // The three quantity inputs get the NumberValueFilter only on API 26 and above. On older
        // devices they take whatever the layout's input type allows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            et_repairQuantity.setFilters(new InputFilter[]{new NumberValueFilter(10, 3)});
            completedQuantity.setFilters(new InputFilter[]{new NumberValueFilter(10, 3)});
            et_scrappedQuantity.setFilters(new InputFilter[]{new NumberValueFilter(10, 3)});
        }
        // isRepair must be set before launching, because the shared result code 1 says nothing
        // about which list the reply belongs to. The current list and quantity are passed so the
        // picker can start from them.
        defectLayout.setOnClickListener(view -> {
            isRepair = false;
            DefectCauseChooseActivity.Companion.start(this, workTimeLogVo, scrappedCauseDetailVos, ExtensionsKt.toDouble(et_scrappedQuantity));
        });

        badDefectLayout.setOnClickListener(view -> {
            isRepair = true;
            DefectCauseChooseActivity.Companion.start(this, workTimeLogVo, repairCauseDetailVos, ExtensionsKt.toDouble(et_repairQuantity));
        });

        // The mould cause picker replies with result code 5 under request code 1, which
        // onActivityResult tells apart from the defect replies.
        mould_cause_text.setOnClickListener(view -> {
            MouldChooseActivity.Companion.start(this, modelCauseDetailVos);
        });

        // Plain report: submitType 0 skips the auditor step, and after confirmation the flow goes
        // straight to checkConfirmNum.
        findViewById(R.id.commit).setOnClickListener(view -> {
            submitType = 0;
            checkInput();
        });
        findViewById(R.id.btn_scan).setOnClickListener(view -> {
            CommonUtilKt.openScanActivity(this, getString(R.string.scan_qr_code));
        });
        // Audit submission: submitType 1 routes the confirmed dialog to the auditor scan screen,
        // whose reply (request 4, result 4) continues the flow.
        findViewById(R.id.btn_check).setOnClickListener(view -> {
            submitType = 1;
            checkInput();
        });
        // The mould popup edits selectedModelList directly. Its callback only refreshes the row
        // visibility, the count label and the list adapter.
        tv_mould.setOnClickListener(view -> {
            if (moduleTypeList.size() == 0) {
                ToastUtils.showToast(getString(R.string.mould_no_data));
                return;
            }
            if (moduleTypeView == null) {
                moduleTypeView = (ModuleTypeView) new XPopup.Builder(this)
                        .atView(tv_mould).asCustom(new ModuleTypeView(this, moduleTypeList, selectedModelList, () -> {
                            ll_mould_cause.setVisibility(View.VISIBLE);
                            tv_mould.setText(String.format("已选%d个", selectedModelList.size()));
                            modelSequenceAdapter.notifyDataSetChanged();
                            return null;
                        }));
            }

            moduleTypeView.toggle();
        });

        // A warehouse pick replaces warehouseVo. The storage location is cleared only when the
        // picked object differs from the current one, so picking the same warehouse again keeps
        // it.
        tv_Warehouse.setOnClickListener(view -> {
            if (warehouseList.size() == 0) {
                ToastUtils.showToast(getString(R.string.warehouse_no_data));
                return;
            }
            if (wareView == null) {
                wareView = (OptionSelectView) new XPopup.Builder(this)
                        .atView(ll_warehouse).asCustom(new OptionSelectView(this, new ArrayList<>(warehouseList), integer -> {
                            WarehouseVo pickedWarehouse = warehouseList.get(integer);
                            if (pickedWarehouse != warehouseVo) {
                                storageLocationVo = null;
                                tv_warehouse_location.setText(null);
                            }
                            warehouseVo = pickedWarehouse;
                            tv_Warehouse.setText(warehouseVo.getWarehouseText());
                            return null;
                        }));
            }

            wareView.toggle();
        });

        // Built fresh on each tap because the options depend on the current warehouse. Nothing
        // opens until a warehouse list exists and a warehouse has been chosen.
        tv_warehouse_location.setOnClickListener(view -> {
            if (warehouseList.size() == 0 || warehouseVo == null) {
                return;
            }
            new XPopup.Builder(this)
                    .atView(ll_warehouse_location).asCustom(new OptionSelectView(this, new ArrayList<>(warehouseVo.getStorageLocationVoList()), integer -> {
                        storageLocationVo = warehouseVo.getStorageLocationVoList().get(integer);
                        tv_warehouse_location.setText(storageLocationVo.getStorageLocationCode());
                        return null;
                    })).show();
        });

        // The grid is configured before the adapter is attached. The adapter's onCreate is paired
        // with onDestroy further down.
        ExtensionsKt.initGrid(gridView, this);
        photoViewAdapter.onCreate();
        gridView.setAdapter(photoViewAdapter);
        // init() creates modelSequenceAdapter, which the scan and mould-popup callbacks use. The
        // requests that follow only fill lists and labels once their replies arrive.
        setRepairText();
        setContentText();
        init();
        getModule();
        getWorkCenter();
        selectTeamByListNoLock();

        tv_quantity_unit.setText(workTimeLogVo.getOperationUnitText());
        tv_repair_unit.setText(workTimeLogVo.getOperationUnitText());
        tv_scrapped_unit.setText(workTimeLogVo.getOperationUnitText());
        tv_processOperationMemo.setText(workTimeLogVo.getProcessOperationMemo());
        // Only the FQC stage shows the warehouse and location rows and loads the warehouse list.
        // Elsewhere warehouseVo stays null and no QC warehouse code is sent.
        if ("FQC".equals(workTimeLogVo.getStage())) {
            ExtensionsKt.setVisibleGone(ll_warehouse, true);
            ExtensionsKt.setVisibleGone(ll_warehouse_location, true);
            requestWarehouse();
        }
        // Until this reply arrives, parameterConfigList is empty, so displayUI has shown nothing
        // extra and checkInputByConfigList treats every field as optional.
        getParameterConfigList();
    }


    /**
     * Shows or hides the team, liable person, responsible work center and unqualified remark rows
     * as one group.
     */
    private void refreshUnqualifiedView(boolean visible) {
        team_container.setVisibility(visible ? View.VISIBLE : View.GONE);
        liable_container.setVisibility(visible ? View.VISIBLE : View.GONE);
        liable_work_center_container.setVisibility(visible ? View.VISIBLE : View.GONE);
        unqualified_remark_container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void init() {
        title.setText(getString(R.string.operation_unit_submission));

        // The scrapped and repair watchers each pass only their own field's emptiness to
        // refreshUnqualifiedView, so whichever field was edited last decides whether the
        // responsibility rows are shown.
        et_scrappedQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The cause button appears only for a positive number. For example, "2" shows
                    // it, while "", "0" and an unparseable "." (caught below) hide it.
                    if (TextUtils.isEmpty(s) || Double.parseDouble(s.toString()) <= 0) {
                        defectLayout.setVisibility(View.GONE);
                    } else {
                        defectLayout.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    defectLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the cause button, any non-empty text, even "0", makes the responsibility
                // rows visible.
                refreshUnqualifiedView(!TextUtils.isEmpty(s.toString()));
            }
        });
        et_repairQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s) || Double.parseDouble(s.toString()) <= 0) {
                        badDefectLayout.setVisibility(View.GONE);
                    } else {
                        badDefectLayout.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    badDefectLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshUnqualifiedView(!TextUtils.isEmpty(s.toString()));
            }
        });
        // The callback keeps the "selected N" label in step when the adapter changes the shared
        // list itself.
        modelSequenceAdapter = new ModelSequenceAdapter(this, selectedModelList, () -> {
            tv_mould.setText(String.format("已选%d个", selectedModelList.size()));
            return null;
        });
        RecyclerView modelRV = findViewById(R.id.modelRV);
        modelRV.setLayoutManager(new LinearLayoutManager(this));
        modelRV.setAdapter(modelSequenceAdapter);
        // A work log with a sequence number is a single-piece report, so completed starts at 1.
        // checkInput limits the sum of all three quantities to 1.
        if (!TextUtils.isEmpty(workTimeLogVo.getProductionControlSequenceNum())) {
            setTitle("序列号报工");
            completedQuantity.setText("1");
        }
        if (workTimeLogVo.getWorkRecordType() != null && workTimeLogVo.getWorkRecordType() == 1) {
            //返修报工
            setTitle("返修报工");
        }
    }

    /**
     * Each row is "label：value", and rows are separated by newlines with none after the last one,
     * so the text never ends in a blank line.
     */
    private void setContentText() {
        keyValues.add(new KeyValue(getString(R.string.production_orders), workTimeLogVo.getProductionControlNum()));
        keyValues.add(new KeyValue("物料名称", workTimeLogVo.getMaterialText()));
        keyValues.add(new KeyValue(getString(R.string.production_unit), workTimeLogVo.getWorkUnitText()));
        String confirmUserText = workTimeLogVo.getConfirmUserText() == null ? "" : workTimeLogVo.getConfirmUserText();
        keyValues.add(new KeyValue(getString(R.string.workers), confirmUserText));
        // The next-route row shows the "none" string when no unit code was passed or its unit has
        // no next operation.
        if (unitCode == null || unitCode.getWorkUnitVo().getOperationTextNext() == null) {
            keyValues.add(new KeyValue(getString(R.string.next_route), getString(R.string.none)));
        } else {
            keyValues.add(new KeyValue(getString(R.string.next_route), unitCode.getWorkUnitVo().getOperationTextNext()));
        }

        keyValues.add(new KeyValue(getString(R.string.time_consuming), DateUtil.getFormatTime(workTimeLogVo.getWorkTime())));
        keyValues.add(new KeyValue(getString(R.string.unit_standard_hours), workTimeLogVo.getUnitStandardHours()));

        // The planned-time row depends on a stored flag that defaults to true when it is unset.
        if (ScanDataUtil.getBoolean("PLANWORKTIMEDISPLAY", true))//是否显示工单时效，默认显示
            keyValues.add(new KeyValue(getString(R.string.plan_time), DateUtil.getTimeFormat(workTimeLogVo.getPlanWorkTime() + "")));

        keyValues.add(new KeyValue(getString(R.string.customer_delivery_date), workTimeLogVo.getRequirementDate()));
        // A null unfinished quantity is shown as 0.0. checkInput uses the same 0.0 fallback as its
        // limit.
        double singleProgress = workTimeLogVo.getUnfinishedQuantity() == null ? 0.0 : workTimeLogVo.getUnfinishedQuantity();
        keyValues.add(new KeyValue(getString(R.string.unfinished_quantity), singleProgress + ""));
        // Only rework reports (type 1) add the remaining-repair row, with trailing zeros stripped,
        // for example 5.000 becomes 5.
        if (workTimeLogVo.getWorkRecordType() != null && workTimeLogVo.getWorkRecordType() == 1) {
            //返工 剩余返修数
            keyValues.add(new KeyValue(getString(R.string.remaining_repair_quantity), ExtensionsKt.getStripTrailingZeros(workTimeLogVo.getUnRepairedQuantity())));
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < keyValues.size(); i++) {
            buffer.append(keyValues.get(i).getKey());
            buffer.append("：");
            buffer.append(keyValues.get(i).getValue());
            if (i != keyValues.size() - 1)
                buffer.append("\n");
        }
        contentText.setText(buffer.toString());
    }

    public void setRepairText() {
        // True only for the exact string "1". A null or any other value gives false.
        reworkFlag = rework != null && rework.equals("1");
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: configured mandatory
     * fields, a required mould, the rework and serial limits, a non-empty completed field,
     * non-negative numbers, the completion-mode limit, and the cause lists. Only after all of them
     * pass does it show the confirmation dialog.
     */
    private void checkInput() {
        if (checkInputByConfigList()) {
            // When a mould is required, either a selected mould or one preset on the work log is
            // enough; only when both are empty is the user asked to pick one.
            if (workTimeLogVo.getMouldRequiredFlag() == 1) {
                if (selectedModelList.size() == 0) {
                    if (workTimeLogVo.getModelSequenceVos() == null || workTimeLogVo.getModelSequenceVos().isEmpty()) {
                        ToastUtils.showToast("请选择模具！");
                        return;
                    }
                }
            }
            String edit = completedQuantity.getText() + "";
            String scrappedEdit = et_scrappedQuantity.getText() + "";
            // For rework reports, the completed field may not exceed the remaining repair quantity
            // (null counts as 0). For example, with 5 left, entering 6 is refused.
            if (workTimeLogVo.getWorkRecordType() != null && workTimeLogVo.getWorkRecordType() == 1
                    && ExtensionsKt.toDouble(completedQuantity) > (workTimeLogVo.getUnRepairedQuantity() == null ? 0.0 : workTimeLogVo.getUnRepairedQuantity())) {
                ToastUtils.showToast("合格数量不能大于返修数！");
                return;
            }
            // Serial-number reports allow at most one piece in total. For example, completed 1
            // plus scrapped 0.5 gives 1.5 and is refused.
            if (!TextUtils.isEmpty(workTimeLogVo.getProductionControlSequenceNum())) {//判断是不是序列号报工
                if (ExtensionsKt.toDouble(completedQuantity) + ExtensionsKt.toDouble(et_scrappedQuantity)
                        + ExtensionsKt.toDouble(et_repairQuantity) > 1) {
                    ToastUtils.showToast("合格+不良+报废总数不能大于1");
                    return;
                }
            }

            if (TextUtils.isEmpty(edit)) {
                ToastUtils.showToast(getString(R.string.hint_input_completedQuantity));
                return;
            }

            // Empty repair and scrapped fields count as 0. The completed field was checked for
            // emptiness just above, so it is parsed directly.
            completed = Double.parseDouble(edit);
            repairQuantity = TextUtils.isEmpty(et_repairQuantity.getText().toString()) ? 0 : Double.parseDouble(et_repairQuantity.getText().toString());
            if (TextUtils.isEmpty(scrappedEdit)) {
                scrapped = 0;
            } else {
                scrapped = Double.parseDouble(scrappedEdit);
            }

            // Rejects a negative completed or scrapped value with the generic input hint.
            if (completed < 0 || scrapped < 0) {//完成数不能小于0
                SingleToast.getInstance().showToast(mContext, getString(R.string.hint_input_need));
                return;
            }

            //转要判断完工数小于未完工数量
            if (workTimeLogVo.getCompletionMode() == 1) {
                if (completed > (workTimeLogVo.getUnfinishedQuantity() == null ? 0.0 : workTimeLogVo.getUnfinishedQuantity())) {
                    SingleToast.getInstance().showToast(mContext, getString(R.string.hint_input_need_less));
                    return;
                }
            }

            // Applies the remaining-repair limit again using the parsed completed value, with its
            // own hint text.
            if (workTimeLogVo.getWorkRecordType() != null && workTimeLogVo.getWorkRecordType() == 1) {
                // 返修报工  返修数选择 不能大于剩余返修数
                if (completed > (workTimeLogVo.getUnRepairedQuantity() == null ? 0.0 : workTimeLogVo.getUnRepairedQuantity())) {
                    ToastUtils.showToast(getString(R.string.hint_input_tip));
                    return;
                }
            }


            // ExtensionsKt.checkData compares each cause list with its quantity field. A false
            // result ends the submission here; the helper does the exact checks.
            if (!ExtensionsKt.checkData(repairCauseDetailVos, et_repairQuantity, "")) {
                return;
            }
            if (!ExtensionsKt.checkData(scrappedCauseDetailVos, et_scrappedQuantity, "")) {
                return;
            }
            // In audit mode, confirming opens the auditor scan screen and the flow continues in
            // onActivityResult. Otherwise it goes straight to the server-side quantity check.
            CommonUtilKt.showCommonDialog(this, getString(R.string.submit_working_tip), () -> {
                if (submitType == 1) {
                    ScanStaffActivity.Companion.startActivityForResult(this);
                } else {
                    checkConfirmNum();
                }
                return null;
            });
        } else {
            ToastUtils.showToast("有必填项未填");
        }

    }

    /**
     * Assembles the report from the work log's identifying fields, the quantities parsed by
     * checkInput, and the optional inputs and pickers, then posts it together with every attached
     * picture. This is the last step of the chain started by checkConfirmFullSetRate.
     */
    private void commitData() {
        MesPostEntityBean<ReportWorkProductionOrderConfirmVo> postEntityBean = new MesPostEntityBean<>();
        ReportWorkProductionOrderConfirmVo reportWorkProductionOrderConfirmVo = new ReportWorkProductionOrderConfirmVo();
        reportWorkProductionOrderConfirmVo.setSiteCode(workTimeLogVo.getSiteCode());
        reportWorkProductionOrderConfirmVo.setOperationCode(workTimeLogVo.getOperationCode());
        reportWorkProductionOrderConfirmVo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        reportWorkProductionOrderConfirmVo.setWorkUnitCode(workTimeLogVo.getWorkUnitCode());
        reportWorkProductionOrderConfirmVo.setConfirmUser(workTimeLogVo.getConfirmUser());
        reportWorkProductionOrderConfirmVo.setCompletedQuantity(completed);
        reportWorkProductionOrderConfirmVo.setScrappedQuantity(scrapped);
        reportWorkProductionOrderConfirmVo.setRepairQuantity(repairQuantity);
        reportWorkProductionOrderConfirmVo.setUnqualifiedRemark(et_unqualified_remark.getText().toString());

        // The liable person and team are sent only when one was picked. Both are cleared when a
        // non-default work center is chosen.
        if (liablePerson != null) {
            reportWorkProductionOrderConfirmVo.setLiablePerson(liablePerson.getPersonnelCode());
        }
        if (team != null) {
            reportWorkProductionOrderConfirmVo.setTeamNum(team.getPersonnelTypeCode());
        }

        reportWorkProductionOrderConfirmVo.setWorkRecordType(workTimeLogVo.getWorkRecordType());

        // Rework status is 1 only when the rework flag is set and something is scrapped. For
        // example, scrapped 0 with the flag set still sends 0.
        if (reworkFlag && scrapped > 0) {//判断当前工序是否可重复入站并且报废数大于0
            reportWorkProductionOrderConfirmVo.setReworkStatus(1);
        } else {
            reportWorkProductionOrderConfirmVo.setReworkStatus(0);
        }
        // Optional fields are parsed only when non-empty. Weights are parsed as doubles and the
        // stamping count as an int, so a non-integer count would throw here.
        if (!TextUtils.isEmpty(et_gross_weight.getText().toString()))
            reportWorkProductionOrderConfirmVo.setRoughWeight(Double.parseDouble(et_gross_weight.getText().toString()));
        if (!TextUtils.isEmpty(et_net_weight.getText().toString()))
            reportWorkProductionOrderConfirmVo.setNetweight(Double.parseDouble(et_net_weight.getText().toString()));
        if (!TextUtils.isEmpty(et_lot_num.getText().toString()))
            reportWorkProductionOrderConfirmVo.setLotNum(et_lot_num.getText().toString());
        if (!TextUtils.isEmpty(et_stamping_count.getText().toString()))
            reportWorkProductionOrderConfirmVo.setStampingCount(Integer.parseInt(et_stamping_count.getText().toString()));
        if (!TextUtils.isEmpty(et_material.getText().toString()))
            reportWorkProductionOrderConfirmVo.setMemo(et_material.getText().toString());

        // Copies materialCode into modelCode for every selected mould. For scanned moulds,
        // returnScanData set materialCode from modelCode, so their code is unchanged.
        for (ModelSequenceVo modelSequenceVo : selectedModelList) {
            modelSequenceVo.setModelCode(modelSequenceVo.getMaterialCode());
        }
        // Moulds preset on the work log take priority. The user's selection is sent only when
        // there are none.
        if (workTimeLogVo.getModelSequenceVos() != null && !workTimeLogVo.getModelSequenceVos().isEmpty()) {
            //如果有 编辑状态下工序流转单预设参数的模具
            reportWorkProductionOrderConfirmVo.setModelSequenceVos(workTimeLogVo.getModelSequenceVos());
        } else {
            reportWorkProductionOrderConfirmVo.setModelSequenceVos(selectedModelList);
        }
        // The location code is sent only along with a warehouse. The empty-code placeholder added
        // in requestWarehouse sends an empty location code.
        if (warehouseVo != null) {
            if (storageLocationVo != null) {
                reportWorkProductionOrderConfirmVo.setQnStorageLocationCode(storageLocationVo.getStorageLocationCode());
            }
            reportWorkProductionOrderConfirmVo.setQnWarehouseCode(warehouseVo.getWarehouseCode());
        }
        reportWorkProductionOrderConfirmVo.setStatus(workTimeLogVo.getStatus());
        reportWorkProductionOrderConfirmVo.setConfirmFlag(1);
        reportWorkProductionOrderConfirmVo.setLogId(workTimeLogVo.getLogId());
        reportWorkProductionOrderConfirmVo.setCheckId(workTimeLogVo.getCheckId());
        // The work log holds the process operation id as a string. It is parsed to long here, and
        // a non-numeric value would throw NumberFormatException.
        reportWorkProductionOrderConfirmVo.setProcessOperationId(Long.parseLong(workTimeLogVo.getProcessOperationId()));
        reportWorkProductionOrderConfirmVo.setWorkTime(workTimeLogVo.getWorkTime() + "");
        reportWorkProductionOrderConfirmVo.setRepairCauseDetailVos(repairCauseDetailVos);
        reportWorkProductionOrderConfirmVo.setScrappedCauseDetailVos(scrappedCauseDetailVos);
        reportWorkProductionOrderConfirmVo.setModelCauseDetailVos(modelCauseDetailVos);
        reportWorkProductionOrderConfirmVo.setSubmitType(submitType);
        reportWorkProductionOrderConfirmVo.setLoginType("1");
        // Auditor credentials come from the request-4 result and are attached only to audit
        // submissions.
        if (submitType == 1) {
            reportWorkProductionOrderConfirmVo.setAuditor(auditor);
            reportWorkProductionOrderConfirmVo.setPassword(password);
        }
        // The responsible work center is sent only when some scrapped or repair quantity is
        // non-zero.
        if (selectedWorkCenterVo != null && (scrapped != 0 || repairQuantity != 0)) {
            //责任工作中心只有 选择不良品才传递
            reportWorkProductionOrderConfirmVo.setLiableWorkCenterCode(selectedWorkCenterVo.getWorkCenterCode());
        }
        if (!et_mold_chang_hours.getText().toString().isEmpty()) {
            reportWorkProductionOrderConfirmVo.setMoldChangHours(Double.valueOf(et_mold_chang_hours.getText().toString()));
        }
        postEntityBean.setEntity(reportWorkProductionOrderConfirmVo);
        // Four picture sources go into one upload list, each under its own part name.
        ArrayList fileList = new ArrayList<>();
        ExtensionsKt.addFileList(confirmPictureFiles, "confirmPictureFiles", fileList);
        ExtensionsKt.addToFileList(scrappedCauseDetailVos, "defectPictureFiles", fileList);
        ExtensionsKt.addToFileList(repairCauseDetailVos, "repairPictureFiles", fileList);
        ExtensionsKt.addMouldFileList(modelCauseDetailVos, "modelPictureFiles", fileList);
        BaseRequest.builder(this)
                .postUrl("rs/mes/productionOrderConfirm/doConfirmProduction")
                .postData(postEntityBean)
                .showLoadingDialog(true)
                .uploadFiles(fileList)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess((code, entity) -> {
                    // With printing checked, the screen stays open while the web-view print runs,
                    // and onResume closes it after the user returns. Without printing, it finishes
                    // here.
                    isCommit = true;
                    ToastUtils.showToast(getString(R.string.submit_success));
                    if (cb_check.isChecked()) {
                        // The check id decides between the QC-tag and barcode print pages. The v
                        // parameter is the MD5 of site code, log id and the server's return
                        // message joined as one string.
                        String url = workTimeLogVo.getCheckId() != null ? "/mes/manage/showInfo/printQcTag?" : "/mes/manage/showInfo/printProductionOperationBarcode?";
                        String back = UserBeanUtil.getSideCode() + workTimeLogVo.getLogId() + ((ReturnMsgBean) entity).getReturnMsg();
                        PrintUtil.INSTANCE.doWebViewPrint("https://mes.example" + url + "siteCode=" + UserBeanUtil.getSideCode() + "&id=" + workTimeLogVo.getLogId()
                                + "&v=" + ExtensionsKt.getMD5String(back) + "&type=DAR", CommitRecordActivity.this);
                    } else {
                        // Posting the order-list class name through RxBus signals that list to
                        // refresh before this screen finishes.
                        if (!toMain)//从工单列表界面进入的，跳转到工单列表页面
                            RxBus.getInstance().post(WorkingListActivity.class.getName());
                        finish();
                    }
                })
                .send();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the photo adapter set up in its onCreate call.
        photoViewAdapter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user comes back from the print page after a successful commit, and closes
        // the screen in the same way as the non-print branch.
        if (cb_check.isChecked() && isCommit) {//勾选打印并已提交时，返回后关闭页面
            if (!toMain)//从工单列表界面进入的，跳转到工单列表页面
                RxBus.getInstance().post(WorkingListActivity.class.getName());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            String selectData = data.getStringExtra("selectData");
            List<CauseDetailVo> causeDetailVos = JSON.parseArray(selectData, CauseDetailVo.class);
            if (isRepair) {
                badText.setText(causeDetailVos.size() > 0 ? getString(R.string.chosen) : "");
                repairCauseDetailVos = causeDetailVos;
            } else {
                defectText.setText(causeDetailVos.size() > 0 ? getString(R.string.chosen) : "");
                scrappedCauseDetailVos = causeDetailVos;
            }
        } else if (requestCode == 4 && resultCode == 4) {
            auditor = data.getStringExtra("staffCode");
            boolean needPassword = data.getBooleanExtra("needPassword", false);
            // When the auditor needs a password, the flow waits for the password dialog and then
            // continues with the stored password. Otherwise it goes straight on to the quantity
            // check.
            if (needPassword) {//如果需要密码，则获取到密码后再提交
                ExtensionsKt.checkPwd(this, pwd -> {
                    password = pwd;
                    checkConfirmNum();
                    return null;
                });
            } else {//直接提交
                checkConfirmNum();
            }
        } else if (requestCode == 1 && resultCode == 5) {
            String selectData = data.getStringExtra("selectData");
            List<CauseDetailVo> causeDetailVos = JSON.parseArray(selectData, CauseDetailVo.class);
            mould_cause_text.setText(causeDetailVos.size() > 0 ? getString(R.string.chosen) : "");
            modelCauseDetailVos = causeDetailVos;
        } else if (requestCode == 5 && resultCode == 0 && data != null) {
            // Result code 0 with data means a person was picked. The name label is updated from
            // the parsed staff record.
            liablePerson = JsonUtils.getJsonToBean(data.getStringExtra("data"), PersonnelVo.class);
            tv_liable.setText(liablePerson.getPersonnelName());
        }
    }

    /**
     * Loads the teams for this order into teamList. The team popup copies whatever the list holds
     * when it is first opened.
     */
    private void selectTeamByListNoLock() {
        MesPostEntityBean<ProductionControlVo> postEntityBean = new MesPostEntityBean<>();
        ProductionControlVo vo = new ProductionControlVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        postEntityBean.setEntity(vo);
        BaseRequest.builderWithType(this)
                .postData(postEntityBean)
                .postUrl("rs/mes/productionConfirm/selectConfirmTeamList")
                .resultType(new TypeReference<ReturnListBean<TeamResp>>() {
                })
                .setRespSuccessListener(respData -> teamList = respData.getList())
                .send();
    }

    /**
     * Loads the moulds for this order. The mould popup refuses to open while this list is still
     * empty.
     */
    private void getModule() {
        MesPostEntityBean<ProductionControlVo> postEntityBean = new MesPostEntityBean<>();
        ProductionControlVo vo = new ProductionControlVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        postEntityBean.setEntity(vo);
        BaseRequest.builder(this)
                .postData(postEntityBean)
                .postUrl("rs/mes/modelSequence/getModelSequenceByControlNum")
                .resultType(new TypeReference<ReturnListBean<ModelSequenceVo>>() {
                })
                .setRespSuccessListener(respData -> moduleTypeList = respData.getList())
                .send();
    }

    /**
     * Loads every work center of the site and sets the default and the selection to the one whose
     * code matches the work log. If several match, the last one wins. Because default and selected
     * are then the same object, the team and liable pickers are enabled.
     */
    private void getWorkCenter() {
        MesPostEntityBean<WorkCenterVo> postEntityBean = new MesPostEntityBean<>();
        WorkCenterVo vo = new WorkCenterVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        postEntityBean.setEntity(vo);
        BaseRequest.builderWithType(this)
                .postData(postEntityBean)
                .postUrl("rs/mes/workCenter/selectAllWorkCenter")
                .resultType(new TypeReference<ReturnListBean<WorkCenterVo>>() {
                })
                .setRespSuccessListener(respData -> {
                    workCenterList = respData.getList();
                    for (WorkCenterVo workCenterVo : workCenterList) {
                        if (workCenterVo.getWorkCenterCode().equals(workTimeLogVo.getWorkCenterCode())) {
                            defaultWorkCenterVo = workCenterVo;
                            selectedWorkCenterVo = workCenterVo;
                            tv_liable_work_center.setText(workCenterVo.getWorkCenterText());
                            team_container.setEnabled(defaultWorkCenterVo == selectedWorkCenterVo);
                            tv_liable.setEnabled(defaultWorkCenterVo == selectedWorkCenterVo);
                        }
                    }
                })
                .send();
    }

    /**
     * Loads the site's warehouses with lock flag 0 and their storage locations. Each warehouse
     * gets an empty-code location inserted at position 0, and a null location list is first
     * replaced with an empty one so that the insert works.
     */
    private void requestWarehouse() {
        MesPostEntityBean<WarehouseVo> postEntityBean = new MesPostEntityBean<>();
        WarehouseVo vo = new WarehouseVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setLockFlag(0);
        postEntityBean.setEntity(vo);
        BaseRequest.builder(this)
                .postData(postEntityBean)
                .postUrl("rs/mes/warehouse/getWarehouseStorageLocationList")
                .resultType(new TypeReference<ReturnListBean<WarehouseVo>>() {
                })
                .setRespSuccessListener(respData -> {
                    warehouseList = respData.getList();
                    for (WarehouseVo warehouse : warehouseList) {
                        if (warehouse.getStorageLocationVoList() == null) {
                            warehouse.setStorageLocationVoList(new ArrayList<>());
                        }
                        StorageLocationVo storageLocationVo = new StorageLocationVo();
                        storageLocationVo.setStorageLocationCode("");
                        warehouse.getStorageLocationVoList().add(0, storageLocationVo);
                        // Pre-selects the warehouse named on the work log and, if given, its
                        // storage location matched by code. Only the first matching warehouse is
                        // used.
                        if (warehouseVo == null && warehouse.getWarehouseCode().equals(workTimeLogVo.getQnWarehouseCode())) {
                            warehouseVo = warehouse;
                            tv_Warehouse.setText(warehouse.getWarehouseText());
                            if (workTimeLogVo.getQnStorageLocationCode() != null) {
                                for (StorageLocationVo vm : warehouse.getStorageLocationVoList()) {//获取仓库所有的仓位
                                    if (workTimeLogVo.getQnStorageLocationCode().equals(vm.getStorageLocationCode())) {
                                        this.storageLocationVo = vm;
                                        tv_warehouse_location.setText(vm.getStorageLocationText());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                })
                .send();
    }

    /**
     * Loads the field configuration for the "doProduction" parameter, then applies it through
     * displayUI. checkInputByConfigList uses the same list.
     */
    private void getParameterConfigList() {
        MesPostEntityBean<ParameterEntityVo> postEntityBean = new MesPostEntityBean<>();
        ParameterEntityVo vo = new ParameterEntityVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setParameterCode("doProduction");
        postEntityBean.setEntity(vo);

        BaseRequest.builderWithType(this)
                .postData(postEntityBean)
                .postUrl("rs/mes/parameter/getParameterConfigList")
                .showLoadingDialog(true)
                .resultType(new TypeReference<ReturnListBean<ColumnConfigVo>>() {
                })
                .setRespSuccessListener(respData -> {
                    parameterConfigList = respData.getList();
                    displayUI();
                })
                .send();
    }

    /**
     * Sends the completed quantity to the server for checking. A tip status of 1 shows the
     * server's message, and the flow continues only if the user confirms; any other status
     * continues at once.
     */
    private void checkConfirmNum() {
        MesPostEntityBean<WorkTimeLogVo> postEntityBean = new MesPostEntityBean<>();
        WorkTimeLogVo vo = new WorkTimeLogVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        vo.setProcessOperationId(workTimeLogVo.getProcessOperationId());
        vo.setOperationCode(workTimeLogVo.getOperationCode());
        vo.setConfirmUser(workTimeLogVo.getConfirmUser());
        vo.setCompletedQuantity(completed);
        postEntityBean.setEntity(vo);
        BaseRequest.builderWithType(this)
                .postData(postEntityBean)
                .postUrl("rs/mes/productionOrderConfirm/checkConfirmNum")
                .showLoadingDialog(true)
                .resultType(new TypeReference<ReturnEntityBean<CommitTip>>() {
                })
                .setRespSuccessListener(data -> {
                    CommitTip commitTip = data.getEntity();
                    if (commitTip.getTipStatus() == 1) {
                        CommonUtilKt.showCommonDialog(this, commitTip.getTipMsg(), () -> {
                            checkConfirmFullSetRate();
                            return null;
                        });
                    } else {
                        checkConfirmFullSetRate();
                    }
                })
                .send();
    }

    /**
     * Second server check before commit. A return code of 1 shows its message as a confirm dialog
     * in front of commitData; any other code commits directly.
     */
    private void checkConfirmFullSetRate() {
        MesPostEntityBean<WorkTimeLogVo> postEntityBean = new MesPostEntityBean<>();
        WorkTimeLogVo vo = new WorkTimeLogVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        vo.setProcessOperationId(workTimeLogVo.getProcessOperationId());
        vo.setCompletedQuantity(completed);
        postEntityBean.setEntity(vo);
        BaseRequest.builderWithType(this)
                .postData(postEntityBean)
                .postUrl("rs/mes/productionOrderConfirm/checkConfirmFullSetRate")
                .showLoadingDialog(true)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .setRespSuccessListener(data -> {
                    ReturnMsgBean returnMsgBean = data;
                    if (returnMsgBean.getReturnCode() == 1) {
                        CommonUtilKt.showCommonDialog(this, returnMsgBean.getReturnMsg(), () -> {
                            commitData();
                            return null;
                        });
                    } else {
                        commitData();
                    }
                })
                .send();
    }

    /**
     * 根据配置，显示UI
     */
    private void displayUI() {
        // Only makes views visible and never hides any, so a field the layout shows stays shown
        // whatever the configuration says. Unknown column codes are ignored.
        for (ColumnConfigVo configVo : parameterConfigList) {
            switch (configVo.getColumnCode()) {
                case "photo":
                    gridView.setVisibility(View.VISIBLE);
                    cb_check.setVisibility(View.VISIBLE);
                    break;
                case "scrappedQuantity":
                    displayView(R.id.scrappedContainer);
                    break;
                case "repairQuantity":
                    displayView(R.id.repairContainer);
                    break;
                case "stampingCount":
                    displayView(R.id.stampingContainer);
                    // The flags are matched with contains, so a changeFunction holding both
                    // NOTNULL and NUMBER applies both.
                    if (configVo.getChangeFunction().contains("NOTNULL")) {
                        displayView(R.id.stampingTag);
                    }
                    break;
                case "netweight":
                    displayView(R.id.netWeightContainer);
                    if (configVo.getChangeFunction().contains("NOTNULL")) {
                        displayView(R.id.netTag);
                    }
                    break;
                case "roughWeight":
                    displayView(R.id.roughWeightContainer);
                    if (configVo.getChangeFunction().contains("NOTNULL")) {
                        displayView(R.id.roughTag);
                    }
                    break;
                case "remark":
                    displayView(R.id.remarkContainer);
                    displayView(R.id.remarkContainer);
                    if (configVo.getChangeFunction().contains("NOTNULL")) {
                        displayView(R.id.remarkTag);
                    }
                    // NUMBER switches the remark input to numeric while keeping it multi-line.
                    if (configVo.getChangeFunction().contains("NUMBER")) {
                        et_material.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                    break;
                case "qualifiedQuantity":
                    displayView(R.id.qualityContainer);
                    break;
                // The mould picker and the mould-change-hours row appear only when the work log
                // has no preset moulds.
                case "model":
                    //如果 编辑状态下工序流转单预设参数有模具，不显示 模具选择框
                    if (workTimeLogVo.getModelSequenceVos() == null || workTimeLogVo.getModelSequenceVos().isEmpty()) {
                        displayView(R.id.modelContainer);
                        displayView(R.id.mold_chang_hours_container);
                    }
                    break;
                case "print":
                    cb_check.setVisibility(View.VISIBLE);
                    break;
                case "operationRemark":
                    displayView(R.id.operationContainer);
                    break;
                default:
                    break;

            }

        }
    }

    /**
     * Only the rough weight, net weight, stamping count and remark columns can be mandatory. It
     * returns false at the first one marked NOTNULL whose input is empty, and returns true for an
     * empty config list.
     */
    private boolean checkInputByConfigList() {
        for (ColumnConfigVo configVo : parameterConfigList) {
            if ("roughWeight".equals(configVo.getColumnCode())) {
                if (configVo.getChangeFunction().contains("NOTNULL") && et_gross_weight.getText().toString().isEmpty()) {
                    return false;
                }
            } else if ("netweight".equals(configVo.getColumnCode())) {
                if (configVo.getChangeFunction().contains("NOTNULL") && et_net_weight.getText().toString().isEmpty()) {
                    return false;
                }
            } else if ("stampingCount".equals(configVo.getColumnCode())) {
                if (configVo.getChangeFunction().contains("NOTNULL") && et_stamping_count.getText().toString().isEmpty()) {
                    return false;
                }
            } else if ("remark".equals(configVo.getColumnCode())) {
                if (configVo.getChangeFunction().contains("NOTNULL") && et_material.getText().toString().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the view with the given id. It is used only by displayUI.
     */
    private void displayView(int viewId) {
        findViewById(viewId).setVisibility(View.VISIBLE);
    }


}
