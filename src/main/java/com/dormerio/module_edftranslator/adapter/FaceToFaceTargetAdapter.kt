/*
 * Shows a face-to-face chat list in a RecyclerView. Each ChatDetailBean becomes either a row
 * showing its translated text or a row showing its original text, chosen by chatType, and a single
 * placeholder row appears when the list is empty. Playback state comes in through
 * refreshLoadingView, which keeps one loading position in loadingMap and playing flags on the
 * bean, then rebinds every row. onBindViewHolder reads that state to switch between the progress
 * bar and the speaker icon. A tap on the speaker forwards the text, position and bean to
 * OnRecordAdapterListener, and a long press on the text opens a copy popup.
 */
package com.dormerio.module_edftranslator.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.screenPoint
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.logTransD
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_common.view.InterceptLongPressLinearLayout
import com.dormerio.lib_common.view.textviewselect.SelectableTextHelper
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.databinding.LayoutChineseSingleChatItemBinding
import com.dormerio.module_edftranslator.databinding.LayoutEnglishSingleChatItemBinding
import com.dormerio.module_edftranslator.databinding.LayoutRecordEmptyBinding
import com.lxj.xpopup.XPopup

class FaceToFaceTargetAdapter(private var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * 记录loading状态
     */
    private val loadingMap = HashMap<Int, Boolean>()
    /**
     * Compared with the SOURCE_LANGUAGE value in onBindViewHolder, where the progress bar shows
     * only when they match; speaker taps set it, and refreshLoadingView sets it when given a
     * non-zero value.
     */
    private var playTTSLanType : Int = 0

    /**
     * 监听
     */
    private var listener: OnRecordAdapterListener? = null
    fun setOnRecordAdapterListener(listener: OnRecordAdapterListener?) {
        this.listener = listener
    }

    /**
     * Public and mutable, but changes made outside the methods here are not followed by a notify
     * call, so the list will not redraw.
     */
    val datas = mutableListOf<ChatDetailBean>()

    /**
     * Rebinds every row so that getTextSizeStyle reads the stored size preference again.
     */
    fun setTextSize() {
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<ChatDetailBean>?) {
        // The items are copied into this adapter's own list; a null argument leaves it empty,
        // which brings back the placeholder row.
        this.datas.apply {
            clear()
            datas?.let { addAll(it) }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun insertData(data: ChatDetailBean) {
        datas.add(data)
        notifyDataSetChanged()
    }

    /**
     * 更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ChatDetailBean){
        // longTime serves as the match key and only the first match is replaced; when nothing
        // matches, the list stays as it was but is still fully redrawn.
        for ((index,value) in datas.withIndex()){
             if(value.longTime == data.longTime){
                 datas[index] = data
                 break
             }
        }
        notifyDataSetChanged()
    }

    /**
     *  是否播放中
     *  @param position 需要播放动画的位置
     *  @param isShowLoading 是否显示加载中图标
     *  @param playType 播放的是原文还是译文
     *  @param isPlaying
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshLoadingView(
        position: Int,
        isShowLoading: Boolean,
        playType: Int,
        isPlaying: Boolean,
        playTTSLanType: Int
    ) {
        // Clearing first stops the previous loading row from showing the bar. position must be a
        // valid index into datas, or datas[position] below throws.
        loadingMap.clear()
        loadingMap[position] = isShowLoading
        logTransD("setLoadingView position:$position,isShowLoading:$isShowLoading  playType=$playType  isPlaying=$isPlaying")
        if (playType == LanguageType.SOURCE_LANGUAGE.value) {
            datas[position].isOriginalPlaying = isPlaying
        } else {
            datas[position].isTranslatePlaying = isPlaying
        }
        // A value of 0 keeps the previously stored playback language.
        if(playTTSLanType != 0) this.playTTSLanType = playTTSLanType
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types come from getItemViewType: 1 is the Chinese layout, 2 is the English
        // layout, and anything else, 0 in practice, is the empty layout.
        return when (viewType) {
            1 -> {
                val viewBinding = LayoutChineseSingleChatItemBinding.inflate(
                    LayoutInflater.from(context), parent,false)
                ChineseViewHolder(viewBinding)
            }

            2 -> {
                val viewBinding = LayoutEnglishSingleChatItemBinding.inflate(
                    LayoutInflater.from(context), parent,false)
                EnglishViewHolder(viewBinding)
            }

            else -> {
                val viewBinding = LayoutRecordEmptyBinding.inflate(
                    LayoutInflater.from(context), parent,false)
                EmptyViewHolder(viewBinding)
            }

        }
    }

    override fun getItemCount(): Int {
        val size = datas.size
        // An empty list still reports one row so the placeholder can show; for example, 0 items
        // gives 1 and 3 items gives 3.
        return if (size == 0)  1 else size
    }

    override fun getItemViewType(position: Int): Int {
        // With no data the type is 0; otherwise chatType 1 maps to view type 2, the English row,
        // and every other chatType maps to 1, the Chinese row.
        return if (datas.size == 0) {
            0;
        } else {
            //(1中文位于左边  2英文位于右边
            if (datas[position].chatType == 1) 2 else 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row has no bean to bind.
        if (datas.size == 0) return
        val model = datas[position]
        // The text width is capped at the screen width minus getDp(173f); if getDp returns 519 on
        // a screen 1080 wide, the cap is 561.
        val maxWidth : Int = screenPoint.x - getDp(173f).toInt()

        if (holder is ChineseViewHolder) {
            /**
             * 中文
             */

            if (loadingMap[position] == true && playTTSLanType == LanguageType.SOURCE_LANGUAGE.value) {
                // Loading shows only when this row is the stored loading position and the stored
                // playback language equals the SOURCE_LANGUAGE value.
                setLoadingView(holder.chineseViewBing.pbSource,holder.chineseViewBing.ivSpeaker1,true)
            } else {
                setLoadingView(holder.chineseViewBing.pbSource,holder.chineseViewBing.ivSpeaker1,false)
            }


            //1.设置翻译后的内容
            Glide.with(context).load(if (model.isTranslatePlaying == true) R.mipmap.icon_playing_white else R.mipmap.icon_speaker)
                .into(holder.chineseViewBing.ivSpeaker1)
            // The style is applied again on each bind so that a size change reaches recycled rows.
            // The Glide call just before it shows the playing icon while isTranslatePlaying is
            // true.
            holder.chineseViewBing.tvSpeaker1.setTextAppearance(context, getTextSizeStyle())
            holder.chineseViewBing.tvSpeaker1.text = model.translatedText
            holder.chineseViewBing.tvSpeaker1.maxWidth = maxWidth
            // Sets a fresh long-press copy menu on each bind, replacing the listener left on a
            // recycled view.
            setCustomTvSelect(holder.chineseViewBing.tvSpeaker1)

            //3.播放翻译文字
            holder.chineseViewBing.ivSpeaker1.setOnClickListener {
                playTTSLanType = LanguageType.SOURCE_LANGUAGE.value
                // The TARGET_LANGUAGE value is passed as both chatType and textType, along with
                // the translated text and the position as of this bind.
                listener?.onTTSClick(LanguageType.TARGET_LANGUAGE.value, LanguageType.TARGET_LANGUAGE.value, model.translatedText, position, model)
            }


            //当翻译后的信息为空
            if (model.translatedText.isEmpty()){
                // For empty translated text, the placeholder string is shown and both the icon and
                // the bar are hidden. A later bind calls setLoadingView again, which makes one of
                // them visible on the recycled view.
                model.let { holder.chineseViewBing.tvSpeaker1.text = appContext.getString(R.string.no_chat_content) }
                holder.chineseViewBing.ivSpeaker1.visibility = View.GONE
                holder.chineseViewBing.pbSource.visibility = View.GONE
            }


        } else if (holder is EnglishViewHolder) {

            /**
             * 英文
             */
            //2.设置原文内容
            if (loadingMap[position] == true && playTTSLanType == LanguageType.SOURCE_LANGUAGE.value) {
                setLoadingView(holder.englishViewBing.pbSource,holder.englishViewBing.ivSpeaker1,true)
            } else {
                setLoadingView(holder.englishViewBing.pbSource,holder.englishViewBing.ivSpeaker1,false)
            }

            holder.englishViewBing.tvSpeaker1.setTextAppearance(context, getTextSizeStyle())
            // The English row shows the original text, while the Chinese row shows the translated
            // text.
            holder.englishViewBing.tvSpeaker1.text = model.originalText
            setCustomTvSelect(holder.englishViewBing.tvSpeaker1)
            holder.englishViewBing.tvSpeaker1.maxWidth = maxWidth

            //3.播放原文内容
            holder.englishViewBing.ivSpeaker1.setOnClickListener {
                playTTSLanType = LanguageType.SOURCE_LANGUAGE.value
                // Passes the SOURCE_LANGUAGE value for both type arguments, with the original
                // text.
                listener?.onTTSClick(LanguageType.SOURCE_LANGUAGE.value, LanguageType.SOURCE_LANGUAGE.value, model.originalText, position, model)
            }
            // The icon follows isOriginalPlaying, which refreshLoadingView sets when playType is
            // SOURCE_LANGUAGE.
            Glide.with(context).load(if (model.isOriginalPlaying == true) R.mipmap.icon_playing_white else R.mipmap.icon_speaker)
                .into(holder.englishViewBing.ivSpeaker1)

            //当原文内容为空
            if (model.originalText.isEmpty()) {
                // This is the same empty-text handling as the Chinese row, here for originalText.
                model.let { holder.englishViewBing.tvSpeaker1.text = appContext.getString(R.string.no_chat_content) }
                holder.englishViewBing.ivSpeaker1.visibility = View.GONE
                holder.englishViewBing.pbSource.visibility = View.GONE
            }

        }
    }

    class ChineseViewHolder(viewBinding: LayoutChineseSingleChatItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val chineseViewBing = viewBinding
    }


     class EnglishViewHolder(viewBinding: LayoutEnglishSingleChatItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val englishViewBing = viewBinding
    }


    class EmptyViewHolder(viewBinding: LayoutRecordEmptyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    private fun getTextSizeStyle(): Int {
        /**
         * The stored "text_size" defaults to 20. The values 20 to 30 in steps of 2 map to the
         * styles TextSize14 to TextSize24, that is, the value minus 6, so 24 gives TextSize18. Any
         * other value falls back to TextSize18.
         */
        return when(SpManager.getInt("text_size", 20)){
            20 -> com.dormerio.module_edftranslator.R.style.TextSize14
            22 -> com.dormerio.module_edftranslator.R.style.TextSize16
            24 -> com.dormerio.module_edftranslator.R.style.TextSize18
            26 -> com.dormerio.module_edftranslator.R.style.TextSize20
            28 -> com.dormerio.module_edftranslator.R.style.TextSize22
            30 -> com.dormerio.module_edftranslator.R.style.TextSize24
            else -> com.dormerio.module_edftranslator.R.style.TextSize18
        }
    }


    /**
     * loading状态
     */
    private fun setLoadingView(pb: ProgressBar, imageView: ImageView,isShowLoading:Boolean){
        // Exactly one of the progress bar and the icon is visible.
        pb.isVisible = isShowLoading
        imageView.isVisible = !isShowLoading
    }
    private fun setCustomTvSelect(tv1: TextView){
        // An exception while building the popup is printed and swallowed; the text view is then
        // left without a copy menu.
        try {
            popMenu(tv1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun popMenu(tv: TextView){
        // The builder is anchored to the text view, created once per bind and reused by every long
        // press.
        val menu = XPopup.Builder(tv.context).watchView(tv)
        tv.setOnLongClickListener {
            menu.asAttachList(
                arrayOf(
                    getResString(R.string.copy),
                ),
                intArrayOf(
                    R.mipmap.ic_chat_copy
                )) { position, text ->
                when (position) {
                    //copy
                    0 -> {
                        // The trimmed text is copied, including the placeholder string when one is
                        // shown; text that is empty or all whitespace skips both the clipboard and
                        // the toast.
                        tv.text.toString().run {
                            logTextSelect("-popMenu-${trim()}")
                            "${trim()}".takeIf { it.isNotEmpty() }
                        }?.let {
                            val clipboard = tv.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("Copied Text", it)
                            clipboard.setPrimaryClip(clip)
                            getResString(R.string.copy_success).showToast()
                        }

                    }
                }
            }.show()
            // Returning true consumes the long press, so no other long-click handling runs.
            true
        }

    }

    private fun setTextSelect(tv: TextView, parent: InterceptLongPressLinearLayout){

        SelectableTextHelper.Builder(tv, parent)
            .setSelectedColor(Color.parseColor("#66C3E7FF"))
            .setCursorHandleSizeInDp(20f)
            .setCursorHandleColor(Color.parseColor("#FF0C4FBA"))
            .build()
            .setSelectListener {
            }

    }

    /**
     * Each row passes the same LanguageType value as chatType and as textType; position is the
     * adapter position captured at bind time.
     */
    interface OnRecordAdapterListener {
        /**
         * @param chatType 源语言 or 译文语言
         * @param textType 源语言 or 译文语言
         * @param text 要播放的内容
         * @param position 播放的第几个item
         */
        fun onTTSClick(chatType: Int,textType:Int,text: String,position: Int,data: ChatDetailBean)
    }



}
