/*
 * Exercises the question-and-answer screen of an inquiry, opened from a notification after logging
 * in. A supplier sees an existing answered question and writes a new one. Sending is refused until
 * a part is picked on SelectPartActivity, and the new question is then listed. A purchaser gets no
 * button for asking, answers an open question, and sees the answer stored and then shown. Screens
 * are opened with Gateway.next and left with Older.back. The helper shown reads the list adapter,
 * so assertions check QAInfo objects rather than view text.
 */
package com.selralin.nonstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.nonstandard.activity.nonstandard.AnswerActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.QAActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.QuestionActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.SelectPartActivity;
import com.selralin.ime.nonstandard.model.non.QAInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.GatewayServer;

/** Questions and answers on an inquiry, opened from the question notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Gateway.RecordingWebView.class)
public class QuestionsTest {

    private GatewayServer server;

    @Before
    public void setUp() throws Exception {
        server = Gateway.start();
    }

    @Test
    public void theSupplierAsksAboutAPartItPicks() throws Exception {
        // The PM1301 notification leads the supplier to the QA screen, which starts with one
        // question and its answer.
        ActivityController<QAActivity> qa = Older.notification(Gateway.startAndLogIn("supplier", "supplier123"), "PM1301", QAActivity.class);
        Older.until(() -> shown(qa).size() == 1);
        assertEquals("颜色为RAL7035浅灰。", shown(qa).get(0).getAnswer().getContent());

        Older.press(qa.get(), R.id.title_edit);
        ActivityController<QuestionActivity> question = Gateway.next(qa, QuestionActivity.class);
        ((EditText) question.get().findViewById(R.id.qa_input)).setText("顶板折弯处需要去毛刺吗？");
        Older.press(question.get(), R.id.btn_r);
        // Without a chosen part, sending gives the 请选择一个零件来提问 toast and the question screen stays
        // open.
        assertEquals("请选择一个零件来提问", ShadowToast.getTextOfLatestToast());

        Older.press(question.get(), R.id.select_part);
        ActivityController<SelectPartActivity> parts = Gateway.next(question, SelectPartActivity.class);
        ListView list = parts.get().findViewById(R.id.partsListview);
        // The second row is picked; going back hands the choice to the question screen, which then
        // names 防护罩顶板.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Older.back(question.get(), parts.get());
        assertEquals("防护罩顶板", Older.text(question.get(), R.id.partName));
        Older.press(question.get(), R.id.btn_r);
        Older.until(() -> question.get().isFinishing());
        // Back on the list the new question appears as the second entry, carrying the chosen
        // part's item id 1301002.
        Older.back(qa.get(), question.get());
        Older.until(() -> shown(qa).size() == 2);
        assertEquals("1301002", shown(qa).get(1).getQuestion().getInquiryOrderItemId());
    }

    @Test
    public void thePurchaserAnswersAnOpenQuestion() throws Exception {
        ActivityController<QAActivity> qa = Older.notification(Gateway.startAndLogIn("purchaser", "purchase123"), "PM5009", QAActivity.class);
        Older.until(() -> shown(qa).size() == 1);
        // For the purchaser the ask button is gone.
        assertEquals(View.GONE, qa.get().findViewById(R.id.title_edit).getVisibility());

        ListView list = qa.get().findViewById(R.id.qa_listview);
        // Laid out so the list has a row view that can be clicked.
        Gateway.layOut(qa.get().getWindow().getDecorView(), 720, 1280);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<AnswerActivity> answer = Gateway.next(qa, AnswerActivity.class);
        // The send button starts disabled and is pressed only after text is typed.
        assertFalse(answer.get().findViewById(R.id.btn_r).isEnabled());
        ((EditText) answer.get().findViewById(R.id.qa_input)).setText("平面度0.1毫米。");
        Older.press(answer.get(), R.id.btn_r);
        Older.until(() -> answer.get().isFinishing());
        // The stored answer is found by its relatedFlag 130103.
        JSONObject stored = server.store().where("inquiryQAs", q -> "130103".equals(q.getString("relatedFlag"))).get(0);
        assertEquals("平面度0.1毫米。", stored.getString("content"));
        Older.back(qa.get(), answer.get());
        // After going back, the first entry gains an answer object once the list reloads.
        Older.until(() -> shown(qa).get(0).getAnswer() != null);
    }

    /** The questions the screen lists, each with its answer. */
    private static List<QAInfo> shown(ActivityController<QAActivity> qa) {
        // Returns an empty list while the list has no adapter yet, so the waits can call this
        // before data arrives without a NullPointerException.
        List<QAInfo> shown = new ArrayList<>();
        ListView list = qa.get().findViewById(R.id.qa_listview);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            shown.add((QAInfo) list.getAdapter().getItem(i));
        }
        return shown;
    }
}
