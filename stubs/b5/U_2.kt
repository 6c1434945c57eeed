// Stand-in for the Firebase Crashlytics report model's binary image (a loaded native library: where it
// starts, its size, its name and build uuid), as the copied crash-report code names it.
package b5

import org.json.JSONObject

data class U_2(val baseAddress: Long, val size: Long, val name: String, val uuid: String?) {
    fun toJson(): JSONObject = JSONObject()
        .put("baseAddress", baseAddress)
        .put("size", size)
        .put("name", name)
        .put("uuid", uuid)
}
