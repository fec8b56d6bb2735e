/*
 * Shows each Q item on a knob whose description is the item divided by 10. The knob's zero is
 * shifted by a floor that depends on eqIndex. While the knob turns, the description updates; when
 * the turn ends, the value plus the floor is sent to the confirm listener. The touch-down listener
 * is attached to each knob only when its row is bound.
 */
package com.dormerio.connex.view.device.customized.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.databinding.ItemRvQvalueNbp2Binding

class QFactorAdapter : DiyAdtAbstract<Float,QFactorAdapter.VH>(){
    private var nestSv: NestedScrollView? = null

    /**
     * Rows bound before setOnKbDownListener is called keep the previous listener, or none.
     */
    private var onKbDownListener: ((pro: Float) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, itemI:Float?) {
        // With eqIndex 11 the floor is 7, so the knob's maximum is 13. An item of 12 sets progress
        // 5 and reads "1.2".
        val freqPowers = when(eqIndex){
            9 -> 7f
            11, 13, 14  -> 7f
            else -> 5f
        }
        // A null item returns before any view is touched.
        val pro = itemI ?: return
        holder.binding.knobView.isEnabled = isCanEdit
        holder.binding.knobView.setDescription((pro/10).toString())
        holder.binding.knobView.progressMax = 20-(freqPowers)
        holder.binding.knobView.progress =  pro-(freqPowers)
        holder.binding.knobView.setProgressChanging {
            val showP =  it+(freqPowers)
            // With a floor of 5, a knob value of 3 reads "0.8".
            holder.binding.knobView.setDescription("${showP/10}")
        }
        holder.binding.knobView.setOnTouchDownListener(onKbDownListener)
        holder.binding.knobView.setProgressChangeEnd {
            // toInt drops the fraction, so a knob value of 3.7 with floor 5 reports 8.
            val posi = it.toInt()+(freqPowers).toInt()
            confirmListener?.invoke(position,posi)
        }
    }
    fun setOnKbDownListener(onKbDownListener: (s: Float) -> Unit) {
        this.onKbDownListener = onKbDownListener
    }
    class VH(parent:ViewGroup, val binding: ItemRvQvalueNbp2Binding = ItemRvQvalueNbp2Binding.inflate(LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(binding.root)
}
