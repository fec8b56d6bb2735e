/*
 * Serializable record of one firmware release; promptOtaDlg is mutable state declared outside the
 * data-class constructor, so equals, hashCode and copy ignore it.
 */
package com.dormerio.lib_room.model

import java.io.Serializable

data class FirmwareVersionBeanNew(
    val FirmwareLinkUrl: String,
    val FirmwareVersionNo: String,
    val __v: Int,
    val id: Int,
    val type: String,
    var upgrade_prompt: String,
) : Serializable {
    var promptOtaDlg: String? = ""

    val firmwareVersionNo: String @JvmName("firmwareVersionNoProperty") get() = FirmwareVersionNo
    val firmwareLinkUrl: String @JvmName("firmwareLinkUrlProperty") get() = FirmwareLinkUrl
}
