/*
 * Coroutine body, taking only a continuation, that sets MainActivity's media player progress bar
 * to the bound MusicService's current playback position, or to 0 when no service is bound. It
 * never suspends; create builds a fresh instance for the same activity, and invoke runs it with
 * Unit as the incoming result.
 */
package app.player;

import android.widget.ProgressBar;

import app.player.PlayerHolder;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.MainActivity;

public final class ProgressUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MainActivity activity;

    public ProgressUpdateCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ProgressUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((ProgressUpdateCoroutine)this.create((kotlin.coroutines.Continuation)object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        ProgressBar progressBar = this.activity.getBinding().mediaPlayer.progressMusic;
        // The service is read once into a local so the null check and the position read use the
        // same instance.
        MusicService service = PlayerHolder.musicService;
        progressBar.setProgress(service != null ? service.playerManager.getCurrentPosition() : 0);
        return kotlin.Unit.INSTANCE;
    }
}
