// Stand-in for Firebase's FirebaseInstallationsRegistrar (firebase-installations is not served here): its
// component factory gives the app's installation, here a local one with a random id made once per process.
package com.google.firebase.installations

import e3.o_2
import java.util.UUID

object FirebaseInstallationsRegistrar {

    /** The installation of this app run: [id] identifies it; no server is asked. */
    class LocalInstallation(val id: String)

    private val installation by lazy { LocalInstallation(UUID.randomUUID().toString()) }

    @JvmStatic
    fun a(container: o_2): Any = installation
}
