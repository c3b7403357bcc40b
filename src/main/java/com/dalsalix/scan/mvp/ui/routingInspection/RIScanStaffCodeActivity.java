/*
 * Scan step that identifies the inspecting staff member. It reuses ScanMapActivity's scan-or-type
 * screen, relabels it, and sends each entered code to the personnel scan endpoint. On success, the
 * returned personnel record is attached to the inherited unitCode object, and RIScanActivity is
 * started with it. unitCode therefore has to be non-null when a response arrives.
 */
package com.dalsalix.scan.mvp.ui.routingInspection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.pp.PersonnelVo;

public class RIScanStaffCodeActivity extends ScanMapActivity {

    /**
     * Starts the screen with no extras; all state comes from the parent class.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RIScanStaffCodeActivity.class));
    }

    @Override
    protected void initText() {
        // Replaces the parent's labels for this step and hides its step hint.
        titleText = "扫描巡检人员";
        stepHint.setVisibility(View.GONE);
        inputText.setHint("输入巡检员员工号");
        String tips = getResources().getString(R.string.scan_unit_inspection_code);
        // scan_hint is a format string; tips is inserted into it and then highlighted within the
        // result in the given color.
        String text = String.format(getResources().getString(R.string.scan_hint), tips);
        TextViewUtil.showHightLightText(hintText, text, tips,
                getResources().getColor(R.color.ime_color_universal_007afe));
    }

    @Override
    public void requestData(String code) {
        // The entity is a PersonnelVo carrying only the site code and the person code.
        MesPostEntityBean bean = new MesPostEntityBean<PersonnelVo>();
        PersonnelVo vo = new PersonnelVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        // The scanned or typed code is passed through getPersonCode before being sent, not sent as
        // entered.
        vo.setPersonnelCode(ExtensionsKt.getPersonCode(code));
        bean.setEntity(vo);
        BaseRequest.builder(this)
                .postUrl("rs/mes/scan/personnelScan")
                .postData(bean)
                .resultType(new TypeReference<ReturnEntityBean<PersonnelVo>>() {
                })
                .onSuccess((msg, result) -> {
                    // This cast matches the resultType given above.
                    ReturnEntityBean<PersonnelVo> result1 = (ReturnEntityBean<PersonnelVo>) result;
                    unitCode.setPersonnelVo(result1.getEntity());
                    // This activity is not finished here, so going back from RIScanActivity
                    // returns to this scan screen.
                    RIScanActivity.start(this, unitCode);
                })
                .send();
    }
}
