// Stand-in for the OpenSLMediaPlayer library (com.h6ah4i.android.media), which no registry serves:
// the basic player interface that OpenSLMediaPlayer implements. Only the members the app calls.
package com.h6ah4i.android.media;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public interface IBasicMediaPlayer {

    interface OnCompletionListener {
        void onCompletion(IBasicMediaPlayer mp);
    }

    interface OnPreparedListener {
        void onPrepared(IBasicMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IBasicMediaPlayer mp, int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IBasicMediaPlayer mp);
    }

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void prepare() throws IOException, IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void reset();

    void release();

    void seekTo(int msec) throws IllegalStateException;

    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    int getAudioSessionId();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying() throws IllegalStateException;

    void setLooping(boolean looping);

    void setVolume(float leftVolume, float rightVolume);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
}
