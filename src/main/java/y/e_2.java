package y;

import androidx.collection.ArrayMap;

/** androidx.collection's ArrayMap under the short name ViewHolderWrapper's class cache (kind 4) uses. */
public class e_2<K, V> extends ArrayMap<K, V> {
    public e_2() {
        super();
    }
}
