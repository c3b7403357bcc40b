/*
 * Lets the user write a question about one part of an inquiry order and post it to the server. The
 * order arrives as fastjson text in the "extra_order" extra. The target part is held in
 * inquiryOrderQA: it is set directly when the order has exactly one item, and otherwise comes from
 * SelectPartActivity's result. The submit button stays disabled while the input is empty. On
 * submit the question object is completed and sent through SendService with this activity as
 * callback, and getResult and onFinished handle the reply.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderQA;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_question)
public class QuestionActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    @ViewInject(R.id.qa_title)
    public TextView title;

    @ViewInject(R.id.qa_hint)
    public RelativeLayout selectPart;

    @ViewInject(R.id.qa_input)
    public EditText editText;

    @ViewInject(R.id.btn_r)
    public TextView commit;
    @ViewInject(R.id.question_next)
    public ImageView next;

    @ViewInject(R.id.qa_hint)
    public TextView hintText;
    @ViewInject(R.id.partName)
    TextView partName;
    /**
     * Parsed once in onCreate; every later method dereferences it, so the launching intent must
     * carry a valid "extra_order".
     */
    InquiryOrder inquiryOrder;
    /**
     * Stays null until a part is chosen; onCommitClick refuses to submit while it or its item id
     * is null.
     */
    InquiryOrderQA inquiryOrderQA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        inquiryOrder = JSON.parseObject(getIntent().getStringExtra("extra_order"),InquiryOrder.class);

        // Starts disabled because the input starts empty; the watcher below then tracks every
        // edit.
        commit.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Runs after each edit, so deleting all text disables the button again and typing
                 // re-enables it.
                 if(TextUtil.isEmpty(s)){
                     commit.setEnabled(false);
                 }else{
                     commit.setEnabled(true);
                 }
            }
        });

        // With a single part, select it directly and hide the part picker arrow
        if (inquiryOrder.getInquiryOrderItems() != null && inquiryOrder.getInquiryOrderItems().size() == 1) {
            // This local shadows the field of the same name; the assignment below is what makes
            // the selection visible to onCommitClick.
            InquiryOrderQA inquiryOrderQA = new InquiryOrderQA();
            inquiryOrderQA.setInquiryOrderItemId(inquiryOrder.getInquiryOrderItems().get(0).getInquiryOrderItemId());
            inquiryOrderQA.setPartName(inquiryOrder.getInquiryOrderItems().get(0).getPartName());
            inquiryOrderQA.setLineNumber(inquiryOrder.getInquiryOrderItems().get(0).getLineNumber());
            this.inquiryOrderQA = inquiryOrderQA;
           partName.setText(inquiryOrderQA.getPartName());
            next.setVisibility(View.GONE);
        }
    }

    @Event(value = R.id.btn_r,type = View.OnClickListener.class)
    private void onCommitClick(View v){
        // Guards against submitting before a part is picked, for example when a multi-part order
        // was opened and the picker was never used.
        if(inquiryOrderQA == null || inquiryOrderQA.getInquiryOrderItemId() == null){
            Toast.makeText(QuestionActivity.this,"请选择一个零件来提问",Toast.LENGTH_SHORT).show();
            return;
        }
        commitData();
    }
    private void commitData(){
        DialogMaker.showProgressDialog(this,"提交中...",false);
        EfeibiaoPostEntityBean<InquiryOrderQA> postEntityBean = new EfeibiaoPostEntityBean<>();
        // Fills in the order id, member id and text at send time on the shared selection object,
        // so a part picked later only needs to carry item id, name and line number.
        inquiryOrderQA.setInquiryOrderId(inquiryOrder.getInquiryOrderId());
        inquiryOrderQA.setMemberId(ImeCache.getResult().getMemberId());
        inquiryOrderQA.setContent(editText.getText().toString());
        // The same fixed type value 0 is sent for every question posted from this screen.
        inquiryOrderQA.setQaType(0);
        postEntityBean.setEntity(inquiryOrderQA);
        // Passing this activity as the callback routes the reply to getResult and onFinished, and
        // the declared ReturnMsgBean class is what getResult casts to.
        SendService.postData(QuestionActivity.this,postEntityBean,IMEUrl.IME_QA_ADD,ReturnMsgBean.class,QuestionActivity.this);
    }
    @Event(value = 2131297909,type = View.OnClickListener.class)
    private void onRightBtnClicked(View v) {
        // A single-part order was already preselected in onCreate, so the picker is not opened.
        if (inquiryOrder.getInquiryOrderItems() != null && inquiryOrder.getInquiryOrderItems().size() == 1) {
            return;
        }
        Intent intent = new Intent(this,SelectPartActivity.class);
        // The picker reads the order from the same "extra_order" key, so it receives the full item
        // list.
        intent.putExtra("extra_order",JSON.toJSONString(inquiryOrder));
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is what SelectPartActivity sets on a pick. Any other code, such as backing
        // out, keeps the current selection; the request code is not checked.
        if (resultCode == 1) {
            // Replaces the whole selection object; the fields set in commitData are filled again
            // on the next submit, so nothing is lost.
            inquiryOrderQA = JSON.parseObject(data.getStringExtra("extra_result"),InquiryOrderQA.class);
            partName.setText(inquiryOrderQA.getPartName());
        }
    }


    @Override
    public <T> void getResult(String methodName, T data) {
        ReturnMsgBean result = (ReturnMsgBean) data;
        // Three outcomes: "SUCCESS" closes with result 1, "PROHIBIT" shows a permission message,
        // and any other status shows a failure toast while keeping the screen open for a retry.
        if(result.getStatus().equals("SUCCESS")){
            Toast.makeText(QuestionActivity.this,"提交成功",Toast.LENGTH_LONG).show();
            // Result code 1 tells the caller a question was added.
            setResult(1);
            finish();
        }else if(result.getStatus().equals("PROHIBIT")){
            Toast.makeText(QuestionActivity.this,"没有操作权限！",Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this, "提交失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFinished(String methodName) {
        // Closes the progress dialog opened in commitData.
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public void onError(Throwable ex, String methodName) {

    }
}
