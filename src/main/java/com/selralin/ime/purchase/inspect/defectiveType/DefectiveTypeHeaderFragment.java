/*
 * Header panel that shows the order item's inspectable, quality and defective quantities. It keeps
 * a reference to the activity's item, so initData shows the totals most recently written by
 * getData, both on first creation and when the activity calls it after each edit.
 */
package com.selralin.ime.purchase.inspect.defectiveType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selralin.R;
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderItemVo;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_purchase_inspect_defectivetype_headerfragment)

public class DefectiveTypeHeaderFragment extends Fragment {

    @ViewInject(R.id.canInspectNum)
    TextView canInspectNum;
    @ViewInject(R.id.defectiveNum)
    TextView defectiveNum;
    @ViewInject(R.id.inspectNum)
    TextView inspectNum;

    InspectOrderItemVo orderOperateItem;

    /**
     * With this constructor the item is null, so onActivityCreated leaves the text views blank.
     */
    public DefectiveTypeHeaderFragment(){
    }

    public DefectiveTypeHeaderFragment(InspectOrderItemVo orderOperateItem){
        this.orderOperateItem = orderOperateItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (orderOperateItem != null)
            initData();
    }

    public void initData(){
        canInspectNum.setText(orderOperateItem.getCanInspectNum().toString());
        // If no quality quantity has been computed yet, the full inspectable count is shown
        // instead.
        if(orderOperateItem.getQualityQuantity() != null)
            inspectNum.setText(orderOperateItem.getQualityQuantity().toString());
        else
            inspectNum.setText(orderOperateItem.getCanInspectNum().toString());
        defectiveNum.setText(orderOperateItem.getDefectiveQuantity().toString());
    }
}
