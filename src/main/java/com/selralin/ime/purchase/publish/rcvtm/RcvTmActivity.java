/*
 * Edits the delivery batches of one inquiry item and returns them to the caller. The item arrives
 * as JSON in the intent, and InquiryHelper.getBatchDeliverItems turns it into the BatchDeliverItem
 * list that RcvTmAdapter shares and edits in place. A date tap in the adapter stores the row index
 * in currentPos and opens a date-only picker, whose choice is written into that row. The screen
 * allows at most five batches. The commit button is enabled only when every row has a quantity and
 * a date, and committing returns the list as JSON together with the summed quantity.
 */
package com.selralin.ime.purchase.publish.rcvtm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.supplier.sendCargo.base.OnDataChangedListener;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem;
import com.selralin.view.toast.SingleToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_purchase_inspect_defectivetype_activity)
public class RcvTmActivity extends ImeActivity implements OnDataChangedListener {
    /**
     * Passed as the request code to startActivityForResult, so the caller matches it in
     * onActivityResult.
     */
    public static final int SELECT_TIME_RESULT_CODE = 0x253;

    @ViewInject(R.id.reviewed_negative)
    TextView addnew;
    @ViewInject(R.id.reviewed_positive)
    TextView commit;
    @ViewInject(R.id.defectiveListView)
    ListView defectiveListView;
    RcvTmAdapter adapter;
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts as an empty list, so it is never null even when the intent carries no item.
     */
    List<BatchDeliverItem> datas = new ArrayList<>();
    private TimePickerView datePicker;
    public static void start(Activity activity, InquiryOrderItem inquiryOrderItem){
        Intent intent = new Intent(activity, RcvTmActivity.class);
        // The item travels as a fastjson string and is parsed back into an InquiryOrderItem in
        // onCreate.
        intent.putExtra("inquiryOrderItem", JSON.toJSONString(inquiryOrderItem));
        activity.startActivityForResult(intent, SELECT_TIME_RESULT_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        tvTitle.setText("选择要求到货日期");
        addnew.setText("+ 新增交货日期");
        String inquiryOrderItemStr = getIntent().getStringExtra("inquiryOrderItem");
        if(inquiryOrderItemStr!=null){
            inquiryOrderItem = JSON.parseObject(inquiryOrderItemStr, InquiryOrderItem.class);
            if(inquiryOrderItem!=null){
                datas = InquiryHelper.getBatchDeliverItems(inquiryOrderItem);
            }
            // Falls back to an empty list if the helper returns null, because the adapter and the
            // add button index into this list.
            if(datas ==null){
                datas = new ArrayList<>();
            }
        }

        // The callback writes to the row at currentPos, which the adapter callback sets before
        // calling show, then redraws the list so the new date appears.
        datePicker = new TimePickerBuilder(this, (date, v) -> {
            datas.get(currentPos).setDeliverTm(date);
            adapter.notifyDataSetChanged();
        })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setRangDate(Calendar.getInstance(), null)
                .build();

        // The adapter gets the same list reference, so rows added or removed through either side
        // are seen by both.
        adapter = new RcvTmAdapter(this, datas, new RcvTmAdapter.CallBack() {
            @Override
            public void onDateClicked(int position) {
                currentPos = position;
                // The picker opens at today each time rather than at the row's existing date.
                datePicker.setDate(Calendar.getInstance());
                datePicker.show();
            }
        });

        // This must be set before any edit, because the adapter's delete and text watcher call the
        // listener directly.
        adapter.setListener(this); //数据改变时候的监听。
        defectiveListView.setAdapter(adapter);
        // Computes the initial button state; with the rows loaded from the item, it can already be
        // enabled.
        commit.setEnabled(getCommitEnable());
    }
    InquiryOrderItem inquiryOrderItem;
    /**
     * Index of the row whose date is being picked; it is valid only between a date tap and the
     * picker callback.
     */
    int currentPos;

    @Event(type = View.OnClickListener.class, value = R.id.reviewed_negative)
    private void onAddClicked(View view) {
        // The limit of 5 matches the five labels in the adapter's hints array; adding a sixth row
        // shows a toast instead.
        if(datas.size()<5){
            // A new row has no quantity and no date, so the check below disables commit until both
            // are filled.
            BatchDeliverItem batchDeliverItem = new BatchDeliverItem();
            datas.add(batchDeliverItem);
            adapter.notifyDataSetChanged();
            defectiveListView.smoothScrollToPosition(datas.size() -1);//滑动到最后一条。
            commit.setEnabled(getCommitEnable());
        }else{
            SingleToast.getInstance().showToast(this, "最多5个批次");
        }

    }

    @Event(type = View.OnClickListener.class, value = R.id.reviewed_positive)
    private void onCommitClicked(View view) {
        String json = JSON.toJSONString(datas);

        Intent intent = new Intent();
        intent.putExtra("result", json);
        // Sums the quantities as floats, for example rows "2.5" and "3" give 5.5. parseFloat needs
        // every num to be non-null, which getCommitEnable requires before commit is enabled.
        float count = 0;
        for (int i = 0; i < datas.size(); i++) {
            count += Float.parseFloat(datas.get(i).getNum());
        }
        intent.putExtra("count", count);
        // The caller reads the "result" JSON list and the "count" float from this intent under
        // result code 1.
        setResult(1, intent);
        finish();
        Log.i("onCommitClicked", "size = " + datas.size());

    }


    @Override
    public void onDataChanged() {
        commit.setEnabled(getCommitEnable());
    }

    /**
     * Returns false for an empty list, or if any row has a null num, a num equal to the literal
     * "0.0", or a null deliver time. The comparison is on the string, matching the "0.0" that the
     * adapter's watcher writes when the field is cleared.
     */
    public boolean getCommitEnable() {
        if(datas==null || datas.size()==0){
            return false;
        }
        for (int i = 0; i < datas.size(); i++) {
            BatchDeliverItem batchDeliverItem = datas.get(i);
            if(batchDeliverItem.getNum()==null || batchDeliverItem.getNum().equals("0.0")  ||  batchDeliverItem.getDeliverTm()==null){
                return false;
            }
        }
        return true;
    }
}
