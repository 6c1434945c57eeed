package savedstate

/** The saved-state registry owner under the name DialogFactory imports. */
typealias StateRegistryOwner = androidx.savedstate.SavedStateRegistryOwner
