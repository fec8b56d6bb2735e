// Stand-in for firebase-analytics-ktx (not served): Firebase.analytics, the served FirebaseAnalytics of the default app.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/** Throws IllegalStateException, as Firebase.app does, where FirebaseApp was not initialised. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
