/*
 * Activity-result callback for ImageSelectDialog whose kind picks how the result is handled. Kind
 * 0 takes a Boolean and refreshes the dialog's shared view model when it is true. Any other kind
 * takes an ActivityResult and, on success, stores the path of the returned output image in the
 * editor view model and closes the dialog.
 */
package app.ui.hilt;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import viewmodel.VisualizerViewModel;
import app.visualizer4.ListRefresher;
import java.io.File;

public final class FragmentResultHandler
        implements ActivityResultCallback<Object> {

    public final int kind;
    public final ImageSelectDialog dialog;

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                // A false result leaves everything as it is.
                if (((Boolean) obj).booleanValue()) {
                    ((ListRefresher) this.dialog.getSharedViewModel()).refresh();
                    break;
                }
                break;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                // -1 is Activity.RESULT_OK; a cancelled or failed result does nothing.
                if (resultCode == -1) {
                    ImageSelectDialog imageSelectDialog = this.dialog;
                    MutableLiveData liveData = (MutableLiveData) ((VisualizerViewModel) imageSelectDialog.getEditorViewModel()).selectedImagePath.getValue();
                    Intent data = activityResult.getData();
                    if (data != null) {
                        // The image comes back as a Uri extra, and the file path taken from it is
                        // what gets stored, not the Uri string.
                        Uri uri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        if (uri != null) {
                            String path = uri.getPath();
                            if (path != null) {
                                File file = new File(path);
                                // The path is kept only if the file exists on disk. Otherwise, as
                                // with a missing intent, Uri or path, the dialog stays open and
                                // the live data is left unchanged.
                                if (!file.exists()) {
                                    file = null;
                                }
                                if (file != null) {
                                    String absolutePath = file.getAbsolutePath();
                                    if (absolutePath != null) {
                                        liveData.setValue(absolutePath);
                                        imageSelectDialog.dismiss();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    public FragmentResultHandler(ImageSelectDialog imageSelectDialog, int i) {
        this.kind = i;
        this.dialog = imageSelectDialog;
    }
}
