/*
 * Marks a context element type and fixes a default flag of zero.
 */
package app.context;

public interface CoroutineMarker extends CoroutineContextElement
{
	
	public static final int DEFAULT_FLAG = 0;
}
