/*
 * Single-method callback that receives an OptionItem through onOptionSelected.
 */
package app.songlist;

import app.model2.OptionItem;

public interface OnOptionItemListener {
    void onOptionSelected(OptionItem optionItem);
}
