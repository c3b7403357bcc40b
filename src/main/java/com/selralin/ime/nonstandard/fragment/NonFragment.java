/*
 * Shows a pull-to-refresh list of recent inquiry orders, fetched from the recent-list endpoint,
 * and receives results through the IOAuthCallBack methods. getResult and onError both empty datas,
 * which the adapter holds, and then refill it or show an error message; onFinished ends the
 * refresh animation. Tapping a row sends a signed-out user to the login screen, warns a
 * non-enterprise user with a dialog, and otherwise opens the order's details. The "more" link
 * opens the full inquiry list.
 */
package com.selralin.ime.nonstandard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.login.LoginActivity;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.ime.nonstandard.activity.nonstandard.EnquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.MoreInquiryActivity;
import com.selralin.ime.nonstandard.adapter.non.InquiryAdapter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class NonFragment extends TFragment implements View.OnClickListener, MHttpUtils.IOAuthCallBack {

	private LinearLayout btnEntryway;// 入口
	private LinearLayout btnPlant; // 工厂
	private LinearLayout btnMaterial; // 材料

	private TextView more;
	private PullToRefreshListView listView;

	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged.
	 */
	ArrayList<InquiryOrder> datas = new ArrayList<>();
	ImageView imageview;
	
	private ProgressBar progressBar;
	private TextView errorText;
	public ImageView errorImg;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	protected void setLayoutResource() {
		res = R.layout.ime_nonstandard_fragment_nonstandard;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		listView.getHeaderLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
		listView.getHeaderLoadingView().setRefreshingLabel("正在刷新");
		// Refresh is possible only by pulling from the top; this screen has no load-more.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setPullToRefreshOverScrollEnabled(false);
		imageview = (ImageView)rootView.findViewById(R.id.imageview);
		imageview.setOnClickListener(this);
		more = (TextView) rootView.findViewById(R.id.non_item_more);
		progressBar = (ProgressBar)rootView.findViewById(R.id.progressbar);
		errorText = (TextView)rootView.findViewById(R.id.errorText);
		errorImg = (ImageView)rootView.findViewById(R.id.errorImg);
		// The spinner shows until the first response; getResult and onError hide it.
		progressBar.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.GONE);
		// Starts the first fetch; its result fills datas through getResult.
		requestData();
		more.setOnClickListener(this);

		adapter = new InquiryAdapter(getActivity(),datas);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Three cases: no cached login opens the login screen, a non-enterprise login
				// shows a dialog, and any other login opens the details.
				if (ImeCache.getResult()==null) {
					Intent intent = new Intent(getActivity(),LoginActivity.class);
					getActivity().startActivity(intent);
				} else if (ImeCache.getResult() != null && !ImeCache.getResult().isEnterpriseType()
						) {
					AlertDialog.singleButtonDialog(getActivity(), R.string.ime_enterprise_notlogin, new AlertDialog.AlterDialogCallback() {
						@Override
						public void onPositive(AlertDialog _dialog, String content) {
							_dialog.dismiss();
						}
					});
				} else {
					Intent intent = new Intent(getActivity(), EnquiryDetailsActivity.class);
					// The position is offset by one, so the first data row, at position 1, maps to
					// datas.get(0).
					intent.putExtra("inquiryOrderItemId", datas.get(position - 1).getInquiryOrderId());
					intent.putExtra("enterprice_id", datas.get(position - 1).getManufacturerId());
					// Started through the activity with request code 1, so the result is delivered
					// to the activity.
					getActivity().startActivityForResult(intent,1);
				}
			}
		});
		
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull re-runs the same request, and onFinished then stops the refresh
				// indicator.
				requestData();
			}
		});
		
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Only the "more" link has a case here; any other id does nothing.
		case R.id.non_item_more:
			Intent intent = new Intent(getActivity(),MoreInquiryActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	
	public void requestData(){
		// Clears any earlier error before a new attempt.
		showErrorText(false, "");
		// An empty InquiryOrder entity, so the request body carries no filter fields.
		PostEntityBean<InquiryOrder> orderPostEntityBean = new PostEntityBean<InquiryOrder>();
		InquiryOrder inquiryOrder = new InquiryOrder();
		orderPostEntityBean.setEntity(inquiryOrder);
		SendService.requestAction(getActivity(), orderPostEntityBean,
				"https://api.example/inquiry/recentList", ReturnListBean.class, this);
	}

	
	InquiryAdapter adapter;

	
	/**
	 * 询价
	 */
	@Override
	public <T> void getResult(String url, T result) {
		// Cleared first, so both the success and failure branches start from an empty list.
		datas.clear();
		ReturnListBean<InquiryOrder> mResult = null;

		mResult = (ReturnListBean<InquiryOrder>) result;
		if (mResult.getStatus().equals("SUCCESS")) {
			List<InquiryOrder> inquiryOrder;
			if (mResult.getList() != null)
				inquiryOrder = JSON.parseArray(JSON.toJSONString(mResult.getList()), InquiryOrder.class);
			else
				inquiryOrder = new ArrayList<>();
			mResult.setList(inquiryOrder);
			datas.addAll(inquiryOrder);
			// A successful but empty result shows "无内容" while the list stays visible.
			if(datas.size()==0){
				showErrorText(true, "无内容");
			}
			listView.setVisibility(View.VISIBLE);
		} else {
			// Any status other than SUCCESS shows a system error and leaves datas empty.
			showErrorText(true, "系统异常");
		}
		// The spinner is hidden on every path, and the adapter is redrawn from the updated datas.
		progressBar.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		Log.i("errortext", "error");
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback, String url) {
		// On a connection failure the user gets a retry message and an empty list.
		showErrorText(true, "无法连接到服务器，请重试");
		progressBar.setVisibility(View.GONE);
		datas.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCancelled(Callback.CancelledException cex, String url) {

	}

	@Override
	public void onFinished(String url) {
		// Runs after success or error; the null check covers a call before the list view has been
		// looked up.
		if (listView != null)
			listView.onRefreshComplete();
	}
	
	/**
	 * show error textview
	 * 
	 * @param show
	 * @param errorContent
	 */
	public void showErrorText(boolean show, String errorContent) {
		// Showing sets the message text through TextUtil; hiding hides both the image and the
		// text.
		if (show) {
			errorImg.setVisibility(View.VISIBLE);
			TextUtil.showErrorText(errorText, errorContent);
		} else {
			errorImg.setVisibility(View.GONE);
			errorText.setVisibility(View.GONE);
		}
	}
}
