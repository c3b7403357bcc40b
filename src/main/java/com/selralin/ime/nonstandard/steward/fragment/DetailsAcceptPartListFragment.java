/*
 * Lists the parts of a quotation order. After xUtils inflates the layout and binds the list view,
 * onActivityCreated hands the order's item list and the order itself to a part-list adapter. Both
 * orders are set only through the constructor, and the inquiry order is stored but not passed on.
 */
package com.selralin.ime.nonstandard.steward.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.ime.nonstandard.steward.adapter.DetailsAcceptPartListAdapter;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_partlist_quote_fragment)
public class DetailsAcceptPartListFragment extends TFragment{
	@ViewInject(R.id.partList)
	InnerListView listView;
	QuotationOrder quotationOrder;
	InquiryOrder mInquiryOrder;

	DetailsAcceptPartListAdapter acceptPartListAdapter;
	
	public DetailsAcceptPartListFragment(QuotationOrder quotationOrder,InquiryOrder mInquiryOrder) {
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = mInquiryOrder;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = x.view().inject(this, inflater, container);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Makes the list view itself non-focusable before createData attaches the adapter.
		listView.setFocusable(false);
		createData();
	}
	private void createData() {
		// No null check guards this line, so quotationOrder and its item list must come non-null
		// through the constructor before the fragment reaches onActivityCreated.
		acceptPartListAdapter = new DetailsAcceptPartListAdapter(getLifecycleActivity(), quotationOrder.getQuotationOrderItems() , quotationOrder);
		listView.setAdapter(acceptPartListAdapter);
	}
}
