/*
 * Shows a supplier's evaluation for one year and month: an average score, three remark texts and
 * two grade lists, with a picker to change the month and buttons that open editing screens. After
 * the view is created, it first asks the server for the most recent comment between the cached own
 * manufacturer and the relation's passive enterprise. Later month picks, refreshes and returns
 * from editing fetch the comment list for selectedYear/selectedMonth instead. Both replies arrive
 * through getResult, which routes by URL to a handler that refills datas and then calls bindData
 * to paint the views and rebuild purEvaInfo, the object handed to the edit screens. showLoading,
 * the two handlers and onError switch between the progress bar, the data layout and the refresh
 * button.
 */
package com.selralin.ime.nonstandard.fragment.suppliermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.activity.purchasers.EditEvaluateActivity;
import com.selralin.ime.nonstandard.activity.purchasers.RemarksActivity;
import com.selralin.ime.nonstandard.model.pur.EvaluateInfo;
import com.selralin.ime.nonstandard.model.pur.Grade;
import com.selralin.ime.nonstandard.view.DatePickerPopWindow;
import com.selralin.ime.nonstandard.view.ImeListView;
import com.selralin.ime.nonstandard.view.InnerScrollView;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.selralin.mgateway.vo.efeibiao.comment.EnterpriseComment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_fragment_suppliermanager_evaluatedetails)
public class EvaluateDetailsFgment extends TFragment implements View.OnClickListener, MHttpUtils.IOAuthCallBack {

	@ViewInject(R.id.refresh)
	TextView refreshBtn;
	@ViewInject(R.id.averageScore)
	TextView averageView;
	@ViewInject(R.id.edit0)
	TextView edit0;
	@ViewInject(R.id.edit1)
	TextView edit1;
	@ViewInject(R.id.edit2)
	TextView edit2;

	@ViewInject(R.id.remarks0)
	TextView remarks0;
	@ViewInject(R.id.remarks1)
	TextView remarks1;
	@ViewInject(R.id.remarks2)
	TextView remarks2;

	@ViewInject(R.id.yearbutton)
	LinearLayout yearbutton;
	@ViewInject(R.id.yearMonthText)
	TextView yearMonthText;
	@ViewInject(R.id.progressbar)
	ProgressBar progressBar;
	@ViewInject(R.id.datalayout)
	LinearLayout dataLayout;
	@ViewInject(R.id.purListview)
	ImeListView purListview;
	@ViewInject(R.id.qualityListview)
	ImeListView qualityListview;
	@ViewInject(R.id.innerscrollview)
	InnerScrollView innerScrollView;

	/**
	 * These two list instances are shared: the adapters and purEvaInfo hold the same objects, so
	 * each clear() in bindData empties what all three see.
	 */
	ArrayList<Grade> purGrades = new ArrayList<>();
	ArrayList<Grade> qualityGrades = new ArrayList<>();
	EvaluateInfo purEvaInfo = null;
	EvaluateInfo qualityInfo = null;

	/**
	 * Comments from the latest reply. bindData searches it by year and month, and the edit buttons
	 * send the id of its first entry.
	 */
	ArrayList<EnterpriseComment> datas = new ArrayList<>();

	ListAdapter purAdapter;
	ListAdapter qualityAdapter;

	int currentYear;
	int currentMonth;
	/**
	 * The month that the next refresh, picker opening or return from editing will load. After a
	 * recent-comment reply it stays at today's month, even when the comment shown belongs to
	 * another month.
	 */
	int selectedYear;
	int selectedMonth;
	EnterpriseRelation enterpriseRelation;
	boolean stop = false;
	int topMargin = 0;// 上边距

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return x.view().inject(this, inflater, container);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The relation is always read back from the arguments, replacing any object the
		// constructor stored, so both construction paths end with a parsed copy.
		enterpriseRelation = JSON.parseObject(getArguments().getString("EnterpriseRelation"), EnterpriseRelation.class);
		purListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		edit0.setOnClickListener(this);
		edit1.setOnClickListener(this);
		edit2.setOnClickListener(this);
		refreshBtn.setOnClickListener(this);
		yearbutton.setOnClickListener(this);

		// 加上距离
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
		lp.topMargin = topMargin;
		progressBar.setLayoutParams(lp);

		FrameLayout.LayoutParams reflp = (FrameLayout.LayoutParams) refreshBtn.getLayoutParams();
		reflp.topMargin = topMargin;
		refreshBtn.setLayoutParams(reflp);
		init();
	}

	private void init() {
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0 (March gives 2), so one is added before the value is stored
		// and shown.
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		requestRecentData();
	}

	/**
	 * The system needs this no-argument constructor to recreate the fragment; the relation then
	 * comes only from the arguments.
	 */
	public EvaluateDetailsFgment() {
	}

	public EvaluateDetailsFgment(EnterpriseRelation enterpriseRelation) {
		this.enterpriseRelation = enterpriseRelation;
		// Kept in the arguments too, so a fragment the system recreates still knows its relation.
		Bundle args = new Bundle();
		args.putString("EnterpriseRelation", JSON.toJSONString(enterpriseRelation));
		setArguments(args);
	}

	/**
	 * Stays true until the first month-specific request and nothing sets it back. It decides which
	 * of the two queries the refresh button repeats.
	 */
	boolean requestRecent = true;

	/**
	 * 请求最近的一个评价
	 */

	private void requestRecentData() {
		showLoading();
		// The selection is pinned to today's month before the reply arrives, so a failed or -99
		// reply binds, and a refresh reloads, that month.
		selectedYear = currentYear;
		selectedMonth = currentMonth;
		EfeibiaoPostEntityBean<EnterpriseComment> entityBean = new EfeibiaoPostEntityBean<>();
		EnterpriseComment comment = new EnterpriseComment();
		// The query carries only the two manufacturer ids, with no year or month, and the server
		// picks the recent comment.
		comment.setSrManufacturerId(ImeCache.getResult().getManufacturerId());
		comment.setTrManufacturerId(enterpriseRelation.getPassiveEnterprise().getManufacturerId());
		entityBean.setEntity(comment);
		SendService.postDataTypeReference(getLifecycleActivity(), entityBean, IMEUrl.IME_ENTERPRISECOMMENT_EP_RECENTLIST,
				new TypeReference<ReturnEntityBean<EnterpriseComment>>() {
				}, EvaluateDetailsFgment.this);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Takes effect only if called before onActivityCreated, which copies topMargin onto the
	 * progress bar and the refresh button.
	 */
	public void setmarginTop(int md) {
		topMargin = md;
	}

	/**
	 * Looks up the comment for year and month in datas. With duplicates the last match wins. With
	 * none, an empty comment stands in, and the average shows "0".
	 */
	private void bindData(int year, int month) {
		EnterpriseComment comment = null;
		for (int i = 0; i < datas.size(); i++) {
			if (datas.get(i).getCoYear().intValue() == year && datas.get(i).getCoMonth().intValue() == month) {
				comment = datas.get(i);
			}
		}

		if (comment == null) {
			comment = new EnterpriseComment();
		}

		if (comment.getAverageScore() != null) {
			averageView.setText(comment.getAverageScore() + "");
		} else {
			averageView.setText("0");
		}

		// Remark views are written only when the text is non-null, so a missing remark leaves the
		// previously bound month's text on screen.
		if (comment.getContent() != null) {
			remarks0.setText(comment.getContent() + "");
		}

		if (comment.getContent2() != null) {
			remarks1.setText(comment.getContent2() + "");
		}

		// remarks1 shows content2 and remarks2 shows content1. content2 is also what purEvaInfo
		// carries as quality content.
		if (comment.getContent1() != null) {
			remarks2.setText(comment.getContent1() + "");
		}

		purGrades.clear();
		// A fresh adapter is set on each bind, so the list redraws from the just-cleared grade
		// list.
		purAdapter = new ListAdapter(getLifecycleActivity(), purGrades, R.color.ime_color_universal_ff8400);
		purListview.setVisibility(View.VISIBLE);
		purListview.setAdapter(purAdapter);

		qualityGrades.clear();
		// purEvaInfo is rebuilt on every bind, so the edit screens always open with the month that
		// was bound last.
		purEvaInfo = new EvaluateInfo();
		purEvaInfo.setTrManufacturerId(enterpriseRelation.getPassiveEnterprise().getManufacturerId());
		purEvaInfo.setTrEnterpriseName(enterpriseRelation.getPassiveEnterprise().getEnterpriseName());
		purEvaInfo.setPurGrades(purGrades);
		purEvaInfo.setQuaGrades(qualityGrades);
		purEvaInfo.setPurContent(comment.getContent());
		purEvaInfo.setQuaContent(comment.getContent2());
		purEvaInfo.setYear(year);
		purEvaInfo.setMonth(month);

		qualityAdapter = new ListAdapter(getLifecycleActivity(), qualityGrades, R.color.blue);
		qualityListview.setVisibility(View.VISIBLE);
		qualityListview.setAdapter(qualityAdapter);
		setYearMonth(year, month);
	}

	private void setYearMonth(int year, int month) {
		yearMonthText.setText(year + "年" + month + "月");
	}

	/**
	 * 请求对应月评论
	 */
	private void requestData(int year, int month) {
		// Once a month has been requested, refresh keeps asking for selectedYear/selectedMonth
		// instead of the recent comment.
		requestRecent = false;
		showLoading();
		selectedYear = year;
		selectedMonth = month;
		EfeibiaoPostEntityBean<EnterpriseComment> entityBean = new EfeibiaoPostEntityBean<>();
		EnterpriseComment comment = new EnterpriseComment();
		comment.setCoYear(year);
		comment.setCoMonth(month);
		comment.setSrManufacturerId(ImeCache.getResult().getManufacturerId());
		comment.setTrManufacturerId(enterpriseRelation.getPassiveEnterprise().getManufacturerId());
		entityBean.setEntity(comment);
		SendService.postDataTypeReference(getLifecycleActivity(), entityBean,
				IMEUrl.IME_ENTERPRISECOMMENT_EP_COMMENTLIST,
				new TypeReference<ReturnListBean<EnterpriseComment>>() {
				}, EvaluateDetailsFgment.this);
	}

	/**
	 * 刷新、选择年月或进入编辑界面
	 *
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.refresh:
				if (requestRecent) {
					requestRecentData();
				} else {
					requestData(selectedYear, selectedMonth);
				}
				break;
			case R.id.edit0:
				Intent intent = new Intent(getLifecycleActivity(), EditEvaluateActivity.class);
				// Type PURCHASE or QUALITY selects which part EditEvaluateActivity edits. Request codes 1 to 3
				// only tell the launches apart. onActivityResult does not check them.
				purEvaInfo.setType(EvaluateInfo.PURCHASE);
				intent.putExtra("EvaluateInfo", JSON.toJSONString(purEvaInfo));
				// Only the first comment's id is sent. After a recent-comment reply, that is the
				// single comment on screen.
				if (datas.size() > 0) {
					intent.putExtra("epCommentId", datas.get(0).getEpCommentId());
				}
				getLifecycleActivity().startActivityForResult(intent, 1);
				break;
			case R.id.edit1:
				Intent intent1 = new Intent(getLifecycleActivity(), EditEvaluateActivity.class);
				purEvaInfo.setType(EvaluateInfo.QUALITY);
				intent1.putExtra("EvaluateInfo", JSON.toJSONString(purEvaInfo));
				if (datas.size() > 0) {
					intent1.putExtra("epCommentId", datas.get(0).getEpCommentId());
				}
				getLifecycleActivity().startActivityForResult(intent1, 2);
				break;
			case R.id.edit2:
				// The remarks screen opens only when the relation has a passive enterprise, whose
				// name it receives.
				if (enterpriseRelation.getPassiveEnterprise() != null) {
					Intent intent3 = new Intent(getLifecycleActivity(), RemarksActivity.class);
					intent3.putExtra("name", enterpriseRelation.getPassiveEnterprise().getEnterpriseName());
					getLifecycleActivity().startActivityForResult(intent3, 3);
				}
				break;
			case R.id.yearbutton:
				showPopupWindow(getLifecycleActivity(), yearbutton);
				break;
			default:
				break;
		}

	}

	public void showPopupWindow(Context mContext, View view) {
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.ime_layout_datepicker, null);
		// The picker opens at the selected month, and its commit goes straight to requestData,
		// which switches refresh to month mode.
		DatePickerPopWindow pw = new DatePickerPopWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, selectedYear, selectedMonth, true,
				new DatePickerPopWindow.OnCommitClickedListener() {
					@Override
					public void onCommited(Integer year, Integer month) {
						Log.i("onCommited", "" + year + "年" + month + "月");
						requestData(year, month);
					}
				});
		pw.setTouchable(true);
		// Returning false leaves every touch to the popup's own handling.
		pw.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// 设置动画
		pw.setAnimationStyle(R.style.AnimationPreview);
		int xoff = 0;
		// yoff is 1 minus the dimension, a negative offset that lifts the popup over the anchor.
		// For example, a 36px dimension gives -35.
		int yoff = (int) (1 - mContext.getResources().getDimension(R.dimen.ime_uni_18));
		pw.showAsDropDown(view, xoff, yoff);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result that carries data reloads the selected month. Request and result codes are
		// not checked, so all three edit launches share this path.
		if (data != null) {
			requestData(selectedYear, selectedMonth);
		}
	}

	@Override
	public <T> void getResult(String url, T result) {
		// Callbacks are told apart only by URL, and a reply for any other URL is ignored.
		if (url.equals(IMEUrl.IME_ENTERPRISECOMMENT_EP_COMMENTLIST)) {
			handleRequestResult(result);
		} else if (url.equals(IMEUrl.IME_ENTERPRISECOMMENT_EP_RECENTLIST)) {
			handleRecentResult(result);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> void handleRecentResult(T result) {
		// datas is emptied before the reply is read, so a failed status leaves bindData with
		// nothing to match and it shows defaults.
		datas.clear();
		progressBar.setVisibility(View.GONE);
		refreshBtn.setVisibility(View.GONE);

		ReturnEntityBean<EnterpriseComment> beans = (ReturnEntityBean<EnterpriseComment>) result;
		if (beans.getStatus().equals("SUCCESS")) {
			// A success with return code -99 binds today's month while datas is empty, so the
			// screen shows score 0 and empty grade lists.
			if (beans.getReturnCode() != null && beans.getReturnCode().intValue() == -99) {
				dataLayout.setVisibility(View.VISIBLE);
				bindData(selectedYear, selectedMonth);
			} else {
				EnterpriseComment comment = beans.getEntity();
				datas.add(comment);
				dataLayout.setVisibility(View.VISIBLE);
				if (datas.size() == 0) {
					bindData(selectedYear, selectedMonth);
				} else {
					// The screen shows the comment's own year and month, while
					// selectedYear/selectedMonth stay at today's.
					bindData(comment.getCoYear(), comment.getCoMonth());
				}
			}
		} else {
			// On a failed status the refresh button replaces the data, and bindData still fills
			// the hidden views for today's month.
			refreshBtn.setVisibility(View.VISIBLE);
			dataLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			bindData(selectedYear, selectedMonth);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> void handleRequestResult(T result) {
		datas.clear();
		progressBar.setVisibility(View.GONE);
		refreshBtn.setVisibility(View.GONE);

		ReturnListBean<EnterpriseComment> beans = (ReturnListBean<EnterpriseComment>) result;
		if (beans.getStatus().equals("SUCCESS")) {
			List<EnterpriseComment> tdatas;
			// A null list counts as empty, so a month without comments still binds with default
			// values.
			if (beans.getList() != null) {
				tdatas = beans.getList();
			} else {
				tdatas = new ArrayList<>();
			}
			datas.addAll(tdatas);
			dataLayout.setVisibility(View.VISIBLE);
		} else {
			refreshBtn.setVisibility(View.VISIBLE);
			dataLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		}
		// Runs after failures too, filling the hidden views with defaults for the selected month.
		bindData(selectedYear, selectedMonth);
	}

	@Override
	public void onFinished(String url) {

	}

	@Override
	public void onError(Throwable exception, String url) {
		// Unlike a failed status, onError leaves datas and the bound views as they were and only
		// swaps in the refresh button.
		refreshBtn.setVisibility(View.VISIBLE);
		dataLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
	}

	private void showLoading() {
		refreshBtn.setVisibility(View.GONE);
		dataLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Row adapter for a grade list. It reads the list passed in directly, so later changes to that
	 * list appear on the next redraw.
	 */
	class ListAdapter extends BaseAdapter {
		Context context;
		ArrayList<Grade> grades;
		int color;

		public ListAdapter(Context context, ArrayList<Grade> grades, int color) {
			this.context = context;
			this.grades = grades;
			// The color resource id is resolved once here, and getView uses the resolved value.
			this.color = context.getResources().getColor(color);
		}

		@Override
		public int getCount() {
			return grades.size();
		}

		@Override
		public Object getItem(int position) {
			return grades.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// ViewHolder keeps the four child views in the row's tag, so recycled rows skip
			// findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_suppliermanager_item, null);
				holder.key = (TextView) convertView.findViewById(R.id.tvname);
				holder.grade = (TextView) convertView.findViewById(R.id.grade);
				holder.unit = (TextView) convertView.findViewById(R.id.unit);
				holder.tvrate = (TextView) convertView.findViewById(R.id.tvrate);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.key.setText(grades.get(position).getKey());
			// Weight is truncated, not rounded: 33.7 shows as 权重(33%).
			holder.tvrate.setText("权重(" + (int) grades.get(position).getWeight().doubleValue() + "%)");

			// Both branches set visibility because a recycled row may come from the other case. A
			// null value hides the score, but INVISIBLE keeps its space.
			if (grades.get(position).getValue() != null) {
				holder.grade.setVisibility(View.VISIBLE);
				holder.grade.setTextColor(color);
				// The score is truncated the same way: 87.9 shows as 87.
				holder.grade.setText("" + (int) grades.get(position).getValue().doubleValue());
				holder.unit.setVisibility(View.VISIBLE);
				holder.unit.setText("分");
				holder.grade.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
			} else {
				holder.unit.setText("未评分");
				holder.grade.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
				holder.grade.setVisibility(View.INVISIBLE);
			}

			return convertView;
		}

		class ViewHolder {
			public TextView key;

			public TextView grade;
			public TextView unit;
			public TextView tvrate;
		}
	}

}
