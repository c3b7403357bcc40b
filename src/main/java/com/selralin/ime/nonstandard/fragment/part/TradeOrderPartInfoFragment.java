/*
 * Shows the details of one trade order item: a label and value list, remarks, an arrival time for
 * steward inquiries, and a child fragment with the part's drawings or files. The labels come from
 * the part_info_key2 string array and the values from initData, paired by position into
 * SimpleAdapter rows. The item's drawing cloud match flag decides whether the child is a
 * PartImgFragment2 or a PartImgFragment. switchContent places that child in the childFragment
 * container.
 */
package com.selralin.ime.nonstandard.fragment.part;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.helper.OrderHelper;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.part_details_infofragment)
public class TradeOrderPartInfoFragment extends TFragment {
    @ViewInject(R.id.listview)
    InnerListView listView;

    @ViewInject(R.id.arrivalTime)
    TextView arrivalTime;
    @ViewInject(R.id.arrivalTimeLayout)
    View arrivalTimeLayout;
    @ViewInject(R.id.divider)
    View divider;
    @ViewInject(R.id.remarks)
    TextView remarks;
    @ViewInject(R.id.childFragment)
    View childFragment;

    String keyArray[];
    ArrayList<String> valueArray = new ArrayList<>();
    TradeOrderItem item;
    /**
     * Rows for SimpleAdapter; each map's key and value entries are shown in the key and value
     * views of part_info_listitem.
     */
    List<Map<String, Object>> listems = new ArrayList<>();

    PartImgFragment2 partImgFragment2 = null;
    PartImgFragment partImgFragment = null;
    String inquiryType;
    String purchaseEnterpriseId;
    boolean autoDisplay;

    public TradeOrderPartInfoFragment() {
    }

    /**
     * item must be set for onActivityCreated to draw anything; purchaseEnterpriseId and
     * autoDisplay are passed on to the drawing child fragment.
     */
    public TradeOrderPartInfoFragment(TradeOrderItem item, String inquiryType, String purchaseEnterpriseId, boolean autoDisplay) {
        this.item = item;
        this.inquiryType = inquiryType;
        this.purchaseEnterpriseId = purchaseEnterpriseId;
        this.autoDisplay = autoDisplay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment recreated by the system through the empty constructor has no item to show.
        if (item == null) {
            return;
        }

        // Values are built before the keys are read because the loop below indexes valueArray by
        // each key's position.
        initData();

        keyArray = getResources().getStringArray(R.array.part_info_key2);

        // initData adds 13 values, so part_info_key2 may hold at most 13 entries; a longer array
        // would make valueArray.get throw.
        for (int i = 0; i < keyArray.length; i++) {
            Map<String, Object> mitem = new HashMap<String, Object>();
            mitem.put("key", keyArray[i]);
            mitem.put("value", valueArray.get(i));
            listems.add(mitem);
        }

        SimpleAdapter adapter = new SimpleAdapter(getLifecycleActivity(), listems, R.layout.part_info_listitem,
                new String[]{"key", "value"}, new int[]{R.id.key, R.id.value});

        listView.setAdapter(adapter);
        listView.setFocusable(false);

        if (item.getDetail() != null && item.getDetail().length() > 0)
            remarks.setText(item.getDetail());

        if (InquiryTypeMap.isSteward(inquiryType)) {
            arrivalTimeLayout.setVisibility(View.VISIBLE);
            arrivalTime.setText(OrderHelper.getArrivalTimeStr(item));
        } else {
            divider.setVisibility(View.GONE);
            arrivalTimeLayout.setVisibility(View.GONE);
        }

        // A flag of exactly 1 loads drawings over the network through PartImgFragment2; null or
        // any other value shows the item's own files through PartImgFragment.
        if (item.getIsMatchDrawingCloud() != null && item.getIsMatchDrawingCloud() == 1) {
            partImgFragment2 = new PartImgFragment2(item.getPartNumber(), item.getPicVersion(), purchaseEnterpriseId, autoDisplay, null);
            switchContent(partImgFragment2);
        } else {
            partImgFragment = new PartImgFragment(null, item, autoDisplay);
            switchContent(partImgFragment);
            // The container is hidden when the item has no files, although the fragment is still
            // added to it.
            if (item.getTradeOrderItemFiles() == null || item.getTradeOrderItemFiles().size() == 0)
                childFragment.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces whatever child fragment is in the childFragment container; commit schedules the
     * change rather than running it at once.
     */
    public void switchContent(Fragment fragment) {
        FragmentTransaction ts = getChildFragmentManager().beginTransaction();
        ts.replace(R.id.childFragment, fragment);
        ts.commit();
    }

    private void initData() {

        //顺序与 part_info_key2 中的 key 一一对应
        addValue(item.getMaterialNumber());
        addValue(item.getMaterialName2());
        // The third row has no value and always shows the placeholder.
        addValue(null);
        addValue(item.getNum() + " " + QuantityUnitMap.getDesc(item.getQuantityUnit()));
        // A null or zero net weight becomes null below and so shows the placeholder.
        Double shuttle = item.getSuttle() == null ? 0.0 : item.getSuttle().doubleValue();
        addValue(shuttle == 0 ? null : ImeDecimalFormat.format(shuttle));
        addValue(TextUtil.splitTechnicsText(item));
        String sizeStr = item.getSizeUnit() != null ? item.getSizeUnit().getDesc() : "";
        // Missing sides are written as null and stripped on the next line; for example length 10,
        // width null, height 5 with unit mm gives 长10 * null * 高5 mm.
        String size = (item.getLength() == null ? "null" : "长" + item.getLength())
                + " * " + (item.getWidth() == null ? "null" : "宽" + item.getWidth())
                + " * " + (item.getHeight() == null ? "null" : "高" + item.getHeight()) + " " + sizeStr;
        // The example above becomes 长10 * 高5 mm; width 3 alone reduces to 宽3 plus the unit, and
        // with no sides at all only a leading space and the unit remain.
        size = size.replace(" * null", "").replace("null * ", "").replace("null", "");
        addValue(size);
        addValue(item.getPurchaseNum() != null ? item.getPurchaseNum() + " " +
                QuantityUnitMap.getDesc(item.getQuantityUnit()) : "——");
        addValue(item.getBrand());
        addValue(item.getSpecifications());
        addValue(item.getPartNumber());
        addValue(item.getFigureNo());
        addValue(item.getOwnProjectName());
    }

    /**
     * Values that TextUtil.isEmpty reports as empty become the —— placeholder, so every key keeps
     * a matching value.
     */
    private void addValue(String value) {
        if (!TextUtil.isEmpty(value))
            valueArray.add(value);
        else
            valueArray.add("——");
    }
}
