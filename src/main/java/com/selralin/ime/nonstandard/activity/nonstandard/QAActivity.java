/*
 * Lists the questions and answers of one inquiry order. The order comes either as JSON in the
 * "extra_order" extra or, if that extra is absent, from a detail request by order id; the detail
 * response calls init again. Once the order is known, init requests the QA list, attaches the
 * adapter over infos and sets the question button and row clicks by order status and viewer role.
 * Every response comes back through getResult, which routes by URL. The flat QA list is folded
 * into question-and-answer pairs, and child screens that finish with result code 1 cause a reload.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.adapter.non.QAadapter;
import com.selralin.ime.nonstandard.model.non.QAInfo;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.nonstandard.view.BounceListview;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderQA;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_qa)
public class QAActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    // 接收订单信息tag
    public static final String EXTRA_INQUIRYORDERID = "extra_inquiryOrderId";
    public static final String EXTRA_MANUFACTUREID= "extra_manufactureId";
    public static final String EXTRA_MEMBERID= "extra_memberid";

    /**
     * datas holds the raw entries from the latest list response, and infos holds the pairs the
     * adapter displays. Both are cleared at the start of each list response.
     */
    ArrayList<InquiryOrderQA> datas = new ArrayList<>();
    ArrayList<QAInfo> infos = new ArrayList<>();

    QAadapter adapter = null;

    @ViewInject(R.id.qa_listview)
    BounceListview listView;
    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;
    @ViewInject(R.id.errorText)
    public TextView errorText;
    @ViewInject(R.id.errorImg)
    public ImageView errorImg;
    @ViewInject(R.id.title_edit)
    protected ImageView rightBtn;
    /**
     * These fields are filled from mInquiryOrder inside init. Until then they are unset.
     */
    String manufactureId;
    String memberId;
    String inquiryOrderId;

    /**
     * This stays null until either the extra is parsed or a detail response arrives. The question
     * button ignores clicks while it is null.
     */
    InquiryOrder mInquiryOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        init();
    }

    /**
     * 请求询价订单详情，带上manufactureId
     * */
    public void requestInquiryOrderData(String inquiryOrderId) {
        // The same literal is compared in getResult to route the response, so the two strings must
        // stay identical.
        String url = "https://api.example/gateway/api/inquiry/purchase/detail";
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setInquiryOrderId(inquiryOrderId);
        inquiryOrder.setViewNum(0);

        QuotationOrder quotationOrder = new QuotationOrder();
        quotationOrder.setManufacturerId(manufactureId);
        inquiryOrder.setQuotationOrder(quotationOrder);
        postEntityBean.setEntity(inquiryOrder);
        TypeReference<ReturnEntityBean<InquiryOrder>> type = new TypeReference<ReturnEntityBean<InquiryOrder>>() {
        };
        // This activity is the callback, so the response returns through getResult or onError with
        // this url.
        SendService.postDataTypeReference(this, postEntityBean, url, type, this);
    }

    private void init(){
        String inquiryOrderJson = getIntent().getStringExtra("extra_order");
        if(inquiryOrderJson != null)mInquiryOrder = JSON.parseObject(inquiryOrderJson, InquiryOrder.class);
        // When the order is known, the list request is sent and the adapter is bound to infos. The
        // adapter is built from the order itself.
        if(mInquiryOrder != null){
            manufactureId = mInquiryOrder.getManufacturerId();
            memberId = mInquiryOrder.getMember().getMemberId();
            inquiryOrderId = mInquiryOrder.getInquiryOrderId();
            requestData();
            adapter = new QAadapter(infos, this, mInquiryOrder);
            listView.setAdapter(adapter);

            // The question button is shown only while the status is IING or SQ.
            if(mInquiryOrder.getStatus().equals(InquiryOrderStatusMap.IING) || mInquiryOrder.getStatus().equals(InquiryOrderStatusMap.SQ))rightBtn.setVisibility(View.VISIBLE);
            else rightBtn.setVisibility(View.GONE);

            // When the order's manufacturer id matches the cached manufacturer id, the viewer is
            // the manufacturer. The button is then hidden whatever the status, and tapping a row
            // becomes the way to answer.
            if(manufactureId.equals(ImeCache.getResult().getManufacturerId())){
                //制造商看不能提问，只能回答
                rightBtn.setVisibility(View.GONE);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        //单击回答问题
                        if(infos.get(i).getAnswer() == null && Authority.checkAnswerAuthority(memberId)){
                            Intent intent = new Intent(QAActivity.this, AnswerActivity.class);
                            intent.putExtra("extra_order", JSON.toJSONString(infos.get(i)));
                            startActivityForResult(intent, 1);
                        }
                    }
                });
            }
            // Returning here means the detail fetch below runs only when no order object exists.
            return;
        }
        // This local shadows the field. The field is filled later, when the detail response calls
        // init again.
        String inquiryOrderId = getIntent().getStringExtra(EXTRA_INQUIRYORDERID);
        requestInquiryOrderData(inquiryOrderId);
    }

    @Event(value = R.id.title_edit, type = View.OnClickListener.class)
    private void onRightBtnClicked(View v){
        if(mInquiryOrder == null)return;
        //跳转问题
        Intent intent = new Intent(this, QuestionActivity.class);
        intent.putExtra("extra_order",  JSON.toJSONString(mInquiryOrder));
        startActivityForResult(intent, 1);
    }

    /**
     * The list request is keyed only by inquiryOrderId. Its response is routed by
     * IMEUrl.IME_QA_LIST.
     */
    private void requestData(){
        String url = IMEUrl.IME_QA_LIST;

        EfeibiaoPostEntityBean<InquiryOrderQA> postEntityBean = new EfeibiaoPostEntityBean<InquiryOrderQA>();
        InquiryOrderQA inquiryOrderQA = new InquiryOrderQA();
        inquiryOrderQA.setInquiryOrderId(inquiryOrderId);
        postEntityBean.setEntity(inquiryOrderQA);

        TypeReference<ReturnListBean<InquiryOrderQA>> type = new TypeReference<ReturnListBean<InquiryOrderQA>>(){};
        SendService.postDataTypeReference(this, postEntityBean, url, type, this);
    }

    @Override
    public <T> void getResult(String url, T result) {
        // Routing is by exact URL equality. A response from any other URL is ignored.
        if(url.equals(IMEUrl.IME_QA_LIST)){
            handleListResult(result);
        }else if(url.equals("https://api.example/gateway/api/inquiry/purchase/detail")){
            handleInquiryOrderResult(result);
        }
    }

    //收到订单详情(mInquiryOrder)
    private <T> void handleInquiryOrderResult(T result){
        // This cast matches the TypeReference given in requestInquiryOrderData.
        ReturnEntityBean<InquiryOrder> orderResult = (ReturnEntityBean<InquiryOrder>) result;

        progressBar.setVisibility(View.GONE);


        if(orderResult.getStatus().equals("SUCCESS")){
            InquiryOrder inquiryOrder = orderResult.getEntity();
            mInquiryOrder = inquiryOrder;
            if(inquiryOrder != null){
                // The second call finds mInquiryOrder set, so it takes the first branch of init.
                // There the fields are filled and the QA list is requested.
                init();
            }else{
                //空
                listView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                showErrorText(true, "请求失败，请重试");
            }
        }else{
            listView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "请求失败，请重试");
        }
    }
    private <T> void handleListResult(T result){
        // Both lists are cleared before the status is checked, so a failed response also empties
        // the shown list.
        infos.clear();
        datas.clear();
        ReturnListBean<InquiryOrderQA> listResult = (ReturnListBean<InquiryOrderQA>) result;
        if(listResult.getStatus().equals("SUCCESS")){
            List<InquiryOrderQA> list;
            if(listResult.getList()!=null){
                list = listResult.getList();
            }else {
                list = new ArrayList<>();
            }
            // A null list from the server is replaced with an empty one, so the size check below
            // cannot fail on null.
            listResult.setList(list);


            listView.setVisibility(View.VISIBLE);
            // With an empty list the list view stays visible and the empty-content message is
            // shown over it.
            if(list.size() == 0){
                showErrorText(true, "无内容");
            }else{
                datas.addAll(list);
                getInfolist(datas);
                showErrorText(false, "");
            }

        }else{
            listView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "请求失败，请重试");
        }
        progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onError(Throwable ex, String url) {
        // On a network error the list is hidden and the retry message replaces it.
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        showErrorText(true, "请求失败，请重试");

    }
    /**
     * With show true, the spinner is hidden and the error image and text appear. With show false,
     * both the image and the text are hidden.
     */
    public void showErrorText(boolean show, String content){
        if(show){
            progressBar.setVisibility(View.GONE);
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, content);
        }else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
    /**
     * Relies on each answer following its question. Type 0 starts a new pair, and type 1 attaches
     * to the most recent pair. For example, types [0, 1, 0] give two pairs: the first answered,
     * the second with a null answer. Any other type is skipped.
     */
    public void getInfolist(ArrayList<InquiryOrderQA> list){
        if(list == null)return;
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getQaType() == 0) {
                QAInfo info = new QAInfo();
                info.setQuestion(list.get(i));
                infos.add(info);
            }else if(list.get(i).getQaType() == 1){
                infos.get(infos.size() - 1).setAnswer(list.get(i));
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload, and the request code is not checked. Android's
        // RESULT_OK is -1, so a child finishing with that value would not refresh the list.
        if(resultCode == 1){
            requestData();
        }
    }


}
