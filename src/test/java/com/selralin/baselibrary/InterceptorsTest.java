package com.selralin.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * TokenInterceptor under BaseRequest: an answer saying LOGINERROR makes it fetch a new fb token
 * (its own request needs HeaderInterceptor's tokenId header to pass the server's session check).
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void staleFbTokenIsReplacedSoTheNextRequestSucceeds() throws Exception {
        Gateway.logIn("purchaser", "purchase123");
        // the fb token the app holds is no longer known to the server
        ImePreferences.getLoginUserInfo().setFbToken("expired");

        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity screen = controller.get();
        TextView errorText = screen.findViewById(R.id.errorText);
        Gateway.waitUntil(() -> errorText.getVisibility() == View.VISIBLE);
        assertEquals("系统异常", errorText.getText().toString());
        assertNotEquals("expired", ImePreferences.getFeiBiaoToken());

        // back on the screen, the list is asked for again with the new token
        controller.pause().resume();
        Gateway.waitUntil(() -> Gateway.shownTexts(screen.getWindow().getDecorView())
                .contains("东途采购有限公司已通过企业审核"));
    }
}
