/*
 * Drives the staff binding screen through a scanned staff code and checks how the request layer
 * handles two failures: a session closed on the stub server after login, and the network taken
 * down. Each test starts the stub gateway, logs in, opens the screen with the staff binding type,
 * submits a code through the search editor action, and waits for the asynchronous outcome.
 * boundStaff then confirms that neither failure added a bound row.
 */
package com.selralin.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.scan.mvp.ui.setting.BindInfoActivity;
import com.dalsalix.scan.mvp.ui.setting.ShowBindInfoActivity;
import com.selralin.Gateway;
import com.selralin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.GatewayServer;

/**
 * BaseRequest, ServerResultFunc and BaseObserver on a real caller: the factory's staff binding
 * screen (BindInfoActivity, opened as the factory settings screen opens it) posts a scanned staff
 * code to rs/mes/scan/personnelScan. Its answer and error-answer paths are BindInfoTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh stub server for each test; its store() changes server-side state during the
        // test, such as closing sessions.
        server = Gateway.start();
    }

    /**
     * Package-visible so other tests can open the same screen; setup() creates, starts and resumes
     * it before any scan.
     */
    static BindInfoActivity openStaffBinding() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindInfoActivity.class)
                .putExtra(ShowBindInfoActivity.BIND_INFO_TYPE, ShowBindInfoActivity.BIND_TYPE_STAFF);
        return Robolectric.buildActivity(BindInfoActivity.class, intent).setup().get();
    }

    static void scan(BindInfoActivity screen, String code) {
        EditText input = screen.findViewById(R.id.et_input);
        input.setText(code);
        // The search editor action is what submits the code; setting the text alone is not relied
        // on to send anything.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int boundStaff(BindInfoActivity screen) {
        // Item count of the bound-staff list, so 0 means the failed request added no row.
        return ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    @Test
    public void expiredLoginOpensTheMainScreenWithTheMessage() throws Exception {
        Gateway.logIn("factory", "factory123");
        BindInfoActivity screen = openStaffBinding();
        // Closed after the screen is built, so the expired login is met by the scan's request.
        server.store().closeSessions("factory");
        scan(screen, "P002");
        // The main screen is started asynchronously, so the test waits for it before taking it.
        Gateway.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.selralin.ime.ui.MainActivity", main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isResetLogin", false));
        assertEquals("登录已过期，请重新登录", main.getStringExtra("errorMsg"));
        assertEquals(0, boundStaff(screen));
    }

    @Test
    public void networkFailureShowsANetworkError() throws Exception {
        Gateway.logIn("factory", "factory123");
        BindInfoActivity screen = openStaffBinding();
        // try-with-resources brings the network back when the block ends, even if the wait throws.
        try (AutoCloseable offline = Gateway.networkDown()) {
            scan(screen, "P002");
            Gateway.waitUntil(() -> ShadowToast.getLatestToast() != null);
        }
        // Only the prefix is checked, so any detail after it may differ; the full toast text is
        // the assertion message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("网络错误，"));
        assertEquals(0, boundStaff(screen));
    }
}
