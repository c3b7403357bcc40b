/*
 * Shows the user's notifications as a paged list with pull-down refresh and pull-up load-more,
 * plus an edit mode for marking selected items read or deleting them. List requests go through
 * BaseRequest to handleListResult, which either replaces or appends to the shared datas list
 * depending on loadMode, then refreshes the adapter. Mark-read and delete requests go through
 * SendService with this activity as the callback, and getResult routes each reply by URL to a
 * handler that reads operateId, which is stored just before sending. Edit mode animates a bottom
 * action bar in and out and pads the list with a blank view. The filter dialog opens the filtered
 * subclass, which sets appName for its requests.
 */
package com.selralin.ime.selralin.ui.me.notification;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.view.UniversalDialog;
import com.selralin.mapi.enumeration.enmuclass.AppNameMap;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.BaseEntity;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.notification.v2.PmPageBean;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the SendService callback for mark-read and delete, a listener for global data-change
 * events, and the adapter's callback for per-row actions and selection changes.
 */
public class NotificationActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack, DataObserver.OnDataChangedListener, NotificationAdapter.CallBack {
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.selectstate)
    View selectstate;
    @BindView(R.id.selectAll)
    View selectAll;
    @BindView(R.id.readAll)
    View readAll;
    @BindView(R.id.deleteAll)
    View deleteAll;
    NotificationAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changes made here show up once
     * refreshData or selectAll is called.
     */
    List<PmPageBean> datas = new ArrayList<>();

    /**
     * loadMode tells handleListResult whether to clear datas first (MODE_PULL_START) or to append
     * the incoming page to it.
     */
    int MODE_PULL_START = 0;
    int MODE_PULL_END = 1;
    int loadMode = MODE_PULL_START;
    /**
     * Nothing shown here changes this value, so every refresh asks for page 1.
     */
    int page = 1;
    int pageSize = 20;
    /**
     * Set when a list response carries no pager.
     */
    public boolean noMoreData = false;
    /**
     * Duration in milliseconds of the bottom bar show and hide animations.
     */
    int during = 100;
    /**
     * Static, so it is shared with the subclass; it is set in onCreate and cleared in onDestroy.
     */
    public static boolean active;
    @BindView(R.id.filterText)
    TextView filterText;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.edit)
    View editBtn;
    @BindView(R.id.done)
    View doneBtn;
    /**
     * Ids of the latest mark-read or delete request; handlesetReadResult uses them to update the
     * matching rows.
     */
    String[] operateId;
    @BindView(R.id.errorImg)
    ImageView errorImg;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.filterBtn)
    View filterBtn;

    @Override
    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, false);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_layout)
    protected void onBackClick() {
        onFinishActivity();
    }

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHandleFinishIntent(false);
        setContentView(R.layout.ime_selralin_activity_notification);
        ButterKnife.bind(this);
        active = true;
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
         screenWidth = wm.getDefaultDisplay().getWidth();
        // BOTH enables pull-down refresh and pull-up load-more. handleListResult and the error
        // paths switch this to PULL_FROM_START when there is nothing to page through.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        listview.setPullToRefreshOverScrollEnabled(false);
        listview.getHeaderLoadingView().setLoadingDrawable(getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getHeaderLoadingView().setRefreshingLabel("正在刷新");

        listview.getFooterLoadingView().setLoadingDrawable(getResources().getDrawable(R.drawable.ime_icon_loading));
        listview.getFooterLoadingView().setPullLabel("加载更多");
        listview.getFooterLoadingView().setReleaseLabel("释放加载更多");
        // A pull-down reloads page 1 and replaces the list. A pull-up derives the next page number
        // from how many rows are already held.
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = MODE_PULL_START;
                requestData(page, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMode = MODE_PULL_END;
                loadMoreData(datas.size());
            }
        });
        // The spinner stays visible until a result or an error reaches showErrorText or
        // handleListResult.
        progressBar.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        adapter = new NotificationAdapter(this, datas, this);
        listview.setAdapter(adapter);
        // Removed again in onDestroy so the global observer stops calling this activity.
        DataObserver.addOnDataChangedListener(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) errorImg.getLayoutParams();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.bottomMargin = (int) getResources().getDimension(R.dimen.ime_uni_40);
        errorImg.setLayoutParams(params);
        errorImg.setImageDrawable(getResources().getDrawable(R.drawable.img_no_result));
        errorText.setTextColor(getResources().getColor(R.color.ime_color_universal_999999));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, so this also performs the first load after
        // onCreate.
        loadMode = MODE_PULL_START;
        requestData(page, pageSize);
        showToast=false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        showToast=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        DataObserver.removeOnDataChangedListener(this);
    }

    private void requestData(int pageNu, int pageSize) {
        // appName is null on the main screen. The filtered subclass sets it, which scopes the
        // request to one app.
        EfeibiaoPostEntityBean beanEfeibiaoPostEntityBean = NotificationUtils.createNotificationRequestBean(pageNu, pageSize, appName);
        // On success the reply goes to handleListResult. On a response error the refresh is ended,
        // an error message is shown and pull-up is turned off.
        BaseRequest.builder(NotificationActivity.this).postUrl( "rs/notify/getUserPm")
                .postData(beanEfeibiaoPostEntityBean)
                .resultType(new TypeReference<ReturnListBean<PmPageBean>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String url, Object obj) {
                        handleListResult(obj);
                    }
                })
                .onResponseError((response) -> {
                    listview.onRefreshComplete();
                    showErrorText(true, "系统异常");
                    listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                })
                .send();
    }

    /**
     * Computes the page that follows count rows at pageSize rows per page. Examples: count 0 gives
     * 1, count 5 gives 1+1=2, count 20 gives 1+1=2, and count 25 gives 1+1+1=3.
     */
    public void loadMoreData(int count) {
        int p = 1;
        if (count >= pageSize) {
            p += count / pageSize;
        }
        if (count % pageSize > 0) {
            p++;
        }
        requestData(p, pageSize);
    }

    /**
     * Joins the ids with "|" into one pmIds value, so ["a","b","c"] becomes "a|b|c", and posts it
     * together with the user id. A null array sends nothing.
     */
    public void deleteData(String[] ids) {
        if (ids == null) {
            return;
        }
        // Stored before sending because the reply handler has no other record of which rows were
        // targeted.
        operateId = ids;
        EfeibiaoPostEntityBean data = new EfeibiaoPostEntityBean();
        Map map = new HashMap();
        String idString = "";
        if (ids.length == 1) {
            idString = ids[0];
        } else {
            String pmids = ids[0];
            for (int i = 1; i < ids.length; i++) {
                pmids += "|";
                pmids += ids[i];

            }
            idString = pmids;
        }
        map.put("pmIds", idString);
        map.put("userId", UserInfoUtilKt.getNormalAccountUserId());
        data.setEntity(map);

        // The reply arrives at getResult, or at onError and then onFinished, because this activity
        // is passed as the callback.
        SendService.postData(this, data, IMEUrl.IME_NOTIFICATION_NOTIFICATION_DELETE_FORAPP, ReturnMsgBean.class, this);


    }

    public void deleteNotification(String[] ids) {

        // Nothing happens for null or empty input; otherwise the delete is sent only if the user
        // confirms in the dialog.
        if (ids == null || ids.length == 0) {
            return;
        }

        AlertDialog.showDialog(this, "确认删除通知吗？", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String remarkSelected) {
                deleteData(ids);
            }


        });
    }

    /**
     * Builds the same "|"-joined pmIds payload as deleteData, but posts it to the mark-read URL.
     */
    public void setNotifictionReadState(String[] ids) {
        if (ids == null) {
            return;
        }
        operateId = ids;
        EfeibiaoPostEntityBean data = new EfeibiaoPostEntityBean();
        Map map = new HashMap();
        String idString = "";
        if (ids.length == 1) {
            idString = ids[0];
        } else {
            String pmids = ids[0];
            for (int i = 1; i < ids.length; i++) {
                pmids += "|";
                pmids += ids[i];

            }
            idString = pmids;
        }
        map.put("pmIds", idString);
        map.put("userId", UserInfoUtilKt.getNormalAccountUserId());
        data.setEntity(map);
        SendService.postData(this, data, IMEUrl.IME_NOTIFICATION_READFORAPP, ReturnMsgBean.class, this);

    }

    @Override
    public <T> void getResult(String _urlString, T data) {
        // Mark-read and delete share this callback, so the request URL decides which handler runs.
        // Replies from any other URL are ignored.
        if (_urlString.equals(IMEUrl.IME_NOTIFICATION_NOTIFICATION_DELETE_FORAPP)) {
            handleDeleteResult(data);
        } else if (_urlString.equals(IMEUrl.IME_NOTIFICATION_READFORAPP)) {
            handlesetReadResult(data);
        }

    }

    private <T> void handlesetReadResult(T data) {
        ReturnMsgBean returnMsgBean = (ReturnMsgBean) data;
        // On success the matching rows are marked read locally instead of reloading the list. A
        // status other than SUCCESS or ERROR causes no change.
        if (returnMsgBean.getStatus().equals("SUCCESS")) {
            // For each id, only the first row with an equal pmId is updated, and then the inner
            // search stops.
            for (int i = 0; i < operateId.length; i++) {
                for (int j = 0; j < datas.size(); j++) {
                    if (datas.get(j).getPmId().equals(operateId[i])) {
                        datas.get(j).setIsRead(1);
                        break;
                    }
                }
            }
            adapter.refreshData(true);

            // The toast appears for a batch of ids, or when the read-all button set showToast. A
            // single-row read triggered from the adapter stays silent.
            if(operateId.length>1 || showToast){
                SingleToast.getInstance().showToast(this, "操作成功");
                showToast=false;
            }
        } else if (returnMsgBean.getStatus().equals("ERROR")) {
            SingleToast.getInstance().showToast(this, "操作失败");
        }
    }

      private <T> void handleDeleteResult(T data) {
        ReturnMsgBean returnMsgBean = (ReturnMsgBean) data;
        if (returnMsgBean.getStatus().equals("SUCCESS")) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            // After a successful delete the first page is requested again; refreshData runs right
            // away, before that reload returns.
            loadMode = MODE_PULL_START;
            requestData(page, pageSize);
            adapter.refreshData(true);
        } else if (returnMsgBean.getStatus().equals("ERROR")) {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }


    }

    private <T> void handleListResult(T data) {
        progressBar.setVisibility(View.GONE);

        // On a pull-start load, datas is cleared even if the response turns out to have no pager.
        ReturnListBean<PmPageBean> returnListBean = (ReturnListBean<PmPageBean>) data;
        List<PmPageBean> tempDatas = returnListBean.getList();
        if (loadMode == MODE_PULL_START) {
            datas.clear();
        }
        if (returnListBean.getPager() != null) {
            int totalSize = returnListBean.getPager().getRecordCount();
            if (loadMode == MODE_PULL_START) {
                /**
                 * 下拉刷新直接保存
                 */
                datas.addAll(tempDatas);
            } else {
                // Appends only while fewer rows are held than the server's recordCount. For
                // example, holding 40 of 40 records means the incoming page is dropped.
                if (datas.size() < totalSize) {
                    /**
                     * 上拉加载更多
                     */
                    datas.addAll(tempDatas);

                }
            }


            setFilterTextHint(totalSize);
        } else {
            noMoreData = true;
        }

        // An empty list shows the no-data message and allows only pull-down, so load-more cannot
        // fire on nothing.
        if (datas.size() == 0) {
            showErrorText(true, "暂无数据");
            listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            showErrorText(false, null);
            listview.setMode(PullToRefreshBase.Mode.BOTH);
        }
        listview.setVisibility(View.VISIBLE);
        // If select-all was active, rows loaded afterwards are selected as well; otherwise the
        // adapter simply redraws.
        if (selectstate.isSelected()) {
            adapter.selectAll();
        } else {
            adapter.refreshData(false);
        }

        // Called last so the pull indicator closes only after the list and the mode have been
        // updated.
        listview.onRefreshComplete();

    }

    public void setFilterTextHint(int totalSize) {
        // Hidden on the main screen (appName null) or when the total is 0. Otherwise it shows the
        // total and the app's Chinese description, for example 共40条数据(…).
        if (appName == null || totalSize <= 0) {
            filterText.setVisibility(View.GONE);
        } else {
            filterText.setVisibility(View.VISIBLE);
            filterText.setText("共" + totalSize + "条数据(" + AppNameMap.getCHDesc(appName) + ")");
        }
    }

    @Override
    public void onError(Throwable localThrowable, String itemName) {
        // A failed mark-read or delete empties the displayed list and turns off pull-up.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        datas.clear();
        adapter.refreshData(false);

    }

    @Override
    public void onFinished(String itemName) {
        listview.onRefreshComplete();
    }

    @Override
    public void onChanged(String action, BaseEntity data) {
        // Only the "收到通知" action triggers a reload, and that reload replaces the list with page 1.
        if (action.equals("收到通知")) {
            loadMode = MODE_PULL_START;
            requestData(page, pageSize);
        }

    }

    @OnClick({R.id.selectAll, R.id.edit, R.id.filterBtn,R.id.done, R.id.readAll, R.id.deleteAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit:
                setEditMode(true);
                break;
            case R.id.done:
                setEditMode(false);
                break;
            case R.id.selectAll:
                adapter.addRemoveAll();
                break;
            case R.id.filterBtn:
                showFilterDialog();
                break;
            case R.id.readAll:
                // Forces the success toast even when only one item is selected.
                showToast = true;
                setNotifictionReadState(adapter.getSelectedItemId());
                break;
            case R.id.deleteAll:
                deleteNotification(adapter.getSelectedItemId());
                break;
        }
    }

    @Override
    public void onDelete(String[] ids) {
        deleteNotification(ids);
    }

    @Override
    public void onSetReadState(String[] ids) {
        setNotifictionReadState(ids);
    }

    @Override
    public void onSelectedItemChanged(List<PmPageBean> data) {
        // The select-all state is on only when every loaded row is selected and the list is not
        // empty. The batch buttons are enabled whenever at least one row is selected.
        if (data != null && data.size() == datas.size() && data.size() > 0) {
            selectstate.setSelected(true);
        } else {
            selectstate.setSelected(false);
        }
        if (data == null || data.size() == 0) {
            readAll.setEnabled(false);
            deleteAll.setEnabled(false);
        } else {
            readAll.setEnabled(true);
            deleteAll.setEnabled(true);
        }
    }

    FilterDialog universalDialog;
    /**
     * A new dialog and view are built on each tap, replacing the previous reference.
     */
    public void showFilterDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View rootView = layoutInflater.inflate(R.layout.ime_notification_filter_view, null);
        universalDialog = new FilterDialog(this, rootView);
        universalDialog.show(rootView);
    }

    /**
     * Entering edit mode slides the bar up and adds a blank footer as tall as the bar, so the last
     * rows can scroll clear of it. Leaving edit mode runs the hide animation before the footer is
     * removed.
     */
    private void setEditMode(boolean mode) {
        if (mode) {
            showBottomLayout();
            View notShowView = new View(this);
            // The footer height uses the same dimension as the bar's slide distance in
            // showBottomLayout.
            notShowView.setLayoutParams(new FrameLayout.LayoutParams(1080, (int) getResources().getDimension(R.dimen.ime_uni141)));
            listview.addBottomBlankView(notShowView);
            doneBtn.setVisibility(View.VISIBLE);
            editBtn.setVisibility(View.GONE);
            selectstate.setSelected(false);
            adapter.setEditMode(true);


        } else {
            doneBtn.setVisibility(View.GONE);
            editBtn.setVisibility(View.VISIBLE);
            selectstate.setSelected(false);
            adapter.setEditMode(false);
            // hideBottomLayout runs only when the list hands back an existing blank view.
            listview.preRemoveBottomBlankView(new PullToRefreshListView.OnBottomBlankViewRemoveListener() {
                @Override
                public void onPreRemove(View notShowView) {
                    if (notShowView != null) {
                        hideBottomLayout(notShowView);
                    }

                }
            });

        }


    }

    public void showBottomLayout() {
        View parent = (View) bottomLayout.getParent();
        // Slides the bar from the parent's bottom edge up by the ime_uni141 dimension.
        ObjectAnimator oa = ObjectAnimator.ofFloat(bottomLayout, "Y", parent.getHeight(), parent.getHeight() - getResources().getDimension(R.dimen.ime_uni141));
        oa.setDuration(during);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The bar is placed below the parent before it is made visible, so it enters from
                // outside the visible area.
                bottomLayout.setY(parent.getHeight());
                bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();
    }

    public void hideBottomLayout(View notShowView) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) notShowView.getLayoutParams();
        // The bar moves down by its own height while the blank footer's height shrinks to 0. Both
        // run together for the duration set in the during field.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(bottomLayout, "Y", bottomLayout.getY() + bottomLayout.getHeight());
        ValueAnimator oa2 = ObjectAnimator.ofFloat(notShowView.getHeight(), 0);
        oa2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float value = (Float) valueAnimator.getAnimatedValue();
                params.height = value.intValue();
                notShowView.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(oa1).with(oa2);
        set.setDuration(during);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The footer is taken out of the list only after both animations finish.
                listview.removeBottomBlankView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    public void showErrorText(boolean need, String text) {
        // The spinner is hidden whether or not an error is shown.
        progressBar.setVisibility(View.GONE);
        if (need) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }

    }

    public void handleIntent() {
    }

    /**
     * Null on the main list. NotificationActivity2 fills it from its intent, and it is then sent
     * with every list request and shown in the filter hint.
     */
    public String appName = null;
    int screenWidth;
    boolean showToast = false;

    /**
     * Offers six app options taken from rootView. Tapping one opens NotificationActivity2 for that
     * app, leaves edit mode, and dismisses the dialog.
     */
    class FilterDialog extends UniversalDialog implements View.OnClickListener {
        View rootView;
        TextView[] textViews;
        int[] idArray = {R.id.text0, R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};

        public FilterDialog(Activity activity, View rootView) {
            super(activity);
            this.rootView = rootView;
        }

        @Override
        public void initCustomView() {

            // Looks up each id in idArray inside rootView and uses this dialog as the click
            // handler for all of them.
            textViews = new TextView[idArray.length];
            for (int i = 0; i < textViews.length; i++) {
                textViews[i] = (TextView) rootView.findViewById(idArray[i]);
                textViews[i].setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            for (int i = 0; i < textViews.length; i++) {
                if (textViews[i].getId() == v.getId()) {
                    textViews[i].setSelected(!textViews[i].isSelected());
                    // The tapped option's text is converted with AppNameMap.getEnDesc, and the
                    // result becomes the filter value.
                    NotificationActivity2.start(NotificationActivity.this, AppNameMap.getEnDesc(textViews[i].getText().toString()));
                    setEditMode(false);
                    dialog.dismiss();
                }
            }
        }


    }
}
