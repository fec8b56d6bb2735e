/*
 * Shows library colours as HiveDrawable swatches built from each entry's four-value array, with a
 * white HiveDrawable border that is visible only at curSelectPos.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemViewAmbRetangleBinding
import com.dormerio.connex.view.device.ambientLight.HiveDrawable
import com.dormerio.lib_common.utils.exParseColor2Hex
import com.dormerio.lib_room.model.LightEffectColor

class AmbLightLibColorAdapter : BaseXAdapter<LightEffectColor.ColorValueBean, AmbLightLibColorAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: LightEffectColor.ColorValueBean?) {
        val binding = holder.binding
        item?.run {
            try {
                isSelected = position == curSelectPos
                binding.vBorder.isVisible = isSelected
                //value_arr[r,g,b,d]
                val d:Int = value_arr[3].toInt()
                val r:Int = value_arr[0].toInt()
                val g:Int = value_arr[1].toInt()
                val b:Int = value_arr[2].toInt()
                //颜色 argb
                var colorUInt: Int = Color.argb(d,r,g,b)
                binding.vBorder.background=HiveDrawable(false,"#FFFFFF")
                //颜色 hex
                colorUInt.exParseColor2Hex()?.let {
                    binding.ivColor.setImageDrawable(HiveDrawable(true,it))
                }
            }catch (e:Exception) {
               e.printStackTrace()
            }
        }
    }



    class VH(
        parent: ViewGroup,
        val binding: ItemViewAmbRetangleBinding = ItemViewAmbRetangleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    fun setSelectData(rgbHex: String){
    }
}
