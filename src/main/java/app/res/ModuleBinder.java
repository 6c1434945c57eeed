package app.res;

/**
 * Component that holds the singleton component.
 */
public final class ModuleBinder implements C6.c_2, ba.a_2 {
    public final AppComponent2 appComponent;

    /**
     * The singleton component is stored as given, and the field is final.
     */
    public ModuleBinder(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }
}
