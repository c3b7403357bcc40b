/*
 * Robolectric tests of the first inquiry-publishing screen, built directly with inquiryType COM
 * after a login made without a MainActivity. Each test opens one picker and chooses a value,
 * either through the real Android widget or through the popup found in the window. It then
 * confirms and checks that the label and getInquiryOrder both carry the choice.
 */
package com.selralin.standins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.ui.purchase.activity.PostInquiryStepOneActivity;
import com.selralin.view.xpopup.RateChooseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The first step of publishing an inquiry (PostInquiryStepOneActivity) with the PickerView and
 * XPopup stand-ins: what is picked in its options picker, date picker and tax-rate popup reaches
 * the screen's inquiry order and its labels.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishInquiryPickersTest {

    /**
     * A fresh screen for each test, built by openScreen.
     */
    private PostInquiryStepOneActivity screen;

    @Before
    public void openScreen() throws Exception {
        Gateway.start();
        Gateway.logIn("purchaser", "purchase123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostInquiryStepOneActivity.class)
                .putExtra("inquiryType", "COM");
        screen = Robolectric.buildActivity(PostInquiryStepOneActivity.class, intent).setup().get();
        // The condition is always true: the call is made for the wait itself, not for the check.
        Gateway.waitUntil(() -> true);
    }

    @Test
    public void optionsPickerHandsBackThePickedInquiryDays() throws Exception {
        screen.findViewById(R.id.rl_day_count).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        NumberPicker wheel = Gateway.find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // getDisplayedValues is indexed by the current value, which assumes the wheel's minimum is
        // 0; the default shows 7天.
        assertEquals("7天", wheel.getDisplayedValues()[wheel.getValue()]);
        // Value 4 is the fifth entry, which the checks below expect to read as 15天 and as 15 days.
        wheel.setValue(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the confirmation queued before the label is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("15天", ((TextView) screen.findViewById(R.id.dayCount)).getText().toString());
        assertEquals(15, (int) screen.getInquiryOrder().getInquiryDay());
    }

    @Test
    public void datePickerHandsBackTheExpectedArrivalDate() throws Exception {
        screen.findViewById(R.id.rcvTmLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        DatePicker datePicker = Gateway.find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months are zero-based, so month 4 is shown and stored as 05.
        datePicker.updateDate(2031, 4, 20);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2031-05-20", ((TextView) screen.findViewById(R.id.inputDate)).getText().toString());
        // Only the first ten characters are compared, since the stored value may carry more than
        // the day.
        assertEquals("2031-05-20", screen.getInquiryOrder().getExpectRcvTm().substring(0, 10));
    }

    @Test
    public void ratePopupHandsBackTheConfirmedRate() throws Exception {
        // Gateway.click opens the popup, which is then found in the activity's own view tree.
        Gateway.click(screen, R.id.rl_rate);
        RateChooseView popup = Gateway.find(screen.getWindow().getDecorView(), RateChooseView.class);
        popup.findViewById(R.id.taxes2).performClick();
        popup.findViewById(R.id.positive_btn).performClick();

        assertEquals(0.06, screen.getInquiryOrder().getSupplierTaxRate(), 0.0);
        // Confirming removes the popup from the window, so searching for it again yields null.
        assertEquals(null, Gateway.find(screen.getWindow().getDecorView(), RateChooseView.class));
    }
}
