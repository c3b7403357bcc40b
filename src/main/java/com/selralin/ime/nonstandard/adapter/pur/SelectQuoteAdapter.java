/*
 * Feeds a list with one row per quotation order, showing the enterprise name, a factory badge, the
 * first total price and an unread marker. getView inflates a row only when no recycled view is
 * offered and caches its widgets in a ViewHolder stored as the view tag. Every call then rebinds
 * all fields from datas, so each visual state set here is also reset in its opposite branch.
 */
package com.selralin.ime.nonstandard.adapter.pur;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderEnterprise;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SelectQuoteAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list but is replaced by the constructor argument, which may be null; a
	 * null list is reported as zero rows.
	 */
	List<QuotationOrder> datas = new ArrayList<>();
	List<InquiryOrderEnterprise> enterprises;
	Context context = null;

	public SelectQuoteAdapter(List<QuotationOrder> datas, Context context) {
		super();
		this.datas = datas;
		this.context = context;
	}

	public void setEnterprises(List<InquiryOrderEnterprise> enterprises) {
		this.enterprises = enterprises;
	}

	@Override
	public int getCount() {
		// With a null list this returns zero rows, so the list never asks for a view.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the row position; -1 appears only when there is no list.
		return datas == null ? -1 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means a fresh row must be inflated and its holder created; otherwise
		// the holder cached in the tag is reused.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_selectquoteactivity_list_item, null);
			viewHolder.cpName = (TextView) convertView.findViewById(R.id.item_company);
			viewHolder.total1 = (TextView) convertView.findViewById(R.id.item_quote1);
			viewHolder.factoryIcon = (ImageView) convertView.findViewById(R.id.factoryIcon);
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		// 奇数行与偶数行的设置
		if (position % 2 == 0)
			convertView.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
		else
			convertView.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_f1f1f1));
		// Expects each order to carry a member with enterprise info, since the chain is
		// dereferenced without checks.
		viewHolder.cpName.setText(datas.get(position).getMember().getEnterpriseInfo().getEnterpriseName());

		// 根据是否关联工厂显示工厂标志
		if (datas.get(position).getMember().getEnterpriseInfo().getHasTrFactory() != null
				&& datas.get(position).getMember().getEnterpriseInfo().getHasTrFactory() == 1)
			viewHolder.factoryIcon.setVisibility(View.VISIBLE);
		else
			viewHolder.factoryIcon.setVisibility(View.GONE);
		// A null total shows a dash; otherwise the float value is formatted and prefixed with the
		// yuan sign.
		BigDecimal total1 = datas.get(position).getTotalPrice1();

		// 获取总价，注意空与数字表示
		if (total1 != null)
			viewHolder.total1.setText("¥" + ImeDecimalFormat.format(total1.floatValue()));
		else
			viewHolder.total1.setText("——");
		// Called on every bind so that a recycled row never keeps the previous order's unread
		// marker.
		showUnreadHint(viewHolder, position);

		return convertView;
	}

	/**
	 * 显示未读提示
	 */
	public void showUnreadHint(ViewHolder holder, int position) {
		// Only an isNewQuo of exactly 1 shows the marker; null or any other value clears the
		// compound drawables and stops.
		if (datas.get(position).getIsNewQuo() == null || datas.get(position).getIsNewQuo() != 1) {
			holder.cpName.setCompoundDrawables(null, null, null, null);
			return;
		}
		Drawable drawable1 = context.getResources().getDrawable(R.drawable.drawable_unrad_hint);
		// setCompoundDrawables draws using the bounds already on the drawable, so they are set to
		// its minimum size first.
		drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
		holder.cpName.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.ime_uni_5));
		holder.cpName.setCompoundDrawables(null, null, drawable1, null);
	}

	/**
	 * Caches the three row widgets so that findViewById runs once per inflated row.
	 */
	class ViewHolder {
		TextView cpName;
		TextView total1;
		ImageView factoryIcon;
	}

}
