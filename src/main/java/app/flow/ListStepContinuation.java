package app.flow;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state of a suspended {@link PlaylistSongStore#insertAll} call.
 */
public final class ListStepContinuation extends ContinuationImpl {
  public final PlaylistSongStore source;
  public PlaylistSongStore holder;
  public List items;
  public Object result;
  public int label;

  /**
   * Holds the store whose insertAll call this state belongs to; resuming calls back into it.
   */
  public ListStepContinuation(PlaylistSongStore source, Continuation continuation) {
    super(continuation);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The high bit marks a resumed call, so the suspend function continues from its saved state.
    this.label |= Integer.MIN_VALUE;
    // The null list is a placeholder; a resumed call reads its list from the saved items field.
    return this.source.markFavorites(null, this);
  }
}
