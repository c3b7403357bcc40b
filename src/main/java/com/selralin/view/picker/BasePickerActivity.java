/*
 * Shows a list passed in as a JSON string on the middle of three wheels and returns the chosen
 * item as JSON. A caller launches it through start, which serialises the list and a position
 * number into the intent. onCreate then binds views, sets the element type, parses the list, hides
 * the outer wheels and fills the middle one. Subclasses change the parse type, the row label and
 * the result code by overriding initTypeReference, getItemText2 and getResultCode. The done button
 * reads the wheel's current index back into datas, so the adapter and the result share one list.
 */
package com.selralin.view.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.mgateway.vo.efeibiao.Zone;
import com.selralin.view.wheelView.spinnerwheel.WheelVerticalView;
import com.selralin.view.wheelView.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_citypickeractivity)
public class BasePickerActivity extends ImeActivity {
    /**
     * Starts empty; if parsing in initData throws, the assignment is skipped and the wheel shows
     * no items.
     */
    public ArrayList<Object> datas = new ArrayList<>();
    @ViewInject(R.id.wheelview0)
    WheelVerticalView wheel1;
    @ViewInject(R.id.wheelview1)
    WheelVerticalView wheel2;
    @ViewInject(R.id.wheelview2)
    WheelVerticalView wheel3;
    /**
     * Set before initData runs; its type decides which classes fastjson builds for the list
     * elements.
     */
    public TypeReference typeReference;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // initTypeReference has to run before initData, which parses with typeReference.getType().
        initTypeReference();
        initData();
        initViews();
        initWheelView2();
    }



    public void initTypeReference() {
        typeReference = new TypeReference<ArrayList<Object>>() {
        };
    }

    /**
     * @param activity 当前活动
     * @param datas    显示的数据
     * @param position 业务含义数据的位置
     */
    public static void start(Activity activity, List<Object> datas, int position) {
        Intent intent = new Intent(activity, BasePickerActivity.class);
        intent.putExtra("datas", JSON.toJSONString(datas));
        intent.putExtra("position", position);
        // Request code 1; the result arrives in the caller's onActivityResult with the code from
        // getResultCode.
        activity.startActivityForResult(intent, 1);
    }

    private void initData() {
        position = getIntent().getIntExtra("position", 0);
        String dataString = getIntent().getStringExtra("datas");
        try {
            datas = JSON.parseObject(dataString, typeReference.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        wheel1.setVisibility(View.INVISIBLE);
        wheel3.setVisibility(View.INVISIBLE);
    }

    /**
     * Label hook the adapter calls for each row; subclasses override it to label their own element
     * types.
     */
    public <T> CharSequence getItemText2(T entity) {
        if (entity instanceof Zone) {
            return ((Zone) entity).getName();
        } else {
            return entity.toString();
        }
    }

    /**
     * 初始化第二个可滚动的组件
     */
    private void initWheelView2() {
        /**
         * 设置 wheel view2 数据
         */
        WheelListAdapter<Object> wheel2Adapter = new WheelListAdapter<>(this, datas);
        wheel2Adapter.setItemResource(R.layout.wheel_text_centered);
        wheel2Adapter.setItemTextResource(R.id.text);
        wheel2Adapter.setTextTypeface(Typeface.DEFAULT);
        wheel2.setViewAdapter(wheel2Adapter);

        wheel2.setCurrentItem(0);

    }

    @Event(type = View.OnClickListener.class, value = {R.id.ime_tv_done})
    private void onDoneClick(View v) {
        onDoneClicked();
    }

    public int getResultCode() {
        return 2;
    }

    public void onDoneClicked() {
        // The wheel index maps straight into datas because the adapter wraps that same list; the
        // pick is re-serialised to JSON and position is echoed back unchanged.
        Object selected2 = datas.get(wheel2.getCurrentItem());

        Intent data = new Intent();
        data.putExtra("result", JSON.toJSONString(selected2));
        data.putExtra("position", position);
        setResult(getResultCode(), data);
        onFinishActivity();
    }

    class WheelListAdapter<T> extends AbstractWheelTextAdapter {
        private ArrayList<T> items;

        public WheelListAdapter(Context context, ArrayList<T> items) {
            super(context);
            this.items = items;
        }

        @Override
        public CharSequence getItemText(int index) {
            if (index >= 0 && index < items.size()) {
                T entity = items.get(index);
                return getItemText2(entity);
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }
}
