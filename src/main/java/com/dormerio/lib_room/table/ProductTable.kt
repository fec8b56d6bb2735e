/*
 * Holds one product record as a serializable value: identifiers, the search, service, read, write
 * and SPP UUIDs, feature flags stored as Int or Boolean, media links and firmware entries. The
 * capitalized constructor properties hold the data. Lower camel case properties and getter-style
 * functions in the body only forward to those fields, so every alias reads the same value. Java
 * serialization of an instance also needs the nested FirmwareVersion, TWSImage, OtherImage and
 * DrainageAudio objects to be Serializable.
 */
package com.dormerio.lib_room.table

import java.io.Serializable
import java.util.ArrayList

/**
 * equals, hashCode, toString and copy cover only these constructor properties, and the var UUID
 * fields change hashCode when reassigned. IsSupportHeartRate and IsSupportBloodOxygen default to
 * 0, but IsSupportTranslation comes after them with no default, so positional calls must still
 * pass both.
 */
data class ProductTable(
    val id: Int,
    val _id: String,
    val ProductName: String,
    val ProductScheme: String,
    val ProductModel: String,
    var ProductSearchUuid: String,
    var ProductServiceUuid: String,
    var ProductReadUuid: String,
    var ProductWriteUuid: String,
    val ProductSPPUuid: String,
    val ProductAppName: String,
    val CreateAt: String,
    val UpdateAt: String,
    val __v: Int,
    val Description: String,
    val IsFirmwareUpdate: Boolean,
    val IsTWS: Boolean,
    val IsMFICertification: Boolean,
    val IsPublish: Boolean,
    val Name: String,
    val ProductDesc: String,
    val MallLink: String,
    val ProductImageLink: String,
    val ProductManualLink: String,
    val FirmwareVersion: ArrayList<FirmwareVersion>,
    val TWSImages: ArrayList<TWSImage>,
    var otherImages: ArrayList<OtherImage>?,
    val Series: ArrayList<Int>,
    val is_show: Int,
    val Weight: Int,
    val ProductId: String,
    val VendorId: String,
    val HeadsetType: Int,
    val Note: String,
    val IsFind: Int,
    val IsSupportDynamicIyrics: Int,
    val ShowArea: Int,
    val LastFirmwareVersion: String,
    val IsSupportSport: Int,
    val IsDrainage : Int,
    val product_drainage_audio: DrainageAudio?,
    val product_guide_types: ArrayList<Int>?,
    val IsVoicePacketSwitching : Int ,
    val IsSupportHeartRate: Int = 0,
    val IsSupportBloodOxygen: Int = 0,
    val IsSupportTranslation : Int,

) : Serializable {
    // The fields are read in lower camel case too.
    val productSearchUuid: String @JvmName("productSearchUuidProperty") get() = ProductSearchUuid
    val productServiceUuid: String @JvmName("productServiceUuidProperty") get() = ProductServiceUuid
    val productReadUuid: String @JvmName("productReadUuidProperty") get() = ProductReadUuid
    val productWriteUuid: String @JvmName("productWriteUuidProperty") get() = ProductWriteUuid
    val productSPPUuid: String @JvmName("productSPPUuidProperty") get() = ProductSPPUuid
    val productModel: String @JvmName("productModelProperty") get() = ProductModel
    val productName: String @JvmName("productNameProperty") get() = ProductName
    val productImageLink: String @JvmName("productImageLinkProperty") get() = ProductImageLink
    val productId: String @JvmName("productIdProperty") get() = ProductId
    val vendorId: String @JvmName("vendorIdProperty") get() = VendorId
    val headsetType: Int @JvmName("headsetTypeProperty") get() = HeadsetType
    val isFind: Int get() = IsFind
    val showArea: Int @JvmName("showAreaProperty") get() = ShowArea
    val isSupportTranslation: Int get() = IsSupportTranslation
    val isFirmwareUpdate: Boolean get() = IsFirmwareUpdate
    val isTWS: Boolean get() = IsTWS
    /**
     * This returns the same ArrayList instance as FirmwareVersion, so changes made through either
     * name show in both.
     */
    val firmwareVersion: ArrayList<FirmwareVersion> @JvmName("firmwareVersionProperty") get() = FirmwareVersion
    val lastFirmwareVersion: String @JvmName("lastFirmwareVersionProperty") get() = LastFirmwareVersion
    val isDrainage: Int get() = IsDrainage
    val isVoicePacketSwitching: Int get() = IsVoicePacketSwitching
    val note: String @JvmName("noteProperty") get() = Note
    val name: String @JvmName("nameProperty") get() = Name
    val description: String @JvmName("descriptionProperty") get() = Description
    val productDesc: String @JvmName("productDescProperty") get() = ProductDesc
    val productManualLink: String @JvmName("productManualLinkProperty") get() = ProductManualLink

    // ProductUtil reads these in the getter form
    @JvmName("twsImagesOf") fun getTWSImages() = TWSImages
    /**
     * This returns null whenever otherImages has been set to null.
     */
    @JvmName("otherImagesOf") fun getOtherImages() = otherImages
    @JvmName("productImageLinkOf") fun getProductImageLink() = ProductImageLink
}
