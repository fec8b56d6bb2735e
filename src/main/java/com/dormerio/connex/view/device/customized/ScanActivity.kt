/*
 * Runs a QR-code scanning screen that reads a code either from the live camera preview or from an
 * image picked in the gallery, then checks the code's payload and imports it as a custom EQ
 * record. Lifecycle drives the camera: onResume starts preview unless an album decode is pending,
 * the SurfaceHolder callback opens the camera once the surface exists, and onPause and onDestroy
 * release the camera, beeper and capture handler. handleDecode passes decoded text to
 * onDecodeAction, which splits it on "&", checks the CRC and the product against the current
 * product, and stores the parsed record. The flags decodeImg and surfaceCreated coordinate the
 * album path with the camera path.
 */
package com.dormerio.connex.view.device.customized

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.dormerio.connex.databinding.ActivityScanCodeBinding
import com.dormerio.connex.view.device.customized.viewmodel.ScanViewModel
import com.dormerio.connex.view.device.customized.viewmodel.ScanViewModel.CaptureHandler
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.FileUtil
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.CustomEqTable
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.Result
import com.google.zxing.client.android.AnimeViewCallback
import com.google.zxing.client.android.BeepManager
import com.google.zxing.client.android.DecodeFormatManager
import com.google.zxing.client.android.DecodeHintManager
import com.google.zxing.client.android.Intents
import com.google.zxing.client.android.camera.CameraManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.permissionx.guolindev.PermissionX
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.internal.toHexString

class ScanActivity : BaseCmdActivity<ActivityScanCodeBinding>(), SurfaceHolder.Callback {

    private val TAG = "ScanActivity"

    override fun initContentView(): Int = com.dormerio.connex.R.layout.activity_scan_code

    private val vm: ScanViewModel by viewModels()
    /**
     * Falls back to 1 when the launching intent has no "eqIndex" extra; it is used only for
     * command index 70.
     */
    private val mEqIndex by lazy { intent.getIntExtra("eqIndex", 1) }
    private val beepManager: BeepManager by lazy { BeepManager(this) }

    /**
     * Both stay null unless the launching intent carries Intents.Scan.ACTION, and null is passed
     * unchanged to CaptureHandler.
     */
    private var decodeFormats: Collection<BarcodeFormat>? = null
    private var decodeHints: Map<DecodeHintType, *>? = null

    /**
     * Set and cleared only by the SurfaceHolder callbacks; it decides whether
     * startPreviewAndDecode opens the camera at once or waits for surfaceCreated.
     */
    private var surfaceCreated = false
    /**
     * Both the camera path and the album path create a handler only when this is null, and
     * release() nulls it, so one decode session runs at a time.
     */
    var captureHandler: CaptureHandler? = null
        private set
    /**
     * Public so other code can post decode failures here; createObserver reacts to them.
     */
    var decodeBarcodeBitmapException: MutableLiveData<Exception> = MutableLiveData()

    /**
     * True from the moment the picker is launched until the pick is cancelled or preview restarts;
     * while true, onResume and surfaceCreated skip camera startup.
     */
    private var decodeImg = false
    private var characterSet: String? = null
    /**
     * A new instance is built on every startPreviewAndDecode; release and initCamera check
     * isInitialized because they can run before the first one exists.
     */
    lateinit var cameraManager: CameraManager
    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true).setTitleTv(
                true,
                getString(R.string.scan_qr_code)
            )
            .setEndIv(true, R.mipmap.ic_album, onClick = {
                if (Build.VERSION.SDK_INT == 28) {
                    // On API 28 only, read permission is requested before the album opens; if it
                    // is denied, nothing happens.
                    PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                openAlbum()
                            }
                        }
                } else {
                    openAlbum()
                }

            }).setEndTv(false).setBottomLine(true, null)
        // Keeps the display awake while the camera is aiming at a code.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun createObserver() {
        super.createObserver()

        decodeBarcodeBitmapException.observe(this@ScanActivity) {
            EDLog.e(TAG, "-diy-decodeBarcodeBitmapException:${it}")
            // Only these three decode exceptions show a dialog; any other exception is just
            // logged. Confirming the dialog releases the session and restarts live scanning.
            when (it) {
                is NotFoundException, is FormatException,
                is ChecksumException -> {

                    DlgHelper(this@ScanActivity).dlgMsgSingle(
                        this@ScanActivity.getString(R.string.warm_tips),
                        PatchManager.pathQRCustomizedString(GlobalDataManager.kvDiyB13).second
                    ) { tv, ppw ->
                        release()
                        startPreviewAndDecode()
                    }.show()
                }
            }
        }
    }

    override fun initData() {
        // The launcher is registered here, during setup, because an activity-result launcher must
        // be registered before the activity reaches STARTED.
        surfaceCreated = false
        initListener()
    }

    lateinit var launcher: ActivityResultLauncher<Intent>

    private fun initListener() {
        // Result callbacks arrive before onResume, so a cancelled pick clears decodeImg in time
        // for onResume to restart the camera.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val selectedImage = data?.data//拿到Uri
                EDLog.d("--ScanActivity-initData-selectedImage:$selectedImage")
                selectedImage?.let { uri ->
                    val t = FileUtil.getTempFilePath(uri)
                    EDLog.d("path=$t")
                    // onPause already released the previous handler when the picker opened, so
                    // this is normally null; if a handler exists, the picked image is ignored.
                    if (captureHandler == null) {
                        captureHandler =
                            CaptureHandler(
                                this,
                                decodeFormats,
                                decodeHints,
                                characterSet,
                                cameraManager
                            ).also { cap ->
                                cap.startDecodeImg(t)
                            }
                    }
                }
            } else {
                decodeImg = false
            }
        }
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Set before launching so the pause and resume around the picker do not reopen the camera.
        decodeImg = true
        launcher.launch(intent)
    }

    fun getViewfinderView(): AnimeViewCallback {
        return mDb.autoScannerView
    }

    fun drawViewfinder() {
        mDb.autoScannerView.drawViewfinder()
    }

    /**
     * Reloads beep preferences, builds a fresh CameraManager, reads intent parameters, then either
     * opens the camera now or waits for the surface; the overlay is given the new manager last.
     */
    internal fun startPreviewAndDecode() {
        beepManager.updatePrefs()
        decodeImg = false
        cameraManager = CameraManager(application)
        // Must follow the CameraManager construction because it may set a manual framing rect and
        // camera id on that instance.
        setDecodeParams()
        if (surfaceCreated) {
            initCamera(mDb.previewView)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            mDb.previewView.holder.addCallback(this)
        }

        mDb.autoScannerView.setCameraManager(cameraManager)
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    internal fun release() {
        // Detaches the overlay before closing the driver so it stops referring to a camera that is
        // going away.
        mDb.autoScannerView.setCameraManager(null)
        if (::cameraManager.isInitialized) {
            cameraManager.closeDriver()
        }
        beepManager.close()
        captureHandler?.quitSynchronously()
        captureHandler = null
        // If the surface never appeared, the callback added in startPreviewAndDecode is removed so
        // a later surfaceCreated cannot open the camera after release.
        if (!surfaceCreated) {
            mDb.previewView.holder?.removeCallback(this)
        }
    }

    private fun setDecodeParams() {
        if (intent != null) {
            val action = intent.action
            if (Intents.Scan.ACTION == action) {
                // Scan the formats the intent requested.
                decodeFormats = DecodeFormatManager.parseDecodeFormats(intent)
                decodeHints = DecodeHintManager.parseDecodeHints(intent)

                // Example: WIDTH 600 and HEIGHT 400 give a 600x400 manual framing rect; if either
                // is 0 or negative, the rect is left unset.
                if (intent.hasExtra(Intents.Scan.WIDTH) && intent.hasExtra(Intents.Scan.HEIGHT)) {
                    val width = intent.getIntExtra(Intents.Scan.WIDTH, 0)
                    val height = intent.getIntExtra(Intents.Scan.HEIGHT, 0)
                    if (width > 0 && height > 0) {
                        cameraManager.setManualFramingRect(width, height)
                    }
                }

                if (intent.hasExtra(Intents.Scan.CAMERA_ID)) {
                    // The default of -1 means an absent or negative id leaves camera selection
                    // unchanged.
                    val cameraId = intent.getIntExtra(Intents.Scan.CAMERA_ID, -1)
                    if (cameraId >= 0) {
                        cameraManager.setManualCameraId(cameraId)
                    }
                }
            }

            // Read whatever the intent action is; it is null when the extra is absent.
            characterSet = intent.getStringExtra(Intents.Scan.CHARACTER_SET)
        }
    }

    override fun onPause() {
        // Releasing before super.onPause frees the camera whenever the screen leaves the
        // foreground, including while the gallery is open.
        release()
        super.onPause()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceCreated = false
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceCreated = true
        // While an album image is being decoded, a newly created surface does not start the
        // camera.
        if (!decodeImg) {
            initCamera(mDb.previewView)
        }
    }

    override fun onResume() {
        super.onResume()

        // After an OK gallery pick, decodeImg is still true, so preview stays off while the picked
        // file is decoded.
        if (!decodeImg)
            startPreviewAndDecode()
    }

    private fun initCamera(surfaceView: SurfaceView?) {
        // Returns silently if there is no manager, the camera is already open, or there is no view
        // or holder.
        if (!::cameraManager.isInitialized) {
            return
        }
        if (cameraManager.isOpen) {
            return
        }
        if (surfaceView == null) {
            return
        }
        try {
            if (surfaceView.holder == null) {
                return
            }
            // Open failures are only logged, so the screen remains without a preview rather than
            // closing.
            cameraManager.openDriver(surfaceView)
            if (captureHandler == null) {
                captureHandler =
                    CaptureHandler(this, decodeFormats, decodeHints, characterSet, cameraManager).also {
                        it.startPreviewAndDecodeScan()
                    }
            }
        } catch (ioe: IOException) {
            EDLog.e(ioe.stackTraceToString())
        } catch (e: RuntimeException) {
            EDLog.e("Unexpected error initializing camera " + e.message)
        }
    }

    fun handleDecode(rawResult: Result, barcode: Bitmap?, scaleFactor: Float) {
        // The beep plays only when a barcode bitmap accompanies the result.
        if (barcode != null) {
            beepManager.playBeepSoundAndVibrate(false, false)
        }
        EDLog.d("dealDecode=${rawResult.text}, barcode=${barcode}, scale=${scaleFactor}")
        onDecodeAction(this@ScanActivity, rawResult.text) {
            //恢复继续扫码
            release()
            startPreviewAndDecode()
        }
    }

    /**
     * 扫码结果处理
     */
    fun onDecodeAction(
        activity: AppCompatActivity,
        content: String?,
        onConfirm: (() -> Unit)? = null
    ) {
        val TAG = "--ScanActivity-onDecodeAction-"
        // Null or empty text shows a dialog that closes the screen when dismissed.
        if (content == null || content.isEmpty()) {
            DlgHelper(this).dlgMsgSingle(
                getString(R.string.warm_tips),
                getString(R.string.scan_common_content_is_empty)
            ) { tv, ppw -> finish() }.show()
            return
        }
        try {
            val decryptionData = EDUtils.getInstance().decryptBase64(content)
            // Payloads without an "&" separator are rejected with the customized message, and the
            // screen then closes.
            if (!(decryptionData.contains("&"))) {
                DlgHelper(this).dlgMsgSingle(
                    getString(R.string.warm_tips),
                    PatchManager.pathQRCustomizedString(GlobalDataManager.kvDiyB13).second
                ) { tv, ppw -> finish() }.show()
                return
            }
            // Field 0 is the hex command data, field 1 the hex-encoded model and field 2 the
            // hex-encoded name. For example, "X&Y" gives data X, model Y and name "".
            val decryptArray = decryptionData.split("&")
            val productModel = if (decryptArray.size > 1) {
                decryptArray[1]
            } else ""

            val productName = if (decryptArray.size > 2) {
                decryptArray[2]
            } else ""

            val decryptData = decryptArray[0]

            val pModel =
                EDUtils.getInstance().hexStrToByteArray(productModel).toString(charset("UTF-8"))
            val pName =
                EDUtils.getInstance().hexStrToByteArray(productName).toString(charset("UTF-8"))
            EDLog.d("productModel=${pModel}, productName=${pName}")

            // Both are null when ProductManager has no product table, and null never equals a
            // decoded string.
            val customProductModel = ProductManager.productTable?.productModel
            val customDeviceName = ProductManager.productTable?.productName
            logZD("productModel=$pModel,curProductModel:$customProductModel, isSameModel:${pModel == customProductModel} decryptData=$decryptData")
            val commandBean = CommandBean(EDUtils.getInstance().hex2byte(decryptData))
            // The CRC is checked before the product match; a failure shows the customized message
            // and closes the screen.
            if (!CommandManager.getInstance().checkCRC(commandBean)) {
                EDLog.d("--------> onDecodeAction CRC验证失败")
                DlgHelper(this).dlgMsgSingle(
                    getString(R.string.warm_tips),
                    PatchManager.pathQRCustomizedString(GlobalDataManager.kvDiyB13).second
                ) { tv, ppw ->
                    EDLog.d("$TAG$content")
                    finish()
                }.show()
                return
            }
            // If a name is present, the code is rejected only when both name and model differ from
            // the current product, so a matching name with a different model passes.
            if (pName != customDeviceName && pModel != customProductModel && pName.isNotEmpty()) {
                DlgHelper(this).dlgMsgSingle(
                    getString(R.string.warm_tips),
                    getString(R.string.scan_fail_product_msg)
                ) { tv, ppw -> finish() }.show()
                return
            }
            // Without a name, the model alone must match the current product.
            if (pName.isEmpty() && pModel != customProductModel) {
                DlgHelper(this).dlgMsgSingle(
                    getString(R.string.warm_tips),
                    getString(R.string.scan_fail_product_msg)
                ) { tv, ppw -> finish() }.show()
                return
            }
            // Index 70 is parsed with mEqIndex and index 67 without it; any other index is logged
            // in hex, and the screen still closes after the delay below.
            if (commandBean.commandIndex == 70) {
                CommandParser.getInstance().parseChangeCustomEq(
                    commandBean,
                    mEqIndex,
                    pModel,
                    pName
                )?.let {
                    // A null parse result skips the database write.
                    insertOrUpdate(it)
                }
            } else if (commandBean.commandIndex == 67) {
                CommandParser.getInstance().parseCustomEq(commandBean, pModel, pName)?.let {
                    insertOrUpdate(it)
                }
            } else {
                EDLog.w("--ScanActivity-diy-onDecodeAction-commandIndex:0x${commandBean.commandIndex.toHexString()}")
            }
        } catch (e: Exception) {
            // Failures in decoding, hex conversion, parsing or the database write all land here.
            EDLog.e("--------> onDecodeAction Exception ${e.stackTraceToString()}")
            DlgHelper(this).dlgMsgSingle(
                getString(R.string.warm_tips),
                getString(R.string.scan_failed_to_recognize)
            ) { tv, ppw -> finish() }.show()
            return
        }
        // This runs after an import and after an unknown index. A caught exception returns
        // earlier, so only the error dialog closes the screen.
        globalLaunch {
            // Gives 1500 ms before the screen closes after a completed decode.
            delay(1500)
            finish()
        }
    }

    /**
     * Called synchronously from onDecodeAction, so a failure here reaches that method's catch
     * block. The record passes through the duplicate-name check, group assignment and device-name
     * check, using the current product name or "" when there is none, before insertOrUpdate.
     */
    private fun insertOrUpdate(customEqTable: CustomEqTable) {
        //导入
        AppDatabase.getInstance().customEqDao.insertOrUpdate(
            customEqTable.checkDuplicateName(true)
                .addEqGroup(eqGroupName = GlobalDataManager.kvDiyB13)
                .checkDeviceNameBeforeInsert(
                    ProductManager.productTable?.productName ?: ""
                )
        )
    }

    /**
     * Device command replies are ignored on this screen.
     */
    override fun onCmdData(commandBean: CommandBean) {

    }
}
