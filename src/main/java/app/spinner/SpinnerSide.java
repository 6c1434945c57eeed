/*
 * Four sides in start, top, end, bottom order, each tagged with its ordinal as value.
 */
package app.spinner;

public enum SpinnerSide {
    START(0),
    TOP(1),
    END(2),
    BOTTOM(3);

    public final int value;

    private SpinnerSide(int i) {
        this.value = i;
    }
}
