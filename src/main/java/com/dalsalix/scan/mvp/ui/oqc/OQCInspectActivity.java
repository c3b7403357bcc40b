/*
 * Records the outgoing quality inspection result for a single lot detail, which arrives as JSON in
 * the "data" extra. When the detail's status is 0 the quantities can be edited: a text watcher on
 * the unqualified and sent fields recomputes the qualified and checked counts and shows the defect
 * picker once unqualified is above zero. Otherwise stored values are shown read-only and the
 * commit bar and defect entry are hidden. Commit validates the numbers, writes them back into the
 * detail, posts it with the chosen defect causes and their files, and returns the updated detail
 * as "commitData" with result code 1.
 */
package com.dalsalix.scan.mvp.ui.oqc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseActivity;
import com.dalsalix.scan.common.text.MTextWatcher;
import com.dalsalix.scan.common.vo.CauseDetailVo;
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderCheckVo;
import com.dalsalix.scan.common.vo.MaterialOutgoingOrderDetailInventoryLotnumVo;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OQCInspectActivity extends BaseActivity {
  TextView title;
  TextView projectId;
  TextView materialText;
  TextView planCount;
  TextView sendCount;
  TextView qualified;
  TextView unqualified;
  TextView checkCount;
  View defect;
  TextView defectHint;
  View commitLayout;
  View ll_unqualified;

  /**
   * Derived in onCreate from the detail's status; a null status counts as not editable.
   */
  boolean editAble = true;//true 可编辑   false 不可编辑

  MaterialOutgoingOrderDetailInventoryLotnumVo detail;

  MaterialOutgoingOrderCheckVo materialOutgoingOrderCheckVo = new MaterialOutgoingOrderCheckVo();
  /**
   * 筛选缺陷数量
   */
  Double unQualifiedQuantity = 0.0;
  /**
   * 合格品数量
   */
  Double qualifiedQuantity;
  /**
   * 总检验量
   */
  Double checkCountQuantity;
  /**
   * 实发数量
   */
  Double sendQuantity;
  /**
   * 缺陷列表
   */
  private List<CauseDetailVo> causeDetailVos = new ArrayList<>();

  /**
   * Casts the context to Activity, so callers must pass an Activity; the result comes back to it
   * under request code 1.
   */
  public static void start(Context context, String data) {
    Intent intent = new Intent(context, OQCInspectActivity.class);
    intent.putExtra("data", data);
    ((Activity) context).startActivityForResult(intent, 1);
  }

  @Override protected int getLayoutView() {
    return R.layout.scan_oqcinspect_activity;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    title = findViewById(R.id.title);
    projectId = findViewById(R.id.id);
    materialText = findViewById(R.id.name);
    planCount = findViewById(R.id.plancount);
    sendCount = findViewById(R.id.sendCount);
    qualified = findViewById(R.id.qualified);
    unqualified = findViewById(R.id.unqualified);
    checkCount = findViewById(R.id.chedkCount);
    defect = findViewById(R.id.defect);
    defectHint = findViewById(R.id.defect_hint);
    commitLayout = findViewById(R.id.bottomLayout);
    ll_unqualified = findViewById(R.id.ll_unqualified);

    findViewById(R.id.commit).setOnClickListener(v -> {
      // An empty sent count is rejected here, although calculateData would otherwise fall back to
      // the plan quantity.
      if (TextUtils.isEmpty(sendCount.getText())) {
        ToastUtils.showToast("实发数不能为空");
        return;
      }
      //是否有缺陷,有缺陷必须选择缺陷信息
      if (ExtensionsKt.checkData(causeDetailVos, unqualified, "")) {
        commit();
      }
    });
    // detail is read only when the button is clicked, so the assignment below has already run; the
    // current unqualified amount and edit mode are passed so the picker matches the form.
    defect.setOnClickListener(v -> DefectCauseChooseActivity.start(this, "OQC", causeDetailVos, editAble, ExtensionsKt.toDouble(unqualified),
        detail.getMaterialCode()));

    detail = JSON.parseObject(getIntent().getStringExtra("data"), MaterialOutgoingOrderDetailInventoryLotnumVo.class);
    projectId.setText("项目编号：" + (detail.getProjectNum() != null ? detail.getProjectNum() : "——"));
    materialText.setText("物料名称：" + detail.getMaterialText());
    if (detail.getPlanQuantity() != null) {
      planCount.setText("发货数量：" + detail.getPlanQuantity().doubleValue());
    } else {
      planCount.setText("发货数量：0");
    }

    title.setText("检验结果");

    // Status 0 is the only editable state; setEditMode relies on detail already being set.
    editAble = detail.getStatus() != null && detail.getStatus() == 0;
    setEditMode();//设置编辑模式

    ExtensionsKt.setVisibleGone(ll_unqualified, detail.getSourceFlag() == 0);
  }

  /**
   * 设置编辑模式
   */
  private void setEditMode() {
    // Read-only mode shows the stored quantities, leaving a field untouched when its value is
    // null.
    if (!editAble) {//不可编辑状态
      checkCount.setEnabled(false);
      unqualified.setEnabled(false);
      sendCount.setEnabled(false);
      commitLayout.setVisibility(View.GONE);

      if (detail.getCheckQuantity() != null) {
        checkCount.setText(detail.getCheckQuantity() + "");
      }
      if (detail.getActualQuantity() != null) {
        sendCount.setText(detail.getActualQuantity() + "");
      }
      if (detail.getQualifiedQuantity() != null) {
        qualified.setText(detail.getQualifiedQuantity() + "");
      }

      if (detail.getUnQualifiedQuantity() != null) {
        unqualified.setText(detail.getUnQualifiedQuantity() + "");
      }
      defect.setVisibility(View.GONE);
    }
    else {
      // Prefills qualified, sent and checked with the plan quantity, as nothing is unqualified
      // yet; with no plan quantity the checked field keeps its text.
      if (detail.getPlanQuantity() != null) {
        qualified.setText(detail.getPlanQuantity() + "");
        sendCount.setText(detail.getPlanQuantity() + "");
        checkCount.setText(detail.getPlanQuantity() + "");
      } else {
        qualified.setText("0");
        sendCount.setText("0");
      }
      // Listeners are attached only after prefilling, so setting the initial texts does not
      // trigger a recalculation.
      unqualified.addTextChangedListener(watcher);
      sendCount.addTextChangedListener(watcher);
    }
  }

  TextWatcher watcher = new MTextWatcher(new MTextWatcher.TextChangedInterface() {
    @Override public void afterTextChanged(Editable text) {
      // Fields are refreshed only when parsing succeeded; on bad input the previous texts stay.
      // Example: sent 100 and unqualified 3 give qualified 97.0 and checked 100.0.
      if (calculateData() == 0) {
        qualified.setText(qualifiedQuantity + "");
        checkCount.setText(checkCountQuantity + "");
      }
      // Visibility follows unQualifiedQuantity, which keeps its last parsed value when the
      // unqualified text cannot be parsed.
      if (unQualifiedQuantity <= 0.0) {
        defect.setVisibility(View.GONE);
      } else {//可编辑的时候才显示
        if (editAble) {
          defect.setVisibility(View.VISIBLE);
        }
      }
    }
  });

  /**
   * Returns 0 after updating the four quantity fields, or -1 if any step throws. An empty
   * unqualified field counts as 0 and an empty sent field falls back to the plan quantity. Checked
   * is qualified plus unqualified, so it comes back to the sent amount.
   */
  private int calculateData() {
    try {
      if (!TextUtils.isEmpty(unqualified.getText())) {
        unQualifiedQuantity = Double.parseDouble(unqualified.getText().toString());
      } else {
        unQualifiedQuantity = new BigDecimal(0).doubleValue();
      }
      if (!TextUtils.isEmpty(sendCount.getText())) {
        sendQuantity = Double.parseDouble(sendCount.getText().toString());
      } else {
        // If the plan quantity is null too, unboxing in the subtraction below throws and the
        // method returns -1.
        sendQuantity = detail.getPlanQuantity();
      }
      qualifiedQuantity = sendQuantity - unQualifiedQuantity;
      checkCountQuantity = qualifiedQuantity + unQualifiedQuantity;
      return 0;
    } catch (Exception e) {
      return -1;
    }
  }

  private void commit() {
    // Recomputes from the current texts instead of relying on the watcher's last run.
    if (calculateData() == -1) {
      ToastUtils.showToast("请填写正确的数量");
      return;
    }
    if (checkCountQuantity < 0 || qualifiedQuantity < 0 || unQualifiedQuantity < 0 || sendQuantity < 0) {
      ToastUtils.showToast("填写数值不能小于0");
      return;
    }
    // A missing plan quantity is treated as 0, so any positive sent amount is rejected.
    if (sendQuantity > (detail.getPlanQuantity() != null ? detail.getPlanQuantity() : 0.0)) {
      ToastUtils.showToast("实发数不能大于计划数");
      return;
    }
    // The quantities are written into detail itself, which is both the posted payload and the data
    // returned to the caller.
    detail.setCheckQuantity(checkCountQuantity);
    detail.setQualifiedQuantity(qualifiedQuantity);
    detail.setUnQualifiedQuantity(unQualifiedQuantity);
    detail.setActualQuantity(sendQuantity);
    detail.setUnQualifiedQuantity(unQualifiedQuantity);

    MesPostEntityBean mesPostEntityBean = new MesPostEntityBean();
    materialOutgoingOrderCheckVo.setSiteCode(UserBeanUtil.getSideCode());
    materialOutgoingOrderCheckVo.setOutgoingOrderNum(detail.getOutgoingOrderNum());
    materialOutgoingOrderCheckVo.setOperatorUser(UserBeanUtil.getUserCode());
    materialOutgoingOrderCheckVo.setScrappedCauseDetailVos(causeDetailVos);
    materialOutgoingOrderCheckVo.setSourceFlag(detail.getSourceFlag());
    List<MaterialOutgoingOrderDetailInventoryLotnumVo> detailVoList = new ArrayList<>();
    detailVoList.add(detail);
    materialOutgoingOrderCheckVo.setMaterialOutgoingOrderDetailInventoryLotnumVoList(detailVoList);
    mesPostEntityBean.setEntity(materialOutgoingOrderCheckVo);
    ArrayList fileList = new ArrayList<>();
    // Collects files from the chosen defect causes, passing "defectFiles" as the name, for upload
    // with the request.
    ExtensionsKt.addToFileList(causeDetailVos, "defectFiles", fileList);
    BaseRequest.builder(this)
        .postUrl("rs/mes/materialOutgoingOrder/updateMaterialOutgoingOrderDetailForCheck")
        .postData(mesPostEntityBean).uploadFiles(fileList)
        .showLoadingDialog(true)
        .resultType(new TypeReference<ReturnMsgBean>() {

        })
        .onSuccess((result, extra) -> {
          ToastUtils.showToast("提交成功");
          Intent intent = new Intent();
          intent.putExtra("commitData", JSON.toJSONString(detail));
          // Result code 1 carries the updated detail as JSON back to the activity that called
          // start.
          setResult(1, intent);
          finish();
        })
        .send();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result with request and result code 1 is taken as a new defect selection that replaces the
    // old list entirely; the hint shows "已选择" only when it is non-empty.
    if (requestCode == 1 && resultCode == 1) {
      causeDetailVos = JSON.parseArray(data.getStringExtra("selectData"), CauseDetailVo.class);
      defectHint.setText(causeDetailVos.size() > 0 ? "已选择" : "");
    }
  }
}
