/*
 * Lists the intercom recording choices as IntercomBean rows, each with an icon and a title, and
 * tracks which one is selected and which are enabled. setItemChoose and setItemEnable flip the
 * select flags on the beans, update selectedItem and rebind every row. A tap changes nothing by
 * itself; it only reports the bean and position to OnItemChooseListener. setItemEnable also tells
 * AudioWebSocketHelper which record type to use.
 */
package com.dormerio.module_edftranslator.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.utils.AudioWebSocketHelper
import com.dormerio.lib_resources.R
import com.dormerio.module_edftranslator.databinding.LayoutIntercomChooseItemBinding
import com.dormerio.module_edftranslator.model.IntercomBean

class IntercomChooseAdapter(
    val context: Context,
    private val audioWebSocketHelper: AudioWebSocketHelper,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 监听
     */
    private var listener: OnItemChooseListener? = null
    fun setOnTransliterationChooseDialogListener(listener: OnItemChooseListener) {
        this.listener = listener
    }

    val data: MutableList<IntercomBean> = mutableListOf()
    /**
     * Found by equality in getChooseItemPosition, which returns -1 when this is null or no longer
     * in the list.
     */
    private var selectedItem: IntercomBean? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(data: List<IntercomBean>){
        // Only the list is copied; the beans are shared, so later select and enable changes also
        // affect the caller's objects.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * 选择
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemChoose(item: IntercomBean? = null) {
        // A null argument clears every select flag. Matching uses ==, so every bean equal to item
        // becomes selected.
        selectedItem = item
        for (dataItem in data) {
            dataItem.select = dataItem == item
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRemainTime(item: Int){
        // The argument is not read; the call only rebinds every row.
        notifyDataSetChanged()
    }

    fun getChooseItemPosition(): Int {
        return data.indexOfFirst { it == selectedItem }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemEnable(enable : Boolean) {

        // Needs at least three items or indexing throws. Only the first two have their enabled
        // state toggled.
        data[0].enable = enable
        data[1].enable = enable

        if(!enable){
            data[0].select = false
            data[1].select = false
            // Disabling forces the third item to be selected and sets record type 2.
            data[2].select = true
            audioWebSocketHelper.setRecordType(2)
        }else{

            // Enabling calls setRecordType with its default argument and restores the selection
            // from the stored "record_type" value, which defaults to 0; for example, a stored 1
            // selects the second item.
            audioWebSocketHelper.setRecordType()
            data.forEachIndexed { index, intercomBean ->
                intercomBean.select = index == SpManager.getInt("record_type",0)
            }
        }
        // Becomes null when no item has select set.
        selectedItem = data.firstOrNull { it.select }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = LayoutIntercomChooseItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val bean = data[position]
            holder.viewBing.text.text = bean.title1
            holder.viewBing.ivIcon.setImageResource(bean.imgRes)
            holder.viewBing.text.setTextColor(context.resources.getColor(R.color.white))

            // A disabled item shows an unselected, disabled icon even when select is true, while
            // the item container and rbSelect below still reflect select.
            if(bean.enable){
                EDLog.i("MIC调试--->", "onBindViewHolder  是否选中: ${bean.select}")
                holder.viewBing.ivIcon.isSelected = bean.select
                holder.viewBing.ivIcon.isEnabled = true
            }else{
                holder.viewBing.ivIcon.isSelected = false
                holder.viewBing.ivIcon.isEnabled = false
            }


            holder.viewBing.item.isSelected = bean.select
            holder.viewBing.rbSelect.isSelected = bean.select

            holder.viewBing.item.setOnClickListener {
                // Reports the position from bind time; the listener decides whether to call
                // setItemChoose.
                listener?.onItemSelected(bean, position)
            }

        }


    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder constructor(viewBinding: LayoutIntercomChooseItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val viewBing = viewBinding
    }

    interface OnItemChooseListener {
        fun onItemSelected(mix: IntercomBean, position: Int)
    }

}
