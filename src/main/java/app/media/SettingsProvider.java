/*
 * Function0 whose kind picks a value from PlayerPrefs: kind 0 wraps the selected preset, 1 and 2
 * wrap boolean flags defaulting to false, and any other kind returns an Integer width.
 */
package app.media;

import androidx.lifecycle.MutableLiveData;

import com.jalnetor.wave.audioplayer.smusicplayer.common.extension.ViewExKt;

public final class SettingsProvider implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final PlayerPrefs owner;

  public SettingsProvider(PlayerPrefs playerPrefs, int kind) {
    this.kind = kind;
    this.owner = playerPrefs;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return new MutableLiveData(owner.getSelectedPreset());
      case 1:
        return new MutableLiveData(
            Boolean.valueOf(
                owner.getPrefs().getBoolean("use_sensor", false)));
      case 2:
        return new MutableLiveData(
            Boolean.valueOf(
                owner.getPrefs().getBoolean("keep_screen_mode", false)));
      default:
        // Width left after five 4dp gaps, split four ways with integer division: if getDp(4) gives
        // 12, a 1080 width yields (1080 - 60) / 4 = 255.
        return (owner.getScreenWidth() - ViewExKt.getDp(4) * 5) / 4;
    }
  }
}
