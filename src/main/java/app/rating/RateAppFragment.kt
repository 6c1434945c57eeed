package app.rating

/** The rate-us dialog, under the name the dispatch functions import. */
typealias RateAppFragment = app.rate.RateAppFragment
