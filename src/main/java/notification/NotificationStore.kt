/*
 * Wraps NotificationPreferences so consumers can reach them through a single injected dependency.
 */
package notification

import javax.inject.Inject

class NotificationStore @Inject constructor(
    val notificationShared: NotificationPreferences
)
