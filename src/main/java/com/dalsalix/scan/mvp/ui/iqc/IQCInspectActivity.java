/*
 * Records the inspection result for one arrived-material detail line, which the list screen passes
 * in as JSON. On creation the detail is parsed, and its status chooses the mode. Status 0 makes
 * the quantity fields editable and adds a text watcher that recomputes the qualified count; any
 * other status shows the stored figures read-only. Commit reparses every field, validates the
 * totals, copies them and the chosen defect causes into the detail and posts it with defect
 * pictures. On success it returns the updated detail as JSON with result code 1, and defect causes
 * come back from a separate picker through onActivityResult.
 */
package com.dalsalix.scan.mvp.ui.iqc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseActivity;
import com.dalsalix.scan.common.vo.CauseDetailVo;
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo2;
import com.dalsalix.scan.common.vo.MesPostEntityBeanCreator;
import com.dalsalix.scan.mvp.ui.productionrecord.completion.defect.DefectCauseChooseActivity;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.view.toast.SingleToast;
import com.selralin.mapi.vo.mes.MesFile;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IQCInspectActivity extends BaseActivity {
    /**
     * Starts true, so the form stays editable when no data extra is given; onCreate overwrites it
     * from the detail status.
     */
    boolean editAble = true;
    TextView title;
    TextView idText;
    TextView nameText;
    EditText arriveCount;
    TextView qualified;
    EditText unqualified;
    EditText concessive;
    EditText et_reason;
    EditText et_scrapped_num;
    EditText et_scrapped_reason;
    TextView defectHint;
    View defect;
    View commit;
    /**
     * The detail being inspected; commit changes this object in place and sends it back to the
     * caller as JSON.
     */
    MaterialArrivedOrderDetailVo2 detail;
    /**
     * Defect causes chosen in DefectCauseChooseActivity; handed back to it when reopened, and sent
     * with the commit as scrapped cause details and as the source of uploaded pictures.
     */
    private List<CauseDetailVo> causeDetailVos = new ArrayList<>();

    /**
     * Opens with request code 1; the list screen acts only on that request code together with
     * result code 1, which is set here after a successful commit.
     */
    public static void start(Activity activity, String data) {
        Intent intent = new Intent(activity, IQCInspectActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.scan_iqcinspect_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = findViewById(R.id.title);
        idText = findViewById(R.id.id);
        nameText = findViewById(R.id.name);
        arriveCount = findViewById(R.id.count);
        qualified = findViewById(R.id.qualified);
        unqualified = findViewById(R.id.unqualified);
        concessive = findViewById(R.id.concessive);
        defectHint = findViewById(R.id.defect_hint);
        defect = findViewById(R.id.defect);
        commit = findViewById(R.id.commit);
        et_reason = findViewById(R.id.et_reason);
        et_scrapped_num = findViewById(R.id.et_scrapped_num);
        et_scrapped_reason = findViewById(R.id.et_scrapped_reason);
        // This guard only checks that the fields are not empty; numeric parsing and range checks
        // happen in commit, after checkData on the cause list and the unqualified field returns
        // true.
        commit.setOnClickListener(v -> {
            if (TextUtils.isEmpty("" + qualified.getText()) || TextUtils.isEmpty(arriveCount.getText())) {
                ToastUtils.showToast("请填写正确的到货数量与合格数量");
                return;
            }
            if (ExtensionsKt.checkData(causeDetailVos, unqualified, "")) {
                commit();
            }
        });
        defect.setOnClickListener(v -> {
            // Hands the picker the current cause list, the edit flag, the unqualified count as a
            // double and the material code.
            DefectCauseChooseActivity.start(IQCInspectActivity.this, "IQC", causeDetailVos, editAble, ExtensionsKt.toDouble(unqualified), detail.getMaterialCode());
        });
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            detail = JSON.parseObject(data, MaterialArrivedOrderDetailVo2.class);
            idText.setText("编号：" + detail.getMaterialCode());
            nameText.setText("物料名称：" + detail.getMaterialText());
            editAble = detail.getStatus() == 0;
        }
        title.setText("检验结果");
        btnR.setVisibility(View.GONE);
        // Must run after detail and editAble are set, since it reads both.
        setEditMode();
    }

    private void setEditMode() {
        if (!editAble) {
            unqualified.setEnabled(false);
            concessive.setEnabled(false);
            arriveCount.setEnabled(false);
            et_reason.setEnabled(false);
            et_scrapped_num.setEnabled(false);
            et_scrapped_reason.setEnabled(false);
            // The defect button stays enabled in read-only mode so the saved causes can still be
            // opened; the picker then receives editAble false.
            defect.setEnabled(true);
            commit.setVisibility(View.GONE);
            // Read-only mode rebuilds the arrival count as qualified + unqualified + concession
            // + scrapped. Because count is a double, fractional parts are kept: 8.5 then 1.5
            // gives 8.5, then 10.0.
            double count = 0;
            if (detail.getQualifiedQuantity() != null) {
                count += detail.getQualifiedQuantity();
                qualified.setText("" + detail.getQualifiedQuantity());
            }

            if (detail.getUnQqualifiedQuantity() != null) {
                count += detail.getUnQqualifiedQuantity();
                unqualified.setText("" + detail.getUnQqualifiedQuantity());
                // The defect button appears only when the stored detail has at least one cause
                // code.
                if (detail.getCauseCodes() != null && detail.getCauseCodes().size() > 0) {
                    defectHint.setText("已选择");
                    defect.setVisibility(View.VISIBLE);
                } else {
                    defectHint.setText("未选择");
                    defect.setVisibility(View.GONE);
                }
            } else {
                defect.setVisibility(View.GONE);
                unqualified.setText(0 + "");
            }

            if (detail.getConcessionQuantity() != null) {
                count += detail.getConcessionQuantity();
                concessive.setText("" + detail.getConcessionQuantity());
            } else {
                concessive.setText(0 + "");
            }
            if (detail.getScrappedQuantity() != null) {
                count += detail.getScrappedQuantity();
            }
            arriveCount.setText("" + count);
        } else {
            // When a qualified quantity is present, both arrival and qualified are prefilled with
            // the planned quantity, so an untouched form counts everything as qualified.
            if (detail.getQualifiedQuantity() != null) {
                arriveCount.setText("" + detail.getPlanQuantity());
                // Puts the cursor after the prefilled number so typing appends to it.
                arriveCount.setSelection(arriveCount.getText().toString().length());
            }
            if (detail.getQualifiedQuantity() != null) {
                qualified.setText("" + detail.getPlanQuantity());
            }
            if (detail.getScrappedQuantity() != null) {
                et_scrapped_num.setText("" + detail.getScrappedQuantity());
            }
            et_scrapped_reason.setText(detail.getScrappedCause());
            et_reason.setText(detail.getConcessionCause());
            // The watchers are added only after the prefill, so the setText calls above do not
            // trigger a recalculation.
            arriveCount.addTextChangedListener(mWatcher);
            unqualified.addTextChangedListener(mWatcher);
            concessive.addTextChangedListener(mWatcher);
            et_scrapped_num.addTextChangedListener(mWatcher);
        }
    }

    /**
     * Last values parsed by calculateData, shared by the watcher and commit; they are only current
     * after a call that returned 0.
     */
    Double qualifiedQuantity = 0D;
    Double unQualifiedQuantity = 0D;
    Double concessiveQuantity = 0D;
    Double arriveQuantity = 0D;
    Double scrappedQuantity = 0D;

    TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // qualified has no watcher, so writing to it here cannot re-enter afterTextChanged;
            // after a parse failure the previous qualified text stays.
            if (calculateData() == 0) {
                qualified.setText(qualifiedQuantity + "");
            }
            // Uses whatever unQualifiedQuantity holds after the last parse attempt, so the button
            // shows only while that value is positive.
            if (unQualifiedQuantity <= 0) {
                defect.setVisibility(View.GONE);
            } else {
                defect.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Parses the four input fields, with empty meaning 0, and derives qualified = arrival -
     * unqualified - concession - scrapped; for example 100 - 5 - 3 - 2 gives 90. Returns 0 on
     * success and -1 on any exception, such as a non-numeric field; fields parsed before the
     * failure keep their new values.
     */
    private int calculateData() {
        try {
            if (!TextUtils.isEmpty(unqualified.getText())) {
                unQualifiedQuantity = Double.parseDouble(unqualified.getText().toString());
            } else {
                // This equals 0.0.
                unQualifiedQuantity = new BigDecimal(0).doubleValue();
            }

            if (!TextUtils.isEmpty(concessive.getText())) {
                concessiveQuantity = Double.parseDouble(concessive.getText().toString());
            } else {
                concessiveQuantity = new BigDecimal(0).doubleValue();
            }

            if (!TextUtils.isEmpty(et_scrapped_num.getText())) {
                scrappedQuantity = Double.parseDouble(et_scrapped_num.getText().toString());
            } else {
                scrappedQuantity = new BigDecimal(0).doubleValue();
            }

            if (!TextUtils.isEmpty(arriveCount.getText())) {
                arriveQuantity = Double.parseDouble(arriveCount.getText().toString());
            } else {
                // An empty arrival field falls back to the planned quantity, not to zero.
                arriveQuantity = detail.getPlanQuantity();
            }
            qualifiedQuantity = arriveQuantity - unQualifiedQuantity - concessiveQuantity - scrappedQuantity;
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    private void commit() {
        // Recalculates from the current field text instead of relying on values the watcher left
        // behind.
        if (calculateData() == -1) {
            Toast.makeText(this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejects negative quantities; qualified goes negative when the deductions exceed arrival,
        // for example arrival 10 with unqualified 12.
        if (arriveQuantity < 0 || qualifiedQuantity < 0 || unQualifiedQuantity < 0 || concessiveQuantity < 0) {
            Toast.makeText(this, "请填写正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if ((qualifiedQuantity + unQualifiedQuantity + concessiveQuantity + scrappedQuantity) > arriveQuantity) {
            Toast.makeText(this, "请填写正确的数量", Toast.LENGTH_SHORT).show();

            return;
        }
        // A reason is only overwritten when non-empty, so a cleared field keeps the cause already
        // stored on the detail.
        if (!TextUtils.isEmpty(et_reason.getText().toString())) {
            detail.setConcessionCause(et_reason.getText().toString());
        }
        if (!TextUtils.isEmpty(et_scrapped_reason.getText().toString())) {
            detail.setScrappedCause(et_scrapped_reason.getText().toString());
        }
        // The same detail object is later serialized back to the list screen, so these values are
        // what the list receives.
        detail.setScrappedQuantity(scrappedQuantity);
        detail.setReceivedQuantity(arriveQuantity);
        detail.setQualifiedQuantity(qualifiedQuantity);
        detail.setUnQqualifiedQuantity(unQualifiedQuantity);
        detail.setConcessionQuantity(concessiveQuantity);
        detail.setReceivedUser(UserBeanUtil.getUserCode());
        detail.setScrappedCauseDetailVos(causeDetailVos);

        MesPostEntityBean bean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        bean.setEntity(detail);
        List<MesFile> mesFiles = new ArrayList<>();
        // Gathers picture files from the chosen causes under the field name defectPictureFiles;
        // they are sent with the entity through uploadFiles.
        ExtensionsKt.addToFileList(causeDetailVos, "defectPictureFiles", mesFiles);
        BaseRequest.builder(IQCInspectActivity.this)
                .postUrl("rs/mes/materialArrivedOrder/updateMaterialArrivedOrderDetailForCheck")
                .postData(bean)
                .showLoadingDialog(true)
                .uploadFiles(mesFiles)
                .resultType(new TypeReference<ReturnMsgBean>() {
                }).onSuccess(new BaseRequest.OnSuccess() {
            @Override
            public void onSuccess(String rawData, Object returnData) {
                SingleToast.getInstance().showToast(mContext, "提交成功");
                Intent intent = new Intent();
                intent.putExtra("commitData", JSON.toJSONString(detail));
                // Result code 1 is what the list screen checks before it reads commitData.
                setResult(1, intent);
                finish();
            }
        }).send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1 and result code 1 carries the chosen causes as JSON under
        // selectData; it replaces the previous list entirely.
        if (requestCode == 1 && resultCode == 1) {
            causeDetailVos = JSON.parseArray(data.getStringExtra("selectData"), CauseDetailVo.class);
            // An empty list clears the hint text.
            defectHint.setText(causeDetailVos.size() > 0 ? "已选择" : "");
        }
    }
}
