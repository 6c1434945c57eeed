/*
 * Base fragment that wires Hilt injection by hand on top of a view-binding fragment. It wraps the
 * host context in a HiltContextWrapper. It creates the component manager lazily under a lock. It
 * injects itself through AppComponent once, from whichever onAttach overload runs first.
 * getContext and onGetLayoutInflater both hand out Hilt-wrapped contexts. The default view model
 * factory is routed through Hilt's fragment factory so Hilt view models can be created.
 */
package app.propeditor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.BindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.HiltComponentManager
import app.di.hilt.HiltContextWrapper
import app.res.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class HiltBindingFragment<T : ViewBinding> :
        BindingFragment<T>(),
        GeneratedComponentManager<Any> {
        private var contextWrapper: ContextWrapper? = null
        /**
         * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
         * after super.getContext becomes null.
         */
        private var contextInjected = false
        /**
         * Volatile so the double-checked creation in generatedComponent publishes the manager
         * safely to other threads.
         */
        @Volatile private var componentManager: HiltComponentManager? = null
        private val componentLock = Any()
        /**
         * Guards inject because both onAttach overloads may run for one attach; without it, fields
         * would be injected twice.
         */
        private var injected = false


        private fun initContextWrapper() {
                // The wrapper is created only once; later calls reuse the first one.
                if (contextWrapper == null) {
                        contextWrapper = HiltContextWrapper(super.getContext(), this)
                        contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
                }
        }

        override fun generatedComponent(): Any {
                if (componentManager == null) {
                        synchronized(componentLock) {
                                if (componentManager == null) {
                                        componentManager = HiltComponentManager(this)
                                }
                        }
                }
                return componentManager!!.generatedComponent()
        }


    override fun getContext(): Context? {
            // While detached this returns null, unless the fix flag left contextInjected true.
            return if (super.getContext() == null && !contextInjected) {
                    null
            } else {
                    initContextWrapper()
                    contextWrapper
            }
    }


    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
            return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    fun inject() {
            if (!injected) {
                    injected = true
                    (generatedComponent() as AppComponent).inject(this)
            }
    }


    override fun onAttach(context: Context) {
            super.onAttach(context)
            initContextWrapper()
            inject()
    }


    /**
     * The inflater is cloned over a Hilt wrapper, so views inflated for this fragment see that
     * wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
            val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
            return layoutInflater.cloneInContext(
                HiltContextWrapper(layoutInflater, this)
            )
    }


    override fun onAttach(activity: Activity) {
            super.onAttach(activity)
            val contextWrapper = contextWrapper
            // Attaching to a different activity is rejected, because the wrapper built on the
            // first attach still points to the old one.
            Preconditions.checkState(
                    contextWrapper == null ||
                            HiltComponentManager.findActivity(contextWrapper) === activity,
                    "onAttach called multiple times with different Context! " +
                            "Hilt Fragments should not be retained."
            )
            initContextWrapper()
            inject()
    }
}
