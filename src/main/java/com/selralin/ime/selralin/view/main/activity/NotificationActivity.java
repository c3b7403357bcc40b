/*
 * Shows the signed-in user's notifications in a pull-to-refresh list. It loads them a page at a
 * time from a server, and each row can be swiped to reveal a delete button or tapped to open a
 * related screen. Both network calls go through SendService.postData with this activity as the
 * callback, and getResult routes each response by its URL to the list handler or the delete
 * handler. The shared datas list backs the adapter, so the handlers change it in place and then
 * call notifyDataSetChanged. loadMode must be set before every list request, because
 * handleListResult reads it to decide whether to replace the rows or append to them.
 */
package com.selralin.ime.selralin.view.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.Utils.DateUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.config.ImeCache;
import com.selralin.ime.selralin.model.NotificationInfo;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.view.view.ImeHorizontalScrollView;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.helper.IntentHelper;
import com.selralin.ime.vo.BaseEntity;
import com.selralin.ime.vo.OrderByBean;
import com.selralin.ime.vo.PagerBean;
import com.selralin.ime.vo.PostEntityBean;
import com.selralin.ime.vo.ReturnListBean;
import com.selralin.ime.vo.ReturnMsgBean;
import com.selralin.ime.vo.notification.NotificationItem;
import com.selralin.ime.vo.notification.ParamsBean;
import com.selralin.ime.vo.notification.SendStatus;
import com.selralin.ime.vo.notification.Type;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout comes from the ContentView annotation, and the ViewInject fields below are bound by
 * x.view().inject in onCreate, so they stay null until that call runs.
 */
@ContentView(R.layout.ime_selralin_activity_notification)
public class NotificationActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, DataObserver.OnDataChangedListener {

    @ViewInject(R.id.listview)
    PullToRefreshListView listview;

    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.errorText)
    private TextView errorText;

    @ViewInject(R.id.errorImg)
    public ImageView errorImg;

    NotificationAdapter adapter;
    /**
     * Static, so all instances share it: set true in onCreate and false in onDestroy, which lets
     * other code check whether this screen is alive.
     */
    public static boolean active = false;

    /**
     * The adapter receives this same object by reference. Handlers must clear, add to or remove
     * from it rather than assign a new list, or the adapter would keep showing the old one.
     */
    List<NotificationItem> datas = new ArrayList();
    int screenWidth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
        // Must run before any injected view field is used in the lines below.
        x.view().inject(this);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels. getView makes each row's content exactly this wide, so the delete
        // button sits past the right edge of the horizontal scroll view until the row is swiped.
        screenWidth = wm.getDefaultDisplay().getWidth();

        // BOTH enables pull-down refresh and pull-up load-more. handleListResult and onError
        // narrow this to PULL_FROM_START when there is nothing to page through.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setPullToRefreshOverScrollEnabled(false);
        listview.getHeaderLoadingView().setLoadingDrawable(getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getHeaderLoadingView().setRefreshingLabel("正在刷新");

        listview.getFooterLoadingView().setLoadingDrawable(getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().setPullLabel("加载更多");
        listview.getFooterLoadingView().setReleaseLabel("释放加载更多");
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page field is never changed in this class and stays 1, so a pull-down always
                // reloads from the first page.
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = MODE_PULL_END;
                // Passes the number of rows already held, from which loadMoreData works out the
                // page number.
                loadMoreData(datas.size());
            }
        });

        progressBar.setVisibility(View.GONE);
        adapter = new NotificationAdapter(datas);
        listview.setAdapter(adapter);

        // Registers for app-wide data events; onChanged reloads the list when a notification
        // arrives. This is undone in onDestroy.
        DataObserver.addOnDataChangedListener(this);
    }

    int MODE_PULL_START = 0;
    int MODE_PULL_END = 1;
    int loadMode = MODE_PULL_START;

    int page = 1;
    int pageSize = 20;

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen returns to the foreground, replacing the
        // current items.
        loadMode = MODE_PULL_START;
        requestData(page, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        DataObserver.removeOnDataChangedListener(this);
    }

    /**
     * Builds one list request: newest first by createTime, paged, and filtered by the cached
     * user-centre id and five send statuses. The answer arrives in getResult.
     */
    private void requestData(int page, int pagesize) {
        PostEntityBean<NotificationItem> postEntityBean = new PostEntityBean<>();

        List<OrderByBean> ordersort = new ArrayList<>();
        OrderByBean orderByBean = new OrderByBean();
        orderByBean.setOrderName("c.createTime");
        orderByBean.setOrderSort("desc");
        ordersort.add(orderByBean);
        postEntityBean.setOrder(ordersort);

        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(page);
        pagerBean.setPageSize(pagesize);
        postEntityBean.setPager(pagerBean);

        NotificationItem notificationItem = new NotificationItem();
        // Needs ImeCache.getResult() to be non-null when this runs.
        notificationItem.setUcenterId(ImeCache.getResult().getUcenterId());

        SendStatus sendStatus[] = {
                SendStatus.sendSuccess,
                SendStatus.reSend,
                SendStatus.unSend,
                SendStatus.sendFail,
                SendStatus.sent
        };
        notificationItem.setSei_sendStatusForApp(sendStatus);

        postEntityBean.setEntity(notificationItem);

        // This URL is also the key getResult matches on, so the two strings must stay identical.
        SendService.postData(this, postEntityBean, "https://notification.vendor.example/notification/notificationItemList", false, ReturnListBean.class, this);
    }

    // Works out the next page to request from the number of items already loaded
    public void loadMoreData(int totalSize) {
        // Examples traced through the steps below: 0 rows gives page 1; 5 rows gives 1, then a
        // remainder of 5 gives 2; 20 rows gives 20/20+1 = 2, with no remainder; 25 rows gives 2,
        // then a remainder of 5 gives 3.
        int page;
        if (totalSize >= pageSize) {
            page = totalSize / pageSize + 1;
        } else {
            page = 1;
        }
        if (totalSize % pageSize > 0) {
            page++;
        }
        requestData(page, pageSize);
    }

    /**
     * Ids from the latest delete request, kept so handleDeleteResult knows which rows to drop. A
     * second delete sent before the first answer arrives replaces them.
     */
    String[] operateId;

    public void deleteData(String[] notificationItemId) {
        operateId = notificationItemId;

        PostEntityBean<NotificationItem> bean = new PostEntityBean<>();
        NotificationItem item = new NotificationItem();
        item.setUcenterId(ImeCache.getResult().getMember().getUcenterId());
        item.setSei_notificationItemId(notificationItemId);
        bean.setEntity(item);
        // The response is parsed as a ReturnMsgBean, and getResult matches this URL string to
        // route it.
        SendService.postData(this, bean, "https://notification.vendor.example/notification/deleteForApp", false, ReturnMsgBean.class, this);
    }

    public void deleteNotification(String[] notificationItemId) {
        deleteData(notificationItemId);
    }

    /**
     * Dispatches by the exact request URL. Responses for any other URL are ignored.
     */
    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals("https://notification.vendor.example/notification/notificationItemList")) {
            handleListResult(result);
        } else if (url.equals("https://notification.vendor.example/notification/deleteForApp")) {
            handleDeleteResult(result);
        }
    }

    private <T> void handleDeleteResult(T result) {
        ReturnMsgBean msgBean = (ReturnMsgBean) result;
        // A status other than SUCCESS or ERROR shows no toast and leaves the list unchanged.
        if (msgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            // For each id, only the first matching row is removed, then the inner loop breaks, so
            // the index shift caused by remove is never walked over.
            for (int i = 0; i < operateId.length; i++) {
                for (int j = 0; j < datas.size(); j++) {
                    if (datas.get(j).getNotificationItemId().equals(operateId[i])) {
                        datas.remove(j);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if (msgBean.getStatus().equals("ERROR")) {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    private <T> void handleListResult(T result) {
        ReturnListBean<NotificationItem> mResult = (ReturnListBean<NotificationItem>) result;

        if (mResult.getStatus().equals("SUCCESS")) {
            List<NotificationItem> inquiryOrder;
            if (mResult.getList() != null)
                inquiryOrder = JSON.parseArray(JSON.toJSONString(mResult.getList()), NotificationItem.class);
            else
                inquiryOrder = new ArrayList<>();
            mResult.setList(inquiryOrder);

            // A refresh replaces all rows, while a load-more keeps them and appends.
            if (loadMode == MODE_PULL_START) {
                datas.clear();
            }
            if (mResult.getPager() != null) {
                int count = mResult.getPager().getRecordCount();
                if (loadMode == MODE_PULL_START) {
                    datas.addAll(inquiryOrder);
                } else {
                    // Load-more appends only while fewer rows are held than the server's
                    // recordCount. For example, with a count of 40 and 40 rows held, the page is
                    // dropped.
                    if (datas.size() < count) {
                        datas.addAll(inquiryOrder);
                    }
                }
            } else {
                // With no pager nothing is added. After a refresh the list has already been
                // cleared, so it ends up empty.
                noMoreData = true;
            }

            // With no rows the empty message shows and pull-up is turned off, since there is
            // nothing to page; otherwise both directions are restored.
            if (datas.size() == 0) {
                showErrorText(true, "无内容");
                listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                showErrorText(false, "");
                listview.setMode(PullToRefreshBase.Mode.BOTH);
            }
            listview.setVisibility(View.VISIBLE);

        } else {
            showErrorText(true, "系统异常");
            listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback, String url) {
        // Any failure, during a refresh or a load-more, empties the list and leaves only
        // pull-down, so the user can retry from the start.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        datas.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(Callback.CancelledException e, String url) {

    }

    public boolean noMoreData = false;

    @Override
    public void onFinished(String url) {
        if (noMoreData) {
        }
        // Ends the pull-to-refresh indicator for both list and delete requests.
        listview.onRefreshComplete();
    }

    @Override
    public void onChanged(String action, BaseEntity baseEntity) {
        // Only this action string triggers a reload, which starts again from the first page and
        // replaces the current rows.
        if (action.equals("收到通知")) {
            loadMode = MODE_PULL_START;
            requestData(page, pageSize);
        }
    }


    /**
     * Reads the activity's datas list by reference, so it reflects every change the handlers make
     * to it.
     */
    class NotificationAdapter extends BaseAdapter {
        List<NotificationItem> mDatas = null;

        public NotificationAdapter(List<NotificationItem> datas) {
            super();
            mDatas = datas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        RelativeLayout target;
        RelativeLayout lastTarget;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no recycled view, and caches its children in a
            // ViewHolder tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(NotificationActivity.this).inflate(R.layout.ime_item_notification, null);
                holder.relative = (RelativeLayout) convertView.findViewById(R.id.relative);
                holder.delete = (TextView) convertView.findViewById(R.id.delete);
                holder.msg = (TextView) convertView.findViewById(R.id.message);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.scrollView = (ImeHorizontalScrollView) convertView.findViewById(R.id.scrollView);
                holder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.relative.getLayoutParams();
            // Makes the content one screen wide, which pushes the delete button off-screen until
            // the row is swiped.
            params.width = screenWidth;
            holder.relative.setLayoutParams(params);
            RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) holder.divider
                    .getLayoutParams();
            // The last row's divider runs the full width, while the others are inset by
            // ime_uni_40.
            if (position == mDatas.size() - 1) {
                dividerParams.leftMargin = 0;
            } else {
                dividerParams.leftMargin = (int) getResources().getDimension(R.dimen.ime_uni_40);
            }
            holder.divider.setLayoutParams(dividerParams);
            // A recycled row may have been left swiped open, so it is scrolled back closed.
            holder.scrollView.scrollTo(0, 0);

            String appcontent = mDatas.get(position).getNotification().getAppContent();
            // appContent holds a JSON object, and its "content" entry is the text shown.
            Map<String, String> map = JSON.parseObject(appcontent, Map.class);
            holder.msg.setText(map.get("content"));
            String date = DateUtils.formatData2(mDatas.get(position).getNotification().getCreateTime());
            holder.date.setText(date);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as final, so the click deletes the item at the row's
                    // bound position by its id.
                    deleteNotification(new String[]{mDatas.get(position).getNotificationItemId()});
                }
            });
            holder.scrollView.setOnScrollStateChangedListener(new ImeHorizontalScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ImeHorizontalScrollView scrollView, ImeHorizontalScrollView.ScrollType scrollType) {
                    Log.i("onScrollChanged", "onScrollChanged " + scrollType.name() + " | x = " + scrollView.getScrollX());
                    // After a fling the row snaps: scrolled no further than ime_uni_114 closes it,
                    // and anything beyond opens it to ime_uni_218, fully showing the delete
                    // button.
                    if (scrollType.name().equals(ImeHorizontalScrollView.ScrollType.FLING.name())) {
                        if (scrollView.getScrollX() <= getResources().getDimension(R.dimen.ime_uni_114)) {
                            scrollView.smoothScrollTo(0, 0);
                        } else {
                            scrollView.smoothScrollTo((int) getResources().getDimension(R.dimen.ime_uni_218), 0);
                        }
                    }
                }
            });
            holder.scrollView.setOnClickListener(new ImeHorizontalScrollView.OnclickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("scrollView", "content = " + mDatas.get(position).getNotification().getAppContent());
                    // Parses the "paramsBeans" entry of the same appContent JSON into a list of
                    // name/value pairs.
                    List<ParamsBean> paramsBeans = JSON.parseArray(JSON.parseObject(mDatas.get(position).getNotification().getAppContent(), Map.class).get("paramsBeans").toString(), ParamsBean.class);
                    String inquiryId = "";
                    // The inquiry id is looked up only for types ND1, ND2, ND23 and ND24; every
                    // other type passes an empty string.
                    if (mDatas.get(position).getType().equals(Type.ND1) || mDatas.get(position).getType().equals(Type.ND2)
                            || mDatas.get(position).getType().equals(Type.ND23) || mDatas.get(position).getType().equals(Type.ND24)) {
                        for (int i = 0; i < paramsBeans.size(); i++) {
                            if (paramsBeans.get(i).getName().equals(NotificationInfo.INQUIRY_ID)) {
                                inquiryId = paramsBeans.get(i).getValue();
                                break;
                            }
                        }
                    }
                    Log.i("scrollView", "inquiryId = " + inquiryId);
                    // IntentHelper chooses the destination screen from the notification type.
                    IntentHelper.handleIntent(NotificationActivity.this, mDatas.get(position).getType(), inquiryId, "");
                }
            });
            return convertView;
        }


        class ViewHolder {
            RelativeLayout relative;
            TextView delete;
            TextView msg;
            TextView date;
            ImeHorizontalScrollView scrollView;
            View divider;
        }

        final int MAX_TRANSLATEX = 218;
        final int MAX_DURING = 200;
        int dis;
        int currentX;
        float downx;
        float moveDis;
        float movex;

        boolean showDelete = false;
        private VelocityTracker vTracker = null;
    }


    /**
     * Shows the error image with the given text, or hides both the image and the text.
     */
    public void showErrorText(boolean show, String text) {
        if (show) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}
