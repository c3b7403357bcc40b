/*
 * Robolectric tests of how the app handles a login the gateway no longer accepts. The server
 * returned by Gateway.start is kept so each test can change its store in the middle of the test.
 * One test closes the account's sessions and follows the app from the notification screen back to
 * the login screen. The other drops the identity's fb token and watches the home bell hide and
 * then come back with a new token.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;
import com.selralin.ime.ui.MainActivity;
import com.selralin.login.LoginActivity;
import com.selralin.login.helper.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/** The rules under every logged-in job: an expired login, a stale fb token. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class SessionTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void anExpiredLoginLeadsBackToTheLoginScreen() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("purchaser", "purchase123");
        LinearLayout unread = main.get().findViewById(R.id.verticalParent);
        // Waiting for the bell first shows the login worked before the server ends it.
        Gateway.waitUntil(() -> unread.getChildCount() > 0);
        // The gateway ends the login (returnCode 999999999 from now on).
        server.store().closeSessions("purchaser");

        main.get().findViewById(R.id.notificationParent).performClick();
        // Pausing and stopping the main screen mirrors the framework leaving it behind the
        // notification screen that the tap started.
        main.pause().stop();
        NotificationActivity notifications = Gateway.next(main.get(), NotificationActivity.class).get();
        // The expired answer makes the notification screen start another activity; the wait is for
        // that start.
        Gateway.waitUntil(() -> shadowOf(notifications).peekNextStartedActivity() != null);
        MainActivity reopened = Gateway.next(notifications, MainActivity.class).get();

        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(ImeCache.getResult());
        // The stored login is cleared too, so the reopened main screen cannot log in by itself and
        // goes to the login screen.
        assertFalse(LoginHelper.canAutoLogin());
        Gateway.next(reopened, LoginActivity.class);
    }

    @Test
    public void aStaleFbTokenIsReplacedByTheTokenInterceptor() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("purchaser", "purchase123");
        // The token from before the expiry, kept to detect when a new one replaces it.
        String stale = ImePreferences.getFeiBiaoToken();
        View bell = main.get().findViewById(R.id.notificationParent);
        LinearLayout unread = main.get().findViewById(R.id.verticalParent);
        Gateway.waitUntil(() -> unread.getChildCount() > 0);
        // The efeibiao side drops the identity's fb token; the API login stays.
        server.store().expireFbTokens("20002");

        // The next load of the bell is answered LOGINERROR: the bell hides, a new token is fetched.
        main.pause().resume();
        Gateway.waitUntil(() -> !stale.equals(ImePreferences.getString("fbToken", "")));
        Gateway.waitUntil(() -> bell.getVisibility() == View.GONE);
        // The fbToken preference and getFeiBiaoToken now return the same new value.
        assertEquals(ImePreferences.getString("fbToken", ""), ImePreferences.getFeiBiaoToken());

        // The load after it, with the new token, succeeds.
        main.pause().resume();
        Gateway.waitUntil(() -> bell.getVisibility() == View.VISIBLE);
    }
}
