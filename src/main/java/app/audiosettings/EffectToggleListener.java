/*
 * Handles the three effect switches, picked by layer: 0 is the bass booster, 1 the virtualizer and
 * any other value loudness. Every change enables or disables the matching control on the
 * fragment's binding so that it follows the switch. The fragment's animate flag is a one-shot
 * guard. The first callback only sets the flag, and later callbacks also pass the new state to
 * AudioEffectManager when a MusicService is held.
 */
package app.audiosettings;

import android.widget.CompoundButton;

import app.audio.AudioEffectManager;

import com.jalnetor.wave.audioplayer.smusicplayer.databinding.FragmentAudioSettingEffectBinding;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.music.playservice.MusicService;
import com.jalnetor.wave.audioplayer.smusicplayer.feature.ui.home.equalizer.fragment.AudioSettingEffectFragment;

import app.player.PlayerHolder;

/**
 * CheckedChange listeners for bass booster / virtualizer / loudness enhancer
 * toggles. The first callback of each toggle only arms its flag.
 */
public final class EffectToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int layer;
    public final AudioSettingEffectFragment ui;

    public EffectToggleListener(AudioSettingEffectFragment ui, int layer) {
        this.layer = layer;
        this.ui = ui;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (layer) {
            case 0:
                // While the flag is false, the callback is treated as the initial state and the
                // effect is not toggled. The flag is then set and stays set.
                if (ui.animateBassBooster) {
                    MusicService se = PlayerHolder.musicService;
                    if (se != null) {
                        ((AudioEffectManager) se.playerManager.effectManager).setEnableBassBooster(checked, true);
                    }
                } else {
                    ui.animateBassBooster = true;
                }
                ((FragmentAudioSettingEffectBinding) ui.getBinding()).bassBooster.setEnabled(checked);
                return;
            case 1:
                if (ui.animateVirtualizer) {
                    MusicService se2 = PlayerHolder.musicService;
                    if (se2 != null) {
                        ((AudioEffectManager) se2.playerManager.effectManager).setEnableVirtualizer(checked, true);
                    }
                } else {
                    ui.animateVirtualizer = true;
                }
                ((FragmentAudioSettingEffectBinding) ui.getBinding()).visualizer.setEnabled(checked);
                return;
            default:
                if (ui.animateLoudness) {
                    MusicService se3 = PlayerHolder.musicService;
                    if (se3 != null) {
                        ((AudioEffectManager) se3.playerManager.effectManager).setEnableLoudnessEnhancer(checked, true);
                    }
                } else {
                    // As in the other branches, the first loudness callback only arms the flag.
                    ui.animateLoudness = true;
                }
                ((FragmentAudioSettingEffectBinding) ui.getBinding()).loudnessEnhancer.setEnabled(checked);
        }
    }
}
