/*
 * Stores one row per equalizer band in t_eq_table, since band is the primary key.
 */
package com.dormerio.lib_room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dormerio.lib_base.ext.toJson
import java.io.Serializable
import kotlin.ReplaceWith

@Entity(tableName = "t_eq_table")
data class SingleEqBean(
    @PrimaryKey
    @ColumnInfo(name = "band")
    var band:Int,
    @ColumnInfo(name = "filter")
    var filter:Int=0,
    @ColumnInfo(name = "frequency")
    var freq:Int,
    @ColumnInfo(name = "gain")
    var gain:Int,
    @ColumnInfo(name = "quality")
    var q:Int
):Serializable{

    /**
     * Declared outside the constructor, so equals, hashCode and copy skip it; it starts at -1.
     */
    var byte0=-1
    fun formatFreq():String{
        // Integer division decides the unit: 1500 gives 1 and "1kHz", while 999 gives 0 and
        // "999Hz".
        val freq1kHz = freq/1000
        return if (freq1kHz>0) "$freq1kHz"+"kHz" else "$freq"+"Hz"

    }

    /**
     * 应根据协议，0x03协议已更新(以下方法废弃）
     */
    @Deprecated("应根据协议，0x03协议已更新",ReplaceWith("(progress - 6) / 2.0"))
    fun showSpeakerGain(progress:Int):Double{
        // For example, progress 10 gives (10 - 6) / 2.0 = 2.0.
        return (progress-6)/2.0
    }

    override fun toString(): String {
        // Returns the JSON text that toJson builds from this object.
        return toJson(this)
    }
}
