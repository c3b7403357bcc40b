/*
 * Robolectric tests of the login flow against the gateway server started in setUp. The first test
 * goes from a fresh MainActivity to the login screen and checks what the login leaves in ImeCache
 * and ImePreferences. The second checks that a later start reads that stored login back. The third
 * checks that two refused logins keep the login screen open and store nothing.
 */
package com.selralin.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.ui.MainActivity;
import com.selralin.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Log in from the first start, auto log in on the next start, and the refused logins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void logInReachesTheHomeTabLoggedIn() throws Exception {
        ActivityController<MainActivity> main = Gateway.launch();
        ActivityController<LoginActivity> login = Gateway.openLogin(main);
        Gateway.submit(login.get(), "purchaser", "purchase123");
        // The login screen finishing is the sign that the login went through; the checks below
        // read what it stored.
        Gateway.waitUntil(() -> login.get().isFinishing());

        // The single sign-on page the app loaded signs the account on at the gateway.
        assertEquals(Collections.singletonList(200), Gateway.visitPages());
        LoginResult result = ImeCache.getResult();
        assertEquals("20002", result.getUcenterId());
        assertFalse(ImePreferences.getApiToken().isEmpty());
        assertFalse(ImePreferences.getFeiBiaoToken().isEmpty());

        // Restarting the main screen, as when the login screen closes over it, is what lets it
        // show the logged-in account in its header.
        main.restart().start().resume();
        Gateway.waitUntil(() -> true);
        TextView account = main.get().findViewById(R.id.tv_account);
        assertEquals("admin@东途采购有限公司", account.getText().toString());
        assertTrue(main.get().findViewById(R.id.iv_home).isSelected());
    }

    @Test
    public void theNextStartIsLoggedInWithTheStoredLogin() throws Exception {
        Gateway.startAndLogIn("supplier", "supplier123");
        // Kept to show below that the next start reuses the stored API token rather than fetching
        // another.
        String token = ImePreferences.getApiToken();
        // Stands for a fresh start of the app, after which only what was stored can supply the
        // login.
        Gateway.restartApp();

        ActivityController<MainActivity> main = Gateway.launch();
        assertEquals("21002", ImeCache.getResult().getUcenterId());
        TextView account = main.get().findViewById(R.id.tv_account);
        assertEquals("admin@北门精密机械加工有限公司", account.getText().toString());
        // No privacy guide and no login screen on this start.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // The stored login still works at the gateway: the bell lists the unread notification.
        LinearLayout unread = main.get().findViewById(R.id.verticalParent);
        Gateway.waitUntil(() -> unread.getChildCount() > 0);
        // Equality after the bell has loaded shows the gateway accepted the stored token without a
        // new login.
        assertEquals(token, ImePreferences.getApiToken());
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreen() throws Exception {
        ActivityController<LoginActivity> login = Gateway.openLogin(Gateway.launch());

        // A wrong password: the server answers resultCode -2; the app shows its message.
        Gateway.submit(login.get(), "purchaser", "wrong");
        // The refusal arrives asynchronously, so the test waits for any toast before reading its
        // text.
        Gateway.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        // The enterprise under review (regStatus COMPLETEDATA) is refused: no login is kept.
        Gateway.submit(login.get(), "pending", "pending123");
        // The wait compares the exact text, since the toast of the previous refusal is still the
        // latest one until this answer arrives.
        Gateway.waitUntil(() -> "您的企业注册信息正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ImeCache.getResult());
        // Not finishing is what keeps the user on the login screen after the refusal.
        assertFalse(login.get().isFinishing());
    }
}
