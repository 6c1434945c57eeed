package app.version

import android.os.Build
import java.util.Locale

object BuildCodenames {
    init {
        // The four SDK-gated calls only pass 30, 31, 33 and 1000000 to Q.a_2.b; they run once, on
        // first use of this object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Q.a_2.b(30)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Q.a_2.b(31)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Q.a_2.b(33)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Q.a_2.b(1000000)
        }
    }

    @JvmStatic
    fun isCodenameAtLeast(target: String, codename: String): Boolean {
        // A release build reports "REL", which never counts as a preview of a later codename.
        if ("REL" == codename) {
            return false
        }
        // Compares case-insensitively by letter order, so a "T" preview counts as at least "S".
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
