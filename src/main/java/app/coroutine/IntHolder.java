/*
 * Immutable box around a single int set at construction.
 */
package app.coroutine;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
