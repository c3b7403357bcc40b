/*
 * Third scanning step: takes the UnitCode carried over from the previous step, shows its work unit
 * and production order, and sends a scanned or typed staff code to the server for a personnel
 * lookup. On success the returned personnel is attached to the UnitCode and WorkingActivity is
 * started with it; otherwise the server's message is shown as a toast. If an employee was stored
 * earlier, onCreate submits that employee's code at once, and any later code that differs from it
 * is rejected.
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
import com.dalsalix.scan.mvp.ui.productionrecord.producing.WorkingActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.pp.PersonnelVo;

/**
 * 扫描员工条形码
 */
public class ScanStaffActivity extends ScanMapActivity {

  /**
   * layout0 and ready0 show the work unit row, and layout1 and ready1 show the production order
   * row; initText makes both rows visible.
   */
  @BindView(R.id.layout0)
  View layout0;
  @BindView(R.id.ready0)
  TextView ready0;

  @BindView(R.id.layout1)
  View layout1;
  @BindView(R.id.ready1)
  TextView ready1;

  /**
   * Employee read from ScanDataUtil in onCreate; while it is null, any staff code is accepted.
   */
  PersonnelVo bindVo;
  /**
   * Holds the choices made so far; it is parsed from the "unitCode" extra in initText, read by
   * requestData and passed on to WorkingActivity.
   */
  UnitCode unitCode;

  /**
   * 开启一个新的扫描员工界面
   *
   * @param context
   * @param unitCode
   */
  public static void start(Context context, UnitCode unitCode) {
    Intent intent = new Intent(context, ScanStaffActivity.class);
    // The UnitCode travels as a JSON string under "unitCode", which initText parses back.
    intent.putExtra("unitCode", JSON.toJSONString(unitCode));
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //初始化绑定过的员工
    String boundPersonnelJson = ScanDataUtil.readPersonnelVo(this);
    if (!TextUtils.isEmpty(boundPersonnelJson)) {
      bindVo = JSON.parseObject(boundPersonnelJson, PersonnelVo.class);
      // Submits the stored code as if it had been scanned, so the bound employee needs no manual
      // input.
      requestData(bindVo.getPersonnelCode());
    }
  }

  @Override
  protected void initText() {
    String unitTxtStr = getIntent().getStringExtra("unitCode");
    if (unitTxtStr != null) {
      unitCode = JSON.parseObject(unitTxtStr, UnitCode.class);
    }
    titleText = "扫描员工二维码";

    stepHint.setText("步骤三 扫描员工码");
    inputText.setHint("输入员工号");

    layout0.setVisibility(View.VISIBLE);
    // Fills R.string.ime_product_unit with the text of the work unit chosen in the previous step.
    ready0.setText(
        String.format(getResources().getString(R.string.ime_product_unit), unitCode.getWorkUnitVo().getWorkUnitText()));
    layout1.setVisibility(View.VISIBLE);
    ready1.setText(String.format(getResources().getString(R.string.ime_product_orderid), unitCode.getProductionOrderNum()));

    // hightTxt is inserted into the scan_hint template and then drawn in the highlight color
    // inside the finished sentence.
    String hightTxt = getResources().getString(R.string.scan_unit_stuff);
    String hintTextStr = String.format(getResources().getString(R.string.scan_hint), hightTxt);
    TextViewUtil.showHightLightText(hintText, hintTextStr, hightTxt, getResources().getColor(R.color.ime_color_universal_007afe));
  }

  @Override
  public int getBtnRId() {
    return R.mipmap.home1;
  }

  @Override
  public void requestData(String codeTxt) {
    // The raw scan text is reduced to a staff code by getPersonCode before any check runs.
    String staffCode = ExtensionsKt.getPersonCode(codeTxt);
    // The bound-employee check runs before the empty check, so while an employee is bound an empty
    // code produces the mismatch toast and not the "enter a valid number" one.
    if (bindVo != null && !bindVo.getPersonnelCode().equals(staffCode)) {
      ToastUtils.showToast("绑定的员工和当前员工不一致");
      return;
    }

    if (TextUtils.isEmpty(staffCode)) {
      ToastUtils.showToast("请输入正确的员工号");
      return;
    }

    MesPostEntityBean<PersonnelVo> request = new MesPostEntityBean<>();
    PersonnelVo bean = new PersonnelVo();
    // The site code comes from the work unit chosen in the previous step.
    bean.setSiteCode(unitCode.getWorkUnitVo().getSiteCode());
    bean.setPersonnelCode(staffCode);
    request.setEntity(bean);

    BaseRequest.builder(this)
        .postUrl("rs/mes/scan/personnelScan")
        .postData(request)
        .resultType(new TypeReference<ReturnEntityBean<PersonnelVo>>() {})
        .onSuccess(new BaseRequest.OnSuccess() {
          @Override
          public void onSuccess(String requestTag, Object result) {
            ReturnEntityBean<PersonnelVo> resp = (ReturnEntityBean) result;
            // Only the status "SUCCESS" moves on; any other status shows getReturnMsg and stays on
            // this screen.
            if (resp.getStatus().equals("SUCCESS")) {
              PersonnelVo personnel = resp.getEntity();

              // The personnel is stored on the same unitCode, so WorkingActivity receives the
              // unit, the order and the employee together.
              unitCode.setPersonnelVo(personnel);
              WorkingActivity.start(mContext, unitCode);
            } else {
              ToastUtils.showToast(resp.getReturnMsg());
            }
          }
        })
        .send();
  }
}
