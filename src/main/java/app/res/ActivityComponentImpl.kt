package app.res

/** The activity component under the name some screens cast to. */
typealias ActivityComponentImpl = DependencyProvider
