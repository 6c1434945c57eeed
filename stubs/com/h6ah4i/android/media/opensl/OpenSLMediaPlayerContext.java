// Stand-in for com.h6ah4i.android.media.opensl.OpenSLMediaPlayerContext (OpenSLMediaPlayer library,
// not served by any registry). The real one owns an OpenSL ES engine and output mix; this one owns
// the one android.media audio session that its players play into and its effects attach to, and
// the pre-amp gain that its players apply to their volume.
package com.h6ah4i.android.media.opensl;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class OpenSLMediaPlayerContext {

    public static final int OPTION_USE_BASSBOOST = 1;
    public static final int OPTION_USE_VIRTUALIZER = 1 << 1;
    public static final int OPTION_USE_EQUALIZER = 1 << 2;
    public static final int OPTION_USE_ENVIRONMENAL_REVERB = 1 << 8;
    public static final int OPTION_USE_PRESET_REVERB = 1 << 9;
    public static final int OPTION_USE_VISUALIZER = 1 << 16;
    public static final int OPTION_USE_HQ_EQUALIZER = 1 << 17;
    public static final int OPTION_USE_PREAMP = 1 << 18;
    public static final int OPTION_USE_HQ_VISUALIZER = 1 << 19;

    /** Creation parameters; only the option flags matter to this stand-in. */
    public static class Parameters {
        public int options = OPTION_USE_BASSBOOST | OPTION_USE_VIRTUALIZER | OPTION_USE_EQUALIZER;
        public int streamType = android.media.AudioManager.STREAM_MUSIC;
    }

    private final Context context;
    private final Parameters params;
    private int audioSessionId;
    private boolean released;
    private float preAmpGain = 1.0f;
    private final List<OpenSLMediaPlayer> players = new ArrayList<>();

    public OpenSLMediaPlayerContext(Context context, Parameters params) {
        this.context = (context != null) ? context.getApplicationContext() : null;
        this.params = (params != null) ? params : new Parameters();
    }

    public Context getContext() {
        return context;
    }

    public int getOptions() {
        return params.options;
    }

    /** The session shared by this context's players and effects; made on first use. */
    public synchronized int getAudioSessionId() {
        checkNotReleased();
        if (audioSessionId == 0) {
            MediaPlayer probe = new MediaPlayer();
            try {
                audioSessionId = probe.getAudioSessionId();
            } finally {
                probe.release();
            }
        }
        return audioSessionId;
    }

    synchronized void register(OpenSLMediaPlayer player) {
        players.add(player);
    }

    synchronized void unregister(OpenSLMediaPlayer player) {
        players.remove(player);
    }

    /** Linear gain applied by the pre-amp; values above 1 are clipped by MediaPlayer volume. */
    public synchronized float getPreAmpGain() {
        return preAmpGain;
    }

    public void setPreAmpGain(float gain) {
        List<OpenSLMediaPlayer> copy;
        synchronized (this) {
            preAmpGain = gain;
            copy = new ArrayList<>(players);
        }
        for (OpenSLMediaPlayer p : copy) {
            p.applyVolume();
        }
    }

    void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("OpenSLMediaPlayerContext has already been released");
        }
    }

    public void release() {
        List<OpenSLMediaPlayer> copy;
        synchronized (this) {
            if (released) {
                return;
            }
            copy = new ArrayList<>(players);
        }
        for (OpenSLMediaPlayer p : copy) {
            p.release();
        }
        synchronized (this) {
            players.clear();
            released = true;
        }
    }
}
