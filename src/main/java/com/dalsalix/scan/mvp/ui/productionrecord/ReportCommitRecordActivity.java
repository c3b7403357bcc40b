/*
 * Records one finished unit of work for a production work log and sends it to the MES server as a
 * single confirmation. The work log arrives as JSON in the launching intent; on creation the
 * screen shows its details, fetches the moulds for its production control number and, for the FQC
 * stage, a warehouse list. The user enters completed, repair and scrapped quantities, picks cause
 * lists, a mould and photos; checkInput validates and then either submits directly or first asks
 * for an auditor, whose answer comes back through onActivityResult before commitData posts
 * everything with the picture files.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.BaseScanActivity;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.data.ScanDataUtil;
import com.dalsalix.scan.common.util.DateUtil;
import com.dalsalix.scan.common.vo.CauseDetailVo;
import com.dalsalix.scan.common.vo.ConfirmReportVo;
import com.dalsalix.scan.common.vo.ModelSequenceVo;
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo;
import com.dalsalix.scan.common.vo.ReportWorkProductionOrderConfirmVo;
import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.dalsalix.scan.common.vo.vointerface.WarehouseVo;
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter;
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.ModuleTypeView;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.MouldChooseActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue;
import com.dalsalix.scan.mvp.ui.transport.ScanStaffActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.view.toast.SingleToast;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.reportwork.MaterialVo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Quantity, mould and cause state lives in fields because the audit path leaves this screen and
 * resumes in onActivityResult, where the values checked earlier are reused.
 */
public class ReportCommitRecordActivity extends BaseScanActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    private ModuleTypeView moduleTypeView;
    private OptionSelectView wareView;

    private ModelSequenceVo modelSequenceVo;
    private WarehouseVo warehouseVo;

    String rework;
    boolean reworkFlag = false;
    /**
     * Photos the user adds in the grid; the adapter works on this same list, and commitData
     * uploads it under the part name "confirmPictureFiles".
     */
    List<LocalMedia> confirmPictureFiles = new ArrayList<>();
    PhotoViewAdapter photoViewAdapter = new PhotoViewAdapter(this,confirmPictureFiles,10);
    WorkTimeLogVo workTimeLogVo;
    /**
     * Read in onCreate with a default of true; start never puts this extra, so it is only false
     * when another caller sets it.
     */
    boolean toMain;//是否返回主页面
    ArrayList<KeyValue> keyValues = new ArrayList<>();
    @BindView(R.id.et_repairQuantity)
    EditText et_repairQuantity;
    @BindView(R.id.completedQuantity)
    EditText completedQuantity;
    @BindView(R.id.et_scrappedQuantity)
    EditText et_scrappedQuantity;
    @BindView(R.id.et_gross_weight)
    EditText et_gross_weight;
    @BindView(R.id.et_net_weight)
    EditText et_net_weight;
    @BindView(R.id.et_material)
    EditText et_material;
    @BindView(R.id.et_stamping_count)
    EditText et_stamping_count;
    @BindView(R.id.contentText)
    TextView contentText;
    @BindView(R.id.defectLayout)
    View defectLayout;
    @BindView(R.id.defectText)
    TextView defectText;
    @BindView(R.id.badDefectLayout)
    View badDefectLayout;
    @BindView(R.id.badText)
    TextView badText;
    @BindView(R.id.tv_Warehouse)
    TextView tv_Warehouse;
    @BindView(R.id.mould_cause_text)
    TextView mould_cause_text;
    @BindView(R.id.tv_mould)
    TextView tv_mould;
    @BindView(R.id.tv_processOperationMemo)
    TextView tv_processOperationMemo;
    @BindView(R.id.tv_quantity_unit)
    TextView tv_quantity_unit;
    @BindView(R.id.tv_repair_unit)
    TextView tv_repair_unit;
    @BindView(R.id.tv_scrapped_unit)
    TextView tv_scrapped_unit;
    @BindView(R.id.btn_scan)
    View btn_scan;//扫码
    @BindView(R.id.ll_warehouse)
    View ll_warehouse;
    @BindView(R.id.ll_mould_cause)
    View ll_mould_cause;
    /**
     * Set just before opening the cause chooser, so the result in onActivityResult lands in the
     * list of the layout that was tapped.
     */
    boolean isRepair = false;//true修复不良  false报废不良
    /**
     * Filled by checkInput and read again by commitData, including after the auditor round trip
     * through onActivityResult.
     */
    private double completed,scrapped,repairQuantity;
    private List<CauseDetailVo> repairCauseDetailVos = new ArrayList<>();//修复原因详情
    private List<CauseDetailVo> scrappedCauseDetailVos = new ArrayList<>();//报废原因详情
    private List<CauseDetailVo> modelCauseDetailVos = new ArrayList<>();//模具详情
    String auditor, password;
    int submitType = 0;//提交方式,0正常录入1审核录入
    /**
     * Replaced by the getModule response; it stays empty, and the mould popup cannot open, until
     * that response arrives.
     */
    private List<ModelSequenceVo> moduleTypeList = new ArrayList<>();
    /**
     * Shared with the mould popup, which writes the ticked entries here; the popup callback takes
     * one of them and clears the list.
     */
    private List<ModelSequenceVo> selectedModelList = new ArrayList<>();
    private List<WarehouseVo> warehouseList = new ArrayList<>();

    /**
     * The sequence number is put only when non-null, which is why commitData tests hasExtra before
     * reading it; the work log travels as a JSON string and is parsed back in onCreate.
     */
    public static void start(Context context, WorkTimeLogVo workTimeLogVo, String productionControlSequenceNum, String workCenterCode) {
        Intent intent = new Intent(context,ReportCommitRecordActivity.class);
        if (productionControlSequenceNum != null) {
            intent.putExtra("productionControlSequenceNum", productionControlSequenceNum);
        }
        intent.putExtra("workCenterCode", workCenterCode);
        intent.putExtra("WorkTimeLogVo", JSON.toJSONString(workTimeLogVo));
        context.startActivity(intent);
    }



    @Override
    protected int getLayoutView() {
        return R.layout.activity_commitrecordactivity;
    }

    @OnClick(R.id.defectLayout)
    protected void onDefectClicked() {
        isRepair = false;
        DefectCauseChooseActivity.Companion.start(this, workTimeLogVo, scrappedCauseDetailVos,
                ExtensionsKt.toDouble(et_scrappedQuantity));
    }

    @OnClick(R.id.badDefectLayout)
    protected void onBadDefectLayout() {
        isRepair = true;
        DefectCauseChooseActivity.Companion.start(this, workTimeLogVo, repairCauseDetailVos,
                ExtensionsKt.toDouble(et_repairQuantity));
    }

    @OnClick(R.id.mould_cause_text)
    protected void onMouldClicked() {
        MouldChooseActivity.Companion.start(this, modelCauseDetailVos);
    }

    /**
     * Accepts a scanned code only if it parses as a mould record and the server accepts it for
     * this production control number; a scan that parses to null sends nothing.
     */
    @Override
    public void returnScanData(String scanData) {
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        MaterialVo materialVo = new MaterialVo();
        materialVo.setSiteCode(UserBeanUtil.getSideCode());
        ModelSequenceVo temp = JSON.parseObject(scanData, ModelSequenceVo.class);
        if (temp!=null){
            materialVo.setMaterialCode(temp.getModelCode());
            materialVo.setSequenceNum(temp.getSequenceNum());
            // The mould code is copied into the material code because commitData sends
            // getMaterialCode as the mould material.
            temp.setMaterialCode(temp.getModelCode());
            materialVo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
            mesPostEntityBean.setEntity(materialVo);

            BaseRequest.builder(this)
                    .postUrl("rs/mes/material/checkMoldMaterial")
                    .postData(mesPostEntityBean)
                    .resultType(new TypeReference<ReturnMsgBean>() {
                    })
                    .onSuccess((data, s) -> {
                        // The mould is replaced only after the check succeeds, so a rejected scan
                        // leaves any earlier choice in place.
                        modelSequenceVo = temp;
                        tv_mould.setText(modelSequenceVo.getSequenceNum());
                    })
                    .send();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toMain = getIntent().getBooleanExtra("toMain", true);
        // Most of the screen dereferences workTimeLogVo, so everything below depends on this extra
        // being present and valid JSON.
        workTimeLogVo = JSON.parseObject(getIntent().getStringExtra("WorkTimeLogVo"), WorkTimeLogVo.class);

        ExtensionsKt.initGrid(gridView, this);
        photoViewAdapter.onCreate();
        gridView.setAdapter(photoViewAdapter);
        setRepairText();
        setContentText();
        // init attaches the quantity watchers before the scrapped field is set to "1" below, so
        // that setText fires the watcher and shows the scrap cause row from the start.
        init();
        getModule();
        tv_quantity_unit.setText(workTimeLogVo.getOperationUnitText());
        tv_repair_unit.setText(workTimeLogVo.getOperationUnitText());
        tv_scrapped_unit.setText(workTimeLogVo.getOperationUnitText());
        tv_processOperationMemo.setText(workTimeLogVo.getProcessOperationMemo());
        // With this default of 1, checkInput's sum limit of 1 rejects any positive completed
        // quantity unless the user clears or lowers the scrapped value; for example 1 completed
        // plus 1 scrapped gives 2 and is refused.
        et_scrappedQuantity.setText("1");

        // Only the FQC stage shows the warehouse row and loads its list; otherwise warehouseVo
        // stays null and no warehouse code is sent.
        if ("FQC".equals(workTimeLogVo.getStage())){
            ExtensionsKt.setVisibleGone(ll_warehouse,true);
            requestWarehouse();
        }
    }

    private void init() {
        title.setText(getString(R.string.operation_unit_submission));

        // The scrap cause row is visible only while the text parses to a number above zero; empty
        // text, zero, a negative value or an unparsable entry such as "." all hide it.
        et_scrappedQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s) || Double.parseDouble(s.toString())<=0){
                        defectLayout.setVisibility(View.GONE);
                    }else {
                        defectLayout.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    defectLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule for the repair cause row: shown only for a parsed value above zero, hidden on
        // empty, non-positive or unparsable input.
        et_repairQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(s) || Double.parseDouble(s.toString())<=0){
                        badDefectLayout.setVisibility(View.GONE);
                    }else {
                        badDefectLayout.setVisibility(View.VISIBLE);

                    }
                } catch (NumberFormatException e) {
                    badDefectLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the read-only summary as "label：value" lines joined by newlines, with no newline
     * after the last line.
     */
    private void setContentText() {
        keyValues.add(new KeyValue(getString(R.string.production_orders), workTimeLogVo.getProductionOrderNum()));
        keyValues.add(new KeyValue(getString(R.string.production_unit), workTimeLogVo.getWorkUnitText()));
        String workers = workTimeLogVo.getConfirmUserText()==null?"":workTimeLogVo.getConfirmUserText();
        keyValues.add(new KeyValue(getString(R.string.workers), workers));
        keyValues.add(new KeyValue(getString(R.string.next_route), getString(R.string.none)));
        keyValues.add(new KeyValue(getString(R.string.time_consuming), DateUtil.getFormatTime(workTimeLogVo.getWorkTime())));
        keyValues.add(new KeyValue(getString(R.string.unit_standard_hours), ""));
        // The planned-time line depends on a stored preference that defaults to shown when it was
        // never set.
        if (ScanDataUtil.getBoolean("PLANWORKTIMEDISPLAY",true)) {
            keyValues.add(new KeyValue(getString(R.string.plan_time), ""));
        }
        keyValues.add(new KeyValue(getString(R.string.customer_delivery_date), ""));
        double finish;
        // A missing unfinished quantity is shown as 0.0; a present one prints through
        // double-to-string, so 5 appears as "5.0".
        if (workTimeLogVo.getUnfinishedQuantity() == null) {
            finish = 0.0;
        } else {
            finish = workTimeLogVo.getUnfinishedQuantity().doubleValue();
        }
        keyValues.add(new KeyValue(getString(R.string.unfinished_quantity), finish + ""));
        // The remaining repair quantity line appears only when the work record type is exactly 1;
        // a null type skips it.
        if (workTimeLogVo.getWorkRecordType()!=null&&workTimeLogVo.getWorkRecordType()==1){
            String remainingQuantity = ExtensionsKt.getStripTrailingZeros(workTimeLogVo.getUnRepairedQuantity());
            keyValues.add(new KeyValue(getString(R.string.remaining_repair_quantity), remainingQuantity));
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i<keyValues.size(); i++){
            sb.append(keyValues.get(i).getKey()).append("：").append(keyValues.get(i).getValue());
            if(i!=keyValues.size()-1){
                sb.append("\n");
            }
        }

        contentText.setText(sb.toString());
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_confirm)
    public void commit() {
        // Normal entry: type 0 makes the confirm dialog submit directly without an auditor.
        submitType = 0;
        checkInput();
    }

    /**
     * 扫码二维码
     */
    @OnClick(R.id.btn_scan)
    public void scan() {
        CommonUtilKt.openScanActivity(this,getString(R.string.scan_qr_code));
    }

    /**
     * 审核录入
     */
    @OnClick(R.id.tv_check)
    public void check() {
        // Audit entry: type 1 makes the confirm dialog open the staff scan first, and the
        // submission then continues from onActivityResult.
        submitType = 1;
        checkInput();
    }
    public void setRepairText(){
        // A null rework value gives false; only the exact string "1" turns the flag on. It is
        // evaluated once in onCreate, so later changes to rework have no effect.
        reworkFlag = rework!=null && rework.equals("1");
    }

    private void checkInput() {
        // When the work log requires a mould, one must have been accepted from a scan or picked
        // from the mould list before anything else is checked.
        if (workTimeLogVo.getMouldRequiredFlag() == 1 && modelSequenceVo == null) {
            ToastUtils.showToast("请选择模具！");
            return;
        }
        // The three quantities are stored in fields, not locals, because the audit path calls
        // commitData later with these same values.
        completed = ExtensionsKt.toDouble(completedQuantity);//合格数量
        scrapped = ExtensionsKt.toDouble(et_scrappedQuantity);
        repairQuantity = ExtensionsKt.toDouble(et_repairQuantity);
        if(completed < 0 || scrapped < 0){
            SingleToast.getInstance().showToast(mContext,getString(R.string.hint_input_need));
            return;
        }
        // The sum of all three quantities may be at most 1; for example 0 + 1 + 0 passes while 0.5
        // + 0.5 + 0.5 = 1.5 is refused.
        if (completed + scrapped + repairQuantity > 1) {
            ToastUtils.showToast("合格数量、不合格数量、报废数量不能超过1");
            return;
        }
        //校验修复和报废的原因
        boolean success = ExtensionsKt.checkData(repairCauseDetailVos, et_repairQuantity, "");
        if (!success) return;
        success = ExtensionsKt.checkData(scrappedCauseDetailVos, et_scrappedQuantity, "");
        if (!success) return;

        // Nothing is sent until the user confirms the dialog; the lambda returns null to satisfy
        // the Kotlin Unit-returning callback.
        CommonUtilKt.showCommonDialog(this, getString(R.string.submit_working_tip), () -> {
            if (submitType == 1) {
                ScanStaffActivity.Companion.startActivityForResult(this);
            } else {
                commitData(completed, scrapped, repairQuantity);
            }
            return null;
        });
    }

    private void commitData(double completed, double scrapped, double repairQuantity) {
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        // The server entity is a list holding one ConfirmReportVo; the confirmation object is
        // attached first and filled afterwards, which works because the wrapper keeps a reference
        // to it.
        List<ConfirmReportVo> confirmReportVos = new ArrayList<>();
        ReportWorkProductionOrderConfirmVo productionOrderConfirmVo = new ReportWorkProductionOrderConfirmVo();
        ConfirmReportVo confirmReportVo = new ConfirmReportVo();
        confirmReportVo.setProductionOrderConfirmVo(productionOrderConfirmVo);
        confirmReportVos.add(confirmReportVo);
        mesPostEntityBean.setEntity(confirmReportVos);

        productionOrderConfirmVo.setSiteCode(workTimeLogVo.getSiteCode());
        productionOrderConfirmVo.setOperationCode(workTimeLogVo.getOperationCode());
        productionOrderConfirmVo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        productionOrderConfirmVo.setWorkUnitCode(workTimeLogVo.getWorkUnitCode());
        productionOrderConfirmVo.setConfirmUser(workTimeLogVo.getConfirmUser());
        productionOrderConfirmVo.setCompletedQuantity(completed);
        productionOrderConfirmVo.setScrappedQuantity(scrapped);
        productionOrderConfirmVo.setRepairQuantity(this.repairQuantity);
        // Rework status 1 is sent only when the rework flag is on and at least some quantity is
        // scrapped; every other case sends 0.
        if(reworkFlag && scrapped > 0){
            productionOrderConfirmVo.setReworkStatus(1);
        }else{
            productionOrderConfirmVo.setReworkStatus(0);
        }
        // The optional fields below are set only when their text is non-empty, so blank inputs
        // leave those properties at their defaults.
        if(!TextUtils.isEmpty(et_gross_weight.getText().toString())){
            productionOrderConfirmVo.setRoughWeight(Double.parseDouble(et_gross_weight.getText().toString()));
        }
        if(!TextUtils.isEmpty(et_net_weight.getText().toString())){
            productionOrderConfirmVo.setNetweight(Double.parseDouble(et_net_weight.getText().toString()));
        }
        if(!TextUtils.isEmpty(et_stamping_count.getText().toString())){
            productionOrderConfirmVo.setStampingCount(Integer.parseInt(et_stamping_count.getText().toString()));
        }
        if(!TextUtils.isEmpty(et_material.getText().toString())){
            productionOrderConfirmVo.setMemo(et_material.getText().toString());
        }

        // Mould data comes from whichever source set modelSequenceVo last, a successful scan or
        // the mould popup.
        if (modelSequenceVo != null) {
            productionOrderConfirmVo.setMoldmaterial(modelSequenceVo.getMaterialCode());
            productionOrderConfirmVo.setSequenceNum(modelSequenceVo.getSequenceNum());
        }

        if (warehouseVo!=null){
            productionOrderConfirmVo.setQnWarehouseCode(warehouseVo.getWarehouseCode());
        }

        if (getIntent().hasExtra("productionControlSequenceNum")) {
            productionOrderConfirmVo.setProductionControlSequenceNum(getIntent().getStringExtra("productionControlSequenceNum"));
        }
        productionOrderConfirmVo.setWorkCenterCode(getIntent().getStringExtra("workCenterCode"));
        productionOrderConfirmVo.setStatus(workTimeLogVo.getStatus());
        productionOrderConfirmVo.setConfirmFlag(1);
        productionOrderConfirmVo.setLogId(workTimeLogVo.getLogId());
        // The process operation id is held as a string on the work log and converted here to the
        // long the request expects.
        productionOrderConfirmVo.setProcessOperationId(Long.parseLong(workTimeLogVo.getProcessOperationId()));
        productionOrderConfirmVo.setWorkTime(workTimeLogVo.getWorkTime()+"");
        productionOrderConfirmVo.setRepairCauseDetailVos(repairCauseDetailVos);
        productionOrderConfirmVo.setScrappedCauseDetailVos(scrappedCauseDetailVos);
        productionOrderConfirmVo.setModelCauseDetailVos(modelCauseDetailVos);
        productionOrderConfirmVo.setSubmitType(submitType);
        productionOrderConfirmVo.setLoginType("1");
        // Auditor and password are attached only for audit entry; the password is set only when
        // the staff result asked for one.
        if(submitType==1){
            productionOrderConfirmVo.setAuditor(auditor);productionOrderConfirmVo.setPassword(password);
        }

        // Files are gathered under four part names, one for the confirmation photos and one for
        // each cause list's pictures, and uploaded with the same request.
        ArrayList fileList=new ArrayList<>();
        ExtensionsKt.addFileList(confirmPictureFiles, "confirmPictureFiles", fileList);
        ExtensionsKt.addToFileList(scrappedCauseDetailVos, "defectPictureFiles", fileList);
        ExtensionsKt.addToFileList(repairCauseDetailVos, "repairPictureFiles", fileList);
        ExtensionsKt.addMouldFileList(modelCauseDetailVos, "modelPictureFiles", fileList);
        BaseRequest.builder(this)
                .postUrl("rs/mes/productionControl/commitProductionControlSequence")
                .postData(mesPostEntityBean)
                .showLoadingDialog(true)
                .uploadFiles(fileList)
                .resultType(new TypeReference<ReturnMsgBean>() {})
                .onSuccess((returnMsgBean, s1) -> {
                    ToastUtils.showToast(getString(R.string.submit_success));
                    finish();
                })
                .send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with photoViewAdapter.onCreate in onCreate, so the adapter's lifecycle follows
        // this activity.
        photoViewAdapter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 1 carries a cause list; isRepair decides whether it
        // replaces the repair or the scrap list, and the label shows "chosen" only for a non-empty
        // list.
        if (requestCode == 1 && resultCode == 1) {
            List<CauseDetailVo> causeDetailVos = JSON.parseArray(data.getStringExtra("selectData"), CauseDetailVo.class);
            if (isRepair) {
                badText.setText(causeDetailVos.size() > 0 ? getString(R.string.chosen) : "");
                repairCauseDetailVos = causeDetailVos;
            } else {
                defectText.setText(causeDetailVos.size() > 0 ? getString(R.string.chosen) : "");
                scrappedCauseDetailVos = causeDetailVos;
            }

        } else if (requestCode == 4 && resultCode == 4) {
            auditor = data.getStringExtra("staffCode");

            if(data.getBooleanExtra("needPassword",false)){
                ExtensionsKt.checkPwd(this, password -> {
                    this.password = password;
                    commitData(completed, scrapped, repairQuantity);
                    return null;
                });
            }else{
                commitData(completed, scrapped, repairQuantity);
            }

        } else if (requestCode == 1 && resultCode == 5){
            List<CauseDetailVo> causeDetailVos = JSON.parseArray(data.getStringExtra("selectData"), CauseDetailVo.class);
            mould_cause_text.setText(causeDetailVos.size() > 0 ? getString(R.string.chosen) : "");
            modelCauseDetailVos = causeDetailVos;
        }
    }

    @OnClick(R.id.tv_mould)
    public void chooseMould() {
        // Because of this check, the popup is only built after getModule's response has filled the
        // list.
        if (moduleTypeList.size() == 0) {
            ToastUtils.showToast(getString(R.string.mould_no_data));
            return;
        }
        // Built once, like the warehouse popup. The screen sends one mould, so the last entry ticked
        // becomes the mould and the ticks are cleared for the next opening.
        if (moduleTypeView == null) {
            moduleTypeView = (ModuleTypeView) new XPopup.Builder(this)
                    .atView(tv_mould).asCustom(new ModuleTypeView(this, moduleTypeList, selectedModelList, () -> {
                        if (!selectedModelList.isEmpty()) {
                            modelSequenceVo = selectedModelList.get(selectedModelList.size() - 1);
                            tv_mould.setText(modelSequenceVo.getSequenceNum());
                            selectedModelList.clear();
                        }
                        return null;
                    }));
        }
        moduleTypeView.toggle();
    }

    /**
     * The popup gets a copy of the list taken when it is first built, and the callback reads the
     * same index from warehouseList, so both stay aligned as long as the list is not replaced
     * later.
     */
    @OnClick(R.id.tv_Warehouse)
    public void chooseWarehouse() {
        if (warehouseList.size() == 0) {
            ToastUtils.showToast(getString(R.string.warehouse_no_data));
            return;
        }

        if (wareView==null){
            wareView = (OptionSelectView) new XPopup.Builder(this)
                    .atView(ll_warehouse)
                    .asCustom(new OptionSelectView(this, new ArrayList<>(warehouseList), index -> {
                warehouseVo = warehouseList.get(index);
                        tv_Warehouse.setText(warehouseVo.getWarehouseText());
                return null;
            }));
        }
        wareView.toggle();
    }

    /**
     * Loads the moulds for this production control number; the response replaces moduleTypeList as
     * a whole rather than adding to it.
     */
    private void getModule() {
        //获取模具
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        ProductionControlVo productionControlVo = new ProductionControlVo();
        productionControlVo.setSiteCode(UserBeanUtil.getSideCode());
        productionControlVo.setProductionControlNum(workTimeLogVo.getProductionControlNum());
        mesPostEntityBean.setEntity(productionControlVo);
        BaseRequest.builder(this)
                .postData(mesPostEntityBean)
                .postUrl("rs/mes/material/getMouldByProductionControlNum")
                .resultType(new TypeReference<ReturnListBean<ModelSequenceVo>>() {
                })
                .setRespSuccessListener(o ->
                {
                    ReturnListBean<ModelSequenceVo> returnListBean = o;
                    moduleTypeList = returnListBean.getList();
                })
                .send();
    }
    /**
     * Loads warehouses whose lock flag is 0 for the current site, then preselects the first one
     * whose code equals the work log's warehouse code; without a match nothing is preselected.
     */
    private void requestWarehouse(){
        //获取仓库
        MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
        WarehouseVo vo = new WarehouseVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setLockFlag(0);
        mesPostEntityBean.setEntity(vo);
        BaseRequest.builder(this)
                .postData(mesPostEntityBean)
                .postUrl("rs/mes/warehouse/getWarehouseList")
                .resultType(new TypeReference<ReturnListBean<WarehouseVo>>() {
                })
                .setRespSuccessListener(o ->
                {
                    ReturnListBean<WarehouseVo> returnListBean = o;
                    warehouseList = returnListBean.getList();
                    for (WarehouseVo vo1 : warehouseList) {
                        if (vo1.getWarehouseCode().equals(workTimeLogVo.getQnWarehouseCode())){
                            warehouseVo = vo1;
                            tv_Warehouse.setText(vo1.getWarehouseText());
                            break;
                        }
                    }
                })
                .send();

    }
    /**
     * 网页打印
     */
    private void doWebViewPrint(String extra) {
        WebView webView1 = new WebView(this);
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 创建PrintJob
                createWebPrintJob(view);
                // The field keeps the WebView referenced while the page loads and is cleared once
                // the print job has been handed over.
                mWebView = null;
            }
        });
        // 加载需要显示的网页
        webView1.loadUrl("https://print.example/mes/manage/showInfo/printProductionOperationBarcode?siteCode="+ UserBeanUtil.getSideCode()+"&id="+workTimeLogVo.getLogId()+"&v="+ExtensionsKt.getMD5String(UserBeanUtil.getSideCode()+workTimeLogVo.getLogId()+extra));
        mWebView = webView1;
    }

    /**
     * Holds the WebView created by doWebViewPrint from loadUrl until onPageFinished clears it.
     */
    private WebView mWebView;

    /**
     * 创建PrintJob,送去打印
     */
    private void createWebPrintJob(WebView webView) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter;
        // Create a print job with name and adapter instance
        String jobName = "工序标签打印";
        // From Lollipop on, the adapter takes the job name; older versions use the variant without
        // arguments, and the print uses default attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            printAdapter = webView.createPrintDocumentAdapter(jobName);
        } else {
            printAdapter = webView.createPrintDocumentAdapter();
        }
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
}
