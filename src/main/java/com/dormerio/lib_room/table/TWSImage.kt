/*
 * Holds the image links for one item as a plain Serializable value with no Room annotations.
 */
package com.dormerio.lib_room.table

import java.io.Serializable

data class TWSImage(
        val id: Int,
        val _id: String,
        val Online: Int,
        val LeftHeadPhoneImageLink: String,
        val RightHeadPhoneImageLink: String,
        val ChargeBinImageLink: String
) : Serializable {
    // ProductUtil reads them in the getter form
    @JvmName("leftHeadPhoneImageLinkOf") fun getLeftHeadPhoneImageLink() = LeftHeadPhoneImageLink
    /**
     * The JvmName keeps this function apart from the property's own JVM getter.
     */
    @JvmName("rightHeadPhoneImageLinkOf") fun getRightHeadPhoneImageLink() = RightHeadPhoneImageLink
}
