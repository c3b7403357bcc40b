package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.information.activity.InfomationActivity;
import com.selralin.ime.selralin.jsp.JavaScriptinterface;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.shareIme.imgShare.ImgShareActivity;
import com.selralin.ime.shareIme.sdkShare.SdkShareActivity;
import com.selralin.ime.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** I36: sharing an article and inviting through the web pages' share bridge; ShareSDK is a service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class ShareTest {

    @Before
    public void setUp() throws Exception {
        Gateway.start();
    }

    @Test
    public void anArticleIsSharedAsAQrCardAndTheInviteLinkIsFetched() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("supplier", "supplier123");
        main.get().findViewById(R.id.btn_news).performClick();
        ActivityController<InfomationActivity> news = Gateway.next(main, InfomationActivity.class);
        Supplier.await(news.get(), "第一季度钣金价格");
        ListView list = (ListView) Gateway.views(news.get().getWindow().getDecorView(), v -> v instanceof ListView).get(0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        ActivityController<WebActivity> article = Gateway.next(news, WebActivity.class);
        Gateway.visitPages();

        article.get().findViewById(R.id.btn_r).performClick();
        ActivityController<SdkShareActivity> panel = Gateway.next(article, SdkShareActivity.class);
        assertEquals(View.GONE, panel.get().findViewById(R.id.share_copy).getVisibility());
        panel.get().findViewById(R.id.share_qrcode).performClick();
        ActivityController<ImgShareActivity> card = Gateway.next(panel, ImgShareActivity.class);
        assertTrue(card.getIntent().getStringExtra("link").endsWith("newsId=N3001"));
        assertEquals("周敏", ((TextView) card.get().findViewById(R.id.username)).getText().toString());
        assertNotNull(((ImageView) card.get().findViewById(R.id.qrImg)).getDrawable());
        card.pause().stop().destroy();

        // The page's own share button, through the "android" bridge, with no link: the invite.
        android.webkit.WebView engine = Gateway.find(article.get().findViewById(R.id.webview), android.webkit.WebView.class);
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf(engine).getJavascriptInterface("android");
        bridge.share("邀请好友", "一起做非标件生意", null, "");
        SdkShareActivity invite = Gateway.next(article, SdkShareActivity.class).get();
        invite.findViewById(R.id.share_qrcode).performClick();
        Gateway.waitUntil(() -> shadowOf(invite).peekNextStartedActivity() != null);
        ImgShareActivity inviteCard = Gateway.next(invite, ImgShareActivity.class).get();
        assertTrue(inviteCard.getIntent().getStringExtra("link").endsWith("rs/ucenter/user/invite?inviteCode=IV1201"));

        // WeChat is not installed on this handset: the share fails and the card closes.
        Gateway.layOut(inviteCard.getWindow().getDecorView(), 720, 1600);
        inviteCard.findViewById(R.id.share_wx).performClick();
        Gateway.waitUntil(inviteCard::isFinishing);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
