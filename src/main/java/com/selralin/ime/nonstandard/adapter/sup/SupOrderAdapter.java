/*
 * Lists a supplier's trade orders, one recycled row each, and fills each row's code, date, buyer,
 * summary and totals from its TradeOrder. The row's ViewHolder maps the order's supplier status to
 * a status text on the left plus up to two action buttons. A button shows only when
 * Authority.checkAuthority allows its string resource; otherwise the row falls back to the text
 * alone. Every button tap passes the button's current label and the row position to the shared
 * OnButtonClickedListener, so the listener tells actions apart by label.
 */
package com.selralin.ime.nonstandard.adapter.sup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.mgateway.enumeration.efeibiao.TradeOrderSupplierStatus;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity;
import com.selralin.ime.nonstandard.adapter.pur.InquirySheetAdapter;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class SupOrderAdapter extends BaseAdapter {
	List<TradeOrder> datas = new ArrayList<TradeOrder>();
	Context context = null;
	/**
	 * Receives every button tap without a null check.
	 */
	InquirySheetAdapter.OnButtonClickedListener listener;

	public SupOrderAdapter(List<TradeOrder> datas, Context context, InquirySheetAdapter.OnButtonClickedListener listener) {
		this.datas = datas;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return datas == null ? -1 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are recycled through the view tag, so every text and visibility below is set on
		// each call to replace what the previous order left.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_non_pur_order, null);
			holder.btn0 = (TextView) convertView.findViewById(R.id.btn0);
			holder.btn1 = (TextView) convertView.findViewById(R.id.btn1);
			holder.btn2 = (TextView) convertView.findViewById(R.id.btn2);
			holder.btnLeft = (TextView) convertView.findViewById(R.id.order_hint);
			holder.sup = (TextView) convertView.findViewById(R.id.sup);
			holder.orderImg = (ImageView) convertView.findViewById(R.id.order_img);
			holder.orderId = (TextView) convertView.findViewById(R.id.order_id);
			holder.orderDate = (TextView) convertView.findViewById(R.id.order_date);
			holder.orderCompany = (TextView) convertView.findViewById(R.id.order_company);
			holder.sketch = (TextView) convertView.findViewById(R.id.sketch);
			holder.total = (TextView) convertView.findViewById(R.id.order_total);
			holder.bottomDivider = (RelativeLayout) convertView.findViewById(R.id.bottom_divider);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// Every row gets the same badge text on red.
		holder.sup.setText("采");
		holder.sup.setBackgroundColor(Color.RED);
		holder.showLayout(datas.get(position));

		// The thumbnail is loaded through xUtils using the image options held on
		// PartDetailsActivity.
		x.image().bind(holder.orderImg, datas.get(position).getThumbnailUrl(), PartDetailsActivity.imageOptions);

		holder.orderId.setText(String.format(context.getString(R.string.ime_sup_order_id), datas.get(position).getOrderCode()));
		holder.orderDate.setText(DateFormatUtils.formatData(datas.get(position).getCreateTime()));
		holder.orderCompany.setText(datas.get(position).getPurchaseEnterpriseName());
		// getDeliveryMethod and getTotalPrice are dereferenced directly, so each order needs both
		// to be set.
		String sketchStr = String.format(context.getString(R.string.ime_sup_order_sketch), datas.get(position).getTitle(), datas.get(position).getDeliveryMethod().getDesc(), DateFormatUtils.formatData(datas.get(position).getDeliveryDeadline()));
		holder.sketch.setText(sketchStr);
		String totalStr = String.format(context.getResources().getString(R.string.ime_sup_total), datas.get(position).getCount(), datas.get(position).getTotalPrice().floatValue());
		holder.total.setText(totalStr);
		// All three listeners are identical, and the label read at click time decides the action.
		// For example, tapping btn2 while it shows the send-goods label passes that label's text
		// and this position.
		holder.btn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView text = (TextView) view;
				listener.onItemButtonClick(text.getText().toString(),position);
			}
		});
		holder.btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView text = (TextView) view;
				listener.onItemButtonClick(text.getText().toString(),position);
			}
		});
		holder.btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TextView text = (TextView) view;
				listener.onItemButtonClick(text.getText().toString(),position);
			}
		});

		// Example: with 3 orders, only position 2 hides its divider. The else branch restores the
		// divider on a recycled view.
		if (position == datas.size() - 1) {
			holder.bottomDivider.setVisibility(View.GONE);
		} else {
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView orderImg;
		TextView orderId;
		TextView orderDate;
		TextView orderCompany;
		TextView sketch;
		TextView total;
		TextView btnLeft;
		TextView btn0;
		TextView btn1;
		TextView btn2;
		TextView sup;
		RelativeLayout bottomDivider;


		/**
		 * Each branch ends in a helper that sets the visibility of all three buttons, which
		 * recycled rows rely on. A status matching none of the named values shows its own
		 * description.
		 */
		void showLayout(TradeOrder order) {
			// 订单状态
			TradeOrderSupplierStatus status = order.getTradeOrderSupplierStatus();
			if (status == TradeOrderSupplierStatus.waitingPaymentForPurchase) {
				// 待付款 购买商未付款
				showBtn2(R.string.ime_buttontext_remind, "等待采购商付款");
			}else if (status == TradeOrderSupplierStatus.purchasePaid) {
				// 待发货
				if (order.getIsEnbleFactory()) {
					// 带生产：展开生产状态+已付款
					showBtn0Btn2(R.string.ime_buttontext_production_status, R.string.ime_buttontext_send_goods_p, "采购商已付款");
				} else {
					// 不带生产：发货
					showBtn2(R.string.ime_buttontext_send_goods_p, "采购商已付款");
				}
			} else if (status == TradeOrderSupplierStatus.paymentOvertime) {
				onlyShowLeft("付款超时");
			} else if (status == TradeOrderSupplierStatus.paymentConfirm) {
				onlyShowLeft("付款确认中");
			} else if (status == TradeOrderSupplierStatus.supplierDelivered) {
				showBtn2(R.string.ime_buttontext_logistics, "等待采购商收货");
			} else if (status == TradeOrderSupplierStatus.examineCargoForPurchase) {
				onlyShowLeft("等待采购商验货");
			} else if (status == TradeOrderSupplierStatus.success) {
				// An order the purchaser has not yet commented on offers the evaluate button; one
				// already commented on shows only the text.
				if (!order.getPurchaseIsComment()) {
					// 去评价
					showBtn2(R.string.ime_buttontext_evaluate, "交易成功");
				} else {
					onlyShowLeft("已评价");
				}
			} else if (status == TradeOrderSupplierStatus.close) {
				onlyShowLeft("已关闭");
			} else {
				onlyShowLeft(status.getDesc());
			}
		}

		/**
		 * Four outcomes, by permission. If neither is allowed, only the text shows. If only text2
		 * is allowed, showBtn2 is used. If only text0 is allowed, showBtn1 puts text0 on the
		 * middle button. If both are allowed, btn0 is styled gray on a white-gray selector beside
		 * btn2, and btn1 stays invisible.
		 */
		void showBtn0Btn2(int text0, int text2, String textleft) {
			boolean flag0 = Authority.checkAuthority(text0);
			boolean flag2 = Authority.checkAuthority(text2);
			if (!flag0 && !flag2) {
				onlyShowLeft(textleft);
			} else if (!flag0 && flag2) {
				showBtn2(text2, textleft);
			} else if (flag0 && !flag2) {
				showBtn1(text0, textleft);
			} else {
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
		 * Checks the permission again itself and falls back to the text alone when it is denied.
		 */
		void showBtn1(int text1, String textleft) {
			boolean flag = Authority.checkAuthority(text1);
			if (!flag) {
				onlyShowLeft(textleft);
			} else {
				btn0.setVisibility(View.GONE);
				btn1.setText(text1);
				btn1.setVisibility(View.VISIBLE);
				btn2.setVisibility(View.GONE);
				btnLeft.setText(textleft);
			}
		}

		/**
		 * btn1 is made INVISIBLE rather than GONE, so it keeps its space in the layout, while btn0
		 * gives up its space.
		 */
		void showBtn2(int text2, String textleft) {
			boolean flag = Authority.checkAuthority(text2);
			if (!flag) {
				onlyShowLeft(textleft);
			} else {
				btnLeft.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
				btnLeft.setText(textleft);
				btn0.setVisibility(View.GONE);
				btn1.setVisibility(View.INVISIBLE);
				btn2.setVisibility(View.VISIBLE);
				btn2.setText(text2);
			}
		}

		/**
		 * Resets all three buttons so no button from an earlier order stays on a recycled row.
		 * btn0 is GONE, while btn1 and btn2 are INVISIBLE and keep their space.
		 */
		void onlyShowLeft(String textleft) {
			btnLeft.setTextColor(context.getResources().getColor(R.color.ime_color_universal_757575));
			btnLeft.setText(textleft);
			btn0.setVisibility(View.GONE);
			btn1.setVisibility(View.INVISIBLE);
			btn2.setVisibility(View.INVISIBLE);
		}

	}

}
