/*
 * Deferred getter that, when invoked, returns either the inner or the outer circle of a
 * CircleVisualizerPolygon.
 */
package app.visualizer;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.legacy_support.circle.CircleVisualizerPolygon;

import kotlin.jvm.functions.Function0;

public final class CircleVisualizerAction implements Function0 {
    public final int kind;
    public final CircleVisualizerPolygon polygon;

    public CircleVisualizerAction(CircleVisualizerPolygon circleVisualizerPolygon, int i) {
        this.kind = i;
        this.polygon = circleVisualizerPolygon;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 selects the inner circle; any other value, for example 1 or -2, falls to default
        // and returns the outer circle.
        switch (this.kind) {
            case 0:
                return CircleVisualizerPolygon.getInnerCircle(this.polygon);
            default:
                return CircleVisualizerPolygon.getOuterCircle(this.polygon);
        }
    }
}
