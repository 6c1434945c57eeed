package app.widget;

/**
 * The seek bar listener base (t6.SimpleSeekBarListener: callbacks that do nothing until
 * overridden), under the name the player's Java listeners extend.
 */
public abstract class SimpleSeekBarListener extends t6.SimpleSeekBarListener {
}
