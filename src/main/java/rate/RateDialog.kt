package rate

/** The rate-us dialog, under the name the main screen imports. */
typealias RateDialog = app.rate.RateAppFragment
