/*
 * A standalone picker for a list of strings, shown on the middle of three wheels, that returns the
 * chosen string itself rather than JSON. initData keeps the raw strings in zoneLevel3 and builds a
 * parallel list of display labels in zoneLevel4. The wheel shows zoneLevel4, while the done button
 * reads zoneLevel3 at the same index. The two launchers differ in input and request code: start
 * takes strings with request code 1, and startActivity takes defect types, sends their names and
 * uses request code 2. The result code is 2 in both cases.
 */
package com.selralin.view.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.bean.DefectType;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.mapi.enumeration.enmuclass.DefectiveOperateTypeMap;
import com.selralin.mgateway.vo.efeibiao.Zone;
import com.selralin.view.wheelView.spinnerwheel.AbstractWheel;
import com.selralin.view.wheelView.spinnerwheel.OnWheelScrollListener;
import com.selralin.view.wheelView.spinnerwheel.WheelVerticalView;
import com.selralin.view.wheelView.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_citypickeractivity)
public class SinglePickerActivity extends ImeActivity {
    /**
     * Raw values in input order; these, not the labels, are returned.
     */
    ArrayList<String> zoneLevel3 = new ArrayList<>();
    /**
     * Labels aligned index for index with zoneLevel3.
     */
    ArrayList<String> zoneLevel4 = new ArrayList<>();
    @ViewInject(R.id.wheelview0)
    WheelVerticalView wheel1;
    @ViewInject(R.id.wheelview1)
    WheelVerticalView wheel2;
    @ViewInject(R.id.wheelview2)
    WheelVerticalView wheel3;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initData();
        initViews();
        initWheelView2();
    }


    /**
     * @param activity 当前活动
     * @param datas    显示的数据
     * @param position 业务含义数据的位置
     */
    public static void start(Activity activity, List<String> datas, int position) {
        Intent intent = new Intent(activity, SinglePickerActivity.class);
        intent.putExtra("datas", JSON.toJSONString(datas));
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Only each defect type's name crosses the intent, so the result is that name, not the
     * DefectType.
     */
    public static void startActivity(Activity activity, List<DefectType> defectTypes, int position) {
        Intent intent = new Intent(activity, SinglePickerActivity.class);
        List<String> names = new ArrayList<>();
        for (DefectType defectType : defectTypes) {
            names.add(defectType.getName());
        }
        intent.putExtra("datas", JSON.toJSONString(names));
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 2);
    }

    private void initData() {
        position = getIntent().getIntExtra("position", 0);
        String dataString = getIntent().getStringExtra("datas");
        List<String> operateList = JSON.parseArray(dataString, String.class);
        zoneLevel3.addAll(operateList);
        // A list of handling-type keys is labelled through DefectiveOperateTypeMap.getDesc; any
        // other list is shown as is.
        if (DefectiveOperateTypeMap.typeList.containsAll(zoneLevel3)) {
            for (int i = 0; i < zoneLevel3.size(); i++) {
                zoneLevel4.add(DefectiveOperateTypeMap.getDesc(zoneLevel3.get(i)));
            }
        } else {
            zoneLevel4.addAll(zoneLevel3);
        }
    }

    public void initViews() {
        wheel1.setVisibility(View.INVISIBLE);
        wheel3.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化第二个可滚动的组件
     */
    private void initWheelView2() {
        /**
         * 设置 wheel view2 数据
         */
        WheelListAdapter<String> wheel2Adapter = new WheelListAdapter<>(this, zoneLevel4);
        wheel2Adapter.setItemResource(R.layout.wheel_text_centered);
        wheel2Adapter.setItemTextResource(R.id.text);
        wheel2Adapter.setTextTypeface(Typeface.DEFAULT);
        wheel2.setViewAdapter(wheel2Adapter);
        wheel2.setCurrentItem(0);

		// The end of a scroll is only logged; the selection is read when done is pressed.
		wheel2.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(AbstractWheel wheel) {
			}

			public void onScrollingFinished(AbstractWheel wheel) {
                Log.i("onChanged2", "newvalue = " + wheel2.getCurrentItem());
			}
		});

    }

    @Event(type = View.OnClickListener.class, value = {R.id.ime_tv_done})
    private void onDoneClick(View v) {
        onDoneClicked();
    }

    public void onDoneClicked() {
        // The index comes from the label wheel but is applied to zoneLevel3; the two lists have
        // equal length, so a label and its raw key share an index.
        String selected2 = zoneLevel3.get(wheel2.getCurrentItem());
        Intent data = new Intent();
        data.putExtra("result", selected2   );
        data.putExtra("position", position);
        // Unlike the base picker, the result is the plain string and the code is fixed at 2.
        setResult(2, data);
        onFinishActivity();
    }

    static class WheelListAdapter<T> extends AbstractWheelTextAdapter {
        private ArrayList<T> items;

        public WheelListAdapter(Context context, ArrayList<T> items) {
            super(context);
            this.items = items;
        }

        @Override
        public CharSequence getItemText(int index) {
            // Out-of-range indexes yield null instead of throwing.
            if (index >= 0 && index < items.size()) {
                T entity = items.get(index);
                // Items here are strings, so rows take the toString branch.
                if (entity instanceof Zone) {
                    return ((Zone) entity).getName();
                }else {
                    return entity.toString();
                }
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }
}
