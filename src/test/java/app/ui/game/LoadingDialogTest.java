/*
 * Tests LoadingDialog's static show and dismiss calls on one activity. A second show while one is
 * up adds no dialog, the plain variant has no message view, and the cancelable flag decides
 * whether back closes it.
 */
package app.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lanlevio.agp.AppSandbox;
import com.lanlevio.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoadingDialogTest extends AppSandbox {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Idles first so the dialog's pending setup has run, then sends both key events, since a
     * dialog handles back on key up after seeing the down.
     */
    private static void pressBack(Dialog dialog) {
        idle();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsOnceWithOrWithoutMessageUntilDismissed() {
        LoadingDialog.showLoadingWithMessage(this.activity, "加载中");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("加载中", ((TextView) loading.findViewById(R.id.message)).getText().toString());
        // Showing again while one is shown leaves the shown-dialog count at one.
        LoadingDialog.showLoading(this.activity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        LoadingDialog.dismissLoading(this.activity);
        assertFalse(loading.isShowing());

        LoadingDialog.showLoading(this.activity);
        Dialog plain = ShadowDialog.getLatestDialog();
        assertTrue(plain.isShowing());
        // The plain variant's layout has no message view at all.
        assertNull(plain.findViewById(R.id.message));
        LoadingDialog.dismissLoading(this.activity);
    }

    @Test
    public void backClosesOnlyACancelableOne() {
        LoadingDialog.showLoadingDialog(this.activity, "加载中", false);
        Dialog fixed = ShadowDialog.getLatestDialog();
        pressBack(fixed);
        assertTrue(fixed.isShowing());
        LoadingDialog.dismissLoading(this.activity);

        LoadingDialog.showLoadingDialog(this.activity, "加载中", true);
        Dialog cancelable = ShadowDialog.getLatestDialog();
        pressBack(cancelable);
        assertFalse(cancelable.isShowing());
    }
}
