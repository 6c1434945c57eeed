package app.progress;

import app.animation.AnimationListener;

public final class ProgressAnimationCallback implements AnimationListener {
   public final ProgressState state;

   public ProgressAnimationCallback(ProgressState state) {
      this.state = state;
   }

   // Redraws only when the animation crosses into or out of its finished state.
   @Override
   public final void onAnimationUpdate() {
      ProgressState state = this.state;
      // Exact comparison, so progress that stops just below 1.0 keeps complete false.
      boolean isDone = state.progressAnimation.getProgress() == 1.0F;
      // Invalidating only on a change avoids a redraw on every animation frame.
      if (isDone != state.complete) {
         state.complete = isDone;
         state.drawable.invalidateSelf();
      }

   }
}
