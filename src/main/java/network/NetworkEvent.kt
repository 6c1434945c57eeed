package network

/** The network state event under the name the main screen receives it with. */
typealias NetworkEvent = app.model2.NetworkStateEvent
