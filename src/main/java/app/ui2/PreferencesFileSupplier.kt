/*
 * Gives a supplier's result its expected type, chosen by a fixed integer kind: kind 8 returns a
 * nullable List with an unverified-peer failure turned into an empty list, kinds 0 to 28 cast to a
 * nullable ViewModelStoreOwner, and every other kind demands a File with the preferences
 * extension. The wrapped supplier runs again on each invoke, and nothing is cached.
 */
package app.ui2

import androidx.lifecycle.ViewModelStoreOwner
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * A result of the wrong type fails with ClassCastException in any branch, since the casts are
 * unchecked beyond the JVM cast itself.
 */
class PreferencesFileSupplier(private val supplier: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds outside 0 to 28, such as -1 or 29, reach the else branch and must yield a File.
        return when (kind) {
          8 -> {
            // An unverified peer yields an empty list
            try {
              // Only SSLPeerUnverifiedException is caught, and a null result stays null rather
              // than becoming an empty list.
              supplier() as List<*>?
            } catch (e: SSLPeerUnverifiedException) {
              emptyList<Any?>()
            }
          }
          1 -> {
           // Kinds 0 to 28 other than 8 all cast the supplier result to ViewModelStoreOwner, and a null result
           // passes through.
           supplier() as ViewModelStoreOwner?
          }
          2 -> {
           supplier() as ViewModelStoreOwner?
          }
          3 -> {
           supplier() as ViewModelStoreOwner?
          }
          4 -> {
           supplier() as ViewModelStoreOwner?
          }
          5 -> {
            supplier() as ViewModelStoreOwner?
          }
          6 -> {
            supplier() as ViewModelStoreOwner?
          }
          7 -> {
            supplier() as ViewModelStoreOwner?
          }
          9 -> {
            supplier() as ViewModelStoreOwner?
          }
          0 -> {
            supplier() as ViewModelStoreOwner?
          }
          10 -> {
            supplier() as ViewModelStoreOwner?
          }
          11 -> {
            supplier() as ViewModelStoreOwner?
          }
          12 -> {
            supplier() as ViewModelStoreOwner?
          }
          13 -> {
            supplier() as ViewModelStoreOwner?
          }
          14 -> {
            supplier() as ViewModelStoreOwner?
          }
          15 -> {
            supplier() as ViewModelStoreOwner?
          }
          16 -> {
            supplier() as ViewModelStoreOwner?
          }
          17 -> {
            supplier() as ViewModelStoreOwner?
          }
          18 -> {
            supplier() as ViewModelStoreOwner?
          }
          19 -> {
            supplier() as ViewModelStoreOwner?
          }
          20 -> {
            supplier() as ViewModelStoreOwner?
          }
          21 -> {
            supplier() as ViewModelStoreOwner?
          }
          22 -> {
            supplier() as ViewModelStoreOwner?
          }
          23 -> {
            supplier() as ViewModelStoreOwner?
          }
          24 -> {
            supplier() as ViewModelStoreOwner?
          }
          25 -> {
            supplier() as ViewModelStoreOwner?
          }
          26 -> {
            supplier() as ViewModelStoreOwner?
          }
          27 -> {
            supplier() as ViewModelStoreOwner?
          }
          28 -> {
            supplier() as ViewModelStoreOwner?
          }

          else -> {
            // The preferences file must carry the preferences_pb extension
            val f =  supplier() as File
            // The extension is the text after the last dot of the name, so
            // "settings.preferences_pb" passes while "settings.pb" fails with
            // IllegalStateException; a null result already failed at the non-null File cast.
            check(f.extension == "preferences_pb") {
              "File extension for file: $f does not match required extension for Preferences file: " +
                      "preferences_pb"
            }
            // The supplier's own File instance is returned unchanged once the check passes.
            f
          }
        }
    }
}
