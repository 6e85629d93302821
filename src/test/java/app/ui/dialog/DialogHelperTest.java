/*
 * Robolectric tests of DialogHelper's answer tip, feed dialog and success tip against a plain
 * activity, clicking views by id and reading back dialog state, toasts and activity finishing.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.lanlevio.agp.AppSandbox;
import com.lanlevio.app.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class DialogHelperTest extends AppSandbox {
    /**
     * A new activity is built and resumed for each test, since JUnit makes a fresh test instance
     * per method.
     */
    private final ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

    @Test
    public void answerTipShowsTheAnswerUntilKnownAndNothingOnADestroyedActivity() {
        AlertDialog tip = DialogHelper.showAnswerTip(this.screen.get(), "一心一意");
        assertEquals("一心一意", ((TextView) tip.findViewById(R.id.tvTipAnswer)).getText().toString());
        click(tip, R.id.ivKnow);
        assertFalse(tip.isShowing());

        // After destroy, showAnswerTip must return null instead of showing a dialog.
        this.screen.destroy();
        assertNull(DialogHelper.showAnswerTip(this.screen.get(), "一心一意"));
    }

    @Test
    public void feedDialogShowsNativeAdAndClosesOnlyAfterFiveSeconds() {
        AtomicInteger confirmed = new AtomicInteger();
        DialogHelper.showFeedDialog(this.screen.get(), new DialogCallback() {
            @Override
            public void onCancel() {}

            @Override
            public void onConfirm() {
                confirmed.incrementAndGet();
            }
        }, "feed");
        // Idling lets the native ad load and render into the feed view before its text is read.
        idle();
        Dialog feed = ShadowDialog.getLatestDialog();
        assertTrue(texts(feed.findViewById(R.id.feedView)).contains("广告 · feed"));

        // A close click within five seconds of opening only shows the countdown toast and keeps
        // the dialog.
        click(feed, R.id.ivClose);
        assertEquals("关闭倒计时：5秒", texts(ShadowToast.getLatestToast().getView()).trim());
        assertTrue(feed.isShowing());

        // The toast counts wall-clock seconds from the opening, which the looper clock does not move.
        ReflectionHelpers.setStaticField(DialogHelper.class, "lastClickTime", System.currentTimeMillis() - 5000);
        click(feed, R.id.ivClose);
        assertEquals(1, confirmed.get());
        assertFalse(feed.isShowing());
    }

    @Test
    public void successTipBackHomeFinishesTheActivity() {
        DialogHelper.showSuccessTip(this.screen.get());
        click(ShadowDialog.getLatestDialog(), R.id.ivBackHome);
        assertTrue(this.screen.get().isFinishing());
    }
}
