package app.renbevia

import android.text.Editable
import android.text.TextWatcher
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.NameTextInputView
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.view.SeekbarInputView2
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.SlimSeekbar

/** Hands the input's text to [onChange] after every change. */
fun NameTextInputView.setOnTextChange(onChange: (String) -> Unit) {
    onTextChange = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            onChange(s?.toString() ?: "")
        }
    }
}

/** Puts [value] into the input; the change listener hears it like a typed change. */
fun NameTextInputView.setText(value: String) {
    text = value
}

/** Tells [listener] when a drag starts, each value the user drags to, and when it stops. */
fun SeekbarInputView2.setOnSeekingListener(listener: SlimSeekbar.OnSeekingListener) {
    onSeekingListener = SlimSeekbar.SeekingAdapter(listener)
}
