package app.res

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/*
 * The builders through which Hilt's component managers (and the copies in app.di.hilt) create the
 * hand-written components: singleton AppComponent2 -> retained ComponentImpl -> activity
 * DependencyProvider -> fragment AppComponent / view ScopeHolder; ViewModel FactoryRegistry below
 * the retained component; service ModuleBinder below the singleton. Each build() checks that its
 * instance was given, as the generated builders do.
 */

/** Builds the activity-retained component; the holder is kept for the view models of that activity. */
class RetainedComponentBuilder(private val singleton: AppComponent2) : ActivityRetainedComponentBuilder {
    private var holder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        holder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder)
        return this
    }

    override fun build(): ActivityRetainedComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(holder, SavedStateHandleHolder::class.java)
        return ComponentImpl(singleton)
    }
}

/** Builds the component of one activity. */
class ActivityBuilder(
    private val singleton: AppComponent2,
    private val retained: ComponentImpl
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity)
        return this
    }

    override fun build(): ActivityComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity::class.java)
        return DependencyProvider(singleton, retained, activity!!)
    }
}

/** Builds the component of one fragment, below its activity's component. */
class FragmentBuilder(
    private val singleton: AppComponent2,
    private val retained: ComponentImpl,
    private val activityComponent: DependencyProvider
) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment)
        return this
    }

    override fun build(): FragmentComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
        return AppComponent(singleton, retained, activityComponent)
    }
}

/** Builds the component of a view hosted by an activity or a fragment. */
class ViewBuilder(private val singleton: AppComponent2) : ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    private var view: View? = null

    override fun view(view: View): ViewBuilder {
        this.view = dagger.internal.Preconditions.checkNotNull(view)
        return this
    }

    override fun build(): ScopeHolder {
        dagger.internal.Preconditions.checkBuilderRequirement(view, View::class.java)
        return ScopeHolder(singleton)
    }
}

/** Builds the component that serves one view model request. */
class ViewModelBuilder(
    private val singleton: AppComponent2,
    private val retained: ComponentImpl
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var lifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle)
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        lifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    override fun build(): ViewModelComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        dagger.internal.Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle::class.java)
        return FactoryRegistry(singleton, retained)
    }
}

/** Builds the component of one service. */
class ServiceBuilder(private val singleton: AppComponent2) : ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.service = dagger.internal.Preconditions.checkNotNull(service)
        return this
    }

    override fun build(): ServiceComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(service, Service::class.java)
        return ModuleBinder(singleton)
    }
}
