package app.songlist

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.player.LoadDetailCoroutine
import app.sort.dialog.ChangeCoverDialogFragment
import app.ui3.ItemAdapter
import kotlinx.coroutines.launch

/**
 * Click handler bound to one thumbnail; it assumes the adapter's listener is a
 * ChangeCoverDialogFragment and the item at position is a String path.
 */
class ThumbClickListener(
    val adapter: ItemAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = adapter.listener as ChangeCoverDialogFragment
        val thumb = adapter.items[position] as String
        val media = fragment.media

        Log.d("LOG_DEBUG", "ChangeCoverDialogFragment onImageSelected: $thumb")

        val listener = fragment.parentFragment as? app.sort.dialog.OnImageChangeCoverListener
        // Cover loading runs in the view model's scope, so it keeps going after the dialog is
        // dismissed below; the screen that opened the sheet then shows the new cover.
        fragment.viewModel.value.viewModelScope.launch {
            LoadDetailCoroutine(
                viewModel = fragment.viewModel.value,
                media = media,
                imagePath = thumb
            )
            if (media != null) listener?.onImageChangeCover(media)
        }

        fragment.dismissDialog()
    }

}
