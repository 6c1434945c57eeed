/*
 * ViewType subclass that adds nothing beyond passing its view type to the base.
 */
package ui.viewtypes;

import app.lifecycle.ViewType;

public final class ViewTypeTwo extends ViewType {

    public ViewTypeTwo(int viewType) {
        super(viewType);
    }
}
