/*
 * Shows the tracking route of one shipment whose number, carrier and remark arrive as intent
 * extras. onCreate binds the adapter to the shared datas list, fills the header and calls
 * requestData, which shows the spinner and asks OrderHelper for the route with this activity as
 * callback. getResult fills datas and onError records a failure, both through ERROR_MSG.
 * onFinished then calls onLoadComplete, which chooses the list, the empty hint or the failure hint
 * from ERROR_MSG.
 */
package com.selralin.ime.nonstandard.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.helper.OrderHelper;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.logistics.Route;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_check_logistics)
public class CheckLogisticsActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    @ViewInject(R.id.hintLayout)
    View hintLayout;
    @ViewInject(R.id.errorText1)
    TextView hint1;
    @ViewInject(R.id.errorText2)
    TextView hint2;
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.middle_divider)
    View middleDivider;

    @ViewInject(R.id.listview)
    MListView listView;
    @ViewInject(R.id.opcode)
    TextView opCode;
    @ViewInject(R.id.cp_name)
    TextView cpName;
    @ViewInject(R.id.remarks)
    TextView remarks;
    LogisticsAdapter adapter;
    List<Route> datas = new ArrayList<>();
    /**
     * 0 means success. Only handleDetailsResult and onError change it, and requestData does not
     * reset it, so it keeps the last error set since creation.
     */
    int ERROR_MSG = 0;
    int ERROR_NO_DATA = 1;
    int ERROR_REQUEST_FAILED = -1;


    /**
     * 物流查询
     *
     * @param context
     * @param logisticsNo      物流单号
     * @param logisticsCompany 物流公司
     * @param logisticsRemark  物流备注
     */
    public static void start(Context context, String logisticsNo, String logisticsCompany, final String logisticsRemark) {
        // These extra keys must match the ones onCreate reads.
        Intent intent = new Intent(context, CheckLogisticsActivity.class);
        intent.putExtra("logisticsNo", logisticsNo);
        intent.putExtra("logisticsCompany", logisticsCompany);
        intent.putExtra("logisticsRemark", logisticsRemark);
        context.startActivity(intent);
    }

    String logisticsNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        logisticsNo = this.getIntent().getStringExtra("logisticsNo");
        String logisticsCompany = this.getIntent().getStringExtra("logisticsCompany");
        String logisticsRemark = this.getIntent().getStringExtra("logisticsRemark");


        adapter = new LogisticsAdapter(this, datas);
        listView.setAdapter(adapter);
        // A null number or carrier is shown as "无" (none) rather than the text "null".
        opCode.setText("快递运单号：" + (logisticsNo == null ? "无" : logisticsNo));
        cpName.setText("承运物流公司：" + (logisticsCompany == null ? "无" : logisticsCompany));
        // An empty remark leaves the text from the layout in place.
        if (!TextUtil.isEmpty(logisticsRemark))
            remarks.setText(logisticsRemark);
        requestData(logisticsNo);
    }

    public void requestData(String logisticsNo) {
        onLoading();
        OrderHelper.requestLogisticsInfo(this, logisticsNo, this);
    }

    private void onLoading() {
        middleDivider.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        hintLayout.setVisibility(View.GONE);
    }

    private void onLoadComplete() {
        middleDivider.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (ERROR_MSG == 0) {
            listView.setVisibility(View.VISIBLE);
        } else if (ERROR_MSG == ERROR_NO_DATA || logisticsNo == null) {
            hintLayout.setVisibility(View.VISIBLE);
            if (logisticsNo == null) {//只有没有物流单号时候才显示这条提示
                hint2.setText("没有可供查询的运单号。\n建议您选择平台推荐的物流方式，\n就能实时跟踪物流信息！");
            }
        } else if (ERROR_MSG == ERROR_REQUEST_FAILED) {
            hintLayout.setVisibility(View.VISIBLE);
            hint1.setVisibility(View.GONE);
            hint2.setVisibility(View.VISIBLE);
            hint2.setText("请求失败！");
        }
    }


    @Override
    public <T> void getResult(String requestUrl, T result) {
        // Only the logistics-list URL is handled. Replies for other URLs are ignored here.
        if (requestUrl.equals(IMEUrl.IME_LOGISTICS_LIST)) {
            handleDetailsResult(result);
        }
    }

    private <T> void handleDetailsResult(T result) {
        // The list is cleared first so a repeated reply does not duplicate rows. The adapter holds
        // this same list object, so notifyDataSetChanged shows the new contents.
        datas.clear();
        ReturnListBean returnListBean = (ReturnListBean) result;
        if (returnListBean.getStatus().equals("SUCCESS")) {
            // A null list becomes an empty one, so a successful reply with no routes sets
            // ERROR_NO_DATA instead of throwing.
            List list = returnListBean.getList() != null ? returnListBean.getList() : new ArrayList();
            returnListBean.setList(list);
            datas.addAll(list);
            if (datas.size() == 0) {
                ERROR_MSG = ERROR_NO_DATA;
            }
            Log.i("getResult", "size = " + datas.size());
        } else {
            ERROR_MSG = ERROR_REQUEST_FAILED;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable ex, String isOnCallback) {
        // Only records the failure. The views change in onFinished.
        ERROR_MSG = ERROR_REQUEST_FAILED;
    }

    @Override
    public void onFinished(String url) {
        // The final UI state is applied here, after getResult or onError has set ERROR_MSG.
        if (url.equals(IMEUrl.IME_LOGISTICS_LIST)) {
            onLoadComplete();
        }
    }
}
