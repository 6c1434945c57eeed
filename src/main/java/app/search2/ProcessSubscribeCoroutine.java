package app.search2;

import app.model2.Song;

import app.playback.PlayerHolder;

import app.playlist.PlaylistManager;

/**
 * Coroutine that queues one song to play next in the view model and enqueues it in the player.
 */
public final class ProcessSubscribeCoroutine extends na.h_2 implements ua.p_2 {
    public final Song $session;
    public final AlbumsTabFragment this$0;

    public ProcessSubscribeCoroutine(AlbumsTabFragment albumsTabFragment, Song song, la.d_2 continuation) {
        super(2, continuation);
        this.this$0 = albumsTabFragment;
        this.$session = song;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        return new ProcessSubscribeCoroutine(this.this$0, this.$session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessSubscribeCoroutine) create(obj, (la.d_2) obj2)).invokeSuspend(ha.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither the queue nor the player is touched.
        Y1.g_2.j(obj);
        // The view model call comes first; the player enqueue follows, using the shared playlist
        // from PlaylistManager.
        this.this$0.getMusicViewModel().insertSongsNext(ia.n_2.d(new Song[]{this.$session}));
        PlayerHolder.enqueue(PlaylistManager.getInstance().playlist, this.$session);
        return ha.l_2.a;
    }
}
