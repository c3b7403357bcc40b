/*
 * Abstract base for a fragment that shows child fragments in a ViewPager, with a row of tab
 * labels, a sliding cursor under the selected tab and an optional advanced filter area.
 * onActivityCreated runs a fixed chain: subclass hooks fill tab text, filter visibility and status
 * tags, then views are found, the tab margin is computed from the screen width, the tabs and the
 * cursor are built, and the adapter is attached. When a page is selected, the tab selection and
 * cursor position are updated, and the filter button's highlighted state is refreshed. Committed
 * filter labels are translated into codes through statusMap and typeMap and kept in statuses and
 * typeList.
 */
package com.selralin.ime.nonstandard.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.information.adatper.FragmentAdapter;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerBaseFragment;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.view.ShiftPopupWindow;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVPagerFragment extends TFragment {
    /**
     * Style values choose the tab layout and the cursor color; a default-constructed fragment uses
     * STYLE_YELLOW.
     */
    public static int STYLE_YELLOW = 0;
    public static int STYLE_BLUE = 1;
    private static int STYLE_DEFAULT = STYLE_YELLOW;

    public RelativeLayout tabParentLayout;
    ImageView cursorView;
    ViewPager viewPager;
    RelativeLayout shiftingLayout;
    LinearLayout tabLayout;
    TextView[] textViews;
    ShiftPopupWindow popupWindow;
    public ArrayList<String> statuses = new ArrayList<>();
    public ArrayList<String> typeList = new ArrayList<>();
    /**
     * Maps from filter display labels to request codes; onCommitFilter drops any selected label
     * that has no entry here.
     */
    public Map<String, String> statusMap = new HashMap<>();
    public Map<String, String> typeMap = new HashMap<>();
    public int fragmentStyle = STYLE_DEFAULT;
    /**
     * 展示高级筛选
     */
    protected boolean displaySifting = true;


    /**
     * 界面标签
     */
    protected String[] statusTags = {"询盘中", "待筛选", "待接盘", "成功授盘", "已过期", "已关闭", "已取消"};
    /**
     * 流程类型标签
     */
    protected String[] typeTags = {};
    /**
     * 时间标签
     */
    protected String[] timeTags = {"一个月内", "三个月内", "一年内", "全部"};

    /**
     * Read by refreshFilterButton, where a non-empty list marks the filter button as active.
     */
    ArrayList<String> SelectedStatusTags = new ArrayList<>();
    ArrayList<String> SelectedTypeTags = new ArrayList<>();

    /**
     * Codes from the most recent onCommitFilter; both lists are cleared and rebuilt on each
     * commit.
     */
    ArrayList<Object> requestStatuses = new ArrayList<Object>();
    ArrayList<Object> requestType = new ArrayList<Object>();

    /**
     * 筛选时间
     */
    protected int filterDate = -1;


    /**
     * Tab width and the margin on each side of a tab, so consecutive tabs are tv_Width + 2 *
     * tv_Margin apart, and the cursor animation uses the same stride.
     */
    public int tv_Width = 0;
    public int tv_Margin = 0;

    /**
     * Default tab labels for subclasses to replace in setTabText; a null array hides the whole tab
     * row.
     */
    public String[] tabText = {"全部", "寻源", "管家"};

    boolean showToTop = false;

    private int offset = 0;

    /**
     * Index of the tab the cursor currently sits under; setCurrentItem also uses it as the page to
     * show.
     */
    private int currIndex = 0;

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * 高级筛选界面是否显示询价流程选项
     */
    public boolean addInquiryTypeFilter = false;

    int msgCount = 0;
    /**
     * Retries setCurrentItem every 300 ms while viewPager is still null. Message 1 increments
     * msgCount; counts 1 to 9 retry, and the tenth resets the counter and stops. The no-argument
     * Handler uses the Looper of the thread that creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                msgCount++;
                if (msgCount < 10) {
                    setCurrentItem();
                } else {
                    msgCount = 0;
                    handler.removeMessages(1);
                }
            }
        }
    };

    public BaseVPagerFragment() {
    }

    /**
     * Any value other than STYLE_BLUE falls back to the yellow cursor color in initCursor.
     */
    public BaseVPagerFragment(int fragmentStyle) {
        this.fragmentStyle = fragmentStyle;
    }

    @Override
    protected void setLayoutResource() {
        res = R.layout.ime_non_base_vpager_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order is required: initParams needs tv_Width from initViews plus displaySifting and
        // tabText from initData; initCursor needs textViews from initTexts and tv_Margin from
        // initParams.
        initData();
        initViews();
        initParams();
        initTexts();
        initCursor();
        initViewPager();
    }

    /**
     * 初始化界面标签数据与UI
     */
    protected void initData() {
        setDisplaySifting();
        setTabText();
        initStatusTags();
        setTypeTags(0);
    }

    /**
     * 初始化Type标签
     */
    public void setTypeTags(int position) {
        // Clamps the page index into the table's range. For example, with 3 rows, 5 becomes 2 and
        // -1 becomes 0. Labels and codes at the same position form a pair.
        if (position < 0) {
            position = 0;
        }
        if (position >= InquiryTypeMap.INQUIRY_TYPE_FILTER.length) {
            position = InquiryTypeMap.INQUIRY_TYPE_FILTER.length - 1;
        }
        typeTags = InquiryTypeMap.INQUIRY_TYPE_FILTER[position];
        String[] types = InquiryTypeMap.INQUIRY_TYPE_FILTER_CODE[position];
        // typeMap is rebuilt for the chosen row, so labels from an earlier row no longer
        // translate; a repeated label keeps the last code.
        typeMap.clear();
        for (int i = 0; i < typeTags.length; i++) {
            typeMap.put(typeTags[i], types[i]);
        }
    }

    private void initCursor() {
        // The cursor is as wide as one tab and starts at tv_Margin, which lines it up under the
        // first tab; later moves are translations from this origin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cursorView.getLayoutParams();
        params.width = tv_Width;
        cursorView.setLayoutParams(params);

        cursorView.setX(tv_Margin);
        // textViews stays null when tabText is null, because initTexts returns early.
        if (textViews != null) {
            textViews[0].setSelected(true);
        }
        if (fragmentStyle == STYLE_YELLOW) {
            cursorView.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_ff8400));
        } else {
            cursorView.setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }

    public void setTv_Width() {
        // Tab width comes from a dimension resource, converted to whole pixels.
        tv_Width = (int) getResources().getDimension(R.dimen.ime_uni_135);
    }

    /**
     * 布局初始化
     */
    public void initViews() {

        setTv_Width();
        tabParentLayout = (RelativeLayout) rootView.findViewById(R.id.tabParentLayout);
        cursorView = (ImageView) rootView.findViewById(R.id.cursor);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        shiftingLayout = (RelativeLayout) rootView.findViewById(R.id.selectionlayout);
        filterButton = (TextView) rootView.findViewById(R.id.filterButton);

        // displaySifting was set by the subclass in setDisplaySifting during initData.
        if (displaySifting) {
            shiftingLayout.setVisibility(View.VISIBLE);
        } else {
            shiftingLayout.setVisibility(View.GONE);
        }


        // Clicking the filter area dismisses popupWindow when it is showing; otherwise it opens
        // the filter anchored to this layout.
        shiftingLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopupWindow(shiftingLayout);
                }

            }
        });
        // The filter button follows the global ImeColorStyle, independent of fragmentStyle.
        if (ImeColorStyle.getInstance().isBlueStyle()) {
            displayBlueStyle(true);
        } else {
            displayBlueStyle(false);
        }

    }

    public void initTexts() {
        if (tabText == null) {
            tabParentLayout.setVisibility(View.GONE);
            return;
        }
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tabLayout);
        // Clearing first keeps a repeated call from adding a second set of tabs.
        tabLayout.removeAllViews();
        textViews = new TextView[tabText.length];
        for (int i = 0; i < tabText.length; i++) {
            if (fragmentStyle == STYLE_YELLOW) {
                textViews[i] = (TextView) LayoutInflater.from(getLifecycleActivity()).inflate(
                        R.layout.ime_tab_textview, null);
            } else if (fragmentStyle == STYLE_BLUE) {
                textViews[i] = (TextView) LayoutInflater.from(getLifecycleActivity()).inflate(
                        R.layout.ime_tab_textview_blue, null);
            }
            // Each tab has tv_Margin on both sides, which gives the stride used by onPageSelected.
            LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(
                    tv_Width, LinearLayout.LayoutParams.MATCH_PARENT);
            layParams.leftMargin = tv_Margin;
            layParams.rightMargin = tv_Margin;
            textViews[i].setText(tabText[i]);
            textViews[i].setOnClickListener(new OnClickListener(i));
            tabLayout.addView(textViews[i], layParams);
        }
    }


    /**
     * Captures the tab index; setting the page triggers onPageSelected, which moves the cursor.
     */
    class OnClickListener implements View.OnClickListener {
        int index = 0;

        public OnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);

        }
    }


    private void initParams() {
        // Example: with a 1080 px screen, a 180 px filter area, 150 px tabs and 3 tabs, TexWidth
        // is 900 and the margin is (900 - 450) / 6 = 75. Integer division truncates, and tabs
        // wider than the space give a negative margin.
        int ScreenWidth = getLifecycleActivity().getWindowManager().getDefaultDisplay().getWidth();
        int ShiftingWidth = (int) getResources().getDimension(R.dimen.ime_uni_189);
        int TexWidth = ScreenWidth - (displaySifting ? ShiftingWidth : 0);
        if (tabText != null)
            tv_Margin = (TexWidth - tv_Width * tabText.length) / (tabText.length * 2);
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Pages beyond the rows of the code table leave the filter button state unchanged.
            if (position < InquiryTypeMap.INQUIRY_TYPE_FILTER_CODE.length) {
                refreshFilterButton(InquiryTypeMap.INQUIRY_TYPE_FILTER_CODE[position]);
            }
            for (int i = 0; textViews != null && i < textViews.length; i++) {
                if (position == i) {
                    textViews[i].setSelected(true);
                } else {
                    textViews[i].setSelected(false);
                }
            }
            // Offsets are measured from the cursor's first-tab origin. For example, with width 150
            // and margin 75, moving from tab 0 to tab 2 translates from 0 to 2 * 150 + 2 * 2 * 75
            // = 600.
            int x1 = currIndex * tv_Width + currIndex * 2 * tv_Margin;
            int x2 = tv_Width * position + position * 2 * tv_Margin;
            Animation animation = new TranslateAnimation(x1, x2, 0, 0);
            // currIndex is updated here so the next animation starts from this tab.
            currIndex = position;

            // The animation does not move the view itself, so fill-after is what keeps the cursor
            // drawn at its new tab.
            animation.setFillAfter(true);
            animation.setDuration(200);

            cursorView.startAnimation(animation);

            // When enabled, the type filter labels follow the page, using the page index as the
            // table row.
            if (addInquiryTypeFilter) {
                setTypeTags(position);
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }


    public void initViewPager() {
        // Subclasses must fill fragments here, before the adapter is built; page i belongs to tab
        // i.
        initChildFragments();
        FragmentManager fm = getChildFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(fm, fragments);

        viewPager.setAdapter(adapter);
        // setOnPageChangeListener replaces any earlier listener rather than adding to it.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * 设置标签文字
     */
    protected abstract void setTabText();

    /**
     * 初始化子Fragment
     */
    protected abstract void initChildFragments();

    /**
     * 显示顶部部分信息
     */
    public boolean showToTopView() {
        return showToTop;
    }

    /**
     * 设置界面标签排列顺序
     */
    protected abstract void initStatusTags();

    /**
     * 显示高级筛选
     */
    protected abstract void setDisplaySifting();

    /**
     * 获取筛选条件的第一个标签
     */
    public abstract String getStatusLabel1();

    public void refreshChildFragments() {
        // Only children that are InnerBaseFragment are told to reload, each with true.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof InnerBaseFragment) {
                ((InnerBaseFragment) fragments.get(i)).notifyDatasetchanged(true);
            }
        }
    }

    public void setCurrentPage(int index) {
        currIndex = index;
        setCurrentItem();

    }

    /**
     * If views are not bound yet, the page change is deferred through the handler; on success the
     * retry counter is reset and any pending retry is cancelled.
     */
    public void setCurrentItem() {
        if (viewPager != null) {
            viewPager.setCurrentItem(currIndex);
            msgCount = 0;
            handler.removeMessages(1);
        } else {
            handler.sendEmptyMessageDelayed(1, 300);//延迟发送
        }
    }

    private void showPopupWindow(View parentView) {
        // Opens the filter through the Kotlin extension, using the host activity and the given
        // anchor view.
        ExtensionsKt.showFilter(getLifecycleActivity(), parentView);
    }


    /**
     * 高级筛选
     */
    protected TextView filterButton;

    private boolean diaplayBlueStyle = false;

    /**
     * 更改筛选样式
     */
    public void displayBlueStyle(boolean blueStyle) {
        // Applies the text style and the left icon for the chosen color.
        diaplayBlueStyle = blueStyle;
        if (diaplayBlueStyle) {
            filterButton.setTextAppearance(getLifecycleActivity(), R.style.ime_style_textColor_Blue);
            Drawable drawable = getResources().getDrawable(R.drawable.ime_selector_filter_icon_blue);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            filterButton.setCompoundDrawables(drawable, null, null, null); //设置左图标
        } else {
            filterButton.setTextAppearance(getLifecycleActivity(), R.style.ime_style_textColor_Orange);
            Drawable drawable = getResources().getDrawable(R.drawable.ime_selector_filter_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            filterButton.setCompoundDrawables(drawable, null, null, null); //设置左图标
        }
    }


    /**
     * 返回时间点
     */
    public Date getSeb_createDate(int date) {
        // Maps a timeTags index to a lower date bound: 0 gives one month ago, 1 gives three months
        // ago, 2 gives one year ago, and any other value, such as 3 or -1, gives null. Calendar
        // clamps the day, so day 31 minus one month lands on the last day of a shorter month.
        Calendar calendar = Calendar.getInstance();
        Date dateTime = null;
        switch (date) {
            case 0:
                calendar.add(Calendar.MONTH, -1);
                dateTime = calendar.getTime();
                break;
            case 1:
                calendar.add(Calendar.MONTH, -3);
                dateTime = calendar.getTime();
                break;
            case 2:
                calendar.add(Calendar.YEAR, -1);
                dateTime = calendar.getTime();
                break;
            default:
                break;
        }
        return dateTime;

    }

    public int getFilterDate() {
        return filterDate;
    }

    /**
     * 提交筛选条件
     */
    public void onCommitFilter(ArrayList<String> SelectedTypeTags, ArrayList<String> SelectedStatusTags) {
        // Labels are translated through the maps; unknown labels are skipped and duplicates are
        // kept.
        this.requestStatuses.clear();
        this.requestType.clear();
        for (int i = 0; i < SelectedStatusTags.size(); i++) {
            if (statusMap.containsKey(SelectedStatusTags.get(i))) {
                this.requestStatuses.add(statusMap.get(SelectedStatusTags.get(i)));
            }
        }

        for (int i = 0; i < SelectedTypeTags.size(); i++) {
            if (typeMap.containsKey(SelectedTypeTags.get(i))) {
                this.requestType.add(typeMap.get(SelectedTypeTags.get(i)));
            }
        }

        // The public statuses and typeList change only while the fragment is visible; otherwise
        // they keep their previous values even though the request lists were rebuilt.
        if (isVisible()) {

            statuses.clear();
            typeList.clear();
            for (int i = 0; i < requestStatuses.size(); i++) {
                statuses.add((String) requestStatuses.get(i));
            }

            for (int i = 0; i < requestType.size(); i++) {
                typeList.add((String) requestType.get(i));
            }

        }
    }

    /**
     * 获取筛选条件状态
     */
    public ArrayList<String> getStatuses() {
        return statuses;
    }

    /**
     * Returns the codes from the argument that appear in the committed typeList, in argument
     * order, or null for a null or empty argument. For example, typeList [A, B] with argument [B,
     * C] gives [B].
     */
    public ArrayList<String> getTypeList(String[] selectedTypeTags) {
        if (selectedTypeTags == null || selectedTypeTags.length == 0) {
            return null;
        }
        ArrayList<String> typeLists = new ArrayList<>();
        for (int i = 0; i < selectedTypeTags.length; i++) {
            for (int j = 0; j < this.typeList.size(); j++) {
                if (typeList.get(j).equals(selectedTypeTags[i])) {
                    typeLists.add(selectedTypeTags[i]);
                }
            }
        }
        return typeLists;
    }

    private void refreshFilterButton(String[] typeList) {
        ArrayList<String> SelectedTypeTags = getTypeList(typeList);
        // The filter counts as active if status tags are chosen, a time filter is set, or this
        // page's type codes overlap the committed types.
        if (SelectedStatusTags.size() > 0 || filterDate != -1 || (SelectedTypeTags != null && SelectedTypeTags.size() > 0)) {
            filterButton.setSelected(true);
        } else {
            filterButton.setSelected(false);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getSelectedStatusTags() {
        return SelectedStatusTags;
    }


}
