package model

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import java.io.Serializable

/** An online theme as the store's theme-detail answer describes it. */
class ThemeDetail : Serializable {
    var id: Int = 0
    var name: String = ""
    var description: String = ""
    /** The theme's folder on the store server (and under the download folder once installed). */
    var path: String = ""
    var downloadConfigs: List<DownloadConfig> = emptyList()
    var animations: List<Animation> = emptyList()
    var downloadCount: Int = 0
    /** Full addresses of the preview images. */
    var previewThumbUrl: String = ""
    var previewUrl: String = ""
    /** File names of the preview images inside the theme folder. */
    var previewThumbImage: String = ""
    var previewImage: String = ""
    var totalSize: Int = 0
    var themeVersion: Int = 0
    var categories: List<Category> = emptyList()
    var tags: List<Tag> = emptyList()
    var isVip: Boolean = false
    var isNew: Boolean = false
    var rate: Double = 0.0
    var totalRate: Int = 0

    /** The installed form of this theme: its folder under [manager]'s download folder. */
    fun toPreset(manager: JalveMexManager): VisualizerPreset {
        val root = manager.parentInternalPresetDirDownload + "/" + path + "/"
        return VisualizerPreset(
            name,
            root,
            "$root/theme.json",
            "$root/$previewImage",
            "$root/$previewThumbImage",
            isVip
        )
    }

    override fun toString(): String = "ThemeDetail(id=$id, name=$name, path=$path)"
}
