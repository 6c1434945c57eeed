package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import android.util.Log
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.utils.GdxRuntimeException
import visualizer3.GdxApp

/**
 * The visualizer's asset manager. Preset files live on disk (absolute paths) and the built-in
 * ones in the APK assets, so a path starting with "/" resolves as absolute and any other path as
 * internal. The *Safe calls never throw: a broken or missing file is logged and skipped, so one
 * bad asset does not stop the render loop.
 */
class SafetyAssetManager(val gdxApp: GdxApp) : AssetManager(
    FileHandleResolver { path ->
        if (path.startsWith("/")) Gdx.files.absolute(path) else Gdx.files.internal(path)
    },
    true
) {

    /** Loads the next queued step; true once everything queued is loaded. */
    fun updateSafe(): Boolean {
        return try {
            update()
        } catch (e: GdxRuntimeException) {
            Log.e(TAG, "update failed", e)
            // The failed asset is dropped from the queue by the manager, so the next call goes on.
            false
        }
    }

    fun isLoadedSafe(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        return try {
            isLoaded(path)
        } catch (e: GdxRuntimeException) {
            false
        }
    }

    fun <T> loadSafety(path: String?, type: Class<T>) {
        if (path.isNullOrEmpty()) return
        try {
            load(path, type)
        } catch (e: GdxRuntimeException) {
            Log.e(TAG, "load failed: $path", e)
        }
    }

    fun unloadSafe(path: String?) {
        if (path.isNullOrEmpty()) return
        try {
            if (isLoaded(path)) unload(path)
        } catch (e: GdxRuntimeException) {
            Log.e(TAG, "unload failed: $path", e)
        }
    }

    /** How many times the asset at [path] is referenced; 0 when it is not loaded. */
    fun usage(path: String?): Int {
        if (path.isNullOrEmpty()) return 0
        return try {
            if (isLoaded(path)) getReferenceCount(path) else 0
        } catch (e: GdxRuntimeException) {
            0
        }
    }

    companion object {
        private const val TAG = "SafetyAssetManager"
    }
}
