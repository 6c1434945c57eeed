/*
 * Empty abstract class with no members that can only be subclassed.
 */
package app.spinner;

public abstract class SpinnerBase {}
