// Stand-in for the Places SDK (not served at a usable version): the place found where the device is.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.Place

class FindCurrentPlaceResponse internal constructor(val place: Place) {
    override fun toString() = "FindCurrentPlaceResponse{$place}"
}
