/*
 * Handles pinch gestures on the visualizer screen: when no layer is selected, it runs the base
 * pinch handling, adds a size changer built from the touch threshold to the selected model, and
 * marks the editor as changed with its state disabled.
 */
package app.visualization;

import com.badlogic.gdx.math.Vector2;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.listener.GestureDetectorAdapter;

public final class PinchGestureListener extends GestureDetectorAdapter {

    public final VisualizerScreen owner;

    public PinchGestureListener(VisualizerScreen owner) {
        this.owner = owner;
    }

    @Override
    public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        // A selected layer takes precedence: returning false leaves the pinch unhandled and the
        // editor flags untouched.
        if (this.owner.selectedLayer != null) {
            return false;
        }

        boolean pinch = super.pinch(initialPointer1, initialPointer2, pointer1, pointer2);
        Model model = this.owner.selectedModel;
        if (model != null) {
            model.addSizeChanger(this.getTouchThreshold());
        }

        this.owner.getEditor().changed = true;
        this.owner.getEditor().state.enabled = false;
        return pinch;
    }
}
