/*
 * Hosts the part-list price detail list and refreshes the unit prices of an expanded part after an
 * edit. Once the activity is created, it builds a PartListPriceDetailAdapter from the quotation
 * order's items. Without a callback that adapter is read-only, and without a quotation order no
 * adapter is built. notifySubTotalPriceView reaches into the expanded row's content view and
 * relies on its last two children being the tax-inclusive and tax-exclusive rows that the adapter
 * appends.
 */
package com.selralin.ime.nonstandard.detailsQuotation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 零件清单报价明细
 */

@ContentView(R.layout.ime_partlist_quote_fragment)
public class PartListPriceDetailsFragment extends TFragment {

    /**
     * Filled by xUtils during onCreateView, before onActivityCreated uses it.
     */
    @ViewInject(R.id.partList)
    InnerListView listView;
    PartListPriceDetailAdapter adapter;
    boolean editMode = false;
    PartAlterDetailEditTextCallBack callBack;
    QuotationOrder quotationOrder;
    InquiryOrder mInquiryOrder;

    public PartListPriceDetailsFragment() {
    }

    public PartListPriceDetailsFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder) {
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
    }

    public PartListPriceDetailsFragment(QuotationOrder quotationOrder,
                                        InquiryOrder mInquiryOrder, PartAlterDetailEditTextCallBack callBack) {
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout from @ContentView and injects the @ViewInject fields in one step.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setFocusable(false);
        createData();
    }

    /**
     * With no quotation order, the adapter stays null, so notifySelectedPrice and
     * notifySubTotalPriceView must not be called.
     */
    public void createData() {
        if (quotationOrder == null) {
            return;
        }
        adapter = new PartListPriceDetailAdapter(getLifecycleActivity(), quotationOrder.getQuotationOrderItems(), quotationOrder, mInquiryOrder, callBack);
        listView.setAdapter(adapter);

    }

    public void notifySelectedPrice(int selectedQuotationIndex) {
        adapter.setSelectedQuotationIndex(selectedQuotationIndex);
    }

    /**
     * Only the expanded part has its price rows inflated, so any other index is skipped. Here
     * index is also used as the child index in the list view.
     */
    public void notifySubTotalPriceView(int index) {
        if (adapter.getExpandPosition() != index) {
            return;
        }

        QuotationOrderItem orderItem = quotationOrder.getQuotationOrderItems().get(index);
        LinearLayout contentView = (LinearLayout) listView.getChildAt(index).findViewById(R.id.contentView);
        LinearLayout singPriceLayout = (LinearLayout) contentView.getChildAt(contentView.getChildCount() - 1);//不含税

        TextView[] prices = new TextView[3];
        int[] priceId = {R.id.singleprice1, R.id.singleprice2, R.id.singleprice3};

        int maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
        // Columns beyond maxQuote are left untouched, and maxQuote must be at most 2 to fit the
        // three-entry arrays.
        for (int i = 0; i <= maxQuote; i++) {
            prices[i] = (TextView) singPriceLayout.findViewById(priceId[i]);
            // The tax-inclusive price is recomputed from the item's current values. When present,
            // it is fed to setPriceRecursion before the tax-exclusive text is shown.
            BigDecimal price = QuotationOrderReflex.calculateSupPriceAfterTax(orderItem, i);
            if (price != null) {
                InquiryOrderItem inquiryOrderItem = mInquiryOrder.getInquiryOrderItems().get(index);
                QuotationUtils.setPriceRecursion(quotationOrder, inquiryOrderItem, i, index, price.floatValue(), maxQuote);//递归计算其他价格
            }

            if (price == null) {
                prices[i].setText("——");
            } else {
                // The tax-exclusive row shows the recomputed price converted with the supplier tax
                // rate.
                price = QuotationUtils.getPriceBeforeTax(price, quotationOrder.getSupplierTaxRate());
                prices[i].setText(ImeDecimalFormat.format(price));
            }
        }

        LinearLayout singPriceBeforeLayout = (LinearLayout) contentView.getChildAt(contentView.getChildCount() - 2);//含税
        TextView[] pricesBefore = new TextView[3];
        for (int i = 0; i <= maxQuote; i++) {
            // The same price is computed again and shown unconverted in the tax-inclusive row.
            BigDecimal price = QuotationOrderReflex.calculateSupPriceAfterTax(orderItem, i);
            pricesBefore[i] = (TextView) singPriceBeforeLayout.findViewById(priceId[i]);
            if (price == null) {
                pricesBefore[i].setText("——");
            } else {
                pricesBefore[i].setText(ImeDecimalFormat.format(price));
            }
        }
    }
}
