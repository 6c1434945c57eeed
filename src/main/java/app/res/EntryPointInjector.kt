package app.res

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.WeakHashMap

/**
 * Fills the @Inject fields of every activity and fragment before its onCreate runs, the job the
 * Hilt_ base classes do in a processed build. Screens that host their own component
 * (GeneratedComponentManager: MainActivity, the Hilt fragment bases) inject themselves and are
 * left alone here. Each activity gets one activity component, kept while the activity lives.
 */
class EntryPointInjector(private val singleton: AppComponent2) : Application.ActivityLifecycleCallbacks {

    private val activityComponents = WeakHashMap<Activity, DependencyProvider>()

    init {
        registered = this
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (f !is GeneratedComponentManager<*> && FieldInjector.hasInjectFields(f)) {
                FieldInjector.inject(f, componentOf(f.requireActivity()))
            }
        }
    }

    /** The component of [activity]: its own when it hosts one, otherwise one built for it once. */
    fun componentOf(activity: Activity): DependencyProvider {
        if (activity is GeneratedComponentManager<*>) {
            val own = activity.generatedComponent()
            if (own is DependencyProvider) return own
        }
        return activityComponents.getOrPut(activity) {
            if (activity is ComponentActivity) {
                ActivityComponentManager(activity).generatedComponent() as DependencyProvider
            } else {
                DependencyProvider(singleton, ComponentImpl(singleton), activity)
            }
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is GeneratedComponentManager<*> && FieldInjector.hasInjectFields(activity)) {
            FieldInjector.inject(activity, componentOf(activity))
        }
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityComponents.remove(activity)
    }

    companion object {
        /** The injector that App registered. */
        private var registered: EntryPointInjector? = null

        /**
         * What Hilt's generated bases answer for getDefaultViewModelProviderFactory, for an
         * activity or one of its fragments: the view models of ViewModelKeys are built through
         * [activity]'s component, every other one by [delegate] (the screen's own default factory).
         */
        @JvmStatic
        fun viewModelFactory(activity: Activity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
            registered!!.componentOf(activity).viewModelFactory(delegate)
    }
}
