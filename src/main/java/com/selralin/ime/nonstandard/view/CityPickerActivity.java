/*
 * Shows three linked wheels for picking a zone at three nested levels, then returns the choice to
 * the calling activity. initData reads the whole zone list once from a database row holding it as
 * JSON. It keeps that list in a static field and puts the level "2" zones on the first wheel. When
 * a wheel stops scrolling, the next wheel is rebuilt from the zones whose parent id equals the
 * selected zone's id, and that rebuild cascades downward. The done button packs the selected
 * names, and the selected zones as JSON, into the result intent.
 */
package com.selralin.ime.nonstandard.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.login.bean.ZoneJson;
import com.selralin.mgateway.vo.efeibiao.Zone;
import com.selralin.netease.nim.NimApplication;
import com.selralin.view.wheelView.spinnerwheel.AbstractWheel;
import com.selralin.view.wheelView.spinnerwheel.OnWheelScrollListener;
import com.selralin.view.wheelView.spinnerwheel.WheelVerticalView;
import com.selralin.view.wheelView.spinnerwheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_citypickeractivity)
public class CityPickerActivity extends ImeActivity {


    /**
     * These lists back the three wheels in order. The second and third lists are replaced with new
     * lists, not cleared, whenever the wheel above changes.
     */
    ArrayList<Zone> zoneLevel2 = new ArrayList<>();
	ArrayList<Zone> zoneLevel3 = new ArrayList<>();
	ArrayList<Zone> zoneLevel4 = new ArrayList<>();

	/**
	 * This field is static, so once loaded it is reused by later openings of this screen and of
	 * its subclass without another database read.
	 */
	public static List<Zone> zoneList;
	
	@ViewInject(R.id.parentLayout)	View parentLayout;
	@ViewInject(R.id.wheelview0)	WheelVerticalView wheel1;
	@ViewInject(R.id.wheelview1)	WheelVerticalView wheel2;
	@ViewInject(R.id.wheelview2)	WheelVerticalView wheel3;

	String [] text0;
	String [][] text1;
	String [][][] text2;

	/**
	 * Request code 1 is used, so the result arrives in the caller's onActivityResult with that
	 * code.
	 */
	public static void start(Activity activity){
		activity.startActivityForResult( new Intent(activity, CityPickerActivity.class), 1);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must run first, because the wheel setup below uses the injected wheel fields.
		x.view().inject(this);
		initData();
		// This runs after injection but before any wheel is built, which gives subclasses a hook
		// to adjust views.
		initViews();
		initWheelView1();
		
	}

	private void initData() {
		// Only the first ZoneJson row is read. If there is none, or the read throws, zoneList
		// stays null and the first wheel is left empty.
		if (zoneList == null) {
			try {
				DbManager db = x.getDb(((NimApplication) getApplicationContext()).getDaoConfig());
				ZoneJson zoneJson = db.selector(ZoneJson.class).findFirst();
				if (zoneJson != null) {
					zoneList = JSON.parseObject(zoneJson.getJson(), new TypeReference<List<Zone>>() {
					}.getType());
				}

			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		if (zoneList != null && zoneList.size() > 0) {
			for (int i = 0; i <  zoneList.size(); i++) {
				// Level is compared as the string "2". Zones with a null level are skipped.
				if (zoneList.get(i).getLevel() != null && zoneList.get(i).getLevel().equals("2")) {
					zoneLevel2.add(zoneList.get(i));
				}
			}
		}

	}

	private void initWheelView1() {
		WheelListAdapter zoneLevel2Adapter = new WheelListAdapter(this, zoneLevel2);
		zoneLevel2Adapter.setItemResource(R.layout.wheel_text_centered);
		zoneLevel2Adapter.setItemTextResource(R.id.text);
		zoneLevel2Adapter.setTextTypeface(Typeface.DEFAULT);
		wheel1.setViewAdapter(zoneLevel2Adapter);
		wheel1.setCurrentItem(0);
		
		wheel1.addScrollingListener(new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(AbstractWheel wheel) {
				
			}
			
			@Override
			public void onScrollingFinished(AbstractWheel wheel) {
				Log.i("onChanged1", "newvalue = "  + wheel1.getCurrentItem());
                // Rebuilding wheel 2 also resets it to its first item and rebuilds wheel 3 from
                // that item.
                initWheelView2(zoneLevel2.get(wheel1.getCurrentItem()).getId());

			}
		});
		// This guard avoids calling get(0) on an empty list when no level-2 zones were loaded.
		if (zoneLevel2.size() > 0) {
			initWheelView2(zoneLevel2.get(wheel1.getCurrentItem()).getId());
		}
	}

	private void initWheelView2(int pid) {
		zoneLevel3 = new ArrayList<>();
		for(int i = 0;i < zoneList.size();i++){
			// Every zone is scanned. Children are found by parent id alone, whatever their level.
			if(zoneList.get(i).getPid().equals(pid)){
				zoneLevel3.add(zoneList.get(i));
			}
		}
		WheelListAdapter zoneLevel3Adapter = new WheelListAdapter(this,zoneLevel3);
		zoneLevel3Adapter.setItemResource(R.layout.wheel_text_centered);
		zoneLevel3Adapter.setItemTextResource(R.id.text);
		zoneLevel3Adapter.setTextTypeface(Typeface.DEFAULT);
		wheel2.setViewAdapter(zoneLevel3Adapter);
		// The wheel resets to index 0 so that its position stays inside the new, possibly shorter,
		// list.
		wheel2.setCurrentItem(0);
		wheel2.addScrollingListener(new OnWheelScrollListener() {
			
			@Override
			public void onScrollingStarted(AbstractWheel wheel) {
				
			}
			
			@Override
			public void onScrollingFinished(AbstractWheel wheel) {
				Log.i("onChanged2", "newvalue = "  + wheel2.getCurrentItem());
                initWheelView3(zoneLevel3.get(wheel2.getCurrentItem()).getId());
			}
		});
		// With no children, -1 (no zone's pid) empties wheel 3 instead of leaving the last list.
		initWheelView3(zoneLevel3.size() > 0 ? zoneLevel3.get(wheel2.getCurrentItem()).getId() : -1);
	}

	public void initWheelView3(int pid) {
		zoneLevel4 = new ArrayList<>();
		for(int i = 0;i < zoneList.size();i++){
			if(zoneList.get(i).getPid().equals(pid)){
				zoneLevel4.add(zoneList.get(i));
			}
		}
		WheelListAdapter zoneLevel4Adapter = new WheelListAdapter(this,zoneLevel4);
		zoneLevel4Adapter.setItemResource(R.layout.wheel_text_centered);
		zoneLevel4Adapter.setItemTextResource(R.id.text);
		zoneLevel4Adapter.setTextTypeface(Typeface.DEFAULT);
		wheel3.setViewAdapter(zoneLevel4Adapter);
		wheel3.setCurrentItem(0);
		wheel3.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(AbstractWheel wheel) {

			}

			@Override
			public void onScrollingFinished(AbstractWheel wheel) {
				Log.i("onChanged3", "newvalue = "  + zoneLevel4.get(wheel3.getCurrentItem()).getName());
			}
		});
	}
	
	/**
	 * The adapter keeps the list it is given rather than a copy. Each rebuild creates a fresh list
	 * and a fresh adapter.
	 */
	static class WheelListAdapter<T> extends AbstractWheelTextAdapter{
		private ArrayList<T> items;
		public WheelListAdapter(Context context,ArrayList<T> items) 
	    {
			super(context);
			this.items = items;
	    }
	
		@Override
		public CharSequence getItemText(int index) {
			// Indexes outside the list return null instead of throwing. Zone items show their
			// name, and any other item shows its toString.
			if (index >= 0 && index < items.size()) 
			{
				T obj = items.get(index);
				if(obj instanceof Zone){
					return ((Zone)obj).getName();
				}else{
					return obj.toString();
				}
			}
			return null;
		}
	
		@Override
		public int getItemsCount() {
			return items.size();
		}
	}




	/**
	 * The body is empty here. CityPickerActivity2 overrides this method to hide the third wheel.
	 */
	public void initViews(){


	}

	@Event(value={R.id.bt_done},type= View.OnClickListener.class)
	private void onDoneClick(View v){
		onDoneClicked();
	}

    /**
     * Picking A, B and C gives zoneNameStr "A B C" and zoneNameArray {"A", "B", "C"}. With no
     * third-level zones the string is "A B", the array's third entry is empty, and the zone3 extra
     * is left out.
     */
    public void onDoneClicked() {
		String zoneName = zoneLevel2.get(wheel1.getCurrentItem()).getName();
		String zoneName2 = zoneName;
		String zone2 = zoneLevel3.get(wheel2.getCurrentItem()).getName();

		zoneName += " "+zone2;
		String zone3 = "";
		if(zoneLevel4.size() > 0) {
			zoneName += " "+zoneLevel4.get(wheel3.getCurrentItem()).getName();
			zone3 = zoneLevel4.get(wheel3.getCurrentItem()).getName();
		}
		Intent i = new Intent();

		i.putExtra("zoneNameStr", zoneName);
		i.putExtra("zoneNameArray", new String[]{zoneName2, zone2, zone3});
		i.putExtra("zone1", JSON.toJSONString(zoneLevel2.get(wheel1.getCurrentItem())));
		i.putExtra("zone2", JSON.toJSONString(zoneLevel3.get(wheel2.getCurrentItem())));
		if(zoneLevel4.size() > 0)
			i.putExtra("zone3", JSON.toJSONString(zoneLevel4.get(wheel3.getCurrentItem())));
		// Result code 1 is set before onFinishActivity, so the caller receives this intent.
		setResult(1,i);
		onFinishActivity();
	}

}
