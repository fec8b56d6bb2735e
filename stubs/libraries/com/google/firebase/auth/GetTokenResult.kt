// Stand-in for firebase-auth (not served): the result of FirebaseUser.getIdToken (no member is read).
package com.google.firebase.auth

class GetTokenResult
