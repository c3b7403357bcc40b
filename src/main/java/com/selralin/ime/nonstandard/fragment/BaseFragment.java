/*
 * Abstract host for a five-tab order screen, where each tab label is tied to one page of a
 * ViewPager and a sliding cursor marks the selected tab. onActivityCreated registers the broadcast
 * receiver with the filter a subclass has stored in intentFilter, then binds labels and badges,
 * builds the pager from the subclass's child fragments, and sizes the cursor. Tab clicks and page
 * swipes both end in onPageSelected, which updates label selection and animates the cursor.
 * Subclasses supply the labels, the child pages, the badge counts, the broadcast handling and the
 * count query, which runs on every resume.
 */
package com.selralin.ime.nonstandard.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.information.adatper.FragmentAdapter;
import com.selralin.ime.nonstandard.view.CircleTextView;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends TFragment implements View.OnClickListener, MHttpUtils.IOAuthCallBack{
	public PullToRefreshListView listView = null;
	/**
	 * texts 订单要显示的中文名称
	 */
	public TextView[] textViews;

	/**
	 * Loaded from resources in initViews and then possibly replaced by setTextArray; indexed in
	 * step with the id arrays, so it needs at least five entries.
	 */
	public String[] texts;
	/**
	 * viewid
	 */
	public int[] textViewId = { R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4 };

	public RelativeLayout[] relativeLayouts;
	public int[] relaId = { R.id.rela_0, R.id.rela_1, R.id.rela_2, R.id.rela_3, R.id.rela_4 };

	public CircleTextView[] circleTextView;

	/**
	 * 圆数量
	 */
	public int[] circleId = {R.id.badge_0,R.id.badge_1,R.id.badge_2,R.id.badge_3,R.id.badge_4};
	/**
	 * 动画图片
	 */
	public ImageView cursorView;
	
	public ViewPager viewPager;
	/**
	 * Set to the cursor width, one fifth of the screen, and used as the pixel step between
	 * adjacent tabs.
	 */
	public int bmpW;// 动画图片宽度
	private int offset = 0;// 动画图片偏移量
	/**
	 * The last selected page, used as the start X of the next cursor animation.
	 */
	private int currIndex = 0;// 当前页卡编号

	public List<Fragment> fragments = new ArrayList<>();
	
	/**
	 * Null here; a subclass must assign it before onActivityCreated, because registerReceiver
	 * reads it there.
	 */
	IntentFilter intentFilter = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);

		
	}

	@Override
	protected void setLayoutResource() {
		res = R.layout.ime_nonstandard_fragment_pur;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered here and unregistered in onDestroy, so broadcasts reach the subclass for the
		// whole time between them.
		getActivity().registerReceiver(broadcastReceiver, intentFilter);
		initViews();
		initViewPager();
		// Must run after initViews, because the cursor width it reads is only set there.
		InitImageView();
	}

	public void initViews() {

		cursorView = (ImageView) rootView.findViewById(R.id.cursor);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.purListview);
		// The list stays hidden; the tab pages shown in the pager take its place.
		listView.setVisibility(View.GONE);
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

		texts = getActivity().getResources().getStringArray(R.array.purOrderArray);
		// Runs after the default load so that a subclass can replace the labels before they are
		// applied.
		setTextArray();
		textViews = new TextView[textViewId.length];
		relativeLayouts = new RelativeLayout[relaId.length];
		circleTextView = new CircleTextView[circleId.length];
		// The loop length comes from textViews, five entries, and the other arrays are assumed to
		// be the same length.
		for (int i = 0; i < textViews.length; i++) {
			textViews[i] = (TextView) rootView.findViewById(textViewId[i]);
			textViews[i].setText(texts[i]);
			relativeLayouts[i] = (RelativeLayout) rootView.findViewById(relaId[i]);
			relativeLayouts[i].setOnClickListener(this);
			circleTextView[i] = (CircleTextView) rootView.findViewById(circleId[i]);
			// Badges start at zero until setNumberText fills in real counts.
			circleTextView[i].setNum(0);
		}
		textViews[0].setSelected(true);
		
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// 设置滑动线条的宽度为屏幕的五分一
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cursorView.getLayoutParams();
		// For example, a 1080-pixel-wide screen gives a 216-pixel cursor.
		params.width = width / 5;
		cursorView.setLayoutParams(params);

		// Called last, because the subclass writes into circleTextView, which exists only after
		// the loop.
		setNumberText();

	}

	/**
	 * set numbertext
	 */
	public abstract void setNumberText();

	/**
	 * init TextArray
	 */
	protected abstract void setTextArray();

	public void initViewPager() {
		// Pages must be in the list before the adapter receives it.
		initChildFragments();
		// The child fragment manager ties the pages to this fragment's lifecycle rather than the
		// activity's.
		FragmentManager fm = getChildFragmentManager();
		FragmentAdapter fadapter = new FragmentAdapter(fm, fragments);
		viewPager.setAdapter(fadapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	protected abstract void initChildFragments();

	private void InitImageView() {
		bmpW = cursorView.getLayoutParams().width;// 获取图片宽度
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageSelected(int arg0) {
			for (int i = 0; i < textViews.length; i++) {
				if (arg0 == i) {
					textViews[i].setSelected(true);
				} else {
					textViews[i].setSelected(false);
				}
			}
			// Slides from the old tab to the new one; with bmpW 216, going from tab 1 to tab 3
			// moves the cursor from 216 to 648 pixels.
			Animation animation = new TranslateAnimation(bmpW * currIndex, bmpW * arg0, 0, 0);

			currIndex = arg0;
			// The cursor keeps its end position, which matches the start X that the next animation
			// computes from currIndex.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(150);
			cursorView.startAnimation(animation);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Counts are queried again on every resume.
		queryStatusCount();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onActivityCreated.
		getActivity().unregisterReceiver(broadcastReceiver);
	}

	/** 订单tab的点击事件 */
	@Override
	public void onClick(View arg0) {
		// Finds the clicked container's index and shows that page; the page change then runs
		// onPageSelected.
		for (int i = 0; i < relativeLayouts.length; i++) {
			if (arg0.getId() == relativeLayouts[i].getId())
				viewPager.setCurrentItem(i);
		}
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Forwards every received broadcast to the subclass.
			onReceiveBroadcast(context, intent);
		}
	};

	public abstract void onReceiveBroadcast(Context context, Intent intent);

	public void setCurrentPage(int currentindex){
		// currIndex is set first, so if the pager reports the selection, the animation goes from
		// the target tab to itself and the cursor appears there without sliding.
		currIndex = currentindex;
		viewPager.setCurrentItem(currIndex);
	}
	/**
	 * 查询各个状态数量
	 */
	public abstract void queryStatusCount();
	

	
}
