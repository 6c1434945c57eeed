/*
 * Receives a loaded List of items through a single onLoaded call.
 */
package app.billing;

import java.util.List;

public interface ListCallback {
   void onLoaded(List items);
}
