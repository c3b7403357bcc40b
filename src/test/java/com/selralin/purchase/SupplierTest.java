/*
 * Robolectric tests for suppliers and supplier tags on the purchaser home, against the stub
 * GatewayServer. Each test opens the home's supplier tab first, then picks an entry from the title
 * bar's option popup. Adding goes through the AddSupplier form, whose tag picker AddSupplierTag
 * hands its choice back through a screen result. Tag management goes through SupplierTagManage,
 * and the filter through SupplierFilterView. Results are checked in the server store's trust
 * relations and on the screens.
 */
package com.selralin.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.baselibrary.view.CommonTitleBar;
import com.selralin.ime.nonstandard.activity.purchasers.AddSupplier;
import com.selralin.ime.nonstandard.activity.purchasers.AddSupplierTag;
import com.selralin.ime.nonstandard.activity.purchasers.SupplierTagManage;
import com.selralin.ime.nonstandard.view.dadgeTagview.BadgeListView;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;
import com.selralin.view.xpopup.SupplierFilterView;
import com.selralin.view.xpopup.SupplierOptionsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.GatewayServer;

/** Suppliers and their tags, reached from the supplier tab's option popup on the purchaser home. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    private GatewayServer server;
    /**
     * The controller, not just the activity, is kept because Gateway.next is given it to reach the
     * screens the home starts.
     */
    private ActivityController<PurchaseHomeActivity> home;

    @Before
    public void openSupplierTab() throws Exception {
        server = Gateway.start();
        home = Purchaser.openHome();
        home.get().findViewById(R.id.btn_supplier).performClick();
        Purchaser.settle();
    }

    /** Taps the title bar's add icon and, in the popup, the option with that id. */
    private void option(int id) {
        ((CommonTitleBar) home.get().findViewById(R.id.titleBar)).getBtnRight().performClick();
        // The option is looked up inside the popup, which must be shown by the tap just before.
        Gateway.find(home.get().getWindow().getDecorView(), SupplierOptionsView.class).findViewById(id).performClick();
    }

    /**
     * Types the search text, picks the first suggestion and fills the contact fields, but leaves
     * the form unsubmitted, so each test chooses how to commit.
     */
    private AddSupplier fillSupplier(String search, String mobile) throws Exception {
        option(R.id.addSupplier);
        AddSupplier form = Gateway.next(home, AddSupplier.class).get();
        ((EditText) form.findViewById(R.id.et_company)).setText(search);
        // Suggestions arrive from the server, so the wait lasts until their popup is visible.
        Gateway.waitUntil(() -> form.findViewById(R.id.popup_layout).getVisibility() == View.VISIBLE);
        ListView found = form.findViewById(R.id.popup_list);
        // Picks the suggestion at position 0; the first test then finds the company field holding
        // the suggested name.
        found.performItemClick(null, 0, 0);
        ((EditText) form.findViewById(R.id.et_name)).setText("孔亮");
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_supplier_code)).setText("S10-003");
        return form;
    }

    private List<String> tagsOf(String enterpriseName) {
        JSONObject relation = server.store().find("trustRelations", "passiveEnterpriseName", enterpriseName);
        return relation.getJSONArray("tagList").stream().map(t -> ((JSONObject) t).getString("tagName")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void aSupplierFoundByNameIsAddedWithANewTagAndListed() throws Exception {
        AddSupplier form = fillSupplier("数控机加", "13912345678");
        assertEquals("东海数控机加工有限公司", ((EditText) form.findViewById(R.id.et_company)).getText().toString());

        // Tags go through Purchaser.tap because the form's clicks are xUtils-injected.
        Purchaser.tap(form.findViewById(R.id.addTags));
        AddSupplierTag tags = Gateway.next(form, AddSupplierTag.class).get();
        BadgeListView tagList = tags.findViewById(R.id.badgelistview);
        // The store already holds two tags for this purchaser.
        Gateway.waitUntil(() -> tagList.getChildCount() == 2);
        Gateway.withText(tagList, "钣金").performClick();
        ((EditText) tags.findViewById(R.id.input_text)).setText("喷涂");
        Purchaser.tap(tags.findViewById(R.id.addNewTag));
        // Adding the new tag makes a third badge.
        Gateway.waitUntil(() -> tagList.getChildCount() == 3);
        Purchaser.tap(tags.findViewById(R.id.btn_r));
        // The tag screen's confirmed choice is handed back to the form, which then shows its own
        // tag list.
        Purchaser.returnResult(tags, form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.badgelistview).getVisibility());

        Purchaser.tap(form.findViewById(R.id.btn_commit));
        // The form finishes only once the server has accepted the supplier.
        Gateway.waitUntil(form::isFinishing);
        JSONObject added = server.store().find("trustRelations", "passiveEnterpriseName", "东海数控机加工有限公司");
        assertEquals("100101", added.getString("passiveId"));
        // The stored tags list the new one before the picked one.
        assertEquals(Arrays.asList("喷涂", "钣金"), tagsOf("东海数控机加工有限公司"));

        // The home list is not told about the new supplier, so a refresh is triggered on the shown
        // refresh layout.
        Gateway.views(home.get().getWindow().getDecorView(), v -> v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout && v.isShown())
                .forEach(v -> ((com.scwang.smartrefresh.layout.SmartRefreshLayout) v).autoRefresh());
        Purchaser.settle();
        // After the refresh the new supplier is the first row.
        assertEquals("东海数控机加工有限公司", Purchaser.column(home.get().getWindow().getDecorView(), R.id.name).get(0));
    }

    @Test
    public void aWrongMobileOrASupplierAlreadyListedIsRefused() throws Exception {
        AddSupplier form = fillSupplier("北门精密", "1391234");
        // A short number is refused on the form itself, so the toast can be read without waiting.
        Purchaser.tap(form.findViewById(R.id.btn_commit));
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_mobile)).setText("13912345678");
        Purchaser.tap(form.findViewById(R.id.btn_commit));
        // This commit goes to the server, so the refusal toast arrives later.
        Gateway.waitUntil(() -> "已添加过的供应商".equals(ShadowToast.getTextOfLatestToast()));
        // The purchaser 1001 still has two relations: nothing was added.
        assertEquals(2, server.store().where("trustRelations", r -> "1001".equals(r.getString("initiatorId"))).size());
    }

    @Test
    public void tagsAreAddedAndDeletedOnTheTagScreen() throws Exception {
        option(R.id.tagManage);
        SupplierTagManage manage = Gateway.next(home, SupplierTagManage.class).get();
        BadgeListView tagList = manage.findViewById(R.id.badgelistview);
        Gateway.waitUntil(() -> tagList.getChildCount() == 2);
        ((EditText) manage.findViewById(R.id.text)).setText("焊接");
        Purchaser.tap(manage.findViewById(R.id.addNewTag));
        Gateway.waitUntil(() -> tagList.getChildCount() == 3);

        // The tap on tv_right makes the delete badges usable.
        Purchaser.tap(manage.findViewById(R.id.tv_right));
        ((View) Gateway.withText(tagList, "机加工").getParent()).findViewById(R.id.badge).performClick();
        Gateway.waitUntil(() -> tagList.getChildCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("焊接", "钣金"), Gateway.shownTexts(tagList));
        // Deleting the tag also removes it from the supplier relation that carried it, leaving
        // that relation with no tags.
        assertTrue(tagsOf("北门精密机械加工有限公司").isEmpty());
    }

    @Test
    public void theFilterOffersThePurchasersTags() throws Exception {
        option(R.id.filter);
        // Settling lets the filter popup's tag request be answered.
        Purchaser.settle();
        SupplierFilterView filter = Gateway.find(home.get().getWindow().getDecorView(), SupplierFilterView.class);
        // The filter shows its tags only once the answer arrives.
        Gateway.waitUntil(() -> Gateway.withText(filter, "钣金") != null);
        assertTrue(Gateway.shownTexts(filter).containsAll(Arrays.asList("机加工", "钣金")));
    }
}
