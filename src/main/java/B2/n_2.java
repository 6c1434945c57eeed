package B2;

import com.bumptech.glide.util.MultiClassKey;

/**
 * Glide's MultiClassKey (model, resource and transcode class) under the short name
 * ViewHolderWrapper's class cache (kind 4) keys its lists with.
 */
public class n_2 extends MultiClassKey {
    public n_2(Class<?> first, Class<?> second, Class<?> third) {
        super(first, second, third);
    }
}
