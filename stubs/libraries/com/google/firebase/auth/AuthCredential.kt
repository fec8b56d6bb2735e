// Stand-in for firebase-auth (not served): a credential to sign in with.
package com.google.firebase.auth

open class AuthCredential internal constructor(val provider: String)
