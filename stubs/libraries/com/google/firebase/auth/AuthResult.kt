// Stand-in for firebase-auth (not served): what a sign-in yields (no member is read).
package com.google.firebase.auth

interface AuthResult
