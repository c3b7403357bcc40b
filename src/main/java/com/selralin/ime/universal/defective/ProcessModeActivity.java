/*
 * Read-only screen listing how the defective goods of one inspected order item are handled. Both
 * start overloads serialize their item to JSON under the same extra key, and createData always
 * parses it back as InspectOrderItemVo, so fastjson fills fields by matching property names.
 * createData turns up to five numbered handling slots into DefectiveEntity rows. initAdapter then
 * sizes the list by row count and hands the rows to ProcessModeAdapter, and the close button
 * simply finishes the screen.
 */
package com.selralin.ime.universal.defective;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.universal.utls.UniversalReflex;
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderItemVo;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperateItem;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 处理方式
 */
@ContentView(R.layout.ime_universal_defective_processmode_activity)
public class ProcessModeActivity extends BaseActivity {
    /**
     * Filled once by createData, in slot order, before the adapter is built, and holds zero to
     * five entries.
     */
    private List<DefectiveEntity> datas = new ArrayList<>();
    private InspectOrderItemVo orderOperateItem;
    private ProcessModeAdapter adapter;

    @ViewInject(R.id.listView)
    private ListView listView;

    @ViewInject(R.id.defectiveNumber)
    private TextView defectiveNumber;

    public static void start(Context context, OrderOperateItem orderOperateItem) {
        Intent intent = new Intent(context, ProcessModeActivity.class);
        String json = JSON.toJSONString(orderOperateItem);
        intent.putExtra("orderOperateItem", json);
        context.startActivity(intent);
    }

    public static void start(Context context, InspectOrderItemVo orderOperateItem) {
        Intent intent = new Intent(context, ProcessModeActivity.class);
        String json = JSON.toJSONString(orderOperateItem);
        intent.putExtra("orderOperateItem", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // createData must run after inject because it writes to defectiveNumber, and before
        // initAdapter because the list height depends on the row count.
        createData();
        initAdapter();
    }

    private void initAdapter() {
        // The cast assumes the list's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
        // Two or more rows get the taller height, while zero or one row gets the shorter one.
        if (datas.size() > 1) {
            params.height = (int) getResources().getDimension(R.dimen.ime_uni_572);
        } else {
            params.height = (int) getResources().getDimension(R.dimen.ime_uni_288);
        }

        listView.setLayoutParams(params);
        adapter = new ProcessModeAdapter(this, datas);
        listView.setAdapter(adapter);
    }

    public void createData() {
        String orderOperateItemJson = getIntent().getStringExtra("orderOperateItem");
        orderOperateItem = JSON.parseObject(orderOperateItemJson, InspectOrderItemVo.class);
        defectiveNumber.setText("次品数：" + orderOperateItem.getDefectiveQuantity());
        // Slots are asked for with index i + 1, from 1 to 5. A slot with an empty operate type is
        // skipped, so the rows close up: filled slots 1 and 3 become rows 0 and 1, and the adapter
        // numbers them 1 and 2.
        for (int i = 0; i < 5; i++) {
            String defectiveOperateType = (String) UniversalReflex.getValue(orderOperateItem, "getDefectiveOperateType", i + 1);
            if (TextUtil.isEmpty(defectiveOperateType)) {
                continue;
            } else {
                DefectiveEntity entity = new DefectiveEntity();
                entity.setDefectiveOperateType(defectiveOperateType);
                // The casts assume UniversalReflex returns a Float for the reissue number and
                // Strings for the type and reason.
                entity.setReissueNum((Float) UniversalReflex.getValue(orderOperateItem, "getReissueNum", i + 1));
                entity.setUnType((String) UniversalReflex.getValue(orderOperateItem, "getUnType", i + 1));
                entity.setUnReason((String) UniversalReflex.getValue(orderOperateItem, "getUnReason", i + 1));
                datas.add(entity);
            }
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.super_close_rl})
    private void onCloseClicked(View view) {
        finish();
    }
}
