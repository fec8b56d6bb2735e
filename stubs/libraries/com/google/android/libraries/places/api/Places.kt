// Stand-in for the Places SDK (not served at a usable version): makes the client.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @JvmStatic
    fun createClient(context: Context) = PlacesClient(context.applicationContext)
}
