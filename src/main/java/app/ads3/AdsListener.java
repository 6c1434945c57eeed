/*
 * Callback pair for an ad step: the user cancelled, or the work finished.
 */
package app.ads3;

public interface AdsListener {
    void onUserCancel();

    void onWork();
}
