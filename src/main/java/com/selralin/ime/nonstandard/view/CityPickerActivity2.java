/*
 * A two-level picker: it hides the third wheel, skips building it, and returns only the first two
 * names.
 */
package com.selralin.ime.nonstandard.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class CityPickerActivity2 extends CityPickerActivity {
    public static void start(Activity activity){
        activity.startActivityForResult( new Intent(activity, CityPickerActivity2.class), 1);
    }

    @Override
    public void initViews(){
        // The third wheel is hidden before any wheel is built.
        wheel3.setVisibility(View.GONE);

    }
    @Override
    public void onDoneClicked() {
        String zoneName = zoneLevel2.get(wheel1.getCurrentItem()).getName();
        String zoneName2 = zoneName;
        zoneName += " "+zoneLevel3.get(wheel2.getCurrentItem()).getName();

        Intent i = new Intent();
        i.putExtra("zoneNameStr", zoneName);
        // Unlike the parent class, no zone JSON extras are added, and the array has two entries.
        i.putExtra("zoneNameArray", new String[]{zoneName2, zoneLevel3.get(wheel2.getCurrentItem()).getName()});
        setResult(1,i);
        onFinishActivity();
    }
    @Override
    public void initWheelView3(int pid) {
    }

}
