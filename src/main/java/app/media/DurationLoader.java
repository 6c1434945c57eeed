package app.media;

import android.media.MediaMetadataRetriever;

public final class DurationLoader extends na.h_2 implements ua.p_2 {
  public final String path;

  public DurationLoader(String str, la.d_2 continuation) {
    super(2, continuation);
    this.path = str;
  }

  @Override
  public final la.d_2 create(Object obj, la.d_2 continuation) {
    return new DurationLoader(this.path, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((DurationLoader) create((Ea.w_2) scope, (la.d_2) continuation))
        .invokeSuspend(ha.l_2.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
    Y1.g_2.j(result);
    String string = this.path;
    try {
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      mediaMetadataRetriever.setDataSource(string);
      // 9 is the duration key, in milliseconds
      String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
      // A missing duration reports 0 milliseconds.
      int i = extractMetadata != null ? Integer.parseInt(extractMetadata) : 0;
      return new Integer(i);
    } catch (Exception e) {
      return new Integer(0);
    }
  }
}
