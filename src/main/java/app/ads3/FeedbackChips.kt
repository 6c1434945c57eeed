package app.ads3

import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity
import java.util.WeakHashMap

private val selectedChipsByScreen = WeakHashMap<FeedbackActivity, String>()

/**
 * The labels of the checked topic chips, each followed by a comma, as app.ads3.CallbackDispatcher
 * (the chip group's listener) rebuilds them on every change; empty until a chip is checked.
 */
var FeedbackActivity.selectedChips: String
    get() = selectedChipsByScreen[this] ?: ""
    set(value) {
        selectedChipsByScreen[this] = value
    }

/**
 * Updates the send button after the topics or the text changed: with [canSend] it turns on when a
 * topic is checked or some text is typed, without it it stays off.
 */
fun FeedbackActivity.onInputChanged(canSend: Boolean) {
    val hasInput = selectedChips.isNotEmpty() || !binding.edtFeedback.text.isNullOrBlank()
    binding.btnSendFeedback.isEnabled = canSend && hasInput
}
