// Stand-in name for the Play services Task (the result of an async step) as the copied Firebase code
// names it; com.google.android.gms.tasks.Task is itself the stand-in in stubs/.
package U3

typealias g_2 = com.google.android.gms.tasks.Task<Any?>
