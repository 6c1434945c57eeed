package ba;

/**
 * The name under which the app's hand-written components (app.res) are Hilt components: Hilt's
 * EntryPoints reaches an entry point of any object of this type by a cast.
 */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
