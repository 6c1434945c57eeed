package eb

/** greenrobot's @Subscribe under the short name the sprite manager imports. */
typealias j_2 = org.greenrobot.eventbus.Subscribe
