/*
 * Mutable serializable holder for one oxygen reading with separate left and right channel values;
 * every field except id and traceId is nullable and starts null, meaning unset.
 */
package com.dormerio.lib_room.table

import java.io.Serializable

class BloodOxygenTable:Serializable {
    var id = 0
    var userId: Int? = null
    var oxygen: Int? = null
    var leftState: Int? = null
    var leftBloodOxygen: Int? = null
    var leftHeartRate: Int? = null
    var leftRespiratoryRate: Int? = null
    var rightState: Int? = null
    var rightBloodOxygen: Int? = null
    var rightHeartRate: Int? = null
    var rightRespiratoryRate: Int? = null
    var timestamp: Long? = null

    // 0:自动血氧 1:手动血氧
    var type: Int? = null

    // 记录事件的token
    var recordToken: String? = null

    // 记录链路id
    var traceId: Int = 0
}
