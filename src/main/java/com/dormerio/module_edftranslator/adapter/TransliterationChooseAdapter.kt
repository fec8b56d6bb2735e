/*
 * Shows a mixed list of choosable items in one row layout, marks one item as selected and can show
 * a progress percentage on each row. Callers fill the list with setData, which also drops all
 * stored progress. They then refresh rows through setItemChoose, setItemDownloading and
 * updateProgress, and onBindViewHolder redraws those rows from the shared selectedItem and
 * progressMap state. Row taps are not handled here; they are passed to the listener.
 */
package com.dormerio.module_edftranslator.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.lib_common.model.LanguagesBean
import com.dormerio.module_edftranslator.databinding.LayoutTransliterateChooseItemBinding
import com.dormerio.module_edftranslator.model.ErrorCorrectionBean

class TransliterationChooseAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives row taps; while it is null, taps do nothing.
     */
    var listener: OnTransliterationChooseDialogListener? = null
    /**
     * Rows are matched against this with ==, so the selected row is the first one equal to it;
     * null selects no row, since data holds no nulls.
     */
    private var selectedItem: Any? = null
    val data: MutableList<Any> = mutableListOf()

    // 用于存储每个 item 的进度
    private val progressMap = mutableMapOf<Int, Float>()

    fun setOnTransliterationChooseDialogListener(listener: OnTransliterationChooseDialogListener) {
        this.listener = listener
    }

    fun setData(data: List<Any>) {
        this.data.clear()
        this.data.addAll(data)
        progressMap.clear()
        notifyDataSetChanged()
    }

    /**
     * 更新特定位置的进度，并仅刷新该 item
     * @param position item 的位置
     * @param progress 进度
     */
    fun updateProgress(position: Int, progress:Float) {
        // 如果 progressMap 中已有相同的值，则不更新
        if (progressMap[position] != null) {
            // 将 progress 转换为整数进行比较
            val existingProgressInt = progressMap[position]!!.toInt()
            // Whole percents are compared: a stored 12.3 followed by 12.9 gives 12 and 12, so the
            // call returns without redrawing, while 13.0 is stored and redraws the row.
            val newProgressInt = progress.toInt()

            if (existingProgressInt == newProgressInt) {
                return // 相同则忽略
            }
        }
        // Progress is keyed by position, not by item, and setData clears these entries.
        progressMap[position] = progress
        notifyItemChanged(position)
    }

    fun setItemChoose(obj: Any?=null) {
        // The old position is found before selectedItem changes, so both the old row (losing its
        // mark) and the new row (gaining it) are redrawn; indexOfFirst gives -1 for an object that
        // is not in data.
        val lastPosition = data.indexOfFirst { it == selectedItem }
        selectedItem = obj
        val newPosition = data.indexOfFirst { it == obj }
        notifyItemChanged(lastPosition)
        notifyItemChanged(newPosition)
    }

    fun setItemDownloading(obj: Any?=null) {
        // Only redraws that row; the label shows whatever progressMap holds for its position at
        // bind time.
        val newPosition = data.indexOfFirst { it == obj }
        notifyItemChanged(newPosition)
    }


    /**
     * Returns -1 when nothing is selected or the selected object is no longer in data.
     */
    fun getChooseItemPosition():Int{
        return data.indexOfFirst { it == selectedItem }
    }

    interface OnTransliterationChooseDialogListener {
        fun onTransliterationSelected(position: Int, mix: Any)
    }

    class ViewHolder(viewBinding: LayoutTransliterateChooseItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val viewBing = viewBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewBing = LayoutTransliterateChooseItemBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBing)
    }

    override fun getItemCount() = data.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            var mix = data[position]
            var isSelect = selectedItem == mix
            holder.viewBing.item.isSelected = isSelect
            holder.viewBing.choose.visibility = if (isSelect) View.VISIBLE else View.GONE

            when (mix) {
                is LanguagesBean -> {
                    // An isAvail of 1 shows the plain name, fully opaque and bold only when
                    // selected; any other value appends availDesc in full-width brackets and dims
                    // both texts to 0.2 alpha.
                    if (mix.isAvail ==1 ){
                        holder.viewBing.text.text = mix.showName
                        holder.viewBing.text2.text = mix.showName
                        holder.viewBing.text.setTypeface(null, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
                        holder.viewBing.text.alpha = 1f
                        holder.viewBing.text2.alpha = 1f
                    }else{
                        holder.viewBing.text.text = "${mix.showName}（${mix.availDesc}）"
                        holder.viewBing.text2.text = "${mix.showName}（${mix.availDesc}）"
                        holder.viewBing.text.setTypeface(null, Typeface.NORMAL)
                        holder.viewBing.text.alpha = 0.2f
                        holder.viewBing.text2.alpha = 0.2f
                    }
                }

                is ErrorCorrectionBean -> {
                    holder.viewBing.text.text = mix.title
                }
                else-> {
                    holder.viewBing.text.text = ""
                }
            }

            holder.viewBing.tvDownloadProgressValue.visibility = View.VISIBLE
            holder.viewBing.tvDownloadProgressValue.text = "0%"

            val downloadProgress = progressMap[position] ?: 0f
            // The label shows only values strictly between 0 and 100, truncated: 45.7 shows 45%,
            // while 0, a missing entry or 100 hide it.
            if (downloadProgress > 0 && downloadProgress < 100) {
                holder.viewBing.tvDownloadProgressValue.text = "${downloadProgress.toInt()}%" // 显示下载进度
            }else{
                holder.viewBing.tvDownloadProgressValue.visibility = View.GONE
            }


            holder.viewBing.item.setOnClickListener {
                // Passes the position captured at this bind together with the item bound to it.
                listener?.onTransliterationSelected(position, mix)
            }
        }
    }
}
