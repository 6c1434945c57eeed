/*
 * Declares a single reload hook that takes no arguments and returns nothing.
 */
package app.ui6;

public interface Reloadable
{
	void reload();
}
