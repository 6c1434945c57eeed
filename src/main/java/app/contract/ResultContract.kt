package app.contract

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import android.content.Context
import android.content.Intent

/**
 * Contract for result-based Activity communication
 *
 * @param Input type of data passed to Activity
 * @param Output type of data returned from Activity
 */
abstract class ResultContract<in Input, Output> {

    /**
     * Create intent for launching the Activity
     * @param context Android context
     * @param input Input data to pass to Activity
     * @return Intent to launch Activity
     */
    abstract fun createIntent(context: Context, input: Input): Intent

    /**
     * Parse result from Activity
     * Called when Activity returns result
     * @param resultCode Result code from Activity (RESULT_OK, RESULT_CANCELED, etc.)
     * @param intent Intent returned from Activity
     * @return Parsed output data
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Output?

    /**
     * Optional: Get result synchronously without launching Activity
     * Return non-null if result can be determined immediately
     * @param context Android context
     * @param input Input data
     * @return Synchronous result, or null to launch Activity
     */
    open fun getSynchronousResult(context: Context, input: Input): SynchronousResult<Output?>? = null
}
