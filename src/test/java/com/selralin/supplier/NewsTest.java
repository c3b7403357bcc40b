/*
 * Drives the news screens against the gateway started before each test. A logged-in supplier opens
 * news from the home screen, checks the first category's list and its order, and switches to the
 * second tab. It then opens an article in a web screen and returns to run one matching and one
 * unmatched search. Each screen is taken from the one before it with Gateway.next, so the steps
 * must run in this order and reuse the same controllers.
 */
package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.information.activity.InfomationActivity;
import com.selralin.ime.information.activity.SearchActivity;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Industry news from the home tile: the lists by category, an article, the search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the login, the lists and the search below all depend on it.
        Gateway.start();
    }

    @Test
    public void listsNewsAndExhibitionsOpensAnArticleAndSearches() throws Exception {
        ActivityController<MainActivity> main = Gateway.startAndLogIn("supplier", "supplier123");
        main.get().findViewById(R.id.btn_news).performClick();
        ActivityController<InfomationActivity> news = Gateway.next(main, InfomationActivity.class);
        View page = news.get().getWindow().getDecorView();
        // Waiting for the first headline before laying out ensures the list answer has arrived, so
        // layout measures real rows rather than an empty list.
        Supplier.await(news.get(), "第一季度钣金价格");
        // A 720 by 8000 page is far taller than a screen, so rows further down the list are laid
        // out too and their texts can be collected.
        Gateway.layOut(page, 720, 8000);
        List<String> texts = Gateway.shownTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("精密机加工中的公差", "如何选择焊接框架供应商")));
        // The containsAll check above guarantees both headlines are present, so neither indexOf
        // here can be -1 and the comparison really tests their order.
        assertTrue(texts.indexOf("第一季度钣金价格") < texts.indexOf("精密机加工中的公差"));

        news.get().findViewById(R.id.tab1).performClick();
        // The click only starts the tab switch; waiting for isSelected before awaiting the second
        // tab's content keeps the steps in order.
        Gateway.waitUntil(() -> news.get().findViewById(R.id.tab1).isSelected());
        Supplier.await(news.get(), "自动化零部件线上展");

        ListView list = (ListView) Gateway.views(page, v -> v instanceof ListView).get(0);
        // Child 1 at position 1 is the second row; the checks below tie it to the article with
        // newsId N3001.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ActivityController<WebActivity> article = Gateway.next(news, WebActivity.class);
        assertTrue(article.getIntent().getStringExtra("url").endsWith("newsId=N3001"));
        assertEquals("行业资讯详情", ((TextView) article.get().findViewById(R.id.title)).getText().toString());
        // The share extra is a JSON string, and its title must equal the headline the list showed.
        assertEquals("第一季度钣金价格", JSON.parseObject(article.getIntent().getStringExtra("share")).getString("title"));
        // The recorded page visits must be exactly one entry equal to 200.
        assertEquals(Collections.singletonList(200), Gateway.visitPages());
        // The article controller is torn down so the news activity can be resumed below as the
        // front screen.
        article.pause().stop().destroy();

        news.resume();
        news.get().findViewById(R.id.search).performClick();
        SearchActivity search = Gateway.next(news, SearchActivity.class).get();
        EditText box = search.findViewById(R.id.search);
        box.setText("钣金");
        // The editor action with IME_ACTION_SEARCH stands in for pressing the keyboard's search
        // key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.searchResultList);
        Supplier.await(search, "上海机加工展会");
        Gateway.layOut(search.getWindow().getDecorView(), 720, 3000);
        // The first three shown texts must be the query, the news section header and the one
        // matching headline, in that order; the exhibition section comes further down.
        assertEquals(Arrays.asList("钣金", "相关的行业资讯", "第一季度钣金价格"), Gateway.shownTexts(results).subList(0, 3));
        assertTrue(Gateway.shownTexts(results).contains("相关的会展中心"));

        box.setText("齿轮");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no hits leaves no result text to await, so the test waits for the no_result
        // view to become shown.
        Gateway.waitUntil(() -> search.findViewById(R.id.no_result).isShown());
        assertEquals("没有搜索到结果", ((TextView) search.findViewById(R.id.no_result)).getText().toString());
    }
}
