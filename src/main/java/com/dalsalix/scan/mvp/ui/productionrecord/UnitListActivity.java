/*
 * Shows the work unit entries passed in as JSON and returns the one the user taps to the caller.
 * start launches the screen for a result with request code 1. onCreate parses the entries into
 * workUnitScanVo and builds a parallel list of maps for a SimpleAdapter. A tap sends the entry at
 * the same index back as JSON with result code 1 and closes the screen.
 */
package com.dalsalix.scan.mvp.ui.productionrecord;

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
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitListActivity extends BaseActivity {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.listView)
  ListView listView;
  /**
   * workUnitScanVo and list share indexes, which lets the click handler pick the entry by row
   * position.
   */
  List<ReportWorkWorkUnitScanVo> workUnitScanVo = new ArrayList<>();
  List<Map<String, String>> list = new ArrayList<>();

  @Override
  protected int getLayoutView() {
    return R.layout.activity_scan_unitlistactivity;
  }

  //带返回参数调用
  public static void start(Activity activity, List<ReportWorkWorkUnitScanVo> workUnitScanVo) {
    Intent intent = new Intent(activity, UnitListActivity.class);
    intent.putExtra("workUnitScanVo", JSON.toJSONString(workUnitScanVo));

    // Request code 1 is the value ScanUnitActivity.onActivityResult checks for.
    activity.startActivityForResult(intent, 1);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    title.setText("作业单元工序选择");

    String json = getIntent().getStringExtra("workUnitScanVo");
    // The entries are rebuilt from the JSON array that start wrote under the same key.
    workUnitScanVo.addAll(JSON.parseArray(json, ReportWorkWorkUnitScanVo.class));

    // The right-hand title button is hidden on this screen.
    btnR.setVisibility(View.GONE);

    for (int i = 0; i < workUnitScanVo.size(); i++) {
      Map<String, String> map = new HashMap<>();
      // The keys id, code and name must match the adapter's from array, which maps them in order
      // to processId, processCode and processName.
      map.put("id", workUnitScanVo.get(i).getProcessOperationId());
      map.put("code", workUnitScanVo.get(i).getOperationCode());
      map.put("name", workUnitScanVo.get(i).getOperationText());
      list.add(map);
    }

    SimpleAdapter adapter =
        new SimpleAdapter(this, list, R.layout.item_unitlistactivity, new String[] { "id", "code", "name" },
            new int[] { R.id.processId, R.id.processCode, R.id.processName });
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The full entry is returned rather than the map, so the caller gets every field of the
        // chosen work unit.
        intent.putExtra("workUnitScanVo", JSON.toJSONString(workUnitScanVo.get(i)));
        // Result code 1 is the value ScanUnitActivity requires before it reads the extra.
        setResult(1, intent);
        finish();
      }
    });
  }
}
