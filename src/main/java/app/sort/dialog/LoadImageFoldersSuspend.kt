package app.sort.dialog

import app.helper.ListHelper
import app.model2.ImagesFolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChangeCoverDialogFragment.loadImageFoldersSuspend() {
    // The folders load on the caller's dispatcher. Only the view updates below switch to Main.
    val folders = ListHelper.loadImageFolders(requireContext())
    withContext(Dispatchers.Main) {
        // Only the first folder is shown. An empty result makes selectedImages[0] throw, and the
        // cast needs the helper to return an ArrayList.
        selectedImages = folders as ArrayList<ImagesFolder>
        imageAdapter.submitList(selectedImages[0].allImagePaths)
        if (selectedImages[0].allImagePaths.isEmpty()) binding.tvNoImage.visible()
        else binding.tvNoImage.gone()
    }
}
