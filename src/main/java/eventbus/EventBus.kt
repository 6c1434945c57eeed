package eventbus

/** greenrobot's EventBus under the package the editor's touch handling imports it from. */
typealias EventBus = org.greenrobot.eventbus.EventBus
