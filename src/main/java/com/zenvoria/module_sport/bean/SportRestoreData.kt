/*
 * Bundles a mac string, a trace record, SportLogicData and the point list into one Serializable
 * value; Java serialization also needs each nested type to be serializable.
 */
package com.zenvoria.module_sport.bean

import com.zenvoria.module_sport.manager.SportLogicData
import java.io.Serializable

data class SportRestoreData(
    val mac: String,
    val data: SportTraceRecordBean,
    val sportLogicData: SportLogicData,
    val points: MutableList<SportPointBean>
): Serializable
