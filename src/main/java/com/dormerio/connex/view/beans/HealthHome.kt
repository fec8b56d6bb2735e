/*
 * Keeps heart rate and blood oxygen as display text, each defaulting to "--" until a reading is
 * set. Equality and hashing use both fields, and null is allowed.
 */
package com.dormerio.connex.view.beans

data class HealthHome(
    val heartRate: String? = "--",
    val bloodOxygen: String? = "--"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthHome) return false

        if (heartRate != other.heartRate) return false
        if (bloodOxygen != other.bloodOxygen) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so (null, null) gives 0.
        var result = heartRate?.hashCode() ?: 0
        result = 31 * result + (bloodOxygen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HealthHome(heartRate=$heartRate, bloodOxygen=$bloodOxygen)"
    }


}
