package L;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission check of the support library (ContextCompat), under its short name. */
public final class d_2 {
    private d_2() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when [permission] is granted. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
