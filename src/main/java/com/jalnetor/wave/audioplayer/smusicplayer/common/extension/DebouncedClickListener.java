/*
 * A click listener that holds a target view, an interval in milliseconds and an action, and on
 * each click hands them with the clicked view to ViewExKt.d; unlike ContextClickListener it keeps
 * no Context.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
   public final Function1 $action;
   public final View $targetView;
   public final long $intervalMillis;

   public DebouncedClickListener(View targetView, long intervalMillis, Function1 action) {
      this.$action = action;
      this.$targetView = targetView;
      this.$intervalMillis = intervalMillis;
   }

   @Override
   public final void onClick(View it) {
      ViewExKt.d(this.$action, this.$targetView, this.$intervalMillis, it);
   }
}
