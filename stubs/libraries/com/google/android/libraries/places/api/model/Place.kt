// Stand-in for the Places SDK (not served at a usable version): a place with the fields asked for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place internal constructor(val name: String?, val address: String?, val latLng: LatLng?) {
    enum class Field { NAME, ADDRESS, LAT_LNG }

    override fun toString() = "Place{name=$name, address=$address, latLng=$latLng}"
}
