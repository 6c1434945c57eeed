package app.listener;

import result.ResultData;

/**
 * Callback that receives one ResultData each time a result is delivered.
 */
public interface ResultListener {
    void onResult(ResultData resultData);
}
