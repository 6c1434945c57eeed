/*
 * Wraps a CoroutineDispatcher under a fixed name. dispatch and isDispatchNeeded go to the wrapped
 * dispatcher, g goes to a Delay, and toString returns the name.
 */
package app.coroutine;

import app.context.ContextOperations;

import app.dispatch.CoroutineDispatcher;

import app.dispatch.Delay;

import app.dispatch.Dispatchers2;

public final class NamedDispatcher extends CoroutineDispatcher implements Delay {
    public final Delay delegate;
    public final CoroutineDispatcher dispatcher;
    public final String name;

    public NamedDispatcher(CoroutineDispatcher coroutineDispatcher, String str) {
        // The wrapped dispatcher serves as the Delay when it implements one; otherwise
        // Dispatchers2.INSTANCE is used.
        Delay delay = coroutineDispatcher instanceof Delay ? (Delay) coroutineDispatcher : null;
        this.delegate = delay == null ? Dispatchers2.INSTANCE : delay;
        this.dispatcher = coroutineDispatcher;
        this.name = str;
    }

    @Override
    public final boolean isDispatchNeeded(ContextOperations context) {
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override
    public final void g(Ea.h_2 continuation) {
        this.delegate.g(continuation);
    }

    @Override
    public final void dispatch(ContextOperations context, Runnable block) {
        this.dispatcher.dispatch(context, block);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
