/*
 * Shows the progress of one production order. `start` packs the supplier serial number, a process
 * code, the process revision and the order itself as JSON into the intent, and `onCreate` unpacks
 * them. `onCreate` lists the order's confirmation records and sets the progress view from the
 * summed completed quantities against the planned quantity. When all three strings are present, it
 * also requests the process's operation list. That response comes back through `getResult` into
 * `handleResult`, which joins the operation texts into the tags label.
 */
package com.selralin.ime.nonstandard.activity.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.view.ScheduleView;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionConfirmInfo;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfo;
import com.selralin.mgateway.vo.efeibiao.factory.TpfOperation;
import com.selralin.mgateway.vo.efeibiao.factory.TpfProcess;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_scheduleitemactivity)
public class ScheduleItemActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack
{
	/**
	 * Order parsed back from the JSON extra; it supplies the planned quantity and the confirmation
	 * records shown in the list.
	 */
	ProductionOrderInfo info;
	@ViewInject(R.id.scheduleview)
	ScheduleView scheduleView;
	@ViewInject(R.id.listview)
	ListView listView;
	/**
	 * Extra keys shared by `start` and `onCreate`; both sides must use the same constant or the
	 * lookup returns null.
	 */
	private static final String ARG0 = "supplierSerialNo";
	private static final String ARG1 = "processCode";
	private static final String ARG2 = "processRev";
	private static final String ARG3 = "ProductionOrderInfo";
	public String supplierSerialNo = null;
	public String processCode = null;
	public String processRev = null;
	@ViewInject(R.id.tags)
	TextView tags;
	/**
	 * Rebuilt from empty on every operation-list response, so a failed response clears the tags
	 * label.
	 */
	String operateTags = "";

	ScheduleItemAdapter adapter;
	/**
	 * The adapter holds this same list instance, so adding to it and calling
	 * `notifyDataSetChanged` refreshes the rows.
	 */
	List<ProductionConfirmInfo> datas = new ArrayList<>();

	public static void start(Context context, String supplierSerialNo, ProductionOrderInfo info)
	{
		Intent intent = new Intent();
		intent.setClass(context, ScheduleItemActivity.class);
		intent.putExtra(ARG0, supplierSerialNo);
		// The process code comes from the first confirmation record; with no records the extra is
		// not put, `getStringExtra` returns null and `onCreate` skips the request.
		if(info.getProductionConfirmInfo()!=null&&info.getProductionConfirmInfo().size()>0)
			intent.putExtra(ARG1, info.getProductionConfirmInfo().get(0).getProcessCode());
		intent.putExtra(ARG2, info.getProcessRev());
		// Sending the order as a JSON string means the receiver works on its own object parsed by
		// fastjson.
		intent.putExtra(ARG3, JSON.toJSONString(info));
		context.startActivity(intent);

	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在任意类的onCreate方法中将其加入这句代码：x.view().inject(this);
		x.view().inject(this);
		supplierSerialNo = getIntent().getStringExtra(ARG0);
		processCode = getIntent().getStringExtra(ARG1);
		processRev = getIntent().getStringExtra(ARG2);
		info = JSON.parseObject(getIntent().getStringExtra(ARG3), ProductionOrderInfo.class);
		listView.setFocusable(false);
		adapter = new ScheduleItemAdapter(datas);
		listView.setAdapter(adapter);

		// The operation list can only be queried with serial number, process code and revision all
		// present.
		if (supplierSerialNo != null && processCode != null && processRev != null)
			requestData();

		// Worked example: planned "200" and completed "30" and "50" give have = 80, and 80*100/200
		// = 40 percent; the cast truncates, so 1 of 3 gives 33.
		int sum = Integer.parseInt(info.getPlannedQuantity());
		int have=0;
		if(info.getProductionConfirmInfo()!=null&&info.getProductionConfirmInfo().size()>0)
		{
			for(int i=0;i<info.getProductionConfirmInfo().size();i++)
			{
				 have+=Integer.parseInt(info.getProductionConfirmInfo().get(i).getCompletedQuantity());
			}
			scheduleView.setTaskCreated(true);
			datas.addAll(info.getProductionConfirmInfo());
			adapter.notifyDataSetChanged();
		}
		else
		{
			scheduleView.setTaskCreated(false);
			// With no confirmation records the list area and tec layout are hidden and only the
			// hint shows, while the progress stays at 0.
			tecLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			hint.setVisibility(View.VISIBLE);
		}

		scheduleView.setProgress((int) ((double)have*100/sum));



	}


	/**
	 * These fields are declared after `onCreate` but are filled by the same
	 * `x.view().inject(this)` call as the others.
	 */
	@ViewInject(R.id.hint)
	public TextView hint;
	@ViewInject(R.id.tec_layout)
	public LinearLayout tecLayout;
	public void requestData() {
		MHttpUtils.IOAuthCallBack iCallBack = this;
		EfeibiaoPostEntityBean<TpfProcess> requsetBean = new EfeibiaoPostEntityBean<>();
		TpfProcess entity = new TpfProcess();
		entity.setSupplierSerialNo(supplierSerialNo);
		entity.setProcessCode(processCode);
		entity.setProcessRev(processRev);
		requsetBean.setEntity(entity);
		// The `TypeReference` makes fastjson build a `ReturnListBean` of `TpfOperation`; the
		// result is delivered to this activity's `getResult`.
		SendService.postDataTypeReference(this, requsetBean, IMEUrl.IME_TPF_OPERATION_LIST,
				new TypeReference<ReturnListBean<TpfOperation>>(){}, iCallBack);
	}



	@Override
	public <T> void getResult(String url, T data) {
		// Responses for any other URL are ignored.
		if (url.equals(IMEUrl.IME_TPF_OPERATION_LIST))
			handleResult(data);

	}

	public <T> void handleResult(T data) {
		List<TpfOperation> lists;
		operateTags = "";
		ReturnListBean<TpfOperation> eBean = (ReturnListBean<TpfOperation>) data;
		// Only a "SUCCESS" status fills the tags; any other status leaves `operateTags` empty.
		if (eBean.getStatus().equals("SUCCESS")) {
			if (eBean.getList() != null)
				lists = eBean.getList();
			else
				lists = new ArrayList<>();
			// A null list is replaced by an empty one and written back to the bean, so the loop
			// never sees null.
			eBean.setList(lists);

			// Joins the operation texts with "、" between items only, e.g. A, B, C become "A、B、C"
			// with no trailing separator.
			for (int i = 0; i < lists.size(); i++) {
				if (i < lists.size() - 1)
					operateTags += lists.get(i).getOperationText() + "、";
				else
					operateTags += lists.get(i).getOperationText();

			}
		}

		tags.setText(operateTags);
	}

	@Override
	public void onError(Throwable error, String url) {
	}
	@Override
	public void onFinished(String url) {

	}

	/**
	 * Renders the activity's `datas` list, which it shares by reference.
	 */
	class ScheduleItemAdapter extends BaseAdapter {
		List<ProductionConfirmInfo> list = new ArrayList<>();

		public ScheduleItemAdapter(List<ProductionConfirmInfo> values) {
			list = values;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a row only when no recycled view is given, caching its three TextViews in
			// the view tag for reuse.
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(ScheduleItemActivity.this).inflate(R.layout.ime_item_scheduleitemactivity_list, null);
				holder.name = view.findViewById(R.id.part_name);
				holder.total = view.findViewById(R.id.part_allcount);
				holder.done = view.findViewById(R.id.part_donecount);
				view.setTag(holder);

			} else
				holder = (ViewHolder) view.getTag();
			// Each row shows the control number, planned quantity and completed quantity as the
			// strings held in the record.
			holder.name.setText(list.get(position).getProductionControlNum());

			holder.total.setText(list.get(position).getPlannedQuantity());
			holder.done.setText(list.get(position).getCompletedQuantity());

			return view;
		}
		class ViewHolder{
			TextView name,total,done;
		}
	}

}
