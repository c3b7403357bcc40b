/*
 * Supplier-side order tabs: five InnerSupOrderFragment lists (all orders plus four
 * TradeOrderSupplierStatus values), with badges 1 to 4 fed from a TradeOrderSupplierStatusCount
 * fetched for the cached enterprise as supplier. The constructor and each ACTION_STATUSCOUNT
 * broadcast post the count query. getResult routes the reply to handleStatus, which stores the
 * counts in status and redraws. Children report changes through onSingleEntityChange, which
 * adjusts only the comment counter.
 */
package com.selralin.ime.nonstandard.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderSupplierStatus;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerBaseFragment;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerSupOrderFragment;
import com.selralin.ime.nonstandard.helper.IntentHelper;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderSupplierStatusCount;

import org.xutils.common.Callback;

public class SupOrderFgment extends BaseFragment implements InnerBaseFragment.OnSingleEntityChangeListener {

    public static final String ACTION_STATUSCOUNT = "action.suporderfgment.statuscount";
    /**
     * Null until the first reply; replaced by each reply and decremented in place by
     * onSingleEntityChange.
     */
    TradeOrderSupplierStatusCount status;

    public SupOrderFgment() {
        intentFilter = new IntentFilter(ACTION_STATUSCOUNT);
        queryStatusCount();
    }

    @Override
    protected void setTextArray() {
        texts = getActivity().getResources().getStringArray(R.array.supOrderArray);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Opens the tab from the PAGE extra only for the quotation-order launch action; the extra
        // defaults to 0, the unfiltered tab.
        if (getActivity().getIntent().getAction() != null && getActivity().getIntent().getAction().equals(IntentHelper.ACTION_NONSTANDARD_QUOTATION_ORDER)) {
            int page = getActivity().getIntent().getIntExtra(IntentHelper.PAGE, 0);
            setCurrentPage(page);
        }
    }

    @Override
    protected void initChildFragments() {
        // Child index i pairs with circleTextView[i] in setNumberText; index 0 has no badge.
        fragments.add(new InnerSupOrderFragment(this));

        fragments.add(new InnerSupOrderFragment(this, TradeOrderSupplierStatus.waitingPaymentForPurchase));
        fragments.add(new InnerSupOrderFragment(this, TradeOrderSupplierStatus.purchasePaid));
        fragments.add(new InnerSupOrderFragment(this, TradeOrderSupplierStatus.supplierDelivered));
        fragments.add(new InnerSupOrderFragment(this, TradeOrderSupplierStatus.success));
    }

    @Override
    public void setNumberText() {
        // Skipped until both the counts and the badge views exist.
        if (status != null && circleTextView != null) {
            circleTextView[1].setNum(status.getWaitingPayment());
            circleTextView[2].setNum(status.getWaitingDeliverGoods());
            circleTextView[3].setNum(status.getWaitingReceiveGoods());
            circleTextView[4].setNum(status.getWaitingComment());
        }
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_STATUSCOUNT)) {
            queryStatusCount();
        }
    }

    @Override
    public void queryStatusCount() {
        if (ImeCache.getResult() != null) {
            PostEntityBean<TradeOrder> mPostListBean = new PostEntityBean<>();
            TradeOrder tradeOrder = new TradeOrder();
            // The enterprise id goes in the supplier field, so counts cover orders where this
            // enterprise supplies the goods.
            tradeOrder.setSupplierEnterpriseId(ImeCache.getResult().getEnterpriseId());
            mPostListBean.setEntity(tradeOrder);
            // The response class is PostEntityBean, matching the cast in handleStatus.
            SendService.postData(getActivity(), mPostListBean, "https://core.service.example/tradeOrder/queryTradeOrderSupplierStatusCount", false, PostEntityBean.class, this);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals("https://core.service.example/tradeOrder/queryTradeOrderSupplierStatusCount")) {
            handleStatus(result);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> void handleStatus(T result) {
        // Round-trips the entity through JSON to get a typed TradeOrderSupplierStatusCount, then
        // writes it back into the reply.
        PostEntityBean<TradeOrderSupplierStatusCount> mResult = (PostEntityBean<TradeOrderSupplierStatusCount>) result;
        status = JSON.parseObject(JSON.toJSONString(mResult.getEntity()), TradeOrderSupplierStatusCount.class);
        mResult.setEntity(status);
        setNumberText();
    }

    /**
     * Errors and cancellations are ignored; the badges keep their last values.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback, String url) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex, String url) {

    }

    @Override
    public void onFinished(String url) {

    }

    @Override
    public void onSingleEntityChange(String action) {
        // Only this one action is handled; any other action leaves the counts unchanged. The
        // action must be non-null, because equals is called on it before status is checked.
        if (action.equals("评价成功") && status != null) {
            status.setWaitingComment(status.getWaitingComment() - 1);
            setNumberText();
        }
    }
}
