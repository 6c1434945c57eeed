/*
 * Provides one shared instance of a context key that holds no state.
 */
package app.context;

public final class EmptyElement implements CoroutineContextKey
{
	
	public static final EmptyElement INSTANCE = new EmptyElement();
}
