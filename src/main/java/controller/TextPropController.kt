package controller

/** The text model of the editor whose text the text panel edits (its text, shown from the next frame). */
typealias TextPropController = com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView
