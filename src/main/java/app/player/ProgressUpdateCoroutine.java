package app.player;

import android.widget.ProgressBar;

import app.playback.PlayerHolder;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity;

/**
 * One-shot update of the mini player's progress bar from the service's current position.
 */
public final class ProgressUpdateCoroutine extends na.h_2 implements ua.l_2 {
    public final MainActivity activity;

    public ProgressUpdateCoroutine(MainActivity mainActivity, la.d_2 continuation) {
        super(1, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final la.d_2 create(la.d_2 continuation) {
        return new ProgressUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((ProgressUpdateCoroutine)this.create((la.d_2)object)).invokeSuspend(ha.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
        Y1.g_2.j(object);
        ProgressBar progressBar = this.activity.getViewBinding().mediaPlayer.progressMusic;
        MusicService service = PlayerHolder.musicService;
        // With no bound service the bar resets to 0 instead of keeping its last value.
        progressBar.setProgress(service != null ? service.playerManager.getCurrentPosition() : 0);
        return ha.l_2.a;
    }
}
