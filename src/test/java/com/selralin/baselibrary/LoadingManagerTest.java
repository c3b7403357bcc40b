package com.selralin.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsalix.scan.mvp.ui.setting.BindInfoActivity;
import com.selralin.Gateway;
import com.selralin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The loading popup BaseRequest shows while a request runs (LoadingManager), on the factory's
 * staff binding screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingManagerTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void loadingPopupShowsWhileTheRequestRunsAndGoesWithTheAnswer() throws Exception {
        Gateway.logIn("factory", "factory123");
        BindInfoActivity screen = BaseRequestTest.openStaffBinding();
        BaseRequestTest.scan(screen, "P999");
        TextView loading = screen.findViewById(R.id.tv_loading_text);
        assertTrue(loading.isShown());
        assertEquals("加载中...", loading.getText().toString());
        Gateway.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(screen.findViewById(R.id.tv_loading_text));
    }
}
