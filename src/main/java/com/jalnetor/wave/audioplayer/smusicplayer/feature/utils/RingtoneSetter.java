/*
 * Media-scan listener that sets the phone's default ringtone once the scanner reports. With a
 * non-empty path it uses the scanned Uri directly. Otherwise it derives a content Uri from the
 * system default ringtone's path and sets that.
 */
package com.jalnetor.wave.audioplayer.smusicplayer.feature.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import java.io.File;

public final class RingtoneSetter implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public RingtoneSetter(Context context) {
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        System.out.println((Object) ("Ringtone file " + path + " was scanned seccessfully: " + uri));
        if (path != null && path.length() != 0) {
            try {
                // Type 1 is `RingtoneManager.TYPE_RINGTONE`. Writing this system setting can fail
                // without settings-write permission; such failures are logged, not rethrown.
                RingtoneManager.setActualDefaultRingtoneUri(this.context, 1, uri);
            } catch (Throwable e) {
                Log.w("RingtoneSetter", "Could not set " + path + " as the default ringtone", e);
            }
            return;
        }
        // `String.valueOf` turns a null path into the text "null", so the next line always builds
        // a File from a non-null string.
        path = String.valueOf(Settings.System.DEFAULT_RINGTONE_URI.getPath());
        uri = MediaStore.Audio.Media.getContentUriForPath(new File(path).getAbsolutePath());
        // Failures on this fallback are dropped without logging, unlike the branch above.
        try {
            RingtoneManager.setActualDefaultRingtoneUri(this.context, 1, uri);
        } catch (Throwable e2) {
        }
    }
}
