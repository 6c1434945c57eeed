package imageloader

import app.data.media.ImagePathsLoader
import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.viewmodel.sprite.LocalImageViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The block LocalImageViewModel.loadImages runs on the IO scope: reads the device's image paths
 * (newest first) through the view model's provider and posts them as its local images.
 * [preloaded]: paths already known; when given they are posted without a query.
 */
@Suppress("FunctionName")
fun LocalImageLoader(
    viewModel: LocalImageViewModel,
    preloaded: List<String>?
): suspend CoroutineScope.() -> Unit = {
    val paths = preloaded ?: ImagePathsLoader(viewModel.localImageProvider).load()
    viewModel.localImages.postValue(paths)
}
