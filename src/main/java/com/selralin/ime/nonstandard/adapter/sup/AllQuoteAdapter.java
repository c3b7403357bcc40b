/*
 * Shows one row per quotation order item: a part name and three price tiers, each with an editable
 * price and a quantity label. getView inflates a fresh row on every call, ignoring convertView,
 * and wires a click listener and a text watcher for each tier. When a focused price field changes,
 * the new value goes into quotationOrder through QuotationUtils.setPrice and
 * callBack.onPriceChanged is told the tier. Whether a field is enabled depends on etFucosAble and
 * on QuotationUtils.getTotalPriceI for that tier. Each setter for the order, the highlight and the
 * editability calls notifyDataSetChanged, so all rows are rebuilt with the new state.
 */
package com.selralin.ime.nonstandard.adapter.sup;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AllQuoteAdapter extends BaseAdapter {

	List<QuotationOrderItem> datas = new ArrayList<QuotationOrderItem>();
	Context context = null;
	EditTextCallBack callBack;
	QuotationOrder quotationOrder;

	/**
	 * Starts false, so every price field stays disabled and unfiltered until setEtFucosAble(true)
	 * is called.
	 */
	private boolean etFucosAble;
	/**
	 * -1 means no tier is highlighted; 0, 1 or 2 picks the tier kept in dark text while the others
	 * turn grey.
	 */
	private int highLightIndex = -1;
	/**
	 * A single CashierInputFilter array, shared by every enabled price field of every row.
	 */
	InputFilter[] filters = new InputFilter[1];

	public AllQuoteAdapter(List<QuotationOrderItem> datas, Context context, EditTextCallBack callBack) {
		super();
		filters[0] = new CashierInputFilter();
		this.datas = datas;
		this.context = context;
		this.callBack = callBack;
	}

	public void setQuotationOrder(QuotationOrder quotationOrder) {
		this.quotationOrder = quotationOrder;
		notifyDataSetChanged();
	}

	public int getHighLightIndex() {
		return highLightIndex;
	}

	public void setHighLightIndex(int highLightIndex) {
		this.highLightIndex = highLightIndex;
		notifyDataSetChanged();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder and a new inflated row on each call, so the watchers added below always go
		// onto fresh EditTexts and never stack on a reused one.
		final ViewHolder holder = new ViewHolder();
		Log.i("getview", "getview position = " + position);
		convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_allquoteactivity_listview_item, null);
		holder.parent = (LinearLayout) convertView.findViewById(R.id.parent);
		holder.partName = (TextView) convertView.findViewById(R.id.partName);

		// Runs over the three tiers, using the parallel id arrays in the holder.
		for (int i = 0; i < holder.priceEt.length; i++) {
			holder.priceEt[i] = (EditText) convertView.findViewById(holder.etId[i]);
			holder.numText[i] = (TextView) convertView.findViewById(holder.numId[i]);
			holder.layouts[i] = (LinearLayout) convertView.findViewById(holder.layoutId[i]);

			// For example, with highLightIndex 1, tiers 0 and 2 get grey b1b1b1 text, and tier 1
			// gets 202020 for the price and 757575 for the quantity.
			if (highLightIndex >= 0) {
				if (highLightIndex != i) {
					holder.priceEt[i].setTextColor(
							context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
					holder.numText[i].setTextColor(
							context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
				} else {
					holder.priceEt[i].setTextColor(
							context.getResources().getColor(R.color.ime_color_universal_202020));
					holder.numText[i].setTextColor(
							context.getResources().getColor(R.color.ime_color_universal_757575));
				}
			}

			final int index = i;
			// Tapping anywhere in a tier's area focuses its price field and opens the keyboard,
			// but only if that field is enabled.
			holder.layouts[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (holder.priceEt[index].isEnabled()) {
						holder.priceEt[index].requestFocus();
						showSoftInput(holder.priceEt[index]);
					}
				}
			});

			// Editing off disables every tier; editing on enables only the tiers whose total from
			// getTotalPriceI is not the dash placeholder; the remaining tiers are disabled.
			if (!etFucosAble) {
				holder.priceEt[i].setFilters(new InputFilter[0]);
				holder.priceEt[i].setEnabled(false);
			} else if (!QuotationUtils.getTotalPriceI(quotationOrder, i).equals("——")) {
				holder.priceEt[i].setFilters(filters);
				holder.priceEt[i].setEnabled(true);
				// On the first row, each enabled tier makes tier 0's field request focus.
				if (position == 0) {
					holder.priceEt[0].requestFocus();
				}
			} else {
				holder.priceEt[i].setFilters(new InputFilter[0]);
				holder.priceEt[i].setEnabled(false);
			}
		}

		// Watchers are attached before the setText calls below, so those calls reach them too; a
		// watcher writes only when its field has focus.
		holder.setTextChangedListener(0, position);
		holder.setTextChangedListener(1, position);
		holder.setTextChangedListener(2, position);

		// 奇数行与偶数行的设置
		if (position % 2 == 0)
			holder.parent.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_ffffff));
		else
			holder.parent.setBackgroundColor(context.getResources().getColor(R.color.ime_color_universal_f9f9f9));

		holder.partName.setText(datas.get(position).getInquiryOrderItem().getPartName());

		// 单位
		String unit = "";
		// A missing quantity unit leaves the suffix empty; otherwise QuantityUnitMap supplies its
		// description.
		if (datas.get(position).getInquiryOrderItem().getQuantityUnit() == null)
			unit = "";
		else
			unit = QuantityUnitMap.getDesc(datas.get(position).getInquiryOrderItem().getQuantityUnit());

		// A tier is shown only if both price and quantity exist and the quantity is not the string
		// "0.0"; for example, a price of 12.5 is shown through ImeDecimalFormat with the quantity
		// and unit beside it.
		if (datas.get(position).getPrice1() != null && datas.get(position).getNum1() != null
				&& !"0.0".equals(datas.get(position).getNum1())) {
			holder.priceEt[0].setText(ImeDecimalFormat.format(datas.get(position).getPrice1().floatValue()));
			holder.numText[0].setText(QuotationUtils.getNum(datas, position, 0) + unit);
		} else {
			// The grey set here overrides the highlight colour chosen in the loop above, so a tier
			// without a value always looks inactive.
			holder.priceEt[0].setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
			holder.numText[0].setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
			holder.priceEt[0].setText("——");
			holder.numText[0].setText("——");
		}
		if (datas.get(position).getPrice2() != null && datas.get(position).getNum2() != null
				&& !"0.0".equals(datas.get(position).getNum2())) {
			holder.priceEt[1].setText(ImeDecimalFormat.format(datas.get(position).getPrice2().floatValue()));
			holder.numText[1].setText(QuotationUtils.getNum(datas, position, 1) + unit);
		} else {
			holder.priceEt[1].setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
			holder.numText[1].setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
			holder.priceEt[1].setText("——");
			holder.numText[1].setText("——");
		}
		if (datas.get(position).getPrice3() != null && datas.get(position).getNum3() != null
				&& !"0.0".equals(datas.get(position).getNum3())) {
			holder.priceEt[2].setText(ImeDecimalFormat.format(datas.get(position).getPrice3().floatValue()));
			holder.numText[2].setText(QuotationUtils.getNum(datas, position, 2) + unit);
		} else {
			holder.priceEt[2].setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
			holder.numText[2].setTextColor(context.getResources().getColor(R.color.ime_color_universal_b1b1b1));
			holder.priceEt[2].setText("——");
			holder.numText[2].setText("——");
		}

		// For every row whose first tier is enabled, the cursor moves to the end of that text and
		// the keyboard is requested.
		if (holder.priceEt[0].isEnabled()) {
			holder.priceEt[0].setSelection(holder.priceEt[0].getText().toString().length());
			showSoftInput(holder.priceEt[0]);
			Log.i("showSoftInput", "showSoftInput");
		}

		return convertView;
	}

	public void showSoftInput(final EditText et) {
		// A new Timer runs the request after 20 ms on its own thread, giving the field time to
		// take focus first.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) et.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(et, 0);
			}

		}, 20);
	}

	public boolean isEtFucosAble() {
		return etFucosAble;
	}

	/**
	 * Toggles whether prices can be edited and rebuilds every row so the enabled states are
	 * applied.
	 */
	public void setEtFucosAble(boolean etFucosAble) {
		this.etFucosAble = etFucosAble;
		notifyDataSetChanged();
	}

	class ViewHolder {

		LinearLayout parent;
		TextView partName;
		EditText priceEt[] = new EditText[3];
		/**
		 * etId, numId and layoutId map the tier index 0 to 2 onto view ids, parallel to the three
		 * widget arrays.
		 */
		int[] etId = { R.id.price0, R.id.price1, R.id.price2 };
		TextView numText[] = new TextView[3];
		int[] numId = { R.id.num0, R.id.num1, R.id.num2 };
		LinearLayout layouts[] = new LinearLayout[3];
		int[] layoutId = { R.id.layout0, R.id.layout1, R.id.layout2 };

		void setTextChangedListener(final int fieldIndex, final int position) {
			priceEt[fieldIndex].addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				public void afterTextChanged(Editable s) {
					// Text set while binding the row arrives here without focus and is ignored, so
					// only typing changes the order.
					if (!priceEt[fieldIndex].isFocused())
						return;
					// Empty text stores 0f; otherwise the text is parsed with Float.valueOf, so
					// "12.5" becomes 12.5f for this tier and row.
					if (!TextUtil.isEmpty(s.toString())) {
						Log.i("onTextChanged", "position = " + Float.valueOf(s.toString()));
						QuotationUtils.setPrice(quotationOrder, fieldIndex, position, Float.valueOf(s.toString()));
					} else {
						QuotationUtils.setPrice(quotationOrder, fieldIndex, position, 0f);
					}
					// The callback receives only the tier index, not the row.
					callBack.onPriceChanged(fieldIndex);

				}
			});
		}

		class ClickListener implements View.OnClickListener {
			EditText editText;

			public ClickListener(EditText editText) {
				this.editText = editText;
			}

			@Override
			public void onClick(View v) {
				onClick(v, editText);
			}

			public void onClick(View v, EditText editText) {

			}

		}

	}

}
