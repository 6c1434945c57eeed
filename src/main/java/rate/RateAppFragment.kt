package rate

/** The rate-us dialog, under the name the settings screen imports. */
typealias RateAppFragment = app.rate.RateAppFragment
