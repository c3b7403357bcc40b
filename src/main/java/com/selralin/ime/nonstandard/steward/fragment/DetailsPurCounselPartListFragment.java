/*
 * Extends the counsel part list so that per-item prices are recomputed and shown in the expanded
 * row. onActivityCreated decides the side by comparing the quotation member's manufacturer id with
 * the cached one. createData attaches a callback to the adapter. The two notify methods rewrite
 * the last two input rows of the item's content view directly, and do so only for the position the
 * adapter reports as expanded.
 */
package com.selralin.ime.nonstandard.steward.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.steward.adapter.DetailsCounselPartListAdapter;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;

public class DetailsPurCounselPartListFragment extends DetailsCounselPartListFragment{
	/**
	 * Handed to the adapter in createData; it is null with the two-argument constructor.
	 */
	PartAlterDetailEditTextCallBack callBack;
	
	boolean isSupplier;
	
	public DetailsPurCounselPartListFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder) {
		super(quotationOrder, mInquiryOrder);
	}
	
	public DetailsPurCounselPartListFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder,PartAlterDetailEditTextCallBack callBack) {
		super(quotationOrder, mInquiryOrder);
		this.callBack = callBack;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after super, which has already built the adapter through createData, so isSupplier
		// is still false while createData runs. Matching ids mean this user is the supplier; the
		// member, its id and the cached result must all be non-null.
		isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId());
	}
	
	@Override
	public void createData() {
		adapter = new DetailsCounselPartListAdapter(getLifecycleActivity(), quotationOrder.getQuotationOrderItems() , quotationOrder, mInquiryOrder);
		adapter.setCallBack(callBack);
		listView.setAdapter(adapter);
	}

	public void notifySubTotalPriceView(int position){
		// Only the expanded row holds the input views, so any other position is ignored.
		if(adapter.getExpandPosition() != position){
			return;
		}
		Log.i("notifySubTotalPriceView", "position");
		QuotationOrderItem quotationOrderItem = quotationOrder.getQuotationOrderItems().get(position);
		// getChildAt counts child views that are laid out, so position picks the right row only
		// when item 0 is the first child, as when every row is laid out.
		LinearLayout itemView = listView.getChildAt(position).findViewById(R.id.contentView);
		// The last child of contentView holds the subtotal input, and the child before it holds
		// the price input.
		LinearLayout view = (LinearLayout) itemView.getChildAt(itemView.getChildCount()-1);
		EditText subTotalPrice1 = view.findViewById(R.id.input);
		subTotalPrice1.setEnabled(false);//设置价格只能手动改变，不能编辑

		BigDecimal price1 = null;
		if(isSupplier){
			// A supplier computes the after-tax price of slot 0 and stores it as price1, while a
			// purchaser stores purchasePrice1; a null result leaves the item unchanged.
			price1 = QuotationOrderReflex.calculateSupPriceAfterTax(quotationOrderItem, 0);
			if(price1!=null){
				quotationOrderItem.setPrice1(price1);
			}
		}else {
			price1 = QuotationOrderReflex.calculatePurPriceAfterTax(quotationOrderItem, 0);
			if(price1!=null){
				quotationOrderItem.setPurchasePrice1(price1);
			}
		}
		// The before-tax figure, derived from price1 and the supplier tax rate, goes into the
		// subtotal input and is shown as 0 when null.
		BigDecimal subTotalPrice = QuotationUtils.getPriceBeforeTax(price1,quotationOrder.getSupplierTaxRate());
		subTotalPrice1.setText(ImeDecimalFormat.format(subTotalPrice == null?new BigDecimal(0):subTotalPrice));

		LinearLayout view1 = (LinearLayout) itemView.getChildAt(itemView.getChildCount()-2);
		EditText price11 = view1.findViewById(R.id.input);
		price11.setEnabled(false);
		// The price input shows price1 itself, the after-tax value.
		price11.setText(ImeDecimalFormat.format(price1));
	}

	public void notifyTaxPrice(int position){
		if(adapter.getExpandPosition() != position){
			return;
		}
		QuotationOrderItem quotationOrderItem = quotationOrder.getQuotationOrderItems().get(position);
		LinearLayout itemView = listView.getChildAt(position).findViewById(R.id.contentView);
		LinearLayout view = (LinearLayout) itemView.getChildAt(itemView.getChildCount()-1);
		EditText subTotalPrice = view.findViewById(R.id.input);
		subTotalPrice.setEnabled(false);//设置价格只能手动改变，不能编辑
		// This price1 text sits inside the last row, next to the subtotal input.
		TextView price11 = view.findViewById(R.id.price1);
		//改变价格
		BigDecimal price1 = QuotationOrderReflex.getPrice(quotationOrderItem,0);
		if(price1 == null){
			price1 = new BigDecimal(0);
		}
		BigDecimal purchasePrice = QuotationOrderReflex.getPurchasePrice(quotationOrderItem, 0);
		if(purchasePrice == null){
			purchasePrice = new BigDecimal(0);
		}

		// Only the supplier side converts both prices to before-tax with the supplier tax rate; a
		// purchaser sees the stored values.
		if(isSupplier){
			price1 = QuotationUtils.getPriceBeforeTax(price1, quotationOrder.getSupplierTaxRate());
			purchasePrice = QuotationUtils.getPriceBeforeTax(purchasePrice, quotationOrder.getSupplierTaxRate());
		}
		//改变小计
		if(isSupplier){
			subTotalPrice.setText(ImeDecimalFormat.format(price1));
			price11.setText(ImeDecimalFormat.format(purchasePrice));
		}else {
			subTotalPrice.setText(ImeDecimalFormat.format(purchasePrice));
			price11.setText(ImeDecimalFormat.format(price1));
		}
	}
}
