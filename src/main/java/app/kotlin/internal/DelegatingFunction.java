package app.kotlin.internal;

import delegates.FunctionDelegate;

/**
 * Lets callers reach the delegate behind a function object without knowing its concrete type.
 */
public interface DelegatingFunction {
    /**
     * Returns the function delegate of this function.
     */
    FunctionDelegate getFunctionDelegate();
}
