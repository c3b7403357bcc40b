/*
 * Collects an invitation (mobile, name, company, job, optional email and department, plus a set of
 * tapped grid labels) and posts it to the invite endpoint through SendService, with the activity
 * itself as the callback. Contact data arrives as a JSON string in the "data" extra, either at
 * launch or from a picker result, and both paths go through setNameAndNumber. Six text fields are
 * paired by index with clear buttons, and two listener classes keep each button's visibility in
 * step with its field's text and focus. The commit button validates in checkInputData, which calls
 * commitData. That shows a progress dialog, and onFinished dismisses it.
 */
package com.selralin.ime.shareIme.contactsShare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.view.InnerGridView;
import com.selralin.ime.shareIme.contacts.ContactEntity;
import com.selralin.ime.shareIme.contacts.ContactsActivity;
import com.selralin.ime.shareIme.contacts.utils.ContactUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.ucenter.InviteInfo;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_shareinfo_activity)
public class ShareInfoActivity extends ImeActivity implements View.OnClickListener, MHttpUtils.IOAuthCallBack {

    @ViewInject(R.id.scrollView)
    ScrollView scrollView;
    @ViewInject(R.id.gridview)
    InnerGridView gridView;
    @ViewInject(R.id.contact)
    ImageView contact;

    /**
     * Parallel arrays whose index order is 0 mobile, 1 name, 2 company, 3 job, 4 email, 5
     * department, as read by checkInputData; both must keep the same length, since onCreate sizes
     * everything from inputId.length.
     */
    int[] inputId = {R.id.input0, R.id.input1, R.id.input2, R.id.input3, R.id.input4, R.id.input5};
    int[] clearId = {R.id.clear0, R.id.clear1, R.id.clear2, R.id.clear3, R.id.clear4, R.id.clear5};

    EditText[] inputText;
    View[] clearView;

    ShareGridAdapter adapter;

    /**
     * Filled only by checkInputData just before commitData reads them, so they hold the values of
     * the last validated submit.
     */
    String mobile;
    String name;
    String company;
    String job;
    String email;
    String dept;
    String awuluans;


    /**
     * Serializes the contact to JSON because the intent carries it as a string, which onCreate and
     * setNameAndNumber parse back into a ContactEntity.
     */
    public static void start(Context context, ContactEntity data){
        Intent it = new Intent(context, ShareInfoActivity.class);
        it.putExtra("data", JSON.toJSONString(data));
        context.startActivity(it);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the adapter is attached, because gridView and contact are null
        // until the annotated fields are bound.
        x.view().inject(this);

        adapter = new ShareGridAdapter();
        gridView.setAdapter(adapter);

        inputText = new EditText[inputId.length];
        clearView = new View[inputId.length];

        // Wires field i to clear button i by shared index, so the onClick and watcher lookups
        // depend on the two id arrays staying aligned.
        for (int i = 0; i<inputId.length; i++){
            inputText[i] = (EditText)findViewById(inputId[i]);
            clearView[i] = findViewById(clearId[i]);
            clearView[i].setOnClickListener(this);
            clearView[i].setVisibility(View.INVISIBLE);
            inputText[i].addTextChangedListener(new InputWatcher(i));
            inputText[i].setOnFocusChangeListener(new FocusWatcher(i));
        }

        // Keeps the grid from taking focus away from the text fields inside the scroll view.
        gridView.setFocusable(false);

        if(getIntent()!=null && getIntent().getStringExtra("data")!=null){
            setNameAndNumber(getIntent());
        }


    }

    /**
     * Every field is blanked first, so a newly picked contact never leaves company or job text
     * from an earlier one.
     */
    private void setNameAndNumber(Intent it){
        ContactEntity item = JSON.parseObject(it.getStringExtra("data"), ContactEntity.class);
        for (int i = 0; i<inputText.length; i++){
            inputText[i].setText("");
        }
        if(item.getNumber()!=null && item.getNumber().length()>0){
            inputText[0].setText(item.getNumber());
            inputText[0].setSelection(item.getNumber().length());
            // setText just made this button visible through InputWatcher, so it is hidden again
            // because the field is not focused and focus moves on to the name field.
            clearView[0].setVisibility(View.INVISIBLE);
            inputText[1].requestFocus();
        }else {
            // With no number in the passed contact, the contact picker icon is removed from the
            // layout.
            contact.setVisibility(View.GONE);
        }

        if(item.getName()!=null && item.getName().length()>0){
            inputText[1].setText(item.getName());
            clearView[1].setVisibility(View.INVISIBLE);
            inputText[2].requestFocus();
        }
        // Also clears any selected grid labels, so each contact starts with an empty selection.
        adapter.reset();
    }


    /**
     * Validates in field order and stops at the first failure with a toast, so at most one message
     * appears per tap. Mobile, name, company and job are required, while email and department fall
     * back to "".
     */
    private void checkInputData(){
       // getFormatNumber returning null is treated as an invalid number. On success it is called
       // again to store the formatted value.
       if(ContactUtils.getFormatNumber(inputText[0].getText()+"")==null){
           SingleToast.getInstance().showToast(this, "请填写正确的手机号码");
           return;
       }else {
           mobile = ContactUtils.getFormatNumber(inputText[0].getText()+"");
       }

        if(!TextUtil.isEmpty(inputText[1].getText())){
            name = inputText[1].getText().toString();
        }else {
            SingleToast.getInstance().showToast(this, "请填写联系人姓名");
            return;
        }

        if(!TextUtil.isEmpty(inputText[2].getText())){
            company = inputText[2].getText().toString();
        }else {
            SingleToast.getInstance().showToast(this, "请填写公司名称");
            return;
        }

        if(!TextUtil.isEmpty(inputText[3].getText())){
            job = inputText[3].getText().toString();
        }else {
            SingleToast.getInstance().showToast(this, "请填写职位");
            return;
        }

        if(!TextUtil.isEmpty(inputText[4].getText())){
            email = inputText[4].getText().toString();
        }else {
            email = "";
        }

        if(!TextUtil.isEmpty(inputText[5].getText())){
            dept = inputText[5].getText().toString();
        }else {
            dept = "";
        }

        // Comma-joined labels of the tapped grid items, or "" when none are selected.
        awuluans = adapter.getAwuluans();

        commitData();
    }

    /**
     * The progress dialog shown here stays up until onFinished dismisses it, whether the request
     * succeeds or fails.
     */
    private void commitData(){
        DialogMaker.showProgressDialog(this, "", false);
        EfeibiaoPostEntityBean<Object> model = new EfeibiaoPostEntityBean<>();
        InviteInfo entity = new InviteInfo();
        entity.setUserId(ImeCache.getResult().getUserId());
        entity.setMobile(mobile);
        entity.setName(name);
        entity.setCompany(company);
        entity.setJob(job);
        entity.setEmail(email);
        entity.setDept(dept);
        entity.setAwuluans(awuluans);
        model.setEntity(entity);
        // The reply is parsed as ReturnMsgBean and delivered to getResult, onError and onFinished
        // on this activity.
        SendService.postData(this, model, IMEUrl.IME_USER_CREATE_INVITE, ReturnMsgBean.class, this);
    }


    @Event(type = View.OnClickListener.class, value = R.id.commit)
    private void onCommitClick(View v){
        checkInputData();
    }

    @Event(type = View.OnClickListener.class, value = R.id.contact)
    private void onContactClick(View v){
        ContactsActivity.start(this, "com.selralin.ime.shareIme.contacts.ContactsActivity.selectdata");
    }



    @Override
    public void onClick(View view) {
        for (int i = 0; i<clearId.length; i++){
             if(view.getId()==clearId[i]){
                 // Clearing the text fires InputWatcher, which hides the same clear button.
                 inputText[i].setText("");
             }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a contact was picked in ContactsActivity
        if (requestCode == 1 && resultCode == 1) {
            setNameAndNumber(data);
        }
    }


    @Override
    public <T> void getResult(String url, T paramObject) {
        // Only the invite endpoint is handled, and any other url is ignored.
        if (url.equals(IMEUrl.IME_USER_CREATE_INVITE)) {
            ReturnMsgBean result = (ReturnMsgBean) paramObject;
            // "SUCCESS" opens the contacts list and closes this screen. "PROHIBIT" shows a
            // no-permission toast. Any other status shows the server message followed by its code
            // in parentheses, for example "msg(500)".
            if(result.getStatus().equals("SUCCESS")){
                SingleToast.getInstance().showToast(this, "发送邀请成功");
                ContactsActivity.start(this);
                finish();
            }else{
                if(result.getStatus().equals("PROHIBIT")){
                    SingleToast.getInstance().showToast(this, "无此权限");
                }else{
                    SingleToast.getInstance().showToast(this, result.getReturnMsg()+"("+result.getReturnCode()+")");
                }
            }
        }
    }


    @Override
    public void onError(Throwable throwable, String url) {
        // Only a toast is shown here. The fields keep their text, so the user can tap commit
        // again.
        SingleToast.getInstance().showToast(this, "发送邀请失败");
    }

    @Override
    public void onFinished(String url) {
        DialogMaker.dismissProgressDialog();
    }


    /**
     * Hides field index's clear button when focus leaves it, and shows the button on focus only if
     * the field has text.
     */
    class FocusWatcher implements View.OnFocusChangeListener{
        int index;

        public FocusWatcher(int index) {
            this.index = index;
        }

        @Override
        public void onFocusChange(View view, boolean b) {
             if(!b) clearView[index].setVisibility(View.INVISIBLE);
             else{
                 if(!TextUtil.isEmpty(inputText[index].getText())){
                     clearView[index].setVisibility(View.VISIBLE);
                 }
             }
        }
    }

    class InputWatcher implements TextWatcher{

        EditText editText;
        int index;

        public InputWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Shows the clear button whenever the field has text, even if it lacks focus, so callers
         * that set text on an unfocused field hide the button themselves.
         */
        @Override
        public void afterTextChanged(Editable s) {
             if(TextUtil.isEmpty(s)){
                 clearView[index].setVisibility(View.INVISIBLE);
             }else{
                 clearView[index].setVisibility(View.VISIBLE);
             }
        }
    }


    /**
     * Six selectable tiles whose icon and label arrays are parallel by position. Selection state
     * lives in selectedMap, keyed by label, rather than in the views.
     */
    class ShareGridAdapter extends BaseAdapter{

        int[] drawableId = {R.drawable.ime_icon_pur, R.drawable.ime_icon_factory, R.drawable.ime_icon_atg, R.drawable.ime_icon_map, R.drawable.ime_icon_sup, R.drawable.ime_icon_device};
        String[] text = {"e非标（采购商）", "透明工厂", "非标管家", "图纸云", "e非标（供应商）", "设备备件云"};
        /**
         * Key and value are the same label, so the map acts as a set of selected labels.
         */
        Map<String, String> selectedMap = new HashMap<>();

        public void reset(){
            selectedMap.clear();
            notifyDataSetChanged();
        }


        /**
         * Builds the string with a leading comma before each value, then strips the first one. For
         * example, two selections give ",A,B", which becomes "A,B". The order follows HashMap
         * iteration, not grid position.
         */
        public String getAwuluans(){
            if(selectedMap.size()==0) return "";
            String s = "";
            Iterator iterator = selectedMap.values().iterator();
            while (iterator.hasNext()){
                s = s + "," + (String)iterator.next();
            }
            return s.substring(1, s.length());
        }


        @Override
        public int getCount() {
            return drawableId.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Standard ViewHolder recycling, where a reused row keeps its looked-up child views in
            // its tag.
            if(convertView==null){
                holder = new ViewHolder();
                view = LayoutInflater.from(ShareInfoActivity.this).inflate(R.layout.ime_shareinfo_gridview_item, null);
                holder.imageView = (ImageView)view.findViewById(R.id.icon);
                holder.textView = (TextView)view.findViewById(R.id.text);
                holder.select = (ImageView)view.findViewById(R.id.selected);
                holder.layout = view.findViewById(R.id.layout);
                view.setTag(holder);
            }else {
                view = convertView;
                holder = (ViewHolder)view.getTag();
            }

            holder.imageView.setImageDrawable(getResources().getDrawable(drawableId[position]));
            holder.textView.setText(text[position]);
            // The check mark is recomputed on every bind, so recycled rows show the state of their
            // current position.
            holder.select.setVisibility(selectedMap.containsKey(text[position])?View.VISIBLE:View.INVISIBLE);
            // A new listener is bound on each call with the current position, so a recycled row
            // never toggles its old label. Toggling then redraws the grid through
            // notifyDataSetChanged.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectedMap.containsKey(text[position])){
                        selectedMap.remove(text[position]);
                    }else{
                        selectedMap.put(text[position], text[position]);
                    }
                    notifyDataSetChanged();
                }
            });

            return view;
        }

        class ViewHolder{
            ImageView imageView;
            TextView textView;
            ImageView select;
            View layout;
        }
    }
}
