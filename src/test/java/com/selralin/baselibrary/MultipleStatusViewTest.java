/*
 * Walks the purchaser home's inquiry list through each state of its MultipleStatusView and reads
 * the state from whichever child is visible. state() maps a ProgressBar to "loading" and the
 * SmartRefreshLayout to "content"; any other child maps to the joined texts it shows, so the empty
 * and error states are compared by their text. The single test goes from loaded content to an
 * error forced by a stale fb token, back to content by tapping the error view, and then to the
 * empty state through a status filter that matches none of the purchaser's inquiries.
 */
package com.selralin.baselibrary;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.view.MultipleStatusView;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.nonstandard.view.tagview.TagListView;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The status view over the purchaser home's inquiry list (PurchaseInquiryListFragment, the first
 * tab of PurchaseHomeActivity), which posts to api/inquiry/purchase/list.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipleStatusViewTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    /** The one child of the status view that shows. */
    private static View shown(MultipleStatusView statusView) {
        // Children are scanned in order and the first visible one is returned; the result is null
        // when none is visible.
        for (int i = 0; i < statusView.getChildCount(); i++) {
            if (statusView.getChildAt(i).getVisibility() == View.VISIBLE) {
                return statusView.getChildAt(i);
            }
        }
        return null;
    }

    /** What the status view shows: "loading", "content", or the text of its empty or error state. */
    private static String state(MultipleStatusView statusView) {
        View shown = shown(statusView);
        if (shown instanceof ProgressBar) {
            return "loading";
        }
        if (shown instanceof SmartRefreshLayout) {
            return "content";
        }
        // Texts are joined with no separator, so an error view with one label compares as exactly
        // that label.
        return String.join("", Gateway.shownTexts(shown));
    }

    @Test
    public void inquiryListSwitchesBetweenLoadingContentEmptyAndError() throws Exception {
        Gateway.logIn("purchaser", "purchase123");
        PurchaseHomeActivity home = Robolectric.buildActivity(PurchaseHomeActivity.class).setup().get();
        // The list fragment's views exist only after it is attached, so they are looked up once
        // the status view is found.
        Gateway.waitUntil(() -> home.findViewById(R.id.statusView) != null);
        MultipleStatusView statusView = home.findViewById(R.id.statusView);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Two is the purchaser's inquiry count in the seed data, and waiting on it ensures the
        // first load finished.
        Gateway.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("content", state(statusView));

        // the fb token goes stale: the next pull answers LOGINERROR
        ImePreferences.getLoginUserInfo().setFbToken("expired");
        ((SmartRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // autoRefresh starts the pull asynchronously; the wait ends as soon as the view leaves
        // content.
        Gateway.waitUntil(() -> !"content".equals(state(statusView)));
        assertEquals("加载错误，请重试", state(statusView));

        // tapping the error state loads again, with the token TokenInterceptor fetched meanwhile
        shown(statusView).performClick();
        // The tap is expected to switch to loading at once, before the request answers, so no wait
        // comes first.
        assertEquals("loading", state(statusView));
        Gateway.waitUntil(() -> !"loading".equals(state(statusView)));
        assertEquals("content", state(statusView));
        // The reload shows the same two inquiries as before the error.
        assertEquals(2, list.getAdapter().getItemCount());

        // no inquiry of the purchaser is cancelled
        Gateway.click(home, R.id.tv_filter);
        TagListView statuses = home.findViewById(R.id.tlv_type_two);
        // Every tag in the second tag list whose title is 询盘取消 is clicked to select that status.
        for (Tag tag : statuses.getTags()) {
            if ("询盘取消".equals(tag.getTitle())) {
                statuses.getViewByTag(tag).performClick();
            }
        }
        // Committing the filter reloads the list with the chosen status.
        home.findViewById(R.id.commit).performClick();
        Gateway.waitUntil(() -> !"content".equals(state(statusView)));
        // No inquiry has that status, so the view shows its empty text rather than an empty
        // content list.
        assertEquals("暂无数据", state(statusView));
    }
}
