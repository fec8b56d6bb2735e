/*
 * Shows a list of control-setting options for non-TWS earphones and sends the chosen setting to
 * the device through CommandManager. In multi-select mode, the bitmask adtParentBit decides which
 * rows are selected; in single-select mode, curSelectPos decides. Rows that are selected and have
 * childFun show a nested SubHeadPhoneMultiSelectAdapter list, whose clicks send their own command.
 * The click listener must be installed with setItemClickSelectListener, and adtParentBit or
 * curSelectPos must be kept current from outside, because row clicks only send commands. The
 * visible selection changes only when that state is updated again.
 */
package com.dormerio.connex.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.databinding.ItemRvNoiseCancelBinding
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.cmdSetCs
import com.dormerio.lib_common.ext.cmdSetCsOfDoubleByte
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.clear7thBit
import com.dormerio.lib_common.utils.findNthOneIndex
import com.dormerio.lib_common.utils.getBitValue
import com.dormerio.lib_common.utils.isBitHave1ByIndex
import com.dormerio.lib_common.utils.reset7thBit
import com.dormerio.lib_common.utils.reverseBitByIndex
import com.dormerio.lib_common.utils.reverseBits
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CSBean
import com.dormerio.lib_resources.R

/**
 * 非tws耳机-控制设置相关界面
 */
class ControlSettingNotTwsAdapter(var minSelectCount: Int = 2, var maxSelectCount: Int = 3) :
    BaseXAdapter<CSBean, ControlSettingNotTwsAdapter.VH>() {

    /**
     * Bitmask of selected rows in multi-select mode; onBindViewHolder reads one bit per row
     * position through getBitValue.
     */
    var adtParentBit = 0
    /**
     * Captured on each multi-select click, before adtParentBit is possibly altered, so the later
     * send step knows which byte form to use.
     */
    private var isBit6Be1 = false

    /**
     * 主控件是否多选
     */
    var isMultiSelectMode = true
    /**
     * Both lazy holders create their value on the first access to value, so the map and the child
     * adapter exist only once a row needs them.
     */
    var multiSelectMap = lazy { HashMap<Int, CSBean>() }
    var adtChild = lazy { SubHeadPhoneMultiSelectAdapter() }
    var partIndex = -1

    // Set through setters too.
    @JvmName("adtParentBitSet") fun setAdtParentBit(bit: Int) { adtParentBit = bit }
    @JvmName("multiSelectModeSet") fun setMultiSelectMode(isMulti: Boolean) { isMultiSelectMode = isMulti }
    @JvmName("partIndexSet") fun setPartIndex(index: Int) { partIndex = index }

    /**
     * ivStart is hidden on every holder once at creation, so no row of this adapter shows that
     * icon.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent).apply {
            binding.ivStart.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CSBean?) {
        item?.let {
            holder.binding.apply {
                tvTitle.text = item.funName

                // In multi-select mode, a zero mask selects nothing; otherwise a row is selected
                // when its position bit reads 1. In single mode, only the row equal to
                // curSelectPos is selected.
                isSelected = if (isMultiSelectMode) adtParentBit != 0 && adtParentBit.getBitValue(position) == 1 else curSelectPos == position

                if (isSelected && it.childFun.size > 0) {
                    rvSub.visibility = View.VISIBLE
                    rvSub.apply {
                        // A single adtChild instance serves every row that shows children, so each
                        // bind replaces its list and click listener with this row's.
                        adtChild.value.apply {
                            submitList(it.childFun)
                            setOnDebouncedItemClick { _, _, subPosition ->
                                val childByteBit = reverseBitByIndex(adtChildBit, subPosition)
                                val selectCount = Integer.bitCount(childByteBit)
                                // The candidate set-bit count must lie within
                                // minSelectCount..maxSelectCount. With the defaults 2 and 3, a
                                // candidate with 1 or 4 bits set is refused and shows the dialog.
                                // When maxSelectCount is 1 or less, the range check is skipped and
                                // the command is always sent.
                                val isBinding = selectCount > maxSelectCount || selectCount < minSelectCount
                                if (maxSelectCount > 1 && isBinding) {
                                    DlgHelper(adtChild.value.context)
                                        .dlgMsgSingle(null, String.format(R.string.this_item_can_select_s.getResString(), "${minSelectCount}-${maxSelectCount}"))
                                        .show()
                                } else {
                                    CommandManager.instance.cmdSetCs(it.funIndex, it.funValue, childByteBit)
                                }
                            }
                            adapter = this@apply
                        }
                        layoutManager = LinearLayoutManager(context)
                    }
                } else {
                    rvSub.visibility = View.GONE
                }
                holder.binding.rbSelect.isChecked = isSelected
                EDLog.d("--ControlSettingNotTwsAdapter-onBindViewHolder-curSelectPos:$curSelectPos,position:$position")
                holder.binding.root.isSelected = isSelected

                // The flash-count subtitle appears only for partIndex 48, when
                // isBitHave1ByIndex(6) holds and the row is selected; its number comes from
                // reverseBits(adtParentBit).findNthOneIndex(position).
                if (partIndex == 48 && adtParentBit.isBitHave1ByIndex(6) && isSelected) {
                    val v = reverseBits(adtParentBit).findNthOneIndex(position)
                    tvSubTitle.visibility = View.VISIBLE
                    tvSubTitle.text = String.format(R.string.indicator_light_flashes_times.getResString(), v)
                } else {
                    tvSubTitle.visibility = View.GONE
                }

                // multiSelectMap is updated only as rows are bound, so it reflects only the rows
                // bound since the last state change.
                if (isSelected) {
                    multiSelectMap.value[position] = it
                } else {
                    multiSelectMap.value.remove(position)
                }
            }
        }
    }

    /**
     * 必须保证adtParentBit值正确
     * [funcCombineIndex] 功能组合命令
     * [partIndex] 功能索引,eid命令动作值
     */
    fun setItemClickSelectListener(funcCombineIndex: Int, partIndex: Int) {
        // The listener uses the partIndex parameter, not the partIndex field that onBindViewHolder
        // reads.
        setOnDebouncedItemClick { _, _, pos ->
            if (isMultiSelectMode) {
                val oldParentBit = adtParentBit
                isBit6Be1 = adtParentBit.isBitHave1ByIndex(6)
                //在点击按钮状态显示灯闪烁次数,再次发送清掉第6位
                if (partIndex == 48 && isBit6Be1) {
                    adtParentBit = adtParentBit.clear7thBit()
                }

                // The candidate mask is checked against the allowed count before anything is sent;
                // on refusal, adtParentBit is restored below because clear7thBit may already have
                // changed it.
                val bit = reverseBitByIndex(adtParentBit, pos)
                val selectCount = Integer.bitCount(bit)
                val isBinding = selectCount > maxSelectCount || selectCount < minSelectCount
                if (isBinding) {
                    adtParentBit = oldParentBit
                    DlgHelper(context)
                        .dlgMsgSingle(null, String.format(R.string.this_item_can_select_s.getResString(), "${minSelectCount}-${maxSelectCount}"))
                        .show()
                    return@setOnDebouncedItemClick
                }
                // In double-byte mode, the mask goes out as two bytes with the low byte first; for
                // example, 0x0103 becomes [0x03, 0x01]. Otherwise, only its low 8 bits are sent.
                if (GlobalDataManager.isDoubleByte()) {
                    // 低字节在前
                    val result = byteArrayOf((bit and 0xff).toByte(), (bit shr 8 and 0xff).toByte())

                    CommandManager.instance.cmdSetCsOfDoubleByte(funcCombineIndex, result)
                } else {
                    if (partIndex == 48 && isBit6Be1) {
                        CommandManager.instance.cmdSetCsOfDoubleByte(funcCombineIndex, byteArrayOf(bit.reset7thBit().toByte()))
                    } else {
                        CommandManager.instance.cmdSetCsOfDoubleByte(funcCombineIndex, byteArrayOf(bit.toByte()))
                    }
                }
            } else {
                // With one item, the click toggles: it sends 1 if that item is not the current
                // selection and 0 if it is. With several items, clicking the current row does
                // nothing; any other row sends that item's funValue.
                val targetPos = if (items.size == 1) if (curSelectPos != pos) 1 else 0 else if (curSelectPos == pos) return@setOnDebouncedItemClick else items[pos].funValue
                // After sending, no row is shown as selected until curSelectPos is set again, for
                // example by setSelectPosByValue.
                curSelectPos = -1
                CommandManager.instance.cmdSetCs(funcCombineIndex, targetPos)
            }
        }
    }

    /**
     * If several items share the value, the last matching index wins; if none matches,
     * curSelectPos keeps its old value.
     */
    fun setSelectPosByValue(value: Int) {
        items.forEachIndexed { index, item ->
            if (item.funValue == value) {
                curSelectPos = index
            }
        }
    }


    /**
     * By default, the holder inflates its binding into parent without attaching it, as
     * RecyclerView requires.
     */
    class VH(
        parent: ViewGroup, val binding: ItemRvNoiseCancelBinding = ItemRvNoiseCancelBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root)
}
