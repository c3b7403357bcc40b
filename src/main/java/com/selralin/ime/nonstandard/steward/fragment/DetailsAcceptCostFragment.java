/*
 * Shows the cost and shipping breakdown of one quotation order. The xUtils injector inflates the
 * layout named on the class and binds the list and count views. Once the host activity exists, the
 * fragment fills a part-count subtotal label and hands the whole order to a list adapter. Without
 * an order it leaves the views as the layout defines them.
 */
package com.selralin.ime.nonstandard.steward.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.ime.nonstandard.steward.adapter.DetailsAcceptCostAdapter;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_details_sup_accept_ttg_receive_costshipprice)
public class DetailsAcceptCostFragment extends TFragment {

    @ViewInject(R.id.costShipPriceListview)
    InnerListView costShipPriceListview;
    @ViewInject(R.id.partCount)
    TextView partCount;
    QuotationOrder quotationOrder;
    DetailsAcceptCostAdapter acceptCostAdapter;

    /**
     * The no-argument constructor leaves quotationOrder null, so onActivityCreated returns at once
     * and no adapter is attached.
     */
    public DetailsAcceptCostFragment() {
    }

    public DetailsAcceptCostFragment(QuotationOrder quotationOrder) {
        this.quotationOrder = quotationOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout given by the ContentView annotation into container and fills the
        // ViewInject fields; those fields stay null until this has run.
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (quotationOrder == null) {
            return;
        }
        // The caption counts quotation items, so three items give a count of 3; the item list must
        // be non-null here, because only the order itself is checked above.
        partCount.setText("小计（共"+quotationOrder.getQuotationOrderItems().size()+"种零件）");
        acceptCostAdapter = new DetailsAcceptCostAdapter(getLifecycleActivity(), quotationOrder);
        costShipPriceListview.setAdapter(acceptCostAdapter);
    }
}
