package androidx.lifecycle

/** The lifecycle owner under the short name some files import (LoaderManagerImpl, LifecycleActivity ...). */
typealias A_2 = LifecycleOwner
