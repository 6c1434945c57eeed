/*
 * A callback that receives a Provider through its single method, onResult.
 */
package app.listener2;

public interface ResultListener {
    public void onResult(Provider provider);
}
