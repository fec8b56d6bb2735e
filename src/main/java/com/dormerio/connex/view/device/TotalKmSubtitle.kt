/*
 * Observer that writes a total distance into a function tile's subtitle and refreshes that tile's
 * row in the fragment's adapter.
 */
package com.dormerio.connex.view.device

import com.dormerio.connex.view.beans.DeviceFunBean
import com.dormerio.lib_common.utils.getPosByValue
import java.text.DecimalFormat

class TotalKmSubtitle(
    private val funBean: DeviceFunBean,
    private val fragment: DeviceFragment
) : (Double?) -> Unit {
    override fun invoke(it: Double?) {
        // Null or zero shows "--"; other values keep at most two decimals, so 12.3456 becomes
        // "12.35 km" and 3.0 becomes "3 km".
        val distanceStr = if (it == null || it == 0.0) {
            "--"
        } else {
            DecimalFormat("#.##").format(it) + " km"
        }
        funBean.subTitle = distanceStr
        // The row index is looked up in orderMap from this bean.
        fragment.funAdapter.notifyItemChanged(fragment.orderMap.getPosByValue(funBean))
    }
}
