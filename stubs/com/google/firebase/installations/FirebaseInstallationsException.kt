// Stand-in for Firebase's FirebaseInstallationsException (firebase-installations is not served
// here): an installation could not be registered or refreshed.
package com.google.firebase.installations

class FirebaseInstallationsException(message: String) : Exception(message) {
    constructor() : this("The installation could not be registered or refreshed")
}
