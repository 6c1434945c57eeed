/*
 * Static int style identifiers; ShowPopupAction applies the drop-down, elastic and fade ones.
 */
package app.spinner;

public abstract class StyleIds {
    public static int PowerSpinnerStyle = 2132017487;
    public static int PowerSpinner_DropDown = 2132017488;
    public static int PowerSpinner_Elastic = 2132017489;
    public static int PowerSpinner_Fade = 2132017490;
}
