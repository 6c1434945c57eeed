package providers

/** A value made when first asked for: an injection provider. */
typealias LazyValue = javax.inject.Provider<*>
