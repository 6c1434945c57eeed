package app.res;

/**
 * Provider with no dependencies that builds a fresh Y9.g_2 on every call.
 */
public final class PlainProvider implements ca.c_2 {
    @Override
    public final Object get() {
        return new Y9.g_2();
    }
}
