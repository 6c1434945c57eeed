/*
 * Stores the resumed value in result, marks label's sign bit and re-enters owner.load with itself,
 * so load can continue from the values kept in these fields.
 */
package coroutine2;

import la.d_2;

import java.util.Iterator;
import java.util.Map;

// Holds the suspended state of PlaylistSongEntity.load between resumptions.
public final class SuspendContinuation extends na.c_2 {
   public Ma.a_2 collector;
   public Map target;
   public Object element;
   public Object result;
   public int label;
   public Map source;
   public Iterator iterator;
   public PlaylistSongItem current;
   public final PlaylistSongEntity owner;

   public SuspendContinuation(PlaylistSongEntity owner, d_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower 31 bits, e.g. a label
      // of 2 becomes Integer.MIN_VALUE + 2.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
