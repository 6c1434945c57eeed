/*
 * Immutable marker wrapping a Node, printed as Removed[node].
 */
package app.coroutine;

public final class Removed {
    public final Node segment;

    public Removed(Node node) {
        this.segment = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.segment + ']';
    }
}
