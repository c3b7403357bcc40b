/*
 * Shows the operations of one work unit as a list and returns the tapped operation to the caller
 * as JSON. The work unit arrives as a JSON extra, and each operation becomes one row showing its
 * code and name. A tap sets result code 1 and closes the screen. Leaving any other way sets no
 * result, so the caller takes no action.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseActivity;
import com.selralin.mgateway.vo.mes.cm.OperationVo;
import com.selralin.mgateway.vo.mes.cm.WorkUnitVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleUnitListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView title;
    List<Map<String, String>> list = new ArrayList<>();
    WorkUnitVo workUnitScanVo;

    /**
     * Uses startActivityForResult with request code 1, which is why an Activity rather than a
     * Context is required. The caller's onActivityResult checks that code.
     */
    public static void start(Activity context, WorkUnitVo workUnitScanVo) {
        Intent intent = new Intent(context, MultipleUnitListActivity.class);
        intent.putExtra("workUnitScanVo", JSON.toJSONString(workUnitScanVo));
        context.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_scan_multipleunitlistactivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("作业单元工序选择");
        // Expects the "workUnitScanVo" extra written by start.
        workUnitScanVo = JSON.parseObject(getIntent().getStringExtra("workUnitScanVo"),
                WorkUnitVo.class);
        btnR.setVisibility(View.GONE);
        // Each operation becomes a map with "code" and "name" keys. SimpleAdapter copies those
        // keys, in the given order, into processCode and processName on each row.
        for (int i = 0; i < workUnitScanVo.getOperationVos().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("code", workUnitScanVo.getOperationVos().get(i).getOperationCode());
            map.put("name", workUnitScanVo.getOperationVos().get(i).getOperationText());
            list.add(map);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(MultipleUnitListActivity.this, list,
                R.layout.item_multiple_unitlistactivity, new String[]{"code", "name"},
                new int[]{R.id.processCode, R.id.processName});
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Rows were built in the same order as the operation list, so the tapped position
                // indexes it directly. Tapping row 2 returns operation 2.
                intent.putExtra("workUnitScanVo", JSON.toJSONString(
                        workUnitScanVo.getOperationVos().get(position)));
                // Result code 1 is the value MultipleScanUnitActivity checks before reading the
                // "workUnitScanVo" extra.
                setResult(1, intent);
                finish();
            }
        });
    }
}
