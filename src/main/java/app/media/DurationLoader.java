/*
 * Coroutine body that reads the duration of the media at path and completes with it as an Integer,
 * or 0 when the value is absent or reading fails. invoke builds a fresh copy through create and
 * runs invokeSuspend, which has no suspension point.
 */
package app.media;

import android.media.MediaMetadataRetriever;

public final class DurationLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final String path;

  public DurationLoader(String str, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.path = str;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new DurationLoader(this.path, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((DurationLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation))
        .invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failure carried by the resumed result before any file work starts.
    kotlin.ResultKt.throwOnFailure(result);
    String string = this.path;
    try {
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      try {
        mediaMetadataRetriever.setDataSource(string);
        // 9 is the duration key, in milliseconds
        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
        // A non-numeric value throws NumberFormatException, which the outer catch also turns into
        // 0.
        int i = extractMetadata != null ? Integer.parseInt(extractMetadata) : 0;
        return new Integer(i);
      } finally {
        try {
          // Runs on success and failure alike; an exception from release is swallowed so it cannot
          // replace the result being returned.
          mediaMetadataRetriever.release();
        } catch (Exception ignored) {
        }
      }
    } catch (Exception e) {
      return new Integer(0);
    }
  }
}
