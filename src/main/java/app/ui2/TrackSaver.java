package app.ui2;

import java.util.ArrayList;

public final class TrackSaver extends na.h_2 implements ua.p_2 {
  public final FolderDetailFragment repository;
  public final ArrayList tracks;

  public TrackSaver(FolderDetailFragment favoriteFragment, ArrayList arrayList,
      la.d_2 continuation) {
    super(2, continuation);
    this.repository = favoriteFragment;
    this.tracks = arrayList;
  }

  @Override
  public final la.d_2 create(Object obj, la.d_2 continuation) {
    return new TrackSaver(this.repository, this.tracks, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    TrackSaver favoriteFragmentKt$scanMusicSongs$1 = (TrackSaver) create((Ea.w_2) scope,
        (la.d_2) continuation);
    ha.l_2 unit = ha.l_2.a;
    // The result of invokeSuspend is ignored and unit is always returned.
    favoriteFragmentKt$scanMusicSongs$1.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
    Y1.g_2.j(result);
    FolderDetailFragment favoriteFragment = this.repository;
    // Stores the list in the view model before updating the fragment's display of the same list.
    favoriteFragment.getViewModel().setFavoriteSongs(this.tracks);
    favoriteFragment.updateTracks(this.tracks);
    return ha.l_2.a;
  }
}
