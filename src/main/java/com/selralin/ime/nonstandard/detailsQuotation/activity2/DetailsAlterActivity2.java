/*
 * Lets a user edit an existing quotation and resubmit it, filling in the list adapter, footer
 * totals fragment, header and submit button that the DetailsCheckQuoteActivity2 base screen hosts.
 * Price edits in the list flow into PartTotalFragment, which recalculates subtotals and totals,
 * and then decide whether the submit button is enabled. The tax-rate picker and the
 * no-quote-reason picker return through onActivityResult, which writes the choice into
 * quotationOrder and refreshes the totals. Submitting checks the total, asks for confirmation and
 * posts the whole quotationOrder; the gateway reply arrives in getResult, which closes the screen
 * on success.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.db.DbHelper;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.ImeInterface.PartQuoteDetailEditTextCallBack;
import com.selralin.ime.nonstandard.activity.supplier.TaxesActivity;
import com.selralin.ime.nonstandard.activity.supplier.TaxesTTGActivity;
import com.selralin.ime.nonstandard.detailsQuotation.adapter.DetailsBaseAdapter;
import com.selralin.ime.nonstandard.detailsQuotation.fragment.PartTotalFragment;
import com.selralin.ime.nonstandard.detailsQuotation.utils.PriceUtils;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.math.BigDecimal;
import java.util.List;

public class DetailsAlterActivity2 extends DetailsCheckQuoteActivity2 implements MHttpUtils.IOAuthCallBack {


	/**
	 * Submit button; it stays null until addBottomView runs, so every use checks for null first.
	 */
	Button positive;
	/**
	 * Held so the anonymous listeners can start result-returning activities from this screen.
	 */
	Activity mContext;

	TextView supplierTaxRate;//供应商增值税率

	/**
	 * Only the supplier alters its quotation by id (from the inquiry and the supplier helper).
	 */
	public static void start(Context mContext, String quotationOrderId, String manufactureid) {
		Intent intent = new Intent(mContext, DetailsAlterActivity2.class);
		intent.putExtra("quotationOrderId", quotationOrderId);
		intent.putExtra("manufactureid", manufactureid);
		intent.putExtra("isSupplier", true);
		mContext.startActivity(intent);
	}
	public static void start(Context mContext, QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
		// Both orders are sent as JSON strings, so the receiving side works on parsed copies
		// rather than the caller's objects.
		Intent intent = new Intent(mContext, DetailsAlterActivity2.class);
		intent.putExtra("quotationOrder", JSON.toJSONString(quotationOrder));
		intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
		mContext.startActivity(intent);
	}
	public static void start(Context mContext, QuotationOrder quotationOrder,  InquiryOrder inquiryOrder,boolean isSupplier) {
		Intent intent = new Intent(mContext, DetailsAlterActivity2.class);
		intent.putExtra("quotationOrder", JSON.toJSONString(quotationOrder));
		intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
		intent.putExtra("isSupplier", isSupplier);
		mContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("修改报价");
		mContext = this;
	}

	/**
	 * The same list object as quotationOrder's items, so skip flags set through it change the
	 * order that is later submitted.
	 */
	List<QuotationOrderItem> datas;

	@Override
	public void createAdapter() {
		datas = quotationOrder.getQuotationOrderItems();
		adapter = new DetailsBaseAdapter(this, datas, quotationOrder, mInquiryOrder, new PartQuoteDetailEditTextCallBack() {
			@Override
			public void onPriceChanged(int quoteIndex, int pos) {
				// In template mode the after-tax supplier price for column quoteIndex of row pos
				// is copied into quote slot 0, but only when the matching inquiry item has a
				// quantity at index 1; that row's subtotal view is then redrawn.
				if (isQuotationTemplate()) {
					BigDecimal tmp = QuotationOrderReflex.calculateSupPriceAfterTax(quotationOrder.getQuotationOrderItems().get(pos), quoteIndex);
					if (InquiryOrderReflex.getNum(mInquiryOrder.getInquiryOrderItems().get(pos), 1) != null) {
						QuotationUtils.setPrice(quotationOrder, 0, pos, tmp.floatValue());
					}
					adapter.notifySubTotalPriceView(pos);
				}
				// Totals are recalculated on every price change, template or not, and submit is
				// switched on without running the validation that setCommitEnable performs.
				fragment.calculateSubTotalPrice();
				fragment.calculateTotalPrice();
				if (positive != null) {
					positive.setEnabled(true);
				}
			}

		}, isSupplier);
		adapter.setListView(listView);
		adapter.setSkipChangedListener(new DetailsBaseAdapter.onSkipChangedListener() {
			@Override
			public void onSkipChanged(int position, boolean isSkip) {
				// Ticking skip only opens the reason picker, passing the row and its current
				// remark; the item is marked skipped when a reason returns under request code 2.
				// Unticking clears the flag and remark at once.
				if (isSkip) {
					SelectNoQuoteReasonActivity.startForResult(mContext, position, datas.get(position).getSkipRemark());
				} else {
					datas.get(position).setIsSkip(0);
					datas.get(position).setSkipRemark(null);
					adapter.notifyDataSetChanged();
					setCommitEnable();
				}
			}
		});
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
				// Returning true consumes the click, so the expand or collapse done here replaces
				// the default handling, and groups expand without animation.
				if (expandableListView.isGroupExpanded(groupPosition)) {
					expandableListView.collapseGroup(groupPosition);
				} else {
					expandableListView.expandGroup(groupPosition, false);
				}
				return true;
			}
		});
	}

	@Override
	public void craeteFragment() {
		// Footer price edits redraw the total and then re-run validation to enable or disable
		// submit.
		fragment = new PartTotalFragment(quotationOrder, mInquiryOrder, new EditTextCallBack() {
			@Override
			public void onPriceChanged(int position) {
				fragment.displayTotalPrice();
				setCommitEnable();
			}
		}, isSupplier);
	}

	@Override
	public void addFooterView() {
		footerView = LayoutInflater.from(this).inflate(R.layout.ime_details_footer_fragment_content2, null);
		// The fragment must exist before the transaction below uses it; the isAdded check stops it
		// being added to the container twice.
		craeteFragment();
		FragmentTransaction transaction = mFragmentMan.beginTransaction();
		if (!fragment.isAdded()) {
			transaction.add(R.id.footer_contentLayout, fragment);
		}
		transaction.show(fragment).commitAllowingStateLoss();
		listView.addFooterView(footerView);
	}

	@Override
	public String getRemarksText() {
		return quotationOrder.getRemark();
	}

	@Override
	public void addHeaderView() {
		headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_header_edit_header, null);
		//设置增值税率
		View taxesLayout = headerView.findViewById(R.id.taxesLayout);
		supplierTaxRate = (TextView) headerView.findViewById(R.id.supplierTaxRate);
		taxesLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Steward inquiries open TaxesTTGActivity and all others open TaxesActivity, each
				// starting from the order's current rate.
				if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
					TaxesTTGActivity.startForResult(mContext, quotationOrder.getSupplierTaxRate());
				} else {
					TaxesActivity.startForResult(mContext, quotationOrder.getSupplierTaxRate());
				}

			}
		});
		//设置询单标题
		TextView partQuoteTitle = (TextView) headerView.findViewById(R.id.partQuoteTitle);
		// Template quotations get the detailed title, other quotations the short one.
		if (isQuotationTemplate()) {
			partQuoteTitle.setText("零件报价明细");
		} else {
			partQuoteTitle.setText("零件报价");
		}
		((TextView) headerView.findViewById(R.id.inquiryName)).setText(mInquiryOrder.getTitle());

		setTaxRateText(quotationOrder.getSupplierTaxRate());


		listView.addHeaderView(headerView);
	}

	public void setTaxRateText(Double rate) {
		// The rate is stored as a fraction and shown as a rounded percentage, e.g. 0.13 becomes
		// Math.round(13.0) = 13 and is inserted into the ime_taxes format string.
		String text = String.format(getResources().getString(R.string.ime_taxes), Math.round(rate * 100));
		supplierTaxRate.setText(text);
	}

	@Override
	public void addBottomView() {
		View bottomView = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_check, null);
		bottomLayout.addView(bottomView);
		positive = (Button) bottomView.findViewById(R.id.reviewed_positive);
		positive.setText("提交报价");
		// Disabled at first, so nothing can be resubmitted until a price, tax rate or skip change
		// has happened.
		positive.setEnabled(false);
		positive.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.reviewed_positive:
				// intValue() drops the fraction, so a total of 0.5 counts as 0 and is rejected
				// just like a missing total.
				if (quotationOrder.getTotalPrice1() == null || quotationOrder.getTotalPrice1().intValue() <= 0) {
					SingleToast.getInstance().showToast(this, "总价必须大于0");
					return;
				}
				AlertDialog.showDialog(this, "确定提交报价吗?", new AlertDialog.AlterDialogCallback() {
					@Override
					public void onPositive(AlertDialog alertDialog, String content) {
						alter();
					}
				});
				break;
		}
	}

	public void alter() {
		EfeibiaoPostEntityBean<QuotationOrder> requestBean = new EfeibiaoPostEntityBean<QuotationOrder>();
		requestBean.setEntity(quotationOrder);
		// Suppliers post to the special-supplier endpoint unless the inquiry type is COM or ATG,
		// which use the normal endpoint; non-suppliers always post to the special-purchase
		// endpoint.
		String alterUrl = isSupplier
				? ((!"COM".equals(mInquiryOrder.getInquiryType()) && !"ATG".equals(mInquiryOrder.getInquiryType()))
				? "https://gateway.example/gateway/api/quo/special/supplier/edit"
				: "https://gateway.example/gateway/api/quo/normal/edit")
				: "https://gateway.example/gateway/api/quo/special/purchase/edit";
		SendService.postData(this,requestBean, alterUrl, ReturnMsgBean.class, this);
	}

	/**
	 * Rolls up the detail lines into per-quote totals. For each quote index i from 0 to quoteCount
	 * inclusive it adds the non-null detail values 1..count and stores the sum at index i + 1. For
	 * example, with quoteCount 1 and two cost lines, setCost index 1 gets cost(0,1) + cost(0,2)
	 * and index 2 gets cost(1,1) + cost(1,2). Shipping is summed the same way.
	 */
	public void setCostShipPrice(QuotationOrder order) {
		//给Cost 和 shipPrice赋值
		Integer costCount = order.getTempCostDetailCount();//费用明细数量
		//获得报价数量
		int quoteCount = QuotationUtils.getQuoteCount(mInquiryOrder);
		// A null or zero count skips the roll-up, so the existing cost values stay as they are.
		if (costCount != null && costCount > 0) {
			for (int i = 0; i <= quoteCount; i++) {
				BigDecimal sumCost = new BigDecimal(0);
				for (int j = 1; j < costCount + 1; j++) {
					BigDecimal value = QuotationOrderReflex.getQuotationOrderCostValue(order, i, j);
					if (value != null) {
						sumCost = sumCost.add(value);
					}
				}
				QuotationOrderReflex.setValue(order, "setCost", i + 1, sumCost);
			}
		}
		//汇总shipPrice明细并赋值
		Integer shipPriceCount = order.getTempShipPriceDetailCount();//运费数量
		if (shipPriceCount != null && shipPriceCount > 0) {
			for (int i = 0; i <= quoteCount; i++) {
				BigDecimal sumShipPrice = new BigDecimal(0);
				for (int j = 1; j < shipPriceCount + 1; j++) {
					BigDecimal value = QuotationOrderReflex.getQuotationOrderShipValue(order, i, j);
					if (value != null) {
						sumShipPrice = sumShipPrice.add(value);
					}
				}
				QuotationOrderReflex.setValue(order, "setShipPrice", i + 1, sumShipPrice);
			}
		}
	}

	public void setCommitEnable() {
		// PriceUtils.isCorrectQuotation returns 0 when the quotation is valid; any other value
		// disables submit.
		boolean flag = PriceUtils.isCorrectQuotation(mInquiryOrder, quotationOrder) == 0;
		if (positive != null) {
			positive.setEnabled(flag);
		}
	}

	@Override
	public void onFinished(String responseInfo) {

	}

	@Override
	public <T> void getResult(String responseInfo, T result) {
		handleAlterResult(result);
	}

	/**
	 * The progress dialog is dismissed before the status is checked, so it closes on both
	 * outcomes; only a SUCCESS status closes the screen, and failure keeps the user's edits on
	 * screen.
	 */
	private <T> void handleAlterResult(T result) {
		ReturnMsgBean response = (ReturnMsgBean) result;
		String status = response.getStatus();
		DialogMaker.dismissProgressDialog();
		if (status.equals("SUCCESS")) {
			Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Throwable ex, String errorInfo) {
		// Network or parse failures only show a toast; the quotation and the screen stay as they
		// are.
		SingleToast.getInstance().showToast(this, "提交失败");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				if (data != null) {
					// If the extra is missing the rate falls back to 0.17; the new rate updates
					// the footer text, the order and the header text in turn.
					Double rate = data.getDoubleExtra("SupplierTaxRate", 0.17);
					fragment.setTaxRateText(rate);
					quotationOrder.setSupplierTaxRate(rate);
					setTaxRateText(rate);
					// The chosen rate is saved for the current member as a whole percentage; the
					// cast drops any fraction, and the last flag marks whether the inquiry is a
					// steward inquiry.
					if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
						DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (quotationOrder.getSupplierTaxRate() * 100), true);
					} else {
						DbHelper.saveMamber(this, ImeCache.getResult().getMember().getMemberId(), (int) (quotationOrder.getSupplierTaxRate() * 100), false);
					}

					// onTaxRateChanged enables submit unconditionally, so setCommitEnable must run
					// after it to apply the validation result.
					onTaxRateChanged();
					setCommitEnable();
				}
				break;
			case 2:
				if (data != null) {
					String reason = data.getStringExtra("reason");
					int index = data.getIntExtra("index", -1);
					// The index is the list position that the skip listener passed to the reason
					// picker; -1 or a missing reason means nothing was chosen.
					if (reason != null && index > -1) {
						quotationOrder.getQuotationOrderItems().get(index).setIsSkip(1);
						quotationOrder.getQuotationOrderItems().get(index).setSkipRemark(reason);
						// The skipped row's prices are cleared before the totals are recalculated,
						// so the skipped part no longer counts toward them.
						adapter.clearPrice(index);
						fragment.calculateSubTotalPrice();
						fragment.calculateTotalPrice();
						setCommitEnable();
						adapter.notifyDataSetChanged();
					}
				}
				break;
		}
	}

	/**
	 * The tax text in the footer and every row's subtotal are redrawn, because a new rate changes
	 * all after-tax amounts.
	 */
	public void onTaxRateChanged() {
		if (positive != null) {
			positive.setEnabled(true);
		}
		setTotalHintText();
		adapter.notifyAllSubTotalPriceView(listView);
	}

	private void setTotalHintText() {
		fragment.setTaxText();
	}

}
