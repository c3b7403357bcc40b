/*
 * Binds a list of quotation orders to list rows, one row per order, each showing a thumbnail,
 * title, urgency flag, three quantity totals and up to three action buttons picked by the order's
 * status. getView inflates a row, or reuses one through a ViewHolder kept in the view's tag, fills
 * its fields and then calls showLayout. showLayout maps the status to string-resource button
 * labels and hands them to the show* helpers. Each helper checks Authority.checkAuthority per
 * label and falls back to fewer buttons or to the status text alone. Each button click passes the
 * button's current text and the row position to the listener given at construction, so the
 * listener tells actions apart by label.
 */
package com.selralin.ime.nonstandard.adapter.sup;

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
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.mgateway.enumeration.efeibiao.QuotationOrderStatus;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity;
import com.selralin.ime.nonstandard.adapter.pur.InquirySheetAdapter;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class SupQuoteAdapter extends BaseAdapter {
	List<QuotationOrder> datas = new ArrayList<QuotationOrder>();
	Context context = null;
	private int EDIT = 1;
	private int CONFIRM = 2;
	InquirySheetAdapter.OnButtonClickedListener listener;

	private int jurisdiction;// 权限

	public SupQuoteAdapter(List<QuotationOrder> datas, Context context, InquirySheetAdapter.OnButtonClickedListener listener) {
		this.datas = datas;
		this.context = context;
		this.listener = listener;
		// Identity is read once here, so later changes to the cached result do not reach this
		// adapter.
		jurisdiction = getJurisdiction();
	}

	int getJurisdiction() {
		// Uses the cached result's identity, or 3 when nothing is cached.
		return ImeCache.getResult() != null ? ImeCache.getResult().getIdentity() : 3;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked for a position.
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas == null ? null : datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id; -1 only when there is no list.
		return datas == null ? -1 : position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Visibility of the views that never vary per row is set once at inflation; recycled rows
		// keep it through the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_non_pur_inquiry, null);
			holder.statelayout = (RelativeLayout) convertView.findViewById(R.id.statelayout);
			holder.btn0 = (TextView) convertView.findViewById(R.id.btn0);
			holder.btn1 = (TextView) convertView.findViewById(R.id.btn1);
			holder.btn2 = (TextView) convertView.findViewById(R.id.btn2);
			holder.btnLeft = (TextView) convertView.findViewById(R.id.btn_left);
			holder.sup = (TextView) convertView.findViewById(R.id.sup);
			holder.emergency = (ImageView) convertView.findViewById(R.id.emergency);
			holder.non_item_date = (TextView) convertView.findViewById(R.id.non_item_date);
			holder.non_item_details = (TextView) convertView.findViewById(R.id.non_item_tec);
			holder.non_count = (TextView) convertView.findViewById(R.id.non_item_cou);
			holder.sup_quote = (TextView) convertView.findViewById(R.id.sup_quote);
			holder.img= (ImageView) convertView.findViewById(R.id.pur_ig);
			holder.title= (TextView) convertView.findViewById(R.id.non_item_title);
			// date and urgent look up the same ids as non_item_date and emergency, so each pair is
			// one view. Hiding non_item_date also hides date, and urgent's per-row visibility
			// below overrides the VISIBLE set on emergency.
			holder.date= (TextView) convertView.findViewById(R.id.non_item_date);
			holder.urgent= (ImageView) convertView.findViewById(R.id.emergency);
			holder.emergency.setVisibility(View.VISIBLE);
			holder.sup.setVisibility(View.GONE);
			holder.non_item_date.setVisibility(View.GONE);
			holder.non_item_details.setVisibility(View.GONE);
			holder.non_count.setVisibility(View.GONE);
			holder.sup_quote.setVisibility(View.VISIBLE);
			holder.bottomDivider = (RelativeLayout) convertView.findViewById(R.id.bottom_divider);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Log.i("getposition", "status = " + datas.get(position).getStatus().getDesc());
		// Button visibility and text are reset on every bind, because a recycled row still shows
		// the previous order's buttons.
		holder.showLayout(datas.get(position));
		// Only the first item's thumbnail is bound, and only when the item list is non-null.
		if (datas.get(position).getQuotationOrderItems() != null)
			x.image().bind(holder.img, ((QuotationOrderItem) datas.get(position).getQuotationOrderItems().get(0)).getInquiryOrderItem().getSec_thumbnailUrl(), PartDetailsActivity.imageOptions);
		holder.title.setText(datas.get(position).getInquiryOrder().getTitle());
		// An isUrgent of 0 hides the flag; any other value shows it.
		holder.urgent.setVisibility(datas.get(position).getInquiryOrder().getIsUrgent()==0?View.GONE:View.VISIBLE);
		BigDecimal price1 = datas.get(position).getTotalPrice1();
		BigDecimal price2 = datas.get(position).getTotalPrice2();
		BigDecimal price3 = datas.get(position).getTotalPrice3();
		// Totals for the three quoted quantities, one per line, each formatted by QuotationUtils.
		holder.sup_quote.setText("1数量报价：" + QuotationUtils.getTotalPriceStr(price1)+
				"\n2数量报价：" + QuotationUtils.getTotalPriceStr(price2)+
				"\n3数量报价：" + QuotationUtils.getTotalPriceStr(price3));
		// Listeners are set again on every bind so the captured position matches the current row
		// rather than the row this view first showed.
		holder.btn0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView tv = (TextView) v;
				listener.onItemButtonClick(tv.getText().toString(), position);
			}
		});
		holder.btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView tv = (TextView) v;
				listener.onItemButtonClick(tv.getText().toString(), position);
			}
		});
		holder.btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView tv = (TextView) v;
				listener.onItemButtonClick(tv.getText().toString(), position);
			}
		});

		// Only the last row hides its bottom divider; every other row shows it again, since the
		// view may have been the last row before.
		if (position == datas.size() - 1) {
			holder.bottomDivider.setVisibility(View.GONE);
		} else {
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Caches a row's child views; as an inner class it reads the adapter's context for colors and
	 * drawables.
	 */
	class ViewHolder {
		TextView btn0, btn1, btn2, sup, non_item_details, non_item_date, non_count, sup_quote, btnLeft, title, date;
		RelativeLayout statelayout, bottomDivider;
		ImageView emergency, img, urgent;

		/**
		 * Tests the statuses in order. For example, WC asks for "see" and "check" quotation
		 * buttons. If only "check" is permitted, showBtn0Btn2 falls through to showBtn2, leaving
		 * one right-hand button.
		 */
		void showLayout(QuotationOrder datum) {
			QuotationOrderStatus status = datum.getStatus();
			if (status.equals(QuotationOrderStatus.WC)) {
				showBtn0Btn2(R.string.ime_buttontext_see_quotation, R.string.ime_buttontext_check_quotation, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.CF)) {
				// CF工程确认
				String confirm = "";
				// The confirm message is appended after a slash only when it is non-empty, giving
				// text like "desc/message".
				if (datum.getConfirmMsg() != null && datum.getConfirmMsg().length() > 0) {
					confirm = "/" + datum.getConfirmMsg();
				}
				showBtn2(R.string.ime_buttontext_re_quotation_j, status.getDesc() + confirm);
			} else if (status.equals(QuotationOrderStatus.WS)) {
				showBtn0Btn1(R.string.ime_buttontext_see_quotation, R.string.ime_buttontext_alter_quotation_j, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.RR)) {
				showBtn1(R.string.ime_buttontext_re_quotation_j, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.CR)) {
				String refusemag = "";
				// As with CF, an empty or null refuse message leaves the bare status description.
				if (datum.getRefuseMsg() != null && datum.getRefuseMsg().length() > 0) {
					refusemag = "/" + datum.getRefuseMsg();
				}
				showBtn2(R.string.ime_buttontext_re_quotation_j, status.getDesc() + refusemag);
			} else if (status.equals(QuotationOrderStatus.WR)) {
				showBtn2(R.string.ime_buttontext_check_award, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.SR)) {
				showBtn0Btn2(R.string.ime_buttontext_see_quotation, R.string.ime_buttontext_goto_order, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.TO)) {
				showBtn1(R.string.ime_buttontext_see_quotation, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.CC)) {
				showBtn1(R.string.ime_buttontext_see_quotation, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.CL)) {
				showBtn1(R.string.ime_buttontext_see_quotation, status.getDesc());
			} else if (status.equals(QuotationOrderStatus.SO)) {
				showBtn1(R.string.ime_buttontext_see_quotation, status.getDesc());
			} else {
				// 其他状态 暂时不可操作
				onlyShowLeft(status.getDesc());
			}
		}

		// 两个btn btn0灰字白底灰边
		void showBtn0Btn2(int btnText0, int btnText2, String status) {
			// The four permission combinations give no button, btn2 alone, btn0's label shown in
			// btn1, or both buttons.
			boolean authority0 = Authority.checkAuthority(btnText0); // 查看权限
			boolean authority2 = Authority.checkAuthority(btnText2);
			if (!authority0 && !authority2) {
				onlyShowLeft(status);
			} else if (!authority0 && authority2) {
				showBtn2(btnText2, status);
			} else if (authority0 && !authority2) {
				showBtn1(btnText0, status);
			} else {
				// btn0 gets its grey text and white background only here; the other helpers hide
				// it.
				btn0.setVisibility(View.VISIBLE);
				btn0.setText(btnText0);
				btn0.setTextColor((context.getResources().getColor(R.color.ime_color_universal_757575)));
				btn0.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_white_gray));
				// INVISIBLE rather than GONE keeps btn1's space in the layout, so btn2 keeps its
				// place.
				btn1.setVisibility(View.INVISIBLE);
				btn2.setVisibility(View.VISIBLE);
				btn2.setText(btnText2);
				btnLeft.setText(status);
			}
		}

		// 两个btn btn0灰字白底灰边
		void showBtn0Btn1(int btnText0, int btnText1, String status) {
			boolean authority0 = Authority.checkAuthority(btnText0); // 查看权限
			boolean authority1 = Authority.checkAuthority(btnText1); // 修改权限
			// When only one label is permitted, it is shown in the single btn1 slot.
			if (!authority0 && !authority1) {
				onlyShowLeft(status);
			} else if (!authority0 && authority1) {
				showBtn1(btnText1, status);
			} else if (authority0 && !authority1) {
				showBtn1(btnText0, status);
			} else {
				btn0.setVisibility(View.VISIBLE);
				btn0.setText(btnText0);
				btn0.setTextColor((context.getResources().getColor(R.color.ime_color_universal_757575)));
				btn0.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ime_selector_bg_textbutton_white_gray));
				btn1.setVisibility(View.VISIBLE);
				btn2.setVisibility(View.GONE);
				btn1.setText(btnText1);
				// This is the only helper that changes btnLeft's visibility; a null status hides
				// it.
				if (status == null) {
					btnLeft.setVisibility(View.GONE);
				} else {
					btnLeft.setVisibility(View.VISIBLE);
					btnLeft.setText(status);
				}
			}
		}

		// 一个btn
		void showBtn1(int btnText1, String status) {
			// One centred button: btn0 and btn2 are removed with GONE and only btn1 shows.
			boolean authority1 = Authority.checkAuthority(btnText1);
			if (!authority1) {
				onlyShowLeft(status);
			} else {
				btn0.setVisibility(View.GONE);
				btn1.setText(btnText1);
				btn1.setVisibility(View.VISIBLE);
				btn2.setVisibility(View.GONE);
				btnLeft.setText(status);
			}
		}

		// 一个btn 按钮在右侧
		void showBtn2(int btnText2, String status) {

			// The single button goes in btn2, while btn1 stays INVISIBLE to hold its space.
			boolean authority0 = Authority.checkAuthority(btnText2);
			if (!authority0) {
				onlyShowLeft(status);
			} else {
				btnLeft.setTextColor((context.getResources().getColor(R.color.ime_color_universal_757575)));
				btnLeft.setText(status);
				btn0.setVisibility(View.GONE);
				btn1.setVisibility(View.INVISIBLE);
				btn2.setVisibility(View.VISIBLE);
				btn2.setText(btnText2);
			}
		}

		// 只显示左侧文字
		void onlyShowLeft(String status) {
			// Used whenever no label is permitted; btn0 is GONE while btn1 and btn2 stay
			// INVISIBLE, so the row keeps its width.
			btnLeft.setTextColor((context.getResources().getColor(R.color.ime_color_universal_757575)));
			btnLeft.setText(status);
			btn0.setVisibility(View.GONE);
			btn1.setVisibility(View.INVISIBLE);
			btn2.setVisibility(View.INVISIBLE);
		}
	}
}
