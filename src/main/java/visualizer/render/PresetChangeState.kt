package visualizer.render

/**
 * Set when the renderer's preset must be rebuilt; VisualizerRenderer.prepareForDraw reads it on the
 * render thread, clears it and rebuilds the layers and effects from the preset's theme file.
 */
object PresetChangeState {
    @Volatile
    @JvmStatic
    var changed = false
}
