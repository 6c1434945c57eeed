/*
 * Function delegate that also reports how many parameters it takes.
 */
package app.kotlin.internal;

import delegates.FunctionDelegate;

public interface ArityFunction extends FunctionDelegate {
    int getArity();
}
