package app.playlist2

import android.text.TextWatcher
import com.jalnetor.wave.audioplayer.smusicplayer.databinding.LayoutTextNameInputBinding
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.NameTextInputView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.setting.feedback.FeedbackActivity

// The getter forms NameTextWatcher calls on the views it watches, as extensions.

/** The watcher the name field hands its text changes on to (NameTextInputView.onTextChange). */
internal fun NameTextInputView.getOnTextChange(): TextWatcher? = onTextChange

/** The name field's view binding. */
internal fun NameTextInputView.getBinding(): LayoutTextNameInputBinding = binding

/** Enables the feedback screen's send button (only while some text is typed). */
internal fun FeedbackActivity.setSendEnabled(enabled: Boolean) {
    binding.btnSendFeedback.isEnabled = enabled
}
