package http

/** The app's one Volley request queue, under the name the store's detail view model uses. */
typealias VolleySingleton = app.network.RequestQueueManager
