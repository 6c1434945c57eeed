/*
 * Node subclass carrying a fixed int index set at construction.
 */
package app.coroutine;

public final class Segment extends Node {
    public final int index;

    public Segment(int index) {
        this.index = index;
    }
}
