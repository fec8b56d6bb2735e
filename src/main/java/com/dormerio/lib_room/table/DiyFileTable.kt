package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dormerio.lib_room.converter.LightEffectColorTypeConverter
import com.dormerio.lib_room.model.LightEffectColor

/**
 * One DIY ambient light file offered for a firmware version. Rows come from the server list and
 * are tagged with that firmware version in version before they are stored. The server id is the
 * key, so storing the same file again replaces its row.
 */
@Entity
@TypeConverters(LightEffectColorTypeConverter::class)
class DiyFileTable {
    @PrimaryKey
    var id: Int = 0
    var name: String = ""

    // 设备端文件路径，也用作本地下载文件的相对路径
    var file_path: String = ""
    var color: String? = null
    var file_path_url: String? = null
    var gif_url: String? = null
    var icon_url: String? = null

    /**
     * 1 when the effect's colors can be chosen. A name starting with "is" would otherwise give the
     * JVM accessors is_support_color() / set_support_color().
     */
    @get:JvmName("getIs_support_color")
    @set:JvmName("setIs_support_color")
    var is_support_color: Int = 0
    var light_effect_color: List<LightEffectColor>? = null

    // 固件版本号
    var version: String? = null
    var type: Int = 0
}
