/*
 * Shows one trade order to either the purchasing or the supplying side, with the side chosen by
 * the identify extra, and offers the actions that fit the order's status. start builds the
 * launching intent. onCreate injects the views, hands the buttons to OrderDetailsHelper and calls
 * handleIntent, which styles the page and calls requestData when an order id is present. Every
 * network answer arrives in getResult, which routes it by request address to the order,
 * production, logistics, payment or receipt handling; the order handler calls bindData, which may
 * start the production and logistics requests. The stop flag, DataObserver events and the
 * urge-shipment callback each cause the order to be fetched again.
 */
package com.selralin.ime.nonstandard.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.activity.factory.ScheduleListInfoActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity2;
import com.selralin.ime.nonstandard.activity.purchasers.TrustEvaluateActivity;
import com.selralin.ime.nonstandard.adapter.order.OrderPartsAdapter;
import com.selralin.ime.nonstandard.helper.OrderDetailsHelper;
import com.selralin.ime.nonstandard.helper.OrderHelper;
import com.selralin.ime.nonstandard.helper.PurchaseHelper;
import com.selralin.ime.ui.EeibiaoHelperKt;
import com.selralin.ime.nonstandard.helper.PurchaseHttpHelper;
import com.selralin.ime.nonstandard.helper.SupplierHelper;
import com.selralin.ime.nonstandard.logistics.CheckLogisticsActivity;
import com.selralin.ime.nonstandard.model.pur.OrderInfo;
import com.selralin.ime.nonstandard.steward.activity2.DetailsSupCounselActivity2;
import com.selralin.ime.nonstandard.steward.activity2.NormalPurCounselActivity2;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.ime.nonstandard.view.LineView;
import com.selralin.ime.nonstandard.view.ScheduleView;
import com.selralin.mapi.enumeration.enmuclass.DeliveryMethodMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderPurchaseStatusMap;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderSupplierStatusMap;
import com.selralin.mgateway.enumeration.efeibiao.PurchasePayStatus;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderSupplierStatus;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.factory.FactoryProductInfo;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfoForShow;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;
import com.selralin.mgateway.vo.logistics.Route;
import com.selralin.ime.selralin.view.view.AlertDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_order_details)
public class OrderDetailsActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, DataObserver.OnDataChangedListener, View.OnClickListener {

    /**
     * Filled from the optional trade order code extra in handleIntent; it stays null when the
     * launcher passed none, because start only adds that extra for a non-null code.
     */
    private String tradeorderCode;
    public static final String ACTION_ORDER_AWAITING_PAYMENT = "ime.action.order.awaiting.payment";
    public static final String ACTION_ORDER_AWAITING_FOR_DILIVERY = "ime.action.order.waiting.dilivery";
    public static final String ACTION_ORDER_ILIVERED = "ime.action.order.dilivered";
    /**
     * Groups the three action strings above in the order awaiting payment, awaiting delivery and
     * delivered.
     */
    public static final String[] ACTIONS = new String[]{
            ACTION_ORDER_AWAITING_PAYMENT,
            ACTION_ORDER_AWAITING_FOR_DILIVERY,
            ACTION_ORDER_ILIVERED
    };
    /**
     * Keys for the intent extras read in handleIntent. The identify value is compared only against
     * IDENTIFY_PUR, so any other value is treated as the supplier side. The value is required,
     * since setStyle and bindData call equals on it directly.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_TRADEORDER_CODE = "order_tradeorder_code";
    public static final String EXTRA_IDENTIFY = "identify";
    public static final String IDENTIFY_PUR = "pur";
    public static final String IDENTIFY_SUP = "sup";
    /**
     * Always puts the order id and the side, and puts the trade order code only when it is
     * non-null. If orderId is null, handleIntent styles the page but sends no request.
     */
    public static void start(Context context, String orderId, String identify,String tradeorderCode) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        if (tradeorderCode!=null){
            intent.putExtra(EXTRA_ORDER_TRADEORDER_CODE,tradeorderCode);
        }
        context.startActivity(intent);
    }

    @ViewInject(R.id.donetext)
    TextView donetext; //完成
    @ViewInject(R.id.timetext2)
    TextView leftday;   //剩余时间
    @ViewInject(R.id.state)
    TextView state;   //生产状态

    @ViewInject(R.id.rcvTmButton)
    TextView rcvTmButton;
    @ViewInject(R.id.rcvTmText)
    TextView rcvTmText; // 要求到货日期
    /**
     * Receives DateFormatUtils.getGapHors of the payment end time, but only while the order waits
     * for payment; otherwise its reminder layout is hidden.
     */
    @ViewInject(R.id.gaphour)
    TextView hour;
    @ViewInject(R.id.part_count)
    TextView partCount;
    @ViewInject(R.id.addr_name)
    TextView addrName;
    @ViewInject(R.id.addr_address)
    TextView addrAddress;
    /**
     * Shows the status description from the map that matches the current side, with that side's
     * icon drawn at its left.
     */
    @ViewInject(2131297709)
    TextView orderStatus2;
    @ViewInject(R.id.inquiryName)
    TextView inquiryName; // 询盘名
    @ViewInject(R.id.deliveryMethod)
    TextView deliveryMethod; // 运送方式
    /**
     * Shows the order subtotal rather than the amount due. It, costPrice and shipPrice show a dash
     * while a TTG order's price can still be edited.
     */
    @ViewInject(R.id.total)
    TextView totalPrice;
    @ViewInject(R.id.fees)
    TextView costPrice;
    @ViewInject(R.id.freight)
    TextView shipPrice;
    /**
     * Shows the amount due, coloured by side. It falls back to the total price when the purchase
     * payment amount is zero.
     */
    @ViewInject(R.id.payments)
    TextView payments;

    @ViewInject(R.id.payments_label)
    TextView paymentsLabel;

    /**
     * Visible only on the supplier side, for non-steward orders with a positive supplier tax rate
     * difference.
     */
    @ViewInject(R.id.taxesRate)
    TextView taxesRate;

    @ViewInject(R.id.taxesRate_label)
    TextView taxesRateLabel;

    /**
     * Handed to OrderDetailsHelper in onCreate together with parentView and the four buttons.
     */
    @ViewInject(R.id.orderInfo)
    TextView orderInfo;
    @ViewInject(R.id.pur_remarks)
    TextView purRemarks;
    @ViewInject(R.id.sup_remarks)
    TextView supRemarks;

    @ViewInject(R.id.order_details)
    TextView orderDetails;

    @ViewInject(R.id.tradeOrderRemark)
    TextView tradeOrderRemark;

    @ViewInject(R.id.parentView)
    View parentView;
    /**
     * Payment deadline reminder, shown only while the status equals the matching side's
     * waitingPaymentForPurchase value.
     */
    @ViewInject(R.id.remindLayout)
    RelativeLayout remindLayout;

    @ViewInject(R.id.partList)
    InnerListView listView;

    @ViewInject(R.id.enterpriseLayout)
    View enterpriseLayout;
    /**
     * Not injected. bindData looks it up again on each bind and hides it for offline-signed
     * orders.
     */
    View horizontalScrollView;
    /**
     * Always hidden by showDeliverLayout, whatever order is passed.
     */
    @ViewInject(R.id.deliverLayout)
    View deliverLayout;
    @ViewInject(R.id.receiveList)
    View receiveList;
    @ViewInject(R.id.inspectList)
    View inspectList;
    @ViewInject(R.id.sendList)
    View sendList;
    @ViewInject(R.id.resendList)
    View resendList;
    @ViewInject(R.id.divider1)
    View divider1;
    @ViewInject(R.id.divider2)
    View divider2;
    /**
     * The bottom button bar. It is hidden while loading and on any error, and shown again in
     * bindData.
     */
    @ViewInject(2131296502)
    RelativeLayout bottomlayout;
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.btn_l)
    ImageView btnL;

    @ViewInject(R.id.scrollview)
    ScrollView scrollView;
    @ViewInject(R.id.errorText)
    TextView errorText;
    /**
     * These buttons are shared with OrderDetailsHelper and all use onClickListener, which acts on
     * the caption text rather than on the view id.
     */
    @ViewInject(2131296513)
    Button btn1;
    @ViewInject(2131296514)
    Button btn2;
    @ViewInject(2131296515)
    Button btn3;
    @ViewInject(R.id.btn0)
    Button btn0;
    @ViewInject(R.id.offlineHint)
    View offlineHint;
    /**
     * Its background gradient is set in bindData: the orange-named default for the purchaser side
     * and the blue variant for the supplier side.
     */
    @ViewInject(2131297362)
    View lineViewParent;
    /**
     * Shown only when the order's purchase status is purchasePaid and the factory is enabled;
     * these are the same conditions that trigger the production request.
     */
    @ViewInject(R.id.factoryInfoLayout)
    LinearLayout factoryInfoLayout;

    //生产进度
    @ViewInject(R.id.scheduleview)
    ScheduleView scheduleview;

    /**
     * Shows only the first route returned by the logistics request, and is hidden when the request
     * fails or returns no routes.
     */
    @ViewInject(R.id.logistics_layout)
    RelativeLayout logisticsLayout;

    @ViewInject(R.id.logistics_remark)
    TextView logisticsRemark;

    @ViewInject(R.id.logistics_date)
    TextView logisticsDate;

    OrderInfo data;
    OrderPartsAdapter adapter = null;
    private String orderId;
    /**
     * Backing list of the parts adapter. handleRequestResult clears it on every order answer and
     * bindData refills it, and onItemImgClicked reads it by list position.
     */
    List<TradeOrderItem> datas = new ArrayList<>();
    private String identify;
    /**
     * The last successfully bound order. It is set in bindData and read by every click handler, so
     * it is null until the first load succeeds.
     */
    TradeOrder mTradeOrder;
    /**
     * bindData sets the first slot to true once an order has been bound.
     */
    boolean[] taskcomplete = new boolean[]{false, false};
    /**
     * Set by actions that leave the page or change the order. onResume reloads once while it is
     * true and then clears it, so an ordinary return does not refetch.
     */
    boolean stop = false;
    /**
     * Recreated on every bindData call and placed alone into the progress container.
     */
    LineView progressLineView;
    /**
     * Null until a production request succeeds. A successful answer without an entity resets it to
     * null, which affects how onItemImgClicked opens a part.
     */
    FactoryProductInfo mFactoryProductInfo;

    /**
     * Injection has to run first, because every later line uses injected views. The helper is
     * wired with the buttons and views before handleIntent sends the first request, and the change
     * listener registered here is removed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        stop = false;
        orderDetailsHelper = new OrderDetailsHelper(this);
        orderDetailsHelper.btn0 = btn0;
        orderDetailsHelper.btn1 = btn1;
        orderDetailsHelper.btn2 = btn2;
        orderDetailsHelper.btn3 = btn3;
        orderDetailsHelper.parentView = parentView;
        orderDetailsHelper.orderInfo = orderInfo;
        listView.setFocusable(false);
        // Image taps pass true and row taps pass false to onItemImgClicked. Both use the adapter
        // position as an index into datas.
        adapter = new OrderPartsAdapter(datas, this, "", new OrderPartsAdapter.onImgClickListener() {
            @Override
            public void onImgClicked(int position) {
                onItemImgClicked(position, true);
            }
        });
        listView.setAdapter(adapter);
        handleIntent();
        DataObserver.addOnDataChangedListener(this);
        btn0.setOnClickListener(onClickListener);
        btn1.setOnClickListener(onClickListener);
        btn2.setOnClickListener(onClickListener);
        btn3.setOnClickListener(onClickListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    onItemImgClicked(position, false);
            }
        });
    }

    /**
     * Opens PartDetailsActivity2 for the tapped item. Orders that are factory-enabled and
     * purchasePaid are matched against the production list: the first entry whose production lot
     * number equals the item's trade order item id is passed along with 0 for an image tap or 1
     * for a row tap, and the method returns. If there is no match or no production info, null is
     * passed with an extra flag of 1 for an image tap and 0 for a row tap. Other orders always
     * pass 0 and false. Example: a row tap on a matched paid factory order passes its production
     * entry, 1 and true.
     */
    private void onItemImgClicked(int position, boolean isFromImage) {
        if (mTradeOrder.getIsEnbleFactory() && mTradeOrder.getTradeOrderPurchaseStatus().equals(TradeOrderSupplierStatusMap.purchasePaid)) {
            if (mFactoryProductInfo != null) {
                for (int i = 0; i < mFactoryProductInfo.getProductionOrderInfoForShowList().size(); i++) {
                    if (datas.get(position).getTradeOrderItemId().equals(mFactoryProductInfo.getProductionOrderInfoForShowList().get(i).getProductionlotNum())) {
                        PartDetailsActivity2.start(OrderDetailsActivity.this, datas.get(position), mFactoryProductInfo.getProductionOrderInfoForShowList().get(i), isFromImage ? 0 : 1, true, mTradeOrder.getPurchaseEnterpriseId(), mTradeOrder.getInquiryType());
                        return;
                    }
                }
                PartDetailsActivity2.start(OrderDetailsActivity.this, datas.get(position), null, isFromImage ? 0 : 1, true, mTradeOrder.getPurchaseEnterpriseId(), mTradeOrder.getInquiryType(), isFromImage ? 1 : 0);
            } else {
                PartDetailsActivity2.start(OrderDetailsActivity.this, datas.get(position), null, isFromImage ? 0 : 1, true, mTradeOrder.getPurchaseEnterpriseId(), mTradeOrder.getInquiryType(), isFromImage ? 1 : 0);
            }
        } else {
            PartDetailsActivity2.start(OrderDetailsActivity.this, datas.get(position), null, 0, false, mTradeOrder.getPurchaseEnterpriseId(), mTradeOrder.getInquiryType(), isFromImage ? 1 : 0);
        }
    }

    /**
     * The first resume after onCreate does nothing, because onCreate cleared stop, so the initial
     * load is not requested twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (stop) {
            requestData();
            stop = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DataObserver.removeOnDataChangedListener(this);
    }

    @Event(value = R.id.btn_l, type = View.OnClickListener.class)
    private void onBack(View v) {
        finish();
    }

    /**
     * Opens production detail for the loaded order. The last argument is true on the supplier
     * side, and the click needs mTradeOrder to have been bound.
     */
    @Event(value = R.id.scheduleLayout, type = View.OnClickListener.class)
    private void onScheduleLayoutClicked(View view) {
        EeibiaoHelperKt.goProductDetail(this, mTradeOrder.getOrderId(), !IDENTIFY_PUR.equals(identify));
    }

    /**
     * Reads all three extras before setStyle runs, because setStyle depends on identify. With no
     * order id, no request is sent and the page keeps its initial visibility.
     */
    public void handleIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        tradeorderCode = intent.getStringExtra(EXTRA_ORDER_TRADEORDER_CODE);
        identify = intent.getStringExtra(EXTRA_IDENTIFY);
        setStyle();
        if (orderId != null) {
            requestData();
        }
    }

    /**
     * Restyles only btn2: orange background and text for the purchaser, blue for any other side.
     */
    public void setStyle() {
        if (identify.equals(IDENTIFY_PUR)) {
            btn2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_orange));
            btn2.setTextAppearance(this, R.style.ime_style_textButton_Orange);
        } else {
            btn2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_blue));
            btn2.setTextAppearance(this, R.style.ime_style_textButton_Blue);
        }
    }

    /**
     * Hides content, bottom bar and error text and shows the progress bar before posting. The
     * request entity carries only the order id. The chosen address is also the identifier that
     * getResult matches by its ending.
     */
    public void requestData() {
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
        EfeibiaoPostEntityBean pmodel = new EfeibiaoPostEntityBean();
        TradeOrder order = new TradeOrder();
        order.setOrderId(orderId);
        String url;
        if (IDENTIFY_PUR.equals(identify))
            url = "https://api.example/gateway/api/tradeOrder/purchase/purchaseOrderDetail";
        else
            url = "https://api.example/gateway/api/tradeOrder/supplier/supplierOrderDetail";
        pmodel.setEntity(order);
        SendService.postDataTypeReference(this, pmodel, url, new TypeReference<ReturnEntityBean<TradeOrder>>() {
        }, this);
    }

    /**
     * The enterprise ids are set only when non-null, so a missing id is left unset in the request
     * entity. The answer returns to getResult under IME_TPF_PRODUCTION_ORDERINFO.
     */
    public void requestProductionInfo(String tradeOrderCode,String purchaseEnterpriseId,String supplierEnterpriseId) {
        EfeibiaoPostEntityBean pmodel = new EfeibiaoPostEntityBean();
        TradeOrder order = new TradeOrder();
        order.setOrderCode(tradeOrderCode);
        if(purchaseEnterpriseId!=null)
            order.setPurchaseEnterpriseId(purchaseEnterpriseId);
        if(supplierEnterpriseId!=null)
            order.setSupplierEnterpriseId(supplierEnterpriseId);
        pmodel.setEntity(order);
        SendService.postDataTypeReference(this, pmodel, IMEUrl.IME_TPF_PRODUCTION_ORDERINFO, new TypeReference<ReturnEntityBean<FactoryProductInfo>>() {
        }, this);
    }

    /**
     * Delegates to OrderHelper with this activity as the callback, so the answer comes back
     * through getResult.
     */
    public void requestLogisticsInfo(String logisticsNo){
        OrderHelper.requestLogisticsInfo(this,logisticsNo,this);
    }

    /**
     * A SUCCESS answer with a null list is given an empty list, which hides the layout. Otherwise
     * only the first route is shown, as its accept address in 【】 followed by its remark, with its
     * accept time underneath. Example: three routes show the first route alone. Any other status
     * hides the layout.
     */
    private <T> void handleLogisticsResult(T t){
        ReturnListBean rb = (ReturnListBean) t;
        if(rb.getStatus().equals("SUCCESS")){
            List list = null;
            if(rb.getList()!=null){
                list = rb.getList();
            }else{
                list = new ArrayList<>();
            }
            rb.setList(list);
            if (list.size() > 0) {
                logisticsLayout.setVisibility(View.VISIBLE);
                logisticsRemark.setText("【"+((Route) list.get(0)).getAccept_address() +"】"+((Route) list.get(0)).getRemark());
                logisticsDate.setText(((Route) list.get(0)).getAccept_time());
            } else {
                logisticsLayout.setVisibility(View.GONE);
            }
        }else{
            logisticsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Only a SUCCESS answer changes anything. A null entity is passed on as null, which clears
     * mFactoryProductInfo. A failed answer leaves the previous production views and data as they
     * were.
     */
    private <T> void handleRequestProductionInfoResult(T t) {
        ReturnEntityBean<FactoryProductInfo> rb = (ReturnEntityBean<FactoryProductInfo>) t;
        if (rb.getStatus().equals("SUCCESS")) {
            FactoryProductInfo result = null;
            if (rb.getEntity() != null) {
                result = rb.getEntity();
            }
            bindProdectionInfoData(result);
        }
    }

    /**
     * datas is cleared before the status check, so the parts list backing data is empty whether or
     * not the reload succeeds.
     */
    private <T> void handleRequestResult(T t) {
        datas.clear();
        progressBar.setVisibility(View.GONE);
        ReturnEntityBean<TradeOrder> rb = (ReturnEntityBean<TradeOrder>) t;
        if ("SUCCESS".equals(rb.getStatus())) {
            TradeOrder order = rb.getEntity();
            /// 物流信息查询
            if (TradeOrderSupplierStatusMap.supplierDelivered.equals(order.getTradeOrderPurchaseStatus())) {
                 // The logistics lookup is started only when the purchase status equals
                 // supplierDelivered. It is sent before bindData fills the page, and its layout is
                 // updated whenever its answer arrives.
                 requestLogisticsInfo(order.getLogisticsNo());
            }
            bindData(order);
        } else {
            progressBar.setVisibility(View.GONE);
            showErrorText(true, "加载失败");
            scrollView.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.GONE);
        }
    }

    private <T> void handleDelivereResult(T t) {

    }

    OrderDetailsHelper orderDetailsHelper = null;

    /**
     * Answers are told apart by the address they were requested from.
     */
    @Override
    public <T> void getResult(String identifier, T t) {
        // The order detail address is matched by its ending because requestData picks one of two
        // addresses by side. The other addresses are matched by equality with IMEUrl constants,
        // and identifiers that match nothing are ignored.
        if (identifier.endsWith("purchaseOrderDetail") || identifier.endsWith("supplierOrderDetail")) {
            handleRequestResult(t);
        } else if (identifier.equals(IMEUrl.IME_TPF_PRODUCTION_ORDERINFO)) {
            handleRequestProductionInfoResult(t);
        } else if (identifier.equals(IMEUrl.IME_LOGISTICS_LIST)) {
            handleLogisticsResult(t);
        } else if (identifier.equals(IMEUrl.IME_TRADEORDER_SUPPLIER_DELIVERE)) {
            handleDelivereResult(t);
        } else if (identifier.equals(IMEUrl.IME_PAY)) {
            PurchaseHelper.handlePayResult(this, t, orderId);
        } else if (identifier.equals(IMEUrl.IME_TRADEORDER_PURCHASER_RECEIVE) || identifier.equals(IMEUrl.IME_TRADEORDER_EXAMINDE_CARGO)) {
            // Receipt and cargo-inspection answers go to PurchaseHelper with empty string arrays,
            // and then the order is fetched again so the new status shows.
            PurchaseHelper.handleReturnMsgBean(this, t, new String[0], new String[0]);
            requestData();
        }
    }

    @Override
    public void onFinished(String identifier) {

    }

    /**
     * The identifier is not checked, so a failed production or logistics request also hides the
     * whole page and shows the connection error text.
     */
    @Override
    public void onError(Throwable throwable, String identifier) {
        progressBar.setVisibility(View.GONE);
        showErrorText(true, "无法连接到服务器，请重试");
        scrollView.setVisibility(View.GONE);
        bottomlayout.setVisibility(View.GONE);
    }

    /**
     * Fills the page from a successful answer. The progress line, factory section, amounts,
     * remarks and offline hint are set for both sides, and the status, reminder, tax rows and
     * helper layout differ by side. Because mTradeOrder is assigned here, button handlers only
     * work after this runs.
     */
    public void bindData(TradeOrder order) {
        //进度条
        progressLineView = new LineView(this, InquiryTypeMap.isSteward(order.getInquiryType()));
        horizontalScrollView = findViewById(R.id.horizontalScrollView);
        LinearLayout.LayoutParams progressLineViewParam = new LinearLayout.LayoutParams(progressLineView.getmWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout lineViewContainer = (LinearLayout) findViewById(R.id.progress_container);
        lineViewContainer.removeAllViews();
        lineViewContainer.addView(progressLineView, progressLineViewParam);
        // Only an isOfflineSign value of 1 hides the progress strip; null or any other value shows
        // it.
        if (order.getIsOfflineSign()!=null&& order.getIsOfflineSign().intValue()==1) {
            horizontalScrollView.setVisibility(View.GONE);
        }else {
            horizontalScrollView.setVisibility(View.VISIBLE);
        }
        // The status is compared before the factory flag is read, and the production request
        // starts only when both conditions hold.
        if (order.getTradeOrderPurchaseStatus().equals(TradeOrderSupplierStatusMap.purchasePaid) && order.getIsEnbleFactory()) {
            factoryInfoLayout.setVisibility(View.VISIBLE);
            requestProductionInfo(order.getOrderCode(), order.getPurchaseEnterpriseId(), order.getSupplierEnterpriseId());
        } else {
            factoryInfoLayout.setVisibility(View.GONE);
        }
        this.mTradeOrder = order;
        errorText.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        bottomlayout.setVisibility(View.VISIBLE);
        datas.addAll(order.getTradeOrderItems());
        adapter.setCanEditPrice(order.getCanEditPrice());
        adapter.setPurchaseEnterpriseId(order.getPurchaseEnterpriseId());

        setOrderDetails(order);

        // A remark that is null or only whitespace is shown as a dash; the supplier remark below
        // uses the same rule.
        if (order.getPurchaseSendRemark() != null && order.getPurchaseSendRemark().trim().length() > 0) {
            purRemarks.setText(order.getPurchaseSendRemark());
        } else {
            purRemarks.setText("——");
        }

        if (order.getSupplierRemark() != null && order.getSupplierRemark().trim().length() > 0) {
            supRemarks.setText(order.getSupplierRemark());
        } else {
            supRemarks.setText("——");
        }
        // The comparison uses doubleValue, so an amount such as 0.00 also counts as zero. Example:
        // payment 0 with a total price of 1200 displays 1200.0 through the money format.
        BigDecimal temPurchasePaymentAmount = order.getPurchasePaymentAmount().doubleValue() == 0 ? order.getTotalPrice() : order.getPurchasePaymentAmount();
        String paymentstr = String.format(getResources().getString(R.string.ime_money), temPurchasePaymentAmount.doubleValue());
        String paymentsstrtotal;
        // Picks the label for the amount. For a steward order, the unpaid state gets the literal
        // total label and other states get the payments-total string with the supplier tax rate as
        // a whole percent. Casting to int truncates, so a rate of 0.135 shows 13.
        if (InquiryTypeMap.isSteward(order.getInquiryType())) {
            if (order.getPurchasePayStatus() == PurchasePayStatus.NONPAYMENT)
                paymentsstrtotal = "总计";
            else
                paymentsstrtotal = String.format(getResources().getString(R.string.ime_orderinfo_payments_total), (int) (100 * order.getSupplierTaxRate().doubleValue()));
        } else {
            // A non-steward purchaser always formats a fixed 17, choosing the need-payments string
            // when the order is unpaid. A non-steward supplier formats its own tax percent into
            // the same two strings.
            if (identify.equals(IDENTIFY_PUR)) {
                paymentsstrtotal = String.format(getResources().getString(R.string.ime_orderinfo_payments), 17);
                if (order.getPurchasePayStatus() == PurchasePayStatus.NONPAYMENT)
                    paymentsstrtotal = String.format(getResources().getString(R.string.ime_orderinfo_need_payments), 17);
            } else {
                if (order.getPurchasePayStatus() == PurchasePayStatus.NONPAYMENT)
                    paymentsstrtotal = String.format(getResources().getString(R.string.ime_orderinfo_need_payments), (int) (100 * order.getSupplierTaxRate().doubleValue()));
                else
                    paymentsstrtotal = String.format(getResources().getString(R.string.ime_orderinfo_payments), (int) (100 * order.getSupplierTaxRate().doubleValue()));
            }

        }
        // The colour helper receives true for the supplier side and false for the purchaser side.
        payments.setTextColor(ImeColorStyle.getColorByIdentity(this, !identify.equals(IDENTIFY_PUR)));
        // A TTG order with canEditPrice equal to 1 shows the negotiation placeholders instead of
        // amounts, and the label computed above is not used. In the other branch, a missing cost
        // or freight value shows a dash.
        if (order.getInquiryType().equals(InquiryTypeMap.TTG) && order.getCanEditPrice() != null && order.getCanEditPrice() == 1) {
            paymentsLabel.setText("总计");
            payments.setText("价格协商中");
            totalPrice.setText("——");
            costPrice.setText("——");
            shipPrice.setText("——");
        } else {
            totalPrice.setText(String.format(getResources().getString(R.string.ime_money), order.getSubtotalPrice().doubleValue()));
            costPrice.setText(order.getCost() != null ? String.format(getResources().getString(R.string.ime_money), order.getCost().doubleValue()) : "——");
            shipPrice.setText(order.getShipPrice() != null ? String.format(getResources().getString(R.string.ime_money), order.getShipPrice().doubleValue()) : "——");
            payments.setText(paymentstr);
            paymentsLabel.setText(paymentsstrtotal);
        }

        // The part count comes from the item list size of this order, passed as a string.
        partCount.setText(String.format(getResources().getString(R.string.ime_part_count), "" + order.getTradeOrderItems().size()));


        showDeliverLayout(order);
        // Clicking the offline hint goes to onClick, which shows the offline-signing notice.
        if (order.getIsOfflineSign() != null && order.getIsOfflineSign().intValue() == 1) {
            offlineHint.setVisibility(View.VISIBLE);
            offlineHint.setOnClickListener(this);
        } else {
            offlineHint.setVisibility(View.GONE);
        }
        // Purchaser branch: tax rows are hidden, and the status is described through the purchase
        // status map with the purchaser icon. The helper's purchaser layout sets up the buttons.
        if (identify.equals(IDENTIFY_PUR)) {

            taxesRate.setVisibility(View.GONE);
            taxesRateLabel.setVisibility(View.GONE);
            String status = order.getTradeOrderPurchaseStatus();
            if (status.equals(TradeOrderPurchaseStatusMap.waitingPaymentForPurchase)) {
                remindLayout.setVisibility(View.VISIBLE);
                hour.setText("" + DateFormatUtils.getGapHors(order.getPaymentEndTime()));


            } else {
                remindLayout.setVisibility(View.GONE);
            }
            orderStatus2.setText(TradeOrderPurchaseStatusMap.getDesc(status));
            Drawable drawable = getResources().getDrawable(R.drawable.state_purchasers);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderStatus2.setCompoundDrawables(drawable, null, null, null);
            orderDetailsHelper.showPurOrderLayout(order);
            lineViewParent.setBackground(getResources().getDrawable(R.drawable.ime_shape_gradient_bg));
            progressLineView.setCurrentText(order,InquiryTypeMap.isSteward(order.getInquiryType()));
        } else {
            // Supplier branch: the tax difference row is shown only for non-steward orders whose
            // difference is present and greater than zero.
            if (!InquiryTypeMap.isSteward(order.getInquiryType())
                    && order.getSupplierTaxRateDifference() != null && order.getSupplierTaxRateDifference().doubleValue() > 0) {
                taxesRate.setVisibility(View.VISIBLE);
                taxesRateLabel.setVisibility(View.VISIBLE);
                String text = String.format(getResources().getString(R.string.ime_money), order.getSupplierTaxRateDifference().doubleValue());
                taxesRate.setText(text);
            } else {
                taxesRateLabel.setVisibility(View.GONE);
                taxesRate.setVisibility(View.GONE);
            }
            // The supplier side also reads the purchase status field but describes it and checks
            // the reminder through the supplier status map.
            String status = order.getTradeOrderPurchaseStatus();
            if (status.equals(TradeOrderSupplierStatusMap.waitingPaymentForPurchase)) {
                remindLayout.setVisibility(View.VISIBLE);
                Log.i("endtime", "endtime = " + order.getPaymentEndTime());
                hour.setText("" + DateFormatUtils.getGapHors(order.getPaymentEndTime()));
            } else {
                remindLayout.setVisibility(View.GONE);
            }
            orderStatus2.setText(TradeOrderSupplierStatusMap.getDesc(status));
            Drawable drawable = getResources().getDrawable(R.drawable.state_supplier);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderStatus2.setCompoundDrawables(drawable, null, null, null);
            orderDetailsHelper.showSupOrderLayout(order);
            lineViewParent.setBackground(getResources().getDrawable(R.drawable.ime_shape_gradient_bg_blue));
            progressLineView.setSupplier(true);
            progressLineView.setCurrentText(order,InquiryTypeMap.isSteward(order.getInquiryType()));
            // The animation starts only when the order has a purchase member with a ucenter id,
            // and it uses the purchase enterprise name.
            if (order.getPurchaseMember() != null && order.getPurchaseMember().getUcenterId() != null)
                AnimationUtils.startAnimation(this, order.getPurchaseMember().getUcenterId(), order.getPurchaseEnterpriseName(), true);

        }
        taskcomplete[0] = true;
    }

    /**
     * Stores the answer even when it is null, and returns before touching any view in that case. A
     * missing process percent or surplus day shows as 0. The state reads normal only when surplus
     * days are present and greater than zero, so 0 or missing shows delayed. Example: surplus 5
     * and finish 40 show "5" and a 40% completion line.
     */
    private void bindProdectionInfoData(final FactoryProductInfo data) {
        mFactoryProductInfo = data;
        if (data == null) {
            return;
        }
        int processPercent = data.getProcessPercent() == null ? 0 : data.getProcessPercent().intValue();
        String surplusDay = data.getSurplusDay() == null ? "0" : data.getSurplusDay().intValue() + "";
        String productFinishPercent = "成品完工率  " + (data.getProductFinishPercent() != null ? data.getProductFinishPercent().intValue() : 0) + "%";
        scheduleview.setProgress(processPercent);
        leftday.setText(surplusDay);
        donetext.setText(productFinishPercent);
        if (data.getSurplusDay() != null && data.getSurplusDay().intValue() > 0) {
            state.setText("正常");
        } else {
            state.setText("延期");
        }
    }


    /**
     * With true, the text is handed to TextUtil for display; with false, the error view is simply
     * hidden.
     */
    public void showErrorText(boolean b, String text) {
        if (b)
            TextUtil.showErrorText(errorText, text);
        else {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Button extends TextView, so all four buttons pass the check and are dispatched by their
     * caption.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof TextView)
                onTextButtonClick((TextView) view);
        }
    };

    /**
     * Chooses the action by comparing the caption with resource strings or fixed captions, so a
     * caption set elsewhere must match exactly or the tap does nothing. Actions that leave the
     * page or change the order set stop so that onResume reloads it.
     */
    public void onTextButtonClick(TextView tv) {
        String text = tv.getText().toString();
        if (text.equals(getResources().getString(R.string.ime_buttontext_send_goods_p))) {
            delivere(mTradeOrder);
            stop = true;
        } else if (text.equals(getResources().getString(R.string.ime_buttontext_receive_goods_g))) {
            // For steward orders, this caption only sets stop. Other orders ask for confirmation,
            // and only a positive answer sets stop and sends the receipt request.
            if (InquiryTypeMap.isSteward(mTradeOrder.getInquiryType())) {
                stop = true;
            } else {
                AlertDialog.showDialog(this, "是否确认收货", new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog, String text) {
                        stop = true;
                        PurchaseHelper.confirmReceive(OrderDetailsActivity.this, mTradeOrder, OrderDetailsActivity.this);
                    }
                });
            }
        } else if (text.equals("去验货")) {
            // Steward orders ignore this caption. Other orders send the inspection request only
            // after confirmation, and its answer triggers a reload in getResult.
            if (!InquiryTypeMap.isSteward(mTradeOrder.getInquiryType())) {
                AlertDialog.showDialog(this, "是否确认验货", new AlertDialog.AlterDialogCallback() {
                    @Override
                    public void onPositive(AlertDialog dialog, String text) {
                        PurchaseHelper.examineCargo(OrderDetailsActivity.this, mTradeOrder, OrderDetailsActivity.this);
                    }
                });
            }
        } else if (text.equals(getResources().getString(R.string.ime_buttontext_evaluate)) || text.equals("查看评价")) {

            // Both evaluation pages receive the order as JSON with request code 1. The steward
            // page also gets the order id when the caption is the view-evaluation text.
            if (InquiryTypeMap.isSteward(mTradeOrder.getInquiryType())) {
                Intent serviceEvaluateIntent = new Intent(this, TrustEvaluateActivity.class);
                serviceEvaluateIntent.putExtra("extra_order", JSON.toJSONString(mTradeOrder));
                if (text.equals("查看评价")) {
                    serviceEvaluateIntent.putExtra(TrustEvaluateActivity.ORDER_ID, mTradeOrder.getOrderId());
                }
                startActivityForResult(serviceEvaluateIntent, 1);
            } else {
                Intent evaluateIntent = new Intent(this, EvaluateActivity.class);
                evaluateIntent.putExtra("extra_order", JSON.toJSONString(mTradeOrder));
                startActivityForResult(evaluateIntent, 1);
            }
        } else if (text.equals("生产进度")) {
            EeibiaoHelperKt.goProductDetail(this, mTradeOrder.getOrderId(), !IDENTIFY_PUR.equals(identify));
        } else if (text.equals("付款")) {
            // The payment answer returns through getResult under IME_PAY, and stop also reloads
            // the order on return.
            PurchaseHelper.pay(this, mTradeOrder.getOrderCode(), this);
            stop = true;
        } else if (text.equals(getResources().getString(R.string.ime_buttontext_alter_quotation_j_ttg))) {
            // Opens the purchaser or supplier negotiation page for the inquiry order id, depending
            // on the side.
            if (identify.equals(IDENTIFY_PUR))
                NormalPurCounselActivity2.start(this, mTradeOrder.getInquiryOrderId());
            else
                DetailsSupCounselActivity2.start(this, mTradeOrder.getInquiryOrderId());
            stop = true;
        } else if (text.equals(getResources().getString(R.string.ime_buttontext_logistics))) {
            CheckLogisticsActivity.start(this, mTradeOrder.getLogisticsNo(), mTradeOrder.getLogisticsCompany(), mTradeOrder.getLogisticsRemark());
        } else if (text.equals(getResources().getString(R.string.ime_buttontext_urge_send_goods))) {
            // Sends the request to urge shipment; a successful answer triggers a reload through
            // the handler.
            callSendCargo();
        } else if (text.equals(getResources().getString(R.string.ime_buttontext_resend_goods_p))) {
            stop = true;
        }
    }

    /**
     * onSuccess does not reload directly. It posts message 1 to the handler, so requestData runs
     * on the thread that created the handler, the activity's main thread.
     */
    public void callSendCargo() {
        PurchaseHttpHelper purchaseHttpHelper = new PurchaseHttpHelper(this, new PurchaseHttpHelper.CallBack() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(1);
            }
        });
        purchaseHttpHelper.callSendCargo(mTradeOrder.getOrderId());
    }

    /**
     * Only hands the order to SupplierHelper; the caller sets stop so the page reloads when it
     * resumes.
     */
    public void delivere(final TradeOrder orderInfo) {
        SupplierHelper.delivere(OrderDetailsActivity.this, orderInfo);
    }

    /**
     * Only message code 1 is acted on; any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                requestData();
            }
        }
    };


    /**
     * Any TradeOrder change event reloads this page, whatever its identifier and whichever order
     * changed. Other entity types are ignored.
     */
    @Override
    public void onChanged(String identifier, BaseEntity obj) {
        if (obj instanceof TradeOrder) {
            requestData();
        }
    }

    /**
     * Fills the header rows. The remark row is shown only for steward orders, with a placeholder
     * when the remark is blank.
     */
    private void setOrderDetails(TradeOrder order) {
        inquiryName.setText("询盘名：" + order.getTitle());
        deliveryMethod.setText("运送方式：" + DeliveryMethodMap.getDesc(order.getDeliveryMethod()));
        String rcvTm = OrderHelper.getRcvTm(order);
        rcvTmText.setText("要求到货日期：" + rcvTm);
        if (InquiryTypeMap.isSteward(order.getInquiryType())) {
            tradeOrderRemark.setVisibility(View.VISIBLE);
            String tradeOrderRemarkText = "暂无";
            if (order.getTradeOrderRemark() != null && order.getTradeOrderRemark().trim().length() > 0) {
                tradeOrderRemarkText = order.getTradeOrderRemark();
            }
            tradeOrderRemark.setText("订单要求：" + tradeOrderRemarkText);
        } else {
            tradeOrderRemark.setVisibility(View.GONE);
        }
        addrName.setText(order.getName() + "  " + order.getPhone());
        addrAddress.setText(order.getZoneStr() + " " + order.getAddress());
        // The arrival-date button appears only when the computed date text equals the
        // batch-delivery text and the viewer is the purchaser. Its click goes to this activity's
        // onClick.
        if (rcvTm.equals("分批交货") && identify.equals(IDENTIFY_PUR)) {
            rcvTmButton.setVisibility(View.VISIBLE);
            rcvTmButton.setOnClickListener(this);
        } else {
            rcvTmButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the delivery layout whatever order is passed.
     */
    public void showDeliverLayout(TradeOrder orderInfo) {

        deliverLayout.setVisibility(View.GONE);

    }

    /**
     * Only the offline hint id is handled. It shows a single-button notice whose positive callback
     * does nothing more, and clicks from any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.offlineHint) {
            AlertDialog.singleButtonDialog(this, "选择线下签约的询盘无需在示例平台付款，供应商接盘后生成的订单仅作为单据记录，后续的发货、收货等操作需要在线下进行!", new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog dialog, String text) {

                }
            });
        }
    }

}
