// Stand-in for the Firebase data-transport Transformer (firebase-datatransport is not served here):
// turns a value into what a transport sends, through [apply].
package H2

interface d_2 {
    fun apply(o: Any?): Any
}
