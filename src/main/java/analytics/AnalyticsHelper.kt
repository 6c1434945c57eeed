package analytics

/** The app's analytics event parameters, under the name the theme setting screen imports. */
typealias AnalyticsHelper = app.analytics.AppAnalytics
