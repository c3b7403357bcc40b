/*
 * Edits one field of a purchase-project part, either its drawing version (mode 0) or its remark
 * (mode 1), and posts the change to the server. onCreate picks the mode from the extras set by the
 * two start methods. The right button submits, but skips the request when nothing changed. A
 * successful request sets result code 1 and finishes, which the launching activity checks for.
 * Network replies arrive through the IOAuthCallBack methods, and onFinished closes the progress
 * dialog the commit methods open.
 */
package com.selralin.ime.nonstandard.project.singleproject.partMode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_singleproject_partversion_activity)
public class PartVersionActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    @ViewInject(R.id.non_title)
    TextView non_title;
    String title;

    @ViewInject(R.id.itemLayout)
    RelativeLayout itemLayout;
    @ViewInject(R.id.versionName)
    TextView versionName;
    @ViewInject(R.id.remarkslayout)
    RelativeLayout remarksLayout;
    @ViewInject(R.id.remarks)
    EditText remarkEdit;
    String defaultVersion;
    String defaultRemarks;
    String purchaseProjectInfoId;
    /**
     * Starts as defaultVersion and is replaced by the selection result; null means no version
     * chosen yet.
     */
    String currentVersion;
    String[] versionArray;
    String partNumber;
    int mode;

    /**
     * Request code 1 is what SingleProjectActivity.onActivityResult waits for. The versions travel
     * as a string array under the array extra.
     */
    public static void startVersion(Activity from, String defaultVersion, String purchaseProjectInfoId, String[] versionArray, String partNumber, String title) {
        Intent starter = new Intent(from, PartVersionActivity.class);
        starter.putExtra("defaultVersion", defaultVersion);
        starter.putExtra("purchaseProjectInfoId", purchaseProjectInfoId);
        starter.putExtra("partNumber", partNumber);
        starter.putExtra("array", versionArray);
        starter.putExtra("title", title);
        from.startActivityForResult(starter, 1);
    }

    /**
     * Sets none of defaultVersion, array or partNumber, which is what puts onCreate into remark
     * mode.
     */
    public static void startRemarks(Activity from, String defaultRemarks, String purchaseProjectInfoId, String title) {
        Intent starter = new Intent(from, PartVersionActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("remarks", defaultRemarks);
        starter.putExtra("purchaseProjectInfoId", purchaseProjectInfoId);
        from.startActivityForResult(starter, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        title = getIntent().getStringExtra("title");
        if (title != null) {
            non_title.setText(title);
        }

        purchaseProjectInfoId = getIntent().getStringExtra("purchaseProjectInfoId");
        defaultVersion = getIntent().getStringExtra("defaultVersion");
        versionArray = getIntent().getStringArrayExtra("array");
        partNumber = getIntent().getStringExtra("partNumber");
        currentVersion = defaultVersion;
        // Blank or whitespace-only versions show the 请选择 placeholder, while currentVersion keeps
        // the raw value.
        if (defaultVersion != null && defaultVersion.trim().length() > 0) {
            versionName.setText(defaultVersion);
        } else {
            versionName.setText("请选择");
        }

        defaultRemarks = getIntent().getStringExtra("remarks");
        if (defaultRemarks != null && defaultRemarks.trim().length() > 0) {
            remarkEdit.setText(defaultRemarks);
            remarkEdit.setSelection(defaultRemarks.length());
        }
        // Remark mode needs all three version extras to be null. A key stored with a null value
        // reads back as null, so startVersion called with a null version, array and part number
        // would also land in remark mode.
        if (defaultVersion == null && versionArray == null && partNumber == null) {
            remarksLayout.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.GONE);
            mode = 1;
        } else {
            remarksLayout.setVisibility(View.GONE);
            itemLayout.setVisibility(View.VISIBLE);
            mode = 0;
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.itemLayout)
    private void onItemLayoutClicked(View view) {
        // The version list goes to SelectTextActivity as a JSON string; the chosen value is read
        // back in onActivityResult.
        SelectTextActivity.start(this,"选择版本",JSON.toJSONString(versionArray));
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_r)
    private void onBtnRClicked(View view) {
        // Version mode. With no selection, a toast asks for one. An unchanged selection finishes
        // with a success toast but sends no request and sets no result code, so the caller does
        // nothing.
        if (mode == 0) {
            if (currentVersion == null) {
                Toast.makeText(this, "请选择版本", Toast.LENGTH_LONG).show();
                return;
            }
            if (defaultVersion != null && defaultVersion.equals(currentVersion)) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                finish();
            } else {
                commitVersionData();
            }
        } else {
            // Remark mode has four cases: empty text with an empty default finishes without a
            // request; empty text with a non-empty default submits, clearing the remark; text
            // equal to the default finishes; anything else submits. The equality check uses the
            // untrimmed text, so "abc " against a default of "abc" counts as a change, even though
            // the value sent is the trimmed "abc".
            if (TextUtil.isEmpty(remarkEdit.getText())) {
                if (defaultRemarks == null || defaultRemarks.trim().length() == 0) {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                    finish();

                } else {
                    commitRemarksData();
                }
            } else {
                if (defaultRemarks != null && defaultRemarks.equals("" + remarkEdit.getText())) {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    commitRemarksData();
                }
            }
        }
    }

    /**
     * Sends the trimmed remark, the part's record id and the cached manufacturer id to
     * IME_PURCHASE_UPDATE_INFO. The progress dialog cannot be cancelled; onFinished dismisses it.
     */
    private void commitRemarksData() {
        DialogMaker.showProgressDialog(this, "提交中...", false);
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        PurchaseProjectInfo PurchaseProjectInfo = new PurchaseProjectInfo();
        PurchaseProjectInfo.setManufacturerId(ImeCache.getResult().getManufacturerId());
        PurchaseProjectInfo.setPurchaseProjectInfoId(purchaseProjectInfoId);
        PurchaseProjectInfo.setRemark(("" + remarkEdit.getText()).trim());
        entityBean.setEntity(PurchaseProjectInfo);
        SendService.postData(this, entityBean, IMEUrl.IME_PURCHASE_UPDATE_INFO, ReturnMsgBean.class, this);
    }

    /**
     * Uses the field-value endpoint: fieldName names picVersion as the field to change, and
     * picVersion carries the new value, along with the enterprise id, manufacturer id, record id
     * and part number.
     */
    private void commitVersionData() {
        DialogMaker.showProgressDialog(this, "提交中...", false);
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        PurchaseProjectInfo PurchaseProjectInfo = new PurchaseProjectInfo();
        PurchaseProjectInfo.setSec_enterpriseId(ImeCache.getResult().getEnterpriseId());
        PurchaseProjectInfo.setPurchaseProjectInfoId(purchaseProjectInfoId);
        PurchaseProjectInfo.setManufacturerId(ImeCache.getResult().getManufacturerId());
        PurchaseProjectInfo.setPartNumber(partNumber);
        // 要修改的字段名
        PurchaseProjectInfo.setSec_fieldName("picVersion");
        PurchaseProjectInfo.setPicVersion(currentVersion);
        entityBean.setEntity(PurchaseProjectInfo);
        SendService.postData(this, entityBean, IMEUrl.IME_PURCHASE_UPDATE_INFO_VALUE, ReturnMsgBean.class, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            // A result without the result extra sets currentVersion to null, and the submit check
            // then treats that as no selection.
            this.currentVersion = data.getStringExtra("result");
            versionName.setText(currentVersion);
        }
    }

    @Override
    public <T> void getResult(String activeUrl, T resultT) {
        // Both update endpoints share this handling. SUCCESS sets result code 1 before finishing,
        // so SingleProjectActivity forwards it to its fragments; PROHIBIT and every other status
        // keep the screen open with a toast.
        if (activeUrl.equals(IMEUrl.IME_PURCHASE_UPDATE_INFO_VALUE) || activeUrl.equals(IMEUrl.IME_PURCHASE_UPDATE_INFO)) {
            ReturnMsgBean msgBean = (ReturnMsgBean) resultT;
            if (msgBean.getStatus().equals("SUCCESS")) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
                setResult(1);
                finish();
            } else if (msgBean.getStatus().equals("PROHIBIT")) {
                Toast.makeText(this, "没有操作权限！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "提交失败", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onError(Throwable ex, String activeUrl) {
        Toast.makeText(this, "操作失败，请稍后再试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinished(String activeUrl) {
        DialogMaker.dismissProgressDialog();

    }
}
