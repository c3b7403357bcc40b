/*
 * Builds the shared screen for a purchaser's order list: a pull-to-refresh list, five tabs that
 * each have a label, a clickable container and a badge, a cursor that slides under the tabs, and
 * an error area. onActivityCreated runs setup in a fixed order. initView binds the widgets and
 * calls setTextArray so a subclass can replace the tab labels. The subclass's initData and
 * initAdapter run next, and only then is the adapter attached to the list. Tab clicks go to
 * changeShowMode, which subclasses extend to filter rows, and pulling the list or tapping the
 * error area calls requestData.
 */
package com.selralin.ime.nonstandard.fragment.oldfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.nonstandard.view.CircleTextView;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

public abstract class PurBaseFragment extends TFragment implements View.OnClickListener {

    public PullToRefreshListView listView;
    //    要显示的文字
    public String[] texts;
    // 适配器
    BaseAdapter adapter;
    public ProgressBar progressBar;
    public LinearLayout errorLayout;
    public ImageView errorImg;
    public TextView errorText;
    public ImageView cursor;

    public TextView[] textViews;
    /**
     * The three id arrays are read in parallel by the same index i, so entry i of each belongs to
     * the same tab and all three must keep the same length of five.
     */
    public int[] textViewId = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
    public RelativeLayout[] relativeLayouts;
    public int[] relaId = {R.id.rela_0, R.id.rela_1, R.id.rela_2, R.id.rela_3, R.id.rela_4};
    public CircleTextView[] circleTextView;
    public int[] circleId = {R.id.badge_0, R.id.badge_1, R.id.badge_2, R.id.badge_3, R.id.badge_4};
    /**
     * Index of the selected tab, from 0 to 4. It defaults to 0 to match the label marked selected
     * in initView, and PurFragment reapplies it after each reload.
     */
    int currentIndex;
    // 操作的订单
    TradeOrder operateOrder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initAdapter();
        // Runs last because initAdapter is what creates adapter, and attaching earlier would pass
        // null.
        listView.setAdapter(adapter);
    }

    @Override
    protected void setLayoutResource() {
        // 設置layout
        res = R.layout.ime_nonstandard_fragment_pur;
    }


    /**
     * 初始化view
     */
    protected void initView() {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.purListview);
        listView.getHeaderLoadingView().setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ime_icon_loading));
        listView.getHeaderLoadingView().setRefreshingLabel("正在刷新");
        cursor = (ImageView) rootView.findViewById(R.id.cursor);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        errorText = (TextView) rootView.findViewById(R.id.errorText);
        errorImg = (ImageView) rootView.findViewById(R.id.errorImg);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.errorLayout);
        // The default labels load first, and setTextArray may then overwrite texts before the loop
        // below assigns labels.
        texts = getActivity().getResources().getStringArray(R.array.purOrderArray);
        setTextArray();
        textViews = new TextView[textViewId.length];
        relativeLayouts = new RelativeLayout[relaId.length];
        circleTextView = new CircleTextView[circleId.length];
        // texts must hold at least five entries because the loop reads texts[i] for every tab.
        // Each badge starts at 0, and every container uses this fragment as its click listener.
        for (int i = 0; i < textViews.length; i++) {
            textViews[i] = (TextView) rootView.findViewById(textViewId[i]);
            textViews[i].setText(texts[i]);
            relativeLayouts[i] = (RelativeLayout) rootView.findViewById(relaId[i]);
            relativeLayouts[i].setOnClickListener(this);
            circleTextView[i] = (CircleTextView) rootView.findViewById(circleId[i]);
            circleTextView[i].setNum(0);
        }
        textViews[0].setSelected(true);
        // 确定光标宽度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();  //手机屏幕的宽度
        wm.getDefaultDisplay().getHeight(); //手机屏幕的高度
        // 设置游标宽度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cursor.getLayoutParams();
        // Gives the cursor one fifth of the screen width, one slot per tab. For example, a 1080 px
        // wide screen gives a 216 px cursor.
        params.width = width / 5;
        cursor.setLayoutParams(params);

        // Tapping the error area retries the request. A pull on the list does the same.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestData();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 设置文本
     */
    protected abstract void setTextArray();
    /**
     * 请求数据
     */
    protected abstract void requestData();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化适配器
     */
    protected abstract void initAdapter();

    @Override
    public void onClick(View v) {
        // Matches the clicked view's id against each container id. The matching index goes to
        // changeShowMode, which marks that label selected, and every other label is deselected.
        for (int i = 0; i < relaId.length; i++) {
            if (v.getId() == relaId[i]) {
                changeShowMode(i);
            } else {
                textViews[i].setSelected(false);
            }
        }
    }

    /**
     * 切换界面
     *
     * @param mode
     */
    protected void changeShowMode(int mode) {
        // Recording the index lets later data reloads keep showing the same tab.
        textViews[mode].setSelected(true);
        currentIndex = mode;
    }

    /**
     * 显示错误文本
     *
     * @param needShow
     * @param text
     */
    public void showErrorText(boolean needShow, String text) {
        // When needShow is true the image is shown and TextUtil.showErrorText fills the text. When
        // it is false both the image and the text are hidden.
        if (needShow) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, text);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}
