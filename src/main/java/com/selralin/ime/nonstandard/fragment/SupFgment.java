/*
 * Shows quotation orders as five child tabs, each filtering on one or more QuotationOrderStatus
 * values, with badges 1 to 3 showing summed per-status counts for the cached manufacturer and
 * badge 4 fixed at zero. The constructor zeroes the five-slot statuses array and then sends the
 * count query; an ACTION_STATUSCOUNT broadcast repeats it. getResult passes the reply to
 * handleStatus, which resets the slots, adds each returned status count into the slot of its tab
 * and redraws. No child callback adjusts these counts; they change only through a new query.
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
import com.selralin.mgateway.enumeration.efeibiao.QuotationOrderStatus;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerSupFragment;
import com.selralin.ime.nonstandard.helper.IntentHelper;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.base.ReturnListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class SupFgment extends BaseFragment {

    public static final String ACTION_STATUSCOUNT = "action.supfgment.statuscount";
    /**
     * Slot i holds the badge total for tab i; slots 0 and 4 are never added to.
     */
    QuotationOrder[] statuses = new QuotationOrder[5];

    public SupFgment() {
        // Must run before any setNumberText, which reads slots 1 to 3 and would fail on null
        // entries.
        initStatuses();
        intentFilter = new IntentFilter(ACTION_STATUSCOUNT);
        queryStatusCount();
    }

    @Override
    protected void setTextArray() {
        texts = getActivity().getResources().getStringArray(R.array.supQuoteArray);
    }

    private void initStatuses() {
        for (int i = 0; i < statuses.length; i++) {
            statuses[i] = new QuotationOrder();
            // Zero baseline for the sums; handleStatus calls this again on each successful reply
            // so totals never carry over from an earlier reply.
            statuses[i].setSec_statusCount(0l);
        }
    }

    @Override
    public void queryStatusCount() {
        Log.i("queryStatusCount", "queryStatusCount");
        if (ImeCache.getResult() != null) {
            PostEntityBean<QuotationOrder> mPostListBean = new PostEntityBean<>();
            QuotationOrder quotationOrder = new QuotationOrder();
            quotationOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());
            mPostListBean.setEntity(quotationOrder);
            // The reply comes back through getResult and is parsed as ReturnListBean, a list of
            // per-status QuotationOrder counts.
            SendService.postData(getActivity(), mPostListBean, "https://core.service.example/quotation/count", false, ReturnListBean.class, this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity().getIntent().getAction() != null && getActivity().getIntent().getAction().equals(IntentHelper.ACTION_NONSTANDARD_QUOTATION)) {
            int page = getActivity().getIntent().getIntExtra(IntentHelper.PAGE, 0);
            setCurrentPage(page);
        }
    }

    @Override
    protected void initChildFragments() {
        fragments.add(new InnerSupFragment());

        // Tab 1 groups five statuses; handleStatus must sum exactly the same set into slot 1 to
        // keep the badge and the list consistent.
        fragments.add(new InnerSupFragment(QuotationOrderStatus.RR, QuotationOrderStatus.CR, QuotationOrderStatus.WS,
                                            QuotationOrderStatus.CF, QuotationOrderStatus.WC));
        fragments.add(new InnerSupFragment(QuotationOrderStatus.WR));
        fragments.add(new InnerSupFragment(QuotationOrderStatus.SR));
        fragments.add(new InnerSupFragment(QuotationOrderStatus.TO));
    }

    @Override
    public void setNumberText() {
        if (statuses != null && circleTextView != null) {
            // Converts the long count to int through a string; a value outside int range makes
            // parseInt throw NumberFormatException.
            circleTextView[1].setNum(Integer.parseInt(String.valueOf(statuses[1].getSec_statusCount())));
            circleTextView[2].setNum(Integer.parseInt(String.valueOf(statuses[2].getSec_statusCount())));
            circleTextView[3].setNum(Integer.parseInt(String.valueOf(statuses[3].getSec_statusCount())));
            // Tab 4 (TO) has no accumulated count, so its badge always shows zero.
            circleTextView[4].setNum(0);
        }
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_STATUSCOUNT)) {
            queryStatusCount();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals("https://core.service.example/quotation/count")) {
            handleStatus(result);
        }
    }

    // Adds up the per-status counts into the tab badges
    @SuppressWarnings("unchecked")
    private synchronized <T> void handleStatus(T result) {
        // Only a SUCCESS reply resets and rebuilds the totals; any other reply keeps the old
        // totals and still redraws them.
        ReturnListBean<QuotationOrder> mResult = (ReturnListBean<QuotationOrder>) result;
        if (mResult.getStatus() .equals("SUCCESS")) {
            initStatuses();
            List<QuotationOrder> mList = null;
            if (mResult.getList() != null) {
                // Round-trips the list through JSON so each element becomes a typed
                // QuotationOrder; a missing list becomes empty, which leaves all slots at zero.
                mList = JSON.parseArray(JSON.toJSONString(mResult.getList()), QuotationOrder.class);
            } else {
                mList = new ArrayList<>();
            }
            mResult.setList(mList);
        }
        // Example: entries WC:2, RR:3, WR:4, SR:1 and TO:7 give slot 1 = 5, slot 2 = 4 and slot 3
        // = 1, and TO is ignored.
        if (mResult != null && "SUCCESS".equals(mResult.getStatus()) && mResult.getList() != null) {
            for (int i = 0; i < mResult.getList().size(); i++) {
                if (mResult.getList().get(i).getStatus() == QuotationOrderStatus.WC
                        || mResult.getList().get(i).getStatus() == QuotationOrderStatus.CR
                        || mResult.getList().get(i).getStatus() == QuotationOrderStatus.CF
                        || mResult.getList().get(i).getStatus() == QuotationOrderStatus.WS
                        || mResult.getList().get(i).getStatus() == QuotationOrderStatus.RR) {
                    statuses[1].setSec_statusCount(statuses[1].getSec_statusCount() + mResult.getList().get(i).getSec_statusCount());
                } else if (mResult.getList().get(i).getStatus() == QuotationOrderStatus.WR) {
                    statuses[2].setSec_statusCount(statuses[2].getSec_statusCount() + mResult.getList().get(i).getSec_statusCount());
                } else if (mResult.getList().get(i).getStatus() == QuotationOrderStatus.SR) {
                    statuses[3].setSec_statusCount(statuses[3].getSec_statusCount() + mResult.getList().get(i).getSec_statusCount());
                }
            }
        }
        setNumberText();
    }

    /**
     * Failed or cancelled queries are ignored, so the badges keep their previous totals.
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
}
