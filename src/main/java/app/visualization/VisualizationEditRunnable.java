/*
 * Moves through the screen's layer history on the UI side: kind 0 steps one entry back, any other
 * kind steps one entry forward. Each run deselects the model first, then restores the layer stack
 * at the new index if the step was possible, posts the history to its live data, and finally syncs
 * the screen's layer state.
 */
package app.visualization;

import app.history.LayerHistory;
import app.history.LayerStack;

import kotlin.collections.CollectionsKt;

public final class VisualizationEditRunnable implements Runnable {
    public final int kind;
    public final VisualizerScreen screen;

    public VisualizationEditRunnable(VisualizerScreen visualizerScreen, int i) {
        this.kind = i;
        this.screen = visualizerScreen;
    }

    @Override
    public final void run() {
        LayerStack layerStack;
        switch (this.kind) {
            case 0:
                VisualizerScreen visualizerScreen = this.screen;
                visualizerScreen.deselectModel();
                LayerHistory layerController = visualizerScreen.getLayerHistory();
                // At index 0 nothing is restored, but the model is still deselected and layers
                // resynced; the pre-decrement makes the index point at the entry being restored,
                // e.g. 3 becomes 2 and entry 2 is read.
                if (layerController.index > 0) {
                    layerStack = layerController.getHistory().get(--layerController.index);
                    layerController.historyLiveData.getValue().postValue(layerController);
                } else {
                    layerStack = null;
                }
                if (layerStack != null) {
                    layerController.restoreLayers(layerStack);
                }
                // Runs whether or not a step happened, keeping the screen's layer state aligned
                // with the history.
                visualizerScreen.syncLayersState();
                return;
            default:
                VisualizerScreen visualizerScreen2 = this.screen;
                visualizerScreen2.deselectModel();
                LayerHistory layerController2 = visualizerScreen2.getLayerHistory();
                // getLastIndex is size minus one, so at the last entry, or with an empty history
                // where it is -1, no step is taken.
                if (layerController2.index < CollectionsKt.getLastIndex(layerController2.getHistory())) {
                    layerStack = layerController2.getHistory().get(++layerController2.index);
                    layerController2.historyLiveData.getValue().postValue(layerController2);
                } else {
                    layerStack = null;
                }
                if (layerStack != null) {
                    layerController2.restoreLayers(layerStack);
                }
                visualizerScreen2.syncLayersState();
                return;
        }
    }
}
