// Stand-in for firebase-auth (not served): sign-in services are not rebuilt; signing in fails as with no network.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseNetworkException

class FirebaseAuth private constructor() {
    /** No one is ever signed in. */
    val currentUser: FirebaseUser? get() = null

    /** A failed task: the sign-in service can't be reached. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseNetworkException("sign-in service not reachable (${credential.provider})"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
