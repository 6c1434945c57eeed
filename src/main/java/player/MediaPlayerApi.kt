package player

/** The basic media player interface of the OpenSL player library. */
typealias MediaPlayerApi = com.h6ah4i.android.media.IBasicMediaPlayer
