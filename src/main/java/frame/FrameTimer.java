package frame;

import android.graphics.SurfaceTexture;

import com.google.android.gms.internal.ads.B4_2;
import com.google.android.gms.internal.ads.Rd;
import com.google.android.gms.internal.ads.r7_2;

import e3.r_2;

import h3.D_2;

import java.util.concurrent.TimeUnit;

// Kind 0 keeps elapsed and start time in millis; kind 1 keeps the last frame
// timestamp and the minimum frame gap in nanos.
public final class FrameTimer {

   public long elapsedMillis;
   public final int kind;
   public boolean running;
   public long thresholdNanos;

   public FrameTimer(int kind) {
      this.kind = kind;
      switch (kind) {
         case 1:
            long thresholdMillis = ((Long)r_2.d.c.a(r7_2.E)).longValue();
            thresholdNanos = TimeUnit.MILLISECONDS.toNanos(thresholdMillis);
            running = true;
            return;
         default:
            return;
      }
   }

   public final void onFrameUpdate(SurfaceTexture surfaceTexture, Rd rd) {
      if (rd == null) {
         return;
      }
      long timestamp = surfaceTexture.getTimestamp();
      // The first frame always passes; later frames pass only when their timestamp is at least
      // thresholdNanos from the last one, in either direction.
      if (running || Math.abs(timestamp - elapsedMillis) >= thresholdNanos) {
         // Clearing running means later frames go through the gap check above.
         running = false;
         elapsedMillis = timestamp;
         // rd is posted to D_2.l rather than handled here, on whatever thread delivers frames.
         D_2.l.post(new B4_2(13, rd));
      }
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
