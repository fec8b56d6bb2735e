/*
 * Binds ambient-light entries to rows whose title and icon come from a function list loaded once
 * through ResManager, matched by comparing each bean's lightIndex with a FunBean's funIndex. Row
 * selection follows curSelectPos, and the flag passed to setEnable enables or greys out every row
 * and its children.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvAmbBinding
import com.dormerio.connex.manager.ResManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_common.utils.setChildrenEnabledWithAlpha
import com.dormerio.lib_connect.model.AmbientLightBean
import com.dormerio.lib_connect.model.FunBean

class AmbLightAdapter : BaseXAdapter<AmbientLightBean, AmbLightAdapter.VH>() {

    /**
     * Loaded lazily from the first bound item's lightArrayIndex and reused for every later row
     * until it is set back to null.
     */
    var ambLightItems: ArrayList<FunBean>? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    private var isEnable = true
    override fun onBindViewHolder(holder: VH, position: Int, item: AmbientLightBean?) {
        val isClickPos = curSelectPos == position
        isSelected = isClickPos
        val binding = holder.binding
        binding.root.isSelected = isClickPos
        binding.root.setEnabled(isEnable)
        (binding.root as? ViewGroup?)?.setChildrenEnabledWithAlpha(isEnable)
        item?.run {
            if (ambLightItems == null) {
                ambLightItems =
                    ResManager.getResArray(appContext)
                        .getAmbLightItems(item.lightArrayIndex).childFunArray
            }
            // Example: lightIndex 3 against funIndex values [1, 3, 5] gives fixIndex 1; no match
            // gives -1, so title and icon are not set and a recycled row keeps its earlier ones.
            val fixIndex = ambLightItems?.indexOfFirst { it.funIndex == lightIndex } ?: -1
            ambLightItems?.takeIf { it.isNotEmpty() }?.takeIf { fixIndex >= 0 }
                ?.get(fixIndex)?.run {
                    binding.tvTitle.text = funName
                    binding.ivTopStart.setImageResource(funValue)
                }

            // The top-end icon shows only on the selected row, and only if the bean has at least
            // one of the three adjustable options.
            val mHasSecView = isClickPos && item.isHaveSec()
            binding.ivTopEnd.isVisible = mHasSecView
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemRvAmbBinding = ItemRvAmbBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    private fun AmbientLightBean.isHaveSec(): Boolean {
        return isColorCanAdjust || isLightDark || isLightRepo
    }

    /**
     * setSelectPos is called for each bean whose lightIndex matches, in list order; with no match
     * it is never called.
     */
    fun setSelectPosByIndex(index: Int) {
        items.forEachIndexed { idx, bean ->
            if (bean.lightIndex == index) setSelectPos(idx)
        }
    }

    fun setEnable(check: Boolean) {
        isEnable = check
        notifyDataSetChanged()
    }
}
