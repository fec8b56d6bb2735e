// Stand-in for firebase-auth (not served): wraps Google's ID and access tokens as a credential.
package com.google.firebase.auth

object GoogleAuthProvider {
    class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) : AuthCredential("google.com")

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
}
