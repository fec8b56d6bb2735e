/*
 * Base RecyclerView adapter that tracks one selected row by index and offers several ways to react
 * to debounced item clicks. curSelectPos holds the selection: onBindViewHolder reads it to mark
 * the row view and its direct children as selected, checking any RadioButton among them.
 * setSelectPos, setOnItemSelectClickListener and setClickPosSuccess change it and then rebind only
 * the affected rows. A click can either move the selection at once, or only record clickPos, so
 * that a later setClickPosSuccess call moves the selection to that row.
 */
package com.dormerio.connex.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.lib_base.utils.EDLog

/**--------------------------通用父类-----------------------------------------*/
abstract class BaseXAdapter<T : Any, VH : RecyclerView.ViewHolder>() :
    BaseQuickAdapter<T, VH>() {

    /**
     * Invoked with two Ints by subclasses; code outside the class hierarchy can assign it only
     * through setOnConfirmListener.
     */
    var confirmListener: ((Int, Int) -> Unit)? = null
        protected set

    /**
     * Overwritten on every bind with whether the row being bound is the selected one, so it only
     * holds meaning during and right after onBindViewHolder; subclasses read it after calling
     * super.
     */
    var isSelected = false

    //默认未选中
    var curSelectPos: Int = -1
    @JvmName("curSelectPosOf") fun getCurSelectPos() = curSelectPos

    //记录点击项
    var clickPos = -1

    // The rows, read as getItems() too.
    @JvmName("itemsOf") fun getItems(): List<T> = items

    override fun onBindViewHolder(holder: VH, position: Int, item: T?) {
        isSelected = curSelectPos == position
        holder.itemView.isSelected = isSelected
        var childView = holder.itemView
        if (childView is ViewGroup) {
            // Only direct children are marked; views nested deeper keep their own selected state.
            for (i in 0.until(childView.childCount)) {
                val child = childView.getChildAt(i)
                child.isSelected = curSelectPos == position
                if (child is RadioButton) {
                    child.isChecked = curSelectPos == position
                }
            }
        }
    }

    fun setOnItemSelectClickListener(
        time: Long = 500,
        block: (BaseQuickAdapter<T, *>, View, Int) -> Unit,
    ) {
        setOnDebouncedItemClick(time = time) { adapter, view, position ->
            val curPos = curSelectPos
            // Set before block runs so the callback already sees the new position; moving from row
            // 2 to row 5 then rebinds rows 2 and 5.
            curSelectPos = position
            block(adapter, view, position)
            notifyItemChanged(curPos)
            notifyItemChanged(position)
        }
    }

    fun setOnDebouncedItemClick0(time: Long = 100, block: (BaseQuickAdapter<T, *>, View, Int) -> Unit) {
        setOnDebouncedItemClick(time) { a, v, p ->
            clickPos = p
            block(a, v, p)
        }
    }

    fun setOnDebouncedItemClick0WhenNotSelected(time: Long = 100, block: (BaseQuickAdapter<T, *>, View, Int) -> Unit) {
        setOnDebouncedItemClick(time) { a, v, p ->
            if (curSelectPos == p) {
                // A click on the row that is already selected is ignored and leaves clickPos
                // unchanged.
                return@setOnDebouncedItemClick
            }
            clickPos = p
            block(a, v, p)
        }
    }

    open fun setOnConfirmListener(confirmListener: (Int, Int) -> Unit) {
        this.confirmListener = confirmListener
    }

    open fun setSelectPos(pos: Int, withScroll: Boolean = true) {
        EDLog.d("--BaseXAdapter-setSelectPos--pos:$pos-${this@BaseXAdapter.javaClass.simpleName}")
        if (curSelectPos == pos) return
        // An index outside the list clears the selection and rebinds every row.
        if (pos < 0 || pos >= items.size) {
            curSelectPos = -1
            notifyDataSetChanged()
        } else {
            val lastPos = curSelectPos
            curSelectPos = pos
            notifyItemChanged(lastPos)
            notifyItemChanged(curSelectPos)
            if (withScroll) {
                try {
                    recyclerView?.smoothScrollToPosition(curSelectPos)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    val curSelectedData: T? @JvmName("curSelectedDataProperty") get() = getCurSelectedData()

    // Set through setCurSelectPos too.
    @JvmName("curSelectPosSet") fun setCurSelectPos(pos: Int) { curSelectPos = pos }

    fun getCurSelectedData(): T? {
        return if (curSelectPos != -1) items[curSelectPos] else null
    }

    /**
     * Moves the selection to the last click recorded by setOnDebouncedItemClick0 or its
     * WhenNotSelected variant; before any click clickPos is -1 and nothing happens.
     */
    fun setClickPosSuccess() {
        if (clickPos >= 0) {
            setSelectPos(clickPos)
        }
    }
}
