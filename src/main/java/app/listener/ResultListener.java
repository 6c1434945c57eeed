package app.listener;

import androidx.activity.result.ActivityResult;

/**
 * Callback that receives one ActivityResult each time a result is delivered.
 */
public interface ResultListener {
    void onResult(ActivityResult resultData);
}
