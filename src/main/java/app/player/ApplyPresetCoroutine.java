package app.player;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.lifecycle.GdxLiveData;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.new_visualization.manager.enity.VisualizerPreset;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.DetailMusicViewHandle;

/**
 * Pushes a chosen visualizer preset into the visualizer's live data from within a coroutine.
 */
public final class ApplyPresetCoroutine extends na.h_2 implements ua.p_2 {
    public final VisualizerPreset preset;
    public final DetailMusicViewHandle viewHandle;


    public ApplyPresetCoroutine(DetailMusicViewHandle handle, VisualizerPreset preset, la.d_2 continuation) {
        super(2, continuation);
        this.viewHandle = handle;
        this.preset = preset;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        return new ApplyPresetCoroutine(viewHandle, preset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPresetCoroutine) create((Ea.w_2) obj, (la.d_2) obj2)).invokeSuspend(ha.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
        Y1.g_2.j(obj);
        // The visualizer chain is read before the null check, so a missing fragment or visualizer
        // fails even when preset is null.
        GdxLiveData<VisualizerPreset> presetLiveData = viewHandle.getVisualizerFragment().getMyVisualizer().getPresetLiveData();
        // A null preset leaves the current preset unchanged instead of clearing it.
        if (preset == null) {
            return ha.l_2.a;
        }
        presetLiveData.setValue(preset);
        return ha.l_2.a;
    }
}
