/*
 * Read-only quote viewer whose bottom bar and button behaviour depend on the optional "buttonText"
 * intent extra. The start overloads pass ids and, in some cases, the extra and the supplier flag,
 * which the base activity's fetch then uses. A missing or empty extra hides the bar; otherwise one
 * button shows that text. Clicking it shows the "use the desktop" toast for review and modify, and
 * for "进入订单" opens the trade order's details and closes this screen.
 */
package com.selralin.ime.nonstandard.detailsQuotation.activity2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.selralin.R;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;

public class DetailsCheckQuoteActivity2 extends DetailsBaseActivity {
    String buttonText;

    public static void start(Context context, String quotationOrderId, String manufactureid, String buttonText) {
        Intent intent = new Intent(context, DetailsCheckQuoteActivity2.class);
        intent.putExtra("quotationOrderId", quotationOrderId);
        intent.putExtra("manufactureid", manufactureid);
        intent.putExtra("buttonText", buttonText);
        context.startActivity(intent);
    }

    /**
     * This overload sets no button text, so the bottom bar stays hidden.
     */
    public static void start(Context context, String quotationOrderId, String manufactureid) {
        Intent intent = new Intent(context, DetailsCheckQuoteActivity2.class);
        intent.putExtra("quotationOrderId", quotationOrderId);
        intent.putExtra("manufactureid", manufactureid);
        context.startActivity(intent);
    }
    /**
     * Also passes inquiryOrderId and isSupplier, which reqeustData reads when fetching by id.
     */
    public static void start(Context context, String quotationOrderId, String inquiryOrderId, boolean isSupplier, String buttonText) {
        Intent intent = new Intent(context, DetailsCheckQuoteActivity2.class);
        intent.putExtra("quotationOrderId", quotationOrderId);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        intent.putExtra("isSupplier",isSupplier);
        intent.putExtra("buttonText", buttonText);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buttonText = getIntent().getStringExtra("buttonText");
        if (buttonText != null && (buttonText.equals("审核报价") || buttonText.equals("修改报价")))
            title.setText(buttonText);
        else
        title.setText("查看报价");
        title.setText("查看报价");
    }



    @Override
    public void addBottomView() {
        // A null or empty button text hides the whole bottom layout instead of adding a button.
        if (buttonText != null && buttonText.length() > 0) {
            View view = LayoutInflater.from(this).inflate(com.selralin.R.layout.ime_details_quotation_bottomview_check, null);
            bottomLayout.addView(view);
            Button btn = (Button) view.findViewById(R.id.reviewed_positive);
            btn.setText(buttonText);
            btn.setOnClickListener(this);

        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void createAdapter() {
        super.createAdapter();

    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reviewed_positive) {
            if (buttonText.equals("审核报价")){
                ToastUtils.showToast("app功能升级中，请在电脑端操作~");
            }
            else if (buttonText.equals("修改报价")){
                    ToastUtils.showToast("app功能升级中，请在电脑端操作~");
            }else if (buttonText.equals("进入订单")){
                // Opens the order linked to the inquiry's trade order id with the "sup" role and a
                // null final argument, then finishes this viewer.
                OrderDetailsActivity.start(this, mInquiryOrder.getTradeOrderId(), "sup",null);
                finish();
            }
        }

    }



}
