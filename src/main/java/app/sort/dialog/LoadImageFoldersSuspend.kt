package app.sort.dialog

import app.ui3.ListHelper
import app.model2.ImagesFolder
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.gone
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChangeCoverDialogFragment.loadImageFoldersSuspend() {
    // The folders load on the caller's dispatcher. Only the view updates below switch to Main.
    val folders = ListHelper.loadImageFolders(requireContext())
    withContext(Dispatchers.Main) {
        // Only the first folder is shown; an empty result shows the no-image text. The
        // cast needs the helper to return an ArrayList.
        imageFolders = folders as ArrayList<ImagesFolder>
        imageAdapter.submitList(imageFolders.firstOrNull()?.allImagePaths.orEmpty())
        binding.tvSelectFolder.text = imageFolders.firstOrNull()?.name
        if (imageFolders.firstOrNull()?.allImagePaths.isNullOrEmpty()) binding.tvNoImage.visible()
        else binding.tvNoImage.gone()
    }
}
