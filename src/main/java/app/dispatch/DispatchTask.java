/*
 * Runnable that hands the stored argument to the stored target's a method when run; both branches
 * of the mode switch make that same call.
 */
package app.dispatch;

import D5.d_2;

import V4.b_2;

public final class DispatchTask implements Runnable {
  public final b_2 target;
  public final d_2 argument;
  public final int mode;

  public DispatchTask(b_2 target, d_2 argument, int mode) {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (mode) {
    case 0:
      target.a(argument);
      break;
    default:
      target.a(argument);
      break;
    }
  }
}
