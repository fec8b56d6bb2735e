// Stand-in for firebase-auth (not served): a signed-in user, as the app reads one.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

abstract class FirebaseUser {
    abstract val uid: String

    abstract fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}
