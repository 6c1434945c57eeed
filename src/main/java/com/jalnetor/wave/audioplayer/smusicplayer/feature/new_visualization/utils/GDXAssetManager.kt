/*
 * Wraps two libGDX AssetManagers: one resolves paths as internal files and the other as external
 * files. Assets can be queued, checked and fetched by path from either one. The queue methods set
 * `hasQueue` and skip paths already loaded. `update` is polled until it returns true, and at that
 * point it runs the registered listeners once and drops them.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.assets.loaders.FileHandleResolver

class GDXAssetManager {

    /**
     * Set by every queue call and cleared when `update` finishes; while it is false, `update`
     * skips both managers and reports loaded.
     */
    var hasQueue = false

    /**
     * One-shot listeners, cleared right after they run in `update`.
     */
    private val updateCallbacks: MutableList<() -> Unit> by lazy { mutableListOf() }

    fun addOnUpdateListener(onUpdate: () -> Unit) {
        updateCallbacks.add(onUpdate)
    }

    val `internal` = AssetManager(FileHandleResolver { Gdx.files.internal(it) }, true)
    val `external` = AssetManager(FileHandleResolver { Gdx.files.external(it) }, true)
    fun clearAsset() {
        `internal`.clear()
        `external`.clear()
    }

    fun disposeAsset() {
        `internal`.dispose()
        `external`.dispose()
    }

    /**
     * The asset must already be loaded in the chosen manager, because libGDX's `get` fails
     * otherwise.
     */
    fun <T : Any> getAsset(url: String, isInternal: Boolean): T {
        return when (isInternal) {
            true -> getInternalAsset(url)
            false -> getExternalAsset(url)
        }
    }

    fun <T : Any> getExternalAsset(url: String): T {
        return `external`.get(url)
    }

    fun <T : Any> getInternalAsset(url: String): T {
        return `internal`.get(url)
    }

    /**
     * Returns true if either manager holds the path, without telling which one.
     */
    fun isLoaded(url: String) = `internal`.isLoaded(url) || `external`.isLoaded(url)

    inline fun <reified T : Any> queueLoadAsset(url: String, isInternal: Boolean) {
        when (isInternal) {
            true -> queueLoadInternal<T>(url)
            false -> queueLoadExternal<T>(url)
        }
    }

    inline fun <reified T : Any> queueLoadExternal(url: String) {
        hasQueue = true
        // The check avoids queuing a path that is already loaded.
        if (!`external`.isLoaded(url)) {
            `external`.load(url, T::class.java)
        }
    }

    inline fun <reified T : Any> queueLoadInternal(url: String) {
        hasQueue = true
        if (!`internal`.isLoaded(url)) {
            `internal`.load(url, T::class.java)
        }
    }

    fun update(): Boolean {
        var loaded = true

        if (hasQueue) {
            // update() returns false while assets are still loading;
            // the external manager is only updated once the internal one is done
            if (!`internal`.update()) loaded = false
            else if (!`external`.update()) loaded = false
        }
        // This is also true when nothing was queued, so listeners added with no pending load run
        // on the next `update` call.
        if (loaded) {
            hasQueue = false
            updateCallbacks.forEach {
                it.invoke()
            }
            updateCallbacks.clear()
        }
        return loaded
    }
}
