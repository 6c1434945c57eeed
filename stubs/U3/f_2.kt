// Stand-in for the Play services SuccessContinuation as the copied Firebase code names it
// (play-services-tasks is not served here): the next async step, started from a success value.
package U3

interface f_2 {
    fun q(o: Any?): g_2
}
