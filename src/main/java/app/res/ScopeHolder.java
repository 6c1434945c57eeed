package app.res;

/**
 * Component that holds the singleton component.
 */
public final class ScopeHolder implements l7.j_2, ba.a_2 {
    public final AppComponent2 appComponent;

    /**
     * The singleton component is stored as given, and the field is final.
     */
    public ScopeHolder(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }
}
