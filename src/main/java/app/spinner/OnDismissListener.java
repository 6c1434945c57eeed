/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package app.spinner;

public interface OnDismissListener {
    void onDismiss();
}
