package com.zenvoria.module_sport.bean

import java.io.Serializable

/**
 * One track position: latitude and longitude in degrees (GCJ-02, as SportManager records them).
 * Serializable, since SportPointBean and the restore file hold it; Gson writes it as {"lat":..,"lng":..}.
 */
data class Point(
    val lat: Double,
    val lng: Double
) : Serializable
