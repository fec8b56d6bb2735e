/*
 * Gets the current location and converts it from WGS-84 to GCJ-02 for the address lookup only. It
 * then sends that address through the repository, together with the unconverted latitude,
 * longitude and product table.
 */
package com.dormerio.connex.view.device

import com.dormerio.lib_common.manager.getAddressFromLocation
import com.dormerio.lib_common.utils.GoogleLocationUtil
import com.dormerio.lib_common.utils.gps84_To_Gcj02
import com.dormerio.lib_connect.manager.ProductManager

/**
 * 请求当前位置并上报为耳机位置。
 */
internal fun DeviceFragment.requestHeadphonePosition() {
    // isNeedResendPos is cleared as soon as a fix arrives, before the product check. So if no
    // product table exists, this report is dropped and no resend is scheduled.
    GoogleLocationUtil.requestLocation(success = { location ->
        isNeedResendPos = false

        val productTable =
            ProductManager.getProductTable()

        if (productTable == null) {
            return@requestLocation
        }

        val gcjLocation = gps84_To_Gcj02(location)

        getAddressFromLocation(gcjLocation) { address ->
            appRepository.sendHeadphoneLocationWrap(
                address,
                location.latitude,
                location.longitude,
                productTable,
            )
        }

    })
}
