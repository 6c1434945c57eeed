/*
 * Immutable CoroutineScope that exposes the ContextOperations given to its constructor and prints
 * it in toString.
 */
package app.coroutine;

import app.dispatch.CoroutineScope;

import app.context.ContextOperations;

public final class CoroutineScopeHolder implements CoroutineScope {

    public final ContextOperations coroutineContext;

    @Override
    public final ContextOperations getCoroutineContext() {
        return coroutineContext;
    }

    public CoroutineScopeHolder(ContextOperations context) {
        coroutineContext = context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ")";
    }
}
