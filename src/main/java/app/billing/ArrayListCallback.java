/*
 * Receives a loaded raw ArrayList of items through a single onLoaded call.
 */
package app.billing;

import java.util.ArrayList;

public interface ArrayListCallback {
   void onLoaded(ArrayList items);
}
