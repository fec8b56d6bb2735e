/*
 * Defines the Room entity for table t_other_img, keyed by a caller-supplied id; parent_id is
 * stored under column parent_prod_id.
 */
package com.dormerio.lib_room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "t_other_img")
data class OtherImage(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int,
    @ColumnInfo(name = "tit")
    var tit: String,
    @ColumnInfo(name = "img_link")
    var imgLink: String,
    @ColumnInfo(name = "parent_prod_id")
    var parent_id:String
) : Serializable {
    // ProductUtil reads them in the getter form
    @JvmName("titOf") fun getTit() = tit
    /**
     * Each JvmName avoids a clash with the property getter that already has this JVM name.
     */
    @JvmName("imgLinkOf") fun getImgLink() = imgLink
}
