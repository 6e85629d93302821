/*
 * Lets a dialog report back to its caller; DialogHelper calls only onConfirm.
 */
package app.ui.dialog;

public interface DialogCallback {
    void onCancel();
    void onConfirm();
}
