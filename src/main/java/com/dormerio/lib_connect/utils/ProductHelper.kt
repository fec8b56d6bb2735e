/*
 * Answers capability questions about the current product, mostly by comparing one field of
 * ProductManager.getProductTable() with a fixed value, so these checks give false when that table
 * is null. The wearing-guide and image checks also query Room DAOs through AppDatabase. The MAC
 * check uses prefixes from BaseData, and isCanDisconnect decides from two product and input-source
 * pairs.
 */
package com.dormerio.lib_connect.utils

import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logBtW
import com.dormerio.lib_connect.constant.ECCommand
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_room.dao.AppDatabase

/**
 * 获取每个产品支持的内容
 */
object ProductHelper {

    /**
     * 支持通过搜索id判断当前产品是否有效
     */
    fun isValidProductBySearchId(vararg searchUuids: String): Boolean =
        ProductManager.getProductTable()?.productSearchUuid.let { searchUuidFromConfig ->
            var isMatch = false
            // Each given id is matched against the configured id without regard to case. With no
            // product table the configured id is null, nothing matches and the result is false.
            searchUuids.forEach { uuid ->
                if (uuid.equals(searchUuidFromConfig, true)) {
                    isMatch = true
                    return@forEach
                }
            }
            isMatch
        }

    fun isH180Plus(): Boolean {
        // True only when productId and vendorId are both present and non-empty.
        return !ProductManager.getProductTable()?.productId.isNullOrEmpty() && !ProductManager.getProductTable()?.vendorId.isNullOrEmpty()
    }

    /**
     * A null bean or a null b1Bat counts as 0, so only 2 returns true.
     */
    fun isSupportFigureBatShow(d8Bean: D8Bean?) =
        (d8Bean?.b1Bat ?: 0) == 2

    /**
     * 是否支持运动指导
     */
    fun isSupportSport(): Boolean {
        return false
    }

    /**
     * 是否是小黄人产品
     */
    fun isMinionsByProductId(productId: Int): Boolean {
        return productId == 179
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with the isSpeaker() function; the other
     * forwarding properties do the same.
     */
    val isSpeaker: Boolean @JvmName("isSpeakerProperty") get() = isSpeaker()

    fun isSpeaker(): Boolean {
        // The headset checks below compare headsetType with one HeadsetType each. With no product
        // table, all of them return false.
        return ProductManager.getProductTable()?.headsetType == ECCommand.HeadsetType.Speaker
    }

    fun isNeckband(): Boolean {
        return ProductManager.getProductTable()?.headsetType == ECCommand.HeadsetType.NeckMountedHeadphones
    }

    val isHeadPhone: Boolean @JvmName("isHeadPhoneProperty") get() = isHeadPhone()

    fun isHeadPhone(): Boolean {
        return ProductManager.getProductTable()?.headsetType == ECCommand.HeadsetType.Headphone
    }

    val isTws: Boolean @JvmName("isTwsProperty") get() = isTws()

    fun isTws(): Boolean {
        return ProductManager.getProductTable()?.headsetType == ECCommand.HeadsetType.TWSEarphone
    }

    fun isSupportFindDevice(): Boolean {
        return ProductManager.getProductTable()?.isFind == 1
    }

    fun isSupportFindVerifyAuthenticity(): Boolean {
        return ProductManager.getProductTable()?.showArea == 1
    }

    fun isDormerioProduct(ad2pAddress: String): Boolean {
        // Each comma-separated segment is tested as a case-sensitive prefix, and
        // DEFAULT_MAC_SEGMENT is used when BaseData gives an empty string. For example,
        // "C8:24:78:01:02:03" matches "C8:24:78" and returns true, while the lower-case form
        // matches nothing.
        val filterMacSegment =
            BaseData.getDormerioMacSegment().ifEmpty { DEFAULT_MAC_SEGMENT }.split(",")
                .mapNotNull { segment -> ad2pAddress.takeIf { it.startsWith(segment) }?.let { segment } }
        return filterMacSegment.isNotEmpty()
    }

    private const val DEFAULT_MAC_SEGMENT =
        "C8:24:78,B4:E7:B3,5C:C6:E9,60:F4:3A,FC:E8:06,0C:AE:BD,64:68:76,08:F0:B6,CC:14:BC"

    /**
     * Null when the DAO finds no row for the model or the row has no image link.
     */
    fun getProductImgUrlByModel(model: String): String? =
        AppDatabase.instance.productDao.getProductByModel(model)?.productImageLink

    /**
     * 输入源发生变更后，是否支持主动断开
     */
    fun isCanDisconnect(
        before: Pair<Int, Int>, // 产品，输入源
        after: Pair<Int, Int>  // 产品，输入源
    ): Boolean {
        EDLog.d("--ProductHelper-isCanDisconnect-before:${before}, after:${after}")
        // The first matching rule decides. Any non-speaker may disconnect, then an uninitialised
        // before pair (-1 in either slot) may, then a product change may, and an unchanged source
        // gives false.
        if (isSpeaker().not()) {
            logBtW("非音箱产品，可主动断开")
            return true
        }
        if (before.first == -1 || before.second == -1) {
            logBtW("初始化输入源，可主动断开")
            return true
        }
        if (before.first != after.first) {
            logBtW("不是同款产品，可主动断开")
            return true
        }
        if (before.second == after.second) {
            logBtW("输入源未变更，可主动断开")
            return false
        }
        // Only a move from source 1 to a higher source is refused, except for product 11. For
        // example, before (5, 1) and after (5, 3) gives false, while before (5, 2) and after (5,
        // 1) gives true.
        val flag = if (before.first == 11) {
            true
        } else {
            if (before.second == 1) {
                if (after.second > 1) {
                    false
                } else {
                    true
                }
            } else {
                true
            }
        }
        logBtW("输入源变更，是否可主动断开：${flag}")
        return flag
    }

    /**
     * 判断当前产品是否是特定机型(基于feature接口的product_model字段)
     * @param model 需要判断的机型 如qc12p
     */
    fun isProductModel(model: String): Boolean {
        return model.equals(ProductManager.getProductTable()?.productModel, true)
    }

    /**
     * 是否支持 佩戴指导
     */
    val isSupportWearingGuide: Boolean @JvmName("isSupportWearingGuideProperty") get() = isSupportWearingGuide()

    fun isSupportWearingGuide(): Boolean {
        // Only the first guide type is looked up, with the table id or 0 as the product id. An
        // empty list returns false from the whole function through the inlined let.
        return ProductManager.getProductTable()?.product_guide_types?.let { types ->
            val productId = ProductManager.getProductTable()?.id ?: 0
            if (types.isEmpty()) {
                return false
            }
            AppDatabase.instance.wearingGuideDao.getByProductIdAndType(productId, types[0])
                ?.let { true } ?: false
        } ?: false
    }

    fun isSupportTranslate(): Boolean {
        logBtW("isSupportTranslate：${ProductManager.getProductTable()?.isSupportTranslation}")
        return ProductManager.getProductTable()?.isSupportTranslation == 1
    }
}
