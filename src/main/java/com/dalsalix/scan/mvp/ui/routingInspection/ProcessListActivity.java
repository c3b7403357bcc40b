/*
 * Shows the process operations carried in a routing inspection so the user can pick one. The
 * inspection arrives as JSON in the intent and is parsed in onCreate. A tap stores the chosen
 * operation's code on the inspection and opens the commit screen with the tapped index. This
 * screen then closes.
 */
package com.dalsalix.scan.mvp.ui.routingInspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseActivity;
import com.dalsalix.scan.common.vo.RoutingInspectionVo;
import com.selralin.mgateway.vo.mes.qm.ProcessOperationVo;

import java.util.List;

/** 作业单元工序选择 */
public class ProcessListActivity extends BaseActivity {

  ProcessAdapter adapter;
  ListView listView;
  TextView title;

  RoutingInspectionVo routingInspectionVo;

  /**
   * Serializes the inspection with fastjson under the key that onCreate parses, so the two must
   * stay in step.
   */
  public static void start(Context context, RoutingInspectionVo routingInspectionVo) {
    Intent intent = new Intent(context, ProcessListActivity.class);
    intent.putExtra("routingInspectionVo", JSON.toJSONString(routingInspectionVo));
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutView() {
    return R.layout.activity_routinginspection_processlistactivity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    title = findViewById(R.id.title);
    listView = findViewById(R.id.listView);

    title.setText("作业单元工序选择");
    routingInspectionVo =
        JSON.parseObject(
            getIntent().getStringExtra("routingInspectionVo"), RoutingInspectionVo.class);
    // The adapter works directly on the inspection's own operation list, so a row position maps to
    // the same index used in the click handler.
    adapter = new ProcessAdapter(this, routingInspectionVo.getProcessOperationVoList());
    listView.setAdapter(adapter);
    // The tapped position is used both to read the operation code and as the index passed on. The
    // commit screen uses that index to pick the operation name. finish() removes this list so
    // going back skips it.
    listView.setOnItemClickListener(
        (parent, view, position, id) -> {
          routingInspectionVo.setOperationCode(
              routingInspectionVo.getProcessOperationVoList().get(position).getOperationCode());
          RICommitActivity.start(this, routingInspectionVo, position);
          finish();
        });
  }

  class ProcessAdapter extends BaseAdapter {

    Context context;
    List<ProcessOperationVo> data;

    public ProcessAdapter(Context mContext, List<ProcessOperationVo> mData) {
      this.context = mContext;
      this.data = mData;
    }

    @Override
    public int getCount() {
      // A null list is shown as empty rather than failing.
      return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
      return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A new row is inflated on every call and convertView is not reused; each row shows only the
      // operation text.
      convertView =
          LayoutInflater.from(context)
              .inflate(R.layout.item_routinginspection_processlist_item, null);
      TextView tv = convertView.findViewById(R.id.name);
      tv.setText(data.get(position).getOperationText());
      return convertView;
    }
  }
}
