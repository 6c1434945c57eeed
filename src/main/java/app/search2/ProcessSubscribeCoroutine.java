/*
 * Queues one song from AlbumsTabFragment inside a Kotlin suspend lambda. The body first asks the
 * fragment's player ViewModel to insert the song next. It then passes the PlaylistManager
 * singleton's current playlist and the same song to PlayerHolder.enqueue. create builds a fresh
 * instance that holds the fragment and song for each continuation, and invoke runs that instance's
 * body with Unit.
 */
package app.search2;

import app.model2.Song;

import app.player.PlayerHolder;

import playlist.PlaylistManager;

public final class ProcessSubscribeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Song $session;
    public final AlbumsTabFragment this$0;

    /**
     * Arity 2 matches Function2. The fragment and song captured here are passed on unchanged by
     * create.
     */
    public ProcessSubscribeCoroutine(AlbumsTabFragment albumsTabFragment, Song song, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = albumsTabFragment;
        this.$session = song;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProcessSubscribeCoroutine(this.this$0, this.$session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessSubscribeCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so neither queue step runs when the lambda resumes with
        // an error.
        kotlin.ResultKt.throwOnFailure(obj);
        // The song is wrapped in a one-element list because insertSongsNext takes a list. This
        // step runs before the PlayerHolder call below.
        this.this$0.getPlayerViewModel().insertSongsNext(kotlin.collections.CollectionsKt.listOf(new Song[]{this.$session}));
        PlayerHolder.enqueue(PlaylistManager.getInstance().getPlaylist(), this.$session);
        return kotlin.Unit.INSTANCE;
    }
}
