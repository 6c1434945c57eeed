/*
 * Empty marker interface; the dialog fragment base casts its generated component to it.
 */
package app.playlist2;

public interface ComponentSource {
}
