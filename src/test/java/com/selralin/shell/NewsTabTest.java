/*
 * A Robolectric test that logs in, switches MainActivity to its news tab and reads the
 * ActivityFragment's RecyclerView once both of its items have arrived, then taps the second and
 * checks the WebActivity it starts and the recorded page load.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.ui.ActivityFragment;
import com.selralin.ime.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The news tab (MainActivity tab 1) lists the activities; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class NewsTabTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void newsTabListsActivitiesAndOpensOne() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("purchaser", "purchase123");
        Gateway.click(main.get(), R.id.tab_news);
        assertTrue(main.get().findViewById(R.id.iv_news).isSelected());

        RecyclerView list = Gateway.fragment(main.get(), ActivityFragment.class).requireView().findViewById(R.id.recyclerView);
        // The wait re-reads the adapter's count each time, since its rows arrive with a later
        // answer.
        Gateway.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Newest first: the online exhibition, then the trade fair.
        TextView title = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("自动化零部件线上展", title.getText().toString());

        // Row 1 is the older of the two items, which the URL check ties to N3006.
        list.getChildAt(1).performClick();
        ActivityController<WebActivity> web = Gateway.next(main.get(), WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("newsId=N3006"));
        // A single 200 means the article page loaded once, successfully.
        assertEquals(Collections.singletonList(200), Gateway.visitPages());
    }
}
