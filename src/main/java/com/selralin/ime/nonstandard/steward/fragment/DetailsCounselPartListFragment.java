/*
 * Lists quotation parts through DetailsCounselPartListAdapter, which receives the item list, the
 * quotation order and the inquiry order. The fields and createData are public, so
 * DetailsPurCounselPartListFragment can override createData and reach the adapter and the list.
 */
package com.selralin.ime.nonstandard.steward.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.ime.nonstandard.steward.adapter.DetailsCounselPartListAdapter;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_partlist_quote_fragment)
public class DetailsCounselPartListFragment extends TFragment{
	@ViewInject(R.id.partList)
	public InnerListView listView;

	public QuotationOrder quotationOrder;
	public InquiryOrder mInquiryOrder;

	public DetailsCounselPartListAdapter adapter;
	
	
	public DetailsCounselPartListFragment(QuotationOrder quotationOrder,InquiryOrder mInquiryOrder) {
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
		// createData is called after focus is turned off, so an override in a subclass changes how
		// the adapter is built without repeating this setup.
		listView.setFocusable(false);
		createData();
	}
	public void createData() {
		// Both orders come only from the constructor, and quotationOrder and its item list must be
		// non-null here.
		adapter = new DetailsCounselPartListAdapter(getLifecycleActivity(), quotationOrder.getQuotationOrderItems() , quotationOrder,mInquiryOrder);
		listView.setAdapter(adapter);
	}

}
