package com.jalnetor.wave.audioplayer.smusicplayer.start;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host fix (tests only): Robolectric's asset listing reports the files of sub-folders by their
 * relative paths ("blackhole/theme.json") and a sub-folder only when the apk holds an entry for it,
 * which aapt does not write. A device's AssetManager.list gives each child once, by name: this
 * gives the same. Registered in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 35)
public class HostAssetManager extends ShadowArscAssetManager14 {
    @Implementation(minSdk = 35)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] listed = ShadowArscAssetManager14.nativeList(ptr, path);
        if (listed == null) return null;
        Set<String> children = new LinkedHashSet<>();
        for (String name : listed) {
            int slash = name.indexOf('/');
            children.add(slash < 0 ? name : name.substring(0, slash));
        }
        return children.toArray(new String[0]);
    }
}
