/*
 * Lists the production orders of one trade order and opens `ScheduleItemActivity` for the order
 * tapped. `start` puts the order code and serial number, and each enterprise id only when it is
 * non-null. `onCreate` reads them, binds the adapter to `datas` and calls `requestData`.
 * `requestData` posts a `TradeOrder` to the production-order-info endpoint with a progress bar
 * showing. The response reaches `handleResult` through `getResult`, which refills `datas` or shows
 * an error text. A connection failure arrives in `onError`.
 */
package com.selralin.ime.nonstandard.activity.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.factory.FactoryProductInfo;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfo;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_schedulelist)
public class ScheduleListActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    /**
     * Set to this activity in `onCreate`; the click listener and the adapter's inflater use it.
     */
    Context context;

    /**
     * Extra keys read back in `onCreate`; the first three share their string values with
     * `ScheduleListInfoActivity`.
     */
    public static final String TRADEORDER_CODE = "tradeorder_code";
    public static final String PUR_ENTERPRISE_ID = "purchaseEnterpriseId";
    public static final String SUP_ENTERPRISE_ID = "supplierEnterpriseId";
    public static final String SUPPLIERSERIALNO = "SupplierSerialNo";
    /**
     * Each stays null when the caller passed null, because `start` then omits the extra.
     */
    private String purchaseEnterpriseId = null;
    private String supplierEnterpriseId = null;
    private String tradeOrderCode = null;
    private String supplierSerialNo = null;
    @ViewInject(R.id.listview)
    ListView listView;
    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;
    @ViewInject(R.id.errorText)
    public TextView errorText;
    @ViewInject(R.id.errorImg)
    public ImageView errorImg;
    @ViewInject(R.id.errorLayout)
    public LinearLayout errorLayout;
    ScheduleListAdapter adapter;
    List<ProductionOrderInfo> datas = new ArrayList<>();

    public static void start(Context context, String tradeOrderCode, String supplierSerialNo,
                             String purchaseEnterpriseId, String supplierEnterpriseId) {
        Intent intent = new Intent();
        intent.setClass(context, ScheduleListActivity.class);
        if (purchaseEnterpriseId != null)
            intent.putExtra(PUR_ENTERPRISE_ID, purchaseEnterpriseId);
        if (supplierEnterpriseId != null)
            intent.putExtra(SUP_ENTERPRISE_ID, supplierEnterpriseId);
        intent.putExtra(TRADEORDER_CODE, tradeOrderCode);
        intent.putExtra(SUPPLIERSERIALNO, supplierSerialNo);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Must be set before any row is inflated or clicked, since both use this field.
        context = this;

        purchaseEnterpriseId = getIntent().getStringExtra(PUR_ENTERPRISE_ID);
        supplierEnterpriseId = getIntent().getStringExtra(SUP_ENTERPRISE_ID);
        tradeOrderCode = getIntent().getStringExtra(TRADEORDER_CODE);
        supplierSerialNo = getIntent().getStringExtra(SUPPLIERSERIALNO);
        adapter = new ScheduleListAdapter(datas);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes `datas` directly, which works because the adapter
                // renders that same list.
                ScheduleItemActivity.start(context, supplierSerialNo, datas.get(position));
            }
        });

        // Hidden here and shown again at once by `requestData`.
        progressBar.setVisibility(View.GONE);

        requestData();
    }

    public void requestData() {
        // INVISIBLE keeps the list's layout space while loading; only a "SUCCESS" response makes
        // it visible again.
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);
        MHttpUtils.IOAuthCallBack iCallBack = this;
        EfeibiaoPostEntityBean<TradeOrder> requsetBean = new EfeibiaoPostEntityBean<TradeOrder>();
        TradeOrder entity = new TradeOrder();
        entity.setOrderCode(tradeOrderCode);
        // Enterprise ids are set on the request only when the intent carried them.
        if (purchaseEnterpriseId != null)
            entity.setPurchaseEnterpriseId(purchaseEnterpriseId);
        if (supplierEnterpriseId != null)
            entity.setSupplierEnterpriseId(supplierEnterpriseId);
        requsetBean.setEntity(entity);

        // The response is parsed as a `ReturnEntityBean` of `FactoryProductInfo` and delivered
        // through `getResult`.
        SendService.postDataTypeReference(this, requsetBean, IMEUrl.IME_TPF_PRODUCTION_ORDERINFO,
                new TypeReference<ReturnEntityBean<FactoryProductInfo>>() {
                }, iCallBack);
    }

    @Override
    public <T> void getResult(String url, T data) {
        if (url.equals(IMEUrl.IME_TPF_PRODUCTION_ORDERINFO))
            handleResult(data);
    }

    public <T> void handleResult(T data) {
        // Cleared first so a repeated response replaces the rows instead of appending to them.
        datas.clear();
        FactoryProductInfo orders;
        ReturnEntityBean<FactoryProductInfo> eBean = (ReturnEntityBean<FactoryProductInfo>) data;
        if (eBean.getStatus().equals("SUCCESS")) {
            if (eBean.getEntity() != null) {
                orders = eBean.getEntity();
                if (orders.getProductionOrderInfoForShowList() != null)
                    datas.addAll(orders.getProductionOrderInfoForShowList());
            }

            // A successful but empty result shows the "no content" text yet still makes the list
            // visible.
            if (datas.size() == 0)
                showErrorText(true, "无内容");

            listView.setVisibility(View.VISIBLE);
        } else {
            // On a non-"SUCCESS" status the list stays invisible and only the error text shows.
            showErrorText(true, "系统异常");
        }
        progressBar.setVisibility(View.GONE);
        // Runs on both branches, so the cleared or refilled `datas` is always reflected in the
        // list.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError(Throwable error, String url) {
        // A connection failure shows a retry message; `showErrorText` hides the progress bar and
        // the list stays invisible.
        showErrorText(true, "无法连接到服务器，请重试");
    }

    @Override
    public void onFinished(String url) {

    }

    /**
     * With `isVisish` true, shows the error image and passes the title to `TextUtil`; with false,
     * hides both. The progress bar is hidden either way.
     */
    public void showErrorText(boolean isVisish, String title) {
        progressBar.setVisibility(View.GONE);
        if (isVisish) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, title);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the activity's `datas` list, which it shares by reference.
     */
    class ScheduleListAdapter extends BaseAdapter {
        List<ProductionOrderInfo> list = new ArrayList<>();

        public ScheduleListAdapter(List<ProductionOrderInfo> values) {
            list = values;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;


            // Holder pattern: inflate and look up the TextViews once per new row, then reuse them
            // from the tag.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.ime_listitem_schadulelist, null);
                holder.name = (TextView) convertView.findViewById(R.id.part_name);
                holder.total = (TextView) convertView.findViewById(R.id.part_allcount);
                holder.done = (TextView) convertView.findViewById(R.id.part_donecount);

                convertView.setTag(holder);

            } else {
                holder = (Holder) convertView.getTag();
            }
            // Each row shows the material text with its planned and completed quantities.
            holder.name.setText(list.get(position).getMaterialText());

            holder.total.setText(list.get(position).getPlannedQuantity());
            holder.done.setText(list.get(position).getCompletedQuantity());

            return convertView;
        }

        class Holder {
            TextView name, total, done;
        }
    }



}
