/*
 * Collects one line of text (a name, nickname or intro) from the user and hands it back to the
 * caller as an activity result. startAcForResult packs the title, previous name, byte limit, flags
 * and request code into the intent, and the lazy properties read them back once the screen runs.
 * initView sets up the byte-limit watcher, the hint and the title bar, whose save action checks
 * the input before it finishes. Valid input either closes the screen with no result or returns the
 * trimmed text under KEY_TEXT. initData then fills in the previous name.
 */
package com.dormerio.connex.view.device.customized

import android.app.Activity
import android.content.Intent
import com.dormerio.connex.databinding.ActivityCustomizedRenameBinding
import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_common.view.edi.EdiMaxLengthTextWatcher
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_resources.R

class ReNameActivity : BaseCmdActivity<ActivityCustomizedRenameBinding>() {

    companion object {
        /**
         * 重命名
         */
        const val CODE_RENAME = 2

        /**
         * 新增情景模式名称
         */
        const val CODE_NEW_NAME = 3

        /**
         * 呢称
         */
        const val CODE_NICK_NAME = 4

        /**
         * 简介
         */
        const val CODE_INTRO = 5
        // key名
        private val KEY_TITLE = "title"

        //上个界面传来的旧名字(在值不为空时才会显示)
        private val KEY_PRE_NAME = "pre_name"
        /**
         * The limit stored under this key counts UTF-8 bytes, not characters: with 24, eight
         * three-byte Chinese characters fill it.
         */
        private val KEY_NAME_LENGTH = "name_length"
        private val KEY_IS_ADD = "is_add"
        private val KEY_IS_CHECK_DEVICE_STATUS = "is_check_device_status" // 是否检查设备异常状态


        /**
         * Shared by every instance and overwritten on each launch; the hint reads the request code
         * from the intent and uses this value only when the extra is absent.
         */
        private var mRequestCode = CODE_RENAME
        private val KEY_REQUEST_CODE = "request_code"

        /**
         * Public so that callers can read the returned text from the result Intent in
         * onActivityResult.
         */
        const val KEY_TEXT = "data"

        /**
         * @param activity
         * @param title 标题
         * @param txtLength 可写字节数 默认24
         */
        fun startAcForResult(
            activity: Activity, title: String, preName: String = "",
            txtLength: Int? = 24,
            isAdd: Boolean = false, isCheckDeviceStatus: Boolean = false,
            requestCode: Int = CODE_RENAME
        ) {
            val intent = Intent(activity, ReNameActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_PRE_NAME, preName)
            // A null txtLength puts a null extra, and getIntExtra then falls back to its default
            // of 24.
            intent.putExtra(KEY_NAME_LENGTH, txtLength)
            intent.putExtra(KEY_IS_ADD, isAdd)
            intent.putExtra(KEY_IS_CHECK_DEVICE_STATUS, isCheckDeviceStatus)
            EDLog.d("--ReNameActivity-startAcForResult-txtLength:" + txtLength)
            mRequestCode = requestCode
            intent.putExtra(KEY_REQUEST_CODE, requestCode)
            // The caller's onActivityResult receives this same requestCode, so one caller can tell
            // rename, new-name, nickname and intro results apart.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val isAdd by lazy { intent.getBooleanExtra(KEY_IS_ADD, false) }
    private val isCheckDeviceStatus by lazy { intent.getBooleanExtra(KEY_IS_CHECK_DEVICE_STATUS, false) }

    private val mTitle by lazy {
        intent.getStringExtra(KEY_TITLE) ?: getString(R.string.rename)
    }

    private val mPreName: String by lazy {
        intent.getStringExtra(KEY_PRE_NAME) ?: ""
    }

    /**
     * 最大字节数
     */
    private val mLimitCount by lazy {
        intent.getIntExtra(KEY_NAME_LENGTH, 24)
    }


    /**
     * Left empty: this screen takes no action on device command data.
     */
    override fun onCmdData(commandBean: CommandBean) {
    }

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.activity_customized_rename
    }

    override fun initView() {
        super.initView()

        // The watcher gets the same mLimitCount that the save action checks again, so text over
        // the limit is still refused on save.
        mDb?.ediName?.addTextChangedListener(
            EdiMaxLengthTextWatcher(
                mDb?.ediName!!,
                mLimitCount!!
            )
        )
        // The hint depends on the request code (see getHintContent), so the text shows only while
        // the field is empty.
        mDb?.ediName?.hint = getHintContent()

        mDb?.titleBar?.getConfig(this)
            ?.setStartIv(true)
            ?.setTitleTv(true, mTitle)
            ?.setEndIv(false)
            ?.setEndTv(
                true,
                getString(R.string.save)
            ) {

                /**
                 * 一半的时候不让保存设置
                 */
                if (isCheckDeviceStatus) {
                    // Saving is refused only when the product table reports isTWS and
                    // BaseData.isPeer() is false; the dialog appears and the click returns with no
                    // result set.
                    if (ProductManager.getProductTable()?.isTWS == true && !BaseData.isPeer()) {
                        DlgHelper(this).dlgMsgSingle(
                            msg = getString(
                                R.string.device_exception_1
                            )
                        ).show()
                        return@setEndTv
                    }
                }

                val nickName = mDb?.ediName?.text.toString()
                // Whitespace-only input counts as empty; the field is also cleared so the stray
                // spaces do not stay.
                if (nickName.isEmpty() || nickName.trim().isEmpty()) {
                    getEmptyTips().showToast()
                    mDb?.ediName?.setText("")
                    return@setEndTv
                }

                //判断字节
                val bytes = nickName.toByteArray(Charsets.UTF_8)
                // The bytes are counted before trimming, so spaces at the ends count too. With a
                // limit of 24, nine Chinese characters (27 bytes) are refused.
                if (bytes.size > mLimitCount!!) {
                    getString(R.string.name_too_long).showToast()
                    return@setEndTv
                }

                // The returned value is trimmed, even though the byte check above measured the
                // untrimmed text.
                val value = mDb?.ediName?.text.toString().trim()
                // When editing, a name equal to the old one after trimming closes with no
                // setResult, so the caller gets RESULT_CANCELED. In add mode the value is always
                // returned.
                if (!isAdd && value == mPreName.trim()) {
                    this@ReNameActivity.finish()
                } else {
                    val intent = Intent()
                    intent.putExtra(KEY_TEXT, value)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            ?.setBottomLine(true, null)
    }


    override fun initData() {
        // Filled in only when non-empty, so a blank previous name leaves the hint visible.
        if (mPreName.isNotEmpty()) {
            mDb?.ediName?.setText(mPreName)
        }
        // The clear icon empties the field but leaves the hint and the byte watcher in place.
        mDb?.ivClear?.setOnClickListener { mDb?.ediName?.setText("") }
    }


    /**
     * 获取输入框的提示文字
     */
    private fun getHintContent(): String {
        // The intent extra wins over the shared mRequestCode, which acts only as the default.
        // Codes 2–4 show enter_name, 5 shows write_something, and any other code (for example 1)
        // shows the screen title.
        return when (intent.getIntExtra(KEY_REQUEST_CODE, mRequestCode)) {
            CODE_RENAME, CODE_NEW_NAME, CODE_NICK_NAME -> {
                getString(R.string.enter_name)
            }

            CODE_INTRO -> {
                getString(R.string.write_something)
            }

            else -> {
                mTitle
            }
        }
    }

    /**
     * 获取输入框为空时的提示
     */
    private fun getEmptyTips(): String {
        return getString(R.string.content_cannot_be_empty)
    }

}
