// Stand-in for the Firebase components ComponentFactory (firebase-components is not served here), as
// the copied component factories name it: [d] builds a component from the container.
package S4

import e3.o_2

interface d_2 {
    fun d(container: o_2): Any
}
