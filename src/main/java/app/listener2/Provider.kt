package app.listener2

/** A provider of a component's value. */
typealias Provider = javax.inject.Provider<Any?>
