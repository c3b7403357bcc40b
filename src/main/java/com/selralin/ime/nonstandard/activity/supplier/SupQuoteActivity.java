/*
 * Runs a stepwise supplier quotation screen in which each step, from 0 to maxStep, is one quantity
 * tier of the inquiry items. Prices are edited through PartQuoteAdapter, and extra fees and
 * freight for the step are typed into two fields. onCreate takes the quotation from ImeCache or
 * builds it from the inquiry order, derives maxStep from which tiers have quantities, binds the
 * list, then calls setRemarksVisibility to load step 0. Fee edits, freight edits and adapter price
 * callbacks all lead to onCostShipChanged, which stores the step's fees through QuotationUtils and
 * recomputes the step totals. Next checks the step's prices before advancing; on the last step it
 * caches the order and passes its JSON to AllQuoteActivity.
 */
package com.selralin.ime.nonstandard.activity.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.adapter.sup.PartQuoteAdapter;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_sup_quote)
public class SupQuoteActivity extends ImeActivity implements PartQuoteAdapter.EditTextCallBack, TextWatcher {

    /**
     * Intent key for the inquiry order as JSON; onCreate reads it only while mInquiryOrder is
     * null.
     */
    public static final String EXTRA_ORDER = "extra_order";
    @ViewInject(R.id.partList)
    InnerListView listView;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.total)
    TextView total;
    @ViewInject(R.id.back)
    ImageView back;
    @ViewInject(R.id.next)
    Button next;
    @ViewInject(R.id.et_freight)
    EditText shipPrice;
    @ViewInject(R.id.et_fees)
    EditText cost;
    @ViewInject(R.id.total_quote_count)
    TextView totalQuoteCount;
    @ViewInject(R.id.quote_count)
    TextView quoteCountText;
    @ViewInject(R.id.remarkslayout)
    RelativeLayout remarksLayout;
    @ViewInject(R.id.remarks)
    EditText remarks;
    PartQuoteAdapter adapter;
    /**
     * Rows shown by the adapter; initData refills it from the quotation's item list, so it holds
     * the same item objects as quotaOrder.
     */
    List<QuotationOrderItem> datas = new ArrayList<>();

    /**
     * Zero-based tier index, moved by Back and Next; 0 uses num1/price1, 1 uses num2/price2, 2
     * uses num3/price3.
     */
    int currentStep = 0;
    int maxStep = 0;
    /**
     * Button labels indexed by step; the last entry is used on the final step.
     */
    String[] nextText;
    String[] quoteCount;

    /**
     * Static, so it is shared by every instance; the adapter and QuotationUtils write prices, fees
     * and totals for each step into this one object.
     */
    private static QuotationOrder quotaOrder;
    /**
     * Static and parsed only when null, so a value left by an earlier launch is reused and the
     * intent extra is ignored.
     */
    public static InquiryOrder mInquiryOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        nextText = getResources().getStringArray(R.array.quoteNextArray);
        quoteCount = getResources().getStringArray(R.array.quotoCountArray);
        listView.setFocusable(false);
        if (mInquiryOrder ==null){
            mInquiryOrder = JSON.parseObject(getIntent().getStringExtra(EXTRA_ORDER),InquiryOrder.class);
        }
        // A cached quotation takes precedence; a fresh one is built from mInquiryOrder only when
        // the cache is empty.
        quotaOrder = ImeCache.getCacheInquiryOrder();
        if (quotaOrder == null)
            initQuotationOrder();
        maxStep = getQuoteCount();
        initData();
        setRemarksVisibility();
        title.setText("报价/" + quotaOrder.getInquiryOrder().getTitle());
    }

    /**
     * Builds a quotation holding a reduced copy of the inquiry order (id, code, title,
     * manufacturer) and one item for each inquiry item, copying its three tier quantities.
     */
    private void initQuotationOrder (){
        quotaOrder = new QuotationOrder();
        Member member = new Member();
        quotaOrder.setMemberId(ImeCache.getResult().getMemberId());
        quotaOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());
        quotaOrder.setMember(member);
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setInquiryOrderId(mInquiryOrder.getInquiryOrderId());
        inquiryOrder.setInquiryOrderCode(mInquiryOrder.getInquiryOrderCode());
        inquiryOrder.setTitle(mInquiryOrder.getTitle());
        inquiryOrder.setManufacturerId(mInquiryOrder.getManufacturerId());
        quotaOrder.setInquiryOrder(inquiryOrder);
        for (int i = 0 ; i < mInquiryOrder.getInquiryOrderItems().size() ; i ++){
            QuotationOrderItem item = new QuotationOrderItem();
            // The quotation item reuses the inquiry item's id.
            item.setQuotationOrderItemId(mInquiryOrder.getInquiryOrderItems().get(i).getInquiryOrderItemId());
            item.setInquiryOrderItem(mInquiryOrder.getInquiryOrderItems().get(i));
            item.setNum1(mInquiryOrder.getInquiryOrderItems().get(i).getNum1());
            item.setNum2(mInquiryOrder.getInquiryOrderItems().get(i).getNum2());
            item.setNum3(mInquiryOrder.getInquiryOrderItems().get(i).getNum3());
            quotaItems.add(item);
        }
        quotaOrder.setQuotationOrderItems(quotaItems);
    }

    /**
     * Instance initializer runs at construction, so the list exists before onCreate calls
     * initQuotationOrder; it becomes the order's item list.
     */
    List<QuotationOrderItem> quotaItems = new ArrayList<>();

    private void initData() {
        datas.clear();
        datas.addAll(quotaOrder.getQuotationOrderItems());
        adapter = new PartQuoteAdapter(datas, this, this);
        adapter.setQuotaIndex(currentStep);
        adapter.setQuotationOrder(quotaOrder);
        listView.setAdapter(adapter);
        totalQuoteCount.setText(String.format(getResources().getString(R.string.ime_total_quote_count), maxStep + 1));
        // Cleared before addListener runs, so these resets do not trigger onCostShipChanged.
        cost.setText("");
        shipPrice.setText("");
        // A single filter instance is shared by both fee fields.
        CashierInputFilter filter = new CashierInputFilter();
        InputFilter[] fArr = {filter};
        cost.setFilters(fArr);
        shipPrice.setFilters(fArr);
        // Zero placeholder; onCreate replaces it when setRemarksVisibility runs calaulateTotal.
        setTotal();
        remarks.setText(quotaOrder.getRemark());
        addListener();
    }

    private void addListener() {
        cost.addTextChangedListener(this);
        shipPrice.addTextChangedListener(this);
    }

    private void saveData() {
    }

    private void setTotal(){
        TextUtil.showHightLightText(total, "总计：￥0", "￥0");
    }


    @Event(value = R.id.back, type = View.OnClickListener.class)
    private void onBackClicked(View v) {
        // Stepping below 0 leaves the screen; otherwise the previous tier is shown again with its
        // stored fees.
        currentStep--;
        if (currentStep < 0) {
            finish();
        } else {
            setRemarksVisibility();
            adapter.setQuotaIndex(currentStep);
            adapter.notifyDataSetChanged();
        }
    }

    @Event(value = R.id.next, type = View.OnClickListener.class)
    private void onNextClicked(View v) {
        // Prices of the current tier must be filled in before any move.
        boolean iscorrect=  isCorrectQuotation(currentStep);
        if(!iscorrect){
            Toast.makeText(this,"请填写正确的报价",Toast.LENGTH_SHORT).show();
        }else{
            if (currentStep < maxStep) {
                currentStep++;
                setRemarksVisibility();
            } else {
                // A remark is stored only when the field is non-empty, so clearing the field keeps
                // the remark already on the order.
                if (!TextUtil.isEmpty(remarks.getText()))
                    quotaOrder.setRemark(remarks.getText().toString());
                ImeCache.setCacheInquiryOrder(quotaOrder);
                Intent intent = new Intent(this, AllQuoteActivity.class);
                intent.setAction("ime.action.allquoteactivity.ensurequote");
                String extra = JSON.toJSONString(quotaOrder);
                intent.putExtra("extra_quote", extra);
                startActivity(intent);
                finish();
            }
            // Runs on both branches, including after finish on the last step.
            adapter.setQuotaIndex(currentStep);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 判断报价单是否正确
     * @param currentStep
     * @return
     */
    private boolean isCorrectQuotation(int currentStep) {
        // The step picks price1, price2 or price3, and every item needs a non-null price whose
        // float value is not zero; an item priced 0.00 fails. Steps above 2 and an empty item list
        // pass.
        if(currentStep==0){
            for (int i = 0; i < adapter.getQuotationOrder().getQuotationOrderItems().size(); i++) {
                if (adapter.getQuotationOrder().getQuotationOrderItems().get(i).getPrice1() == null||
                        adapter.getQuotationOrder().getQuotationOrderItems().get(i).getPrice1().floatValue()==0) {
                    return false;
                }
            }
        }else if(currentStep==1){
            for (int i = 0; i < adapter.getQuotationOrder().getQuotationOrderItems().size(); i++) {
                if (adapter.getQuotationOrder().getQuotationOrderItems().get(i).getPrice2() == null||
                        adapter.getQuotationOrder().getQuotationOrderItems().get(i).getPrice2().floatValue()==0) {
                    return false;
                }
            }
        }else if(currentStep==2){
            for (int i = 0; i < adapter.getQuotationOrder().getQuotationOrderItems().size(); i++) {
                if (adapter.getQuotationOrder().getQuotationOrderItems().get(i).getPrice3() == null||
                        adapter.getQuotationOrder().getQuotationOrderItems().get(i).getPrice3().floatValue()==0) {
                    return false;
                }
            }
        }


        return true;
    }

    @Override
    public void onPriceChanged(int type) {
          // The type argument is ignored; any price change recomputes fees and totals for the
          // current step.
          onCostShipChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit of either field, including the setText calls in showCost.
        onCostShipChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * An empty field counts as 0. Input is parsed directly as a BigDecimal, keeping the typed
     * decimal value.
     */
    public void onCostShipChanged() {
        // An empty field counts as 0, so cost "12.5" with empty freight stores 12.5 and 0 for the
        // current step.
        BigDecimal costDecimal = new BigDecimal(0);
        if (!TextUtil.isEmpty(cost.getText())) {
            costDecimal = costDecimal.add(new BigDecimal(cost.getText().toString()));
        }
        BigDecimal shipecimal = new BigDecimal(0);
        if (!TextUtil.isEmpty(shipPrice.getText())) {
            shipecimal = shipecimal.add(new BigDecimal(shipPrice.getText().toString()));
        }
        QuotationUtils.setCostAndShipePrice(quotaOrder, currentStep, costDecimal, shipecimal);
        calaulateTotal();
    }

    /**
     * @Description: 计算数量
     */
    private int getQuoteCount() {
        // Returns the last step index: 2 if any item has num3 above 0, else 1 if any has num2
        // above 0, else 0. For example, num2 values [0, 5] with no num3 give 1, which means two
        // steps.
        int count = 0;
        for (int i = 0; i < quotaOrder.getQuotationOrderItems().size(); i++) {
            if (quotaOrder.getQuotationOrderItems().get(i).getNum3() != null&&quotaOrder.getQuotationOrderItems().get(i).getNum3() > 0) {
                count = 2;
                return count;
            }

        }
        for (int i = 0; i < quotaOrder.getQuotationOrderItems().size(); i++) {
            if (quotaOrder.getQuotationOrderItems().get(i).getNum2() != null&&quotaOrder.getQuotationOrderItems().get(i).getNum2() > 0) {
                count = 1;
                return count;
            }
        }
        return count;
    }


    /**
     * 设置备注显示
     */
    private void setRemarksVisibility() {
        // The label array is indexed by step, so it needs an entry for every step up to maxStep.
        quoteCountText.setText(quoteCount[currentStep]);
        // Remarks are only shown, and only edited, on the final step.
        if (currentStep == maxStep) {
            remarksLayout.setVisibility(View.VISIBLE);
            next.setText(nextText[nextText.length - 1]);
        } else {
            remarksLayout.setVisibility(View.GONE);
            next.setText(nextText[currentStep]);
        }
        // showCost runs first so the fields show this step's stored fees; its setText calls go
        // back through onCostShipChanged, which writes the same values back before the total is
        // computed.
        showCost();
        calaulateTotal();
    }
    private void calaulateTotal(){
        // The sum is price times quantity for the step's tier, and items with no price are
        // skipped. For example, 10 × 3 plus 2.5 × 4 gives a subtotal of 40; fees of 5 and freight
        // of 3 give 48.
        BigDecimal subTotal = new BigDecimal(0);
        for (int i = 0; i < quotaOrder.getQuotationOrderItems().size(); i++) {
            BigDecimal temp = QuotationUtils.getPrice(quotaOrder, i, currentStep);
            Integer num = QuotationUtils.getNum(quotaOrder,i,currentStep);
            if (temp != null) {
                subTotal =  subTotal.add(temp.multiply(BigDecimal.valueOf(num)));
            }
        }
        BigDecimal etFees = QuotationUtils.getCost(quotaOrder, currentStep);
        BigDecimal shipFees = QuotationUtils.getShipPrice(quotaOrder, currentStep);
        BigDecimal total = new BigDecimal(0);
        total =  total.add(subTotal);
        if (etFees != null) {
            total = total.add(etFees);
        }
        if (shipFees != null) {
            total =  total.add(shipFees);
        }
        TextUtil.showHightLightText(this.total, "总计：￥" + ImeDecimalFormat.format(total.floatValue()), "￥" + ImeDecimalFormat.format(total.floatValue()));
        // A zero total is stored as null for both subtotal and total, so the step reads as not
        // priced.
        if(total.floatValue()==0){
            subTotal = null;
            total = null;
        }
        QuotationUtils.setSubTotalprice(quotaOrder, currentStep,subTotal);
        QuotationUtils.setTotalprice(quotaOrder, currentStep,total);
    }
    private void showCost() {
        // Fills the fields from stored values, formatted through ImeDecimalFormat; a null value
        // leaves the field empty.
        BigDecimal etFees = QuotationUtils.getCost(quotaOrder, currentStep);
        BigDecimal shipFees = QuotationUtils.getShipPrice(quotaOrder, currentStep);

        if (etFees != null)
            cost.setText(String.valueOf(ImeDecimalFormat.format(etFees.floatValue())));
        else
            cost.setText("");
        if (shipFees != null)
            shipPrice.setText(String.valueOf(ImeDecimalFormat.format(shipFees.floatValue())));
        else
            shipPrice.setText("");
    }
}
