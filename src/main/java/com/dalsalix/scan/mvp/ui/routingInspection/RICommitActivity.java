/*
 * Collects and submits one routing inspection result. The inspection arrives as JSON, and its
 * details are shown as text lines. The user enters completed and scrapped quantities, which keep a
 * live total. Entering scrap reveals a rework choice. Defect causes and quality inspection values
 * come back from other screens through onActivityResult. Photos are gathered in a grid. Submitting
 * requires a completed quantity and a confirmation. It then passes a check on the defect causes,
 * fills in the inspection, uploads it with the defect and confirmation pictures, and returns to
 * the scan screen.
 */
package com.dalsalix.scan.mvp.ui.routingInspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseActivity;
import com.dalsalix.scan.common.vo.CauseDetailVo;
import com.dalsalix.scan.common.vo.QualityInspectionVo;
import com.dalsalix.scan.common.vo.RoutingInspectionVo;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.view.ScanBottomDialog;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.JsonUtils;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.view.toast.SingleToast;
import com.selralin.mapi.vo.mes.MesFile;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.pp.ProductionControlVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 巡检提交 */
public class RICommitActivity extends BaseActivity {

  TextView title, contentText, riQuantity, repair;
  EditText completedQuantity, scrappedQuantity;
  /**
   * Set to the dialog's chosen position as a string; only "1" turns reworkFlag on.
   */
  String rework;
  private List<CauseDetailVo> causeDetailVos = new ArrayList<>();
  RecyclerView gridView;
  View repairLayout;
  PhotoViewAdapter photoViewAdapter;
  ArrayList<KeyValue> keyValues = new ArrayList<>();
  RoutingInspectionVo result;
  /**
   * Derived from rework in setRepairText and read by commitData to decide the repair flag.
   */
  boolean reworkFlag = false;
  /** 确认单上传图片 */
  List<LocalMedia> confirmPictureFiles = new ArrayList<>();

  /**
   * The adapter is created in the constructor, before onCreate, and works on confirmPictureFiles,
   * so photos added through it land in the list later uploaded. The last argument is 10.
   */
  public RICommitActivity() {
    photoViewAdapter = new PhotoViewAdapter(RICommitActivity.this, confirmPictureFiles, 10);
  }

  /**
   * Passes the inspection as JSON together with the chosen operation index, which initText reads
   * back with a default of 0.
   */
  public static void start(Context context, RoutingInspectionVo routingInspectionVo, int position) {
    Intent intent = new Intent(context, RICommitActivity.class);
    intent.putExtra("routingInspectionVo", JSON.toJSONString(routingInspectionVo));
    intent.putExtra("position", position);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutView() {
    return R.layout.activity_ricommitactivity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    title = findViewById(R.id.title);
    contentText = findViewById(R.id.contentText);
    gridView = findViewById(R.id.gridview);
    riQuantity = findViewById(R.id.riQuantity);
    repairLayout = findViewById(R.id.repairLayout);
    repair = findViewById(R.id.repair);
    completedQuantity = findViewById(R.id.completedQuantity);
    scrappedQuantity = findViewById(R.id.scrappedQuantity);

    repairLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new ScanBottomDialog(
                    RICommitActivity.this,
                    pos -> {
                      // For example, choosing position 1 stores "1", and setRepairText then shows
                      // 是; any other position shows 否.
                      rework = pos + "";
                      setRepairText();
                    })
                .show();
          }
        });
    findViewById(R.id.rl_cause)
        .setOnClickListener(
            v -> {
              // Builds a minimal UnitCode with only the production control number and the process
              // operation id from the parsed inspection. It passes this along with the current
              // causes and the scrap quantity to the defect cause screen.
              UnitCode unitCode = new UnitCode();
              ProductionControlVo pro = new ProductionControlVo();
              pro.setProductionControlNum(result.getProductionControlNum());
              ReportWorkWorkUnitScanVo workUnitScanVo = new ReportWorkWorkUnitScanVo();
              workUnitScanVo.setProcessOperationId(result.getProcessOperationId().toString());
              unitCode.setProductionControlVo(pro);
              unitCode.setWorkUnitVo(workUnitScanVo);
              DefectCauseChooseActivity.start(
                  RICommitActivity.this,
                  unitCode,
                  causeDetailVos,
                  ExtensionsKt.toDouble(scrappedQuantity));
            });
    findViewById(R.id.commit).setOnClickListener(v -> checkInput());
    // init parses result, so it must run before initText and before any handler reads result. The
    // last two calls show the starting total and repair text.
    init();
    initText();
    initGrid();
    addListener();
    setRoutingCount();
    setRepairText();
  }

  /**
   * An empty completed quantity stops with a toast. An empty scrap quantity counts as 0. Both
   * fields are parsed as whole numbers.
   */
  private void checkInput() {
    String completed = "" + completedQuantity.getText();
    String scrapped = "" + scrappedQuantity.getText();
    if (TextUtils.isEmpty(completed)) {
      SingleToast.getInstance()
          .showToast(mContext, getString(R.string.hint_input_completedQuantity));
      return;
    }
    int complete = Integer.parseInt(completed);
    int scrap = TextUtils.isEmpty(scrapped) ? 0 : Integer.parseInt(scrapped);

    // The callback returns null as the return value it requires. The commit only happens after
    // confirmation and when checkData accepts the causes against the scrap field.
    CommonUtilKt.showCommonDialog(
        this,
        "确认提交？",
        () -> {
          if (ExtensionsKt.checkData(causeDetailVos, scrappedQuantity, "")) {
            commitData(complete, scrap);
          }
          return null;
        });
  }

  /**
   * Overwrites the quantities, repair flag, date and scrap causes on the parsed inspection itself,
   * then posts it with attached files.
   */
  private void commitData(int complete, int scrap) {
    MesPostEntityBean<RoutingInspectionVo> postEntityBean =
        new MesPostEntityBean<RoutingInspectionVo>();
    result.setRoutingCompletedQuantity(new BigDecimal(complete).doubleValue());
    result.setRoutingScrapQuantity(new BigDecimal(scrap).doubleValue());
    // The repair flag is 1 only when rework was chosen and scrap is above zero. For example,
    // rework 是 with scrap 2 gives 1, while rework 是 with scrap 0 gives 0.
    if (reworkFlag){
        if(scrap>0){
            result.setIsRepairFlag(1);
        }else {
            result.setIsRepairFlag(0);
        }
    }else {
        result.setIsRepairFlag(0);
    }
    result.setRoutingDate(new Date());
    result.setProcessOperationId(result.getProcessOperationId());
    result.setProcessCode(result.getProcessCode());
    result.setProcessRev(result.getProcessRev());
    result.setScrappedCauseDetailVos(causeDetailVos);
    // Each quality inspection is copied into a new object that keeps only its code, actual value
    // and result.
    if (qualityInspectionVoList != null && qualityInspectionVoList.size() > 0) {
      List<QualityInspectionVo> list = new ArrayList<>();
      for (QualityInspectionVo inspectionVo : qualityInspectionVoList) {
        QualityInspectionVo inspectionVo1 = new QualityInspectionVo();
        inspectionVo1.setQualityInspectionCode(inspectionVo.getQualityInspectionCode());
        inspectionVo1.setActualValue(inspectionVo.getActualValue());
        inspectionVo1.setResult(inspectionVo.getResult());
        list.add(inspectionVo1);
      }
      result.setQualityInspectionVos(list);
    }
    postEntityBean.setEntity(result);
    // Defect pictures from the cause details and the confirmation photos go into one upload list
    // under two different part names.
    ArrayList<MesFile> files = new ArrayList<>();
    ExtensionsKt.addToFileList(causeDetailVos, "defectPictureFiles", files);
    ExtensionsKt.addFileList(confirmPictureFiles, "pictureFiles", files);
    BaseRequest.builder(this)
        .showLoadingDialog(true)
        .postUrl("rs/mes/routingInspection/updateRoutingInspectionProduction")
        .postData(postEntityBean)
        .uploadFiles(files)
        .resultType(new TypeReference<ReturnMsgBean>() {})
        .onSuccess(
            new BaseRequest.OnSuccess() {
              @Override
              public void onSuccess(String note, Object data) {
                ToastUtils.showToast("提交成功");
                // On success the scan screen is opened with its activity stack cleared above it.
                RIScanActivity.startClearTop(mContext);
              }
            })
        .send();
  }

  private void init() {
    title.setText("巡检提交");
    result =
        JSON.parseObject(getIntent().getStringExtra("routingInspectionVo"), RoutingInspectionVo.class);

    // The rework row starts hidden and is only shown once the scrap quantity is above zero.
    repairLayout.setVisibility(View.GONE);
  }

  private void initText() {
    keyValues.clear();
    keyValues.add(new KeyValue("生产作业号", result.getProductionControlNum()));
    // With a non-empty operation list, the name comes from the index passed by start(). With an
    // empty list it falls back to the inspection's own operation text.
    if (result.getProcessOperationVoList().size() > 0) {
      keyValues.add(
          new KeyValue(
              "工序名称",
              result
                  .getProcessOperationVoList()
                  .get(getIntent().getIntExtra("position", 0))
                  .getOperationText()));
    } else {
      keyValues.add(new KeyValue("工序名称", result.getOperationText()));
    }
    keyValues.add(new KeyValue("物料名称", result.getMaterialText()));
    keyValues.add(new KeyValue("作业数量", ExtensionsKt.getStripTrailingZeros(result.getControlQuantity())));
    keyValues.add(new KeyValue("可巡检数量", ExtensionsKt.getStripTrailingZeros(result.getQualifiedQuantity())));
    keyValues.add(new KeyValue("巡检人", result.getRoutingUserText()));
    List<String> list = new ArrayList<>();
    StringBuffer buffer = new StringBuffer();
    // Joins the pairs as "key:value" lines with no newline after the last one. For example, two
    // pairs give "A:1\nB:2".
    for (int i = 0; i < keyValues.size(); i++) {
      buffer.append(keyValues.get(i).getKey());
      buffer.append(":");
      buffer.append(keyValues.get(i).getValue());
      if (i != keyValues.size() - 1) buffer.append("\n");
    }
    contentText.setText(buffer.toString());
    // Passes any quality inspection values already entered so they can be shown again, together
    // with the operation code, and waits for request code 2.
    findViewById(R.id.qualityInspection)
        .setOnClickListener(
            v -> {
              Intent intent = new Intent(RICommitActivity.this, QualityInspectionListActivity.class);
              if (qualityInspectionVoList != null)
                intent.putExtra("data", JsonUtils.getBeanToJson(qualityInspectionVoList));
              intent.putExtra("operationCode", result.getOperationCode());
              startActivityForResult(intent, 2);
            });
  }

  private void initGrid() {
    ExtensionsKt.initGrid(gridView, this);
    photoViewAdapter.onCreate();
    gridView.setAdapter(photoViewAdapter);
  }

  /**
   * Each edit to the completed field mirrors its value into result, or null when empty, and
   * refreshes the total.
   */
  private void addListener() {
    completedQuantity.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
              Double completedQuantity = Double.parseDouble(s.toString());
              result.setRoutingCompletedQuantity(completedQuantity);
            } else {
              result.setRoutingCompletedQuantity(null);
            }
            setRoutingCount();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        });

    scrappedQuantity.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Scrap above zero stores the value and shows the rework row. Empty or zero stores 0
            // and hides the row. Hiding the row leaves rework unchanged, and commitData still
            // sends flag 0 when scrap is 0.
            if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString()) > 0) {
              Double scrappedQuantity = Double.parseDouble(s.toString());
              result.setRoutingScrapQuantity(scrappedQuantity);
              repairLayout.setVisibility(View.VISIBLE);
            } else {
              result.setRoutingScrapQuantity(0d);
              repairLayout.setVisibility(View.GONE);
            }
            setRepairText();
            setRoutingCount();
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  /** 是否需要返修 */
  public void setRepairText() {
    reworkFlag = rework != null && rework.equals("1");
    repair.setText(reworkFlag ? "是" : "否");
  }

  /**
   * The shown total is scrap plus completed, each empty field counting as 0. For example, scrap
   * "3" and completed "12" show "15".
   */
  public void setRoutingCount() {
    int count = 0;
    if (!TextUtils.isEmpty(scrappedQuantity.getText())) {
      count += Integer.parseInt(scrappedQuantity.getText().toString());
    }
    if (!TextUtils.isEmpty(completedQuantity.getText())) {
      count += Integer.parseInt(completedQuantity.getText().toString());
    }
    riQuantity.setText(count + "");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Defect causes are replaced only for request code 1 with result code 1. Quality inspection
    // values are replaced for result code 2, whatever the request code.
    if (requestCode == 1 && resultCode == 1) {
      causeDetailVos = JSON.parseArray(data.getStringExtra("selectData"), CauseDetailVo.class);
    } else if (resultCode == 2) {
      qualityInspectionVoList =
          JsonUtils.getJsonToList(data.getStringExtra("data"), QualityInspectionVo.class);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    photoViewAdapter.onDestroy();
  }

  /**
   * Stays null until a result with code 2 arrives; commitData skips the inspection values while it
   * is null or empty.
   */
  private List<QualityInspectionVo> qualityInspectionVoList;
}
