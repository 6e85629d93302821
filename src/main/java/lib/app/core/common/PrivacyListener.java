/*
 * Callbacks for the privacy dialog's agree and refuse answers and its two document links.
 */
package lib.app.core.common;

/**
 * Answers of the first-launch privacy dialog shown by DialogHelper.showPrivacyDialog.
 */
public interface PrivacyListener {
    void onAgree();
    void onRefuse();
    void onProtocolClick();
    void privacyClick();
}
