// Stand-in for Firebase's TransportRegistrar (firebase-datatransport is not served here): its three
// component factories give the transport factories for the default, legacy and current destinations.
// There is no transport backend here, so each factory it gives sends nothing.
package com.google.firebase.datatransport

import e3.o_2

object TransportRegistrar {

    /** A transport factory for [destination] that has no backend: what is sent through it is dropped. */
    class NoBackendTransportFactory(val destination: String)

    @JvmStatic
    fun a(container: o_2): Any = NoBackendTransportFactory("default")

    @JvmStatic
    fun b(container: o_2): Any = NoBackendTransportFactory("legacy")

    @JvmStatic
    fun c(container: o_2): Any = NoBackendTransportFactory("current")
}
