package androidx.lifecycle

/** The view model store under the short name loader.LoaderManagerImpl imports. */
typealias k0_2 = ViewModelStore
