/*
 * A global-layout listener that captures two callbacks, a view and a Ref.ObjectRef, and on each
 * layout pass forwards them to one of two ViewExKt handlers chosen by kind. The same ObjectRef
 * instance is passed on, so whatever its holder contains is shared with the code that created this
 * listener.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
   // selects which layout handler of ViewExKt is called
   public final int kind;
   public final Function0 $beforeLayout;
   public final Function0 $afterLayout;
   public final View $view;
   public final Ref.ObjectRef $callback;

   public GlobalLayoutCallback(Function0 beforeLayout, Function0 afterLayout, View view, Ref.ObjectRef callback, int kind) {
      this.kind = kind;
      this.$beforeLayout = beforeLayout;
      this.$afterLayout = afterLayout;
      this.$view = view;
      this.$callback = callback;
   }

   @Override
   public final void onGlobalLayout() {
      switch (this.kind) {
         // Only kind 0 reaches ViewExKt.i; every other value, negative ones included, goes to
         // ViewExKt.g.
         case 0:
            ViewExKt.i(this.$beforeLayout, this.$afterLayout, this.$view, this.$callback);
            return;
         default:
            ViewExKt.g(this.$beforeLayout, this.$afterLayout, this.$view, this.$callback);
            return;
      }
   }
}
