package app.res;

/**
 * Component that holds the singleton component and a provider it wraps once at construction.
 */
public final class ComponentImpl implements Z9.a_2, Z9.e_2, ba.a_2 {

  public final AppComponent2 module;
  /**
   * Refers to this same instance, so code holding the component can reach it through the field.
   */
  public final ComponentImpl self = this;


  public final ca.c_2 provider;

  public ComponentImpl(AppComponent2 module) {
    this.module = module;
    // The plain provider is passed through ca.a_2.a once, and the result is kept for the life of
    // this component.
    this.provider = ca.a_2.a(new PlainProvider());
  }
}
