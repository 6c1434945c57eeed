package P6

/**
 * The names the editor files use for classes declared under other names here:
 * OnCheckedChangeListener is the switch callback declared in OnCheckedChangeListener.kt as
 * EditorActionCallback; AlbumFragment is the processor base.
 */
typealias OnCheckedChangeListener = EditorActionCallback

typealias AlbumFragment = ProcessorBase
