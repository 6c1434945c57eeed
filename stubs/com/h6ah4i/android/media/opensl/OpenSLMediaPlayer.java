// Stand-in for com.h6ah4i.android.media.opensl.OpenSLMediaPlayer (OpenSLMediaPlayer library, not
// served by any registry). It plays by handing on to android.media.MediaPlayer, in the audio
// session of its OpenSLMediaPlayerContext so that the context's effects apply to it.
package com.h6ah4i.android.media.opensl;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.h6ah4i.android.media.IBasicMediaPlayer;

import java.io.IOException;

public class OpenSLMediaPlayer implements IBasicMediaPlayer {

    public static final int OPTION_USE_FADE = 1;

    private final OpenSLMediaPlayerContext context;
    private final MediaPlayer player;
    private float leftVolume = 1.0f;
    private float rightVolume = 1.0f;
    private boolean released;

    public OpenSLMediaPlayer(OpenSLMediaPlayerContext context, int options) {
        if (context == null) {
            throw new IllegalArgumentException("The argument 'context' is null");
        }
        this.context = context;
        this.player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        try {
            // If the session cannot be set, the player keeps its own session, and the context's
            // effects then do not reach it.
            player.setAudioSessionId(context.getAudioSessionId());
        } catch (RuntimeException ignored) {
            // keeps the session MediaPlayer made for itself
        }
        context.register(this);
    }

    public OpenSLMediaPlayerContext getContext() {
        return context;
    }

    @Override
    public void start() throws IllegalStateException {
        player.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        player.stop();
    }

    @Override
    public void pause() throws IllegalStateException {
        player.pause();
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
        player.prepare();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        player.prepareAsync();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        context.unregister(this);
        player.release();
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        player.seekTo(msec);
    }

    @Override
    public void setDataSource(Context ctx, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        player.setDataSource(ctx, uri);
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        player.setDataSource(path);
    }

    @Override
    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() throws IllegalStateException {
        return player.isPlaying();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        applyVolume();
    }

    /** Volume times the context's pre-amp gain, kept inside the 0..1 that MediaPlayer takes. */
    void applyVolume() {
        if (released) {
            return;
        }
        // The pre-amp here is only a volume factor. For example, volume 0.8 times gain 1.5 is 1.2,
        // which is clamped to 1. So a gain above 1 cannot make the player louder than full volume.
        float gain = context.getPreAmpGain();
        player.setVolume(clamp(leftVolume * gain), clamp(rightVolume * gain));
    }

    private static float clamp(float v) {
        return Math.max(0.0f, Math.min(1.0f, v));
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }
}
