package app.player;

import java.util.List;

import app.model2.Song;
import app.playback.PlayerHolder;

/**
 * Replaces the play queue with the given songs and starts from the given song.
 */
public final class ApplyPlaylistCoroutine2 extends na.h_2 implements ua.p_2 {
    public final Song song;
    public final List songs;

    public ApplyPlaylistCoroutine2(Song song, List songs, la.d_2 continuation) {
        super(2, continuation);

        this.song = song;
        this.songs = songs;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        return new ApplyPlaylistCoroutine2(this.song, this.songs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPlaylistCoroutine2) create((Ea.w_2) obj, (la.d_2) obj2)).invokeSuspend(ha.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
        Y1.g_2.j(obj);
        // Runs in a coroutine so queue setup stays off the caller; songs and song are passed
        // through without checks, so a song outside the list is left to playQueue.
        PlayerHolder.playQueue(this.songs, this.song);
        return ha.l_2.a;
    }
}
