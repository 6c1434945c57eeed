package events

/** The app's event bus (EventBus), under the name the visualizer canvas posts through. */
typealias AppEventBus = org.greenrobot.eventbus.EventBus
