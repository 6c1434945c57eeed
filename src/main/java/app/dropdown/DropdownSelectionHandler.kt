package app.dropdown

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView

/** Hears the text model picked in the simple editor's text list. */
typealias DropdownSelectionHandler = (BitmapTextView) -> Unit
