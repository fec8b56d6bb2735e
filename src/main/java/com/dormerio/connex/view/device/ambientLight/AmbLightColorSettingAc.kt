/*
 * Screen for editing one ambient light channel's colour and brightness, opened through start(),
 * which keeps the FunBean in a companion field and passes the AmbientLightBean as the "data"
 * extra. initView and initData copy that bean into the title bar, the hex and R/G/B fields, the
 * colour picker and the brightness arc. They also observe the stored custom colours for this light
 * into a horizontal list. Edits from the picker, the list, the custom keypad dialog and the arc
 * all pass through setColorChange or sendCmdAmbSet, which update the shared bean and send a set
 * command. Device replies arrive in onCmdData and write back into bean and the views, so bean and
 * mAdtClickPos are the state that every path reads and changes.
 */
package com.dormerio.connex.view.device.ambientLight

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcAmbientLightSettingDetailBinding
import com.dormerio.connex.view.adapter.AmbLightDiyColorAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.utils.EventFilter
import com.dormerio.lib_common.utils.exParseColor
import com.dormerio.lib_common.utils.exParseColor2Hex
import com.dormerio.lib_common.utils.exParseColorHex2ByteArray
import com.dormerio.lib_common.view.colorpicker.ActionMode
import com.dormerio.lib_common.view.colorpicker.listeners.ColorListener
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_common.view.keyboard.KhKeyboardView
import com.dormerio.lib_common.view.seekarc.SeekArc
import com.dormerio.lib_common.view.seekbar.SeekbarHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.AmbientLightBean
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.AmbientColorTable
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/**
 * Relies on BaseCmdActivity to supply mDb as the bound layout and to deliver device replies to
 * onCmdData. initData reads bean, which initView sets from the intent.
 */
class AmbLightColorSettingAc : BaseCmdActivity<AcAmbientLightSettingDetailBinding>() {
    val TAG = "_AmbLightColorSettingAc"

    companion object {
        /**
         * Set by start() and read only in initView for the title. Because it lives in the
         * companion, a later start() overwrites it, and a null FunBean gives an empty title.
         */
        private var item: FunBean? = null

        /**
         * Stores bean before building the intent so initView can read it; ambientLightBean travels
         * as the serializable "data" extra, which initView casts back.
         */
        fun start(context: Context, ambientLightBean: AmbientLightBean, bean: FunBean?) {
            item = bean
            val starter = Intent(context, AmbLightColorSettingAc::class.java)
            starter.putExtra("data", ambientLightBean)
            context.startActivity(starter)
        }
    }

    /**
     * Working copy of the light's state. setColorChange, the arc and the add button change it,
     * sendCmdAmbSet reads it, and onCmdData may replace it with the device's reported entry.
     */
    var bean: AmbientLightBean? = null

    private val sbHelper: SeekbarHelper = SeekbarHelper()
    override fun initContentView() = R.layout.ac_ambient_light_setting_detail

    override fun initView() {
        super.initView()
        // The cast is non-null, so a missing extra throws here instead of leaving bean null.
        bean = intent.getSerializableExtra("data") as AmbientLightBean
        mDb.titleBar
            .getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, item?.funName ?: "")
            .setEndIv(false).setEndTv(true, getString(com.dormerio.lib_resources.R.string.more)
            ) {
                // Opened from the title bar, the menu shows the whole-list wording (one-click
                // delete) with position 0.
                showMore(false, 0)
            }.setBottomLine(true, null)
    }

    override fun initData() {
        super.initData()
        mDb.run {
            bean?.let {
                // rgbHex must hold at least six hex digits, RRGGBB without '#'. For example,
                // "FF8000" fills the fields with FF8000, 255, 128 and 0.
                etColor.setText(it.rgbHex.uppercase())
                etR.setText(it.rgbHex.substring(0, 2).toInt(16).toString())
                etG.setText(it.rgbHex.substring(2, 4).toInt(16).toString())
                etB.setText(it.rgbHex.substring(4, 6).toInt(16).toString())

                // The FF prefix makes the colour fully opaque, because parseColor reads an
                // eight-digit value as AARRGGBB.
                val color = Color.parseColor("#FF" + it.rgbHex)
                tvCurColor.setColor(color)
                colorPickerView.setInitialColor(color)
                colorPickerView.setActionMode(ActionMode.ALWAYS);
            }
            colorPickerView.setColorListener(object : ColorListener {
                override fun onColorSelected(color: Int, fromUser: Boolean) {
                    EDLog.d("--AmbLightColorSettingAc-onColorSelected-fromUser:$fromUser")
                    // Picker changes update the fields but do not push the colour back into the
                    // picker (false). A command is sent only when the picker reports fromUser as
                    // true.
                    setColorChange(color, false, fromUser)
                }
            })

            bean?.let {
                // The arc is disabled and drawn at half opacity when the light's brightness can't
                // be adjusted. onCmdData later combines this with the overall switch state.
                brightnessProgress.isEnabled = it.isBrightnessCanAdjust
                mDb.brightnessProgress.alpha = if (it.isBrightnessCanAdjust) 1F else 0.5F
                setBrightnessTxt(it.brightness)

                brightnessProgress.setMin(it.minBrightness)
                brightnessProgress.progress = it.brightness
            }
            brightnessProgress.setOnSeekArcChangeListener(
                object : SeekArc.OnSeekArcChangeListener {
                    override fun onProgressChanged(
                        seekArc: SeekArc?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // The label updates only on multiples of intervalBrightness, or 1 when
                        // bean is null, so that value must be nonzero. With an interval of 10,
                        // progress 47 leaves the label unchanged, while 50 updates it.
                        if (progress % (bean?.intervalBrightness ?: 1) == 0) {
                            setBrightnessTxt(progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekArc: SeekArc?) {
                    }

                    // Commands go out only on release, not while dragging, so each gesture sends
                    // one set command.
                    override fun onStopTrackingTouch(seekArc: SeekArc?) {
                        seekArc ?: return

                        var progress = seekArc.progress
                        if (bean?.intervalBrightness == 10) {
                            // snap to a multiple of 10
                            progress = (progress / 10F).roundToInt() * 10
                            brightnessProgress.progress = progress
                            setBrightnessTxt(progress)
                        }

                        bean?.brightness = progress
                        // The set command also carries the bean's current rgbHex and speed, so
                        // brightness is never sent without the colour.
                        sendCmdAmbSet(bean)
                    }
                })

            initRv()

            // The hex field opens the keypad with isDec false, and the R/G/B fields open it with
            // true; setShowNumber receives that flag.
            etColor.setOnClickListener { v: View? -> showKeyBoardDialog(false, v as EditText) }
            etR.setOnClickListener { v: View? -> showKeyBoardDialog(true, v as EditText) }
            etG.setOnClickListener { v: View? -> showKeyBoardDialog(true, v as EditText) }
            etB.setOnClickListener { v: View? -> showKeyBoardDialog(true, v as EditText) }
            ivAddColor.setOnClickListener {
                bean?.let { bean ->
                    val isContain = mAdapter.items.any {
                        it.colorHex.equals(etColor.text.toString(), true)
                    }
                    if (isContain) return@setOnClickListener
                    // Records the adapter's current selection so the observer in this method can
                    // reselect with it after the new row arrives through LiveData.
                    mAdtClickPos = mAdapter.curSelectPos
                    val table = AmbientColorTable(
                        etColor.text.toString(),
                        bean.lightArrayIndex,
                        bean.lightIndex,
                        if (bean.lightArrayIndex == 1) 0 else 1
                    )
                    AppDatabase.getInstance().ambColorDao.insert(table)
                    bean.rgbHex = table.colorHex
                    // With the default arguments, setColorChange also moves the picker and sends
                    // the set command for the added colour.
                    setColorChange(exParseColor(table.colorHex))
                }

            }
        }

        bean?.run {
            // The observer is tied to this activity's lifecycle and rebinds the whole list
            // whenever the stored colours for this array and light index change.
            AppDatabase.getInstance().ambColorDao.queryAmbientColorLiveData(
                lightArrayIndex,
                lightIndex
            ).observe(this@AmbLightColorSettingAc) {
                EDLog.d("--AmbLightColorSettingAc-initData-queryAmbientColorLiveData ${it.size}")
                mAdapter.submitList(it)
                mAdapter.notifyDataSetChanged()
                // After each refresh, the selection is recomputed from the hex field text and
                // mAdtClickPos, so the highlighted chip follows the colour on screen.
                mAdapter.setSelectData(mDb.etColor.text.toString(), mAdtClickPos)
            }
        }
    }

    var jobLast: Job? = null

    override fun onDestroy() {
        super.onDestroy()
        jobLast?.cancel()
    }

    /**
     * Handles ambient light replies for set (0x6A, 0x6B) and factory reset (0x72); any other index
     * is ignored. parseAmbientLight returns a triple whose third element is the list of light
     * entries; a null result skips the update.
     */
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            //多色预设灯效 0x6A，自定义灯效 0x6B
            0x6A, 0x6B -> {
                CommandParser.getInstance().parseAmbientLight(commandBean)?.let { triple ->
                    EDLog.d("--AmbLightColorSettingAc-onCmdData-ambient_light_set:$triple")

                    //更新光效整体开关
                    val ambswIndex = triple.third.indexOfFirst { it.isSupportAmbSw }
                    val ambswList = triple.third
                    ambswIndex.takeIf { ambswIndex >= 0 && ambswIndex < ambswList.size }
                        ?.let {
                            val ba = ambswList[it]
                            val isFwdOpen = ba.isFwdOpen
                            mDb.colorPickerView.isEnabled = isFwdOpen
                            mDb.brightnessProgress.isEnabled =
                                isFwdOpen && bean?.isBrightnessCanAdjust == true
                            mDb.brightnessProgress.alpha =
                                if (isFwdOpen && bean?.isBrightnessCanAdjust == true) {
                                    1F
                                } else {
                                    0.5F
                                }

                            mDb.etColor.isEnabled = isFwdOpen
                            mDb.etR.isEnabled = isFwdOpen
                            mDb.etG.isEnabled = isFwdOpen
                            mDb.etB.isEnabled = isFwdOpen
                            mAdapter.setItemViewEnable(isFwdOpen)
                            mDb.ivAddColor.isEnabled = isFwdOpen
                        }

                    //更新具体设备灯光
                    val info =
                        triple.third.firstOrNull { bean?.lightIndex == it.lightIndex }
                    info?.let {
                        bean = info
                        mAdapter.setSelectData(it.rgbHex, mAdtClickPos)
                        // When triple.first is true, colour and brightness are applied at once.
                        // Otherwise the picker is left untouched, and a mismatch is only logged
                        // when the picker reports isTheLastColor. Brightness then goes through
                        // eventFilter300.
                        if (triple.first) {
                            // isSendCmd false keeps a reply from triggering another set command.
                            setColorChange(exParseColor(info.rgbHex), isSendCmd = false)
                            mDb.brightnessProgress.progress = it.brightness
                            setBrightnessTxt(it.brightness)
                        } else {
                            val colorB = exParseColor(info.rgbHex)
                            val colorSp= mDb.colorPickerView.color
                            if (colorB == null || colorB != colorSp) {
                                if(mDb.colorPickerView.isTheLastColor) {
                                    EDLog.w("--AmbLightColorSettingAc-onCmdData-设置前后的值不一样：" + exParseColor(info.rgbHex) + "," + mDb.colorPickerView.color)
                                }
                            }

                            // debounced brightness update
                            eventFilter300.handleTheNewActionJob {
                                mDb.brightnessProgress.progress = info.brightness
                                setBrightnessTxt(info.brightness)
                            }
                        }
                    }
                }
            }

            //恢复出厂设置灯效 0x72
            0x72 -> {
                CommandParser.getInstance().parseAmbientLight(commandBean)?.let { triple ->
                    //更新具体设备灯光
                    EDLog.d("--AmbLightColorSettingAc-onCmdData-ambient_light_reset:$triple")
                    // On a reset reply, bean is replaced by this light's entry. uiResetColor then
                    // writes the factory colour into the selected list entry, the database and the
                    // views.
                    bean?.let {
                        val info =
                            triple.third.firstOrNull { bean?.lightIndex == it.lightIndex }
                        info?.let {
                            bean = it
                            //reset view
                            setBrightnessTxt(it.brightness)
                            mDb.brightnessProgress.progress = it.brightness
                            uiResetColor(it.rgbHex)
                        }
                    }
                }
            }
        }
    }

    private val mAdapter: AmbLightDiyColorAdapter by lazy {
        AmbLightDiyColorAdapter()
    }

    /**
     * Both listeners record mAdtClickPos first, because setColorChange, the menu and uiResetColor
     * read it. A tap applies and sends the stored colour, and a long press opens the single-entry
     * menu for that position.
     */
    private fun initRv() {
        mDb.run {
            //点击item
            mAdapter.setOnItemSelectClickListener { _, _, position ->
                mAdtClickPos = position
                //set colorHex be cmd value
                val hex = mAdapter.items[position].colorHex
                // true also moves the picker to the tapped colour, and the command is sent by
                // default.
                setColorChange(exParseColor(hex), true)
            }

            //content view long click
            mAdapter.setOnItemLongClickListener { _, _, position ->
                mAdtClickPos = position
                showMore(true, position)
                true
            }

            rvColor.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(this@AmbLightColorSettingAc, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(Rect(30.getDp().toInt(), 0, 0, 0), intArrayOf(0)))
            }
        }
    }

    /**
     * Index of the list entry last tapped, long-pressed or selected before an add; -1 means none
     * is recorded. uiResetColor falls back to the adapter's curSelectPos when it is negative.
     */
    private var mAdtClickPos = -1
    private fun setBrightnessTxt(it: Int) {
        // != false treats a null bean as adjustable, so the percentage is shown. For example, 40
        // gives the brightness_s text followed by "40%".
        mDb.tvTipBrightness.text = if (bean?.isBrightnessCanAdjust != false) {
            resources.getString(com.dormerio.lib_resources.R.string.brightness_s) + it + "%"
        } else getString(com.dormerio.lib_resources.R.string.brightness_unadjustable)
    }

    /**
     * isSelectedRv chooses between single and bulk wording. From the title bar it is false with
     * position 0, so the bulk delete reads the array index and type from the first list entry and
     * does nothing on an empty list.
     */
    private fun showMore(isSelectedRv: Boolean, position:Int) {
        // Closing the keypad here also clears the field highlights and focus through its dismiss
        // listener.
        keyboardDialog.takeIf {it.isShowing}?.dismiss()

        DlgHelper(this).dlgBottom2TvsAndBtn { tvTitle, tv0, tv1, tvBottom, ppw ->
            tvTitle.text = resources.getString(com.dormerio.lib_resources.R.string.more)
            tv0.run {
                text = resources.getString(
                    if (isSelectedRv) {
                        com.dormerio.lib_resources.R.string.delete
                    } else com.dormerio.lib_resources.R.string.one_click_delete
                )
                // Each action opens its confirmation dialog and closes this menu.
                setOnClickListener { deleteConfirm(isSelectedRv, position); ppw.dismiss() }
            }

            tv1.run {
                text = resources.getString(com.dormerio.lib_resources.R.string.reset)
                setOnClickListener { resetConfirm(isSelectedRv, position); ppw.dismiss() }
            }
        }.show()
    }

    /**
     * A single delete removes one entry. If that entry held the active colour and the list shows
     * at least two entries, a neighbour becomes the new colour and is sent: the next index when it
     * exists, otherwise the previous one. A bulk delete removes every row matching the entry's
     * arrayIndex and colorType, then asks the device to reset the light.
     */
    internal fun deleteConfirm(isDelOnRv: Boolean, position: Int) {
        DlgHelper(this).dlgMsgConfirm(
            if (isDelOnRv) {
                com.dormerio.lib_resources.R.string.delete
            } else com.dormerio.lib_resources.R.string.one_click_delete,
            if (isDelOnRv) {
                com.dormerio.lib_resources.R.string.delete_color_msg
            } else com.dormerio.lib_resources.R.string.delete_all_color_msg, null
        ) { _, _ ->
            if (isDelOnRv) {
                mAdapter.getItem(position)?.let {
                    AppDatabase.getInstance().ambColorDao.delete(it)
                }

                Log.d(TAG, "deleteConfirm: adtColor:${mAdapter.getItem(position)?.colorHex}, beanColor:${bean?.rgbHex}")
                // The comparison reads the adapter's list, which the DAO delete does not change
                // directly; the observer in initData refreshes it.
                if (mAdapter.getItem(position)?.colorHex.equals(bean?.rgbHex, true) && mAdapter.items.size >=2) {
                    //删除的是当前点击的，取下一个，无，则取前一个
                    val size = mAdapter.items.size
                    var nextPos = 0
                    // With size 3, deleting position 1 picks 2, and deleting position 2 gives
                    // position + 1 == 3, so it picks 1.
                    if (position + 1 in 0..< size) {
                        nextPos = position + 1
                    } else if (position + 1 == mAdapter.items.size) {
                        nextPos = position - 1
                    }
                    val nextColor = mAdapter.getItem(nextPos)?.colorHex
                    Log.d(TAG, "deleteConfirm: nextPos:$nextPos, nextColor:$nextColor")
                    nextColor?.let {
                        setColorChange(exParseColor(it))
                    }
                }
            } else {
                mAdapter.getItem(position)?.let {
                    AppDatabase.getInstance().ambColorDao.deleteByLightIndex(it.arrayIndex, it.colorType)
                    // The 0x72 reply to this reset later rewrites the UI through uiResetColor.
                    cmdResetColor()
                }
            }
        }.show()
    }

    /**
     * Confirming sends only the reset command. The views change when the 0x72 reply reaches
     * onCmdData.
     */
    internal fun resetConfirm(isSelectedRv:Boolean, position: Int) {
        DlgHelper(this).dlgMsgConfirm(
            com.dormerio.lib_resources.R.string.reset, com.dormerio.lib_resources.R.string.reset_color_msg,
            null
        ) { _, _ ->
            cmdResetColor()
        }.show()
    }

    //update ui color
    private fun setColorChange(color: Int?, isSetColoPicView:Boolean = true, isSendCmd: Boolean = true) {
        // A null colour changes nothing, and so does a colour that exParseColor2Hex can't convert.
        color ?: return
        val days = mDb
        val c = exParseColor2Hex(color)?.replace("#", "")
        EDLog.d("--AmbientLightSettingAc-setColorChange-color: $color,  $c")
        c?.let {
            days.etColor.setText(it.toString())
            // R, G and B come from bits 16–23, 8–15 and 0–7 of the ARGB int; for example,
            // 0xFF3366CC gives 51, 102 and 204.
            days.etR.setText(((color shr 16) and 0xFF).toString())
            days.etG.setText(((color shr 8) and 0xFF).toString())
            days.etB.setText(((color) and 0xFF).toString())
            days.tvCurColor.setColor(color)
            if (isSetColoPicView) {
                days.colorPickerView.setInitialColor(color)
            }
            bean?.rgbHex = it
            // Reselects the list entry that matches the new hex, using mAdtClickPos.
            mAdapter.setSelectData(it, mAdtClickPos)
            if (isSendCmd) {
                // While the command is built, rgbHex holds exParseColor2Hex's output with its '#'
                // kept. Afterwards it is restored to the form without '#' that the rest of the
                // screen compares against.
                bean?.rgbHex = exParseColor2Hex(color)
                sendCmdAmbSet(bean)
                bean?.rgbHex = it
            }
        }
    }

    //向设备发送该色彩相关配置指令
    private fun sendCmdAmbSet(newBean: AmbientLightBean?) {
        // Nothing is sent when the bean is null or its hex does not convert to bytes. Otherwise
        // the command carries the array index, light index, colour bytes, brightness and speed.
        newBean ?: return
        val c = exParseColorHex2ByteArray(newBean.rgbHex) ?: return
        sendCmd(
            CommandManager.getInstance().setAmbientLight(
                newBean.lightArrayIndex,
                newBean.lightIndex,
                c,
                newBean.brightness,
                newBean.speed
            )
        )
    }

    //恢复出厂设置  Cmd
    internal fun cmdResetColor() {
        // Does nothing while bean is null.
        bean?.let {
            sendCmd(CommandManager.getInstance().resetAmbientLight(
                it.lightArrayIndex, it.lightIndex))
        }
    }

    //恢复出厂设置  Ui
    private fun uiResetColor(colorHex: String) {
        // The factory colour overwrites the entry at mAdtClickPos, or the adapter's selected
        // position when no click is recorded, both in memory and in the database. With neither,
        // only the views change. The views then update without a set command, and the ambientLight
        // command is sent.
        exParseColor(colorHex)?.let {
            //update db
            val posAdt = if(mAdtClickPos >= 0) mAdtClickPos else mAdapter.curSelectPos.takeIf { it >= 0 }
            posAdt?.let {
                mAdapter.getItem(it)?.let {
                    it.colorHex = colorHex
                    bean?.rgbHex = it.colorHex
                    AppDatabase.getInstance().ambColorDao.update(it)
                }
            }
            setColorChange(it, isSendCmd = false)
            sendCmd(CommandManager.getInstance().ambientLight)
        }

    }

    //keyBoard
    private lateinit var keyboardView: KhKeyboardView
    /**
     * Built on first use. keyboardView is assigned inside this block, so it is valid only after
     * keyboardDialog has been touched, which showKeyBoardDialog does before using it.
     */
    private val keyboardDialog by lazy {
        Dialog(this, com.dormerio.lib_common.R.style.keyboard_popupAnimation).apply {
            val v = LayoutInflater.from(this@AmbLightColorSettingAc)
                .inflate(com.dormerio.lib_common.R.layout.ppw_amb_light_keyboard, null)
            keyboardView = KhKeyboardView(this@AmbLightColorSettingAc, v, false)
            setContentView(v)
            keyboardView.setKeyOkDrawableRes(com.dormerio.lib_resources.R.mipmap.ic_keboard_ok)
            keyboardView.setKeyDelDrawableRes(com.dormerio.lib_resources.R.mipmap.ic_keboard_del)
            this.window?.run {
                setWindowAnimations(com.dormerio.lib_common.R.style.keyboard_popupAnimation)
                setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            // Dismissing the keypad clears all field highlights and focus.
            this.setOnDismissListener {
                resetEditTextView(true)
            }
        }
    }

    /**
     * Shared by onCmdData to run brightness updates from set replies.
     */
    private val eventFilter300 = EventFilter(300)
    /**
     * Ids of the R/G/B fields that already have the zero-trimming watcher, so reopening the keypad
     * does not stack watchers.
     */
    private val textWatchedIds = HashSet<Int>()
    /**
     * FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the activity, so another field
     * can be tapped while the keypad stays open; the dialog is reused rather than shown again.
     */
    private fun showKeyBoardDialog(isDec: Boolean, et: EditText) {
        keyboardDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        if (!keyboardDialog.isShowing) {
            keyboardDialog.show()
        }

        setEditTextSelectBg(et)

        keyboardView.setShowNumber(isDec)

        et.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Keeps the system keyboard closed, so only the custom keypad edits the field.
            setShowSoftInputOnFocus(false)
            EDLog.d("showCustomKeyBoard: $text")
            keyboardView.showKeyboard(this@run)
        }

        // The callback is replaced on each call, so it always applies to the field opened last.
        keyboardView.setOnKeyBoardSelectResultCallable {
            EDLog.d("--setOnKeyBoardSelectResultCallable it:$it,it.length: ${it.length}")
            try {

                // The hex path requires exactly six characters in the hex field. The decimal path
                // rejects values above 255 and rebuilds the hex from all three fields, so 255, 128
                // and 0 give FF8000. Non-numeric input throws and is caught below, leaving the
                // colour unchanged.
                val color = if (et.id == R.id.etColor) {
                    if (mDb.etColor.text.toString().length != 6) {
                        return@setOnKeyBoardSelectResultCallable
                    }
                    Color.parseColor("#$it")
                } else {
                    if (it.toInt() > 255) {
                        return@setOnKeyBoardSelectResultCallable
                    }
                    val hex = String.format(
                        "%02X%02X%02X", mDb.etR.text.toString().toInt(), mDb.etG.text.toString().toInt(),
                        mDb.etB.text.toString().toInt()
                    )
                    mDb.etColor.setText(hex.uppercase())
                    Color.parseColor("#${hex.uppercase()}")

                }

                // The keypad closes only after a valid colour is applied; a rejected value returns
                // early and keeps it open.
                setColorChange(color)
                mDb.colorPickerView.setInitialColor(color)
                keyboardDialog.dismiss()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only the decimal fields get this watcher. Leading zeros are stripped, so "007" becomes
        // "7" and "000" becomes "0", and an empty field becomes "0". The rewritten text matches
        // neither branch, so setText here does not loop.
        if (et.id != R.id.etColor && textWatchedIds.add(et.id)) et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.startsWith('0') && text.length > 1) {
                    val trim = text.trimStart('0')
                    val newText = if (trim.isEmpty()) "0" else trim
                    et.setText(newText)
                    et.setSelection(newText.length)
                } else if (text.isEmpty()) {
                    et.setText("0")
                    et.setSelection(1)
                }
            }

        })

        // This listener is set again on each call. When the field regains focus, the keypad
        // reopens for it only if the window's soft input mode is unspecified.
        et.setOnFocusChangeListener { v, hasFoucs ->
            EDLog.d("setOnFocusChangeListener hasFocus:$hasFoucs , v_id:${v.id}")
            if (hasFoucs && window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                setEditTextSelectBg(et)
                showKeyBoardDialog(isDec, et)
            }
        }
    }

    /**
     * Only one row is highlighted at a time: all rows are cleared first, then the row matching the
     * field id is selected.
     */
    private fun setEditTextSelectBg(et: EditText) {
        resetEditTextView(false)

        when (et.id) {
            R.id.etColor -> {
                mDb.llColor.isSelected = true
            }

            R.id.etR -> {
                mDb.llR.isSelected = true
            }

            R.id.etG -> {
                mDb.llG.isSelected = true
            }

            R.id.etB -> {
                mDb.llB.isSelected = true
            }
        }
    }

    /**
     * isClearFocus true also drops focus from the four rows; the dismiss listener passes true, and
     * setEditTextSelectBg passes false.
     */
    private fun resetEditTextView(isClearFocus: Boolean) {
        mDb.run {
            llColor.isSelected = false
            llR.isSelected = false
            llG.isSelected = false
            llB.isSelected = false

            if (isClearFocus) {
                llColor.clearFocus()
                llR.clearFocus()
                llG.clearFocus()
                llB.clearFocus()
            }
        }
    }
}
