package input

import app.visualization.PinchGestureListener
import app.visualization.VisualizerScreen
import com.badlogic.gdx.input.GestureDetector

/**
 * The editor's gesture input: pinches resize the selected model (PinchGestureListener). It comes
 * first in the editor's input chain, before the model touch handler.
 */
class StageProcessor(screen: VisualizerScreen) : GestureDetector(PinchGestureListener(screen))
