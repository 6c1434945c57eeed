/*
 * A no-argument Kotlin function object that, when invoked, calls a helper with its stored view and
 * action and returns that helper's result. The helper is fixed by which constructor is used:
 * argument order (view, action) sets kind 1, and (action, view) sets kind 0.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.common.extension;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ViewActionInvoker implements Function0 {
   // 0 runs the animation helper, anything else the view helper
   public final int kind;
   public final View $view;
   public final Function1 $action;

   public ViewActionInvoker(View view, Function1 action) {
      this.kind = 1;
      this.$view = view;
      this.$action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return AnimatonExtKt.b(this.$view, this.$action);
         default:
            return ViewExKt.k(this.$view, this.$action);
      }
   }

   public ViewActionInvoker(Function1 action, View view) {
      this.kind = 0;
      this.$action = action;
      this.$view = view;
   }
}
