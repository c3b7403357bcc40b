/*
 * Lets the user pick a logistics company from a list showing the description of every key in
 * LogisticsEnumMap.ALL_KEY, and returns the chosen key to the caller.
 */
package com.selralin.ime.nonstandard.activity.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.mapi.enumeration.enmuclass.LogisticsEnumMap;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_activity_selectpart_dialog)
public class LogisticsSelectActivity extends ImeActivity {

    @ViewInject(R.id.partsListview)
    public ListView partsListview;

    @ViewInject(R.id.title)
    public TextView title;

    ArrayList<String> list = new ArrayList<>();

    /**
     * Uses request code 1, which LogisticsActivity checks together with the result code.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, LogisticsSelectActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        title.setText("选择物流公司");

        // Descriptions are added in ALL_KEY order, so a list position indexes the same key in
        // ALL_KEY.
        for (int i = 0; i < LogisticsEnumMap.ALL_KEY.length; i++) {
            list.add(LogisticsEnumMap.getDesc(LogisticsEnumMap.ALL_KEY[i]));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.ime_arrayadapter_item,R.id.text, list);  //配置适配器
        partsListview.setAdapter(adapter);
        partsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("key", LogisticsEnumMap.ALL_KEY[position]);
                // LogisticsActivity expects result code 1 with the chosen key in the "key" extra.
                setResult(1, intent);
                finish();
            }
        });
    }
}
