/*
 * An Observer for a selection value in ObsaLorActivity that does nothing until the activity's
 * isReady is true. After that it updates the selection state according to whether the value is
 * non-null, and sets the visualizer screen's selectedLayer.
 */
package obsalor.handlers;

import app.visualization.VisualizerScreen;

import androidx.lifecycle.Observer;

import app.visualizer3.ModelSelector;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.edit_visualization.ui.ObsaLorActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.layers.Layer;

public final class ObsaLorLayerObserver implements Observer {
    public final ObsaLorActivity activity;

    public ObsaLorLayerObserver(ObsaLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ObsaLorActivity obsaLorActivity = this.activity;
        if (obsaLorActivity.isReady) {
            obsaLorActivity.updateSelectionState(obj != null);
            // Null counts as a model here. A ModelSelector builds a new layer for the screen,
            // while null, or any value of another type, leaves selectedLayer as null.
            boolean isModelOrNull = obj != null ? obj instanceof ModelSelector : true;
            Layer layer = null;
            if (isModelOrNull) {
                VisualizerScreen visualizerScreen = obsaLorActivity.getViewModel().getVisualizerScreen();
                ModelSelector modelSelector = (ModelSelector) obj;
                if (modelSelector != null) {
                    // This getClass call is a null check on the screen before createLayer uses it.
                    visualizerScreen.getClass();
                    layer = modelSelector.createLayer(visualizerScreen);
                }
                visualizerScreen.selectedLayer = layer;
            } else {
                VisualizerScreen visualizerScreen2 = obsaLorActivity.getViewModel().getVisualizerScreen();
                visualizerScreen2.selectedLayer = null;
            }
        }
    }
}
