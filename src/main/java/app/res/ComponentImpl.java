package app.res;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Component that holds the singleton component and a provider it wraps once at construction.
 * It outlives configuration changes of its activity: the activity components are built below it.
 */
public final class ComponentImpl implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        app.di.hilt.RetainedComponentEntryPoint, GeneratedComponent {

  public final AppComponent2 module;
  /**
   * Refers to this same instance, so code holding the component can reach it through the field.
   */
  public final ComponentImpl self = this;


  public final Provider provider;

  public ComponentImpl(AppComponent2 module) {
    this.module = module;
    // The plain provider is passed through DoubleCheck.provider once, and the result is kept for
    // the life of this component.
    this.provider = DoubleCheck.provider(new PlainProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityBuilder(module, this);
  }

  /** The one lifecycle of this retained scope; it is cleared when the scope ends. */
  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provider.get();
  }
}
