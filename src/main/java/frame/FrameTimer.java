package frame;

// Kind 0 keeps elapsed and start time in millis; kind 1 keeps the last frame
// timestamp and the minimum frame gap in nanos.
public final class FrameTimer {

   public long elapsedMillis;
   public final int kind;
   public boolean running;
   public long thresholdNanos;

   /** Kind 0: a stopwatch of the time spent playing (start, stop, reset; toString gives the total). */
   public FrameTimer(int kind) {
      this.kind = kind;
   }

   public final void reset() {
      synchronized(this) {
         thresholdNanos = 0L;
         elapsedMillis = 0L;
         running = false;
      }
   }

   public final void start() {
      synchronized(this) {
         // For kind 0 this field holds the start time in millis, not a nanosecond threshold.
         thresholdNanos = System.currentTimeMillis();
         running = true;
      }
   }

   public final void stop() {
      synchronized(this) {
         long previousElapsed = elapsedMillis;
         // Adds this run to the earlier total; for example a start at 1000, a stop at 1500 and 200
         // already stored give 700.
         elapsedMillis = System.currentTimeMillis() - thresholdNanos + previousElapsed;
         running = false;
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0: {
            long total;
            synchronized(this) {
               // While running, the time since the last start counts as well, so the text is right
               // between start and stop.
               long sinceStart = running ? System.currentTimeMillis() - thresholdNanos : 0L;
               total = elapsedMillis + sinceStart;
            }

            return String.format("%d millis", new Object[]{Long.valueOf(total)});
         }
         default:
            return super.toString();
      }
   }
}
