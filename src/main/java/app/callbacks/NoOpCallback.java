/*
 * Single shared Callback instance that declares no members of its own.
 */
package app.callbacks;

import extras.Callback;

public final class NoOpCallback implements Callback {
   public static final NoOpCallback INSTANCE = new NoOpCallback();
}
