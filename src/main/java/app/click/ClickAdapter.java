/*
 * Turns a Kotlin no-argument function into a View click listener, where each click invokes the
 * stored action and drops its return value. Mode 0 and every other mode take the same path.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickAdapter implements View.OnClickListener {
    
    public final int mode;
    public final Function0<?> action;

    public ClickAdapter(Function0<?> action, int mode) {
        this.mode = mode;
        this.action = action;
    }
    
    @Override
    public final void onClick(View view) {
        ClickAdapter clickAdapter;
        switch (mode) {
            case 0:
                clickAdapter = this;
                clickAdapter.action.invoke();
                return;
            default:
                clickAdapter = this;
                clickAdapter.action.invoke();
                return;
        }
    }
}
