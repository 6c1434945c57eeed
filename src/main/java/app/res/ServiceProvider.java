package app.res;

/**
 * Supplies a new native ad loader on each call, built from the parent component's application
 * context.
 */
public final class ServiceProvider implements ca.c_2 {

    public final ParentComponent component;

    public ServiceProvider(ParentComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Each get() creates a separate loader; nothing here caches the instance between calls.
        return new app.ads4.NativeAdLoader(component.appContext);
    }
}
