/*
 * Covers two sharing paths and the invite contacts screen. The first test opens an article from
 * the news list, shares it as a QR card and checks the card. It then calls the web page's
 * "android" JavaScript bridge directly to start an invite share, checks the fetched invite link
 * and checks the failure toast. The second test uses a fake address book whose single static flag
 * decides whether queries return a contact. It flips the flag while the contacts screen is
 * stopped, to check that the screen reloads when the user returns.
 */
package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.information.activity.InfomationActivity;
import com.selralin.ime.selralin.jsp.JavaScriptinterface;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.shareIme.ShareEntryActivity;
import com.selralin.ime.shareIme.contacts.ContactsActivity;
import com.selralin.ime.shareIme.imgShare.ImgShareActivity;
import com.selralin.ime.shareIme.sdkShare.SdkShareActivity;
import com.selralin.ime.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sharing an article and inviting through the web pages' share bridge; ShareSDK is a service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class ShareTest {

    /** The handset's address book; a contact is added while the app is away. */
    public static class AddressBook extends ContentProvider {
        /**
         * Static, so the test can change what the provider returns without holding the instance
         * that Robolectric creates; the second test sets it explicitly before any query.
         */
        static boolean hasContact;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are the caller's projection, and RowBuilder.add by column name
            // fills only the columns that were asked for, so the same row serves any query shape.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (hasContact) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "王强");
                row.add("phonebook_label", "W");
                row.add(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, "12");
                row.add(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER, "+8613900001201");
                row.add(ContactsContract.CommonDataKinds.Phone._ID, "1");
            }
            // With hasContact false the cursor is empty, which the contacts screen shows as its
            // empty page.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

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
        // Page visits are read once after the article opens; the result is not checked in this
        // test.
        Gateway.visitPages();

        article.get().findViewById(R.id.btn_r).performClick();
        ActivityController<SdkShareActivity> panel = Gateway.next(article, SdkShareActivity.class);
        // The share panel opened from an article hides the copy option.
        assertEquals(View.GONE, panel.get().findViewById(R.id.share_copy).getVisibility());
        panel.get().findViewById(R.id.share_qrcode).performClick();
        ActivityController<ImgShareActivity> card = Gateway.next(panel, ImgShareActivity.class);
        // The card's link must point at the article that was clicked, newsId N3001.
        assertTrue(card.getIntent().getStringExtra("link").endsWith("newsId=N3001"));
        assertEquals("周敏", ((TextView) card.get().findViewById(R.id.username)).getText().toString());
        // A drawable on the QR view shows that an image was produced, not only that the view
        // exists.
        assertNotNull(((ImageView) card.get().findViewById(R.id.qrImg)).getDrawable());
        card.pause().stop().destroy();

        // The page's own share button, through the "android" bridge, with no link: the invite.
        android.webkit.WebView engine = Gateway.find(article.get().findViewById(R.id.webview), android.webkit.WebView.class);
        // The bridge is fetched from the shadow under the name "android", the name the page script
        // uses, so calling share on it reproduces the page's own share button.
        JavaScriptinterface bridge = (JavaScriptinterface) shadowOf(engine).getJavascriptInterface("android");
        // With no link this is an invite share; its link comes from the gateway after the QR
        // option is clicked.
        bridge.share("邀请好友", "一起做非标件生意", null, "");
        SdkShareActivity invite = Gateway.next(article, SdkShareActivity.class).get();
        invite.findViewById(R.id.share_qrcode).performClick();
        // The card starts only after the invite link answer arrives, so the test waits for a
        // started activity before taking it.
        Gateway.waitUntil(() -> shadowOf(invite).peekNextStartedActivity() != null);
        ImgShareActivity inviteCard = Gateway.next(invite, ImgShareActivity.class).get();
        assertTrue(inviteCard.getIntent().getStringExtra("link").endsWith("rs/ucenter/user/invite?inviteCode=IV1201"));

        // WeChat is not installed on this handset: the share fails and the card closes.
        Gateway.layOut(inviteCard.getWindow().getDecorView(), 720, 1600);
        inviteCard.findViewById(R.id.share_wx).performClick();
        // The card closes on failure; waiting until it is finishing means the toast below has
        // already been shown.
        Gateway.waitUntil(inviteCard::isFinishing);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsAddedWhileAwayReplaceTheEmptyAddressBookPage() throws Exception {
        // Registered inside this test only, so only this test's contact queries reach AddressBook.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        AddressBook.hasContact = false;
        Gateway.startAndLogIn("supplier", "supplier123");
        ActivityController<ShareEntryActivity> entry = Robolectric.buildActivity(ShareEntryActivity.class).setup();
        Gateway.spaceClicks();
        entry.get().findViewById(R.id.layout0).performClick();
        ActivityController<ContactsActivity> contacts = Gateway.next(entry, ContactsActivity.class);
        // The condition is always true, so this call matters only for whatever waitUntil does
        // before it checks; the empty page is read after it.
        Gateway.waitUntil(() -> true);
        View screen = contacts.get().getWindow().getDecorView();
        assertTrue(Gateway.shownTexts(screen).contains("允许访问通讯录后即可邀请好友"));

        // The user adds a contact in the address book and comes back.
        contacts.pause().stop();
        // The flag is flipped between stop and restart, so only the return path can see the
        // contact.
        AddressBook.hasContact = true;
        contacts.restart().start().resume();
        Gateway.waitUntil(() -> true);
        // Laid out again after the return so the newly loaded rows are measured before their texts
        // are read.
        Gateway.layOut(screen, 720, 1600);
        assertFalse(Gateway.shownTexts(screen).contains("允许访问通讯录后即可邀请好友"));
        assertTrue(Gateway.shownTexts(screen).contains("王强"));
    }
}
