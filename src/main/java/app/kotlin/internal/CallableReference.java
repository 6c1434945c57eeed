/*
 * Base for reflective references to a callable, keeping its receiver, owner class, name, signature
 * and a top-level flag. Subclasses supply computeReflected, and reflected is transient, so it is
 * left out of serialization.
 */
package app.kotlin.internal;

import reflect.KClass;

import java.io.Serializable;

public abstract class CallableReference implements KClass, Serializable {
    public transient KClass reflected;

    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    // Top-level owners are wrapped as package references, others are looked up as classes.
    public final ClassReference getOwner() {
        Class owner = this.owner;
        ClassReference ownerReference;
        // A missing owner class yields a null owner reference.
        if (owner == null) {
            ownerReference = null;
        } else if (isTopLevel) {
            // Calling getClass() throws NullPointerException if the factory is null.
            Reflection.factory.getClass();
            ownerReference = new PackageReference(owner);
        } else {
            // Owners that are not top level are resolved through Reflection.classFor.
            ownerReference = Reflection.classFor(owner);
        }
        return ownerReference;
    }

    public abstract KClass computeReflected();
}
