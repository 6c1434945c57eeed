package com.jalnetor.wave.audioplayer.smusicplayer.start;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media scanner (host's part): Robolectric's only records the paths. This one reports
 * each path with the uri of its MediaStore audio row, as the scanner does once it has scanned it.
 */
@Implements(MediaScannerConnection.class)
public class HostMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri found = null;
            Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            try (Cursor c = context.getContentResolver().query(audio, new String[] {"_id", "_data"}, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    if (path.equals(c.getString(1))) found = ContentUris.withAppendedId(audio, c.getLong(0));
                }
            }
            Uri uri = found;
            if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
        }
    }
}
