package app.events;

import app.effects.AudioEvent;

/**
 * Applies an audio event to the effect it stands for (ViewHolderWrapper.dispatchEvent: a failure
 * is recorded on the AudioEffectManager as "LE-set/get").
 */
public interface EventDispatcher {
    void dispatch(AudioEvent event);
}
