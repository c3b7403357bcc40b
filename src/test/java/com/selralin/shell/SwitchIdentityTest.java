/*
 * A Robolectric test that taps the account name on the logged-in home screen, picks the other
 * identity in ShiftAccountActivity and confirms. After the identity page and the new login it
 * checks that the cache, the list's mark and the home header all show the chosen identity.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.ui.MainActivity;
import com.selralin.login.ShiftAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** Switching identity from the home screen's account name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class SwitchIdentityTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void switchingLogsInAsTheOtherIdentity() throws Exception {
        MainActivity main = Gateway.startAndLogIn("purchaser", "purchase123").get();
        TextView account = main.findViewById(R.id.tv_account);
        account.performClick();
        ShiftAccountActivity shift = Gateway.next(main, ShiftAccountActivity.class).get();

        // The account's two identities; the current one (the enterprise's) is marked.
        ListView list = shift.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("purchaser", ((TextView) list.getChildAt(0).findViewById(R.id.account_name)).getText().toString());
        // The select mark is hidden on row 0 and shown on row 1, so the current identity is the
        // second row.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.select).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.select).getVisibility());

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The confirmation button is looked up in the activity's window, where it is shown after
        // the row tap.
        shift.getWindow().getDecorView().findViewById(R.id.tv_positive).performClick();
        // The identity page the app loads changes the identity at the gateway; the app then logs
        // in again.
        assertEquals(Collections.singletonList(200), Gateway.visitPages());
        // Two seconds of idle time let delayed work after the identity page run before the toast
        // is awaited.
        Gateway.idleFor(Duration.ofSeconds(2));
        Gateway.waitUntil(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The ucenter id changes from 20002, the one after the purchaser login, to 20001, the
        // identity of row 0.
        assertEquals("20001", ImeCache.getResult().getUcenterId());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.select).getVisibility());
        assertEquals("purchaser", account.getText().toString());
    }
}
