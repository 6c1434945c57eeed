/*
 * Coroutine body that passes a list of tracks to a FolderDetailFragment, first storing it as the
 * player view model's favorite songs, then submitting it to the song adapter. invoke builds a
 * fresh instance through create and runs it straight through, since invokeSuspend has no
 * suspension point.
 */
package app.ui2;

import java.util.ArrayList;

public final class TrackSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final FolderDetailFragment repository;
  public final ArrayList tracks;

  public TrackSaver(FolderDetailFragment favoriteFragment, ArrayList arrayList,
      kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.repository = favoriteFragment;
    this.tracks = arrayList;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new TrackSaver(this.repository, this.tracks, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    TrackSaver favoriteFragmentKt$scanMusicSongs$1 = (TrackSaver) create((kotlinx.coroutines.CoroutineScope) scope,
        (kotlin.coroutines.Continuation) continuation);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    // The result of invokeSuspend is discarded; invoke returns Unit regardless.
    favoriteFragmentKt$scanMusicSongs$1.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failure carried by the resumed result before the fragment is touched.
    kotlin.ResultKt.throwOnFailure(result);
    FolderDetailFragment favoriteFragment = this.repository;
    favoriteFragment.getPlayerViewModel().setFavoriteSongs(this.tracks);
    favoriteFragment.getSongAdapter().submitList(this.tracks);
    return kotlin.Unit.INSTANCE;
  }
}
