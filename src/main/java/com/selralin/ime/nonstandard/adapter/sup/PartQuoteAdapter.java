/*
 * Binds one editable quote row per order item for the current quotation round, and writes each
 * typed price back into the shared QuotationOrder through QuotationUtils. The round index from
 * setQuotaIndex and the order from setQuotationOrder are read on every bind and every keystroke,
 * so both should be set before the list is shown. Each edit reports the round index to the
 * EditTextCallBack. Tapping a row's details view hands its inquiry item to PartDetailsActivity and
 * opens it. A row's quantity falls back to earlier rounds when the current round has none.
 */
package com.selralin.ime.nonstandard.adapter.sup;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PartQuoteAdapter extends BaseAdapter {
	List<QuotationOrderItem> datas = new ArrayList<>();
	Context context = null;
	QuotationOrder quotationOrder;
	/**
	 * Called after every text change without a null check, so a callback must be supplied.
	 */
	EditTextCallBack callBack;

    public interface EditTextCallBack {
	    void onPriceChanged(int quoteIndex);
    }

	/**
	 * Selects which price slot and quantity field a row shows and edits. setPriceText handles
	 * rounds 0, 1 and 2, while setQuoteCount reads num3 for any value of 2 or more.
	 */
	private int quotaIndex = 0;

	public PartQuoteAdapter(List<QuotationOrderItem> data, Context context,EditTextCallBack callBack) {
		this.datas = data;
		this.context = context;
		this.callBack = callBack;
	}

	public int getQuotaIndex() {
		return quotaIndex;
	}

	public void setQuotaIndex(int quotaIndex) {
		this.quotaIndex = quotaIndex;
	}

	public QuotationOrder getQuotationOrder() {
		return quotationOrder;
	}

	public void setQuotationOrder(QuotationOrder quotationOrder) {
		this.quotationOrder = quotationOrder;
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
		// A fresh row is inflated on every call, so each row carries exactly one TextWatcher bound
		// to its own position. A reused view would keep adding watchers on top of each other.
		final ViewHolder holder = new ViewHolder();
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.ime_item_supquoteactivity_listview_item, null);
		holder.partDetails = (TextView) itemView.findViewById(R.id.details);
		holder.inputText = (EditText) itemView.findViewById(R.id.inputText);
		holder.partName = (TextView) itemView.findViewById(R.id.partName);
		holder.partCount = (TextView) itemView.findViewById(R.id.partCount);
		itemView.setTag(holder);
		holder.partName.setText(datas.get(position).getInquiryOrderItem().getPartName());
		// The stored price is put into the field before the watcher is attached below, so this
		// setText does not call setPrice or the callback.
		setPriceText(holder.inputText, position);
		setQuoteCount(holder, position, getQuotaIndex());

		// Only the first row, and only in round 0, takes focus and asks for the keyboard.
		if (position == 0 && quotaIndex == 0){
			holder.inputText.requestFocus();
			showSoftInput(holder.inputText);
		}

        InputFilter[] filters = {new CashierInputFilter()};
        holder.inputText.setFilters(filters);

		holder.inputText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text stores 0.0f, so clearing a field resets that item's price for the
				// current round. Non-empty text is parsed with Float.valueOf; for example, "12.5"
				// stores 12.5f.
				if (!TextUtil.isEmpty(s.toString())) {
					Log.i("onTextChanged", "position = " + position);
					QuotationUtils.setPrice(quotationOrder,
							getQuotaIndex(), position,
                            Float.valueOf(s.toString()));
				} else {
					QuotationUtils.setPrice(quotationOrder,
							getQuotaIndex(), position, 0.0f);
				}

                // The callback receives the round index, not the row position.
                callBack.onPriceChanged(getQuotaIndex());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		holder.partDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The item is handed over through a static setter on PartDetailsActivity before
				// the activity starts, because the Intent carries no extras.
				PartDetailsActivity.setCacheOrderItem(datas.get(position).getInquiryOrderItem());
				Intent intent = new Intent(context,PartDetailsActivity.class);
				context.startActivity(intent);
			}
		});
		return itemView;
	}

	public void showSoftInput(final EditText editText){
		// The keyboard request runs 20 ms later on a new Timer's thread instead of immediately.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager =
						(InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(editText, 0);
			}
		}, 20);

	}

	// 当前轮次未设置数量时，回退到上一轮次的数量
	private void setQuoteCount(ViewHolder holder, int position, int quotaIndex) {
		// Example: in round 2 with num3 null and num2 equal to 0, the call recurses to round 1 and
		// then to round 0, which shows num1. Round 0 reads num1 with no null check.
		if (quotaIndex == 0) {
			setQuoteCount(holder.partCount, position, datas.get(position).getNum1().intValue());
		} else if (quotaIndex == 1) {
			if (datas.get(position).getNum2() == null ||
					datas.get(position).getNum2().intValue() <= 0) {
				setQuoteCount(holder, position, quotaIndex - 1);
			} else {
				setQuoteCount(holder.partCount, position, datas.get(position).getNum2().intValue());
			}
		} else {
			if (datas.get(position).getNum3() == null ||
					datas.get(position).getNum3().intValue() <= 0) {
				setQuoteCount(holder, position, quotaIndex - 1);
			} else {
				setQuoteCount(holder.partCount, position, datas.get(position).getNum3().intValue());
			}
		}
	}

	private void setQuoteCount(TextView tv, int position, int count){
		// When a unit is present it is appended after a space, so a count of 5 with the desc "pcs"
		// shows "5 pcs". Without a unit, only the number shows.
		String unit = "";
		if (datas.get(position).getInquiryOrderItem().getQuantityUnit() != null){
			unit = " " + datas.get(position).getInquiryOrderItem().getQuantityUnit().getDesc();
		}
		tv.setText(count + unit);
	}

	//根据报价轮次改变价格
	private void setPriceText(TextView tv, int position) {
		// Rounds 0 to 2 each read their own slot through QuotationUtils.getPrice. Any other round
		// leaves the field as it was inflated.
		switch (getQuotaIndex()) {
		case 0:
			setPriceText(tv, QuotationUtils.getPrice(quotationOrder, position, getQuotaIndex()));
			break;
		case 1:
			setPriceText(tv, QuotationUtils.getPrice(quotationOrder, position, getQuotaIndex()));
			break;
		case 2:
			setPriceText(tv, QuotationUtils.getPrice(quotationOrder, position, getQuotaIndex()));
			break;
		default:
			break;
		}
	}

	private void setPriceText(TextView tv, BigDecimal big) {
		// A null price shows an empty field. Otherwise the value is converted to float before
		// ImeDecimalFormat formats it.
		if (big != null) {
			tv.setText(String.valueOf(ImeDecimalFormat.format(big.floatValue())));
		} else {
			tv.setText("");
		}
	}

	class ViewHolder {
		EditText inputText;
		TextView partName;
		TextView partDetails; // 零件详情按钮
		TextView partCount; // 单品报价数量
	}
}
