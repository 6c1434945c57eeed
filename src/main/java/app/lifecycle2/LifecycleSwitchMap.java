/*
 * At class load, builds a table from each Lifecycle.Event ordinal to a fixed case number from 1 to
 * 7, so a switch can branch on stable numbers instead of raw ordinals.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle event ordinals to the case indices of a switch over lifecycle events.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the runtime enum, so every ordinal is a valid index; an event not listed
        // below keeps 0 and falls to a switch's default.
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is absent at
        // runtime, leaving the other entries intact.
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
