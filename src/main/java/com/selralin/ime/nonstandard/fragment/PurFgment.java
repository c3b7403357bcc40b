/*
 * Purchase-inquiry version of the tab host: five pages, one listing all orders and four filtered
 * by status, each with a count badge. When someone is logged in, counts are fetched from the count
 * endpoint on construction, on resume, and whenever an ACTION_STATUSCOUNT broadcast arrives.
 * handleStatus resets the per-tab totals in statuses, adds up the response by status, and
 * setNumberText pushes badges 1 to 3.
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
import com.selralin.mgateway.enumeration.efeibiao.InquiryOrderStatus;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerPurFragment;
import com.selralin.ime.nonstandard.helper.IntentHelper;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class PurFgment extends BaseFragment {


	/**
	 * The broadcast action that triggers a recount through onReceiveBroadcast.
	 */
	public static final String ACTION_STATUSCOUNT = "action.purfgment.statuscount";
	


	/**
	 * Index i holds the count for tab i; responses only update indices 1 to 3.
	 */
	InquiryOrder[] statuses = new InquiryOrder[5];
	
	
	public PurFgment(){
		super();
		// Initialized in the constructor so setNumberText never sees null counts before the first
		// response.
		initStatuses(); 
		
		IntentFilter intentFilter = new IntentFilter(ACTION_STATUSCOUNT);
		// Assigns the base class field that registerReceiver reads in onActivityCreated.
		this.intentFilter = intentFilter;
		queryStatusCount();
	}
	
	
	@Override
	protected void setTextArray() {
		// Replaces the purOrderArray labels that initViews loaded.
		texts = getActivity().getResources().getStringArray(R.array.purInquiryArray);
	}
	
	private void initStatuses(){
		for (int i = 0; i < statuses.length; i++) {
			statuses[i]  = new InquiryOrder();
			// Every tab count resets to zero.
			statuses[i].setSec_statusCount(new Long(0));
		}
	}

	@Override
	protected void initChildFragments() {
		// The order sets the page index: 0 unfiltered, 1 IING, 2 SQ, 3 QS, 4 TO, matching the
		// statuses and badge indices.
		fragments.add(new InnerPurFragment());
		fragments.add(new InnerPurFragment(InquiryOrderStatus.IING));
		fragments.add(new InnerPurFragment(InquiryOrderStatus.SQ));
		fragments.add(new InnerPurFragment(InquiryOrderStatus.QS));
		fragments.add(new InnerPurFragment(InquiryOrderStatus.TO));
	}

	@Override
	public void onReceiveBroadcast(Context context, Intent intent) {
		if (intent.getAction().equals(ACTION_STATUSCOUNT)) {
			queryStatusCount();
		}
	}

	@Override
	public void queryStatusCount() {
		/** 检查是否登陆 */
		if ((ImeCache.getResult() != null) ) {
			PostEntityBean<InquiryOrder> bean = new PostEntityBean<InquiryOrder>();
			InquiryOrder inquiryOrder = new InquiryOrder();
			// Counts are limited to the logged-in user's manufacturer.
			inquiryOrder.setManufacturerId(ImeCache.getResult().getManufacturerId());
			bean.setEntity(inquiryOrder);
			SendService.postData(getActivity(), bean, "https://api.example/inquiry/count",false, ReturnListBean.class, this);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When launched with ACTION_NONSTANDARD_INQUIRY, the screen opens on the page from the
		// PAGE extra, defaulting to 0; this runs after super, so the pager already exists.
		if(getActivity().getIntent().getAction()!=null && getActivity().getIntent().getAction().equals(IntentHelper.ACTION_NONSTANDARD_INQUIRY)){
			int page = getActivity().getIntent().getIntExtra(IntentHelper.PAGE, 0);
			setCurrentPage(page);
		}
	}
	
	@Override
	public <T> void getResult(String url, T result) {
		// Only the count endpoint's response is handled.
		if (url.equals("https://api.example/inquiry/count")) 
			handleStatus(result);		
	}

	private synchronized<T> void handleStatus(T result){
		ReturnListBean<InquiryOrder> mResult = null;
		mResult = (ReturnListBean<InquiryOrder>) result;
		if (mResult.getStatus().equals("SUCCESS")) {
			// Reset before adding up, so totals do not build across responses; on failure the old
			// counts are kept.
			initStatuses();
			List<InquiryOrder> statusCount;
			if (mResult.getList() != null)
				statusCount = JSON.parseArray(JSON.toJSONString(mResult.getList()), InquiryOrder.class);
			else
				statusCount = new ArrayList<InquiryOrder>();
			mResult.setList(statusCount);
		} 
		
		if (mResult != null && "SUCCESS".equals(mResult.getStatus()) && mResult.getList() != null) {
			// Entries with the same status are added together, so two IING entries of 3 and 4 make
			// badge 1 show 7; TO and other statuses are ignored.
			for (int i = 0; i < mResult.getList().size(); i++) {
				if (mResult.getList().get(i).getStatus() == InquiryOrderStatus.IING) {
					statuses[1].setSec_statusCount(statuses[1].getSec_statusCount()+mResult.getList().get(i).getSec_statusCount());
				}
				else if (mResult.getList().get(i).getStatus() == InquiryOrderStatus.SQ) {
					statuses[2].setSec_statusCount(statuses[2].getSec_statusCount()+mResult.getList().get(i).getSec_statusCount());
				}
				else if (mResult.getList().get(i).getStatus() == InquiryOrderStatus.QS) {
					statuses[3].setSec_statusCount(statuses[3].getSec_statusCount()+mResult.getList().get(i).getSec_statusCount());
				}
			}

		}
		// Redraws after both success and failure.
		setNumberText();	
	}
	
	@Override
	public void onError(Throwable throwable, boolean b, String s) {

	}

	@Override
	public void onCancelled(Callback.CancelledException e, String s) {

	}

	@Override
	public void onFinished(String s) {

	}

	@Override
	public void setNumberText() {
		// circleTextView is null until initViews runs, so calls before that do nothing.
		if (statuses != null && circleTextView != null) {
			
			// The Long count passes through its string form, so 7L gives "7" and then 7.
			circleTextView[1].setNum(Integer.parseInt(String.valueOf(statuses[1].getSec_statusCount())));
			circleTextView[2].setNum(Integer.parseInt(String.valueOf(statuses[2].getSec_statusCount())));
			circleTextView[3].setNum(Integer.parseInt(String.valueOf(statuses[3].getSec_statusCount())));
			
			// Badge 4 is always zero, and badge 0 keeps the zero set in initViews.
			circleTextView[4].setNum(0);
		}		
	}
}
