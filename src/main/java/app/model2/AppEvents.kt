package app.model2

/**
 * States of the visualizer editor sent over EventBus: the scene starts and finishes loading, and
 * the user taps a model's settings or remove button on the scene.
 */
enum class AppEvents {
    EVENT_LOADING,
    EVENT_LOADED,
    EVENT_CLICK_SETTING_EDIT_MODEL,
    EVENT_CLICK_REMOVE,
    /** The bundled visualizer presets are being copied on first start. */
    EVENT_INSTALLING,
    EVENT_INSTALLED
}
