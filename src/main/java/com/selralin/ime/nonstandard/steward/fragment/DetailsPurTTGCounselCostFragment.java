/*
 * Shows the purchaser's total for a quotation and, optionally, a company header above it.
 * onActivityCreated draws the stored purchase total and the part-count title, then embeds
 * TopCompanyFragment if setShowChild(true) came first. The calculate methods compute purchase-side
 * values through QuotationOrderReflex, store them on mQuotationOrder and redraw the label. A
 * nested text watcher writes a typed cost or shipping price onto the order and recalculates.
 */
package com.selralin.ime.nonstandard.steward.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.nonstandard.ImeInterface.BaseEditTextWatcher;
import com.selralin.ime.nonstandard.detailsQuotation.utils.PriceUtils;
import com.selralin.ime.nonstandard.steward.activity2.TopCompanyFragment;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_details_ttg_counsel_cost_fragment)
public class DetailsPurTTGCounselCostFragment extends Fragment {

	@ViewInject(R.id.inquiryName)
	TextView inquiryName;
	@ViewInject(R.id.partQuoteTitle)
	TextView partQuoteTitle;
	@ViewInject(R.id.ttgTopContent)
	View ttgTopContent;
	@ViewInject(R.id.tv_total_title)
	TextView tv_total_title;
	@ViewInject(R.id.tv_total_price)
	TextView tv_total_price;
	public TopCompanyFragment topCompanyFragment;
	boolean showChild= false;

	@ViewInject(R.id.rl_part_title)
	QuotationOrder mQuotationOrder;
	InquiryOrder mInquiryOrder;

	boolean editAble;//是否可以编辑
	/**
	 * Passed on to TopCompanyFragment; the totals here always use the purchase side, whatever its
	 * value.
	 */
	boolean isSupplier;

	public DetailsPurTTGCounselCostFragment() {
	}

	public DetailsPurTTGCounselCostFragment(QuotationOrder mQuotationOrder,InquiryOrder mInquiryOrder,boolean editAble,boolean isSupplier) {
		this.mQuotationOrder = mQuotationOrder;
		this.mInquiryOrder = mInquiryOrder;
		this.editAble = editAble;
		this.isSupplier = isSupplier;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = x.view().inject(this, inflater, container);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// If either order is missing, nothing is bound and the labels keep their layout text.
		if (mQuotationOrder == null || mInquiryOrder == null) {
			return;
		}

		bindData();
		addTextWatcher();
		addImportListener();
		if(showChild){
			PriceUtils.showPartQuoteTitleHint(partQuoteTitle,mInquiryOrder);
			addChildFragment();
		}
	}

	public void setShowChild(boolean showChild){
		this.showChild = showChild;
	}

	// 绑定数据
	public void bindData() {

		disPlayTotalPrice();

		if (mQuotationOrder.getSupplierTaxRate() != null) {
			// Written only when the supplier tax rate is set, and it counts inquiry items rather
			// than quotation items, so five inquiry items give 5 parts.
			tv_total_title.setText("总计(共" + mInquiryOrder.getInquiryOrderItems().size() + "种零件)");
		}
	}

	/** 单个零件总价 只有采购方才计算*/
	public void calculateSubTotalPrice(){

		// Passing false selects the purchase side, so the supplier subtotal is not touched.
		BigDecimal purchaseSubTotalPrice =QuotationOrderReflex.calculateCounselSubTotalPrice(mQuotationOrder, false);
		mQuotationOrder.setPurchaseSubtotalPrice1(purchaseSubTotalPrice);

		disPlaySubTotalPrice();
	}
	
	/** 总计 采购方计算 */
	public void calculateTotalPrice() {
		// Computes slot 0 for the purchase side; the result replaces purchaseTotalPrice1 and is
		// shown at once.
		BigDecimal purTotalPrice1 = QuotationOrderReflex.calculateTotalPrice(mQuotationOrder, 0, false,false);
		mQuotationOrder.setPurchaseTotalPrice1(purTotalPrice1);
		disPlayTotalPrice();
	}

	/** 设置显示小计价格  */
	public void disPlaySubTotalPrice(){

	}

	/** 设置显示总价 */
	public void disPlayTotalPrice(){
		// Shows the stored purchase total for either side.
		tv_total_price.setText(ImeDecimalFormat.format(mQuotationOrder.getPurchaseTotalPrice1()));
	}

	/** 添加顶部公司信息 */
	public void addChildFragment(){
		// The header container is made visible before the transaction fills it.
		ttgTopContent.setVisibility(View.VISIBLE);

		topCompanyFragment = new TopCompanyFragment(mQuotationOrder, mInquiryOrder,isSupplier);
		topCompanyFragment.setHintText(false);//设置不显示，文字提示
		inquiryName.setText(mInquiryOrder.getTitle());
		switchContent(topCompanyFragment);
	}

	/**
	 * 切换装载的fragment
	 * @param fg
     */
	public void switchContent(Fragment fg) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// replace drops any earlier fragment in ttgTopContent, and commit runs asynchronously.
		transaction.replace(R.id.ttgTopContent, fg);
		transaction.commit();
	}
	
	public void addTextWatcher(){

	}
	
	public void addImportListener(){

	}

	/**
	 * 价格输入监听, 更新采购运费或成本并重算总计
	 *
	 */
	class MTextWatcher extends BaseEditTextWatcher {

		/**
		 * Chooses the target field: true writes the purchase shipping price, false the purchase
		 * cost.
		 */
		boolean isShipPrice;

		public MTextWatcher(boolean isShipPrice) {
			this.isShipPrice = isShipPrice;
		}

		@Override
		public void onTextChanged(BigDecimal afterValue) {
			// Runs the base watcher's handling first, then stores the new value and recomputes the
			// total, so the label follows each edit.
			super.onTextChanged(afterValue);

			if (isShipPrice) {
				mQuotationOrder.setPurchaseShipPrice1(afterValue);
			} else {
				mQuotationOrder.setPurchaseCost1(afterValue);
			}
			calculateTotalPrice();
		}
	}
}
