// Stand-in for the ColorPicker library (top.defaults:colorpicker), which no registry here serves:
// the listener that ColorPickerView reports picked colours to.
package top.defaults.colorpicker;

public interface ColorObserver {
    /**
     * @param color the picked colour (ARGB)
     * @param fromUser true when the user picked it by touch
     * @param shouldPropagate true when listeners should pass the colour on
     */
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
