/*
 * Shows one inquiry order's header details and the quotations received for it, and opens a quote's
 * detail screen on tap. The launching intent picks one of two modes. With
 * ACTION_CHECK_ALL_QUOTATION, it fetches the inquiry by ids through SendService, and the reply
 * reaches getResult and then handleQuoResult. Otherwise it parses the inquiry JSON extra and loads
 * quotes through a BaseRequest builder whose success lambda fills the list. Every load path fills
 * the shared datas list that SelectQuoteAdapter renders, and the static instance lets other code
 * close a live screen through finishActivity.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.adapter.pur.SelectQuoteAdapter;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsAwardActivity2;
import com.selralin.ime.nonstandard.detailsQuotation.activity2.DetailsCheckQuoteActivity2;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.helper.InquiryOrderInfoHelper;
import com.selralin.ime.nonstandard.model.pur.OrderInfo;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.ime.ui.EeibiaoHelperKt;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderEnterprise;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_pur_choose)
public class SelectQuoteActivity extends ImeActivity  implements MHttpUtils.IOAuthCallBack{
    /**
     * Intent keys and the check-all action that initData reads; launchers must use these names for
     * the values to be found.
     */
    public static final String EXRRA_QUOTE_ID="extra_quotationid";
    public static final String ACTION_CHECK_ALL_QUOTATION="ime.action.allquoteactivity.checkallquotation";
    public static final String EXTRA_MANUFACTURE_ID="extra_manufactureid";
    public static String EXTRA_INQUIRYORDER_JASON="extra_inquiryorder";

    /**
     * Set in onCreate and cleared in onDestroy, so finishActivity only acts on a screen that still
     * exists.
     */
    private static SelectQuoteActivity instance=null;
    @ViewInject(R.id.partList)
    InnerListView listView;
    @ViewInject(R.id.scrollview)
    ScrollView scrollView;
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.day)
    TextView day;
    @ViewInject(R.id.dayCount)
    TextView dayCount;
    @ViewInject(R.id.type)
    TextView type;
    @ViewInject(R.id.details_title)
    TextView detailsTitle;
    @ViewInject(R.id.quoteNum)
    TextView quoteNum;
    @ViewInject(R.id.quoteNum2)
    TextView quoteNum2;
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView title;
    SelectQuoteAdapter adapter=null;
    InquiryOrder inquiryOrder;
    /**
     * Shared by reference with adapter; each load clears or appends in place and then calls
     * notifyDataSetChanged.
     */
    List<QuotationOrder> datas = new ArrayList<>();
    OrderInfo data;

    public static void finishActivity(){
        if (instance!=null){
            instance.finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Keeps the inner list from taking focus inside the scroll view.
        listView.setFocusable(false);


        adapter = new SelectQuoteAdapter(datas,this);
        listView.setAdapter(adapter);
        initData();
        instance=this;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps do nothing unless the permission check for quote filtering passes.
                if(EeibiaoHelperKt.checkPermission("筛选报价")){
                    Integer isQuotationTemplate = datas.get(position).getIsQuotationTemplate();
                    // In check-all mode the tap opens the quote detail screen with the quote's id
                    // and the manufacturer id of its inquiry.
                    if (getIntent().getAction() != null && getIntent().getAction().equals(ACTION_CHECK_ALL_QUOTATION)) {
                        if (isQuotationTemplate != null && isQuotationTemplate == 1) {
                            DetailsCheckQuoteActivity2.start(SelectQuoteActivity.this,
                                    datas.get(position).getQuotationOrderId(),
                                    datas.get(position).getInquiryOrder().getManufacturerId());
                        } else{
                            DetailsCheckQuoteActivity2.start(SelectQuoteActivity.this,
                                    datas.get(position).getQuotationOrderId(),
                                    datas.get(position).getInquiryOrder().getManufacturerId());
                        }
                    }else{
                        // In the default mode the tap opens the award screen with the whole
                        // inquiry serialized to JSON and the supplier flag set to false, then
                        // closes this screen.
                        Intent intent = new Intent(SelectQuoteActivity.this, DetailsAwardActivity2.class);
                        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
                        intent.putExtra("isSupplier", false);
                        startActivity(intent);
                        finish();
                    }
                    // Clears the new-quote flag on the tapped row in the local list and redraws;
                    // no request is sent for it here.
                    datas.get(position).setIsNewQuo(0);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows guide 5 whenever the select_quote preference is empty or absent.
        if(TextUtils.isEmpty(ImePreferences.getString("select_quote",""))){
            EeibiaoHelperKt.showGuide(this, 5);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }

    //初始化数据
    private void initData() {
        // The header is filled only when the inquiry JSON extra exists; without it, the header
        // views keep their layout contents.
        if (getIntent()!=null&&getIntent().getStringExtra(EXTRA_INQUIRYORDER_JASON)!=null){
            String json = getIntent().getStringExtra(EXTRA_INQUIRYORDER_JASON);
            inquiryOrder = JSON.parseObject(json,InquiryOrder.class);
            // Days left until the end time. For example, 3 shows "3", while zero or a negative
            // count hides the counter and greys the label with the expired text.
            int days = DateFormatUtils.getGapCount(inquiryOrder.getEndTm());
            if (days>0){
                dayCount.setText(days+"");
            }else {
                dayCount.setVisibility(View.GONE);
                day.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
                day.setText("已过期");
            }
            // Initial count from the inquiry; in check-all mode handleQuoResult later overwrites
            // it with the size of the returned list.
            quoteNum.setText(inquiryOrder.getQuotationNum()+"");
            // 采购需求标签
            InquiryHelper.setInquiryTypeLayout(this, type, inquiryOrder.getInquiryType());
            detailsTitle.setText(inquiryOrder.getTitle());
            //显示基础信息
            InquiryOrderInfoHelper inquiryOrderInfoHelper = new InquiryOrderInfoHelper(this,inquiryOrder);
            inquiryOrderInfoHelper.initOrderDetailsTv();
        }
        // Check-all mode fetches by the ids in the extras; the default mode needs the inquiry
        // JSON, and without it no request is made.
        if (getIntent().getAction() != null && getIntent().getAction().equals(ACTION_CHECK_ALL_QUOTATION)) {
            title.setText("查看报价");
            requestSecData(getIntent().getStringExtra(EXRRA_QUOTE_ID),getIntent().getStringExtra(EXTRA_MANUFACTURE_ID));
        }else{
            if (getIntent()!=null&&getIntent().getStringExtra(EXTRA_INQUIRYORDER_JASON)!=null) {
                requestData();
            }
        }

    }
    /**
     * Sends quotationid as the inquiry order id together with the manufacturer id; the reply is
     * routed through getResult to handleQuoResult.
     */
    private void requestSecData(String quotationid,String manufactureId){
        progressBar.setVisibility(View.VISIBLE);
        // Hides the content until a reply or onError restores it.
        scrollView.setVisibility(View.GONE);
        EfeibiaoPostEntityBean<InquiryOrder> postDataBean =new EfeibiaoPostEntityBean<>();
        InquiryOrder inquiryOrder=new InquiryOrder();
        inquiryOrder.setInquiryOrderId(quotationid);
        inquiryOrder.setManufacturerId(manufactureId);
        postDataBean.setEntity(inquiryOrder);
        SendService.postDataTypeReference(this,
                postDataBean,
                IMEUrl.IME_INQUIRY_VIEW,
                new TypeReference<ReturnEntityBean<InquiryOrder>>(){},
                this);
    }
    /**
     * Needs inquiryOrder from initData with at least one enterprise entry, because the first
     * entry's quotation id is sent; sec_isNeedTempQuo is set to 1 in the query.
     */
    private void requestData(){
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        EfeibiaoPostEntityBean<QuotationOrder> postDataBean =new EfeibiaoPostEntityBean<>();
        QuotationOrder quotationOrder=new QuotationOrder();
        quotationOrder.setInquiryOrderId(inquiryOrder.getInquiryOrderId());
        quotationOrder.setQuotationOrderId(inquiryOrder.getInquiryOrderEnterprises().get(0).getQuotationOrderId());
        quotationOrder.setSec_isNeedTempQuo(1);
        postDataBean.setEntity(quotationOrder);
        // Unlike the other requests, this one goes through BaseRequest and never reaches
        // getResult; only a success handler is attached.
        BaseRequest.builder(this)
                   .postData(postDataBean)
                   .postUrl("api/quo/purchase/detail")
                   .resultType(new TypeReference<ReturnListBean<QuotationOrder>>(){})
                   .onSuccess((addr, data) -> {
                        // Appends only non-null quotes and does not clear datas first, relying on
                        // this being the first load.
                        for (QuotationOrder order : (List<QuotationOrder>) ((ReturnListBean) data).getList()) {
                            if (order != null) {
                                datas.add(order);
                            }
                        }
                       listView.setVisibility(View.VISIBLE);
                       progressBar.setVisibility(View.GONE);
                       scrollView.setVisibility(View.VISIBLE);
                       if (inquiryOrder != null) {
                           // The enterprise list from the intent's inquiry goes to the adapter
                           // alongside the quotes before the redraw.
                           adapter.setEnterprises(inquiryOrder.getInquiryOrderEnterprises());
                       }
                       adapter.notifyDataSetChanged();
                   })
                   .send();
    }

    @Override
    public <T> void getResult(String addr, T result) {
        // Routes each SendService reply by URL; replies for any other URL are ignored.
        if(addr.equals(IMEUrl.IME_QUOTATION_TOSEE)){
            // 报价列表
            handleRequestDataResult(result);
        }else if(addr.equals(IMEUrl.IME_INQUIRY_VIEW)){
            // 通过供应商和报价id获取询单的详情
            handleQuoResult(result);
        }
    }

    private <T> void handleQuoResult(T result) {
        datas.clear();
        ReturnEntityBean<InquiryOrder> returnObject = (ReturnEntityBean<InquiryOrder>) result;
        // This local shadows the field, so the enterprises set below come from the server reply,
        // not from the intent JSON.
        InquiryOrder inquiryOrder = null;
        // On success the quotes come from the returned inquiry's sec_quotationOrders, and a null
        // entity yields an empty list. Both counters show the list size, so 3 quotes display "3"
        // and "报价(3)".
        if (returnObject.getStatus().equals("SUCCESS")) {
            List<QuotationOrder> list = null;
            if(returnObject.getEntity()!=null){
                inquiryOrder = returnObject.getEntity();
                list = inquiryOrder.getSec_quotationOrders();
            }else{
                list = new ArrayList<>();
            }
            datas.addAll(list);
            quoteNum.setText(datas.size()+"");
            quoteNum2.setText("报价(" + datas.size() + ")");
            listView.setVisibility(View.VISIBLE);
            Log.i("getResult","size = "+datas.size());
        } else {
            // On a failed status only the list hides; the scroll view is still shown below so the
            // header stays visible.
            listView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        if (inquiryOrder != null) {
            adapter.setEnterprises(inquiryOrder.getInquiryOrderEnterprises());
        }
        adapter.notifyDataSetChanged();
    }

    private <T> void handleRequestDataResult(T result){
        datas.clear();
        ReturnListBean<QuotationOrder> returnObject = (ReturnListBean<QuotationOrder>) result;
        if (returnObject.getStatus().equals("SUCCESS")) {
            // A null list is replaced with an empty one and written back into the reply object
            // before copying.
            List<QuotationOrder> list = returnObject.getList()!=null?returnObject.getList():new ArrayList<QuotationOrder>();
            returnObject.setList(list);
            datas.addAll(list);
            listView.setVisibility(View.VISIBLE);
            Log.i("getResult","size = "+datas.size());
        }else{
            listView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // Here the field is used, so the enterprises come from the inquiry parsed out of the
        // intent.
        if (inquiryOrder != null) {
            adapter.setEnterprises(inquiryOrder.getInquiryOrderEnterprises());
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onError(Throwable ex, String url) {
        // Errors hide only the list and keep the header visible; nothing is retried.
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFinished(String addr) {

    }

}
