/*
 * A click listener that stores a view, a context, an interval in milliseconds and an action when
 * built, and on each click passes all four plus the clicked view to ViewExKt.f.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ContextClickListener implements View.OnClickListener {
   public final Context $context;
   public final Function1 $action;
   public final View $targetView;
   public final long $intervalMillis;

   public ContextClickListener(View targetView, Context context, long intervalMillis, Function1 action) {
      this.$context = context;
      this.$action = action;
      this.$targetView = targetView;
      this.$intervalMillis = intervalMillis;
   }

   @Override
   public final void onClick(View it) {
      ViewExKt.f(this.$context, this.$action, this.$targetView, this.$intervalMillis, it);
   }
}
