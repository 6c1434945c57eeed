/*
 * A final PlayerPrefs subclass that only passes its Context to the parent constructor.
 */
package app.ads;

import app.media.PlayerPrefs;

import android.content.Context;

public final class ContextHelper extends PlayerPrefs {
    public ContextHelper(Context context) {
        super(context);
    }
}
