package database

/** The variables of a measurement script run (the sandbox scope), as app.main2.BannerAdHelper sets it up. */
typealias DatabaseHolder = com.google.android.gms.internal.measurement.Scope
