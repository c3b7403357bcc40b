/*
 * Screen for creating a receiving address, or editing one when a JSON-encoded
 * EnterpriseAddressBean arrives in the launch intent. Text watchers and picker results both lead
 * to setCommitEnable, which runs isCorrectInput to enable the commit view. The region comes back
 * from CityPickerActivity through onActivityResult as three Zone objects plus a display string.
 * Saving validates again, builds a new bean from the fields and posts it to the add or update URL.
 * On success, getResult shows a message, sends two change broadcasts and finishes.
 */
package com.selralin.ime.purchase.publish.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.view.CityPickerActivity;
import com.selralin.ime.shareIme.contacts.utils.ContactUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.Zone;
import com.selralin.mgateway.vo.ucenter.EnterpriseAddressBean;
import com.selralin.view.toast.SingleToast;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_purchase_create_address_activity)
public class CreateAddressActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    @ViewInject(R.id.bottom)
    TextView commit;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.inputName)
    EditText inputName;
    @ViewInject(R.id.inputMobile)
    EditText inputMobile;
    @ViewInject(R.id.inputNumber)
    EditText inputNumber;
    @ViewInject(R.id.inputZipCode)
    EditText inputZipCode;
    @ViewInject(R.id.inputRemark)
    EditText inputRemark;
    @ViewInject(R.id.toggleDefault)
    ToggleButton toggleDefault;
    @ViewInject(R.id.inputAddr)
    TextView inputAddr;

    /**
     * zone1 and zone2 must be set before any save; zone3 is optional and sent only when set.
     */
    Zone zone1;
    Zone zone2;
    Zone zone3;
    /**
     * Region text shown in inputAddr; it is sent unchanged as the bean's zone string.
     */
    String zoneNameStr;
    /**
     * Non-null only in edit mode; its addressId is the one the update request targets.
     */
    EnterpriseAddressBean enterpriseAddressBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * The bean travels as a JSON string under the extra key that onCreate reads back, which is
     * what turns on edit mode.
     */
    public static void start(Context context, EnterpriseAddressBean enterpriseAddressBean) {
        Intent intent = new Intent(context, CreateAddressActivity.class);
        intent.putExtra("enterpriseAddressBean", JSON.toJSONString(enterpriseAddressBean));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        // The listeners are attached before bindData, so each prefilled setText re-runs the enable
        // check.
        String enterpriseAddressBeanStr = getIntent().getStringExtra("enterpriseAddressBean");
        inputName.addTextChangedListener(textWatcher);
        inputMobile.addTextChangedListener(textWatcher);
        inputNumber.addTextChangedListener(textWatcher);
        inputZipCode.addTextChangedListener(textWatcher);
        inputRemark.addTextChangedListener(textWatcher);
        if (enterpriseAddressBeanStr != null) {
            enterpriseAddressBean = JSON.parseObject(enterpriseAddressBeanStr, EnterpriseAddressBean.class);
            if (enterpriseAddressBean != null)
                bindData();
        }
        // Makes the commit view's enabled state match the initial fields even in create mode,
        // where no text change has fired.
        setCommitEnable();
    }

    public void initView() {
        tvTitle.setText("新增收货地址");
    }

    /**
     * Copies the bean into the form. Zones are restored only as bare Zone objects holding an id,
     * so a later save sends the same ids unless the picker replaces them. Integer.parseInt throws
     * NumberFormatException on a non-numeric stored id.
     */
    private void bindData() {
        inputName.setText(enterpriseAddressBean.getName());

        if (!TextUtil.isEmpty(enterpriseAddressBean.getPhone()))
            inputMobile.setText(enterpriseAddressBean.getPhone());

        if (!TextUtil.isEmpty(enterpriseAddressBean.getTel()))
            inputNumber.setText(enterpriseAddressBean.getTel());

        if (!TextUtil.isEmpty(enterpriseAddressBean.getZipcode()))
            inputZipCode.setText(enterpriseAddressBean.getZipcode());

        if (!TextUtil.isEmpty(enterpriseAddressBean.getZoneId1())) {
            zone1 = new Zone();
            zone1.setId(Integer.parseInt(enterpriseAddressBean.getZoneId1()));
        }
        if (!TextUtil.isEmpty(enterpriseAddressBean.getZoneId2())) {
            zone2 = new Zone();
            zone2.setId(Integer.parseInt(enterpriseAddressBean.getZoneId2()));
        }
        if (!TextUtil.isEmpty(enterpriseAddressBean.getZoneId3())) {
            zone3 = new Zone();
            zone3.setId(Integer.parseInt(enterpriseAddressBean.getZoneId3()));
        }
        if (!TextUtil.isEmpty(enterpriseAddressBean.getZoneStr()))
            zoneNameStr = enterpriseAddressBean.getZoneStr();

        displayAddress();

        if (!TextUtils.isEmpty(enterpriseAddressBean.getAddress()))
            inputRemark.setText(enterpriseAddressBean.getAddress());
        // A null isDefault counts as not default; only the value 1 checks the toggle.
        toggleDefault.setChecked(enterpriseAddressBean.getIsDefault() != null && enterpriseAddressBean.getIsDefault() == 1);

        tvTitle.setText("修改收货地址");
    }

    /**
     * inputAddr has no text watcher, so the enable check must be run here after each region
     * change. An empty zoneNameStr leaves the previous text in place.
     */
    private void displayAddress() {
        if (!TextUtil.isEmpty(zoneNameStr)) {
            inputAddr.setText(zoneNameStr);
        }
        setCommitEnable();
    }

    @Event(value = R.id.addrLayout, type = View.OnClickListener.class)
    private void onAddrLayoutClicked(View v) {
        CityPickerActivity.start(this);
    }


    /**
     * Example: the zip "12345" is rejected with a toast, while an empty zip or "100000" passes.
     */
    @Event(value = R.id.save, type = View.OnClickListener.class)
    private void onSaveClicked(View v) {
        // The check is repeated because this handler is bound to the save view, and
        // setCommitEnable only toggles the separate commit view.
        if (!isCorrectInput())
            return;
        if (inputZipCode.getText().toString().length() > 0 && inputZipCode.getText().toString().length() != 6) {
            SingleToast.getInstance().showToast(this, "请添加正确的邮政编码");
            return;
        }

        if (!TextUtil.isEmpty(inputMobile.getText())) {
            String mobile = inputMobile.getText() + "";
            // A mobile number passes only when ContactUtils.getFormatNumber returns non-null. An
            // empty mobile skips this check, since a landline may stand in for it.
            if (ContactUtils.getFormatNumber(mobile) == null) {
                SingleToast.getInstance().showToast(this, "请添加正确的手机号码");
                return;
            }
        }
        if (enterpriseAddressBean != null) {//修改地址
            updateAddress();
        } else {
            commitData();
        }
    }

    /**
     * Builds a new bean instead of changing enterpriseAddressBean, keeps the original addressId
     * and takes the enterprise id from ImeCache. zone1 and zone2 are used without null checks
     * because isCorrectInput has already required them. The optional phone, landline and zip are
     * set only when typed.
     */
    private void updateAddress() {
        EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
        EnterpriseAddressBean bean = new EnterpriseAddressBean();
        bean.setAddressId(enterpriseAddressBean.getAddressId());
        bean.setEnterpriseId(ImeCache.getResult().getEnterpriseId());
        bean.setZoneId1(zone1.getId() + "");
        bean.setZoneId2(zone2.getId() + "");
        if (zone3 != null)
            bean.setZoneId3(zone3.getId() + "");
        if (!TextUtil.isEmpty(inputRemark.getText()))
            bean.setAddress(inputRemark.getText() + "");
        bean.setZoneStr(zoneNameStr);
        bean.setIsDefault(toggleDefault.isChecked() ? 1 : 0);
        bean.setName(inputName.getText().toString());
        if (!TextUtil.isEmpty(inputMobile.getText())) {
            bean.setPhone(inputMobile.getText().toString());
        }
        if (!TextUtil.isEmpty(inputNumber.getText())) {
            bean.setTel(inputNumber.getText().toString());
        }
        if (!TextUtil.isEmpty(inputZipCode.getText())) {
            bean.setZipcode(inputZipCode.getText().toString());
        }
        entity.setEntity(bean);
        SendService.postDataTypeReference(this, entity, IMEUrl.IME_PUBLISH_UPDATE_ENTERPRISE_ADDRESS, new TypeReference<ReturnMsgBean>() {
        }, this);
    }

    /**
     * One watcher serves all five inputs; only onTextChanged does work, re-running the enable
     * check after every edit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setCommitEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void setCommitEnable() {
        commit.setEnabled(isCorrectInput());
    }

    /**
     * Name and street address are required, plus at least one of mobile or landline, shown region
     * text, and zone1 and zone2. Example: with a name, only a landline, an address and two picked
     * zones, this returns true.
     */
    private boolean isCorrectInput() {
        if (TextUtil.isEmpty(inputName.getText()))
            return false;
        if (TextUtil.isEmpty(inputMobile.getText()) && TextUtil.isEmpty(inputNumber.getText()))
            return false;
        if (TextUtil.isEmpty(inputRemark.getText()))
            return false;
        // The zone is checked through its displayed text and the first two zone ids, so either
        // a complete prefilled zone or a picker result satisfies it.
        if (TextUtil.isEmpty("" + inputAddr.getText()))
            return false;
        if (zone1 == null || zone2 == null)
            return false;

        return true;
    }

    /**
     * Same field mapping as updateAddress but without an addressId, posted to the add URL.
     */
    private void commitData() {
        EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
        EnterpriseAddressBean bean = new EnterpriseAddressBean();
        bean.setEnterpriseId(ImeCache.getResult().getEnterpriseId());
        bean.setZoneId1(zone1.getId() + "");
        bean.setZoneId2(zone2.getId() + "");
        if (zone3 != null)
            bean.setZoneId3(zone3.getId() + "");
        if (!TextUtil.isEmpty(inputRemark.getText()))
            bean.setAddress(inputRemark.getText() + "");
        bean.setZoneStr(zoneNameStr);
        bean.setIsDefault(toggleDefault.isChecked() ? 1 : 0);
        bean.setName(inputName.getText().toString());
        if (!TextUtil.isEmpty(inputMobile.getText())) {
            bean.setPhone(inputMobile.getText().toString());
        }
        if (!TextUtil.isEmpty(inputNumber.getText())) {
            bean.setTel(inputNumber.getText().toString());
        }
        if (!TextUtil.isEmpty(inputZipCode.getText())) {
            bean.setZipcode(inputZipCode.getText().toString());
        }
        entity.setEntity(bean);
        SendService.postDataTypeReference(this, entity, IMEUrl.IME_PUBLISH_ADD_ENTERPRISE_ADDRESS, new TypeReference<ReturnMsgBean>() {
        }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is taken as a picker answer; anything else keeps
        // the current zones. All three zones and the name string are replaced together.
        if (requestCode == 1 && resultCode == 1) {
            zone1 = JSON.parseObject(data.getStringExtra("zone1"), Zone.class);
            zone2 = JSON.parseObject(data.getStringExtra("zone2"), Zone.class);
            zone3 = JSON.parseObject(data.getStringExtra("zone3"), Zone.class);
            zoneNameStr = data.getStringExtra("zoneNameStr");
            displayAddress();
        }
    }

    @Override
    public <T> void getResult(String requestUrl, T result) {
        // Add and update share this handler; the cast matches the TypeReference passed with both
        // posts.
        if (requestUrl.equals(IMEUrl.IME_PUBLISH_ADD_ENTERPRISE_ADDRESS) || requestUrl.equals(IMEUrl.IME_PUBLISH_UPDATE_ENTERPRISE_ADDRESS)) {
            ReturnMsgBean bean = (ReturnMsgBean) result;
            if (bean.getStatus().equals("SUCCESS")) {
                SingleToast.getInstance().showToast(this, "操作成功");
                // Two broadcast actions go out before finish, so other screens listening for them
                // can reload their address lists.
                BroadCastHelper.sendBroadCast(this, "action.datechanged.ReceiveAddressManageFragment");
                BroadCastHelper.sendBroadCast(this, "action.datechanged.ReceiveAddressFragment");
                finish();
            } else {
                SingleToast.getInstance().showToast(this, "操作失败");
            }
        }
    }

    /**
     * Any request error shows the same failure message and leaves the screen open for another try.
     */
    @Override
    public void onError(Throwable ex, String requestUrl) {
        SingleToast.getInstance().showToast(this, "操作失败");
    }

    @Override
    public void onFinished(String requestUrl) {

    }

}
