/*
 * Second step of publishing an inquiry: shows the part items of an inquiry order passed in as
 * JSON, lets the user add or open a part, and then moves on to the last step. The order travels
 * between screens as a JSON string in the "data" extra. onCreate parses it once, and
 * onActivityResult replaces it with whatever the part editor hands back. datas always points at
 * the current order's item list, so the adapter, the commit button state and the next-step check
 * all read the same list.
 */
package com.selralin.ime.ui.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.purchase.publish.addpart.InquiryAddPartActivity;
import com.selralin.ime.purchase.publish.publish.AddPartListAdapter;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.view.toast.SingleToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_publish_step_addpart_activity)
public class PostInquiryAddPartActivity extends ImeActivity {
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.stepHint)
    TextView stepHint;
    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.commit)
    TextView commit;
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.errorImg)
    ImageView errorImg;
    @ViewInject(R.id.errorText)
    TextView errorText;

    /**
     * Replaced rather than changed in place whenever the order is parsed again, so the adapter has
     * to be given the new list through setData.
     */
    List<InquiryOrderItem> datas = new ArrayList<>();
    AddPartListAdapter listAdapter;
    String inquiryType;
    InquiryOrder inquiryOrder;
    private static PostInquiryAddPartActivity instance;

    public static void start(Context context) {
        Intent intent = new Intent(context, PostInquiryAddPartActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, InquiryOrder inquiryOrder) {
        Intent intent = new Intent(context, PostInquiryAddPartActivity.class);
        String data = JSON.toJSONString(inquiryOrder);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field or @Event handler is used, since it fills the @ViewInject
        // views and binds the click methods.
        x.view().inject(this);
        String orderJson = getIntent().getStringExtra("data");
        inquiryOrder = JSON.parseObject(orderJson, InquiryOrder.class);
        // The title is picked from the inquiry type, and a type that matches none of the four
        // branches keeps the layout's default title.
        inquiryType = inquiryOrder.getInquiryType();
        if(inquiryType.equals(InquiryTypeMap.COM)){
            tvTitle.setText("寻源询盘-发盘");
        }else if(inquiryType.equals(InquiryTypeMap.ATG)){
            tvTitle.setText("标准询盘-发盘");
        }else if(inquiryType.equals(InquiryTypeMap.TTG)){
            tvTitle.setText("后议价询盘-发盘");
        }else if(inquiryType.equals(InquiryTypeMap.FTG)){
            tvTitle.setText("指定价询盘-发盘");
        }
        instance = this;
        datas = inquiryOrder.getInquiryOrderItems();
        // The adapter also receives the order's isPre flag, the same flag that makes delivery
        // dates mandatory in onNextClicked.
        listAdapter = new AddPartListAdapter(this, datas, inquiryOrder.getIsPre());
        listview.setAdapter(listAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("onItemClick", "pos = " + i);
                // Opens the part editor on the tapped row's index, and the edited order comes back
                // through onActivityResult.
                InquiryAddPartActivity.start(PostInquiryAddPartActivity.this, inquiryOrder, i);
            }
        });
        progressBar.setVisibility(View.GONE);
        // Commit starts disabled when the order arrives with no items.
        setNextStepEnable();
    }

    private void showHint() {
        if (datas == null || datas.size() == 0) {
            errorImg.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorImg.setImageDrawable(getResources().getDrawable(R.drawable.ime_none_part));
            errorText.setText("点击右上角添加零件");
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

    @Event(value = R.id.ime_action_common, type = View.OnClickListener.class)
    private void onAddClicked(View view) {
        // Passes -1 instead of a row index, unlike the row click handler.
        InquiryAddPartActivity.start(this, inquiryOrder, -1);
    }

    @Event(value = R.id.commit, type = View.OnClickListener.class)
    private void onNextClicked(View view) {
        // With isPre equal to 1, every item needs a non-empty batch delivery value. For example,
        // with three items where the second is empty, the toast shows and the method returns
        // without leaving this step.
        if (inquiryOrder.getIsPre() == 1) {
            for (int i=0; i<datas.size(); i++) {
                if (TextUtil.isEmpty(datas.get(i).getBatchDeliverItem())) {
                    SingleToast.getInstance().showToast(this, "请补全所有零件里的要求到货日期");
                    return;
                }
            }
        }
        PostInquiryLastStepActivity.start(this, inquiryOrder);
    }

    private void setNextStepEnable() {
        boolean enable = isCorrectInput();
        commit.setEnabled(enable);
    }

    /**
     * True only when there is at least one item, so a null or empty list keeps commit disabled.
     */
    public boolean isCorrectInput() {
        if (datas == null || datas.size() == 0) return false;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned intent is taken as the new order, whatever requestCode or resultCode is. A
        // null intent leaves the screen unchanged.
        if (data != null) {
            String orderJson = data.getStringExtra("data");
            inquiryOrder = JSON.parseObject(orderJson, InquiryOrder.class);
            datas = inquiryOrder.getInquiryOrderItems();
            listAdapter.setData(datas);
            setNextStepEnable();

            if (datas != null) {
                // The step hint is filled with the item count, so with 3 parts the number 3 is
                // formatted into the string resource.
                stepHint.setText(String.format(getString(R.string.ime_publish_step2_hint), datas.size()));
            }

            // The empty-state picture and text are refreshed only here, after the list has been
            // replaced.
            showHint();
        }
    }
}
