/*
 * Gives injected code one private SharedPreferences file, opened through the application context
 * so no activity is held.
 */
package notification

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NotificationPreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("NOTIFICATION_PREFERENCES_KEY", Context.MODE_PRIVATE)
}
