/*
 * Reports whether the device runs Android S or Vanilla Ice Cream or later. For each target it also
 * counts a preview build of the prior release whose codename sorts at or after the target name.
 */
package app.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildCodenames {
    init {
        // The four SDK-gated calls only pass 30, 31, 33 and 1000000 to
        // SdkExtensions.getExtensionVersion; they run once, on first use of this object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    fun isCodenameAtLeast(target: String, codename: String): Boolean {
        // REL marks a final release build, which has no preview codename to compare.
        if ("REL" == codename) {
            return false
        }
        // Compares case-insensitively and lexicographically: against target S, codename S gives 0
        // and passes, T passes, and R fails.
        return codename.uppercase(Locale.ROOT).compareTo(target.uppercase(Locale.ROOT)) >= 0
    }

    @JvmStatic
    fun isAtLeastS() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        true
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        isCodenameAtLeast("S", Build.VERSION.CODENAME)
    } else {
        false
    }

    @JvmStatic
    fun isAtLeastVanillaIceCream() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME)
        } else {
            false
        }
}
