/*
 * Binds the device feature rows; each row's layoutType picks which of the three sub-layouts
 * (normal, calibration, health) is visible. The title, subtitle and optional start icon are set on
 * every row, while the calibration subtitle, calibration icon and the heart-rate and blood-oxygen
 * values are filled only for their layout types. A click on the tvCaSubTitle2 child view can be
 * forwarded to a caller through setOnAcousticTuringClick.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dormerio.connex.databinding.ItemRvDeviceFunBinding
import com.dormerio.connex.view.beans.DeviceFunBean
import com.dormerio.lib_base.ext.visibleOrInvisible
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.utils.extSetColorFilter
import com.dormerio.lib_resources.R

class DeviceFunAdapter : BaseQuickAdapter<DeviceFunBean, DeviceFunAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DeviceFunBean?) {
        holder.binding.apply {
            item?.let {
                tvTitle.text = item.title
                tvSubTitle.text = item.subTitle
                // Visibility depends only on whether icStartId is null, so an id of 0 leaves the
                // icon visible but empty.
                ivStart.visibleOrInvisible(item.icStartId != null)
                // For a layoutType other than these three, all three sub-layouts are hidden.
                subLayoutNormal.visibility = if (item.layoutType == DeviceFunBean.LayoutTypeEnum.NORMAL) View.VISIBLE else View.GONE
                subLayoutCalibration.visibility = if (item.layoutType == DeviceFunBean.LayoutTypeEnum.CALIBRATION) View.VISIBLE else View.GONE
                subLayoutHealth.visibility = if (item.layoutType == DeviceFunBean.LayoutTypeEnum.HEALTH) View.VISIBLE else View.GONE
                // Clearing the image first keeps a recycled holder from showing the previous row's
                // icon when this item has no usable id.
                ivStart.setImageResource(0)
                item.icStartId?.takeIf { it != 0 }?.let {
                    try {
                        ivStart.setImageResource(it)
                        ivStart.extSetColorFilter(R.color.white_50)

                        // These two icons stay fully opaque; every other start icon is drawn at
                        // half opacity after the white_50 tint.
                        if (it == R.mipmap.ic_vol_control || it == R.mipmap.ic_sm_min_game_x5) {
                            ivStart.alpha = 1.0f
                        } else {
                            ivStart.alpha = 0.5f
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        EDLog.e("--DeviceFunAdapter-onBindViewHolder-icStartId: $it ${e.message}")
                    }
                }
                if (item.layoutType == DeviceFunBean.LayoutTypeEnum.CALIBRATION) {
                    tvCaSubTitle1.text = item.subTitle
                    // Unlike ivStart, this icon is set without the 0 check, try block or tint.
                    item.icStartId?.let {
                        ivCaStart.setImageResource(it)
                    }
                } else if (item.layoutType == DeviceFunBean.LayoutTypeEnum.HEALTH) {
                    tvHeartRateValue.text = item.healthHome.heartRate
                    tvBloodOxygenValue.text = item.healthHome.bloodOxygen
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Redraws the row at position through notifyItemChanged, so it shows whatever item the list
     * holds at that position.
     */
    fun updateItem(position: Int, data: DeviceFunBean) {
        notifyItemChanged(position)
    }

    /**
     * The callback receives the adapter, the clicked view and the row position of a tap on
     * tvCaSubTitle2.
     */
    fun setOnAcousticTuringClick(callBack: (adapter: BaseQuickAdapter<DeviceFunBean, out RecyclerView.ViewHolder>, view: View, position: Int) -> Unit) {
        addOnItemChildClickListener(com.dormerio.connex.R.id.tvCaSubTitle2) { adapter, view, position -> callBack(adapter, view, position) }
    }


    class VH(parent: ViewGroup, val binding: ItemRvDeviceFunBinding = ItemRvDeviceFunBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
