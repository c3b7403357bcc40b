/*
 * Second scanning step: reads the UnitCode from the intent, shows its production control number,
 * and sends a scanned or typed work unit code, together with that control's site and number, to
 * the server. The reply is a list: a single entry moves straight on, several entries open
 * UnitListActivity so the user can pick one, and an empty list shows a toast. The chosen entry is
 * stored on the UnitCode and ScanStaffActivity is started. A work unit saved through ScanDataUtil
 * is submitted automatically in onCreate and restricts later scans to that code.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.data.ScanDataUtil;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.util.ExtensionsKt;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

import java.util.List;

/**
 * 扫描作业单元的条形码
 */
public class ScanUnitActivity extends ScanMapActivity {

  @BindView(R.id.layout0)
  View layout0;
  @BindView(R.id.ready0)
  TextView ready0;

  /**
   * Work unit read from ScanDataUtil in onCreate; while it is null, any work unit code is
   * accepted.
   */
  ReportWorkWorkUnitScanVo bindVo;
  UnitCode unitCode;

  /**
   * 开启一个新的扫描作业单元界面
   *
   * @param context
   * @param unitCode
   */
  public static void start(Context context, UnitCode unitCode) {
    Intent intent = new Intent(context, ScanUnitActivity.class);
    intent.putExtra("unitCode", JSON.toJSONString(unitCode));
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String bindWorkUnitStr = ScanDataUtil.readWorkUnitVo(this);
    if (!TextUtils.isEmpty(bindWorkUnitStr)) {
      bindVo = JSON.parseObject(bindWorkUnitStr, ReportWorkWorkUnitScanVo.class);
      // Submits the stored code as if it had been scanned.
      requestData(bindVo.getWorkUnitCode());
    }
  }

  @Override
  protected void initText() {
    String unitTxtStr = getIntent().getStringExtra("unitCode");
    if (unitTxtStr != null) {
      unitCode = JSON.parseObject(unitTxtStr, UnitCode.class);
    }
    titleText = "扫描作业单元";
    stepHint.setText("步骤二 扫描作业单元");
    inputText.setHint("输入作业单元号");

    layout0.setVisibility(View.VISIBLE);
    // The summary row shows the production control number chosen in the step before this one.
    ready0.setText("生产作业单：" + unitCode.getProductionControlVo().getProductionControlNum());

    String hightTxt = getResources().getString(R.string.scan_unit_hint);
    String hintTextStr = String.format(getResources().getString(R.string.scan_hint), hightTxt);
    TextViewUtil.showHightLightText(hintText, hintTextStr, hightTxt, getResources().getColor(R.color.ime_color_universal_007afe));
  }

  @Override
  public int getBtnRId() {
    return R.mipmap.home1;
  }

  @Override
  public void requestData(String codeTxt) {
    // getUnitCode extracts the work unit code from the raw scan text.
    String workunitId = ExtensionsKt.getUnitCode(codeTxt);

    // As on the staff screen, the mismatch check comes before the empty check, so while a unit is
    // bound an empty code produces the mismatch toast.
    if (bindVo != null && !bindVo.getWorkUnitCode().equals(workunitId)) {
      ToastUtils.showToast("绑定的作业单元和当前作业单元不一致");
      return;
    }

    if (TextUtils.isEmpty(workunitId)) {
      ToastUtils.showToast(this, "请输入正确的作业单元号");
      return;
    }

    MesPostEntityBean<ReportWorkWorkUnitScanVo> request = new MesPostEntityBean<>();
    ReportWorkWorkUnitScanVo bean = new ReportWorkWorkUnitScanVo();

    bean.setSiteCode(unitCode.getProductionControlVo().getSiteCode());
    // The server receives the work unit code together with this production control's number and
    // site.
    bean.setProductionControlNum(unitCode.getProductionControlVo().getProductionControlNum());
    bean.setWorkUnitCode(workunitId);
    request.setEntity(bean);

    BaseRequest.builder(this)
        .postUrl("rs/mes/scan/workUnitScan")
        .postData(request)
        .resultType(new TypeReference<ReturnListBean<ReportWorkWorkUnitScanVo>>() {})
        .onSuccess(new BaseRequest.OnSuccess() {
          @Override
          public void onSuccess(String requestTag, Object result) {
            ReturnListBean<ReportWorkWorkUnitScanVo> resp = (ReturnListBean) result;
            List<ReportWorkWorkUnitScanVo> units = resp.getList();

            // Entries can differ by operation, since UnitListActivity lists an operation id, code
            // and name for each one; exactly one entry skips the choice screen.
            if (units.size() == 1) {
              startNext(units.get(0));
            } else if (units.size() > 1) {
              // The list screen is opened with request code 1, which onActivityResult checks for.
              UnitListActivity.start(ScanUnitActivity.this, units);
            } else {
              ToastUtils.showToast(mContext, "没有可用的作业单元");
            }
          }
        })
        .send();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both codes must be 1. UnitListActivity sets result 1 only when an item is tapped, so backing
    // out returns a different result and nothing happens.
    if (requestCode == 1 && resultCode == 1) {
      String json = data.getStringExtra("workUnitScanVo");
      if (json != null) {
        ReportWorkWorkUnitScanVo unit = JSON.parseObject(json, ReportWorkWorkUnitScanVo.class);
        startNext(unit);
      }
    }
  }

  /**
   * The single-entry path and the list-pick path both end here, so unitCode carries the chosen
   * entry into the staff step.
   */
  private void startNext(ReportWorkWorkUnitScanVo unit) {
    unitCode.setWorkUnitVo(unit);
    ScanStaffActivity.start(this, unitCode);
  }
}
