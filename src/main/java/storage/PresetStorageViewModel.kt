package storage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager

/**
 * Where the preset being saved keeps its files (theme.json, thumb.png): the editor's project
 * folder, which the editor exports the theme into before the preset is saved.
 */
class PresetStorageViewModel(application: Application) : AndroidViewModel(application) {

    val folderPath: String by lazy { JalveMexManager(application).editorProjectDir }
}
