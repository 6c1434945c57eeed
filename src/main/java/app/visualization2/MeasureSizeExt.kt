package app.visualization2

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model

/** The top edge of a measured model (the y of its bounding box's top-left corner), for ModelTouchListener. */
internal val Model.MeasureSize.maxY: Float
    get() = toBoundingSelector().a.y
