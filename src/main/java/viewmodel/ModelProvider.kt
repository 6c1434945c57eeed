package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/** Gets view models of [store], making missing ones with [factory] (ViewModelProvider by Kotlin class). */
class ModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory) {
    private val provider = ViewModelProvider(store, factory)

    /** The store's view model of [modelClass], made on first use. */
    fun <T : ViewModel> get(modelClass: KClass<T>): T = provider[modelClass.java]
}
