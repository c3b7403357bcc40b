/*
 * Screen for reviewing a supplier's quotation, built on the shared quote-check screen. It can be
 * launched with full JSON orders or with a quotation id and manufacturer id. The approve and
 * reject buttons appear only when the quotation is in WC status; for any other status the whole
 * bottom area is hidden. Both buttons pass the loaded quotation to the ReviewHelper created in
 * onCreate.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.nonstandard.detailsQuotation.httpUtils.ReviewHelper;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

public class DetailsReviewActivity2 extends DetailsCheckQuoteActivity2 {
	/**
	 * Passes both orders as JSON extras, as the confirm screen does.
	 */
	public static void start(Context context, QuotationOrder quotationOrder, InquiryOrder inquiryOrder) {
		Intent intent = new Intent(context, DetailsReviewActivity2.class);
		intent.putExtra("quotationOrder", JSON.toJSONString(quotationOrder));
		intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
		context.startActivity(intent);
	}
	public static void start(Context context, String quotationOrderId, String manufactureid) {
		Intent intent = new Intent(context, DetailsReviewActivity2.class);
		intent.putExtra("quotationOrderId", quotationOrderId);
		intent.putExtra("manufactureid", manufactureid);
		context.startActivity(intent);
	}
	ReviewHelper reviewHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("审核报价");
		reviewHelper = new ReviewHelper(this);
	}
	
	@Override
	public void addBottomView() {
		// Status is compared by calling equals on it, so it must be non-null here.
		if (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WC)) {
			View bottomView = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_review2, null);
			bottomLayout.addView(bottomView);
			Button btnPositive = bottomView.findViewById(R.id.reviewed_positive);
			Button btnNegative = bottomView.findViewById(R.id.reviewed_negative);
			btnPositive.setOnClickListener(this);
			btnNegative.setOnClickListener(this);
		} else {
			// Any status other than WC hides the bottom area, so no review is possible.
			bottomLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.reviewed_positive:
				// Approve goes to reviewCFMS and reject to reviewCFMF, each given the current
				// quotation.
				reviewHelper.reviewCFMS(quotationOrder);
				break;
			case R.id.reviewed_negative:
				reviewHelper.reviewCFMF(quotationOrder);
				break;
		}
	}
}
