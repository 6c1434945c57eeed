/*
 * Single-method factory whose `create` returns an untyped Object.
 */
package provider;

public interface Factory {
    Object create();
}
