/*
 * Builds the expanded detail area for one part row, for the quantity tier chosen by quotaIndex.
 * The area holds a header, one row per temporary price detail, a tax-inclusive unit price and a
 * tax-exclusive unit price. Detail rows are editable only when the inquiry item has a quantity for
 * that tier. Each edit is written into the matching QuotationOrderItem through
 * QuotationOrderReflex, and callBack.onPriceChanged is then told the tier and the row.
 * notifySubTotalPriceView later rewrites the two price rows in place, relying on them being the
 * last two children added by addQuotationLayout.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.PartQuoteDetailEditTextCallBack;
import com.selralin.ime.nonstandard.activity.part.BasePartQuotationAdapter;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PartQuoteDetailAdapter extends BasePartQuotationAdapter {

	List<QuotationOrderItem> datas = new ArrayList<QuotationOrderItem>();
	QuotationOrder quotationOrder;
	/**
	 * A single CashierInputFilter array, shared by every price input this adapter creates.
	 */
	InputFilter[] filters = new InputFilter[1];

	PartQuoteDetailEditTextCallBack callBack;
	/**
	 * Holds the start time of addQuotationLayout, used only for the duration log line.
	 */
	long time = 0;
	private InquiryOrder mInquiryOrder;
	/**
	 * The tier index starts at 0; the header and the inquiry quantity both use quotaIndex + 1, so
	 * index 0 shows "1数量报价（元）".
	 */
	private int quotaIndex = 0;

	public PartQuoteDetailAdapter(Context context, List datas, QuotationOrder quotationOrder, InquiryOrder inquiryOrder,
			PartQuoteDetailEditTextCallBack callBack) {
		super(context, datas, quotationOrder, inquiryOrder);
		filters[0] = new CashierInputFilter();
		this.datas = datas;
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = inquiryOrder;
		this.callBack = callBack;
	}

	public int getQuotaIndex() {
		return quotaIndex;
	}

	public void setQuotaIndex(int quotaIndex) {
		this.quotaIndex = quotaIndex;
	}

	@Override
	public void addQuotationLayout(int position, ViewGroup contentView) {
		Log.i("addQuotationLayout", "new position = " + position);
		// Clears the container first, so building it again for the same row does not duplicate the
		// rows.
		contentView.removeAllViews();
		time = System.currentTimeMillis();

		addChildView(position, 0, contentView, null, 0, (getQuotaIndex() + 1) + "数量报价（元）",
				mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), false, 0);

		// A null num means the inquiry item has no quantity for this tier; this decides whether
		// detail rows are editable and which flag the reflex lookups receive.
		Float num = InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(position),
				getQuotaIndex() + 1);
		int count = mInquiryOrder.getTempPriceDetailCount();
		// Detail indices are 1-based while tempPriceName is 0-based; for example, a count of 3
		// builds rows i = 1, 2 and 3, named by entries 0, 1 and 2.
		for (int i = 1; i < count+1; i++) {

			BigDecimal supplierTempPriceDetailValue = null;
			if (num != null) {
				supplierTempPriceDetailValue = QuotationOrderReflex
						.getSupplierTempPriceDetailValue(datas.get(position), getQuotaIndex(), i, false);
			} else {
				supplierTempPriceDetailValue = QuotationOrderReflex
						.getSupplierTempPriceDetailValue(datas.get(position), getQuotaIndex(), i, true);
			}

			String strValue = null;
			// A null or zero detail value leaves strValue null, so the row shows blank instead of
			// a zero.
			if (supplierTempPriceDetailValue != null && supplierTempPriceDetailValue.doubleValue() != 0) {
				strValue = ImeDecimalFormat.format(supplierTempPriceDetailValue);
			}

			addChildView(position, i, contentView, tempPriceName[i - 1], strValue, num != null);
		}
		// The flag passed is true exactly when num is null, matching the flag used for the detail
		// values above.
		BigDecimal taxPrice = QuotationUtils.getPrice(datas.get(position), getQuotaIndex(), num != null ? false : true);
		addChildView(position, 0, contentView, "含税单价(元)",
				mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), ImeDecimalFormat.format(taxPrice), 0, false,
				mContext.getResources().getColor(R.color.ime_color_universal_6c70ff));
		// The tax-exclusive price is derived from the tax-inclusive price and the order's supplier
		// tax rate.
		BigDecimal price = QuotationUtils.getPriceBeforeTax(taxPrice, quotationOrder.getSupplierTaxRate());
		addChildView(position, 0, contentView, "不含税单价(元)",
				mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), ImeDecimalFormat.format(price), 0, false, 0);
		Log.i("longtime", "time = " + (System.currentTimeMillis() - time));
	}

	public void addChildView(int parentPositon, int position, ViewGroup contentView, String name, String defaultValue,
			boolean showInput) {
		addChildView(parentPositon, position, contentView, name, 0, defaultValue, 0, showInput, 0);
	}

	public void addChildView(final int position, int detailNameIndex, ViewGroup contentView, String name, int nameColor,
			String defaultValue, int inputColor, boolean showInput, int textColor) {
		// Inflated without a parent, then added to the container straight away so that it keeps
		// its order among the rows.
		View quoteDetailItemView = LayoutInflater.from(mContext).inflate(R.layout.part_quote_adpter_item_list_item, null);

		contentView.addView(quoteDetailItemView);
		TextView tvName = (TextView) quoteDetailItemView.findViewById(R.id.priceName);
		if (!TextUtil.isEmpty(name)) {
			tvName.setText(name);
		} else
			tvName.setText("");
		// A colour argument of 0 means keep the layout's default; the same holds for inputColor
		// and textColor below.
		if (nameColor != 0)
			tvName.setBackgroundColor(nameColor);
		View inputLayout = quoteDetailItemView.findViewById(R.id.inputLayout);
		if (inputColor != 0)
			inputLayout.setBackgroundColor(inputColor);

		final TextView tvPrice = (TextView) quoteDetailItemView.findViewById(R.id.priceText);
		if (!TextUtil.isEmpty(defaultValue)) {
			tvPrice.setText(defaultValue);
			if (textColor != 0)
				tvPrice.setTextColor(textColor);
		}

		final EditText priceEt = (EditText) quoteDetailItemView.findViewById(R.id.priceInput);
		priceEt.setFilters(filters);

		// An empty value or "0.00" leaves the input blank rather than showing a zero.
		if (TextUtil.isEmpty(defaultValue) || defaultValue.equals("0.00")) {
			priceEt.setText("");
		} else
			priceEt.setText(defaultValue);

		// The value is shown either in the EditText or in the read-only TextView, never both.
		if (showInput) {
			priceEt.setVisibility(View.VISIBLE);
			tvPrice.setVisibility(View.GONE);
		} else {
			priceEt.setVisibility(View.GONE);
			tvPrice.setVisibility(View.VISIBLE);
		}
		// Added after the initial setText, so filling the field does not fire this watcher.
		priceEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				InquiryOrderItem inquiryOrderItem = mInquiryOrder.getInquiryOrderItems().get(position);
				int quoteCount = QuotationUtils.getQuoteCount(mInquiryOrder);
				// Each keystroke writes the whole text for this row, tier and detail index;
				// clearing the field writes "0".
				if (!TextUtil.isEmpty(s.toString())) {
					QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(
							datas.get(position), inquiryOrderItem, getQuotaIndex(),
							detailNameIndex, s.toString(), quoteCount);
				} else {
					QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(
							datas.get(position), inquiryOrderItem, getQuotaIndex(),
							detailNameIndex, "0", quoteCount);
				}
				callBack.onPriceChanged(getQuotaIndex(), position);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	@Override
	public void resetPriceData(int position, ViewGroup contentView) {
	}

	/**
	 * Only the expanded row has detail rows, so any other position is ignored.
	 */
	public void notifySubTotalPriceView(ListView listView, int position, BigDecimal subTotalPrice) {
		if (position != expandPosition)
			return;

		// Child views are indexed from the first visible row; a row scrolled off screen gives null
		// and nothing is updated.
		View rowView = listView.getChildAt(position - listView.getFirstVisiblePosition());
		if (rowView == null)
			return;
		LinearLayout contentView = (LinearLayout) rowView.findViewById(R.id.contentView);

		// The last child is the tax-exclusive row and the one before it the tax-inclusive row, in
		// the order addQuotationLayout adds them.
		TextView subTotalPriceTextView = (TextView) ((LinearLayout) contentView.getChildAt(contentView.getChildCount() - 1))
				.findViewById(R.id.priceText);
		subTotalPriceTextView.setText(ImeDecimalFormat
				.format(QuotationUtils.getPriceBeforeTax(subTotalPrice, quotationOrder.getSupplierTaxRate().doubleValue())));

		TextView subTotalPriceTextView2 = (TextView) ((LinearLayout) contentView.getChildAt(contentView.getChildCount() - 2))
				.findViewById(R.id.priceText);
		subTotalPriceTextView2.setText(ImeDecimalFormat.format(subTotalPrice));
	}

}
