package com.selralin.purchase;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.project.projectlist.ProjectListActivity;
import com.selralin.ime.nonstandard.project.singleproject.SingleProjectActivity;
import com.selralin.ime.nonstandard.project.singleproject.partMode.PartVersionActivity;
import com.selralin.ime.nonstandard.project.singleproject.partMode.PictureActivity;
import com.selralin.ime.nonstandard.project.singleproject.partMode.SelectTextActivity;
import com.selralin.ime.ui.purchase.activity.PurchaseHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.GatewayServer;

/** I20: a purchase project's parts, their drawing versions, drawings and remarks; an inquiry joined to it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    /** The value of the part's detail row with that label, in the expanded part. */
    private static TextView detail(SingleProjectActivity project, String label) throws InterruptedException {
        List<View> names = Purchaser.listRows(project, v -> v instanceof TextView && v.getId() == R.id.itemName && v.isShown()
                && ((TextView) v).getText().toString().startsWith(label), 1);
        return ((View) names.get(0).getParent()).findViewById(R.id.itemText);
    }

    @Test
    public void aPartsVersionDrawingsAndRemarkAreShownAndChanged() throws Exception {
        ActivityController<PurchaseHomeActivity> home = Purchaser.openHome();
        home.get().findViewById(R.id.melayout).performClick();
        Purchaser.settle();
        Purchaser.rows(home.get().getWindow().getDecorView()).get(0).performClick();
        ActivityController<SingleProjectActivity> opened = Gateway.next(home, SingleProjectActivity.class);
        SingleProjectActivity project = opened.get();
        List<View> states = Purchaser.listRows(project, R.id.partState, 2);
        assertEquals(Arrays.asList("未询盘", "线下交易"), Arrays.asList(((TextView) states.get(0)).getText().toString(), ((TextView) states.get(1)).getText().toString()));

        // Expanding the part loads its drawing versions: A is current, B the newest.
        states.get(0).performClick();
        Gateway.waitUntil(() -> true);
        TextView version = detail(project, "零件版本（最新：B）");
        assertEquals("当前：A", version.getText().toString());

        detail(project, "图纸").performClick();
        PictureActivity pictures = Gateway.next(project, PictureActivity.class).get();
        assertEquals(1, ((GridView) pictures.findViewById(R.id.gridView)).getAdapter().getCount());

        version.performClick();
        PartVersionActivity pickVersion = Gateway.next(project, PartVersionActivity.class).get();
        Purchaser.tap(pickVersion.findViewById(R.id.itemLayout));
        SelectTextActivity versions = Gateway.next(pickVersion, SelectTextActivity.class).get();
        ListView names = versions.findViewById(R.id.partsListview);
        names.performItemClick(null, 1, 1);
        Purchaser.returnResult(versions, pickVersion);
        Purchaser.tap(pickVersion.findViewById(R.id.btn_r));
        Gateway.waitUntil(pickVersion::isFinishing);
        assertEquals("B", server.store().find("projectParts", "purchaseProjectInfoId", "100601").getString("picVersion"));

        detail(project, "备注").performClick();
        PartVersionActivity remark = Gateway.next(project, PartVersionActivity.class).get();
        ((EditText) remark.findViewById(R.id.remarks)).setText("首件送检");
        Purchaser.tap(remark.findViewById(R.id.btn_r));
        Gateway.waitUntil(remark::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("首件送检", server.store().find("projectParts", "purchaseProjectInfoId", "100601").getString("remark"));

        // The other view: tabs of the parts in inquiry, in orders, and not yet in any.
        Purchaser.tap(project.findViewById(R.id.btn_r));
        Gateway.waitUntil(() -> true);
        Gateway.withText(project.getWindow().getDecorView(), "未询盘零件").performClick();
        Purchaser.listRows(project, R.id.partState, 2);
    }

    @Test
    public void anInquiryJoinedToAProjectListsItsPartsInIt() throws Exception {
        Gateway.logIn("purchaser", "purchase123");
        ProjectListActivity choose = Robolectric.buildActivity(ProjectListActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ProjectListActivity.class)
                        .putExtra("inquiryOrderId", "IQ7002")).setup().get();
        Purchaser.tap(choose.findViewById(R.id.btn_confirm));
        assertEquals("请选择要加入的项目", ShadowToast.getTextOfLatestToast());

        Purchaser.listRows(choose, R.id.parent, 2).get(0).performClick();
        Purchaser.tap(choose.findViewById(R.id.btn_confirm));
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getWindow().findViewById(R.id.positive_btn).performClick();
        Gateway.waitUntil(choose::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        SingleProjectActivity project = Robolectric.buildActivity(SingleProjectActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), SingleProjectActivity.class)
                        .putExtra("projectId", "100501").putExtra("title", "自动化产线改造")).setup().get();
        List<View> names = Purchaser.listRows(project, R.id.partName, 3);
        assertEquals("传感器安装座", ((TextView) names.get(2)).getText().toString());
    }
}
