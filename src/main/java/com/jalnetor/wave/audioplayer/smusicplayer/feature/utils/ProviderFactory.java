/*
 * Function0 whose type code, fixed at construction, chooses what `invoke` produces. The results
 * are permission names picked by SDK level, fragments, LiveData holders, libGDX asset and batch
 * managers, screen-sized orthographic matrices, vectors, a coroutine scope, collections, a theme
 * file name or a popup window. Every case except the string ones builds a new object on each call.
 * Codes outside 0 to 28 get an empty `MutableLiveData`.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import app.visualization.VisualizerScreen;

import presets.CreateNewPresetFragment;
import presets.EditPresetSaverFragment;

import android.os.Build;
import android.widget.PopupWindow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;

import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXAssetManager;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.utils.GDXDrawingBatchManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in `invoke`; 0 to 28 each have their own case.
     */
    public final int type;

    public ProviderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // From API 33 storage reads are split into per-media permissions, so images need
                // `READ_MEDIA_IMAGES` there and the general external read permission below it.
                return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
            case 1:
                // Returned as an array: below 33 both external read and write are requested, while
                // from 33 only `READ_MEDIA_AUDIO` is.
                return Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_AUDIO"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            case 2:
                // Same SDK rule as case 1 but as a single name, with the comparison written the
                // other way round.
                return Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_AUDIO";
            case 3:
                return new EditPresetSaverFragment();
            case 4:
                return new CreateNewPresetFragment();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new GDXAssetManager();
            case 8:
                // Starts filled with these four effect names in this order; the other LiveData
                // cases start with no value.
                return new MutableLiveData(CollectionsKt.listOf(new String[]{"ScalingEffect", "ShakingEffect", "AlphaEffect", "RotatingEffect"}));
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            case 11:
                return new MutableLiveData();
            case 12:
                return new MutableLiveData();
            case 13:
                return new MutableLiveData();
            case 14:
                return new VisualizerScreen();
            case 15:
                return new ViewModelStore();
            case 16:
                return new HashMap();
            case 17: {
                Matrix4 matrix = new Matrix4();
                // Projection with the origin at the bottom-left covering the whole surface. On a
                // 1080 by 1920 surface, x 0..1080 and y 0..1920 map onto the viewport.
                // `Gdx.graphics` is set by libGDX when its application starts, so this case and
                // the next need that to have happened.
                matrix.setToOrtho2D(0f, 0f, Gdx.graphics.getWidth() * 1.0f, Gdx.graphics.getHeight() * 1.0f);
                return matrix;
            }
            case 18: {
                Matrix4 matrix = new Matrix4();
                // Same matrix as case 17; here the int sizes widen to float implicitly.
                matrix.setToOrtho2D(0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                return matrix;
            }
            case 19:
                return new GDXDrawingBatchManager();
            case 20: {
                // A new scope on the default dispatcher each call; its jobs run until whoever
                // holds the scope cancels it.
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
            }
            case 21:
                return new ArrayList();
            case 22:
                return new ArrayList();
            case 23:
                return new ArrayList();
            case 24:
                return new Vector2();
            case 25:
                return new Vector2();
            case 26:
                return new MutableLiveData();
            case 27:
                // Only the file name is returned; opening and parsing it is left to the caller.
                return "theme.json";
            case 28:
                return new PopupWindow();
            // Any type not listed falls back to a new MutableLiveData, like several of the numbered cases.
            default:
                return new MutableLiveData();
        }
    }
}
