package app.flow;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state of a suspended {@link PlaylistRepository#insertCrossRefs} call.
 */
public final class StepContinuation extends ContinuationImpl {
  public final PlaylistRepository source;
  public long offset;
  public PlaylistRepository holder;
  public Iterator iterator;
  public Object result;
  public int label;

  /**
   * Holds the repository whose insertCrossRefs call this state belongs to; resuming calls back
   * into it.
   */
  public StepContinuation(PlaylistRepository source, Continuation continuation) {
    super(continuation);
    this.source = source;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The high bit marks a resumed call, so the suspend function continues from its saved state.
    this.label |= Integer.MIN_VALUE;
    // Placeholder arguments are passed because a resumed call restores offset, iterator and holder
    // from this object instead.
    return this.source.insertCrossRefs(0L, null, this);
  }
}
