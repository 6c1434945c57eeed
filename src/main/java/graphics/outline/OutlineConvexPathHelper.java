/*
 * Static helper that gives an Outline the shape of a convex Path.
 */
package graphics.outline;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineConvexPathHelper {
    public static void applyConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}
