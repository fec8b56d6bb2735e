/*
 * Adds the fragment's sportData entry to the list on the main dispatcher, at most once, and
 * returns the launched Job.
 */
package com.dormerio.connex.view.mine

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SportRetBlock(private val fragment: MineFragment) : () -> Job {
    override fun invoke(): Job {
        return fragment.lifecycleScope.launch(Dispatchers.Main) {

            // 如果解析到了用户信息表示已经登录,则添加运动记录
            // 登录情况下插入到设备位置之前
            if (!fragment.adt.items.contains(fragment.sportData)) {
                val deviceLocationIndex = fragment.adt.items.indexOf(fragment.devicePosData)
                val needInsertIndex: Int
                // Goes before the device-position entry if present, otherwise right after the
                // customized entry, otherwise at the top. Example: items [custom, devices, …] with
                // no position entry → index 1.
                if (deviceLocationIndex == -1) {
                    val customizedIndex = fragment.adt.items.indexOf(fragment.customizedData)
                    needInsertIndex = if ((customizedIndex == -1)) 0 else customizedIndex + 1
                } else {
                    needInsertIndex = deviceLocationIndex
                }
                fragment.adt.add(needInsertIndex, fragment.sportData)
            }
        }
    }

}
