/*
 * Read-only quotation view with two buttons: "review quotation" moves on to the review screen, and
 * "modify quotation" only shows a notice. It is launched with a quotation id and manufacturer id.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.selralin.R;
import com.selralin.baselibrary.utils.ToastUtils;

/**
 * 审核报价-修改报价
 */
public class DetailsReviewAlterQuoteActivity2 extends DetailsCheckQuoteActivity2 {
	public static void start(Context context, String quotationOrderId, String manufactureid) {
		Intent intent = new Intent(context, DetailsReviewAlterQuoteActivity2.class);
		intent.putExtra("quotationOrderId", quotationOrderId);
		intent.putExtra("manufactureid", manufactureid);
		context.startActivity(intent);
	}
	
	@Override
	public void addBottomView() {
		View bottomView = LayoutInflater.from(this).inflate(R.layout.ime_details_quotation_bottomview_review2, null);
		bottomLayout.addView(bottomView);
		Button btnPositive = bottomView.findViewById(R.id.reviewed_positive);
		Button btnNegative = bottomView.findViewById(R.id.reviewed_negative);
		btnPositive.setText("审核报价");
		btnNegative.setText("修改报价");
		btnPositive.setOnClickListener(this);
		btnNegative.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.reviewed_positive:
				// Hands the already loaded quotation and inquiry to the review screen as JSON,
				// then closes this one.
				DetailsReviewActivity2.start(this, quotationOrder, mInquiryOrder);
				finish();
				break;
			case R.id.reviewed_negative:
				// Modifying is not handled here; a toast points the user to the desktop site.
				ToastUtils.showToast("app功能升级中，请在电脑端操作~");
				break;
		}
	}
}
