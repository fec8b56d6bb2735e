/*
 * Lists the ambient-light effect files offered for the connected product and streams a chosen
 * file, optionally recoloured, to the device in acknowledged packets. Startup asks for the
 * firmware version. The version reply refreshes the effect rows from the server into the local
 * database and downloads any missing bin files, and the grid follows a Room LiveData query for
 * that version. A list click loads the bin into fileDatas and opens a popup with colour choices;
 * pressing its button sends the start command, whose reply sets the packet size and starts
 * sendAmbDataToDevice. Each packet arms a 500 ms timer that resends it unless a positive
 * per-packet ack arrives first, and once no bytes remain the finish command is sent.
 */
package com.dormerio.connex.view.device.ambientLight

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import com.dormerio.connex.databinding.PpwAmbLightLibraryBinding
import com.dormerio.connex.view.adapter.AmbLightLibColorAdapter
import com.dormerio.connex.view.adapter.AmbLightLibraryAdapter
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.lib_base.config.AppConfig
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_base.ext.setPaddingDp
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.ext.subscribeWithoutError
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.LanguageUtil
import com.dormerio.lib_common.base.BaseListActivity
import com.dormerio.lib_common.ext.cmdGetVersion
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.http.BaseResponse
import com.dormerio.lib_common.http.OkHttpOtaUtils
import com.dormerio.lib_common.http.requestApi
import com.dormerio.lib_common.utils.FileUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_common.utils.exParseColor
import com.dormerio.lib_common.utils.loadUrlGifWithCache
import com.dormerio.lib_common.view.SensitivityScaleView
import com.dormerio.lib_connect.connect.ble.BLEManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.model.LightEffectColor
import com.dormerio.lib_room.table.DiyFileTable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LightLibraryActivity :
    BaseListActivity() {
    /**
     * Offset of the packet last sent; together with preDataIndex, the resend timer rewinds to
     * these values.
     */
    private var preFileIndex = 0
    /**
     * Offset into fileDatas of the next byte to send; it is reset to 0 on each list click and
     * advanced by each chunk's length.
     */
    private var currentIndex = 0
    /**
     * Packet number put in header byte 2; it starts at 1 per click and is truncated to a byte, so
     * 256 is sent as 0.
     */
    private var dataIndex = 1
    private var preDataIndex = 0
    /**
     * Effect type from the clicked row, sent as header byte 0; it defaults to 0x01 when the row
     * has no type.
     */
    private var lightType = 1
    /**
     * Whole bin of the clicked effect, read from disk; the start reply compares its size against
     * deviceSize.
     */
    private var fileDatas = byteArrayOf()
    /**
     * Handle of the pending resend timer; a positive ack disposes it before the next packet goes
     * out.
     */
    private var mTimerDisposable: Disposable? = null
    private var dialog: BasePopupView? = null
    /**
     * Set when the finish command is sent and cleared by each accepted start reply; while it is
     * true, sendAmbDataToDevice sends nothing and the resend loop stops.
     */
    private var isFinish = false
    /**
     * Frames value written into the header from byte 3 onward; it is replaced by the value carried
     * in the start reply.
     */
    private var maxPxPerFrames: Byte = 0x25
    /**
     * Payload bytes per packet: the device's package size from the start reply minus 5, so 244
     * becomes 239.
     */
    private var sendLengh = 0
    private var ssvProgress: SensitivityScaleView? = null
    /**
     * Colour index last set by the observer or by the custom-light reply; null or any value other
     * than -1 enables recolouring when colorValueList has values, and -1 turns it off.
     */
    var colorIndex: Int? = null

    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, R.string.light_library)
    }

    override fun initData() {
        initRv()
        // The version request is what starts loading the library; its reply is handled in
        // onCmdData under 198.
        CommandManager.getInstance().cmdGetVersion()
    }

    override fun createObserver() {
        // Maps one combined colour index onto two rows: indices below rv0Size select in adt0, and
        // the rest select in adt1 shifted by rv0Size. Example with rv0Size 5: index 7 gives adt0
        // the value 7, which is beyond its five items, and selects adt1 item 2; index 2 selects
        // adt0 item 2 and sets adt1 to -1.
        liveColorIndex.observe(this) { index: Int? ->
            EDLog.d("--LightLibraryActivity-createObserver-liveColorIndex:$index")
            if (index != null) {
                adt0.setSelectPos(index)
                adt1.setSelectPos(-1)
                if (index >= rv0Size) {
                    adt1.setSelectPos(index - rv0Size)
                }

                // The button shows the loaded state only when this colour is the one last applied
                // to the device.
                uiSetPpwBotTv(
                    index == lastApplyColorIndex
                )

                // An index outside colorsInDetail, such as the -1 set when the popup opens, leaves
                // the previous colorValueList in place.
                if (index in 0..<colorsInDetail.size) {
                    colorValueList = colorsInDetail.get(index).value_arr
                    EDLog.d("--LightLibraryActivity-createObserver-colorValueList:${colorValueList.joinToString(separator = ",") }")
                }
            }
            // The index is stored even when null, because sendAmbDataToDevice reads it to decide
            // on recolouring.
            colorIndex = index
        }
    }

    /**
     * Dispatches device replies by command index, and each branch takes its fields from the
     * matching CommandParser call.
     */
    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            198 -> {
                val firmwareVersion =
                    CommandParser.getInstance().parseVersion(
                        commandBean
                    )
                // A null parse leaves the list untouched. Otherwise the server list for this
                // version is fetched again while the Room query for the same version is observed,
                // so rows inserted by downloadFile reach the grid as they are stored.
                if (firmwareVersion != null) {
                    downloadFile(firmwareVersion)
                    val queryAmbientDiy =
                        AppDatabase.getInstance().getAmbDiyDao()
                            .queryAmbientDiyLiveData(firmwareVersion)
                    queryAmbientDiy.observe(
                        this
                    ) { diyFileTables ->
                        CommandManager.getInstance().customLight.sendCmd()
                        mAdapter.submitList(diyFileTables)
                    }
                }
            }

            121 -> {
                CommandParser.getInstance().parseStartAmbDataTransfer(
                    commandBean,
                    { frameVersion: String, byteMaxPxPerFrames: Byte, singlePkgValue: Int, deviceSize: Int ->
                        EDLog.d("--LightLibraryActivity-onCmdData-frameVersion:$frameVersion, maxPxPerFrames:$byteMaxPxPerFrames, singlePkgSize:$singlePkgValue, deviceSize:$deviceSize")
                        maxPxPerFrames = byteMaxPxPerFrames
                        sendLengh = singlePkgValue // 动态更新发包长度
                        sendLengh -= 5
                        // 检查数据大小是否超过设备支持的最大值
                        if (fileDatas.size > deviceSize) {
                            // A file larger than deviceSize is refused: the popup closes and no
                            // packet is sent.
                            dialog?.dismiss()
                            "该文件数据量过大，不支持DIY 设置".showToast()
                            return@parseStartAmbDataTransfer
                        }
                        // currentIndex and dataIndex are not reset here; the list click sets them
                        // to 0 and 1 before the popup can start a transfer.
                        isFinish = false
                        globalLaunch {
                            // The first packet goes out only after the MTU request and a 1000 ms
                            // delay inside the coroutine.
                            BLEManager.getInstance.setMTU(512)
                            delay(1000)
                            sendAmbDataToDevice()
                        }
                    })
            }

            123 -> {
                EDLog.d("--LightLibraryActivity-onCmdData-amb_data_transfer_finish: ")
                // 99.99 is above the 99.9 threshold used by the popup observer, so the button
                // shows the start label and is enabled again.
                liveProcess.value = 99.99f
                dialog?.dismiss()
                val byteArray = commandBean.getPayload()
                // Payload byte 0 equal to 0x01 is reported as success and any other value as
                // failure; reading it requires a payload of at least one byte.
                if (byteArray[0].toInt() == 0x01) {
                    "Success".showToast()
                } else {
                    "Fail".showToast()
                }

                // 重新查询当前应用的灯效
                CommandManager.getInstance().customLight.sendCmd()
            }

            // Per-packet acknowledgement. The lambda's currentIndex hides the field and only
            // drives the progress bar. Only when flag is true is the pending resend timer
            // cancelled and the next packet sent.
            122 -> CommandParser.getInstance().parseProcessAmbDataTransfer(
                commandBean,
                { flag: Boolean, process: Int, currentIndex: Int ->
                    EDLog.d("--LightLibraryActivity-onCmdData-amb_data_transfer_process: flag:$process, process$currentIndex")
                    // postValue lets the progress bar update from whichever thread delivers the
                    // ack.
                    liveProcess.postValue(currentIndex.toFloat())
                    // A false flag leaves the timer running, so the same packet is sent again
                    // after 500 ms.
                    if (flag) {
                        if (mTimerDisposable != null) {
                            mTimerDisposable!!.dispose()
                        }
                        sendAmbDataToDevice()
                    }
                })

            120 -> {
                val customLightEffect =
                    CommandParser.getInstance().parseCustomLightQuery(
                        commandBean
                    )
                // A null parse ends handling with no change of state.
                if (customLightEffect == null) {
                    return
                }
                EDLog.d(
                    "--LightLibraryActivity-onCmdData-custom_light_query: ${customLightEffect.toJson()}"
                )
                // second is the colour index and first the effect id; both are kept so that a
                // popup opened later for that effect can restore the applied colour.
                colorIndex = customLightEffect.second
                lastApplyColorIndex = colorIndex
                liveColorIndex.value = customLightEffect.second
                curLigntIndex = customLightEffect.first
                // Marks the grid item whose data matches the applied effect id.
                mAdapter.setSelectByData(customLightEffect.first)
            }
        }
    }

    /**
     * Grid adapter of effect rows, fed from the Room LiveData in the version branch.
     */
    private val mAdapter = AmbLightLibraryAdapter()

    private fun initRv() {
        // Debounced click: prepares the transfer state for the tapped effect and opens its popup
        // only if the bin is already on disk.
        mAdapter.setOnDebouncedItemClick0 { adapter, view, position ->
            val edDev = ProductManager.getProductTable() ?: return@setOnDebouncedItemClick0
            // Restarting at offset 0 and packet 1 lets the next transfer begin at the start of the
            // file.
            currentIndex = 0
            dataIndex = 1
            lightType = mAdapter.getItem(position)?.type ?: 0x01
            // The bin is stored under the download folder, in a subfolder named after the product
            // search UUID, at the row's file_path.
            val downloadFile = getDownloadFile(
                edDev.productSearchUuid,
                mAdapter.getItem(position)!!.file_path
            )
            if (downloadFile.exists()) {
                // The file is read inside globalLaunch, and the popup is built after switching to
                // the main thread.
                globalLaunch {
                    fileDatas = FileUtil.readFileToByteArray(downloadFile)
                    withContext(Dispatchers.Main) {
                        showDetail(
                            position,
                            mAdapter.getItem(position)
                        )
                    }
                }
            } else {
                EDLog.d("--LightLibraryActivity-initRv-" + downloadFile.absolutePath)
                // A missing file is downloaded and a loading indicator is shown; this click opens
                // no popup.
                downBin(mAdapter.getItem(position), downloadFile)
                showLoading(true, 1000)
            }
        }
        mDb.rv.run {
            adapter = mAdapter // 给数据
            layoutManager = GridLayoutManager(this@LightLibraryActivity, 2)
            setPaddingDp(Rect(0, 0, 20, 0))
            addItemDecoration(SpaceItemDecoration(Rect(20.dp.toInt(), 30.dp.toInt(), 0, 0)))
        }
    }

    /**
     * Light slot passed in by start(); it defaults to 0 and is sent as header byte 1.
     */
    private val mLightIndex by lazy {
        intent.getIntExtra("device_amb_light_index", 0)
    }

    /**
     * Builds and sends one packet from the current offset, then arms the resend timer. It is
     * called by the start reply, by each positive ack and by the timer's completion, so the guard
     * below is what ends the cycle.
     */
    private fun sendAmbDataToDevice() {
        EDLog.d("--sendAmbDataToDevice isFinish:$isFinish, isDestroyed:${isDestroyed}, currentIndex:$currentIndex, fileDatas.size:${fileDatas.size}")
        // After finishing, or once the activity is destroyed, the pending timer is dropped so no
        // further resend fires.
        if (isFinish || isDestroyed) {
            mTimerDisposable?.dispose()
            return
        }
        val size = fileDatas.size - currentIndex
        // With every byte sent, the finish command goes out and isFinish blocks later calls; the
        // device answers with command 123.
        if (size == 0) {
            isFinish = true
            CommandManager.getInstance().finishAmbDataTransfer(1)
                .sendCmd(0)
            return
        }
        // The buffer is always sendLengh long: the last chunk is copied short and the rest stays
        // zero. Example: 500 bytes with sendLengh 239 go out as 239, 239 and 22 bytes, the third
        // packet padded with 217 zeros, and the next call, with 0 bytes left, sends finish.
        val currentDatas = ByteArray(sendLengh)
        EDLog.d(
            "sendAmbDataToDevice currentIndex:$currentIndex,dataIndex:$dataIndex,sendLengh:$sendLengh" +
                    ",fileDatas:" + EDUtils.getInstance().bytes2HexString(fileDatas) +
                    ",currentDatas:" + EDUtils.getInstance().bytes2HexString(currentDatas) +
                    ",size:" + sendLengh + ",end:" + size.coerceAtMost(sendLengh)
        )

        System.arraycopy(
            fileDatas,
            currentIndex,
            currentDatas,
            0,
            size.coerceAtMost(sendLengh)
        )

        EDLog.d(
            "sendAmbDataToDevice currentIndex:$currentIndex,dataIndex:$dataIndex,sendLengh:$sendLengh" +
                    ",fileDatas.size:" + fileDatas.size + ",currentSize:" + size + ",currentDatas:" + EDUtils.getInstance()
                .bytes2HexString(
                    currentDatas
                ) + ",size:" + sendLengh + ",isFinish:$isFinish"
        )
        // Packet layout: 5 header bytes, then sendLengh payload bytes from offset 5, then 2
        // trailing bytes left zero, so the array is 7 + sendLengh long.
        val dataByte_pre = ByteArray(7 + sendLengh)
        // 5 字节包头：灯效类型、灯序号、包序号、每帧最大像素数
        val preArray =
            byteArrayOf(
                lightType.toByte(),
                mLightIndex.toByte(),
                dataIndex.toByte(),
                0,
                0
            )
        // The frames value is turned into bytes and copied over the header from index 3 onward,
        // replacing the two zero placeholders.
        val numArray = EDUtils.getInstance()
            .short2ByteArray(maxPxPerFrames.toShort())

        EDLog.d(
            "sendAmbDataToDevice" + " numArray:" + EDUtils.getInstance()
                .bytes2HexString(numArray)
        )

        System.arraycopy(numArray, 0, preArray, 3, numArray.size)
        EDLog.d(
            "sendAmbDataToDevice" + " preArray:" + EDUtils.getInstance()
                .bytes2HexString(
                    preArray
                ) + ",size:" + preArray.size + ",numArray:" + EDUtils.getInstance()
                .bytes2HexString(
                    numArray
                )
        )

        // Only the first five header bytes are copied into the packet.
        System.arraycopy(preArray, 0, dataByte_pre, 0, 5)

        EDLog.d(
            "sendAmbDataToDevice" + " dataByte_pre:" + EDUtils.getInstance()
                .bytes2HexString(
                    dataByte_pre
                ) + ",size:" + dataByte_pre.size
        )
        // Recolouring runs when colorIndex is null or not -1 and a colour has values;
        // colorValueList needs at least four entries here.
        if (colorIndex?.equals(-1) != true && colorValueList.isNotEmpty()) {
            // 按所选颜色缩放每个像素的各通道值
            val pxitems = (sendLengh - 2) / 4
            for (i in 0 until pxitems) {
                val curR = (currentDatas[i * 4 + 2]).toInt() and 0xff
                val curG = (currentDatas[i * 4 + 3]).toInt() and 0xff
                val curB = (currentDatas[i * 4 + 4]).toInt() and 0xff
                val curO = (currentDatas[i * 4 + 5]).toInt() and 0xff

                // Each channel is scaled by its colour value over 255 in integer arithmetic: byte
                // 2 by value 0, byte 3 by value 1, byte 4 by value 2 and byte 5 by value 3.
                // Example: 200 with value 128 gives 200 * 128 / 255 = 100.
                val R = curR * (colorValueList[0]) / 255
                val B = curG * (colorValueList[1]) / 255
                val G = curB * (colorValueList[2]) / 255
                val O = curO * (colorValueList[3]) / 255

                EDLog.d(
                    "selectR:${colorValueList[0]}_curR:${curR}_R:$R,selectB:${colorValueList[1]}_curB:${curG}_B:$G" +
                            ",selectG:${colorValueList[2]}_curB:${curB}_B:$G" +
                            ",selectO:${colorValueList[3]}_curO:${curO}_O:$O")

                // Results fit in a byte while the colour values stay within 0..255; larger results
                // wrap when converted.
                currentDatas[i * 4 + 2] = R.toByte()
                currentDatas[i * 4 + 3] = B.toByte()
                currentDatas[i * 4 + 4] = G.toByte()
                currentDatas[i * 4 + 5] = O.toByte()
            }
        }

        System.arraycopy(currentDatas, 0, dataByte_pre, 5, sendLengh)
        val commandBean = CommandManager.getInstance().processAmbDataTransfer(dataByte_pre)

        EDLog.d(
            "sendAmbDataToDevice" + " dataByte_currentDatas:" + EDUtils.getInstance()
                .bytes2HexString(
                    dataByte_pre
                ) + ",size:" + dataByte_pre.size + ",colorValueList:" + colorValueList + ",commandBean:" + commandBean.packageSize
        )
        commandBean.sendCmd(0)
        // The offsets are saved before advancing so the timer can rewind to this packet.
        preFileIndex = currentIndex
        preDataIndex = dataIndex
        // Advances by the bytes actually copied, so after the short last chunk currentIndex equals
        // fileDatas.size and the next call sends finish.
        currentIndex += size.coerceAtMost(sendLengh)
        dataIndex++
        executeSendDownTimer()
    }

    /**
     * Combined colour index shown in the popup: null until set, -1 for no colour, otherwise an
     * index into colorsInDetail across both rows.
     */
    var liveColorIndex = MutableLiveData<Int?>(null)

    /**
     * DIY 设置
     * @param item
     */
    fun showDetail(
        position: Int,
        item: DiyFileTable?
    ) {
        EDLog.d("--LightLibraryActivity-showDetail-item: $position,${mAdapter.getCurSelectPos()}")
        // A null row opens nothing.
        if (item == null) return
        // Reset before the popup observer attaches, so the button first shows the start label.
        liveProcess.setValue(99.99f)
        dialog = XPopup.Builder(this@LightLibraryActivity).asCustom(
            object : CenterPopupView(
                this@LightLibraryActivity
            ) {
                override fun getImplLayoutId(): Int {
                    return com.dormerio.connex.R.layout.ppw_amb_light_library
                }

                override fun onCreate() {
                    val mPpwBind = PpwAmbLightLibraryBinding.bind(popupImplView)
                    // Each new popup starts with no colour chosen; the saved colour is restored at
                    // the end of onCreate when this effect is the one applied.
                    liveColorIndex.value = -1
                    ppwDetailDb = mPpwBind
                    mPpwBind.ivClose.setOnClickListener { dismiss() }
                    mPpwBind.tvTitle.text = item.name
                    mPpwBind.ivProduct.loadUrlGifWithCache(item.gif_url)
                    // Observers left from earlier popups are removed, so only this popup's binding
                    // receives progress.
                    liveProcess.removeObservers(this@LightLibraryActivity)
                    liveProcess.observe(
                        this@LightLibraryActivity
                    ) { value: Float? ->
                        mPpwBind.tvProgress.let {
                            // Progress above 99 enables the button. Above 99.9 the label reads
                            // start; otherwise it shows the percentage.
                            it.progress = value!!
                            it.isEnabled = value > 99
                            it.setDescription(
                                if (value > 99.9) getString(R.string.start_now) else (value.toString() + "%")
                            )
                        }
                    }
                    mPpwBind.tvProgress.run {
                        progress = 100F
                        // The touch listener consumes every event and sends the start command only
                        // on ACTION_DOWN, using colour 0 when none is set; the reply is command
                        // 121.
                        setOnTouchListener { v, event ->
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                CommandManager
                                    .getInstance()
                                    .startAmbDataTransfer(item.id, colorIndex ?: 0)
                                    .sendCmd()
                            }
                            true
                        }
                    }

                    // The row already selected in the grid, which is the one applied on the
                    // device, opens in the loaded state.
                    var curSelectPos = mAdapter.getCurSelectPos()
                    if (position == curSelectPos) {
                        mPpwBind.tvProgress.isEnabled = false
                        mPpwBind.tvProgress.setDescription(
                            getString(R.string.loaded)
                        )
                        "#5f5541".exParseColor()?.let { mPpwBind.tvProgress.setProgressColor(it) }
                    } else {
                        mPpwBind.tvProgress.isEnabled = true
                        mPpwBind.tvProgress.setDescription(
                            getString(R.string.start_now)
                        )
                        "#FFE0BF7D".exParseColor()?.let { mPpwBind.tvProgress.setProgressColor(it) }
                    }


                    // Colours come from the first light_effect_color entry. A null or empty colour
                    // list ends onCreate here and skips the restore at the end, and
                    // light_effect_color itself must not be null.
                    val colors =
                        (
                                item.light_effect_color!!.takeIf { it.isNotEmpty() }?.first()?.color_value
                                )
                            ?: return
                    // Sorted in place before being stored, so indices in liveColorIndex follow the
                    // sorted order.
                    colors.sort()
                    colorsInDetail = colors
                    EDLog.d("--LightLibraryActivity-onCreate-colors: ${colors.size}, ${colors.toJson()}")
                    val isSupportColor = item.is_support_color == 1
                    // The colour rows show only when the row supports colour and its first colour
                    // has a key.
                    val colSupport =
                        colors.takeIf { it.isNotEmpty() }?.firstOrNull()?.key != null && isSupportColor
                    ppwDetailDb!!.rv0.isVisible = colSupport

                    // The second row appears only when there are more than rv0Size colours, and
                    // only together with the first row.
                    ppwDetailDb!!.rv1.isVisible =
                        (colors.size > rv0Size && ppwDetailDb!!.rv0.isVisible)

                    if (ppwDetailDb!!.rv0.isVisible) {
                        // Positions in the first row are used directly as the combined index.
                        adt0.setOnDebouncedItemClick0 { adt, v, p ->
                            liveColorIndex.value = p
                        }
                        ppwDetailDb!!.rv0.run {
                            // The first row takes at most rv0Size colours, and the second row
                            // takes the rest.
                            adt0.submitList(
                                if (colors.size > rv0Size) colors.subList(
                                    0,
                                    rv0Size
                                ) else colors
                            )
                            adapter = adt0
                            layoutManager =
                                LinearLayoutManager(this@LightLibraryActivity, HORIZONTAL, false)
                            addItemDecoration(
                                SpaceItemDecoration(
                                    Rect(10.dp.toInt(), 0, 0, 0), GridLayoutManager.HORIZONTAL
                                )
                            )
                        }
                        if (ppwDetailDb!!.rv1.isVisible) {
                            // Positions in the second row are shifted by rv0Size to form the
                            // combined index.
                            adt1.setOnDebouncedItemClick0 { adt, v, p ->
                                liveColorIndex.value = p + rv0Size
                            }
                            ppwDetailDb!!.rv1.run {
                                adt1.submitList(
                                    colors.subList(
                                        rv0Size,
                                        colors.size
                                    )
                                )
                                adapter = adt1
                                layoutManager =
                                    LinearLayoutManager(this@LightLibraryActivity, HORIZONTAL, false)
                                addItemDecoration(
                                    SpaceItemDecoration(
                                        Rect(10.dp.toInt(), 0, 0, 0), GridLayoutManager.HORIZONTAL
                                    )
                                )
                            }
                        }
                    }
                    // Selecting the applied colour again makes the observer mark it and show the
                    // loaded state.
                    if (curLigntIndex == item.id) liveColorIndex.value = lastApplyColorIndex
                }
            }
        ).show()
    }

    val adt0 = AmbLightLibColorAdapter()

    val adt1 = AmbLightLibColorAdapter()

    /**
     * Number of colours in the first row; indices at or above this value belong to the second row.
     */
    val rv0Size = 5

    /**
     * Binding of the open popup; it is set in the popup's onCreate and read by uiSetPpwBotTv,
     * which does nothing while it is null.
     */
    var ppwDetailDb: PpwAmbLightLibraryBinding? = null
    /**
     * Sorted colours of the open popup; liveColorIndex indexes into this list to choose
     * colorValueList.
     */
    var colorsInDetail: MutableList<LightEffectColor.ColorValueBean> = mutableListOf()

    /**
     * 跟进当前设置颜色Key更新按钮状态
     *
     * @param isCurEnable 点击的颜色是否为当前已应用的颜色
     */
    private fun uiSetPpwBotTv(isCurEnable: Boolean) {
        ppwDetailDb?.run {
            tvProgress?.run {
                if (isCurEnable) {
                    isEnabled =  false
                    setDescription(
                        getString(R.string.loaded)
                    )
                    "#5f5541".exParseColor()?.let { setProgressColor(it) }
                } else {
                    isEnabled = true
                    setDescription(
                        getString(R.string.start_now)
                    )
                    "#FFE0BF7D".exParseColor()?.let { setProgressColor(it) }
                }
            }
        }
    }

    /**
     * Arms a one-shot 500 ms timer for the packet just sent. On completion it rewinds currentIndex
     * and dataIndex to the saved values and sends the same packet again, so an unacknowledged
     * packet repeats every 500 ms until a positive ack disposes the timer or isFinish is set.
     */
    private fun executeSendDownTimer() {
        EDLog.d("executeSendDownTimer excu")
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .doOnDispose {
            }
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Storing the handle lets the ack branch cancel this timer; each call replaces
                    // the previous handle.
                    mTimerDisposable = d
                }

                override fun onNext(aLong: Long) {
                    EDLog.d("executeSendDownTimer_onNext aLong:$aLong")
                }

                override fun onError(e: Throwable) {
                    EDLog.e("executeSendDownTimer_onError:" + e.localizedMessage)
                }

                override fun onComplete() {
                    EDLog.d("executeSendDownTimer_onComplete currentIndex:$currentIndex dataIndex:$dataIndex")
                    currentIndex = preFileIndex - 0
                    dataIndex = preDataIndex - 0
                    sendAmbDataToDevice()
                }
            })
    }

    /**
     * Clears the stored rows for this version, fetches the version's effect list, stores each row
     * with its version and a localised name, then downloads any bin not yet on disk. The chain is
     * subscribed on a new thread.
     */
    private fun downloadFile(version: String) {
        AppDatabase.getInstance().getAmbDiyDao()
            .deleteAllByVersion(version) // 清除该版本的旧数据
        // Without a product record nothing is fetched, although the old rows have already been
        // deleted.
        val productTable = ProductManager.getProductTable() ?: return
        requestApi.getDiyFileData(productTable.id, version)
            .map { obj: BaseResponse<List<DiyFileTable>> -> obj.data }
            .doOnNext { list: List<DiyFileTable> ->
                EDLog.v("getDiyFileData-list:$list")
                // An empty list stores nothing, and the flatMap then emits no rows.
                if (list.isEmpty()) {
                    return@doOnNext
                }
                list.forEach {
                    it.apply {
                        this.version = version // 标识版本
                        // The name is parsed for en-US outside Chinese locales and for zh-CN
                        // otherwise, with line breaks removed.
                        this.name =
                            if (!LanguageUtil.isZh()) SignTool.parseProductDesc(
                                this.name,
                                "en-US"
                            ).replace("\n", "")
                            else SignTool.parseProductDesc(this.name, "zh-CN").replace("\n", "")
                        // Each insert changes the Room query observed in the version branch, which
                        // refreshes the grid.
                        AppDatabase.getInstance().getAmbDiyDao().insert(this)
                    }
                }
            }
            .flatMap {
                EDLog.v("getDiyFileData-SIZE:${it.size}")
                Observable.fromArray(*it.toTypedArray())
            }
            .doOnNext { diyFileTable: DiyFileTable? ->
                if (diyFileTable != null) {
                    EDLog.v("doOnNext_getDiyFileData:" + diyFileTable.name)
                    val downloadFile = getDownloadFile(
                        productTable.productSearchUuid,
                        diyFileTable.file_path
                    )
                    // Files already on disk are not downloaded again.
                    if (downloadFile.exists()) return@doOnNext
                    downBin(diyFileTable, downloadFile)
                }
            }
            .subscribeOn(Schedulers.newThread())
            .subscribeWithoutError()
    }


    /**
     * 当前点击设置的颜色
     */
    private var colorValueList: List<Int> = arrayListOf()

    /**
     * Joins the download folder, the product UUID and file_path, adding a leading slash when it is
     * missing. Example: uuid X with b/c.bin gives <download>/X/b/c.bin; an empty path gives
     * <download>/X, and a null uuid becomes the text null.
     */
    private fun getDownloadFile(uuid: String?, filePath: String): File {
        var filePath = filePath
        if (filePath.isNotEmpty() && filePath[0].toString() != "/") {
            filePath = "/$filePath"
        }
        return File(AppConfig.getInsidePathDownload().absolutePath + "/" + uuid + filePath)
    }

    /**
     * Effect id currently applied on the device, from the custom-light reply; it is compared with
     * item.id when a popup opens.
     */
    var curLigntIndex: Int = 0
    var beans: ArrayList<FunBean> =
        java.util.ArrayList<FunBean>()
    /**
     * Transfer progress for the popup button; 99.99 means idle and ready to start.
     */
    var liveProcess: MutableLiveData<Float?> = MutableLiveData<Float?>(99.99f)

    private fun downBin(
        diyFileTable: DiyFileTable?,
        diyFile: File
    ) {
        // A null row is ignored. Otherwise the bin at file_path_url is written to diyFile's path,
        // which the click handler and downloadFile check for existence.
        if (diyFileTable == null) return
        OkHttpOtaUtils.getInstance().downloadFile(
            diyFile.absolutePath,
            diyFileTable.file_path_url,
            object : OkHttpOtaUtils.CallBackPro {
                override fun onProgressBar(progress: Int) {
                }

                override fun onFailed(e: Exception?) {
                }

                override fun onSuccess(file: File?) {
                }
            })
    }

    /**
     * Colour index last applied on the device. It starts as null because colorIndex is still null
     * when this initialises, and the custom-light reply updates it.
     */
    var lastApplyColorIndex = colorIndex

    companion object {
        /**
         * Passes the light slot under device_amb_light_index, the key mLightIndex reads.
         */
        fun start(context: Context, lightIndex: Int) {
            val intent = Intent(context, LightLibraryActivity::class.java)
            intent.putExtra("device_amb_light_index", lightIndex)
            context.startActivity(intent)
        }
    }
}
