package app.effects;

/**
 * A change handed to an audio effect through an EventDispatcher (ViewHolderWrapper.dispatchEvent);
 * what it carries is up to the effect that takes it.
 */
public interface AudioEvent {
}
