/*
 * Lists the parts of an inquiry order by name and returns the tapped one to the caller. The order
 * arrives as fastjson text in "extra_order", and its items are copied into parts in order. A list
 * position therefore indexes parts directly. On a tap, an InquiryOrderQA with the item id, name
 * and line number is serialized under "extra_result" with result code 1, which QuestionActivity
 * checks for.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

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
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderQA;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_activity_selectpart_dialog)
public class SelectPartActivity extends BaseActivity {

    @ViewInject(R.id.partsListview)
    public ListView partsListview;

    @ViewInject(R.id.partCount)
    public TextView partCount;
    public InquiryOrder inquiryOrder;
    /**
     * Keeps the order's item order so adapter positions map one to one onto it.
     */
    public ArrayList<InquiryOrderItem> parts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        inquiryOrder = JSON.parseObject(getIntent().getStringExtra("extra_order"), InquiryOrder.class);
        // The order must carry an item list, because addAll dereferences it.
        parts.addAll(inquiryOrder.getInquiryOrderItems());
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            data.add(parts.get(i).getPartName());
        }

        // The adapter gets only the names, built in the same order as parts, so the clicked
        // position also identifies the item.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.ime_arrayadapter_item, R.id.text, data);
        partsListview.setAdapter(arrayAdapter);

        // Return the chosen part to the caller
        partsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                InquiryOrderQA inquiryOrderQA = new InquiryOrderQA();
                inquiryOrderQA.setInquiryOrderItemId(parts.get(position).getInquiryOrderItemId());
                inquiryOrderQA.setPartName(parts.get(position).getPartName());
                inquiryOrderQA.setLineNumber(parts.get(position).getLineNumber());
                intent.putExtra("extra_result", JSON.toJSONString(inquiryOrderQA));
                // Code 1 is the value QuestionActivity.onActivityResult accepts; other codes are
                // ignored there.
                setResult(1, intent);
                finish();
            }
        });
    }
}
