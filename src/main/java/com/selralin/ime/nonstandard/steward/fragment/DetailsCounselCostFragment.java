/*
 * Shows and updates the counsel-cost totals of a quotation for either side, supplier or purchaser,
 * as chosen by isSupplier. onActivityCreated builds the cost adapter, reads whether the inquiry is
 * designated, writes the total and part-count labels, and embeds a company header fragment if
 * setShowChild(true) was called first. The calculate methods compute values through
 * QuotationOrderReflex, write them back to that side's fields of the shared quotationOrder, and
 * redraw. onImportClicked copies the other side's cost and shipping values onto this side's
 * fields, then refreshes the rows and recomputes the total.
 */
package com.selralin.ime.nonstandard.steward.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.detailsQuotation.utils.PriceUtils;
import com.selralin.ime.nonstandard.steward.activity2.TopCompanyFragment;
import com.selralin.ime.nonstandard.steward.adapter.DetailsCounselCostAdapter;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DetailsCounselCostFragment extends TFragment {

	@ViewInject(R.id.inquiryName)
	public TextView inquiryName;
	@ViewInject(R.id.partQuoteTitle)
	TextView partQuoteTitle;
	@ViewInject(R.id.ttgTopContent)
	View ttgTopContent;
	@ViewInject(R.id.tv_left_title)
	public TextView tv_left_title;
	@ViewInject(R.id.tv_total_price)
	public TextView tv_total_price;
	public QuotationOrder quotationOrder;
	public InquiryOrder inquiryOrder;
	public DetailsCounselCostAdapter acceptCostAdapter;
	/**
	 * Selects which fields are read and written: true uses the supplier fields (totalPrice1,
	 * cost1, shipPrice1), false the purchase fields.
	 */
	public boolean isSupplier;
	public TopCompanyFragment topCompanyFragment;
	/**
	 * Handed to the cost adapter together with both orders; it is null when the three-argument
	 * constructor is used.
	 */
	public EditTextCallBack callBack;

	int totalTextColor;
	/**
	 * Must be set through setShowChild before onActivityCreated runs; setting it later does not
	 * add the header.
	 */
	boolean showChild;
	boolean isDesignated;

	public DetailsCounselCostFragment() {
	}

	public DetailsCounselCostFragment(QuotationOrder quotationOrder, InquiryOrder inquiryOrder, boolean isSupplier) {
		this.quotationOrder = quotationOrder;
		this.inquiryOrder = inquiryOrder;
		this.isSupplier = isSupplier;
	}

	public DetailsCounselCostFragment(QuotationOrder quotationOrder, InquiryOrder inquiryOrder, EditTextCallBack callBack,boolean isSupplier) {
		this.quotationOrder = quotationOrder;
		this.inquiryOrder = inquiryOrder;
		this.callBack = callBack;
		this.isSupplier = isSupplier;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates without a parent, then injection binds the annotated fields from the inflated
		// tree.
		View view = LayoutInflater.from(getLifecycleActivity())
				.inflate(R.layout.ime_details_counsel_cost_fragment_sup, null);
		x.view().inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If either order is missing, nothing is bound and acceptCostAdapter stays null, so
		// onImportClicked needs an earlier successful pass through this method.
		if (quotationOrder == null || inquiryOrder == null) {
			return;
		}

		totalTextColor = ImeColorStyle.getColorByIdentity(getLifecycleActivity(), isSupplier);

		acceptCostAdapter = new DetailsCounselCostAdapter(getLifecycleActivity(), quotationOrder, inquiryOrder,callBack);
		// A null flag counts as not designated; only the value 1 sets isDesignated, which
		// displayTotalPrice checks before drawing the second total.
		isDesignated = inquiryOrder.getIsDesignated() != null && inquiryOrder.getIsDesignated() == 1;

		displaySubTotalPrice();

		// Draws the total already stored on the order, so values computed earlier show up without
		// a recalculation.
		displayTotalPrice();

		setTaxText();

		if (quotationOrder.getQuotationOrderItems() != null) {
			int partSize = quotationOrder.getQuotationOrderItems().size();
		}
		if (showChild) {
			PriceUtils.showPartQuoteTitleHint(partQuoteTitle, inquiryOrder);
			addChildFragment();
		}
	}

	public void setShowChild(boolean showChild) {
		this.showChild = showChild;
	}

	private void displaySubTotalPrice() {
	}

	private void displayTotal2Price() {
	}

	public void addChildFragment() {
		// The header container is made visible before the transaction fills it.
		ttgTopContent.setVisibility(View.VISIBLE);
		topCompanyFragment = new TopCompanyFragment(quotationOrder, inquiryOrder, isSupplier);
		topCompanyFragment.setHintText(false);// 设置不显示，文字提示
		inquiryName.setText(inquiryOrder.getTitle());
		switchContent(topCompanyFragment);

	}

	/*
	 * 此方法用于切换内容区域里面的fragment
	 */
	public void switchContent(Fragment fg) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// replace removes any fragment already in ttgTopContent, so repeated calls leave a single
		// header; commit runs asynchronously, so the child is attached on a later main-loop pass.
		transaction.replace(R.id.ttgTopContent, fg);
		transaction.commit();
	}

	public void setTaxText() {

		Double taxRate = quotationOrder.getSupplierTaxRate() == null ? 0.0 : quotationOrder.getSupplierTaxRate().doubleValue();
		// The item list must be non-null; four items give a title counting 4 parts.
		tv_left_title.setText("总计(共" + quotationOrder.getQuotationOrderItems().size() + "种零件)");
	}

	/**
	 * 计算成本小计并显示
	 */
	public void calculateSubTotalPrice() {
		// Computes the subtotal for the chosen side and stores it on that side only, leaving the
		// other side's subtotal unchanged.
		BigDecimal subTotalPrice = QuotationOrderReflex.calculateCounselSubTotalPrice(quotationOrder, isSupplier);

		if (isSupplier) {
			quotationOrder.setSubtotalPrice1(subTotalPrice);
		} else {
			quotationOrder.setPurchaseSubtotalPrice1(subTotalPrice);
		}

		displaySubTotalPrice();
	}

	public void calculateTotalPrice() {
		// Same pattern as the subtotal: compute for one side, store on that side's total field,
		// then redraw the label.
		BigDecimal totalPrice = QuotationOrderReflex.calculateCounselTotalPrice(quotationOrder, isSupplier);

		if (isSupplier) {
			quotationOrder.setTotalPrice1(totalPrice);
		} else {
			quotationOrder.setPurchaseTotalPrice1(totalPrice);
		}
		
		displayTotalPrice();
	}

	public void displayTotalPrice() {

		String supTotalPrice1 =  ImeDecimalFormat.format(quotationOrder.getTotalPrice1());
		String purTotalPrice1 =  ImeDecimalFormat.format(quotationOrder.getPurchaseTotalPrice1());

		// Supplier totals are drawn in blue and purchaser totals in orange; the colour is set
		// again on every redraw.
		tv_total_price.setTextColor(Color.parseColor(isSupplier?"#00a8ff":"#ff8400"));
		tv_total_price.setText(isSupplier ? supTotalPrice1 : purTotalPrice1);
		
		if(isDesignated){
			displayTotal2Price();
		}
	}

	public void onImportClicked() {

		// A null count is treated as zero, which skips the loop.
		int proCostSize = inquiryOrder.getTempCostDetailCount() == null ? 0 : inquiryOrder.getTempCostDetailCount();

		if (proCostSize > 0) {
			// Slots run from 1 up to the count inclusive, so a count of 3 copies cost slots 1, 2
			// and 3 of item index 0. Passing !isSupplier reads the other side's value, a missing
			// value becomes 0, and the value is written back as a float.
			for (int tempIndex = 1; tempIndex < proCostSize + 1; tempIndex++) {

				BigDecimal tempCost = QuotationOrderReflex.getQuotationOrderCostValue(quotationOrder, 0, tempIndex, !isSupplier);
				if (tempCost == null) {
					tempCost = new BigDecimal(0);
				}
				QuotationOrderReflex.setQuotationOrderCostValue(quotationOrder, 0, tempIndex, tempCost.floatValue());
			}
		}

		// Cost1 is copied across directly: a supplier takes the purchase cost1 and a purchaser
		// takes the supplier cost1, including a null value.
		BigDecimal oldCost1 = isSupplier?quotationOrder.getPurchaseCost1():quotationOrder.getCost1();
		if (isSupplier) {
			quotationOrder.setCost1(oldCost1);
		} else {
			quotationOrder.setPurchaseCost1(oldCost1);
		}

		Integer proShipSize = inquiryOrder.getTempShipPriceDetailCount();

		// Here a null count is checked inline rather than turned into zero first; the slot range
		// is the same as for costs.
		if (proShipSize != null && proShipSize > 0) {
			for (int tempIndex = 1; tempIndex < proShipSize + 1; tempIndex++) {
				BigDecimal tempShip = QuotationOrderReflex.getQuotationOrderShipValue(quotationOrder, 0, tempIndex, !isSupplier);
				if (tempShip == null) {
					tempShip = new BigDecimal(0);
				}
				QuotationOrderReflex.setQuotationOrderShipValue(quotationOrder, 0, tempIndex, tempShip.floatValue());
			}
		}
		// Shipping price1 is copied across in the same way as cost1 above.
		BigDecimal oldShipPrice1 = isSupplier?quotationOrder.getPurchaseShipPrice1():quotationOrder.getShipPrice1();
		if (isSupplier) {
			quotationOrder.setShipPrice1(oldShipPrice1);
		} else {
			quotationOrder.setPurchaseShipPrice1(oldShipPrice1);
		}

		// Refreshes the rows so they show the imported values, then recomputes and redraws this
		// side's total.
		acceptCostAdapter.notifyDataSetChanged();
		calculateTotalPrice();
	}
}
