/*
 * Describes a downloadable visualizer theme as a serializable set of mutable fields filled from
 * store data. isDownloaded(context) checks on disk for each listed theme file and each animation
 * item file. toVisualizerPreset turns the theme into a preset that points into its download
 * folder. Both methods build that folder from filesDir, the same download subpath and presetDir,
 * so the two stay in step only while those parts match.
 */
package app.model2

import android.content.Context
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import app.model3.ItemGroup
import java.io.File
import java.io.Serializable

class JalveMex : Serializable {
    var version = ""
    var id = 0

    var name = ""

    var description = ""

    var previewImage = ""
    var thumbImage = ""

    var sortOrder = 0

    var fileCount = 0

    var presetDir = ""

    var downloadFiles = mutableListOf<ThemeFile>()

    var animations = mutableListOf<ItemGroup>()

    var animationCount = 0

    var tags = arrayListOf<String>()

    var vip = false

    var favorite = false

    var enabled = false

    var revision = 0

    var category = ""

    var extraItems = arrayListOf<Any>()

    var speed = 0.0

    // What the store lists about the theme, filled from its detail JSON.
    var downloadConfig: List<DownloadConfig> = emptyList()

    var downloadCount = 0

    var previewThumbUrl = ""

    var previewImageUrl = ""

    var previewThumbImage = ""

    var totalSize = 0

    var themeVersion = 0

    /** The theme's folder on the store server. */
    var path = ""

    var categoryIds: ArrayList<String>? = null

    var tagIds: ArrayList<String>? = null

    var isNew = false

    /** The store's own download flag; isDownloaded(context) checks the files themselves. */
    var isDownloaded = false

    var rate = 0.0

    var totalRate = 0

    /** The same flag as vip. */
    @set:JvmName("assignVip") var isVip: Boolean
        get() = vip
        set(value) {
            // Writes straight to vip. The setter is renamed for Java because vip's own setter
            // already has the JVM name setVip.
            vip = value
        }


    /**
     * Returns false at the first missing file, and true when downloadFiles and animations are both
     * empty. Theme files are looked for in the preset folder; animation files are looked for under
     * the manager's animation directory, in one folder per group name.
     */
    fun isDownloaded(context: Context): Boolean {
        val presetDownloadPath = context.filesDir.absolutePath + "/visualizer/presets/download"
        val rootDir = File(presetDownloadPath, presetDir)
        val listThemeFiles = downloadFiles
        listThemeFiles.forEach {
            val file = File(rootDir, it.fileName)
            if (!file.exists()) {
                return false
            }
        }

        // check file of animation
        val manager = JalveMexManager(context)
        animations.forEach { group ->
            val animRootDir = File(manager.internalAnimationDir, group.name)
            group.items.forEach {
                // This cast treats every item in an animation group as a ThemeFile; any other item
                // type throws ClassCastException here.
                val file = File(animRootDir, (it as ThemeFile).fileName)
                if (!file.exists()) {
                    return false
                }
            }
        }

        return true
    }

    fun toVisualizerPreset(context: Context): VisualizerPreset {
        val visualPreset = VisualizerPreset()
        // The preset reads its json and images from this one folder, the same one isDownloaded
        // checks for theme files; only name and vip are copied as plain values.
        val root = context.filesDir.absolutePath + "/visualizer/presets/download" + "/" + presetDir + "/"
        visualPreset.name = name
        visualPreset.jsonFile = "$root/theme.json"
        visualPreset.thumbImage = root +"/"+ thumbImage
        visualPreset.previewImage = root+"/"+previewImage
        visualPreset.basePath=root
        visualPreset.isVip = vip
        return visualPreset
    }

    /** The installed form of this theme: the same as toVisualizerPreset. */
    fun localTheme(context: Context): VisualizerPreset = toVisualizerPreset(context)

    override fun toString(): String {
        return "JalveMex{" +
                "id=" + id +
                ", downloadFiles=" + downloadFiles +
                ", listAnimation=" + animations +
                '}'
    }
}
