/*
 * Shows one production order's batches as a read-only expandable list, with the finished-product
 * percentage highlighted above it. All data comes through the constructor, which copies the batch
 * list into list. onActivityCreated finds the views, sets the percentage text or the empty hint,
 * binds a SingleProductionAdapter and opens the first batch if it has operations. Nothing is
 * fetched from the network here.
 */
package com.selralin.ime.nonstandard.fragment.factory;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionConfirmInfoForShow;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfoForShow;

import java.util.ArrayList;
import java.util.List;

public class SingleProductionFragment extends TFragment {
    ExpandableListView listview;
    SingleProductionAdapter adapter;
    List<ProductionConfirmInfoForShow> list;
    ProductionOrderInfoForShow productionOrderInfoForShow;

    public SingleProductionFragment() {
        // Delegates with null, which leaves the list empty so the view shows 0% and the hint.
        this(null);
    }

    public SingleProductionFragment(ProductionOrderInfoForShow productionOrderInfoForShow) {
        list = new ArrayList<>();
        this.productionOrderInfoForShow = productionOrderInfoForShow;
        // A null order leaves the list empty; otherwise its batches are copied into a fresh list.
        if (productionOrderInfoForShow != null) {
            list.addAll(productionOrderInfoForShow.getProductionConfirmInfoForShowList());
        }
    }

    @Override
    protected void setLayoutResource() {
        res = R.layout.ime_fragment_singleproduction;
    }

    TextView hint;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hint = (TextView) rootView.findViewById(R.id.hint);
        listview = (ExpandableListView) rootView.findViewById(R.id.expandablelistview);
        donetext = (TextView) rootView.findViewById(R.id.donetext);
        // With no order or no batches, 0% and the hint are shown. Otherwise the order's percentage
        // is shown, e.g. 75 gives "成品完工率：75%" with "75%" in the ime_color_universal_5aaf3b colour.
        if (productionOrderInfoForShow == null || list.size() == 0) {
            TextUtil.showHightLightText(donetext, "成品完工率：0%", "0%", getResources().getColor(R.color.ime_color_universal_5aaf3b));
            hint.setVisibility(View.VISIBLE);
        } else {
            TextUtil.showHightLightText(donetext, "成品完工率：" + productionOrderInfoForShow.getProductFinishPercent() + "%",
                    productionOrderInfoForShow.getProductFinishPercent() + "%", getResources().getColor(R.color.ime_color_universal_5aaf3b));
            hint.setVisibility(View.GONE);
        }
        adapter = new SingleProductionAdapter(getLifecycleActivity(), list);
        listview.setAdapter(adapter);
        // The first batch is opened only if it has operations, since an empty group has nothing to
        // expand.
        if (list.size() > 0 && list.get(0).getTpfOperationForShowList() != null && list.get(0).getTpfOperationForShowList().size() > 0)
            listview.expandGroup(0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public TextView errorText, donetext;
    public ImageView errorImg;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;

    public void showErrorText(boolean isShow, String msg) {
        // The progress bar and the error image are hidden in both cases. With isShow the message
        // goes to errorText through TextUtil; otherwise the text is hidden too.
        progressBar.setVisibility(View.GONE);
        if (isShow) {
            errorImg.setVisibility(View.GONE);
            TextUtil.showErrorText(errorText, msg);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

}
