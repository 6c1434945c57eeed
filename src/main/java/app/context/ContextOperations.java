/*
 * Declares lookup, folding, key removal and combination over a context whose elements are found by
 * key.
 */
package app.context;

import functions.Function2;

public abstract interface ContextOperations
{
	abstract CoroutineContextElement get(CoroutineContextKey key);
	abstract Object fold(Object initial, Function2 operation);
	abstract ContextOperations minusKey(CoroutineContextKey key);
	
	public abstract ContextOperations plus(ContextOperations context);
	
}
