/*
 * Produces one value per instance: the constructor fixes an index, and invoke forwards it to a
 * matching static factory method on one of the visualization classes and returns what that method
 * builds. Indices 0 to 28 map to fixed factories. Any other index, including negatives, falls
 * through to the default branch, which looks up the theme manager entry point from the app context
 * and returns the provider's instance. Each invoke call runs the factory again, since nothing here
 * caches the result, so any once-only behaviour rests with whoever holds this Function0.
 */
package app.visualization.factory;

import hilt.EntryPointLookup;

import storage.StorageUtils;

import app.component.SingletonComponentImpl;
import app.entrypoint.ThemeManagerEntryPoint;

import com.jalnetor.wave.audioplayer.smusicplayer.App;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle.GdxLifeCycleApplication;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle.GdxLiveData;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.JalveMexManager;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.CircleVisualizer;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.base.Model;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.view.CircleImageView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizerPolygon_2_Remake;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizerPolygon_Remake;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizer_Polygon_3;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.CircleVisualizer_Polygon_4;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_polygon.visualizer.ThunderVisualizer;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.BitmapTextView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.ImageView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.view.TextView;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.circle.OldCircleVisualizer;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.visualization.VisualizerFragment;

import functions.Function0;

/**
 * Lazy initializers for the visualizer classes, selected by index.
 */
public final class VisualizerFactory implements Function0 {
  /**
   * Set once in the constructor, so a given instance always calls the same factory.
   */
  public final int index;

  public VisualizerFactory(int i) {
    this.index = i;
  }

  @Override
  public final Object invoke() {
    // The switch is the only link between an index and its factory, so renumbering or inserting a
    // case changes what every existing caller with that index receives.
    switch (this.index) {
      case 0:
        return GdxLifeCycleApplication.createLifecycle();
      case 1:
        return GdxLiveData.createLifecycleList();
      case 2:
        return GdxLiveData.createCallbackMap();
      case 3:
        return CircleVisualizer.createDefaultMeasureSize();
      case 4:
        return Model.createGravityList();
      case 5:
        return Model.createSensorTranslate();
      case 6:
        return Model.createVisualizerManager();
      case 7:
        return Model.createEffectList();
      case 8:
        return Model.createPositionHolder();
      case 9:
        return CircleImageView.createPixmap();
      case 10:
        // Classes needing several values get consecutive indices: VisualizerFragment uses 10 and
        // 11, CircleVisualizer_Polygon_4 uses 18 to 20, and ThunderVisualizer uses 21 to 23.
        return VisualizerFragment.createFirstLazyValue();
      case 11:
        return VisualizerFragment.createSecondLazyValue();
      case 12:
        return CircleVisualizerPolygon_2_Remake.createTritangualator();
      case 13:
        return CircleVisualizerPolygon_2_Remake.createPolyBatch();
      case 14:
        return CircleVisualizerPolygon_Remake.createTritangualator();
      case 15:
        return CircleVisualizerPolygon_Remake.createPolygonBatch();
      case 16:
        return CircleVisualizer_Polygon_3.createPixmapMask();
      case 17:
        return CircleVisualizer_Polygon_3.createPolyBatch();
      case 18:
        return CircleVisualizer_Polygon_4.createFirstLazyValue();
      case 19:
        return CircleVisualizer_Polygon_4.createSecondLazyValue();
      case 20:
        return CircleVisualizer_Polygon_4.createThirdLazyValue();
      case 21:
        return ThunderVisualizer.createFirstLazyValue();
      case 22:
        return ThunderVisualizer.createSecondLazyValue();
      case 23:
        return ThunderVisualizer.createThirdLazyValue();
      case 24:
        return BitmapTextView.createDefaultVisualizerSelector();
      case 25:
        return ImageView.createBatchBuffer();
      case 26:
        return TextView.createFirstLazyValue();
      case 27:
        return TextView.createSecondLazyValue();
      case 28:
        return OldCircleVisualizer.createVCenter();
      // Any index outside 0 to 28 lands here, so new VisualizerFactory(29).invoke() and an index
      // of -1 both return the theme manager.
      default:
        {
          App app = App.instance;
          // The entry point is fetched through the application context on every call, then cast to
          // the singleton component to reach themeManagerProvider. The provided value is cast to
          // JalveMexManager, so a provider of another type throws ClassCastException.
          return (JalveMexManager) ((SingletonComponentImpl) (ThemeManagerEntryPoint) EntryPointLookup.getEntryPoint(
                  StorageUtils.getAppContext(), ThemeManagerEntryPoint.class))
                  .themeManagerProvider.get();
        }
    }
  }
}
