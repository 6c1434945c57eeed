/*
 * Callback interface that hands an OptionItem and a Folder to its implementer.
 */
package app.ui;

import app.model2.OptionItem;
import app.model2.Folder;

public interface ResultListener {
  void onResult(OptionItem option, Folder folder);
}
