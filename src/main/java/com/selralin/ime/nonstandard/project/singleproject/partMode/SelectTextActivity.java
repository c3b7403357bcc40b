/*
 * Shows a titled list of strings passed in as a JSON array and returns the one the user taps to
 * the activity that started it. start launches it for a result with request code 1. onCreate
 * injects the views with xUtils, sets the title, parses the "textArray" extra into list and binds
 * list to the ListView. Tapping a row puts that row's string under "result", sets result code 1
 * and finishes.
 */
package com.selralin.ime.nonstandard.project.singleproject.partMode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_activity_selectpart_dialog)
public class SelectTextActivity extends BaseActivity {

    @ViewInject(R.id.title)
    public TextView title;

    @ViewInject(R.id.partsListview)
    public ListView partsListview;

    /**
     * Replaced in onCreate by the parsed array; the adapter wraps this same list, so a ListView
     * position is also an index into it.
     */
    List<String> list = new ArrayList<>();

    public static void start(Activity context, String title,String textArray) {
        Intent intent = new Intent(context, SelectTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("textArray", textArray);
        // The caller's onActivityResult sees request code 1, and then result code 1 with the
        // chosen string under "result".
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        title.setText(getIntent().getStringExtra("title"));
        // The extra must be a JSON array of strings; for example ["A","B"] gives two rows.
        list= JSON.parseArray(getIntent().getStringExtra("textArray"),String.class);
        ArrayAdapter adapter= new ArrayAdapter(this,R.layout.ime_arrayadapter_item, R.id.text,list);
        partsListview.setAdapter(adapter);
        partsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //返回数据
               Intent intent= new Intent();
               intent.putExtra("result",list.get(position));
                setResult(1,intent);
                finish();
            }
        });
    }
}
