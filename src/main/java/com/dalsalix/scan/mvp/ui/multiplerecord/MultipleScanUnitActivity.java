/*
 * Drives the work-unit scanning step: it reads a UnitCode passed in as JSON, asks the server which
 * operations the scanned work unit offers, and moves on to MultipleScanMapActivity once a single
 * operation is fixed. If a bound work unit is stored, onCreate requests it at once, and every
 * later scan must match that code. When several operations come back, MultipleUnitListActivity is
 * opened for a result, and onActivityResult hands the chosen one to startNext. The unitCode field
 * gathers the work unit and operation before being passed on.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord;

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
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.cm.OperationVo;
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

public class MultipleScanUnitActivity extends ScanMapActivity {

    @BindView(R.id.layout0)
    View layout0;
    @BindView(R.id.ready0)
    TextView ready0;


    /**
     * Serializes the scan code to JSON under the "unitCode" extra, which initText parses back into
     * the unitCode field.
     */
    public static void start(Context context, UnitCode scanCode) {
        Intent intent = new Intent(context, MultipleScanUnitActivity.class);
        intent.putExtra("unitCode", JSON.toJSONString(scanCode));
        context.startActivity(intent);
    }

    UnitCode unitCode;

    @Override
    protected void initText() {
        // Relies on the extra set by start, because the staff line below reads the personnel name
        // from unitCode.
        String unit = getIntent().getStringExtra("unitCode");
        if (unit != null) {
            unitCode = JSON.parseObject(unit, UnitCode.class);
        }
        titleText = getString(R.string.scan_unit);
        stepHint.setText("步骤二");
        inputText.setHint("输入作业单元号");
        layout0.setVisibility(View.VISIBLE);
        String resultStr = String.format(getResources().getString(R.string.ime_product_staff),
                unitCode.getPersonnelVo().getPersonnelName());
        ready0.setText(resultStr);
        String keyText = getResources().getString(R.string.scan_unit_hint);
        String result = String.format(getResources().getString(R.string.scan_hint),
                 keyText);
        TextViewUtil.showHightLightText(hintText, result, keyText, getResources().getColor(R.color.ime_color_universal_007afe));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A stored bound work unit is requested right away, and bindVo stays set so that
        // requestData rejects scans of any other unit.
        String data = ScanDataUtil.readWorkUnitVo(this);
        if (!TextUtils.isEmpty(data)) {
            bindVo = JSON.parseObject(data, ReportWorkWorkUnitScanVo.class);
            requestData(bindVo.getWorkUnitCode());
        }
    }
    @Override
    public int getBtnRId() {
        return R.mipmap.home1;
    }

    ReportWorkWorkUnitScanVo bindVo;
    @Override
    public void requestData(String result) {
        String code = ExtensionsKt.getUnitCode(result);
        // The mismatch check runs before the empty check. With a bound unit "A", an empty scan
        // shows the mismatch toast rather than the invalid-input one.
        if (bindVo!= null  && !bindVo.getWorkUnitCode().equals(code)) {
            ToastUtils.showToast("绑定的作业单元和当前作业单元不一致");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入正确的作业单元号");
            return;
        }

        // The request carries only the user's site code and the work unit code extracted from the
        // scanned or typed text.
        MesPostEntityBean<WorkUnitVo> body = new MesPostEntityBean<>();
        WorkUnitVo workUnitVo = new WorkUnitVo();
        workUnitVo.setSiteCode(UserBeanUtil.getSideCode());
        workUnitVo.setWorkUnitCode(code);
        body.setEntity(workUnitVo);
        BaseRequest.builder(this).postUrl("rs/mes/batchWork/workUnitScan")
                .postData(body)
                .resultType(new TypeReference<ReturnEntityBean<WorkUnitVo>>() {
                }).onSuccess((msg, entity) -> {
            // The callback gives an untyped entity, so it is cast back to the type named in
            // resultType.
            WorkUnitVo vo = ((ReturnEntityBean<WorkUnitVo>) entity).getEntity();
            // The returned work unit is stored on unitCode before branching, so it reaches the
            // next screen whichever branch runs.
            unitCode.setMultipleWorkUnitVo(vo);
            // The number of operations picks the path: none shows a toast, more than one opens the
            // picker, and exactly one goes straight on.
            if (vo.getOperationVos() == null || vo.getOperationVos().size() == 0) {
                ToastUtils.showToast(mContext, "没有可用的作业单元");
            } else if (vo.getOperationVos().size() > 1) {
                MultipleUnitListActivity.start(MultipleScanUnitActivity.this, vo);
            } else {
                startNext(vo.getOperationVos().get(0));
            }
        }).send();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startActivityForResult in MultipleUnitListActivity.start, and
        // result code 1 is what that screen sets on a tap. Leaving the picker without a tap gives
        // another code, so nothing happens.
        if (requestCode == 1 && resultCode == 1) {
            String str = data.getStringExtra("workUnitScanVo");
            if (str!= null) {
                startNext(JSON.parseObject(str, OperationVo.class));
            }
        }
    }

    /**
     * Records the chosen operation on the shared unitCode and opens the map scan screen with the
     * complete object.
     */
    private void startNext(OperationVo vo) {
        unitCode.setOperationVo(vo);
        MultipleScanMapActivity.start(MultipleScanUnitActivity.this, unitCode);
    }
}
