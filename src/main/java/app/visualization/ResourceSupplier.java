/*
 * Supplies one value per call through the no-argument invoke of a_2, choosing it by the kind fixed
 * at construction. Kinds 0 to 28 map either to newly constructed objects (L_2 instances, an asset
 * manager, lists, a float array, a texture atlas) or to results of static factories on visualizer,
 * gesture and toolbar classes. Any other kind gets the toolbar fallback. Since kind never changes,
 * one instance always yields the same category of value, and a separate instance is needed per
 * kind.
 */
package app.visualization;

import androidx.lifecycle.L_2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.circle_2.CircleVisualizer_2_Drawable;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.cirlce_1.CircleVisualizer_1_Drawable;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_1.LineVisualizer_1_Drawable;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_2.LineVisualizer_2_Drawable;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_4.LineVisualizer_4_Drawable;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.inherit.line_5.LineVisualizer_5_1;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.model.layer_simple.visualizer.legacy_support.line.OldLineVisualizer;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXAssetManager;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.listener.GestureDetectorAdapter;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.ViewPagerTabIndicator;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.custom_view.view_inflater.ToolBar;

import app.effect.EffectHolder;

import ia.n_2;

import ua.a_2;

import java.util.ArrayList;

// Creates the value selected by kind when invoked.
public final class ResourceSupplier implements a_2 {

    /**
     * Read by every invoke call; values 0 to 28 have their own case, anything else falls to the
     * default.
     */
    public final int kind;

    public ResourceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 1, 2, 4, 5, 6 and 24 each construct a new L_2, so every call hands back a
            // separate instance rather than a shared one.
            case 0:
                return new L_2();
            case 1:
                return new L_2();
            case 2:
                return new L_2();
            case 3:
                return new GDXAssetManager();
            case 4:
                return new L_2();
            case 5:
                return new L_2();
            case 6:
                return new L_2();
            case 7:
                // A 64-slot float buffer; Java already zeroes new arrays, so the loop only
                // restates the default and the caller gets 64 zeros.
                float[] fs = new float[64];
                int i = 0;
                for (; i < 64; i++) {
                    fs[i] = 0.0f;
                }
                return fs;
            case 8:
                return CircleVisualizer_2_Drawable.createLazyValue();
            case 9:
                return CircleVisualizer_1_Drawable.createLazyValue();
            case 10:
                // Loads the atlas from the given internal asset path on every call, so repeated
                // invokes create separate atlas objects.
                return new TextureAtlas("loading/whale.atlas");
            case 11:
                return LineVisualizer_1_Drawable.createLazyValue();
            case 12:
                // Kinds 12, 15, 19 and 26 each return a new empty ArrayList.
                return new ArrayList();
            case 13:
                return LineVisualizer_2_Drawable.createLazyValue();
            case 14:
                return LineVisualizer_4_Drawable.createLazyValue();
            case 15:
                return new ArrayList();
            case 16:
                return LineVisualizer_5_1.createLazyValue();
            case 17:
                return OldLineVisualizer.createLazyValue();
            case 18:
                return OldLineVisualizer.createLazyValueAlt();
            case 19:
                return new ArrayList();
            case 20:
                return GestureDetectorAdapter.createLazyValue();
            case 21:
                return GestureDetectorAdapter.createLazyValueAlt();
            case 22:
                // Five EffectHolder entries, one per effect name, are passed as an array to n_2.h,
                // and its result is returned.
                return n_2.h(new EffectHolder[]{new EffectHolder("ScalingEffect"), new EffectHolder("ShakingEffect"), new EffectHolder("RotatingEffect"), new EffectHolder("AngleRandomShakeEffect"), new EffectHolder("RandomShakeEffect")});
            case 23:
                {
                    // reading the field makes sure MainActivity is initialized
                    int sharedValue = MainActivity.sharedValue;
                    return Boolean.FALSE;
                }
            case 24:
                return new L_2();
            case 25:
                // Eight shape image paths, shape_1 through shape_8, are passed as an array to
                // n_2.h, and its result is returned.
                return n_2.h(new String[]{"shape/shape_1.png", "shape/shape_2.png", "shape/shape_3.png", "shape/shape_4.png", "shape/shape_5.png", "shape/shape_6.png", "shape/shape_7.png", "shape/shape_8.png"});
            case 26:
                {
                    // reading the field makes sure ViewPagerTabIndicator is initialized
                    int sharedValue = ViewPagerTabIndicator.sharedValue;
                    return new ArrayList();
                }
            case 27:
                return ToolBar.createLazyValue();
            case 28:
                return ToolBar.createLazyValueAlt();
            // Reached by any kind below 0 or above 28.
            default:
                return ToolBar.createLazyValueFallback();


        }
    }
}
