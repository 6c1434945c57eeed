/*
 * Holds one shared static IndexedLambda instance, created once when the class loads.
 */
package app.config;

import v4.IndexedLambda;

public abstract class ConfigHolder {
    public static final IndexedLambda config = new IndexedLambda(13);
}
