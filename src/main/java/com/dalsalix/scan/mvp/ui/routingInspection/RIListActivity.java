/*
 * Shows a list of routing inspection records that arrive as a JSON string in the launching intent.
 * One boolean flag decides each row's middle column and where a tap leads. start serializes the
 * list and the flag, and onCreate parses them back into the activity's list. onCreate then hands
 * that same list to the inner adapter, which reads the activity's flag directly, so the header
 * text, row content and click routing always agree. Tapping a row opens either a process list or a
 * commit screen for that record, then closes this screen.
 */
package com.dalsalix.scan.mvp.ui.routingInspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalsalix.scan.R;
import com.dalsalix.scan.base.BaseActivity;
import com.dalsalix.scan.common.vo.RoutingInspectionVo;

import java.util.ArrayList;
import java.util.List;

public class RIListActivity extends BaseActivity {

    /**
     * Use this to launch the screen. onCreate reads the records only from the
     * "routingInspectionVoList" extra, and the flag from "isWorkUnitData", which defaults to false
     * when absent.
     */
    public static void start(Context context, List<RoutingInspectionVo> list, boolean isWorkUnitData) {
        Intent intent = new Intent(context, RIListActivity.class);
        intent.putExtra("routingInspectionVoList", JSON.toJSONString(list));
        intent.putExtra("isWorkUnitData", isWorkUnitData);
        context.startActivity(intent);
    }


    public TextView tvTitle;
    ListView listView;
    TextView textRight;
    View btnRight;
    /**
     * The activity owns this list and passes it by reference to the adapter, so the position from
     * a click indexes straight into it.
     */
    List<RoutingInspectionVo> routingInspectionVoList = new ArrayList<>();
    RIListAdapter adapter;
    boolean isWorkUnitData;
    @Override
    protected int getLayoutView() {
        return R.layout.activity_rilistactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = findViewById(R.id.title);
        listView = findViewById(R.id.listView);
        textRight = findViewById(R.id.text2);
        btnRight = findViewById(R.id.btn_r);
        // Turns the JSON written by start back into value objects; the flag then picks the title
        // and the column header.
        List<RoutingInspectionVo> list = JSON.parseArray(getIntent().getStringExtra("routingInspectionVoList"), RoutingInspectionVo.class);
        isWorkUnitData = getIntent().getBooleanExtra("isWorkUnitData", false);
        btnRight.setVisibility(View.GONE);
        if (isWorkUnitData) {
            tvTitle.setText("作业单元加工详情");
            textRight.setText("作业单元/作业数");
        } else {
            tvTitle.setText("图纸加工详情");
            textRight.setText("工序/作业数");
        }
        // Adds into the existing field list instead of replacing it, which keeps the reference the
        // adapter is about to hold.
        routingInspectionVoList.addAll(list);
        adapter = new RIListAdapter(this, routingInspectionVoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isWorkUnitData) {
                    ProcessListActivity.start(RIListActivity.this, routingInspectionVoList.get(position));
                } else {
                    RICommitActivity.start(RIListActivity.this, routingInspectionVoList.get(position), position);
                }
                // Closing after navigating means going back from the next screen skips this list.
                finish();
            }
        });
    }

    /**
     * A non-static inner class, so getView can read the enclosing activity's isWorkUnitData for
     * every row it binds.
     */
    class RIListAdapter extends BaseAdapter {

        Context mContext;
        List<RoutingInspectionVo> mData;

        public RIListAdapter(Context context, List<RoutingInspectionVo> list) {
            this.mContext = context;
            this.mData = list;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        /**
         * Row ids are just positions; the data supplies no stable id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs once
            // per inflated row rather than on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rilistactivity, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.productionControlNum.setText(mData.get(position).getProductionControlNum());
            holder.materialText.setText(mData.get(position).getMaterialText());
            if (isWorkUnitData) {
                holder.text.setText(mData.get(position).getWorkUnitText());
            } else {
                holder.text.setText(mData.get(position).getOperationText());
            }
            // Concatenating with an empty string turns the integer into text.
            holder.controlQuantity.setText("" + mData.get(position).getControlQuantity().intValue());
            return convertView;
        }

        class ViewHolder {
            TextView productionControlNum;
            TextView materialText;
            TextView text;
            TextView controlQuantity;

            public ViewHolder(View view) {
                // orderId shows the production control number, name the material, unitCode the
                // work unit or operation text, and state the quantity.
                productionControlNum = view.findViewById(R.id.orderId);
                materialText = view.findViewById(R.id.name);
                text = view.findViewById(R.id.unitCode);
                controlQuantity = view.findViewById(R.id.state);
            }
        }

    }

}
