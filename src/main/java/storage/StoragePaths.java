/*
 * Computes storage folder names and paths once, when the class loads. cutAudioFolder is relative
 * to the external storage root. cutAudioPath is absolute, and its layout depends on whether scoped
 * storage is in effect. editedFolderName is a bare folder name with no path. All three are static
 * finals, so a later change in the scoped-storage state does not update them.
 */
package storage;

import android.os.Environment;

import com.jalnetor.wave.audioplayer.smusicplayer.feature.utils.StorageUtils;

public abstract class StoragePaths {
    /**
     * Absolute, with a trailing slash, so a file name can be appended directly.
     */
    public static final String cutAudioPath;
    public static final String editedFolderName;
    public static final String cutAudioFolder;

    static {
        // Both branches only query the external storage root; the results are not used.
        Environment.getExternalStorageDirectory().getAbsolutePath();
        String musicDirectory = Environment.DIRECTORY_MUSIC;
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        String musicDirectoryForFolder = Environment.DIRECTORY_MUSIC;
        // Must be set before cutAudioPath, which reads it. It has no leading or trailing slash and
        // starts with the standard Music directory name.
        cutAudioFolder = Environment.DIRECTORY_MUSIC + "/S Music Player/Cut Audio";
        String musicDirectoryForPath = Environment.DIRECTORY_MUSIC;
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // For an external root R, scoped storage gives R/Music/<app folder>/Cut Audio/. Otherwise
        // the app folder sits directly under R, with no Music level.
        cutAudioPath = StorageUtils.isScopedStorage() ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + cutAudioFolder + "/"
                : Environment.getExternalStorageDirectory().getAbsolutePath() + "/S Music Player/Cut Audio/";
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (StorageUtils.isScopedStorage()) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // A bare name with no separators; callers have to combine it with a parent path
        // themselves.
        editedFolderName = "Super Effect Edited";
    }
}
