/*
 * Screen for adding a supplier relation. The user types a company name and either picks a match
 * from a search popup or keeps free text, then fills in contact, supplier code, city, tags,
 * payment term and remark. Typing four or more characters posts a paged enterprise search; its
 * reply fills datas and shows the popup, and tapping an entry writes the name back and keeps it in
 * enterpriseInfo. City and tags return through onActivityResult. On commit,
 * buildEnterpriseRelation validates and fills relation, addEnterpriseRelation posts it, and
 * getResult dispatches both kinds of reply by URL.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.view.CityPickerActivity;
import com.selralin.ime.nonstandard.view.dadgeTagview.BadgeListView;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.shareIme.contacts.utils.ContactUtils;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.selralin.mgateway.vo.efeibiao.tag.TGSupplierTag;
import com.selralin.view.toast.SingleToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_add_supplier)
public class AddSupplier extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    @ViewInject(R.id.et_company)
    EditText etCompany;

    @ViewInject(R.id.popup_layout)
    View popupLayout;

    @ViewInject(R.id.popup_list)
    ListView listView;


    @ViewInject(R.id.et_name)
    EditText etName;

    @ViewInject(R.id.et_job)
    EditText etJob;

    @ViewInject(R.id.et_mobile)
    EditText etMobile;

    @ViewInject(R.id.et_email)
    EditText etEmail;

    @ViewInject(R.id.et_city)
    TextView etCity;

    @ViewInject(R.id.parentLayout)
    LinearLayout parentLayout;

    @ViewInject(R.id.et_remark)
    EditText etRemark;

    @ViewInject(R.id.badgelistview)
    BadgeListView tagListView;

    //支付条件
    @ViewInject(R.id.et_pay)
    EditText et_pay;
    //供应商编号
    @ViewInject(R.id.et_supplier_code)
    EditText et_supplier_code;

    @ViewInject(R.id.addTags)
    TextView addTags;

    /**
     * Set from the city result; buildEnterpriseRelation reads its first three entries as the three
     * zone ids, so when non-null it must hold at least three.
     */
    String[] zoneNameArray;

    PopupListAdapter adapter;
    /**
     * Rebuilt by buildEnterpriseRelation on each commit that passes validation, then posted by
     * addEnterpriseRelation.
     */
    EnterpriseRelation relation;
    int screenWidth;

    /**
     * Search results for the popup. This same list instance is handed to PopupListAdapter, so
     * clearing or filling it changes what the adapter shows.
     */
    List<EnterpriseInfo> datas = new ArrayList<>();
    /**
     * The enterprise picked from the popup, or null when the name is free text; its manufacturer
     * id becomes the relation's passive id.
     */
    EnterpriseInfo enterpriseInfo = null;

    //标识popupWindow是否可用
    boolean enablePopupWindow = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddSupplier.class);
        context.startActivity(intent);

    }

    /**
     * Tags for the supplier. The JSON list returned by the tag screen replaces it, and it is sent
     * unchanged with the relation.
     */
    List<TGSupplierTag> tags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        addListener();
    }


    private void addListener() {
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any user edit cancels an earlier popup pick, so the pick is dropped. init turns
                // this flag off while it writes the picked name, because setText fires this
                // watcher synchronously and would otherwise clear the pick and start a new search.
                if (enablePopupWindow) {
                    enterpriseInfo = null;
                }
                // Searching starts at four characters: "abc" only hides the popup, while "abcd"
                // posts a search.
                if (s != null && s.length() >= 4 && enablePopupWindow) {
                    requestEnterpriseData(s + "");
                } else {
                    popupLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        popupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupLayout.setVisibility(View.GONE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes datas directly, which relies on the adapter still showing that
                // same list.
                if (datas != null) {
                    enterpriseInfo = datas.get(position);
                }
                init();
            }
        });

        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityPickerActivity.start(AddSupplier.this);
            }
        });
    }

    /**
     * 点击popupWindow选择公司后，要把编辑框里的文字改为选择所得的公司名称
     */
    private void init() {
        // Must stay false until setText returns; see the watcher in addListener.
        enablePopupWindow = false;
        if (enterpriseInfo != null) {
            etCompany.setText(enterpriseInfo.getEnterpriseName());
            // Moves the cursor to the end of the inserted name.
            etCompany.setSelection(etCompany.getText().toString().length());
        }
        popupLayout.setVisibility(View.GONE);
        enablePopupWindow = true;
    }

    private void requestEnterpriseData(String content) {
        final EfeibiaoPostEntityBean<EnterpriseInfo> postEntityBean = new EfeibiaoPostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        // Only the first page, of up to 20 matches, is requested.
        pagerBean.setPage(1);
        pagerBean.setPageSize(20);
        postEntityBean.setPager(pagerBean);
        EnterpriseInfo enterpriseInfo = new EnterpriseInfo();
        enterpriseInfo.setIsSupplier(1);
        // The typed text is wrapped in percent signs, so "abcd" is sent as "%abcd%". The supplier
        // flag is set to 1, and the current user's own manufacturer id is passed as the one to
        // exclude.
        enterpriseInfo.setSe_enterpriseName("%" + content + "%");
        enterpriseInfo.setSec_notManufacturerId(ImeCache.getResult().getManufacturerId());
        postEntityBean.setEntity(enterpriseInfo);
        SendService.postDataTypeReference(this, postEntityBean, IMEUrl.IME_ENTERPRISE_ENTERPRISEINFO_LIST, new TypeReference<ReturnListBean<EnterpriseInfo>>() {
        }, this);
    }

    @Event(type = View.OnClickListener.class, value = {R.id.addTags})
    private void onAddTagClick(View view) {
        AddSupplierTag.start(this, tags);
    }

    @Event(type = View.OnClickListener.class, value = {R.id.btn_commit})
    private void onCommitClicked(View view) {
        addEnterpriseRelation();
    }

    /**
     * Turns each TGSupplierTag into an unchecked display Tag with a fixed background and text
     * colour. The tag view is hidden when the list is empty.
     */
    private void setUpData() {
        final List<Tag> list = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = new Tag();
            tag.setTagId(tags.get(i).getTagId());
            tag.setTitle(tags.get(i).getTagName());
            tag.setChecked(false);
            tag.setBackgroundResId(R.drawable.ime_shape_middle_normal);
            tag.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
            list.add(tag);
        }
        tagListView.setTags(list);

        if (list.size() > 0) {
            tagListView.setVisibility(View.VISIBLE);
        } else {
            tagListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need result code 1. Request code 1 carries the chosen zone text and zone
        // array; request code 2 carries the tag list as a JSON string. A result with either code
        // must come with an Intent, because data is read directly.
        if (resultCode == 1 && requestCode == 1) {
            String zoneNameStr = data.getStringExtra("zoneNameStr");
            zoneNameArray = data.getStringArrayExtra("zoneNameArray");
            etCity.setText(zoneNameStr);
        }
        if (resultCode == 1 && requestCode == 2) {
            String tagStr = data.getStringExtra("tags");
            tags = JSON.parseArray(tagStr, TGSupplierTag.class);
            setUpData();
        }

    }

    /**
     * Checks company name, contact, supplier code and mobile number in that order, and shows a
     * toast and returns false at the first failure, leaving relation as it was. Otherwise it
     * builds a new relation. City, remark and payment term are set only when non-empty, while job
     * and email are always copied, even when blank.
     */
    private boolean buildEnterpriseRelation() {
        if (TextUtil.isEmpty(etCompany.getText())) {
            SingleToast.getInstance().showToast(this, "请填写公司名称");
            return false;
        }
        if (TextUtil.isEmpty(etName.getText())) {
            SingleToast.getInstance().showToast(this, "请填写联系人");
            return false;
        }

        if (TextUtil.isEmpty(et_supplier_code.getText())) {
            SingleToast.getInstance().showToast(this, "请填写供应商编号");
            return false;
        }

        // The mobile number must be non-empty and pass ContactUtils.isMobileNO.
        if (TextUtil.isEmpty(etMobile.getText()) || !ContactUtils.isMobileNO(etMobile.getText().toString())) {
            SingleToast.getInstance().showToast(this, "请填写正确的手机号码");
            return false;
        }
        relation = new EnterpriseRelation();
        relation.setInitiatorId(ImeCache.getResult().getManufacturerId());
        relation.setTemporaryEnterpriseName(etCompany.getText().toString());
        // Without a popup pick, only the typed name identifies the supplier and no passive id is
        // set.
        if (enterpriseInfo != null) {
            relation.setPassiveId(enterpriseInfo.getManufacturerId());
        }
        relation.setTemporaryContacts(etName.getText().toString());
        relation.setTemporaryPosition(etJob.getText().toString());
        relation.setTemporaryPhoneNumber(etMobile.getText().toString());
        relation.setTemporaryEmailAddress(etEmail.getText().toString());
        if (zoneNameArray != null) {
            relation.setTemporaryZoneId1(zoneNameArray[0]);
            relation.setTemporaryZoneId2(zoneNameArray[1]);
            relation.setTemporaryZoneId3(zoneNameArray[2]);
        }
        if (!TextUtil.isEmpty(etCity.getText().toString())) {
            relation.setTemporaryZoneStr(etCity.getText().toString());
        }
        if (tags != null) {
            relation.setTagList(tags);
        }
        if (!TextUtil.isEmpty(etRemark.getText())) {
            relation.setRemark(etRemark.getText().toString());
        }
        if (!TextUtils.isEmpty(et_pay.getText().toString())) {
            relation.setPayTerm(et_pay.getText().toString());
        }
        relation.setErpEnterpriseNo(et_supplier_code.getText().toString());
        return true;
    }

    private void addEnterpriseRelation() {
        if (!buildEnterpriseRelation()) {
            return;
        }
        // The loading indicator is dismissed in onFinished.
        LoadingManager.showLoading(AddSupplier.this);
        final EfeibiaoPostEntityBean<EnterpriseRelation> postEntityBean = new EfeibiaoPostEntityBean<>();
        postEntityBean.setMemberId(ImeCache.getResult().getMember().getMemberId());
        postEntityBean.setEntity(relation);
        SendService.postData(this, postEntityBean, IMEUrl.IME_EPRELATION_ADD_TRUSTRELATION, ReturnMsgBean.class, this);
    }


    /**
     * datas is cleared before the status is checked, so a failed search empties the list and
     * showCompanyListPopupWindow then hides the popup. A SUCCESS reply with a null list has the
     * same effect.
     */
    private <T> void handleRequestResult(T returnListBean) {
        datas.clear();
        ReturnListBean<EnterpriseInfo> enterpriseInfoReturnListBean = (ReturnListBean<EnterpriseInfo>) returnListBean;
        if (enterpriseInfoReturnListBean.getStatus().equals("SUCCESS")) {
            List<EnterpriseInfo> returnDatas = new ArrayList<>();
            if (enterpriseInfoReturnListBean.getList() != null) {
                returnDatas = enterpriseInfoReturnListBean.getList();
            }
            datas.addAll(returnDatas);
        }
        showCompanyListPopupWindow();
    }

    /**
     * On SUCCESS the screen closes; otherwise it stays open and shows a toast. PROHIBIT means no
     * permission, return code -4 means the supplier was already added, and anything else gives a
     * generic submit failure. Status is checked before the return code, so a -4 reply with status
     * PROHIBIT shows the permission message.
     */
    private <T> void handleAddRelationResult(T s) {

        ReturnMsgBean returnMsgBean = (ReturnMsgBean) s;
        if (returnMsgBean.getStatus().equals("SUCCESS")) {
            finish();
        } else if (returnMsgBean.getStatus().equals("PROHIBIT")) {
            Toast.makeText(AddSupplier.this, "没有操作权限！", Toast.LENGTH_LONG).show();
        } else if (returnMsgBean.getReturnCode() == -4) {
            Toast.makeText(AddSupplier.this, "已添加过的供应商", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(AddSupplier.this, "提交失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public <T> void getResult(String url, T s) {
        if (url.equals(IMEUrl.IME_ENTERPRISE_ENTERPRISEINFO_LIST)) {
            //根据输入请求到的企业
            handleRequestResult(s);
        } else if (url.equals(IMEUrl.IME_EPRELATION_ADD_TRUSTRELATION)) {
            //发送添加请求后的返回结果
            handleAddRelationResult(s);
        }
    }

    /**
     * Nothing is shown to the user here when a request fails.
     */
    @Override
    public void onError(Throwable throwable, String url) {

    }

    @Override
    public void onFinished(String url) {
        // Dismisses the indicator for whichever URL finished, whether search or submit.
        LoadingManager.dismissLoading();
    }

    /**
     * 向弹出列表里添加数据
     */

    private void showCompanyListPopupWindow() {
        // The adapter is created on the first reply. Later replies pass the same datas list back
        // in and redraw.
        if (adapter == null) {
            adapter = new PopupListAdapter(AddSupplier.this, datas);
            listView.setAdapter(adapter);
            Log.i("showCompany", "create");
        } else {
            adapter.setStr(datas);
            adapter.notifyDataSetChanged();
            Log.i("showCompany", "refresh");
        }
        // The popup is shown only when there is at least one match.
        if (datas.size() > 0) {
            popupLayout.setVisibility(View.VISIBLE);
        } else {
            popupLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one enterprise name per row and recycles rows through a ViewHolder stored in the
     * view's tag.
     */
    class PopupListAdapter extends BaseAdapter {
        Context context;
        List<EnterpriseInfo> mList;

        public PopupListAdapter(Context context, List<EnterpriseInfo> mList) {
            this.context = context;
            this.mList = mList;
        }

        public void setStr(List<EnterpriseInfo> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position as the id, so an id does not stay tied to the same enterprise
            // after a refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ime_listitem_add_enterprise, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.select = (ImageView) convertView.findViewById(R.id.select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(mList.get(position).getEnterpriseName());
            return convertView;
        }

        class ViewHolder {
            TextView name;
            ImageView select;
        }

    }
}
