/*
 * Coroutine body that publishes a visualizer preset by setting the preset live data reached
 * through the handle, its visualizer fragment and that fragment's visualizer. It never suspends;
 * create rebuilds the lambda with the same handle and preset for each launch, and invoke runs it
 * with Unit as the incoming result.
 */
package app.player;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle.GdxLiveData;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.DetailMusicViewHandle;

public final class ApplyPresetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VisualizerPreset preset;
    public final DetailMusicViewHandle viewHandle;


    public ApplyPresetCoroutine(DetailMusicViewHandle handle, VisualizerPreset preset, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewHandle = handle;
        this.preset = preset;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyPresetCoroutine(viewHandle, preset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPresetCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The live data is looked up before the null check, so the handle's fragment and
        // visualizer are reached even when there is no preset to apply.
        GdxLiveData<VisualizerPreset> presetLiveData = viewHandle.getVisualizerFragment().getMyVisualizer().getPresetLiveData();
        // A null preset leaves the live data's current value untouched rather than clearing it.
        if (preset == null) {
            return kotlin.Unit.INSTANCE;
        }
        presetLiveData.setValue(preset);
        return kotlin.Unit.INSTANCE;
    }
}
