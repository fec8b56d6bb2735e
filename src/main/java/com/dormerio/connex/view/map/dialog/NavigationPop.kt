/*
 * Shows a bottom sheet that offers to open Google Maps toward a given coordinate. The dialog is
 * built lazily once and then reused. Each showNavigation call rebinds the click handlers to the
 * current activity and point before showing, so later calls target the new location.
 */
package com.dormerio.connex.view.map.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dormerio.connex.R
import com.dormerio.connex.databinding.PpwNavigationBinding
import com.dormerio.lib_base.dialog.CommonDialog
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_common.utils.LocationConvertUtils
import com.dormerio.lib_common.utils.MapUtil
import com.google.android.gms.maps.model.LatLng

class NavigationPop {
    /**
     * The window setup pins the dialog to the bottom, full width, sized to its content, with the
     * bottom-pop animation.
     */
    private val mNavigationPop by lazy {
        CommonDialog<PpwNavigationBinding>(R.layout.ppw_navigation, true, {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            windowAnimations = com.dormerio.lib_base.R.style.common_bottom_pop
        }
        )
    }


    fun showNavigation(activity: AppCompatActivity, bean: LatLng) {
        mNavigationPop.setInitBinding {
            tvGoogleMap.clickWithTrigger {
                bottomPopDismiss()
                // The point is converted from WGS-84 to GCJ-02 first; index 0 of the result is
                // passed as latitude and index 1 as longitude.
                LocationConvertUtils.gps84_To_Gcj02(bean.latitude, bean.longitude).apply {
                    MapUtil.openGoogleMap(activity, this[0], this[1], "示例地点")
                }
            }

            tvCancel.clickWithTrigger {
                bottomPopDismiss()
            }
        }

        // The dialog is shown through the given activity's fragment manager.
        mNavigationPop.show(activity.supportFragmentManager)
    }


    private fun bottomPopDismiss() {
        mNavigationPop.dismiss()
    }
}
