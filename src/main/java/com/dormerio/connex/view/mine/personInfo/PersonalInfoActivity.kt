/*
 * Shows the signed-in user's profile (account mail, avatar, nickname and intro) and lets the user
 * edit it. Nickname and intro edits open ReNameActivity with a request code; onActivityResult
 * sends only the edited field to modifyUserInfo. An avatar change runs from the camera or gallery
 * to CropImageAc, back into the crop branch of onActivityResult, then through an S3 upload, and
 * finally to modifyUserInfo with the uploaded file name. After a successful update, refreshInfo
 * redraws the views from GlobalDataManager.userBean. The imageUri field is shared by showCamera
 * and the TakePicture callback, so it must be set before the camera launches.
 */
package com.dormerio.connex.view.mine.personInfo

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvoria.module_sport.utils.SportUtil
import com.dormerio.connex.databinding.ActivityPersonalInfoBinding
import com.dormerio.connex.utils.CodeUtil
import com.dormerio.connex.view.device.customized.ReNameActivity
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.OssUtil
import com.dormerio.lib_common.auc.listener.OnLogoffListener
import com.dormerio.lib_common.auc.listener.OnLogoutListener
import com.dormerio.lib_common.auc.listener.OnModifyUserInfoListener
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.s3.S3MediaUploader
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.ext.setAutoSizeIfCanExt
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.PermissionUtils
import com.dormerio.lib_common.utils.loadWithAvatar
import com.dormerio.lib_common.view.TitleBarView
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_resources.R
import com.lcw.library.imagepicker.provider.ImagePickerProvider
import java.io.File
import kotlinx.coroutines.Dispatchers

class PersonalInfoActivity : BaseDefaultActivity<ActivityPersonalInfoBinding>() {
    val TAG = "--PersonalInfoActivity"

    override fun initContentView() = com.dormerio.connex.R.layout.activity_personal_info

    override fun initView() {
        // Configures the title bar with the start icon shown, the end icon hidden, the
        // personal-info title and a bottom divider line.
        mDb.titleBar.getConfig(this).setStartIv(true)
            .setTitleTv(true, getString(R.string.personal_info)).setEndIv(false).setViews {
                // Sizes are in sp: the title uses 18 and the end text uses 12.
                it.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                it.tvEnd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }.setBottomLine(true,null)

        // Tapping the avatar row opens the bottom sheet that offers the camera or the album.
        mDb.layoutLLAvatar.setOnClickListener {
            showProfilePhoto()
        }

    }

    override fun initData() {
        // If there is no userBean, nothing is bound and none of the edit listeners are attached,
        // so the rows do not respond to taps.
        GlobalDataManager.userBean?.let { userBean ->
            mDb.tvAccount.text = userBean.mail
            // Passes 14 as the default sp size and 16 as the maximum sp size.
            mDb.tvAccount.setAutoSizeIfCanExt(defSpSize = 14,maxSpSize = 16)
            // The account row opens PersonalAccountAc only when the mail is non-empty; otherwise
            // the tap does nothing.
            mDb.layoutLLAccount.setOnClickListener {
                if (userBean.mail.isNotEmpty()) {
                    startActivity(Intent(this, PersonalAccountAc::class.java))
                }
            }
            mDb.ivAvatar.loadWithAvatar(userBean.avatar)
            mDb.tvNickName.text = userBean.nickname
            // An empty intro leaves whatever text the view already holds.
            if (userBean.intro.isNotEmpty()) {
                mDb.tvAboutYou.text = userBean.intro
            }
            mDb.tvNickName.setOnClickListener {
                // The nickname editor is prefilled from the text view, so it shows the latest
                // value after refreshInfo. The result returns with CODE_NICK_NAME.
                ReNameActivity.startAcForResult(
                    this,
                    getString(R.string.nickname),
                    mDb.tvNickName.text.toString(),
                    20,
                    requestCode = ReNameActivity.CODE_NICK_NAME
                )
            }
            mDb.tvAboutYou.setOnClickListener {
                // The intro editor is prefilled from AUCManagerImpl's userBean, not from the text
                // view, and falls back to an empty string when that bean is null.
                ReNameActivity.startAcForResult(
                    this,
                    getString(R.string.about_you),
                    AUCManagerImpl.getThis().userBean?.intro ?: "",
                    200,
                    requestCode = ReNameActivity.CODE_INTRO
                )
            }
        }

    }

    override fun createObserver() {
        // The observer is bound to this activity's lifecycle. Any transition of liveIsLogin to
        // false closes the screen.
        GlobalDataManager.liveIsLogin.observe(this) { isLogin ->
            if (!isLogin) {
                finish()
            }
        }
    }

    private fun showAccountSetting() {
        // Builds the account-settings bottom sheet with two actions: log out and delete account.
        // Each action opens a confirm dialog and then dismisses the sheet.
        DlgHelper(this).dlgBottom2TvsAndBtn() { tvTitle, tv0, tv1, tvBottom, ppw ->
            tvTitle.setText(R.string.account_settings)
            tv0.setText(R.string.log_out)
            tv0.setOnClickListener {
                DlgHelper(this).dlgMsgConfirm(
                    R.string.log_out,
                    R.string.log_out_content, null, {}
                ) { tvConfirm, ppw ->
                    showLoading()
                    // The inner ppw here is the confirm dialog, which shadows the sheet's ppw.
                    AUCManagerImpl.getThis().logout(object : OnLogoutListener{
                        override fun onLogout(success: Boolean, resultCode: Int, message: String?) {
                            Log.v(TAG,"logout success:$success,resultCode;$resultCode,message;$message")
                            // The loading indicator is cleared before success is checked, so a
                            // failed logout only hides the spinner and shows nothing else.
                            dismissLoading()
                            if (success) {
                                GlobalDataManager.logout(this@PersonalInfoActivity)
                                SportUtil.logout()
                                // Dismissing the dialog and calling finish are posted to the UI
                                // thread because the callback's thread is not fixed by this code.
                                runOnUiThread {
                                    ppw.dismiss()
                                    finish()
                                }
                            }
                        }

                    })
                }.show()
                ppw.dismiss()
            }
            tv1.setText(R.string.delete_account)
            tv1.setOnClickListener {
                DlgHelper(this).dlgMsgConfirm(
                    R.string.delete_account,
                    R.string.delete_account_content, null, {
                        // Relabels the confirm button to the delete text before the dialog is
                        // shown.
                        it.tvConfirm.setText(R.string.delete)
                    }
                ) { _, _ ->
                    showLoading()
                    AUCManagerImpl.getThis().logoff(object : OnLogoffListener {
                        override fun onLogoff(success: Boolean, resultCode: Int, message: String?) {
                            Log.v(TAG,"logoff success:$success,resultCode;$resultCode,message;$message")
                            dismissLoading()
                            if (success) {
                                getString(R.string.success).showToast()
                                GlobalDataManager.logout(this@PersonalInfoActivity)
                                SportUtil.logout()
                                finish()
                            } else {
                                // A failed deletion shows a toast only when the server message is
                                // non-null.
                                message?.let {
                                    getString(R.string.delete_account_fail, it).showToast()
                                }
                            }
                        }
                    })
                }.show()
                ppw.dismiss()
            }
        }.show()
    }

    /**
     * 相册选择照片获取回调结果
     */
    private val launcherSelectPic = registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri: Uri? ->
        EDLog.d("${TAG}-launcherSelectPic-imageUri:$imageUri")
        // GetContent returns null when the picker is cancelled, and in that case no crop is
        // started.
        if (imageUri != null) {
            CropImageAc.startAcForResult(this, imageUri)
        }
    }

    /**
     * 展示拍照、从相册选择
     */
    private fun showProfilePhoto() {
        // Each option starts its flow first and then dismisses the sheet.
        DlgHelper(this).dlgBottom2TvsAndBtn() { tvTitle, tv0, tv1, tvBottom, ppw ->
            tvTitle.setText(R.string.profile_photo)
            tv0.setText(R.string.take_a_photo)
            tv0.setOnClickListener {
                showCamera()
                ppw.dismiss()
            }
            tv1.setText(R.string.select_from_album)
            tv1.setOnClickListener {
                // The MIME filter limits the picker to images.
                launcherSelectPic.launch("image/*")
                ppw.dismiss()
            }
        }.show()
    }

    /**
     * Set by showCamera just before the camera launches and read by launcherTakePhoto. If it is
     * null when the result arrives, the photo is ignored.
     */
    private var imageUri: Uri? = null

    /**
     * 图片拍摄结果返回结果
     */
    private val launcherTakePhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (imageUri != null) {
                EDLog.d("${TAG}-launcherTakePhoto-imageUri:$imageUri")
                // A cancelled or failed capture gives false, so the crop screen is not opened.
                if (isSuccess) {
                    CropImageAc.startAcForResult(this, imageUri!!)
                }
            }
        }

    /**
     * 拍摄照片
     */
    private fun showCamera() {
        // The file is created and the camera launched only when the permission request reports
        // success.
        PermissionUtils().requestCameraPermissionWithToSettings(this) { isSuccess, grantedList, deniedList ->
            if (isSuccess) {
                // The name comes from the current time in milliseconds, for example
                // 1700000000000.jpg, inside the external cache directory.
                val outputFile = File(externalCacheDir, System.currentTimeMillis().toString() + ".jpg")
                try {
                    // Any existing file with that name is deleted so the camera writes into an
                    // empty file. A failure is only printed, and the launch still goes ahead.
                    if (outputFile.exists()) {
                        outputFile.delete()
                    }
                    outputFile.createNewFile()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(this, ImagePickerProvider.getFileProviderName(this), outputFile)
                } else {
                    Uri.fromFile(outputFile)
                }
                launcherTakePhoto.launch(imageUri)
            }
        }
    }

    /**
     * Rebinds the same three views as initData without adding listeners. An empty intro again
     * leaves the current text in place.
     */
    internal fun refreshInfo() {
        GlobalDataManager.userBean?.let { userBean ->
            mDb.ivAvatar.loadWithAvatar(userBean.avatar)
            mDb.tvNickName.text = userBean.nickname
            if (userBean.intro.isNotEmpty()) {
                mDb.tvAboutYou.text = userBean.intro
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v(TAG,"onActivityResult requestCode:$requestCode ,resultCode:$resultCode")
        // CODE_NICK_NAME and CODE_INTRO are the nickname and intro editors started in initData; any
        // other code except REQUEST_CODE_CROP falls through and is ignored.
        if ((requestCode == ReNameActivity.CODE_NICK_NAME || requestCode == ReNameActivity.CODE_INTRO) && resultCode == RESULT_OK && data != null) {
            // Holds only the single edited field.
            val param = HashMap<String, Any>()
            val value = data.getStringExtra("data") ?: ""
            // An empty result is dropped, so clearing a field cannot be saved through this path.
            if (value.isEmpty()) {
                return
            }
            // CODE_NICK_NAME writes "nickname" and CODE_INTRO writes "intro"; each request carries only the
            // one field that was edited.
            if (requestCode == ReNameActivity.CODE_NICK_NAME) {
                param["nickname"] = value
            } else {
                param["intro"] = value
            }
            modifyUserInfo(param)
        }else if (requestCode == CodeUtil.REQUEST_CODE_CROP){
            if (resultCode== RESULT_OK && data!=null) {
                val resultPath = data.getStringExtra("ImagePath")
                Log.v(TAG,"onActivityResult_CROP resultPath:$resultPath")
                resultPath?.let { path ->
                    Glide.with(this).load(path).into(mDb.ivAvatar)
                    uploadAvatar(path)
                }
            }
        }
    }

    /**
     * 修改用户信息
     */
    private fun modifyUserInfo(param:HashMap<String, Any>) {
        // The callback saves any returned UserBean, even when success is false, before it checks
        // whether the activity still exists.
        AUCManagerImpl.getThis().modifyUserInfo(param,object :OnModifyUserInfoListener{
            override fun onModify(
                success: Boolean,
                resultCode: Int,
                userInfoBean: UserBean?,
                message: String?
            ) {
                Log.v(TAG,"onModify success:$success,resultCode:$resultCode,message:$message")
                userInfoBean?.let {
                    AUCManagerImpl.getThis().userBean = it
                }
                // Skips all UI work once the activity is destroyed; the user bean update above
                // still takes effect.
                if (isDestroyed){
                    return
                }
                // UI updates run on the main dispatcher because the callback's thread is not fixed
                // here.
                lifecycleScopeLaunch(Dispatchers.Main) {
                    dismissLoading()
                    if (success) {
                        refreshInfo()
                        getString(R.string.set_success).showToast()
                    }else{
                        getString(R.string.set_failure).showToast()
                    }
                }
            }
        })
    }

    /**
     * 上传头像
     */
    private fun uploadAvatar(uri: String) {
        EDLog.d("${TAG}-uploadAvatar-uri: $uri")
        // The spinner stays up through both the upload and the later profile update. It is cleared
        // in onUploadFailed or in modifyUserInfo's callback.
        showLoading()
        // The path string is turned into a Uri and uploaded to the user file path under the USER
        // business type, within this activity's lifecycleScope.
        OssUtil.uploadFileToS3(lifecycleScope, OssUtil.BusinessTypeEnum.USER,Uri.parse(uri), OssUtil.userFilePath,object :  S3MediaUploader.UploadListener {
            override fun onUploadFailed() {
                dismissLoading()
                getString(R.string.set_failure).showToast()
                EDLog.d("--uploadAvatar-onUploadFailed-")
            }

            override fun onUploadCompleted(fileName: String) {
                EDLog.d("--uploadAvatar-onUploadCompleted-fileName:$fileName")
                val param = hashMapOf<String, Any>()
                // Appends a fixed query to the uploaded name. For example, a.jpg becomes
                // a.jpg?x-oss-process=image/resize,w_125.
                param["avatar"] = "$fileName?x-oss-process=image/resize,w_125"

                modifyUserInfo(param )
            }

            // Progress is only logged; the UI does not show it.
            override fun onProgressUpdate(id: Int, current: Int) {
                EDLog.d("--uploadAvatar-onProgressUpdate-id:$id,current:$current")
            }
        })
    }

}
