/*
 * Callable reference whose invoke returns the simple class name of its receiver.
 */
package app.coroutine;

import app.kotlin.internal.ReflectionLambda;

import app.kotlin.functions.Function0;

public final class SimpleNameLambda extends ReflectionLambda implements Function0 {
    public SimpleNameLambda(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    /**
     * getOwner reports this object itself as the owner.
     */
    @Override
    public final Ba.a_2 getOwner() {
        va.r_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return receiver.getClass().getSimpleName();
    }
}
