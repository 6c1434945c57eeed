package ra

import android.os.Build

/** The version of the platform the app runs on: [major] is the Android API level (null when unknown). */
object RuntimeVersion {
    val major: Int? = Build.VERSION.SDK_INT.takeIf { it > 0 }
}
