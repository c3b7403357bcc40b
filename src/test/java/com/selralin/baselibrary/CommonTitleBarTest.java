package com.selralin.baselibrary;

import static org.junit.Assert.assertTrue;

import com.dalsalix.scan.mvp.ui.setting.BindInfoActivity;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The title bar MVPBaseActivity puts over its screens, on the factory's staff binding screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonTitleBarTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void titleBarShowsTheTitleAndItsLeftButtonClosesTheScreen() throws Exception {
        Gateway.logIn("factory", "factory123");
        BindInfoActivity screen = BaseRequestTest.openStaffBinding();
        CommonTitleBar titleBar = screen.findViewById(R.id.titleBar);
        assertTrue(Gateway.shownTexts(titleBar).contains("绑定员工"));
        titleBar.getBtnLeft().performClick();
        assertTrue(screen.isFinishing());
    }
}
