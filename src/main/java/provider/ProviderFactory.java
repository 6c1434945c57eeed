/*
 * Builds `AndroidAssets` from a new `ArrayPool` of the requested size and the caller's `Factory`,
 * plus one static `PoolResetter` that every call shares.
 */
package provider;

import assets.AndroidAssets;

import pools.ArrayPool;

import recycle.PoolResetter;

public abstract class ProviderFactory {
    public static final PoolResetter pool = new PoolResetter(3);

    public static AndroidAssets create(int size, Factory factory) {
        ArrayPool arrayPool = new ArrayPool(size);
        PoolResetter resetter = pool;
        return new AndroidAssets(arrayPool, factory, resetter);
    }
}
