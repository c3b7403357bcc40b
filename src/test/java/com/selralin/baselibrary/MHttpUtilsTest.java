/*
 * Checks the xUtils-based request helper through two screens: the news search, whose results land
 * in an expandable list grouped by kind, and the notification list, whose mark-as-read action
 * meets a session closed on the stub server. search() builds the search screen and submits the
 * keyword through the editor action, and each test then waits for the asynchronous answer before
 * asserting what the screen shows. A network failure is simulated inside a closeable scope that
 * restores the network when it ends.
 */
package com.selralin.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.information.activity.SearchActivity;
import com.selralin.ime.selralin.ui.me.notification.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.GatewayServer;

/**
 * MHttpUtils (xUtils) on real callers: the industry news search (SearchActivity) posts to
 * rs/web/information/searchInformation; the notification list marks notifications read through
 * rs/notify/readUserPm.
 */
@RunWith(RobolectricTestRunner.class)
public class MHttpUtilsTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    /**
     * The keyword is sent right after setup(), so the returned screen already has a request in
     * flight.
     */
    private static SearchActivity search(String keyword) {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText search = screen.findViewById(R.id.search);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    @Test
    public void searchResultsArriveParsedInTheirGroups() throws Exception {
        SearchActivity screen = search("机加工");
        ExpandableListView list = screen.findViewById(R.id.searchResultList);
        // A group count above zero shows the answer was parsed and bound.
        Gateway.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // news and offline exhibitions match; online exhibitions do not
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // The expected title is read from the stub store's news N3002, so it follows the seed data
        // rather than a copied string.
        assertEquals(server.store().find("news", "newsId", "N3002").getString("title"),
                ((com.selralin.mgateway.vo.web.NewsBean) list.getExpandableListAdapter().getChild(0, 0)).getTitle());
        // A hidden no-result view confirms the screen took its success path.
        assertEquals(View.GONE, screen.findViewById(R.id.no_result).getVisibility());
    }

    @Test
    public void networkFailureReachesTheCallersErrorPath() throws Exception {
        TextView noResult;
        try (AutoCloseable offline = Gateway.networkDown()) {
            SearchActivity screen = search("机加工");
            noResult = screen.findViewById(R.id.no_result);
            // noResult is assigned exactly once above, which makes it effectively final and
            // readable in the lambda.
            Gateway.waitUntil(() -> noResult.getVisibility() == View.VISIBLE);
        }
        assertEquals("无法连接到服务器，请重试", noResult.getText().toString());
    }

    @Test
    public void expiredLoginOpensTheMainScreen() throws Exception {
        Gateway.logIn("purchaser", "purchase123");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Entering edit mode waits for the list to show, which means the first notification page
        // has loaded.
        Gateway.waitUntil(() -> screen.findViewById(R.id.listview).getVisibility() == View.VISIBLE);
        // Edit mode and then select-all, so readAll has notifications to mark.
        Gateway.click(screen, R.id.edit);
        Gateway.click(screen, R.id.selectAll);
        // The session is closed only after loading, so the expired login is met by the readUserPm
        // request.
        server.store().closeSessions("purchaser");
        screen.findViewById(R.id.readAll).performClick();
        Gateway.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.selralin.ime.ui.MainActivity", main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isResetLogin", false));
    }
}
