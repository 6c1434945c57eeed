/*
 * Acts as a ua.a_2 callback: each invoke forwards the stored visualizer to one of five static
 * accessors on CircleVisualizerRemake_1.
 */
package visualizer;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_shape.visualizer.CircleVisualizerRemake_1;

// Supplies one of the visualizer's lazily created values, chosen by index.
public final class VisualizerGetter implements ua.a_2 {
   /**
    * Set once at construction, so an instance always calls the same accessor.
    */
   public final int index;
   public final CircleVisualizerRemake_1 visualizer;

   public VisualizerGetter(CircleVisualizerRemake_1 visualizer, int index) {
      this.index = index;
      this.visualizer = visualizer;
   }

   @Override
   public final Object invoke() {
      switch (index) {
         case 0:
            return CircleVisualizerRemake_1.firstLazyValue(visualizer);
         case 1:
            return CircleVisualizerRemake_1.secondLazyValue(visualizer);
         case 2:
            return CircleVisualizerRemake_1.thirdLazyValue(visualizer);
         case 3:
            return CircleVisualizerRemake_1.fourthLazyValue(visualizer);
         // Any index other than 0 to 3, negatives included, selects this fifth accessor.
         default:
            return CircleVisualizerRemake_1.fifthLazyValue(visualizer);
      }
   }
}
