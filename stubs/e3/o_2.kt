// Stand-in for the Firebase components ComponentContainer (firebase-components is not served here), as
// the copied component factories name it: [D] gives every registered instance of a type (setOf).
package e3

interface o_2 {
    fun <T> D(type: Class<T>): Set<T>
}
