/*
 * Negotiation screen for a regular purchase. It reuses DetailsPurCounselActivity2 with the TTG
 * item adapter and a cost panel fragment in the list footer. The panel is built with true for its
 * editing flag, which sets it apart from the read-only view screen. Editing a price in the adapter
 * calls back into that panel, which recomputes its subtotal and then its total.
 */
package com.selralin.ime.nonstandard.steward.activity2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.steward.adapter.DetailsBaseTTgAdapter;
import com.selralin.ime.nonstandard.steward.fragment.DetailsPurTTGCounselCostFragment;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;

//常规采购协商报价页面
public class NormalPurCounselActivity2 extends DetailsPurCounselActivity2 {

    public static void start(Context context, String inquiryOrderId) {
        Intent intent = new Intent(context, NormalPurCounselActivity2.class);
        intent.putExtra("inquiryOrderId", inquiryOrderId);
        context.startActivity(intent);
    }

    public static void start(Context context, InquiryOrder inquiryOrder) {
        Intent intent = new Intent(context, NormalPurCounselActivity2.class);
        intent.putExtra("inquiryOrder", JSON.toJSONString(inquiryOrder));
        context.startActivity(intent);
    }

    DetailsPurTTGCounselCostFragment detailsPurTTGCounselCostFragment;
    @Override
    public void createAdapter(){
        // 设置Adapter
        adapter = new DetailsBaseTTgAdapter(this, quotationOrder.getQuotationOrderItems(),
                quotationOrder, mInquiryOrder, new PartAlterDetailEditTextCallBack() {
            @Override
            public void onPriceChanged(int postion, int count) {
                // The subtotal is recalculated before the total, because the total is built on top
                // of it. The position and count arguments are not used.
                detailsPurTTGCounselCostFragment.calculateSubTotalPrice();   // 动态更新面板的总价
                detailsPurTTGCounselCostFragment.calculateTotalPrice();
            }

            @Override
            public void onImportPriceCompleted() {
            }
        },isSupplier);
        // The adapter receives the list view so that it can update its own rows directly.
        adapter.setListView(listView);
    }
    @Override
    public void addFooterView(){
        // The true argument sets up the panel for the negotiation flow, and the panel is placed in
        // the footer layout, not the header.
        detailsPurTTGCounselCostFragment = new DetailsPurTTGCounselCostFragment(quotationOrder, mInquiryOrder, true,isSupplier);
        footerView = LayoutInflater.from(this).inflate(R.layout.ime_details_footer_fragment_content2, null);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!detailsPurTTGCounselCostFragment.isAdded()) {
            transaction.add(R.id.footer_contentLayout, detailsPurTTGCounselCostFragment);
        }
        transaction.show(detailsPurTTGCounselCostFragment).commitAllowingStateLoss();
        listView.addFooterView(footerView);
    }

}
