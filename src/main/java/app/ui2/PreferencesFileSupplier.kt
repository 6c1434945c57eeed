package app.ui2

import androidx.lifecycle.l0_2
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

class PreferencesFileSupplier(private val supplier: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
          8 -> {
            // An unverified peer yields an empty list
            try {
              // Only kind 8 casts to a list, and only an SSLPeerUnverifiedException thrown by the
              // supplier is caught; other exceptions propagate.
              supplier() as List<*>?
            } catch (e: SSLPeerUnverifiedException) {
              emptyList<Any?>()
            }
          }
          1 -> {
           // Kinds 0 to 28 other than 8 all cast the supplier result to l0_2, and a null result
           // passes through.
           supplier() as l0_2?
          }
          2 -> {
           supplier() as l0_2?
          }
          3 -> {
           supplier() as l0_2?
          }
          4 -> {
           supplier() as l0_2?
          }
          5 -> {
            supplier() as l0_2?
          }
          6 -> {
            supplier() as l0_2?
          }
          7 -> {
            supplier() as l0_2?
          }
          9 -> {
            supplier() as l0_2?
          }
          0 -> {
            supplier() as l0_2?
          }
          10 -> {
            supplier() as l0_2?
          }
          11 -> {
            supplier() as l0_2?
          }
          12 -> {
            supplier() as l0_2?
          }
          13 -> {
            supplier() as l0_2?
          }
          14 -> {
            supplier() as l0_2?
          }
          15 -> {
            supplier() as l0_2?
          }
          16 -> {
            supplier() as l0_2?
          }
          17 -> {
            supplier() as l0_2?
          }
          18 -> {
            supplier() as l0_2?
          }
          19 -> {
            supplier() as l0_2?
          }
          20 -> {
            supplier() as l0_2?
          }
          21 -> {
            supplier() as l0_2?
          }
          22 -> {
            supplier() as l0_2?
          }
          23 -> {
            supplier() as l0_2?
          }
          24 -> {
            supplier() as l0_2?
          }
          25 -> {
            supplier() as l0_2?
          }
          26 -> {
            supplier() as l0_2?
          }
          27 -> {
            supplier() as l0_2?
          }
          28 -> {
            supplier() as l0_2?
          }

          else -> {
            // The preferences file must carry the preferences_pb extension
            val f =  supplier() as File
            // Any kind not listed, such as 29 or a negative value, must supply a File, and the
            // check throws IllegalStateException unless its extension is exactly preferences_pb.
            check(f.extension == "preferences_pb") {
              "File extension for file: $f does not match required extension for Preferences file: " +
                      "preferences_pb"
            }
            // A file without any extension has an empty extension, so it fails the check above.
            f
          }
        }
    }
}
