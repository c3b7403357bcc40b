/*
 * Shows the details of one supplier relation as a column of label/value rows. onActivityCreated
 * reads reId from the arguments, loads the row labels from a string array and posts a detail
 * request. The reply reaches getResult, which stores the returned EnterpriseRelation and calls
 * bindData. bindData clears the parent layout and adds one row per label through addChildItem,
 * using "——" wherever a value is empty. The row at index 6 shows the relation's tag names as tags,
 * and failures only raise a toast.
 */
package com.selralin.ime.nonstandard.fragment.suppliermanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.nonstandard.view.tagview.TagListView;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.selralin.mgateway.vo.efeibiao.tag.EnterpriseRelationTag;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_supplier_info_fragment)
public class SupplierInfoFragment extends TFragment implements MHttpUtils.IOAuthCallBack {

	/**
	 * Relation id sent in the detail request, taken from the arguments in onActivityCreated.
	 */
	String reId;

	public SupplierInfoFragment() {
	}

	public SupplierInfoFragment(String reId) {
		this.reId = reId;
		// Kept in the arguments too, so a fragment the system recreates still knows its relation.
		Bundle args = new Bundle();
		args.putString("reId", reId);
		setArguments(args);
	}

	@ViewInject(R.id.progressbar)
	ProgressBar progress;
	@ViewInject(R.id.parentLayout)
	LinearLayout parent;
	@ViewInject(R.id.part_title)
	View part_title;

	/**
	 * Kept across requests: a failed status does not clear it, so bindData redraws the previously
	 * loaded relation.
	 */
	EnterpriseRelation info;

	String[] textContent;
	String[] textTag;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return x.view().inject(this, inflater, container);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		reId = getArguments().getString("reId");
		parent.setVisibility(View.GONE);
		part_title.setVisibility(View.GONE);
		textTag = getResources().getStringArray(R.array.supplier_list_item);
		requestData();
	}

	/**
	 * Inflates one row and adds it to parent. A null or empty text is replaced by the placeholder
	 * and drawn grey. A label row whose text equals the placeholder falls back to plain text.
	 */
	private void addChildItem(String name, String text, boolean islabelView, String temName) {
		View contentView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.ime_supplier_info_fragment_listitem,
				null);
		parent.addView(contentView);
		TextView tvName = (TextView) contentView.findViewById(R.id.itemName);
		TextView tvText = (TextView) contentView.findViewById(R.id.itemText);
		if (text == null || text.length() == 0) {
			text = temName;
			tvText.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
		} else {
			tvText.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
		}
		tvName.setText(name);
		// 标签项按 "." 拆分后显示为标签
		if (islabelView && !text.equals(temName)) {
			// Splits on ".", the separator bindData used to join the tag names: "A.B." gives A and
			// B because split drops trailing empty strings. A tag name that itself contains "."
			// becomes several tags.
			String[] tags = text.split("\\.");
			TagListView tagListView = (TagListView) contentView.findViewById(R.id.dataInputFilterView);
			List<Tag> tagList = new ArrayList<>();
			for (int i = 0; i < tags.length; i++) {
				final Tag tag = new Tag();
				tag.setId(i);
				tag.setBackgroundResId(R.drawable.ime_shape_bg_gray);
				tag.setTitle(tags[i]);
				// Empty pieces and the placeholder are skipped, though each tag keeps its split
				// index as id.
				if (!TextUtil.isEmpty(tags[i]) && !tags[i].equals(temName))
					tagList.add(tag);
			}
			tagListView.setTags(tagList);
		} else {
			tvText.setText(text);
		}

	}

	public void requestData() {
		progress.setVisibility(View.VISIBLE);
		EfeibiaoPostEntityBean<EnterpriseRelation> entityBean = new EfeibiaoPostEntityBean<>();
		// The request carries the cached member id, and the entity carries only reId.
		entityBean.setMemberId(ImeCache.getResult().getMember().getMemberId());
		EnterpriseRelation enterpriseRelation = new EnterpriseRelation();
		enterpriseRelation.setReId(reId);
		entityBean.setEntity(enterpriseRelation);
		SendService.postDataTypeReference(getLifecycleActivity(), entityBean, IMEUrl.IME_EPRELATION_TRUSTRELATION_DETAIL,
				new TypeReference<ReturnEntityBean<EnterpriseRelation>>() {
				}, SupplierInfoFragment.this);
	}

	@Override
	public <T> void getResult(String url, T result) {
		if (url.equals(IMEUrl.IME_EPRELATION_TRUSTRELATION_DETAIL)) {
			handleRequestResult(result);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> void handleRequestResult(T result) {
		ReturnEntityBean<EnterpriseRelation> beans = (ReturnEntityBean<EnterpriseRelation>) result;
		if (beans.getStatus().equals("SUCCESS")) {
			info = beans.getEntity();
		} else {
			Toast.makeText(getLifecycleActivity(), "请求供应商信息失败", Toast.LENGTH_SHORT).show();
		}
		// Binds even on failure; with info still null, every row shows the placeholder.
		bindData("——");
	}


	private void bindData(String temName) {
		// Rows are removed first, so a repeated bind replaces the rows instead of appending to
		// them.
		parent.removeAllViews();
		// Eight empty defaults, matched to the labels by index, so a null info leaves every row at
		// the placeholder.
		textContent = new String[]{"", "", "", "", "", "", "", ""};
		if (info != null) {
			List<EnterpriseRelationTag> list = info.getEnterpriseRelationTag();
			String tags = "";
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					// With no tags the string stays empty and the tag row shows the placeholder as
					// plain text.
					tags += list.get(i).getTag().getTagName() + ".";
				}
			}
			textContent = new String[]{info.getTemporaryEnterpriseName(), info.getTemporaryContacts(), info.getTemporaryPhoneNumber(),
					info.getTemporaryEmailAddress(), info.getTemporaryZoneStr(), info.getTemporaryPosition(), tags, info.getRemark()};
		}
		for (int i = 0; i < textTag.length; i++) {
			// Index 6 is the only tag row, matching the position of tags in textContent.
			if (i != 6)
				addChildItem(textTag[i], textContent[i], false, temName);
			else
				addChildItem(textTag[i], textContent[i], true, temName);
		}
		parent.setVisibility(View.VISIBLE);
		part_title.setVisibility(View.VISIBLE);
	}

	@Override
	public void onError(Throwable exception, String url) {
		Toast.makeText(getLifecycleActivity(), "请求供应商信息错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinished(String url) {
		// Progress is hidden here and not in getResult or onError.
		progress.setVisibility(View.GONE);
	}
}
