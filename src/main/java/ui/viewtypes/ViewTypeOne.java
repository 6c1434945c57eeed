/*
 * ViewType subclass that adds nothing beyond passing its view type to the base.
 */
package ui.viewtypes;

import app.lifecycle.ViewType;

public final class ViewTypeOne extends ViewType {

    public ViewTypeOne(int viewType) {
        super(viewType);
    }
}
