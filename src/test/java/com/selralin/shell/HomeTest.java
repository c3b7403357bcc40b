/*
 * Robolectric tests log a purchaser into MainActivity and check the home dashboard: banners, news,
 * the notification bell and the banner's timed paging. Gateway starts the stub server and logs in.
 * The registered RecordingWebView shadow lets Gateway.visitPages report the pages opened after a
 * tap. A second test recreates the activity and checks that the new screen has one banner and bell
 * lines bound to the new activity.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.ui.MainActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

/** The home dashboard (MainActivity tab 0) of a logged-in purchaser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept, since these tests only inspect the screens.
        Gateway.start();
    }

    @Test
    public void homeShowsBannersNewsAndUnreadNotifications() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("purchaser", "purchase123");
        MainActivity home = main.get();

        // Banners: the two of the app's page, in their order; a tap opens the linked page.
        Banner banner = home.findViewById(R.id.banner);
        // The banner's first child is taken as its pager, so its adapter and current page can be
        // read directly.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        Gateway.waitUntil(() -> pages.getAdapter() != null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, pages.getAdapter().getCount());
        // Child 0 is the first banner page; its link should carry recommendId=R4001.
        pages.getChildAt(0).performClick();
        ActivityController<WebActivity> web = Gateway.next(home, WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("recommendId=R4001"));
        // Exactly one recorded entry, equal to 200, is expected for the page that was opened.
        assertEquals(Collections.singletonList(200), Gateway.visitPages());

        // News: the newest three; a tap opens the article.
        ListView news = home.findViewById(R.id.newsListview);
        Gateway.waitUntil(() -> news.getAdapter() != null);
        assertEquals(3, news.getAdapter().getCount());
        // Position 1 is the second of the three news items, the one linked to newsId=N3002.
        news.performItemClick(news.getChildAt(1), 1, 1);
        web = Gateway.next(home, WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("newsId=N3002"));
        assertEquals(Collections.singletonList(200), Gateway.visitPages());

        // The bell: the unread notifications of the account's identities.
        LinearLayout bell = home.findViewById(R.id.verticalParent);
        Gateway.waitUntil(() -> bell.getChildCount() > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.notificationParent).getVisibility());
        assertTrue(((TextView) bell.getChildAt(0)).getText().toString().contains("第一季度钣金价格"));

        // The banner moves to the next page every 10 s, from the last back to the first.
        assertEquals(0, pages.getCurrentItem());
        // With two pages, 10 s moves page 0 to 1, and another 10 s wraps from 1 back to 0.
        Gateway.idleFor(Duration.ofSeconds(10));
        assertEquals(1, pages.getCurrentItem());
        Gateway.idleFor(Duration.ofSeconds(10));
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void turningTheHandsetKeepsOneHomeScreen() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("purchaser", "purchase123");
        main.recreate();
        Gateway.waitUntil(() -> true);
        View screen = main.get().getWindow().getDecorView();
        // The view tree is given a fixed size so that isShown and the search below see laid-out
        // views.
        Gateway.layOut(screen, 720, 1600);
        // A count of one catches a duplicated dashboard after recreation.
        assertEquals(1, Gateway.views(screen, v -> v.getId() == R.id.banner && v.isShown()).size());
        // The bell's lines are the turned screen's own, not the destroyed one's.
        LinearLayout bell = main.get().findViewById(R.id.verticalParent);
        Gateway.waitUntil(() -> bell.getChildCount() > 0);
        // Comparing contexts checks that the bell was filled by the new activity, not by the one
        // recreate destroyed.
        assertSame(main.get(), bell.getChildAt(0).getContext());
    }
}
