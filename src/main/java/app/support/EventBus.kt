package app.support

/** The app-wide event bus (greenrobot EventBus), under the name the list click actions import. */
typealias EventBus = org.greenrobot.eventbus.EventBus
