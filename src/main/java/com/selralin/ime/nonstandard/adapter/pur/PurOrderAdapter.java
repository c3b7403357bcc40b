/*
 * Binds purchase trade orders to list rows that show an image, order code, creation date, supplier
 * name, a sketch line and a total. Each row also gets a status label and up to three action
 * buttons chosen by the order's purchase status. The holder's showLayout maps each status to a
 * label and, where an action applies, to a button label. A button is shown only when
 * Authority.checkAuthority accepts that label's resource id; otherwise the row falls back to the
 * label alone. Button presses reach an InquirySheetAdapter listener as the button text and row
 * position.
 */
package com.selralin.ime.nonstandard.adapter.pur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderPurchaseStatus;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class PurOrderAdapter extends BaseAdapter {
	List<TradeOrder> datas = new ArrayList<TradeOrder>();
	Context context = null;
	InquirySheetAdapter.OnButtonClickedListener listener;

	public PurOrderAdapter(List<TradeOrder> datas, Context context,InquirySheetAdapter.OnButtonClickedListener listener) {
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
		return (datas == null) ? null : (TradeOrder) datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (datas == null) ? -1 : position;
	}

	/**
	 * A plain holder stored in the row tag. As an inner class it uses the adapter's context to
	 * restyle the label and buttons.
	 */
	class ViewHolder {
		TextView btnLeft;
		TextView btn0;
		TextView btn1;
		TextView btn2;

		ImageView orderImg;
		TextView orderId;
		TextView orderDate;
		TextView orderCompany;
		TextView sketch;
		TextView total;
		RelativeLayout bottomDivider;

		/**
		 * Every branch ends in one of the show methods, and each of those sets the visibility of
		 * all three buttons. This means a recycled row never keeps buttons from its previous
		 * order. Paid orders offer a button only when getIsEnbleFactory is true, and successful
		 * orders only while getSupplierIsComment is false. Any unlisted status shows its own
		 * description.
		 */
		void showLayout(TradeOrder tradeOrder){
			TradeOrderPurchaseStatus status = tradeOrder.getTradeOrderPurchaseStatus();

			if(status == TradeOrderPurchaseStatus.waitingPaymentForPurchase){
				showBtn2(R.string.ime_buttontext_pay_f,"等待采购商付款");
			}
			else if(status== TradeOrderPurchaseStatus.paymentOvertime){
				onlyShowLeft("付款超时");
			}
			else if(status==TradeOrderPurchaseStatus.paymentConfirm){
				onlyShowLeft("付款确认中");
			}
			else if(status==TradeOrderPurchaseStatus.purchasePaid){
				if(tradeOrder.getIsEnbleFactory()){
					showBtn2(R.string.ime_buttontext_production_status,"等待供应商发货");
				}
				else{
					onlyShowLeft("等待供应商发货");
				}

			}
			else if(status== TradeOrderPurchaseStatus.supplierDelivered){
				showBtn0Btn2(R.string.ime_buttontext_logistics,R.string.ime_buttontext_receive_goods_g,"供应商已发货");
			}
			else if(status== TradeOrderPurchaseStatus.examineCargoForPurchase){
				showBtn2(R.string.ime_buttontext_check_goods_h,"等待采购商验货");
			}
			else if(status== TradeOrderPurchaseStatus.success){
				if(!tradeOrder.getSupplierIsComment()) {
					showBtn2(R.string.ime_buttontext_evaluate, "交易成功");
				}
				else{
					onlyShowLeft("已评价");
				}
			}

			else if(status== TradeOrderPurchaseStatus.waitingRefund){
				onlyShowLeft("等待退款");
			}
			else if(status== TradeOrderPurchaseStatus.refunded){
				onlyShowLeft("已退款");
			}

			else if(status== TradeOrderPurchaseStatus.close){
				onlyShowLeft("已关闭");
			}

			else{
				onlyShowLeft(status.getDesc());
			}

		}

		/**
		 * Each label is checked separately. With neither permitted, only the text shows. With just
		 * the second, the btn2 layout is used. With just the first, its label moves to btn1, which
		 * still works because clicks report text rather than which button was pressed. With both,
		 * btn0 turns grey and btn1 stays INVISIBLE so its slot keeps its space.
		 */
		void showBtn0Btn2(int text0,int text2, String textleft) {
			boolean au0 = Authority.checkAuthority(text0);
			boolean au1 = Authority.checkAuthority(text2);

			if((!au0) && (!au1) ){
				onlyShowLeft(textleft);
			}
			else if((!au0) && au1 ){
				showBtn2( text2, textleft);
			}
			else if(au0 && (!au1) ){
				showBtn1( text0, textleft);
			}
			else{
				btn0.setVisibility(View.VISIBLE);
				btn0.setText(text0);
				btn0.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
				btn0.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_white_gray));

				btn1.setVisibility(View.INVISIBLE);

				btn2.setVisibility(View.VISIBLE);
				btn2.setText(text2);

				btnLeft.setText(textleft);
			}
		}

		/**
		 * Shows only btn1 with the given label and hides btn0 and btn2 with GONE. If the authority
		 * check fails, only the text is shown.
		 */
		void showBtn1(int text1, String textleft) {
			boolean au0 = Authority.checkAuthority(text1);

			if((!au0)){
				onlyShowLeft(textleft);
			}
			else{
				btn0.setVisibility(View.GONE);

				btn1.setText(text1);
				btn1.setVisibility(View.VISIBLE);

				btn2.setVisibility(View.GONE);

				btnLeft.setText(textleft);
			}
		}

		/**
		 * Single-action layout: btn2 carries the action, btn1 stays INVISIBLE and keeps its layout
		 * space, and btn0 is removed with GONE.
		 */
		void showBtn2(int text2, String textleft) {
			boolean au0 = Authority.checkAuthority(text2);
			if((!au0)){
				onlyShowLeft(textleft);
			}
			else{
				btnLeft.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
				btnLeft.setText(textleft);

				btn0.setVisibility(View.GONE);

				btn1.setVisibility(View.INVISIBLE);

				btn2.setVisibility(View.VISIBLE);
				btn2.setText(text2);
			}
		}

		/**
		 * The fallback every show method uses when a permission check fails: the label shows in
		 * grey and no button is visible.
		 */
		void onlyShowLeft(String textleft){
			btnLeft.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
			btnLeft.setText(textleft);
			btn0.setVisibility(View.GONE);
			btn1.setVisibility(View.INVISIBLE);
			btn2.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * This uses the same recycle pattern as the inquiry list. Views are looked up once per
	 * inflated row, and everything, including showLayout and the click listeners, is reapplied on
	 * each bind.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_non_pur_order, null);

			holder.btn0 = (TextView) convertView.findViewById(R.id.btn0);
			holder.btn1 = (TextView) convertView.findViewById(R.id.btn1);
			holder.btn2 = (TextView) convertView.findViewById(R.id.btn2);
			holder.btnLeft = (TextView) convertView.findViewById(R.id.order_hint);

			holder.orderImg = (ImageView) convertView.findViewById(R.id.order_img);
			holder.orderId = (TextView) convertView.findViewById(R.id.order_id);
			holder.orderDate = (TextView) convertView.findViewById(R.id.order_date);
			holder.orderCompany = (TextView) convertView.findViewById(R.id.order_company);
			holder.sketch = (TextView) convertView.findViewById(R.id.sketch);
			holder.total = (TextView) convertView.findViewById(R.id.order_total);
			holder.bottomDivider = (RelativeLayout)convertView.findViewById(R.id.bottom_divider);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.showLayout(datas.get(position));

		x.image().bind(holder.orderImg,datas.get(position).getThumbnailUrl(), PartDetailsActivity.imageOptions);
		holder.orderId.setText(String.format(context.getString(R.string.ime_sup_order_id), datas.get(position).getOrderCode()));
		holder.orderDate.setText(DateFormatUtils.formatData(datas.get(position).getCreateTime()));
		holder.orderCompany.setText(datas.get(position).getSupplierEnterpriseName());
		// The template receives the title, the delivery method description and the formatted
		// deadline in that order. getDeliveryMethod must be non-null.
		String sketchStr = String.format(context.getString(R.string.ime_sup_order_sketch), datas.get(position).getTitle(),
				datas.get(position).getDeliveryMethod().getDesc(), DateFormatUtils.formatData(datas.get(position).getDeliveryDeadline()));
		holder.sketch.setText(sketchStr);
		// The count comes first, then the total price narrowed to float, so the shown price has
		// float precision.
		String totalStr = String.format(context.getResources().getString(R.string.ime_sup_total), datas.get(position).getCount(), Float.valueOf(datas.get(position).getTotalPrice().floatValue()));
		holder.total.setText(totalStr);

		// btn0 btn1 btn2 点击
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

		// The divider is hidden only under the last row. Otherwise it is made visible again,
		// because a recycled view may still hold GONE from an earlier last-row bind.
		if(position == datas.size()-1){
			holder.bottomDivider.setVisibility(View.GONE);
		}
		else{
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
