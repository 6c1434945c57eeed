/*
 * An immutable pairing of a preset's index and title with its settings and a default flag. The
 * EffectSettings object it refers to stays mutable.
 */
package app.audio;

public final class PresetEntry {
    public final int index;
    public final String title;
    public final EffectSettings settings;
    public final boolean isDefault;

    public PresetEntry(int index, String title, EffectSettings settings, boolean isDefault) {
        this.index = index;
        this.title = title;
        this.settings = settings;
        this.isDefault = isDefault;
    }
}
