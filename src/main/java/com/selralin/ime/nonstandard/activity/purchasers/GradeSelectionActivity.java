/*
 * Shows a list of grades from 1 to 10 under the title passed in. It returns the picked grade
 * together with the caller's "position" extra, using result code 1.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_activity_selectpart_dialog)
public class GradeSelectionActivity extends ImeActivity {

    @ViewInject(R.id.title)
    public TextView title;
    @ViewInject(R.id.partsListview)
    public ListView partsListview;

    ArrayList<Integer> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        title.setText(getIntent().getStringExtra("title"));
        final int mPosition = getIntent().getIntExtra("position", -1);
        // Row index i holds grade i + 1, so tapping the first row returns 1.
        for (int i = 0; i < 10; i++) {
            list.add(i + 1);
        }
        ArrayAdapter adapter = new ArrayAdapter<Integer>(this, R.layout.ime_arrayadapter_item, R.id.text, list);
        partsListview.setAdapter(adapter);
        partsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("grade", list.get(position));
                // Echoes the position received, or -1 if none was passed, which
                // EditEvaluateActivity ignores.
                intent.putExtra("position", mPosition);
                setResult(1, intent);
                finish();
            }
        });

    }
}
