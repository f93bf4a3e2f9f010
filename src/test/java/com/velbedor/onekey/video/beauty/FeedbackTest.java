/*
 * Fills in the feedback form and submits it. Valid input is sent, and the screen finishes with a
 * success toast; blank content or a rejected phone number shows a hint and keeps the screen open.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.velbedor.onekey.video.beauty.ui.mine.QBFeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Feedback goes through FeedbackViewModel to the app API; bad input stays on the screen. */
public class FeedbackTest extends AppTestBase {
    /**
     * Returns right after the click; any sending happens later, so callers wait for its outcome.
     */
    static QBFeedbackActivity submit(String content, String phone) {
        QBFeedbackActivity screen = Robolectric.buildActivity(QBFeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_submit).performClick();
        return screen;
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        QBFeedbackActivity screen = submit("保存后图片变暗", "13800138000");
        waitUntil(screen::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void emptyContentOrWrongPhoneIsNotSent() throws Exception {
        // Content made only of spaces counts as empty. 12345678901 is rejected, while 13800138000
        // in the other test is accepted.
        QBFeedbackActivity empty = submit("  ", "");
        assertEquals("请输入反馈内容", toast());
        QBFeedbackActivity wrongPhone = submit("图片变暗", "12345678901");
        assertEquals("请输入正确的手机号", toast());
        // The sleep and the looper idle give any request that was sent time to finish its screen,
        // so the final check shows that nothing was sent.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(empty.isFinishing() || wrongPhone.isFinishing());
    }
}
