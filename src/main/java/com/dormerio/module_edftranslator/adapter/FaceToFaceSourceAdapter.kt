/*
 * Binds a list of ChatDetailBean records to a RecyclerView with one row per record, or a single
 * placeholder row when the list is empty. Records with chatType 2 show originalText and its
 * playing state, and all others show translatedText and its playing state. A tap on a speaker icon
 * only reports to the listener; the host then calls refreshLoadingView, which records the loading
 * position and the bean's playing flag. Every data change calls notifyDataSetChanged, and each
 * bind re-reads the text size setting and reattaches the long-press copy menu.
 */
package com.dormerio.module_edftranslator.adapter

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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.getScreenPoint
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

import java.util.HashMap

/**
 * The context is used to inflate rows, for Glide loads and for the text appearance.
 */
class FaceToFaceSourceAdapter(private var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getDatas() below.
     */
    @get:JvmName("datasOf") val datas: MutableList<ChatDetailBean> = mutableListOf()

    /**
     * While this is null, speaker taps do nothing, because the call uses a safe call.
     */
    private var listener: OnRecordAdapterListener? = null

    // 各位置是否显示加载中
    private val loadingMap: HashMap<Int, Boolean> = hashMapOf()

    // loading状态下，播放的类型（源语言or目标语言）
    private var playTTSLanType = 0

    fun setOnRecordAdapterListener(listener: OnRecordAdapterListener?) {
        this.listener = listener
    }

    /**
     * Returns the live backing list, typed read-only, so callers see later changes.
     */
    fun getDatas(): List<ChatDetailBean> = datas

    interface OnRecordAdapterListener {
        fun onTTSClick(chatType: Int, textType: Int, text: String, position: Int, data: ChatDetailBean)
    }

    /**
     * Only rebinds; each bind reads the size again through getTextSizeStyle.
     */
    fun setTextSize() {
        notifyDataSetChanged()
    }

    /**
     * Passing null or an empty list clears the records and leaves only the placeholder row.
     */
    fun setDatas(datas: List<ChatDetailBean>?) {
        this.datas.clear()
        datas?.let {
            this.datas.addAll(datas)
        }
        notifyDataSetChanged()
    }

    fun insertData(data: ChatDetailBean) {
        this.datas.add(data)
        notifyDataSetChanged()
    }

    /**
     * Rows are matched by longTime and only the first match is replaced; with no match the list is
     * unchanged but still redrawn.
     */
    fun updateData(data: ChatDetailBean) {
        for (i in 0 until datas.size) {
            if (this.datas[i].longTime == data.longTime) {
                this.datas[i] = data
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 播放TTS之前开启 loading 播放中的动画设置为 true
     */
    fun refreshLoadingView(
        position: Int,
        isShowLoading: Boolean,
        playType: Int,
        isPlaying: Boolean,
        playTTSLanType: Int
    ) {
        // Clearing first means at most one position is flagged as loading at any time.
        loadingMap.clear()
        loadingMap[position] = isShowLoading
        logTransD("setLoadingView position:$position,isShowLoading:$isShowLoading  playType=${playType}  isPlaying=${isPlaying}")
        // A playType equal to SOURCE_LANGUAGE sets isOriginalPlaying and any other value sets
        // isTranslatePlaying; a position outside datas throws.
        if (playType == LanguageType.SOURCE_LANGUAGE.value) {
            datas[position].isOriginalPlaying = isPlaying
        } else {
            datas[position].isTranslatePlaying = isPlaying
        }
        // Zero keeps the previously stored type, so a caller can change the flags without touching
        // it.
        if (playTTSLanType != 0) {
            this.playTTSLanType = playTTSLanType
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> { // 逐句保留的中文Item
                ChineseViewHolder(LayoutChineseSingleChatItemBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            2 -> {   // 逐句保留的英文Item
                EnglishViewHolder(LayoutEnglishSingleChatItemBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            else -> EmptyViewHolder(LayoutRecordEmptyBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    /**
     * An empty list still reports one item so that the placeholder row is created.
     */
    override fun getItemCount(): Int = if(datas.isEmpty()) 1 else datas.size

    /**
     * View type 0 is the placeholder, 2 is for chatType 2, and 1 covers every other chatType;
     * onCreateViewHolder maps these to holders.
     */
    override fun getItemViewType(position: Int): Int {
        return if (datas.isEmpty()) {  // 逐句保留记录--空数据
            0
        } else if (datas[position].chatType == 2) {   // 逐句保留的英文句子
            2
        } else { //  逐句保留的中文句子
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row has nothing to bind.
        if (datas.isEmpty()) return
        val bean = datas[position]
        // The text width is capped at the screen width minus 173f.dp; with a width of 1080 and a
        // dp value of 519, the cap is 561.
        val maxW = getScreenPoint().x - 173f.dp.toInt()
        if (holder is ChineseViewHolder) {
            // The spinner replaces the speaker icon only when this position is flagged and the
            // stored play type is SOURCE_LANGUAGE; otherwise the icon is shown again, which resets
            // recycled rows.
            if (loadingMap[position] == true && playTTSLanType == LanguageType.SOURCE_LANGUAGE.value) {
                setLoadingView(holder.chineseViewBing.pbSource,holder.chineseViewBing.ivSpeaker1,true)
            } else {
                setLoadingView(holder.chineseViewBing.pbSource,holder.chineseViewBing.ivSpeaker1,false)
            }

            // This row shows translatedText, so it follows isTranslatePlaying.
            Glide.with(context)
                .load(
                    // 根据数据，动态切换播放按钮的静态图或动态图
                    if (bean.isTranslatePlaying) R.mipmap.icon_playing_white else R.mipmap.icon_speaker
                )
                .into(holder.chineseViewBing.ivSpeaker1)

            // The style is read on every bind, so a size change shows after setTextSize's rebind.
            holder.chineseViewBing.tvSpeaker1.setTextAppearance(context, getTextSizeStyle())
            holder.chineseViewBing.tvSpeaker1.text = bean.translatedText
            holder.chineseViewBing.tvSpeaker1.maxWidth = maxW
            setCustomTvSelect(holder.chineseViewBing.tvSpeaker1)
            // The listener is replaced on each bind and captures this bind's position and bean; it
            // reports TARGET_LANGUAGE as both chat type and text type.
            holder.chineseViewBing.ivSpeaker1.setOnClickListener {
                 playTTSLanType = LanguageType.SOURCE_LANGUAGE.value
                listener?.onTTSClick(LanguageType.TARGET_LANGUAGE.value, LanguageType.TARGET_LANGUAGE.value, bean.translatedText, position,bean)
            }
            // This runs after setLoadingView, so for an empty text it wins: the row shows the
            // no-content string and hides both the icon and the spinner.
            if(bean.translatedText.isEmpty()){
                holder.chineseViewBing.tvSpeaker1.text = appContext.getString(R.string.no_chat_content)
                holder.chineseViewBing.ivSpeaker1.visibility = View.GONE
                holder.chineseViewBing.pbSource.visibility = View.GONE

            }
        } else if (holder is EnglishViewHolder) {
            // Same loading rule as the translated row, checking the same SOURCE_LANGUAGE play
            // type.
            if (loadingMap[position] == true && playTTSLanType == LanguageType.SOURCE_LANGUAGE.value) {
                setLoadingView(holder.englishViewBing.pbSource,holder.englishViewBing.ivSpeaker1,true)
            } else {
                setLoadingView(holder.englishViewBing.pbSource,holder.englishViewBing.ivSpeaker1,false)
            }

            holder.englishViewBing.tvSpeaker1.setTextAppearance(context, getTextSizeStyle())
            // This row shows originalText, and its icon follows isOriginalPlaying below.
            holder.englishViewBing.tvSpeaker1.text = bean.originalText
            setCustomTvSelect(holder.englishViewBing.tvSpeaker1)

            holder.englishViewBing.tvSpeaker1.maxWidth = maxW
            // Reports SOURCE_LANGUAGE as both chat type and text type, together with the original
            // text.
            holder.englishViewBing.ivSpeaker1.setOnClickListener {
                 playTTSLanType = LanguageType.SOURCE_LANGUAGE.value
                listener?.onTTSClick(LanguageType.SOURCE_LANGUAGE.value, LanguageType.SOURCE_LANGUAGE.value, bean.originalText, position,bean)
            }
            Glide.with(context)
                .load(
                    // 根据数据，动态切换播放按钮的静态图或动态图
                    if (bean.isOriginalPlaying) R.mipmap.icon_playing_white else R.mipmap.icon_speaker
                )
                .into(holder.englishViewBing.ivSpeaker1)
            // Placed last so that an empty original text overrides the spinner and icon visibility
            // set above.
            if(bean.originalText.isEmpty()){
                holder.englishViewBing.tvSpeaker1.text = appContext.getString(R.string.no_chat_content)
                holder.englishViewBing.ivSpeaker1.visibility = View.GONE
                holder.englishViewBing.pbSource.visibility = View.GONE

            }
        }
    }

    /**
     * 得到字体样式
     */
    private fun getTextSizeStyle(): Int {
        // Stored sizes 20 to 30 in steps of 2 map to styles 14 to 24; for example, 26 gives
        // TextSize20. A missing value defaults to 20, which gives TextSize14, and unknown values
        // give TextSize18.
        val textSize = SpManager.getInt("text_size", 20)
        return when (textSize) {
            20 -> { // 14sp
                com.dormerio.module_edftranslator.R.style.TextSize14
            }

            22 -> { //16sp
                com.dormerio.module_edftranslator.R.style.TextSize16
            }

            24 -> {   //18sp
                com.dormerio.module_edftranslator.R.style.TextSize18
            }

            26 -> {  //20sp
                com.dormerio.module_edftranslator.R.style.TextSize20
            }

            28 -> { // 22sp
                com.dormerio.module_edftranslator.R.style.TextSize22
            }

            30 -> { // 24sp
                com.dormerio.module_edftranslator.R.style.TextSize24
            }

            else -> {
                com.dormerio.module_edftranslator.R.style.TextSize18
            }
        }
    }

    /**
     * Placeholder row; it binds no data.
     */
    class EmptyViewHolder(viewBinding: LayoutRecordEmptyBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    class ChineseViewHolder(val chineseViewBing: LayoutChineseSingleChatItemBinding) :
        RecyclerView.ViewHolder(chineseViewBing.root) {

    }

    class EnglishViewHolder(val englishViewBing: LayoutEnglishSingleChatItemBinding) :
        RecyclerView.ViewHolder(englishViewBing.root) {

    }

    /**
     * 设置loading view和播放按钮的状态
     */
    private fun setLoadingView(pb:ProgressBar,imageView: ImageView,isShowLoading: Boolean) {
        // Exactly one of the spinner and the speaker icon is visible after this call.
        pb.visibility = if (isShowLoading) View.VISIBLE else View.GONE
        imageView.visibility = if (isShowLoading) View.GONE else View.VISIBLE
    }

    // 为文本设置长按复制菜单
    private fun setCustomTvSelect(tv1: TextView) {
        // Any exception while attaching the menu is printed and swallowed, so the row still binds
        // but without the copy menu.
        try {
            popMenu(tv1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun popMenu(tv: TextView) {
        // The builder is made once per bind and tied to tv; each long press builds and shows a new
        // attach list from it.
        val builder = XPopup.Builder(tv.context).watchView(tv)
        tv.setOnLongClickListener(View.OnLongClickListener {
            builder.asAttachList(
                arrayOf(
                    getResString(R.string.copy)
                ),
                intArrayOf(
                    R.mipmap.ic_chat_copy
                )
            ) { position, text ->
                if (position == 0) {
                    // Copies the whole visible text of the row, which may be the no-content
                    // string, not a selection.
                    val copy = tv.text.trim().toString()
                    logTextSelect("-popMenu-$copy")
                    // Text that is blank after trimming is not copied and shows no toast.
                    val text = copy.trim().takeIf { it.isNotEmpty() }
                    text?.let {
                        val clipboard =
                            tv.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Copied Text", text)
                        clipboard.setPrimaryClip(clip)
                        getResString(R.string.copy_success).showToast()
                    }

                }


            }.show()
            // Returning true consumes the long press, so no other long-click handling runs after
            // the menu opens.
            true
        })
    }

    private fun setTextSelect(tv: TextView, parent: InterceptLongPressLinearLayout) {
        val mSelectableTextHelper = SelectableTextHelper.Builder(tv, parent)
            .setSelectedColor(Color.parseColor("#66C3E7FF"))
            .setCursorHandleSizeInDp(20f)
            .setCursorHandleColor(Color.parseColor("#FF0C4FBA"))
            .build()
        mSelectableTextHelper.setSelectListener { text ->
        }
    }

}
