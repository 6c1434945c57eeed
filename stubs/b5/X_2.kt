// Stand-in for the Firebase Crashlytics report model's thread (its name, importance and stack frames),
// as the copied crash-report code names it.
package b5

data class X_2(val name: String, val importance: Int, val frames: List<*>)
