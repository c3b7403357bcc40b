/*
 * Lets the user write a reply to a question and post it. onCreate parses the question from the
 * JSON extra "extra_order" into info and enables the submit button only while the input holds
 * text. A click runs commitData, which shows a progress dialog, copies the question's identifiers
 * and the typed text into an InquiryOrderQA, and posts it to one of two endpoints. The response
 * comes back through getResult, and onFinished closes the dialog.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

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
import com.selralin.ime.nonstandard.model.non.QAInfo;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderQA;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_question)
public class AnswerActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    public static final String EXTRA_ITEM = "order_item";
    @ViewInject(R.id.btn_r)
    public TextView commit;
    @ViewInject(R.id.qa_hint)
    public RelativeLayout selectPart;
    @ViewInject(R.id.qa_input)
    public EditText editText;
    @ViewInject(R.id.qa_hint)
    public TextView hintText;
    @ViewInject(R.id.question_next)
    public ImageView next;
    @ViewInject(R.id.qa_title)
    public TextView title;
    @ViewInject(R.id.part_name_value)
    TextView partName;

    /**
     * The parsed question. The caller must put it as JSON under "extra_order", because onCreate
     * dereferences it without a null check, and commitData later reads its ids.
     */
    QAInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields and the @Event click handler; every view field below is
        // null until this runs.
        x.view().inject(this);
        info = JSON.parseObject(getIntent().getStringExtra("extra_order"), QAInfo.class);
        editText.setHint("请填写回答内容");
        partName.setText(info.getQuestion().getContent());
        next.setVisibility(View.GONE);
        title.setText("留言区");
        // Starts disabled because the input starts empty; the watcher below then keeps the button
        // in step with the text.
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
                // The button is enabled only while TextUtil.isEmpty reports text, so the button
                // cannot submit an empty answer.
                if (TextUtil.isEmpty(s)) {
                    commit.setEnabled(false);
                } else {
                    commit.setEnabled(true);
                }
            }
        });

    }

    @Event(value = R.id.btn_r, type = View.OnClickListener.class)
    private void onCommitClick(View view) {
        commitData();
    }

    private void commitData() {
        // The dialog stays up until onFinished dismisses it.
        DialogMaker.showProgressDialog(this, "提交中...", false);
        EfeibiaoPostEntityBean<InquiryOrderQA> send = new EfeibiaoPostEntityBean<>();
        // With no cached login result the request carries an empty member id instead of failing on
        // null.
        if (ImeCache.getResult() != null) {
            send.setMemberId(ImeCache.getResult().getMemberId());
        } else {
            send.setMemberId("");
        }
        InquiryOrderQA entity = new InquiryOrderQA();
        entity.setInquiryOrderId(info.getQuestion().getInquiryOrderId());
        entity.setInquiryOrderItemId(info.getQuestion().getInquiryOrderItemId());
        entity.setPartName(info.getQuestion().getPartName());
        entity.setLineNumber(info.getQuestion().getLineNumber());
        // As in the check above, an empty member id is used when ImeCache.getResult() is null.
        entity.setMemberId(ImeCache.getResult() != null ? ImeCache.getResult().getMemberId() : "");
        entity.setContent(editText.getText().toString());
        entity.setQaType(1);
        // relatedFlag takes the question's qaId, which ties this answer to the question it replies
        // to.
        entity.setRelatedFlag(info.getQuestion().getQaId());
        send.setEntity(entity);
        // If Authority.checkAuthority grants R.string.ime_buttontext_answer_e, the post goes to
        // IME_QA_ANSWER_EP_QA; otherwise it goes to IME_QA_ANSWER_MYQA. Either way the reply is
        // parsed as ReturnMsgBean and handed back to this activity.
        SendService.postData(this, send, Authority.checkAuthority(R.string.ime_buttontext_answer_e) ?
                IMEUrl.IME_QA_ANSWER_EP_QA : IMEUrl.IME_QA_ANSWER_MYQA, ReturnMsgBean.class, this);
    }

    /**
     * On "SUCCESS" the activity returns result code 1 to its caller and closes. "PROHIBIT" shows a
     * no-permission toast, and any other status shows a failure toast; in both of those cases the
     * screen stays open with the text intact.
     */
    @Override
    public <T> void getResult(String url, T result) {
        ReturnMsgBean _result = (ReturnMsgBean) result;
        if (_result.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
            setResult(1);
            finish();
        } else if (_result.getStatus().equals("PROHIBIT")) {
            Toast.makeText(this, "没有操作权限！", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "提交失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFinished(String url) {
        // This is the only place in the class that closes the dialog opened in commitData.
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public void onError(Throwable ex, String url) {

    }
}
