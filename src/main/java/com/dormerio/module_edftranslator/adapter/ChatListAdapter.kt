/*
 * Feeds a RecyclerView with chat records, each holding an original text and its translation, and
 * lets the user play either side, copy or select it, and retype the original of the latest record.
 * Data enters through setDatas, insertData and updateData, and each of them redraws the whole
 * list. onBindViewHolder then picks one of two row layouts by chat type, or a single placeholder
 * row when the list is empty. Editing runs through shared state: the edit icon's click stores the
 * row's EditText and read-only TextView in editText and curTv, setEditTextEditable swaps which of
 * them is shown, and a per-holder TextWatcher sends typed text to the listener for retranslation.
 * Playback flags on the records, set by refreshLoadingView, decide which speaker icons are drawn
 * at the next bind.
 */
package com.dormerio.module_edftranslator.adapter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.breathEffect
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.screenPoint
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.model.LanguageType
import com.dormerio.lib_common.view.InterceptLongPressLinearLayout
import com.dormerio.lib_common.view.textviewselect.SelectableTextHelper
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ChatDetailBean
import com.dormerio.module_edftranslator.databinding.LayoutChineseChatItemBinding
import com.dormerio.module_edftranslator.databinding.LayoutEnglishChatItemBinding
import com.dormerio.module_edftranslator.databinding.LayoutRecordEmptyBinding
import com.jaygoo.widget.Utils
import com.lxj.xpopup.XPopup

/**
 * context is kept for the adapter's whole life and used to inflate rows, apply text styles, reach
 * system services and start Glide loads.
 */
class ChatListAdapter(
    private val context: Context,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list of records in display order. It is public and mutable, so changes made to it
     * from outside show only after one of the adapter's notify calls.
     */
    val datas: MutableList<ChatDetailBean> = ArrayList()
    /**
     * The read-only original-text view of the row whose edit icon was tapped last.
     * setEditTextEditable shows or hides it no matter which row that call is for.
     */
    private var curTv: TextView? = null //当前

    /**
     * Set by updateData and cleared when refreshLoadingView gets status 4. While it is true,
     * binding the last row shows or hides that row's edit entry according to the record's isNew
     * flag.
     */
    private var isFinal: Boolean = false
    private var sceneType: Int = 0

    /**
     * The EditText of the row last put into edit mode, set by the edit icon's click and read
     * through currentEditText. It is not cleared when editing ends.
     */
    private var editText: EditText? = null

    val currentEditText: EditText?
        get() = editText

    /**
     * Holds the record's original text as it was when its edit icon was tapped; the adapter does
     * not update it while the user types.
     */
    var content: String? = null

    /**
     * Receives retranslation requests from typing and playback requests from the speaker icons.
     * Every call is null-safe, so with no listener those actions do nothing.
     */
    internal var listener: OnRecordAdapterListener? = null

    fun setOnRecordAdapterListener(listener: OnRecordAdapterListener?) {
        this.listener = listener
    }




    /**
     * Replaces the whole list with the given items. A null argument leaves the list empty, and the
     * adapter then shows its single placeholder row.
     */
    fun setDatas(datas: List<ChatDetailBean>?) {
        this.datas.clear()
        if (datas != null) {
            this.datas.addAll(datas)
        }
        EDLog.i("编辑功能--->", "notifyDataSetChanged刷新了...")
        notifyDataSetChanged()
    }


    fun setRecordSceneType(type:Int){
        EDLog.i("场景值修改--->", "notifyDataSetChanged")
        this.sceneType=type
        notifyDataSetChanged()
    }

    /**
     * Changes no state: the redraw makes each bound row read the stored text size again through
     * getTextSizeStyle.
     */
    fun setTextSize() {
        EDLog.i("编辑功能--->", "notifyDataSetChanged刷新了setTextSize...")
        notifyDataSetChanged()
    }


    //单纯的插入数据
    fun insertData(data: ChatDetailBean) {
        // Appends at the end, so the new record becomes the last row, which is the only row that
        // can get the edit entry.
        datas.add(data)
        EDLog.i("编辑功能--->", "notifyDataSetChanged刷新了...")
        notifyDataSetChanged()
    }

    //更新数据
    fun updateData(data: ChatDetailBean, isFinal: Boolean = false) {
        // Replaces the first record whose getLongTime matches and keeps its position. With no
        // match the list stays the same, but isFinal is still set and every row is redrawn. For
        // example, passing isFinal = true for the last record lets its next bind show the edit
        // icon if that record is new.
        val count = datas.size
        for (index in 0 until count) {
            if (datas[index].getLongTime() == data.getLongTime()) {
                datas[index] = data
                break
            }
        }
        EDLog.i("编辑功能--->", "notifyDataSetChanged刷新了...")
        this.isFinal = isFinal
        notifyDataSetChanged()
    }


    /**
     * Updates the playback flags on the records in place, and position must be a valid index into
     * datas. In both chatType branches the flag is picked by playType alone: the source-language
     * value sets the original flag and any other value sets the translated one. Nothing is
     * notified here, so the icons change only at the next bind.
     */
    fun refreshLoadingView(
        status: Int,
        position: Int,
        isShowLoading: Boolean,
        chatType: Int,
        playType: Int,
        isPlaying: Boolean,
        playTTSLanType: Int
    ) {
        if (chatType == LanguageType.SOURCE_LANGUAGE.getValue()) {
            //原文
            if (playType == LanguageType.SOURCE_LANGUAGE.getValue()) {
                datas[position].setOriginalPlaying(isPlaying)
            } else {
                datas[position].setTranslatePlaying(isPlaying)
            }
        } else {
            //译文
            if (playType == LanguageType.SOURCE_LANGUAGE.getValue()) {
                datas[position].setOriginalPlaying(isPlaying)
            } else {
                datas[position].setTranslatePlaying(isPlaying)
            }
        }
        EDLog.i("编辑功能--->", "notifyDataSetChanged刷新了... =============")

        // Status 4 stops the last row from getting edit-entry handling on later binds, until
        // updateData sets isFinal again.
        if (status == 4) {
            isFinal = false
        }

        //防止其他的播放按钮 播放的同时,之前的 播放按钮 也显示播放中的状态
        if (isPlaying) {
            // Only one record may show as playing. When playback starts at position, both flags on
            // every other record are cleared; for example, starting at index 2 while index 0 still
            // has its translated flag set turns that flag off.
            for (i in 0 until datas.size) {
                if (i == position) {
                    continue
                }
                if (datas[i].isOriginalPlaying()) {
                    datas[i].setOriginalPlaying(false)
                }
                if (datas[i].isTranslatePlaying()) {
                    datas[i].setTranslatePlaying(false)
                }
            }
        }
    }

    //viewType=1, 为中文对话的布局
    //viewType=2, 为英文对话的布局
    //其他, 为空白的占位
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType: 1 inflates the Chinese row, 2 the English row, and
        // any other value (0 for an empty list) the placeholder.
        var viewHolder: RecyclerView.ViewHolder?
        viewHolder = when (viewType) {
            1 -> {
                val viewBing = LayoutChineseChatItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                ChineseViewHolder(viewBing)

            }

            2 -> {
                val viewBing = LayoutEnglishChatItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                EnglishViewHolder(viewBing)
            }

            else -> {
                val viewBing = LayoutRecordEmptyBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                EmptyViewHolder(viewBing)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // Reports one row for an empty list so the placeholder can be shown. For example, 0
        // records give 1 row and 3 records give 3 rows.
        return if (datas.size == 0) 1 else datas.size
    }


    override fun getItemViewType(position: Int): Int {

        // Must agree with getItemCount: with no records, position 0 is the placeholder. Otherwise
        // chat type 1 selects the Chinese layout and every other chat type selects the English
        // one.
        if (datas.size == 0) {
            return 0
        }
        return if (datas[position].getChatType() == 1) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The placeholder row has nothing to bind.
        if (datas.size == 0) {
            return
        }

        val bean = datas[position]

        // TextView 的最大宽度
        val maxWidth: Int = screenPoint.x - Utils.dp2px(context, 173f)

        // Both layouts cap their text views at maxWidth, which is screenPoint.x minus 173dp in
        // pixels. For example, if screenPoint.x is 720 and 173dp comes to 346 pixels, maxWidth is
        // 374. Each bind applies the style from getTextSizeStyle again, so a size change shows
        // after a redraw.
        if (holder is ChineseViewHolder) {

            holder.chineseViewBing.tvSpeaker1.setTextAppearance(
                context,
                getTextSizeStyle()
            )
            holder.chineseViewBing.tvSpeaker2.setTextAppearance(
                context,
                getTextSizeStyle()
            )
            // tvSpeaker11 is the read-only view of the original text, shown outside edit mode. It
            // gets the selection handling for the original side, while the long-press copy joins
            // it with the translation.
            holder.chineseViewBing.tvSpeaker11.apply {
                setTextAppearance(this.context, getTextSizeStyle())
                setText(bean.getOriginalText())
                setMaxWidth(maxWidth)
                setTextIsSelectable(true)
                setCustomTvSelect(
                    this,
                    holder.chineseViewBing.tvSpeaker2,
                    true,
                    holder.chineseViewBing.tvSpeaker11Parent
                )
            }

            // tvSpeaker1 is the EditText for the original. This setText runs while the watcher
            // from this holder's previous bind is still attached, and that watcher's focus check
            // keeps it from sending a retranslation.
            holder.chineseViewBing.tvSpeaker1.setText(bean.getOriginalText())
            holder.chineseViewBing.tvSpeaker2.apply {
                text = bean.getTranslatedText()
                setCustomTvSelect(
                    holder.chineseViewBing.tvSpeaker11,
                    this,
                    false,
                    holder.chineseViewBing.tvSpeaker2Parent
                )
            }

            // In Chinese rows scene 1 shows the headset icon; the English rows below use the
            // headset icon for scene 0 instead.
            if (sceneType == 1) {
                holder.chineseViewBing.ivHeader.setImageResource(R.mipmap.icon_headset_circle_white)
            } else {
                holder.chineseViewBing.ivHeader.setImageResource(R.mipmap.icon_small_speak_circle_white)
            }

            holder.chineseViewBing.tvSpeaker1.setMaxWidth(maxWidth)
            holder.chineseViewBing.tvSpeaker2.setMaxWidth(maxWidth)

            if (isFinal) {
                // Only the last row is handled, and only while isFinal is true. A new record shows
                // the edit icon with a 3000 ms breathing effect, and the block passed to
                // breathEffect clears isNew and writes the record back through the DAO, so later
                // binds treat it as seen. A last record that is no longer new is taken out of edit
                // mode and its edit icon is hidden.
                if (position == datas.size - 1 && bean.isNew()) {
                    //如果是最后一条并且属于新的item
                    holder.chineseViewBing.ivEdit.visibility = View.VISIBLE
                    EDLog.w(
                        "编辑功能--->",
                        "新item  position:${position},isNew:${bean.isNew()}" + "   datas.size=${datas.size}  "
                    )
                    holder.chineseViewBing.ivEdit.breathEffect(3000) {
                        bean.setNew(false)
                        EDLog.i("编辑功能--->", "更新数据... 将isNew 设置为false了...")
                        AppDatabase.getInstance()?.chatListDao?.update(bean)
                    }
                } else if (position == datas.size - 1 && !bean.isNew()) {
                    //如果是最后一条，不是新的item则要隐藏入口
                    setEditTextEditable(
                        holder.chineseViewBing.tvSpeaker1,
                        false,
                        holder.chineseViewBing.tvSpeaker11,
                        "隐藏编辑按钮cn"
                    )
                    EDLog.i(
                        "编辑功能--->",
                        "position:${position}" + "   datas.size=${datas.size}" + "  ,隐藏编辑按钮了"
                    )
                    holder.chineseViewBing.ivEdit.visibility = View.GONE
                }
            }

            // Entering edit mode: curTv must be set before setEditTextEditable so that call hides
            // this row's read-only view. The EditText then takes focus, which the watcher
            // requires, the soft keyboard is requested and the cursor moves to the end.
            // setOnClickListener replaces any earlier listener, so the captured bean is always the
            // one from this bind.
            holder.chineseViewBing.ivEdit.setOnClickListener {

                //设置curTv
                curTv = holder.chineseViewBing.tvSpeaker11

                //设置可编辑
                setEditTextEditable(
                    holder.chineseViewBing.tvSpeaker1,
                    true,
                    holder.chineseViewBing.tvSpeaker11,
                    "设置为可编辑cn"
                )
                holder.chineseViewBing.tvSpeaker1.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(holder.chineseViewBing.tvSpeaker1, InputMethodManager.SHOW_IMPLICIT)

                holder.chineseViewBing.tvSpeaker1.setSelection(holder.chineseViewBing.tvSpeaker1.getText().length)
                editText = holder.chineseViewBing.tvSpeaker1

                content = bean.getOriginalText()
            }
            // Holders are recycled, so the watcher added on the previous bind is removed first;
            // otherwise typing would also report for the record this holder showed before.
            holder.textWatcher?.let { holder.chineseViewBing.tvSpeaker1.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only typing in a focused EditText counts. setText calls made during binding
                    // also fire this callback and are ignored here, as is any change made after
                    // setEditTextEditable(false) clears focus.
                    if (!holder.chineseViewBing.tvSpeaker1.isFocused()) {
                        //只处理编辑中的输入
                        return
                    }

                    // Every change sends the full current text for retranslation and copies it
                    // into the read-only view, so the edited text is already there when edit mode
                    // ends.
                    listener?.onReTranslate(
                        bean,
                        holder.chineseViewBing.tvSpeaker1.getText().toString()
                    )

                    holder.chineseViewBing.tvSpeaker11.text =
                        holder.chineseViewBing.tvSpeaker1.getText().toString()
                    holder.chineseViewBing.tvSpeaker11.setTextIsSelectable(true)
                }

            }
            holder.textWatcher = watcher
            holder.chineseViewBing.tvSpeaker1.addTextChangedListener(watcher)

            // The speaker icons reflect the playback flags set by refreshLoadingView.
            Glide.with(context)
                .load(if (bean.isOriginalPlaying()) R.mipmap.icon_playing_white else R.mipmap.icon_speaker)
                .into(holder.chineseViewBing.ivSpeaker1)

            Glide.with(context)
                .load(if (bean.isTranslatePlaying()) R.mipmap.icon_playing_white else R.mipmap.icon_speaker)
                .into(holder.chineseViewBing.ivSpeaker2)


            // An empty original puts the no_chat_content string in the EditText and hides its
            // speaker, while tvSpeaker11 keeps the empty text. The translation's speaker is hidden
            // whenever the translation is empty.
            if (bean.getOriginalText().isEmpty()) {
                //喇叭这些如果内容为空则不显示
                //如果为空则只显示无对话记录
                holder.chineseViewBing.tvSpeaker1.setText(
                    appContext.getString(R.string.no_chat_content)
                )
                holder.chineseViewBing.ivSpeaker1.visibility = View.GONE
            } else {
                holder.chineseViewBing.ivSpeaker1.visibility = View.VISIBLE
            }
            holder.chineseViewBing.ivSpeaker2.visibility =
                if (bean.getTranslatedText().isEmpty()) View.GONE else View.VISIBLE

            // position and bean are captured at bind time. Chinese rows always pass the
            // target-language value as chatType, and textType tells the original (source) from the
            // translation (target).
            holder.chineseViewBing.ivSpeaker1.clickWithTrigger {
                listener?.onTTSClick(
                    LanguageType.TARGET_LANGUAGE.getValue(),
                    LanguageType.SOURCE_LANGUAGE.getValue(),//原文
                    bean.getOriginalText(),
                    position,
                    bean,
                )
            }
            holder.chineseViewBing.ivSpeaker2.clickWithTrigger {
                listener?.onTTSClick(
                    LanguageType.TARGET_LANGUAGE.getValue(),
                    LanguageType.TARGET_LANGUAGE.getValue(),//译文
                    bean.getTranslatedText(),
                    position,
                    bean,
                )
            }
        } else if (holder is EnglishViewHolder) {

            // Follows the Chinese branch with the English layout. Here tvSpeaker2 gets maxWidth
            // inside its apply block.
            holder.englishViewBing.tvSpeaker1.setTextAppearance(
                context,
                getTextSizeStyle()
            )
            holder.englishViewBing.tvSpeaker2.setTextAppearance(
                context,
                getTextSizeStyle()
            )
            holder.englishViewBing.tvSpeaker1.setText(bean.getOriginalText())

            holder.englishViewBing.tvSpeaker11.apply {
                setTextAppearance(this.context, getTextSizeStyle())
                text = bean.getOriginalText() // 将文本设置为原始文本
                setMaxWidth(maxWidth)
                setTextIsSelectable(true)
                setCustomTvSelect(
                    this,
                    holder.englishViewBing.tvSpeaker2,
                    true,
                    holder.englishViewBing.tvSpeaker11Parent
                )
            }
            holder.englishViewBing.tvSpeaker2.apply {
                text = bean.getTranslatedText()
                setMaxWidth(maxWidth)
                setCustomTvSelect(
                    holder.englishViewBing.tvSpeaker11,
                    this,
                    false,
                    holder.englishViewBing.tvSpeaker2Parent
                )
            }

            // Here scene 0 selects the headset icon, the opposite of the test in the Chinese rows.
            if (sceneType == 0) {
                holder.englishViewBing.ivHeader.setImageResource(R.mipmap.icon_headset_circle_gold)
            } else {
                holder.englishViewBing.ivHeader.setImageResource(R.mipmap.icon_small_speak_circle_gold)
            }
            holder.englishViewBing.tvSpeaker1.setMaxWidth(maxWidth)

            // Same last-row edit-entry rule as in the Chinese branch, including the isNew
            // write-back after the breathing effect.
            if (isFinal) {
                if (position == datas.size - 1 && bean.isNew()) {
                    //如果是最后一条并且属于新的item
                    holder.englishViewBing.ivEdit.visibility = View.VISIBLE
                    EDLog.w(
                        "编辑功能--->",
                        "新item  position:${position},isNew:${bean.isNew()}" + "   datas.size=${datas.size}  "
                    )
                    holder.englishViewBing.ivEdit.breathEffect(3000) {
                        bean.setNew(false)
                        EDLog.i("编辑功能--->", "更新数据... 将isNew 设置为false了...")
                        AppDatabase.getInstance().chatListDao.update(bean)
                    }
                } else if (position == datas.size - 1 && !bean.isNew()) {
                    //如果是最后一条，不是新的item则要隐藏入口
                    setEditTextEditable(holder.englishViewBing.tvSpeaker1, false, holder.englishViewBing.tvSpeaker11)
                    EDLog.e(
                        "编辑功能--->",
                        "position:${position}" + "   datas.size=${datas.size}" + "  ,隐藏编辑按钮了"
                    )
                    holder.englishViewBing.ivEdit.visibility = View.GONE
                }
            }

            // Same edit-mode entry as in the Chinese branch, using this layout's views; curTv is
            // set first so the read-only view gets hidden.
            holder.englishViewBing.ivEdit.setOnClickListener {

                //设置curTv
                curTv = holder.englishViewBing.tvSpeaker11

                //设置可编辑
                setEditTextEditable(holder.englishViewBing.tvSpeaker1, true, holder.englishViewBing.tvSpeaker11)
                holder.englishViewBing.tvSpeaker1.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(holder.englishViewBing.tvSpeaker1, InputMethodManager.SHOW_IMPLICIT)

                holder.englishViewBing.tvSpeaker1.setSelection(holder.englishViewBing.tvSpeaker1.getText().length)
                editText = holder.englishViewBing.tvSpeaker1

                content = bean.getOriginalText()
            }
            // Removes the previous bind's watcher for the same reason as in the Chinese branch.
            holder.textWatcher?.let { holder.englishViewBing.tvSpeaker1.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (!holder.englishViewBing.tvSpeaker1.isFocused()) {
                        //只处理编辑中的输入
                        return
                    }

                    listener?.onReTranslate(
                        bean,
                        holder.englishViewBing.tvSpeaker1.getText().toString()
                    )

                    holder.englishViewBing.tvSpeaker11.text =
                        holder.englishViewBing.tvSpeaker1.getText().toString()
                    holder.englishViewBing.tvSpeaker11.setTextIsSelectable(true)
                }

            }
            holder.textWatcher = watcher
            holder.englishViewBing.tvSpeaker1.addTextChangedListener(watcher)

            Glide.with(context)
                .load(if (bean.isOriginalPlaying()) R.mipmap.icon_playing_white else R.mipmap.icon_speaker)
                .into(holder.englishViewBing.ivSpeaker1)

            Glide.with(context)
                .load(if (bean.isTranslatePlaying()) R.mipmap.icon_playing_white else R.mipmap.icon_speaker)
                .into(holder.englishViewBing.ivSpeaker2)


            if (bean.getOriginalText().isEmpty()) {
                //如果为空则只显示无对话记录
                holder.englishViewBing.tvSpeaker1.setText(appContext.getString(R.string.no_chat_content))
                holder.englishViewBing.ivSpeaker1.visibility = View.GONE
            } else {
                holder.englishViewBing.ivSpeaker1.visibility = View.VISIBLE
            }
            holder.englishViewBing.ivSpeaker2.visibility =
                if (bean.getTranslatedText().isEmpty()) View.GONE else View.VISIBLE

            // English rows pass the source-language value as chatType for both speakers, while
            // textType still tells the original from the translation.
            holder.englishViewBing.ivSpeaker1.clickWithTrigger {  // 原文
                listener?.onTTSClick(
                    LanguageType.SOURCE_LANGUAGE.getValue(),
                    LanguageType.SOURCE_LANGUAGE.getValue(),
                    bean.getOriginalText(),
                    position,
                    bean,
                )
            }
            holder.englishViewBing.ivSpeaker2.clickWithTrigger {  //译文
                listener?.onTTSClick(
                    LanguageType.SOURCE_LANGUAGE.getValue(),
                    LanguageType.TARGET_LANGUAGE.getValue(),
                    bean.getTranslatedText(),
                    position,
                    bean,
                )
            }
        }
    }

    /**
     * Switches a row between the EditText and its read-only TextViews. tvReplace, and curTv when it
     * is the same view, get the EditText's current text, so edits stay on screen after leaving edit mode. curTv is
     * the view of the row last put into edit mode and may belong to a different row than editText.
     */
    fun setEditTextEditable(
        editText: EditText, isEditable: Boolean,
        tvReplace: TextView?, tag: String = ""
    ) {

        logTextSelect("-setEditTextEditable-isEditable:$isEditable tag[$tag]")
        // curTv may belong to another row. It is shown or hidden with the same flag, but it gets
        // the EditText's text only when it is the very view passed as tvReplace.
        this.curTv?.let { curTv ->
            //可编辑时则隐藏
            curTv.visibility = if (isEditable) View.GONE else View.VISIBLE
            curTv.isEnabled = curTv.visibility == View.VISIBLE
            curTv.isFocusable = true
            curTv.setTextIsSelectable(true)
            if (curTv === tvReplace) {
                curTv.text = editText.getText().toString()
            }
        }

        // isEnabled follows visibility, so a hidden view is also disabled. Focusability and text
        // selection are turned on in either mode.
        tvReplace?.let { tvReplace ->
            tvReplace.visibility = if (isEditable) View.GONE else View.VISIBLE
            tvReplace.isEnabled = tvReplace.visibility == View.VISIBLE
            tvReplace.isFocusable = true
            tvReplace.setTextIsSelectable(true)
            tvReplace.text = editText.getText().toString()
        }
        // The EditText is visible exactly when the read-only views are hidden.
        editText.visibility = if (isEditable) View.VISIBLE else View.GONE
        logTextSelect(
            String.format(
                "-visible curTv，tvReplace，ediText：%s：%s：%s",
                curTv?.visibility == View.VISIBLE,
                tvReplace?.visibility == View.VISIBLE,
                editText.visibility == View.VISIBLE
            )
        )

        // All input flags of the EditText follow isEditable together.
        editText.isFocusable = isEditable
        editText.isEnabled = isEditable
        editText.isClickable = isEditable
        editText.isLongClickable = isEditable
        editText.isFocusableInTouchMode = isEditable
        // Clearing focus matters because the TextWatcher only sends text while the EditText is
        // focused, so this ends the retranslation requests for the row.
        if (!isEditable) {
            editText.clearFocus()
        }
    }


    class EmptyViewHolder(viewBinding: LayoutRecordEmptyBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ChineseViewHolder(viewBinding: LayoutChineseChatItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val chineseViewBing: LayoutChineseChatItemBinding = viewBinding
        var textWatcher: TextWatcher? = null

        /**
         * Draws a playback state on one speaker icon: status 1 and status 3 select the two playing
         * images, and any other status selects the plain speaker. position 1 means the original's
         * icon and any other value means the translation's. Nothing loads unless the holder's
         * context is an Activity that is not destroyed, because Glide rejects destroyed
         * Activities.
         */
        fun updateSourceSpeakerIcon(status: Int, position: Int) {
            val playResId: Int
            when (status) {
                1 -> playResId = R.mipmap.icon_playing_white_ing
                3 -> playResId = R.mipmap.icon_playing_white
                else -> playResId = R.mipmap.icon_speaker
            }

            if (this.itemView.context is Activity) {
                val activity = this.itemView.context as Activity
                if (!activity.isDestroyed) {
                    Glide.with(this.itemView.context)
                        .load(playResId)
                        .into(if (position == 1) chineseViewBing.ivSpeaker1 else chineseViewBing.ivSpeaker2)
                }
            }
        }

    }

    class EnglishViewHolder(viewBinding: LayoutEnglishChatItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val englishViewBing: LayoutEnglishChatItemBinding = viewBinding
        var textWatcher: TextWatcher? = null

        /**
         * Uses the same status and position mapping as updateSourceSpeakerIcon for the English
         * layout, and logs an error whenever the load is skipped.
         */
        fun updateTragetSpeakerIcon(status: Int, position: Int) {
            val playResId: Int
            when (status) {
                1 -> playResId = R.mipmap.icon_playing_white_ing
                3 -> playResId = R.mipmap.icon_playing_white
                else -> playResId = R.mipmap.icon_speaker // 默认音量图标
            }

            if (this.itemView.context is Activity) {
                val activity = this.itemView.context as Activity
                if (!activity.isDestroyed) {
                    Glide.with(this.itemView.context)
                        .load(playResId)
                        .into(if (position == 1) englishViewBing.ivSpeaker1 else englishViewBing.ivSpeaker2)
                } else {
                    EDLog.e("GlideError", "Context is not a valid Activity or is destroyed")
                }
            } else {
                EDLog.e("GlideError", "Context is not a valid Activity or is destroyed")
            }
        }
    }

    /**
     * Maps the stored text_size preference, default 20, to a style: 20, 22, 24, 26, 28 and 30 give
     * TextSize14 through TextSize24 in steps of two, and any other value falls back to TextSize18.
     * For example, 26 gives TextSize20 and 25 gives TextSize18.
     */
    private fun getTextSizeStyle(): Int {

        return when (SpManager.getInt("text_size", 20)) {

            20 -> com.dormerio.module_edftranslator.R.style.TextSize14
            22 -> com.dormerio.module_edftranslator.R.style.TextSize16
            24 -> com.dormerio.module_edftranslator.R.style.TextSize18
            26 -> com.dormerio.module_edftranslator.R.style.TextSize20
            28 -> com.dormerio.module_edftranslator.R.style.TextSize22
            30 -> com.dormerio.module_edftranslator.R.style.TextSize24
            else -> com.dormerio.module_edftranslator.R.style.TextSize18
        }
    }

    interface OnRecordAdapterListener {
        /**
         * Called from the row watchers with the record and the EditText's whole current text, once
         * per text change while the EditText is focused.
         */
        fun onReTranslate(chatDetailBean: ChatDetailBean, text: String)

        fun onDownload(chatDetailBean: ChatDetailBean, position: Int)

        /**
         * chatType is the row side (the target value for Chinese rows, the source value for
         * English rows). textType says whether the original (source) or the translation (target)
         * was tapped. position is the row index at bind time.
         */
        fun onTTSClick(
            chatType: Int,
            textType: Int,
            text: String,
            position: Int,
            chatDetailBean: ChatDetailBean
        )

        fun onChangeLan(chatType: Int)
    }


    /**
     * 设置自定义的文本选择功能。
     *
     * @param tv1  第一个文本视图
     * @param tv2  第二个文本视图
     * @param isFirstTvSelect 是否选择第一个文本视图
     * @param container  InterceptLongPressLinearLayout容器，用于检测长按事件
     */
    private fun setCustomTvSelect(
        tv1: TextView, tv2: TextView, isFirstTvSelect: Boolean,
        container: InterceptLongPressLinearLayout
    ) {
        logTextSelect("选择文字isFirstTvSelect：$isFirstTvSelect")

        // The chosen view gets the selection helper and is the one long-pressed by the menu's
        // select entry; the copy entry always uses both views.
        val tvSelect:TextView = if (isFirstTvSelect) tv1 else tv2

        popMenu(tv1, tv2, tvSelect, container)

        setTextSelect(tvSelect, container)
    }

    private fun popMenu(tv1: TextView, tv2: TextView, tvSelect:TextView,  container: InterceptLongPressLinearLayout) {
        // A new builder and long-click listener are set on every bind and replace the container's
        // earlier listener; watchView ties the popup to the container.
        val xPopBuilder = XPopup.Builder(container.context).watchView(container)

        // 设置长按事件监听器
        container.setOnLongClickListener {
            xPopBuilder
                .asAttachList(
                    arrayOf(
                        getResString(R.string.copy),
                        getResString(R.string.select_text)
                    ),
                    intArrayOf(R.mipmap.ic_chat_copy, R.mipmap.ic_chat_select)
                ) { position, text ->
                    when (position) {
                        0 -> {
                            // 复制所有文字内容
                            val sb = "${tv1.text}\n${tv2.text}"
                            logTextSelect("-popMenu-${sb.trim()}")
                            // Copies the original and the translation joined by a newline and then
                            // trimmed. If both are empty or whitespace, the trimmed result is
                            // empty, so nothing is copied and no toast is shown.
                            sb.trim().toString().takeIf { it.isNotEmpty() }
                                ?.let { copy ->
                                    val clipboard =
                                        tv1.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", copy))
                                    getResString(R.string.copy_success).showToast()
                                }
                        }

                        1 -> {
                            // 选择文字  触发文字长按事件
                            logTextSelect("-popMenu-触发选取文字")
                            // The select entry sends a long click to tvSelect, the view that
                            // setTextSelect gave the selection helper.
                            tvSelect.performLongClick()
                        }
                    }
                }
                .show()
            // Returning true consumes the long press, so no other long-click handling runs on the
            // container.
            true
        }
    }

    /**
     * Attaches a SelectableTextHelper to tv inside the container, with the given selection and
     * handle colors and 20dp handles. A new helper is built on every bind of the row.
     */
    private fun setTextSelect(
        tv: TextView,
        container: InterceptLongPressLinearLayout
    ) {
        //文字选取
        SelectableTextHelper.Builder(
            tv,
            container
        )
            .setSelectedColor(Color.parseColor("#66C3E7FF")) // 背景色
            .setCursorHandleSizeInDp(20f)  //Handle
            .setCursorHandleColor(Color.parseColor("#FF0C4FBA")) //Handle
            .build()
            .setSelectListener { isGone ->

            }
    }
}
