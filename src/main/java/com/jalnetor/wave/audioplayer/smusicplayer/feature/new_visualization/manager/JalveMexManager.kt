/*
 * Manages visualizer presets stored under the app's files directory. On first run it copies
 * bundled presets out of the assets, then scans the preset tree into LiveData lists and moves
 * preset files between installed folders, the editor project folder and backup folders. Data from
 * assets or preset folders goes through readPresetDir or overridePreset into VisualizerPreset
 * objects, which allVisualizerData, allPresetCreatorTemplates and selectedVisualizer hand to
 * observers. Selection, download, VIP and unlock state live in shared preferences keyed by a
 * preset's folder name. The editor flow expects prepareVisualizerForEditor or
 * prepareCreatorTemplate to fill editorProjectDir before optimizeEditorDir and saveVisualizer read
 * it.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager

import app.di.VisualizerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findByExtension
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.findByName
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getIntOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.getStringOrNull
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.indices
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.postAddNewItemAt
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.readStringFromAsset
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.runIO
import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.toJson
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.JalveMexObj
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset
import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.FileUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model2.AppEvents
import app.model2.JalveMex
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject

/**
 * context supplies filesDir, the assets and the application for the Hilt entry point, and every
 * path below is built from it.
 */
class JalveMexManager(private val context: Context) {
    companion object {
        const val DEFAULT_ASSETS_VISUALIZER_PATH = "default_visualization"
        const val ASSETS_CREATOR_TEMP_DIR = "simple_creator_template"

        const val DIR_BACK_UP_RESTORE = "backup_for_restore"

        const val DIR_EDITOR_SIMPLE = "editor_project_simple"
        const val DIR_ANIMATION = "visualizer/animations"
        const val DIR_EDITOR = "editor_project"

        const val DIR_PRESETS_DEFAULT = "visualizer/presets/default"
        const val DIR_PRESETS = "visualizer/presets"
        const val DIR_VISUALIZER = "visualizer"
        const val DIR_PRESET_DOWNLOAD = "visualizer/presets/download"
        const val EXT_NAME = "name"
        const val EXT_ANIM = ".anim"

        const val PRESET_JSON_FILE_NAME = "theme.json"
        const val PRESET_PREVIEW_FILE_NAME = "preview"
        const val PRESET_THUMB_FILE_NAME = "thumb"

        /**
         * 30 × 60 × 1000 = 1,800,000 ms. This is the window isJalveMexUnlocked allows after the
         * stored unlock time.
         */
        private const val VISUALIZER_THEME_TRIAL_TIME = 30 * 60 * 1000
        /**
         * Mutable and shared by every instance. When false, installDefaultVisualizer copies only
         * the blackhole and city_night asset folders.
         */
        var USE_FULL_THEME = true
    }

    /** Root dir of all presets
     *
     */
    private val parentInternalPresetDir by lazy {
        "${context.filesDir}/$DIR_PRESETS"
    }

    /**
     * Holds the bundled presets copied from assets, one subfolder per asset folder name.
     */
    val parentInternalPresetDirDefault by lazy {
        "${context.filesDir}/$DIR_PRESETS_DEFAULT"
    }
    /**
     * Presets under this folder are listed only when their download-state preference is true, as
     * checked in readPresetDir.
     */
    val parentInternalPresetDirDownload by lazy {
        "${context.filesDir}/$DIR_PRESET_DOWNLOAD"
    }
    val internalAnimationDir by lazy {
        "${context.filesDir}/$DIR_ANIMATION"
    }
    /**
     * Working copy the editor reads and writes. prepareCreatorTemplate and a new-edit
     * prepareVisualizerForEditor overwrite it, and saveVisualizer copies out of it.
     */
    val editorProjectDir by lazy {
        "${context.filesDir}/$DIR_VISUALIZER/$DIR_EDITOR"
    }

    val editorProjectDirSimple by lazy {
        "${context.filesDir}/$DIR_VISUALIZER/$DIR_EDITOR_SIMPLE"
    }

    /**
     * Holds per-preset copies, one subfolder per preset name, reused when an existing preset is
     * edited in place.
     */
    val backupForRestoreDir by lazy {
        "${context.filesDir}/$DIR_VISUALIZER/$DIR_BACK_UP_RESTORE"
    }


    /**
     * Resolved through the Hilt entry point on first use, so the application graph must be ready
     * before any preference is read.
     */
    private val pref by lazy {
        EntryPointAccessors.fromApplication(
            context,
            VisualizerEntryPoint::class.java
        ).getPreferences()
    }

    /**
     * All installed visualizer presets
     */
    val allVisualizerData by lazy {
        // Starts with no value. loadAllVisualizer treats null or empty as not cached, and use()
        // returns false until a list has been posted.
        MutableLiveData<List<VisualizerPreset>>()
    }

    val allPresetCreatorTemplates by lazy {
        MutableLiveData<List<VisualizerPreset>>()
    }

    val selectedVisualizer by lazy {
        MutableLiveData<VisualizerPreset>()
    }

    /**
     * Copy default themes from assets dir into visualizer/presets/default
     */
    suspend fun installDefaultVisualizer() {
        runIO {
            // The flag is written only after every folder has been copied, so a crash mid-copy
            // makes the next call start over.
            val installed = pref.prefs.getBoolean("is_install_default_visualizer", false)
            if (installed) {
                return@runIO
            } else {
                EventBus.getDefault().post(AppEvents.EVENT_INSTALLING)
            }

            val assetManager = context.assets
            val targetFolders = listOf("blackhole", "city_night")
            // With USE_FULL_THEME false, only folders named in targetFolders are kept. If the
            // asset path cannot be listed, the block ends without setting the flag.
            val visualizers = assetManager.list(DEFAULT_ASSETS_VISUALIZER_PATH)?.let {
                if (USE_FULL_THEME) {
                    it
                } else {
                    val list = arrayListOf<String>()
                    it.forEach {
                        if (targetFolders.contains(it)) {
                            list.add(it)
                        }
                    }
                    return@let list.toTypedArray()
                }
            } ?: return@runIO

            // Each asset folder becomes presets/default/<folder>.
            visualizers.forEach {
                installSpecificVisualizer(it)
            }

            pref.prefs.edit {
                //set installed flag done
                putBoolean("is_install_default_visualizer", true)
            }

            EventBus.getDefault().post(AppEvents.EVENT_INSTALLED)
        }

    }

    /**
     * Copies the direct entries of one asset folder, e.g.
     * default_visualization/blackhole/theme.json, into
     * <filesDir>/visualizer/presets/default/blackhole. A path that cannot be listed returns
     * without copying.
     */
    fun installSpecificVisualizer(folderName: String?) {
        //specific visualizer theme
        val assetManager = context.assets
        val path = "$DEFAULT_ASSETS_VISUALIZER_PATH/$folderName"
        val assets =
            assetManager.list(path)?.toList() ?: return
        val toDir = "$parentInternalPresetDirDefault/$folderName"
        FileUtils.copyAssets(
            assetManager, toDir, *assets.map {
                "$DEFAULT_ASSETS_VISUALIZER_PATH/$folderName/$it"
            }.toTypedArray()
        )
    }


    /**
     * Load all installed visualizer presets
     */
    suspend fun loadAllVisualizer(isReload: Boolean = false) {

        runIO {
            // A non-empty cached list is kept unless isReload is true. deletePreset passes true so
            // that removed presets disappear.
            val allVisualizer = allVisualizerData.value
            //check cache
            if (!allVisualizer.isNullOrEmpty() && !isReload) {
                return@runIO
            }

            // A missing root leaves data empty, and that empty list is still posted so observers
            // see no presets.
            val allVisualizerThemes =
                File(parentInternalPresetDir).takeIf { it.exists() && it.isDirectory }

            //read all data in
            val data: MutableList<VisualizerPreset> = mutableListOf()

            allVisualizerThemes?.run {
                tryToReadFolder(this, data)
            }

            // postValue hands the list to observers asynchronously on the main thread, so this can
            // run off it.
            allVisualizerData.postValue(data)
        }
    }

    suspend fun loadAllCreatorPresetTemplates() {
        runIO {
            //check cache
            val allVisualizerTemplates = allPresetCreatorTemplates.value
            // There is no reload option: once a non-empty template list is posted, it stays for
            // the life of this manager.
            if (!allVisualizerTemplates.isNullOrEmpty()) {
                return@runIO
            }

            val assetManager = context.assets

            val templateFolders =
                assetManager.list(ASSETS_CREATOR_TEMP_DIR) ?: return@runIO

            val data = arrayListOf<VisualizerPreset>()
            templateFolders.forEach { folder ->
                val templateFiles = assetManager.list("$ASSETS_CREATOR_TEMP_DIR/$folder")
                    ?.takeIf { it.isNotEmpty() } ?: return@forEach
                var name = folder
                var previewPath = ""
                var thumbPath = ""
                templateFiles.forEach {
                    when {
                        it.startsWith("$PRESET_THUMB_FILE_NAME.") -> {
                            thumbPath = "file:///android_asset/$ASSETS_CREATOR_TEMP_DIR%s".format(
                                "/$folder/$it"
                            )
                        }

                        it.startsWith("$PRESET_PREVIEW_FILE_NAME.") -> {
                            previewPath = "file:///android_asset/$ASSETS_CREATOR_TEMP_DIR%s".format(
                                "/$folder/$it"
                            )
                        }

                        it.endsWith(".$EXT_NAME") -> {
                            // Takes the text before the first dot, so "Neon Pulse.name" gives
                            // "Neon Pulse" but "v1.2.name" gives "v1".
                            name = it.split(".").firstOrNull()
                                ?: name
                        }
                    }
                }

                val basePath = "file:///android_asset/$ASSETS_CREATOR_TEMP_DIR%s".format(
                    "/$folder"
                )

                // Built from the name theme.json without checking that the folder holds such a
                // file.
                val jsonFile = "file:///android_asset/$ASSETS_CREATOR_TEMP_DIR%s".format(
                    "/$folder/$PRESET_JSON_FILE_NAME"
                )

                data.add(
                    VisualizerPreset(
                        name,
                        basePath,
                        jsonFile,
                        previewPath,
                        thumbPath
                    )
                )
            }

            allPresetCreatorTemplates.postValue(data)
        }
    }

    /**
     * read all data folder in [presetDirFolder]
     */
    private fun tryToReadFolder(presetDirFolder: File, list: MutableList<VisualizerPreset>) {
        // A folder counts as a preset when its first listed entry is a file. If that entry is a
        // directory, every entry is walked recursively, so presets → default → blackhole ends in
        // readPresetDir(blackhole). Empty folders add nothing.
        if (presetDirFolder.isDirectory) {
            val files = presetDirFolder.listFiles()?.takeIf { it.isNotEmpty() } ?: return

            val firstFile = files.first()
            if (firstFile.isDirectory) {
                files.forEach {
                    tryToReadFolder(it, list)
                }
            } else {
                // A null result, meaning a download preset not yet marked downloaded, adds nothing
                // to list.
                val preset = readPresetDir(presetDirFolder) ?: return
                list.add(preset)
            }
        }
    }

    /**
     * read data in [presetDirFolder]
     */
    private fun readPresetDir(
        presetDirFolder: File
    ): VisualizerPreset? {
        // Returns null only for folders under the download dir whose download-state flag is not
        // true. Any other folder yields a preset even when files are missing, with empty preview
        // and thumb paths.
        val absolutePath = presetDirFolder.absolutePath

        //to download item check is download yet
        if (absolutePath.startsWith(parentInternalPresetDirDownload)) {
            val theFolderName = presetDirFolder.nameWithoutExtension
            if (!isPresetDownloaded(theFolderName)) {
                return null
            }
        }

        // basePath ends with a slash, e.g. .../presets/default/blackhole/. use() compares paths in
        // this form, and saveVisualizer builds them the same way.
        val pathFormat = "${presetDirFolder.absolutePath}/%s"
        val previewPath = presetDirFolder.findByName(PRESET_PREVIEW_FILE_NAME)?.absolutePath
            ?: ""
        val thumbPath = presetDirFolder.findByName(PRESET_THUMB_FILE_NAME)?.absolutePath
            ?: ""
        // The display name is the base name of the *.name file returned by findByExtension;
        // without one, the folder name is used.
        val name =
            presetDirFolder.findByExtension(EXT_NAME)?.nameWithoutExtension
                ?: presetDirFolder.nameWithoutExtension

        val basePath = pathFormat.format("")
        val jsonFile = pathFormat.format(PRESET_JSON_FILE_NAME)
        // The VIP flag is read from preset_vip_key plus the folder name, the key form
        // setVisualizerInformation writes.
        val vip = isJalveMexVip(presetDirFolder.nameWithoutExtension)

        return VisualizerPreset(
            name,
            basePath,
            jsonFile,
            previewPath,
            thumbPath,
            vip
        )
    }

    /**
     * Prunes editorProjectDir. A file stays if its name fully matches one of the patterns (*.json,
     * *.name, or a name containing thumb. or preview.). It also stays if its absolute path equals
     * some model's packPath. Every other file is deleted.
     */
    suspend fun optimizeEditorDir(layers: List<Layer>) = runIO {
        val usesPacks = mutableListOf<String>()
        val availableFileRegex = listOf(
            "(.*?)\\.json$".toRegex(), "(.*?)\\.name$".toRegex(),
            "(.*?)thumb\\.(.*?)$".toRegex(), "(.*?)preview\\.(.*?)$".toRegex(),
        )

        // Models with an empty packPath name no pack file and are ignored.
        layers.forEach { layer ->
            layer.models.forEach { model ->
                if (model.packPath.isEmpty()) {
                    return@forEach
                }

                usesPacks.add(model.packPath)
            }
        }

        // Example: the dir holds theme.json, a.anim and b.anim, and one model has packPath
        // <editorProjectDir>/a.anim; only b.anim is deleted. Matching is exact string equality, so
        // packPath must use the same absolute form as File.absolutePath.
        val files = File(editorProjectDir).listFiles() ?: return@runIO
        files.forEach {
            if (availableFileRegex.any { pattern -> pattern.matches(it.name) }) {
                return@forEach
            }

            //file animpack is not added
            if (!usesPacks.contains(it.absolutePath)) {
                it.delete()
            }
        }
    }

    /**
     * prepare editor for current, user selected preset
     * set [createNewEditPreset] to false when want edit in current version of preset.
     * return the [VisualizerPreset] of prepared dir for edit
     */
    fun prepareVisualizerForEditor(
        presetBasePath: String,
        createNewEditPreset: Boolean = true
    ): VisualizerPreset? {
        // The last path segment names the preset: "/x/presets/default/blackhole/" gives
        // "blackhole" once the trailing slash is removed.
        val presetName =
            presetBasePath.removeSuffix("/").split("/").takeIf { it.isNotEmpty() }?.lastOrNull()
                ?: return null
        // A new edit always reuses the single editorProjectDir, while editing in place uses a
        // per-preset backup folder.
        val dirPath = if (createNewEditPreset) {
            editorProjectDir
        } else {
            "$backupForRestoreDir/$presetName"
        }

        //return current editor project if true
        if (!createNewEditPreset && File(dirPath).exists()) {
            // An existing backup folder is returned as is, so earlier edits kept there survive.
            // Otherwise overridePreset copies the preset into it.
            return VisualizerPreset(
                "editor",
                dirPath,
                "$dirPath/$PRESET_JSON_FILE_NAME",
                "",
                "",
                false
            )
        }

        return overridePreset(
            presetBasePath, dirPath
        )
    }

    /**
     * Clears destination, copies the top-level files of from into it, and returns a preset
     * pointing at the copies. Returns null if from is missing or empty, or if any copy throws
     * IOException. A subfolder inside from makes FileInputStream throw, and files copied before a
     * failure stay in destination.
     */
    fun overridePreset(from: String, destination: String): VisualizerPreset? {
        //create src & destination
        val src = File(from).takeIf { it.exists() } ?: return null
        val dst = File(destination)

        // This runs before src is listed, so destination is emptied even when the method later
        // returns null.
        FileUtils.clearDirectory(destination)

        if (!dst.exists()) {
            dst.mkdirs()
        }
        val listFile = src.listFiles()?.takeIf { it.isNotEmpty() }?.toList() ?: return null

        var propertiesFile = ""

        var previewFile = ""

        var jsonFile = ""

        listFile.forEach { from ->
            try {
                //create destination file and init stream
                val destinationFile = File(dst.absolutePath, from.name).apply {
                    this.createNewFile()
                }
                FileInputStream(from).use { fromInputStream ->
                    FileOutputStream(destinationFile).use { toOutputStream ->

                        if (destinationFile.nameWithoutExtension == PRESET_THUMB_FILE_NAME) {
                            // The thumb path is kept in propertiesFile and passed as the preset's
                            // thumbnail argument.
                            propertiesFile = destinationFile.absolutePath
                        }
                        if (destinationFile.nameWithoutExtension == PRESET_PREVIEW_FILE_NAME) {
                            previewFile = destinationFile.absolutePath
                        }
                        // jsonFile stays empty when src has no theme.json.
                        if (destinationFile.name == PRESET_JSON_FILE_NAME) {
                            jsonFile = destinationFile.absolutePath
                        }

                        fromInputStream.copyTo(toOutputStream)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        return VisualizerPreset(
            "editor",
            destination,
            jsonFile,
            previewFile,
            propertiesFile,
            false
        )
    }

    /**
     * Empties or creates editorProjectDir, then copies the direct entries of the asset folder
     * templatePath into it. A folder that cannot be listed or is empty returns null after the
     * reset. The returned preset carries no preview or thumb even if the template has them.
     */
    suspend fun prepareCreatorTemplate(templatePath: String): VisualizerPreset? {
        return runIO {
            val theTemp = File(editorProjectDir).apply {
                if (this.exists()) {
                    FileUtils.clearDirectory(this.absolutePath)
                } else {
                    this.mkdirs()
                }
            }

            val assetsMgr = context.assets
            val files =
                assetsMgr.list(templatePath)?.takeIf { it.isNotEmpty() } ?: return@runIO null
            FileUtils.copyAssets(
                assetsMgr,
                theTemp.absolutePath, *files.map {
                    templatePath + "/" + it
                }.toTypedArray()
            )

            VisualizerPreset(
                "editor", editorProjectDir, "$editorProjectDir/$PRESET_JSON_FILE_NAME", "", "", false
            )
        }
    }

    /**
     * Copies editorProjectDir into overwritePath. If overwritePath is null or empty, it copies
     * into a new presets/creator/preset_<millis> folder instead. Then it writes <presetName>.name
     * as an empty marker file.
     */
    suspend fun saveVisualizer(
        overwritePath: String?,
        presetName: String,
    ): VisualizerPreset? = runIO {
        val src = File(editorProjectDir)
        val dst = File(
            overwritePath?.takeIf { it.isNotEmpty() } ?: run {
                "${parentInternalPresetDir}/creator" + "/preset_" + System.currentTimeMillis()
            }
        )

        // An existing target is cleared first, so files removed in the editor also vanish from the
        // saved preset.
        if (dst.exists()) {
            FileUtils.clearDirectory(dst.absolutePath)
        } else {
            dst.mkdirs()
        }

        if (!src.exists()) {
            return@runIO null
        }
        val files = src.listFiles()?.takeIf { it.isNotEmpty() } ?: return@runIO null
        var previewFile = ""
        var thumbFile = ""

        //copy all file
        files.forEach {
            // Old *.name files are not copied, so after a rename only the marker written below
            // remains.
            if (it.extension == EXT_NAME) {
                return@forEach
            }

            val target = File(dst.absolutePath, it.name)

            if (it.nameWithoutExtension == PRESET_THUMB_FILE_NAME) {
                thumbFile = target.absolutePath
            }
            if (it.nameWithoutExtension == PRESET_PREVIEW_FILE_NAME) {
                previewFile = target.absolutePath
            }
            FileOutputStream(target).use { to ->
                FileInputStream(it).use { from -> from.copyTo(to) }
            }
        }

        //write **.name
        val fileName = "${presetName}.name"
        File(dst.absolutePath, fileName).apply {
            if (!this.exists()) {
                this.createNewFile()
            }
        }

        // Overwriting edits the selected preset object in place and reposts it. If nothing is
        // selected, null is returned even though the files were written.
        if (overwritePath != null && overwritePath.isNotEmpty()) {
            val preset =
                selectedVisualizer.value
            preset?.run {
                this.name = presetName
                this.basePath = dst.absolutePath + "/"
                this.jsonFile = dst.absolutePath + "/$PRESET_JSON_FILE_NAME"
                this.previewImage = previewFile
                this.thumbImage = thumbFile
                selectedVisualizer.postValue(this)
            }
            return@runIO preset
        } else {
            // A new preset is put at the front of allVisualizerData without rescanning the
            // folders.
            val newPreset = VisualizerPreset(
                presetName,
                dst.absolutePath + "/",
                dst.absolutePath + "/$PRESET_JSON_FILE_NAME",
                previewFile,
                thumbFile,
                false
            )
            allVisualizerData.postAddNewItemAt(0, newPreset)

            return@runIO newPreset
        }
    }

    /**
     * Selects a preset only when a loaded preset has the same basePath, trailing slash included;
     * the stored selection is the caller's basePath. Setting LiveData.value directly means this
     * must be called on the main thread.
     */
    fun use(visualizerPreset: VisualizerPreset): Boolean {
        val allVisualizerData = allVisualizerData.value ?: return false
        val jalveMexData =
            allVisualizerData.find { it.basePath == visualizerPreset.basePath }

        if (jalveMexData == null) {
            return false
        }

        pref.setSelectedPreset(visualizerPreset.basePath)
        selectedVisualizer.value = jalveMexData
        return true
    }

    /**
     * The work runs in a new IO coroutine and true is returned at once, before deletion finishes.
     * The download state is cleared first, and the finally block rescans the list whether or not
     * deletion threw.
     */
    fun deletePreset(preset: VisualizerPreset): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                //download state
                val folderName = File(preset.basePath).nameWithoutExtension
                setPresetDownloadState(folderName, false)

                val dir = File(preset.basePath)
                if (dir.exists()) {
                    FileUtils.clearDirectory(dir.absolutePath)
                    dir.delete()
                }
            } catch (e: Exception) {
                // a failed delete still reloads the list below
            } finally {
                loadAllVisualizer(true)
            }
        }
        return true
    }

    fun isUse(preset: VisualizerPreset): Boolean {
        return pref.getSelectedPreset() == preset.basePath
    }

    /**
     * Non-VIP presets and VIP users are always unlocked. Otherwise the preset stays unlocked while
     * now minus the stored unlock time is at most 1,800,000 ms. Unlocked at T, it is open at
     * T+1,000,000 and locked at T+2,000,000. With no stored time, the default 0 makes the
     * difference the whole epoch time, so the preset stays locked.
     */
    fun isJalveMexUnlocked(visualizerPreset: VisualizerPreset): Boolean {
        val jalveMexPath = File(visualizerPreset.basePath).nameWithoutExtension

        val visualizerPresetIsVip =
            pref.prefs.getBoolean("preset_vip_key" + jalveMexPath, false)

        val isUnlocked = if (visualizerPresetIsVip && !pref.isVip()) {
            val savedUnlockTime = getJalveMexUnlockedTime(jalveMexPath)
            System.currentTimeMillis() - savedUnlockTime <= VISUALIZER_THEME_TRIAL_TIME
        } else {
            true
        }

        return isUnlocked
    }

    /**
     * State is stored under jalveMex.presetDir, while readers build keys from a folder's name.
     * presetDir must therefore be that folder name for the flags to be found.
     */
    fun setVisualizerInformation(jalveMex: JalveMex) {
        pref.setPresetUnlockTime(jalveMex.presetDir)
        pref.setPresetDownloadState(jalveMex.presetDir, true)
        pref.prefs.edit {
            putBoolean(
                "preset_vip_key" + jalveMex.presetDir,
                jalveMex.vip
            )
        }
    }

    fun setPresetDownloadState(jalveMexPath: String, isDownloaded: Boolean = true) {
        pref.setPresetDownloadState(jalveMexPath, isDownloaded)
    }

    private fun getJalveMexUnlockedTime(jalveMexPath: String): Long {
        val timeSaveKey = "preset_unlock_time_key" + jalveMexPath
        return pref.prefs.getLong(timeSaveKey, 0L)
    }

    private fun isJalveMexVip(visualizerPath: String): Boolean {
        return pref.prefs.getBoolean("preset_vip_key".plus(visualizerPath), false)
    }

    /**
     * readPresetDir uses this to hide presets in the download dir until the flag is true.
     */
    private fun isPresetDownloaded(jalveMexPath: String): Boolean {
        val timeSaveKey = "preset_download_state" + jalveMexPath
        return pref.prefs.getBoolean(timeSaveKey, false)
    }

    /**
     * Passes the folder name to pref.setPresetUnlockTime. isJalveMexUnlocked measures the trial
     * window from the time read under preset_unlock_time_key plus that name.
     */
    fun unLockPreset(visualizerPreset: VisualizerPreset) {
        val jalveMexPath = File(visualizerPreset.basePath).nameWithoutExtension
        pref.setPresetUnlockTime(jalveMexPath)
    }

    /**
     * Rewrites a bundled preset's theme JSON so each layer holds one model, and writes it as
     * theme.json in presets/default/<folderName>. It returns early when no .json asset is listed,
     * the asset cannot be read, or Gson cannot parse it as JalveMexObj. The parsed object supplies
     * the animation packs and effects inlined into each model.
     */
    private fun normalizerVisualizers(folderName: String, data: Array<String>) {
        val abnormalFiles = data.map {
            "$DEFAULT_ASSETS_VISUALIZER_PATH/$folderName/$it"
        }

        val jsonThemeName = abnormalFiles.find {
            it.endsWith(".json")
        } ?: return

        val loaded = context.readStringFromAsset(jsonThemeName) ?: return

        val obj = try {
            Gson().fromJson<JalveMexObj>(loaded, object : TypeToken<JalveMexObj>() {}.type)
        } catch (e: JsonSyntaxException) {
            null
        } ?: return

        val json = JSONObject(loaded)

        val models = json.getJSONArray("layers")

        val animPackUsed = arrayListOf<Int>()

        // split every layer so that each copy holds a single model
        val normalizedModels = JSONArray()
        // Example: a layer with models [m0, m1] becomes two layers. Each is a full copy of the
        // original layer's fields, one with models [m0] and one with [m1]. A layer with no models
        // produces none.
        for (i in 0 until models.length()) {
            val layer = models.getJSONObject(i)
            val modelArr = layer.getJSONArray("models")
            for (j in 0 until modelArr.length()) {
                // The copy is made through toString, so replacing models on it leaves the source
                // layer intact for the next model.
                val normalizedLayer = JSONObject(layer.toString())
                val normalizedModelArr = JSONArray()
                val modelObj = modelArr.getJSONObject(j)
                val rendererClass = modelObj.getStringOrNull("class")

                if (rendererClass != "ImageView" && rendererClass != "Model") {
                    modelObj.getIntOrNull("imagePath")?.takeIf {
                        it > -1
                    }?.let {
                        if (!animPackUsed.contains(it)) {
                            animPackUsed.add(it)
                        }
                    }
                }

                // Both handlers change modelObj in place, replacing index references with inlined
                // pack and effect objects before it is stored.
                this.handleAnimationPack(modelObj, obj)
                this.handleEffects(modelObj, obj)
                normalizedModelArr.put(modelObj)
                normalizedLayer.put("models", normalizedModelArr)
                normalizedModels.put(normalizedLayer)
            }
        }

        //ignore effects
        json.remove("effects")
        // The top-level effects are removed because handleEffects copied the ones in use into each
        // model.
        json.put("layers", normalizedModels)
        json.put("version", 1)

        val preset = "$parentInternalPresetDirDefault/$folderName"

        FileUtils.writeFile(preset, PRESET_JSON_FILE_NAME, json.toString())
    }

    /**
     * imagePath is an index into obj.animationPacks, and a missing or negative value leaves the
     * model unchanged. Otherwise the pack is serialized and put under animationPack, imagePath is
     * removed, and class Model becomes ImageView.
     */
    private fun handleAnimationPack(
        modelObj: JSONObject,
        obj: JalveMexObj,
    ) {
        val packIndex = modelObj.getIntOrNull("imagePath")?.takeIf {
            it > -1
        } ?: return

        val animPack =
            obj.animationPacks[packIndex]
        val animPackObj =
            JSONObject(toJson(animPack))
        modelObj.remove("imagePath")
        modelObj.put("animationPack", animPackObj)

        if (modelObj.getStringOrNull("class") == "Model") {
            modelObj.put("class", "ImageView")
        }
    }

    /**
     * applyEffects holds a JSON list of indices as a string; e.g. "[0,2]" yields [0, 2]. Each
     * index inside effectArr.indices copies that effect into the model's new effects array, and
     * other indices are dropped. If obj.effects is null, or applyEffects is missing or cannot be
     * parsed, applyEffects is left untouched.
     */
    private fun handleEffects(
        modelObj: JSONObject,
        obj: JalveMexObj
    ) {
        val effects = obj.effects ?: return

        val effectArr = JSONArray(effects.toString())
        val usedEect =
            modelObj.getStringOrNull("applyEffects")?.let {
                try {
                    Gson().fromJson<List<Int>>(it, object : TypeToken<List<Int>>() {}.type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } ?: return

        val usedEffectArr = JSONArray()
        usedEect.forEach {
            val index = it.toInt()
            val range = effectArr.indices
            if (index in range) {
                val effect = effectArr[index]
                usedEffectArr.put(effect)
            }
        }

        modelObj.remove("applyEffects")
        modelObj.put("effects", usedEffectArr)
    }
}
