/*
 * Coroutine body that starts playback of a song list from a chosen song by handing both to
 * PlayerHolder.playQueue; it never suspends and returns Unit once that call returns. create passes
 * the captured song and list to a fresh instance bound to the given continuation, and invoke runs
 * that instance with Unit as the incoming result.
 */
package app.player;

import java.util.List;

import app.model2.Song;
import app.player.PlayerHolder;

public final class ApplyPlaylistCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Song song;
    public final List songs;

    public ApplyPlaylistCoroutine2(Song song, List songs, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);

        this.song = song;
        this.songs = songs;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyPlaylistCoroutine2(this.song, this.songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPlaylistCoroutine2) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure carried by a failed incoming result before playback is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        PlayerHolder.playQueue(this.songs, this.song);
        return kotlin.Unit.INSTANCE;
    }
}
