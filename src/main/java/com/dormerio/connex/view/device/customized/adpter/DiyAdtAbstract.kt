/*
 * Keeps the shared EQ state for the customized adapters (eqIndex, edit flag, slider bounds) and
 * converts values between three forms: device value, slider progress and dB text. Subclasses read
 * eqIndex at bind time to pick the formulas, so set it before rows are bound.
 * getGainTransformProgress maps device values to progress and back. getProgressTxt then turns a
 * progress value into the text shown beside the slider.
 */
package com.dormerio.connex.view.device.customized.adpter

import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.view.adapter.BaseXAdapter
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_connect.patch.PatchManager

abstract class DiyAdtAbstract<T : Any, VH : RecyclerView.ViewHolder> : BaseXAdapter<T, VH>() {
    /**
     * Chooses the formula in getProgressTxt and whether getGainTransformProgress scales by 5; the
     * default 0 uses the else branch.
     */
    var eqIndex = 0
    var isCanEdit: Boolean = true

    /**
     *   Left == Minimum selectable value, Right == Maximum Selectable value
     */
    var sbStep = Pair(1, 12)//左边可滑动最小步,右边最大步

    // Read and set in the accessor form too.
    @JvmName("eqIndexOf") fun getEqIndex() = eqIndex
    @JvmName("eqIndexSet") fun setEqIndex(value: Int) { eqIndex = value }
    @JvmName("sbStepOf") fun getSbStep() = sbStep
    @JvmName("sbStepSet") fun setSbStep(value: Pair<Int, Int>) { sbStep = value }
    @JvmName("canEditSet") fun setCanEdit(value: Boolean) { isCanEdit = value }
    /**
     * Has no backing field of its own and reads and writes isCanEdit.
     */
    var canEdit: Boolean
        @JvmName("canEditOf") get() = isCanEdit
        @JvmName("canEditSet2") set(value) { isCanEdit = value }

    // 按当前 eqIndex 把进度值转换成 dB 文本
    fun getProgressTxt(pro: Int): String {
        var txt = "-"
        try {
            txt = when (eqIndex) {
                1 -> "${pro - 6}"
                2 -> ((pro - 6) / 2f).let {
                    // A value with no fractional part prints without a decimal point, so 1.0 shows
                    // as "1". Other values keep one decimal.
                    if (it % 1 == 0f)
                        "${it.toInt()}"
                    else
                        String.format("%.1f", it)
                }
                3 -> ((pro - 6) / 2f).let {
                    if (it % 1 == 0f)
                        "${it.toInt()}"
                    else String.format("%.1f", it)
                }
                4 -> {
                    "${pro - 9}"
                }
                // Each progress step is half a unit offset by 3, so pro 7 gives 0.5 and pro 3
                // gives -1.5.
                5, 9 -> (pro / 2f - 3f).let {
                    if (it % 1 == 0f)
                        "${it.toInt()}"
                    else
                        String.format("%.1f", it)
                }
                6, 7, 8, 10, 11, 12, 14, 16
                -> (pro / 2f - 3f).let {
                    if (it % 1 == 0f)
                        "${it.toInt()}"
                    else
                        String.format("%.1f", it)
                }
                // Whole-unit steps offset by 3, so pro 0 gives "-3".
                13, 15 -> (pro - 3f).let {
                    if (it % 1 == 0f)
                        "${it.toInt()}"
                    else
                        String.format("%.1f", it)
                }
                else -> "${pro - 6}"
            }
            if (eqIndex == 2 && PatchManager.isOneProducts("00006C00-0000-1000-8000-00805f9b34fb",  "00007f00-0000-1000-8000-00805f9b34fb")) {
                txt = ((pro - 6) / 2f).let {
                    if (it % 1 == 0f)
                        "${it.toInt()}"
                    else
                        String.format("%.1f", it)
                }
            }
        } catch (e: Exception) {
            // If an exception is thrown, txt stays "-" and the method returns "-dB".
            e.printStackTrace()
        }
        EDLog.d("--GainAdapter-getProgressTxt-input:$pro-ret:$txt")
        return "${txt}dB"
    }

    /**
     * 设备值与进度条值互相转换，eqIndex 为 5 或 9 时设备值是进度值的 5 倍
     */
    fun getGainTransformProgress(input: Int, isFromDevice: Boolean): Int {
        // Integer division truncates. With eqIndex 5, device 32 becomes progress 6, which maps
        // back to 30, not 32.
        val ret: Int
        if (isFromDevice) {
            ret = if (eqIndex == 5 || eqIndex == 9)  input/5 else input
            // Only the device-to-progress direction clamps. With eqIndex 5, input -3 divides to 0
            // and passes, while -5 gives -1 and returns 0.
            if (ret<0) {
                EDLog.e("--DiyAdtAbstract-getGainTransformProgress-转换成进度条的值小于0,$ret")
                return 0
            }
        } else { //给设备下发
            // No clamp here, so a negative progress goes to the device unchanged.
            ret = if (eqIndex == 5 || eqIndex == 9) input*5 else input
        }
        EDLog.d("--getGainTransformProgress-eqIndex: $eqIndex, input: $input, isFromDevice: $isFromDevice, ret: $ret")
        return ret
    }

}
