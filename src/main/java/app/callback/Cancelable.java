/*
 * A single-method contract for anything that can be told to cancel.
 */
package app.callback;

public interface Cancelable {
    public void cancel();
}
