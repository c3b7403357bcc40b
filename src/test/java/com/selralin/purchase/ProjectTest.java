/*
 * Robolectric tests walk a purchaser from the home screen into a project, then through a part's
 * version, drawing and remark screens, and into an inquiry that is joined to another project.
 * setUp starts a stub gateway server before each test. Purchaser opens and taps the screens, and
 * Gateway.next takes the activity that follows from the one just used. Saved edits are checked in
 * the server's store as well as on screen. The join is checked by reopening the target project and
 * counting its parts.
 */
package com.selralin.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.project.projectlist.ProjectListActivity;
import com.selralin.ime.nonstandard.project.singleproject.SingleProjectActivity;
import com.selralin.ime.nonstandard.project.singleproject.partMode.PartVersionActivity;
import com.selralin.ime.nonstandard.project.singleproject.partMode.PictureActivity;
import com.selralin.ime.nonstandard.project.singleproject.partMode.SelectTextActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.GatewayServer;

/** A purchase project's parts, their drawing versions, drawings and remarks; an inquiry joined to it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    /**
     * Kept so a test can read the server's store directly after a screen submits a change.
     */
    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts against a server it gets to itself.
        server = Gateway.start();
    }

    /** The value of the part's detail row with that label, in the expanded part. */
    private static TextView detail(SingleProjectActivity project, String label) throws InterruptedException {
        // The label is matched as a prefix, so a label that carries a changing suffix, such as the
        // newest version, only matches when that suffix is right. Passing 1 ties the lookup to a
        // single such row, and only shown rows count, so collapsed parts are skipped.
        List<View> names = Purchaser.listRows(project, v -> v instanceof TextView && v.getId() == R.id.itemName && v.isShown()
                && ((TextView) v).getText().toString().startsWith(label), 1);
        // The value sits beside its label under the same parent, so it is looked up from that
        // parent rather than from the whole screen.
        return ((View) names.get(0).getParent()).findViewById(R.id.itemText);
    }

    @Test
    public void aPartsVersionDrawingsAndRemarkAreShownAndChanged() throws Exception {
        ActivityController<PurchaseHomeActivity> home = Purchaser.openHome();
        home.get().findViewById(R.id.melayout).performClick();
        Purchaser.settle();
        // Row 0 of the project list is the first project; in the join test the list reads 自动化产线改造
        // first, then 控制柜升级.
        Purchaser.rows(home.get().getWindow().getDecorView()).get(0).performClick();
        ActivityController<SingleProjectActivity> opened = Gateway.next(home, SingleProjectActivity.class);
        SingleProjectActivity project = opened.get();
        // The first state belongs to the part whose details are opened below; the second row's
        // state shows a different status on the same list.
        List<View> states = Purchaser.listRows(project, R.id.partState, 2);
        assertEquals(Arrays.asList("未询盘", "线下交易"), Arrays.asList(((TextView) states.get(0)).getText().toString(), ((TextView) states.get(1)).getText().toString()));

        // Expanding the part loads its drawing versions: A is current, B the newest.
        states.get(0).performClick();
        // The condition is already true, so this call returns at its first check.
        Gateway.waitUntil(() -> true);
        // The label must end in B, the newest version, for this lookup to find the row.
        TextView version = detail(project, "零件版本（最新：B）");
        assertEquals("当前：A", version.getText().toString());

        detail(project, "图纸").performClick();
        PictureActivity pictures = Gateway.next(project, PictureActivity.class).get();
        assertEquals(1, ((GridView) pictures.findViewById(R.id.gridView)).getAdapter().getCount());

        // Tapping the version value itself, not its label, opens the version picker.
        version.performClick();
        PartVersionActivity pickVersion = Gateway.next(project, PartVersionActivity.class).get();
        Purchaser.tap(pickVersion.findViewById(R.id.itemLayout));
        SelectTextActivity versions = Gateway.next(pickVersion, SelectTextActivity.class).get();
        ListView names = versions.findViewById(R.id.partsListview);
        // Position 1 is the second version name. The store check below expects B, so the list
        // reads A first, then B.
        names.performItemClick(null, 1, 1);
        Purchaser.returnResult(versions, pickVersion);
        Purchaser.tap(pickVersion.findViewById(R.id.btn_r));
        Gateway.waitUntil(pickVersion::isFinishing);
        // The server's record is read instead of the screen, so the check fails unless the choice
        // was actually submitted.
        assertEquals("B", server.store().find("projectParts", "purchaseProjectInfoId", "100601").getString("picVersion"));

        // Remarks are edited in the same activity class as versions, opened this time from the
        // remark row.
        detail(project, "备注").performClick();
        PartVersionActivity remark = Gateway.next(project, PartVersionActivity.class).get();
        ((EditText) remark.findViewById(R.id.remarks)).setText("首件送检");
        Purchaser.tap(remark.findViewById(R.id.btn_r));
        Gateway.waitUntil(remark::isFinishing);
        // The toast only shows after the server accepts the change; the store is checked next for
        // the saved text.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("首件送检", server.store().find("projectParts", "purchaseProjectInfoId", "100601").getString("remark"));

        // The other view: tabs of the parts in inquiry, in orders, and not yet in any.
        Purchaser.tap(project.findViewById(R.id.btn_r));
        Gateway.waitUntil(() -> true);
        // Selecting a tab by its visible text makes the test depend on that label being on screen.
        Gateway.withText(project.getWindow().getDecorView(), "未询盘零件").performClick();
        Purchaser.listRows(project, R.id.partState, 2);
    }

    /**
     * Switches a project to its tabbed view, recreates the activity as a screen turn does, and
     * expects the same view back.
     */
    @Test
    public void theTabbedViewOfAProjectStaysWhenTheScreenTurns() throws Exception {
        ActivityController<PurchaseHomeActivity> home = Purchaser.openHome();
        home.get().findViewById(R.id.melayout).performClick();
        Purchaser.settle();
        Purchaser.rows(home.get().getWindow().getDecorView()).get(0).performClick();
        ActivityController<SingleProjectActivity> opened = Gateway.next(home, SingleProjectActivity.class);
        Purchaser.listRows(opened.get(), R.id.partState, 2);
        Purchaser.tap(opened.get().findViewById(R.id.btn_r));
        Gateway.waitUntil(() -> true);

        // recreate destroys the activity and builds a new one, so opened.get() returns the new
        // instance from here on.
        opened.recreate();
        Purchaser.listRows(opened.get(), R.id.partState, 2);
        assertTrue(Gateway.shownTexts(opened.get().getWindow().getDecorView()).contains("未询盘零件"));
    }

    @Test
    public void anInquiryJoinedToAProjectListsItsPartsInIt() throws Exception {
        // The project 控制柜升级's part in inquiry opens its inquiry, which is joined to the other project.
        ActivityController<PurchaseHomeActivity> home = Purchaser.openHome();
        home.get().findViewById(R.id.melayout).performClick();
        Purchaser.settle();
        View list = home.get().getWindow().getDecorView();
        // This order fixes the indexes used below: row 1 is 控制柜升级 and row 0 is 自动化产线改造.
        assertEquals(Arrays.asList("项目名称：自动化产线改造", "项目名称：控制柜升级"), Purchaser.column(list, R.id.tv_project_name));
        Purchaser.rows(list).get(1).performClick();
        ActivityController<SingleProjectActivity> upgrade = Gateway.next(home, SingleProjectActivity.class);
        // The part row is found by its name, and its parent holds the action button for that part.
        View inInquiry = (View) Purchaser.listRows(upgrade.get(), v -> v.getId() == R.id.partName
                && "支架立柱".contentEquals(((TextView) v).getText()), 1).get(0).getParent();
        TextView open = inInquiry.findViewById(R.id.button);
        assertEquals("查看询盘", open.getText().toString());
        open.performClick();
        ActivityController<InquiryDetailsActivity> inquiry = Gateway.next(upgrade, InquiryDetailsActivity.class);
        // The details load asynchronously; the scroll view turns visible once they are shown, and
        // only then is the join button checked.
        Gateway.waitUntil(() -> inquiry.get().findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        TextView join = inquiry.get().findViewById(R.id.btn_r);
        assertEquals("加入项目", join.getText().toString());
        Purchaser.tap(join);
        ProjectListActivity choose = Gateway.next(inquiry, ProjectListActivity.class).get();
        Purchaser.tap(choose.findViewById(R.id.btn_confirm));
        // Confirming before any project is picked only shows this prompt; the list stays open for
        // the selection below.
        assertEquals("请选择要加入的项目", ShadowToast.getTextOfLatestToast());

        Purchaser.listRows(choose, R.id.parent, 2).get(0).performClick();
        Purchaser.tap(choose.findViewById(R.id.btn_confirm));
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getWindow().findViewById(R.id.positive_btn).performClick();
        // The wait ends on any toast that starts with 提交, so a failure message would also stop it;
        // the next assertion then tells success from failure.
        Gateway.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("提交"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, choose.isFinishing());

        // Back on the project list, the other project now holds the inquiry's part.
        home.resume();
        // list is the decor view captured earlier, still the home screen's, so row 0 is again
        // 自动化产线改造.
        Purchaser.rows(list).get(0).performClick();
        SingleProjectActivity project = Gateway.next(home, SingleProjectActivity.class).get();
        // The project now lists three parts, and the joined part comes last.
        List<View> names = Purchaser.listRows(project, R.id.partName, 3);
        assertEquals("支架立柱", ((TextView) names.get(2)).getText().toString());
    }
}
