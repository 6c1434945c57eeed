/*
 * Supplies a `StateVerifier` through its single `get` method.
 */
package provider;

public interface ConnectionSupplier {
    StateVerifier get();
}
