/*
 * Checks the part screens reached from an inquiry's part list and the drawing screens they open.
 * PartDetailsActivity2 opens when a laid-out row is clicked, and its drawings are read from its
 * child fragment's list. The purchaser's drawing opens a web preview, and the supplier's pdf opens
 * an image screen. PartDetailsActivity is built directly after its item is set, both for a part
 * without technique or files and across a recreate.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.ImageActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.PartDetailsActivity2;
import com.selralin.ime.nonstandard.activity.part.PartImageActivity;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A part of an inquiry, its details and its drawings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class PartDrawingsTest {

    @Before
    public void setUp() throws Exception {
        // Only the running gateway is needed; these tests read nothing from its store.
        Gateway.start();
    }

    @Test
    public void thePurchaserOpensTheDrawingOfAPartInTheDrawingCloud() throws Exception {
        ActivityController<InquiryDetailsActivity> inquiry = Older.project("支架立柱", InquiryDetailsActivity.class);
        ActivityController<PartDetailsActivity2> part = part(inquiry, 0);
        // The strip's single drawing appears once the part's answer arrives, so it is awaited
        // before the click.
        Older.until(() -> drawings(part).getChildCount() == 1);
        drawings(part).getChildAt(0).performClick();
        ActivityController<PartImageActivity> preview = Gateway.next(part, PartImageActivity.class);
        WebView page = preview.get().findViewById(R.id.webView);
        // The preview's URL is set after the screen starts, so the test waits for it. The URL must
        // end with the drawing-cloud preview path for 130401, and Gateway.visitPages() must report
        // exactly [200].
        Older.until(() -> page.getUrl() != null);
        assertTrue(page.getUrl(), page.getUrl().endsWith("drawing/drawingCloud/preview?adId=130401"));
        assertEquals(Arrays.asList(200), Gateway.visitPages());
    }

    @Test
    public void aSupplierOpensTheDrawingFileOfAPart() throws Exception {
        ActivityController<InquiryDetailsActivity> inquiry = Older.inquiry("supplier", "supplier123", "IQ1301");
        ActivityController<PartDetailsActivity2> part = part(inquiry, 0);
        Gateway.layOut(part.get().getWindow().getDecorView(), 720, 4000);
        // The supplier must see the part's code FH-1301-01 among the shown texts and exactly one
        // drawing in the strip.
        assertTrue(Gateway.shownTexts(part.get().getWindow().getDecorView()).contains("FH-1301-01"));
        assertEquals(1, drawings(part).getChildCount());
        drawings(part).getChildAt(0).performClick();
        ImageActivity drawing = Gateway.next(part, ImageActivity.class).get();
        // The image screen must get type pdf in its intent and show the ime_picture_element
        // drawable.
        assertEquals("pdf", drawing.getIntent().getStringExtra(ImageActivity.TYPE));
        assertEquals(R.drawable.ime_picture_element, shadowOf(((android.widget.ImageView) drawing.findViewById(R.id.imageview)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPartWithoutTechniqueOrFilesShowsItsDetails() throws Exception {
        ActivityController<InquiryDetailsActivity> inquiry = Older.inquiry("supplier", "supplier123", "IQ1301");
        ActivityController<PartDetailsActivity> part = enquiryPart(inquiry, 1);
        assertEquals("防护罩顶板", Older.text(part.get(), R.id.partname));
    }

    @Test
    public void thePartDetailsStayWhenTheScreenTurns() throws Exception {
        ActivityController<InquiryDetailsActivity> inquiry = Older.inquiry("supplier", "supplier123", "IQ1301");
        ActivityController<PartDetailsActivity> part = enquiryPart(inquiry, 0);
        part.recreate();
        assertEquals("防护罩侧板", Older.text(part.get(), R.id.partname));
    }

    /** The drawings of the part screen's strip (its child fragment's list), one view each. */
    private static ViewGroup drawings(ActivityController<PartDetailsActivity2> part) {
        // The list's first child is the strip, and each child of the strip is one drawing, so
        // getChildCount() counts the drawings.
        return (ViewGroup) ((ViewGroup) part.get().findViewById(R.id.childFragment).findViewById(R.id.listview)).getChildAt(0);
    }

    private static ActivityController<PartDetailsActivity2> part(ActivityController<InquiryDetailsActivity> inquiry, int row) throws Exception {
        ListView parts = inquiry.get().findViewById(R.id.partsListview);
        // getChildAt(row) is null until the list has laid out its rows, so the window is laid out
        // before the click.
        Gateway.layOut(inquiry.get().getWindow().getDecorView(), 720, 4000);
        parts.performItemClick(parts.getChildAt(row), row, row);
        // The part screen counts as built once part_details_title can be found.
        return Older.next(inquiry, PartDetailsActivity2.class, s -> s.findViewById(R.id.part_details_title) != null);
    }

    /**
     * The part of that row on the older part screen, opened as the enquiry screen's part list
     * opens it (that screen loads from hosts the stand-in does not serve).
     */
    private static ActivityController<PartDetailsActivity> enquiryPart(ActivityController<InquiryDetailsActivity> inquiry, int row) {
        ListView parts = inquiry.get().findViewById(R.id.partsListview);
        // The item goes into the static cache before the screen is built; the intent carries
        // nothing else for the screen to read.
        PartDetailsActivity.setCacheOrderItem((InquiryOrderItem) parts.getItemAtPosition(row));
        return Robolectric.buildActivity(PartDetailsActivity.class, new Intent(inquiry.get(), PartDetailsActivity.class)).setup();
    }
}
