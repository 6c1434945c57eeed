package callback;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the result of a successful task (an OnSuccessListener whose method is onResult), under
 * the name the app's listeners implement.
 */
public interface ResultListener<T> extends OnSuccessListener<T> {
    void onResult(T result);

    @Override
    default void onSuccess(T result) {
        onResult(result);
    }
}
