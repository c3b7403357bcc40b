/*
 * Shows one inquiry order item as a key/value list, its remarks, an optional arrival time and a
 * child fragment with its drawings. onActivityCreated calls initData to fill valueArray, picks a
 * matching key array from resources, pairs the two by index into listems for a SimpleAdapter, and
 * then hosts PartImgFragment2 or PartImgFragment through switchContent. The choice of keys and the
 * list of values both branch on the same inquiry type and manufacturer test, and that shared test
 * is what keeps keys and values aligned.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.part_details_infofragment)
public class InquiryOrderPartInfoFragment extends TFragment {

    @ViewInject(R.id.listview)
    InnerListView listView;
    @ViewInject(R.id.remarks)
    TextView remarks;
    @ViewInject(R.id.divider)
    View divider;
    @ViewInject(R.id.arrivalTimeLayout)
    View arrivalTimeLayout;
    @ViewInject(R.id.arrivalTime)
    TextView arrivalTime;
    @ViewInject(R.id.childFragment)
    View childFragment;

    /**
     * Row labels and their values, paired by index in onActivityCreated; valueArray is filled only
     * by initData.
     */
    String[] keyArray;
    ArrayList<String> valueArray = new ArrayList<String>();
    List<Map<String, Object>> listems = new ArrayList<Map<String, Object>>();
    InquiryOrderItem item;

    String inquiryType;//询价方式
    String inquiryOrderManufactureId;

    boolean autoDisplay;
    public InquiryOrderPartInfoFragment() {
    }

    PartImgFragment2 partImgFragment2 = null;
    PartImgFragment partImgFragment = null;

    String purchaseEnterpriseId;

    public InquiryOrderPartInfoFragment(InquiryOrderItem item, String inquiryType, String inquiryOrderManufactureId, String purchaseEnterpriseId, boolean autoDisplay) {
        this.item = item;
        this.inquiryType = inquiryType;
        this.inquiryOrderManufactureId = inquiryOrderManufactureId;
        this.purchaseEnterpriseId = purchaseEnterpriseId;
        this.autoDisplay = autoDisplay;
    }

    /**
     * 通过注解注入视图
     */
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
        initData();
        // Same three-way test as in initData: the FTG type and the current user's own manufacturer
        // get a price row, other cases don't. Key i reads value i, so part_info_key1 and
        // part_info_key can have at most 14 entries and part_info_key0 at most 13, or
        // valueArray.get throws.
        if (inquiryType != null && inquiryType.equals(InquiryTypeMap.FTG)) {
            keyArray = getResources().getStringArray(R.array.part_info_key1);
        } else if (inquiryOrderManufactureId != null && inquiryOrderManufactureId.equals(ImeCache.getResult().getManufacturerId())) {
            keyArray = getResources().getStringArray(R.array.part_info_key);
        } else {
            keyArray = getResources().getStringArray(R.array.part_info_key0);
        }
        for (int i = 0; i < keyArray.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("key", keyArray[i]);
            map.put("value", valueArray.get(i));
            listems.add(map);
        }
        // SimpleAdapter binds each map's key and value entries to the key and value views of the
        // row layout.
        SimpleAdapter adapter = new SimpleAdapter(getLifecycleActivity(), listems, R.layout.part_info_listitem, new String[]{"key", "value"}, new int[]{R.id.key, R.id.value});
        listView.setAdapter(adapter);
        listView.setFocusable(false);

        // Remarks keep the layout's default text when the item has no detail.
        if (item.getDetail() != null && item.getDetail().length() > 0) {
            remarks.setText(item.getDetail());
        }
        //管家询价则显示交期
        if (InquiryTypeMap.isSteward(inquiryType)) {
            arrivalTimeLayout.setVisibility(View.VISIBLE);
            arrivalTime.setText(InquiryHelper.getArrivalTimeStr(item));
        } else {
            divider.setVisibility(View.GONE);
            arrivalTimeLayout.setVisibility(View.GONE);
        }

        // Items whose isMatchDrawingCloud flag is 1 get PartImgFragment2, built from the part
        // number and picture version; all others list their attached files in PartImgFragment.
        if (item.getIsMatchDrawingCloud() != null && item.getIsMatchDrawingCloud() == 1) {
            partImgFragment2 = new PartImgFragment2(item.getPartNumber(), item.getPicVersion(), purchaseEnterpriseId, autoDisplay, item);
            switchContent(partImgFragment2);
        } else {
            partImgFragment = new PartImgFragment(item, null, autoDisplay);
            switchContent(partImgFragment);
            // The container is hidden only when the item has no files at all; this count includes
            // PDFs, which PartImgFragment leaves out of its list.
            if (item.getInquiryOrderItemFiles() == null || item.getInquiryOrderItemFiles().size() == 0)
                childFragment.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever child is in the childFragment container; commit runs the transaction
     * later, not inside this call.
     */
    public void switchContent(Fragment to) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.childFragment, to);
        transaction.commit();
    }

    /**
     * Adds values in the fixed order the key arrays expect, with the price as the second value
     * only in the FTG or own-manufacturer cases.
     */
    private void initData() {
        addValue(item.getMaterialNumber());
        if (inquiryType != null && inquiryType.equals(InquiryTypeMap.FTG)) {
            if (item.getPrice1() != null) {
                addValue(ImeDecimalFormat.format(item.getPrice1().doubleValue()));
            } else {
                addValue(null);
            }
        } else if (inquiryOrderManufactureId != null && inquiryOrderManufactureId.equals(ImeCache.getResult().getManufacturerId())) {
            if (item.getPrice1() != null) {
                addValue(ImeDecimalFormat.format(item.getPrice1().doubleValue()));
            } else {
                addValue(null);
            }
        }
        addValue(item.getMaterialName2());
        addValue(item.getMaterialNo());
        addValue(TextUtil.formatNums(item.getNum1(), item.getNum2(), item.getNum3()) + " " + QuantityUnitMap.getDesc(item.getQuantityUnit()));
        if (item.getSuttle() != null) {
            // Net weight is shown from its double value with a kg suffix, so 2.5 becomes 2.5kg.
            addValue(item.getSuttle().doubleValue() + "kg");
        } else {
            addValue(null);
        }

        addValue(TextUtil.splitTechnicsText(item));
        // 长宽高
        String size_unit = item.getSizeUnit() != null ? item.getSizeUnit().getDesc() : "";
        // A missing dimension becomes the marker null, which the replaces below remove. Length 10,
        // no width, height 5 and unit mm give 长10 * null * 高5 mm, then 长10 * 高5 mm; with all three
        // and the unit missing only a space is left, which addValue turns into ——.
        String lengthText = item.getLength() == null ? "null" : "长" + item.getLength();
        String widthText = item.getWidth() == null ? "null" : "宽" + item.getWidth();
        String heightText = item.getHeight() == null ? "null" : "高" + item.getHeight();
        String sizeText = lengthText + " * " + widthText + " * " + heightText + " " + size_unit;
        addValue(sizeText
                .replace(" * null", "")
                .replace("null * ", "")
                .replace("null", ""));

        // A missing purchase quantity goes straight to the placeholder, so no unit is shown on its
        // own.
        addValue(item.getPurchaseNum() != null ? (item.getPurchaseNum() + " " + QuantityUnitMap.getDesc(item.getQuantityUnit())) : "——");

        addValue(item.getBrand());
        addValue(item.getSpecifications());
        addValue(item.getPartNumber());

        addValue(item.getFigureNo());
        addValue(item.getOwnProjectName());
    }

    /**
     * Null or whitespace-only values become ——, so each position still gets a value and later rows
     * don't shift.
     */
    private void addValue(String value) {
        if (value != null && value.trim().length() > 0) {
            valueArray.add(value);
        } else {
            valueArray.add("——");
        }
    }
}
