// Stand-in for the Firebase Crashlytics report model (firebase-crashlytics is not served here), as the
// copied crash-report code names it: a report that can be written out as JSON, and the charset its
// text parts use.
package b5

import org.json.JSONObject
import java.nio.charset.Charset

abstract class P0_2 {
    /** The report as the JSON object that the report encoder writes. */
    abstract fun toJson(): JSONObject

    companion object {
        @JvmField
        val a: Charset = Charsets.UTF_8
    }
}
