/*
 * Fills the shared order-list screen with inquiry orders for the cached manufacturer, and lets the
 * user cancel an inquiry or open the quote, award and order screens. requestData posts to the list
 * endpoint. Every server reply returns through getResult, which routes on the request URL to the
 * list, cancel-inquiry or cancel-award handler. The full reply is kept in datas, and
 * changeShowMode rebuilds filterData, the list the adapter shows, for the selected tab. Cancel
 * actions store the affected row in operateOrder so the success handler can change its status
 * locally without reloading.
 */
package com.selralin.ime.nonstandard.fragment.oldfragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.enumeration.efeibiao.InquiryOrderStatus;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.purchasers.SelectQuoteActivity;
import com.selralin.ime.nonstandard.activity.supplier.AllQuoteActivity;
import com.selralin.ime.nonstandard.adapter.pur.InquirySheetAdapter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class PurFragment extends PurBaseFragment implements MHttpUtils.IOAuthCallBack, InquirySheetAdapter.OnButtonClickedListener {

    /**
     * Row waiting for a cancel reply. It is set before the request is sent and cleared once a
     * success reply updates it.
     */
    private InquiryOrder operateOrder;
    // 销售数据
    List<InquiryOrder> datas = new ArrayList<>();
    // 要显示的数据
    List<InquiryOrder> filterData = new ArrayList<>();

    @Override
    protected void setTextArray() {
        texts = getActivity().getResources().getStringArray(R.array.purInquiryArray);
    }

    @Override
    protected void initData() {
        // datas is still empty when this runs, so nothing is added. Real rows arrive in
        // handleRequestdata.
        filterData.addAll(datas);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, so coming back from the quote, award or order screens
        // reloads the list. handleRequestdata or onError hides the spinner again.
        progressBar.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    protected void initAdapter() {
        adapter = new InquirySheetAdapter(filterData, getActivity(), this);
    }

    @Override
    protected void changeShowMode(int mode) {
        super.changeShowMode(mode);
        // Clearing first keeps rows from piling up across tab switches. Tab 0 copies every row,
        // and tabs 1 to 4 each keep only the rows whose status is identical to one
        // InquiryOrderStatus constant.
        filterData.clear();
        switch (mode) {
            case 0:
                // 全部
                filterData.addAll(datas);
                break;
            case 1:
                for (InquiryOrder info : datas) {
                    if (info.getStatus() == InquiryOrderStatus.IING) {
                        filterData.add(info);
                    }
                }
                break;
            case 2:
                for (InquiryOrder info : datas) {
                    if (info.getStatus() == InquiryOrderStatus.SQ) {
                        filterData.add(info);
                    }
                }
                break;
            case 3:
                for (InquiryOrder info : datas) {
                    if (info.getStatus() == InquiryOrderStatus.QS) {
                        filterData.add(info);
                    }
                }
                break;
            case 4:
                for (InquiryOrder info : datas) {
                    if (info.getStatus() == InquiryOrderStatus.TO) {
                        filterData.add(info);
                    }
                }
                break;
            default:
                break;
        }
        // Moves the cursor to the x position of the chosen tab's container so it sits under that
        // tab.
        cursor.setX(relativeLayouts[mode].getX());
        // An empty filtered list shows the no-content message, and otherwise the error widgets are
        // hidden. The notify call comes last so the list redraws from the rebuilt filterData.
        if (filterData.size() == 0) {
            showErrorText(true, "无内容");
        } else {
            errorText.setVisibility(View.GONE);
            errorImg.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
        // The list stays hidden until a reply arrives, and only a success reply makes it visible
        // again.
        showErrorText(false, "");
        listView.setVisibility(View.GONE);
        // 构造参数对象
        PostEntityBean<InquiryOrder> orderPostEntityBean = new PostEntityBean<>();
        InquiryOrder order = new InquiryOrder();

        // The filter entity carries only the manufacturer id read from ImeCache.
        order.setManufacturerId(ImeCache.getResult().getManufacturerId());
        orderPostEntityBean.setEntity(order);
        // getResult matches on this exact URL string, so the two strings must stay identical.
        // ReturnListBean.class gives the expected reply type.
        SendService.requestAction(getActivity(), orderPostEntityBean, "https://api.vendor.example/inquiry/list", ReturnListBean.class, this);
    }

    /**
     * 取消询盘
     *
     * @param order
     */
    public void cancelInquiry(InquiryOrder order) {

        PostEntityBean<InquiryOrder> bean = new PostEntityBean<>();
        // Changes the passed row itself, which onItemButtonClick takes from filterData. It fills
        // the cancel fields from the cached member and stores the row in operateOrder before
        // sending.
        order.setCancelId(ImeCache.getResult().getMemberId());
        order.setCancelMsg("取消发盘，发错了");
        order.setCancelName("张三");
        bean.setEntity(order);
        operateOrder = order;
        SendService.requestAction(getActivity(), bean, "https://api.vendor.example/inquiry/cancel", ReturnMsgBean.class, this);
    }

    /**
     * 撤销授盘
     *
     * @param mOrder
     */
    private void cancelAward(InquiryOrder mOrder) {

        // Builds a separate QuotationOrder that carries the inquiry and quotation ids, a nested
        // InquiryOrder holding only the manufacturer id, and refusal fields taken from the cached
        // member.
        operateOrder = mOrder;
        PostEntityBean<QuotationOrder> bean = new PostEntityBean<>();
        QuotationOrder order = new QuotationOrder();

        order.setInquiryOrderId(mOrder.getInquiryOrderId());
        order.setQuotationOrderId(mOrder.getQuotationOrderId());
        InquiryOrder inquiryOrder = new InquiryOrder();
        inquiryOrder.setManufacturerId(mOrder.getManufacturerId());
        order.setInquiryOrder(inquiryOrder);
        order.setRefuseId(ImeCache.getResult().getMemberId());
        order.setRefuseName(ImeCache.getResult().getMember().getAccountName());
        order.setRefuseMsg("测试原因");

        bean.setEntity(order);
        SendService.requestAction(getActivity(), bean, "https://api.vendor.example/quotation/cancel", ReturnMsgBean.class, this);
    }

    /**
     * 请求结果回调
     *
     */
    @Override
    public <T> void getResult(String url, T result) {
        // 根据url判断操作进行相应的处理
        if (url.equals("https://api.vendor.example/inquiry/list")) {
            // Replies whose URL matches none of the three branches are ignored.
            handleRequestdata(result);
        } else if (url.equals("https://api.vendor.example/inquiry/cancel")) {
            handleCancelResult(result);
        } else if (url.equals("https://api.vendor.example/quotation/cancel")) {
            handleCancelQuoResult(result);
        }
    }

    /**
     * 处理请求返回的数据：请求成功（SUCCESS） 其他情况按错误处理
     *
     * @param result
     * @param <T>
     */
    private <T> void handleRequestdata(T result) {
        // Both lists are cleared before the status check, so an error reply leaves the screen
        // empty rather than showing stale rows.
        datas.clear();
        filterData.clear();
        ReturnListBean<InquiryOrder> mResult = (ReturnListBean<InquiryOrder>) result;
        Log.i("getResult", "status = " + mResult.getStatus() + " | code = " + mResult.getReturnCode() + " |msg = " + mResult.getReturnMsg());
        // 请求成功
        if (mResult.getStatus().equals("SUCCESS")) {
            //1.返回数据是一个数组数据
            List<InquiryOrder> inquiryOrder;

            if (mResult.getList() != null) {
                // Round-trips the list through JSON text with fastjson so its elements become
                // InquiryOrder instances. A null list is treated as empty.
                inquiryOrder = JSON.parseArray(JSON.toJSONString(mResult.getList()), InquiryOrder.class);
            } else {
                inquiryOrder = new ArrayList<>();
            }
            mResult.setList(inquiryOrder);
            datas.addAll(inquiryOrder);
            listView.setVisibility(View.VISIBLE);
            Log.i("getResult", "size = " + datas.size());
            if (datas.size() == 0) {
                showErrorText(true, "无内容");
            } else {
                filterData.addAll(datas);
            }
        } else {
            // 错误处理
            listView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "系统异常，请重试");

        }
        // 取消进度条
        progressBar.setVisibility(View.GONE);
        // Reapplies the selected tab's filter to the new data. For example, with tab 2 selected
        // only rows with status SQ remain. It also moves the cursor and updates the empty message,
        // and it runs on the error branch as well.
        changeShowMode(currentIndex);
    }

    /**
     * 处理取消询盘返回数据，2种情况：1.取消成功（SUCCESS） 取消失败（ERROR）
     */
    private <T> void handleCancelResult(T result) {
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        // 取消成功
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(getActivity(), "取消询盘成功", Toast.LENGTH_SHORT).show();
            // Sets the stored row to CC and redraws without refetching. The row stays in
            // filterData until the next reload, even if the current tab filters on another status.
            // A reply status other than SUCCESS or ERROR shows no message.
            if (operateOrder != null) {
                operateOrder.setStatus(InquiryOrderStatus.CC);
                adapter.notifyDataSetChanged();
                operateOrder = null;
            }
        } else if (msgBean.getStatus().equals("ERROR")) {
            // 取消失败
            Toast.makeText(getActivity(), "取消询盘失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理撤销授盘返回数据，2种情况：1.取消成功（SUCCESS） 取消失败（ERROR）
     */
    private <T> void handleCancelQuoResult(T result) {
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        // 取消成功
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(getActivity(), "撤销授盘成功", Toast.LENGTH_SHORT).show();
            if (operateOrder != null) {
                // A successful award cancel puts the stored row back to IING locally, and the next
                // reload replaces it.
                operateOrder.setStatus(InquiryOrderStatus.IING);
                adapter.notifyDataSetChanged();
                operateOrder = null;
            }
        } else if (msgBean.getStatus().equals("ERROR")) {
            // 取消失败
            Toast.makeText(getActivity(), "撤销授盘失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b, String url) {
        // On a connection failure the message is shown and the spinner hidden. The list stays
        // hidden because requestData hid it.
        showErrorText(true, "无法连接到服务器，请重试");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCancelled(Callback.CancelledException e, String url) {

    }

    @Override
    public void onFinished(String url) {
        // Stops the pull-to-refresh animation after any request finishes. The null check covers a
        // callback that arrives before initView has bound the list.
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    /**
     * 接受列表item按钮的监听回调
     *
     * @param buttonText
     */
    @Override
    public void onItemButtonClick(String buttonText, int position) {
        // Dispatches on the button's label text, so the adapter's labels must match these strings
        // exactly. position indexes filterData, the filtered rows on screen, not datas.
        if (buttonText.equals("取消询盘")) {
            cancelInquiry(filterData.get(position));
        } else if (buttonText.equals("查看授盘")) {
            Intent intent = new Intent(getActivity(), AllQuoteActivity.class);
            intent.setAction("ime.action.allquoteactivity.checkaward");
            // Started with request code 1. The two activities below use code 2.
            getActivity().startActivityForResult(intent, 1);
        } else if (buttonText.equals("筛选报价")) {
            Intent intent = new Intent(getActivity(), SelectQuoteActivity.class);
            // The selected row is passed to the quote screen as JSON text.
            intent.putExtra(SelectQuoteActivity.EXTRA_INQUIRYORDER_JASON, JSON.toJSONString(filterData.get(position)));
            getActivity().startActivityForResult(intent, 2);
        } else if (buttonText.equals("进入订单")) {
            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            // 订单id传值
            intent.putExtra("order_id", filterData.get(position).getTradeOrderId());
            // 用于标识界面的显示类型
            intent.putExtra("identify", "pur");
            getActivity().startActivityForResult(intent, 2);
        }
    }


    /**
     * 用于授盘信息的确认是否返回本界面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is checked, and it only logs. The list actually refreshes through
        // the request made in onResume.
        if (requestCode == 1) {
            // 需要刷新界面
            Log.i("onActivityResult", "需要刷新界面");
        }
    }

}
