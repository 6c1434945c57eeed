package ba;

/**
 * The name under which the app's Hilt hosts (application, activities, fragments, views) hold a
 * component: generatedComponent() returns it, and Hilt's EntryPoints asks it for entry points.
 */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
