/*
 * Shows purchase-side trade orders as five child list tabs and keeps number badges on tabs 1 to 4
 * in step with per-status order counts for the cached enterprise. The constructor posts a count
 * query, and the ACTION_STATUSCOUNT broadcast repeats it. getResult sends the matching reply to
 * handleStatus, which stores the counts in status and redraws the badges through setNumberText.
 * Child fragments report single-order changes through onSingleEntityChange, which adjusts status
 * in place without a new query.
 */
package com.selralin.ime.nonstandard.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderPurchaseStatus;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerBaseFragment;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerPurOrderFragment;
import com.selralin.ime.nonstandard.helper.IntentHelper;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderPurchaseStatusCount;

import org.xutils.common.Callback;

public class PurOrderFgment extends BaseFragment implements InnerBaseFragment.OnSingleEntityChangeListener {

    /**
     * Broadcast action that triggers a fresh count query; the constructor wraps it in the
     * inherited intentFilter so onReceiveBroadcast can match it.
     */
    public static final String ACTION_STATUSCOUNT = "action.purorderfgment.statuscount";
    /**
     * Latest count snapshot: null until the first reply, replaced by each reply and changed in
     * place by onSingleEntityChange.
     */
    TradeOrderPurchaseStatusCount status;

    public PurOrderFgment() {
        intentFilter = new IntentFilter(ACTION_STATUSCOUNT);
        // The query starts at construction; if ImeCache holds no result, nothing is sent and
        // status stays null.
        queryStatusCount();
    }

    @Override
    protected void setTextArray() {
        texts = getActivity().getResources().getStringArray(R.array.purOrderArray);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Jumps to the tab given by the PAGE extra only when the host activity was started with
        // the inquiry-order action; the extra defaults to 0, the unfiltered tab. The null check
        // keeps equals from running on a missing action.
        if (getActivity().getIntent().getAction() != null && getActivity().getIntent().getAction().equals(IntentHelper.ACTION_NONSTANDARD_INQUIRY_ORDER)) {
            int page = getActivity().getIntent().getIntExtra(IntentHelper.PAGE, 0);
            setCurrentPage(page);
        }
    }

    @Override
    protected void initChildFragments() {
        // Order matters: the child at index i is the tab whose badge is circleTextView[i] in
        // setNumberText, so index 0 (all orders) has no badge.
        fragments.add(new InnerPurOrderFragment(this));

        fragments.add(new InnerPurOrderFragment(this, TradeOrderPurchaseStatus.waitingPaymentForPurchase));
        fragments.add(new InnerPurOrderFragment(this, TradeOrderPurchaseStatus.purchasePaid));
        fragments.add(new InnerPurOrderFragment(this, TradeOrderPurchaseStatus.supplierDelivered));
        fragments.add(new InnerPurOrderFragment(this, TradeOrderPurchaseStatus.success));
    }

    @Override
    public void setNumberText() {
        // Guards both call paths: replies can arrive before the badge views exist, and local
        // changes can arrive before any counts.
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
            tradeOrder.setPurchaseEnterpriseId(ImeCache.getResult().getEnterpriseId());
            mPostListBean.setEntity(tradeOrder);
            // The reply is delivered back to this fragment through getResult, parsed as
            // ReturnEntityBean.
            SendService.postData(getActivity(), mPostListBean, "https://core.service.example/tradeOrder/queryTradeOrderPurchaseStatusCount", false, ReturnEntityBean.class, this);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void getResult(String url, T result) {
        // This fragment is the callback for its requests, so the URL decides which handler runs.
        if (url.equals("https://core.service.example/tradeOrder/queryTradeOrderPurchaseStatusCount")) {
            handleStatus(result);
        }
    }

    /**
     * Failed or cancelled queries are ignored, so the badges keep their previous numbers.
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

    @SuppressWarnings("unchecked")
    private synchronized <T> void handleStatus(T result) {
        // Serialises the entity back to JSON and parses it as TradeOrderPurchaseStatusCount, which
        // yields typed counters whatever runtime type the generic parse left in the entity. The
        // typed object is then written back into the reply.
        ReturnEntityBean<TradeOrderPurchaseStatusCount> mResult = (ReturnEntityBean<TradeOrderPurchaseStatusCount>) result;
        status = JSON.parseObject(JSON.toJSONString(mResult.getEntity()), TradeOrderPurchaseStatusCount.class);
        mResult.setEntity(status);
        setNumberText();
    }

    @Override
    public void onSingleEntityChange(String action) {
        Log.i("onSingleEntityChange", "action = " + action);
        // Changes reported before the first count reply are dropped, because there is nothing to
        // adjust.
        if (status == null) {
            return;
        }
        if (action.equals("评价成功")) {
            // Each action moves one order between counters. For example, with waitingPayment 3 and
            // waitingDeliverGoods 1, the third action below leaves 2 and 2.
            status.setWaitingComment(status.getWaitingComment() - 1);
            setNumberText();
        } else if (action.equals("确认收货")) {
            status.setWaitingReceiveGoods(status.getWaitingReceiveGoods() - 1);
            status.setWaitingComment(status.getWaitingComment() + 1);
            setNumberText();
        } else if (action.equals("已付款")) {
            status.setWaitingPayment(status.getWaitingPayment() - 1);
            status.setWaitingDeliverGoods(status.getWaitingDeliverGoods() + 1);
            setNumberText();
        }
    }
}
