/*
 * The phases GdxLifeCycle records, one for each libGDX callback it handles.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle

enum class GdxLifeCycleState {
    CREATE,
    RESIZE,
    PAUSE,
    RESUME,
    DISPOSE,
}
