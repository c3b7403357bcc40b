/*
 * Binds a list of inquiry orders to list rows, showing each order's title, urgency marker, end
 * time, process tags, quantities and quotation count, read from the order and its first item. Rows
 * are recycled through a holder kept in the view tag. Every button press goes to the caller's
 * listener as the button's visible text plus the row position.
 */
package com.selralin.ime.nonstandard.adapter.pur;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity;
import com.selralin.ime.nonstandard.helper.HolderHelper;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class InquirySheetAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list, which may be null. The count, item and
	 * id methods treat a null list as empty, and getItem returns null for it.
	 */
	List<InquiryOrder> datas = new ArrayList<InquiryOrder>();
	Context context = null;
	OnButtonClickedListener listener;

	/**
	 * Callers tell actions apart by label text, because each row button reports its displayed text
	 * rather than an identifier.
	 */
	public interface OnButtonClickedListener{
		void onItemButtonClick(String text,int position);
	}

	public InquirySheetAdapter(List<InquiryOrder> datas, Context context, OnButtonClickedListener listener) {
		this.datas = datas;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return datas == null? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return (datas == null) ? null : (InquiryOrder) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions. -1 is only returned for a null list, where getCount is
		// already zero.
		return (datas == null) ? -1 : position;
	}

	/**
	 * The button fields and showLayout assigned and called below are not declared here, so they
	 * come from HolderHelper, which is also given the context.
	 */
	class ViewHolder extends HolderHelper {
		RelativeLayout statelayout;

		ImageView imageView;
		TextView title;
		ImageView urgent;
		TextView techniqu;
		TextView date;
		TextView count;
		TextView sup;
		RelativeLayout bottomDivider;

		public ViewHolder(Context context) {
			super(context);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// A new row is inflated and its views looked up once. Recycled rows reuse the holder from
		// the tag, so every value below must be set on each call to overwrite the previous order's
		// data.
		if (convertView == null) {
			holder = new ViewHolder(context);
			convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_non_pur_inquiry, null);

			holder.statelayout = (RelativeLayout) convertView.findViewById(R.id.statelayout);
			holder.btn0 = (TextView) convertView.findViewById(R.id.btn0);
			holder.btn1 = (TextView) convertView.findViewById(R.id.btn1);
			holder.btn2 = (TextView) convertView.findViewById(R.id.btn2);
			holder.btnLeft = (TextView) convertView.findViewById(R.id.btn_left);
			holder.sup = (TextView) convertView.findViewById(R.id.sup);

			holder.imageView = (ImageView) convertView.findViewById(R.id.pur_ig);
			holder.title = (TextView) convertView.findViewById(R.id.non_item_title);
			holder.urgent = (ImageView) convertView.findViewById(R.id.emergency);
			holder.techniqu = (TextView) convertView.findViewById(R.id.non_item_tec);
			holder.date = (TextView) convertView.findViewById(R.id.non_item_date);
			holder.count = (TextView) convertView.findViewById(R.id.non_item_cou);
			holder.bottomDivider = (RelativeLayout)convertView.findViewById(R.id.bottom_divider);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Log.i("getview","title = "+datas.get(position).getTitle()+" | status = "+datas.get(position).getStatus().getDesc());
		// The image, tags, quantities and unit all come from the first inquiry item, so each order
		// needs at least one item or get(0) throws.
		x.image().bind(holder.imageView, ((InquiryOrderItem) datas.get(position).getInquiryOrderItems().get(0)).getSec_thumbnailUrl(), PartDetailsActivity.imageOptions);

		holder.showLayout(datas.get(position));

		holder.title.setText(datas.get(position).getTitle());
		// A value of 1 shows the urgent marker and any other value hides it. intValue needs a
		// non-null value.
		holder.urgent.setVisibility(datas.get(position).getIsUrgent().intValue() == 1 ? View.VISIBLE : View.GONE);
		holder.date.setText(DateFormatUtils.formatData(datas.get(position).getEndTmShow()));
		// tags look like ".a.b.": drop the leading and trailing separator, join the rest with "、"
		String tec = ((InquiryOrderItem) datas.get(position).getInquiryOrderItems().get(0)).getTags().replaceFirst(".", "");
		holder.techniqu.setText("工艺：" + tec.substring(0, tec.length() - 1).replace(".", "、"));
		Integer num1 = ((InquiryOrderItem) datas.get(position).getInquiryOrderItems().get(0)).getNum1();
		Integer num2 = ((InquiryOrderItem) datas.get(position).getInquiryOrderItems().get(0)).getNum2();
		Integer num3 = ((InquiryOrderItem) datas.get(position).getInquiryOrderItems().get(0)).getNum3();
		String formatNum = TextUtil.formatNums(num1, num2, num3);
		holder.count.setText("数量："+formatNum+" "+
				((InquiryOrderItem) datas.get(position).getInquiryOrderItems().get(0)).getQuantityUnit().getDesc());
		// Only a count above zero shows this hint, with the count's digits highlighted. Otherwise
		// fixed text replaces it.
		String supStr = String.format(context.getString(R.string.ime_pur_sub_hint), (datas.get(position).getQuotationNum()));
		if (datas.get(position).getQuotationNum() != null && datas.get(position).getQuotationNum() > 0) {
			TextUtil.showHightLightText(holder.sup, supStr, "" + datas.get(position).getQuotationNum());
		} else {
			holder.sup.setText("无供应商报价");
		}

		// Listeners are reattached on every bind so a recycled row reports its current position,
		// not the one captured at an earlier bind.
		holder.btn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView textView = (TextView) v;
				listener.onItemButtonClick(textView.getText().toString(),position);
			}
		});
		holder.btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView textView = (TextView) v;
				listener.onItemButtonClick(textView.getText().toString(),position);
			}
		});
		holder.btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView textView = (TextView) v;
				listener.onItemButtonClick(textView.getText().toString(),position);
			}
		});

		// Both branches are needed, because a recycled row may still hold the divider state from
		// its previous position.
		if(position == datas.size()-1){
			holder.bottomDivider.setVisibility(View.GONE);
		}
		else{
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}


}
