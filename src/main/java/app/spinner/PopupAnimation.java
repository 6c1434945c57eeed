/*
 * Four popup animation kinds, each tagged with an int equal to its ordinal.
 */
package app.spinner;

public enum PopupAnimation {
    DROPDOWN(0),
    FADE(1),
    BOUNCE(2),
    NORMAL(3);
    
    public final int value;

    private PopupAnimation(int i) {
        this.value = i;
    }
}
