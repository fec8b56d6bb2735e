/*
 * Lets the user crop an image given by Uri and returns the saved result to the caller.
 * startAcForResult launches it with the source Uri. initView applies any stored ratio, loads the
 * image, and wires the title bar's confirm action to start the crop. The callbacks then run in a
 * chain: mCropCallback shrinks the bitmap, writes it to a file and saves it through the crop view,
 * and mSaveCallback sends back the output Uri and closes the screen. Failures are logged, and only
 * a save failure shows a message.
 */
package com.dormerio.connex.view.mine.personInfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcImageCropBinding
import com.dormerio.connex.utils.CodeUtil
import com.dormerio.connex.utils.file.ExternalFileManager
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.utils.FileUtil
import com.lcw.library.imagepicker.simplecropview.CropImageView
import com.lcw.library.imagepicker.simplecropview.callback.CropCallback
import com.lcw.library.imagepicker.simplecropview.callback.LoadCallback
import com.lcw.library.imagepicker.simplecropview.callback.SaveCallback

class CropImageAc : BaseDefaultActivity<AcImageCropBinding>() {

    private var isUploadAvatar = false
    private var mFrameRect: RectF? = null
    private var mSourceUri: Uri? = null
    private val mCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

    /**
     * Only logs, so a failed load leaves the screen open with nothing to crop.
     */
    private val mLoadCallback: LoadCallback = object : LoadCallback {
        override fun onSuccess() {
            Log.e(TAG,"mLoadCallback onSuccess")
        }

        override fun onError(e: Throwable) {
            Log.e(TAG,"mLoadCallback onError:"+e.message)
        }
    }

    private val mCropCallback: CropCallback = object : CropCallback {
        override fun onSuccess(cropped: Bitmap) {
            // The file name is the same on every crop, so each run writes over the previous
            // output.
            val savePath = ExternalFileManager.get().getExternalImagePath("avatar_crop.jpg")
            try {
                // If shrinking, writing or starting the save fails, the catch below only logs it,
                // and the screen stays open with no result set.
                val bitmap = BitmapUtils.compressBitmapToSize(cropped, 300)
                val file = FileUtil.saveBitmapToFile(savePath,bitmap,90)
                EDLog.w("--CropImageAc-onSuccess-cropped:$cropped, fileSize:${file.length() / 1000.0f},savePath:$savePath")


                // Saves the shrunk bitmap again through the crop view to the Uri of the file just
                // written. mSaveCallback receives that Uri and returns it.
                mDb.ivCrop.save(bitmap).compressFormat(mCompressFormat).execute(Uri.fromFile(file),mSaveCallback)
            }catch (e:Exception){
                EDLog.e("--CropImageAc-CropCallback-onSuccess-${e.message}")
            }


        }

        override fun onError(e: Throwable) {
            EDLog.e("--CropImageAc-CropCallback-onError-${e.message}")
        }
    }

    private  val mSaveCallback :SaveCallback =  object : SaveCallback {
        override fun onSuccess(outputUri: Uri) {
            val resultIntent =Intent()
            // The result is sent as a String under the same key the launch intent uses for the
            // source Uri. Callers must therefore read a String here, not a Uri.
            resultIntent.putExtra("ImagePath",outputUri.toString())
            setResult(Activity.RESULT_OK,resultIntent)
            finish()
        }

        override fun onError(e: Throwable) {
            EDLog.e("--CropImageAc-SaveCallback-onError-${e.message}")
            getString(com.dormerio.lib_resources.R.string.set_failure).showToast()
        }
    }

    override fun initContentView(): Int {
        return R.layout.ac_image_crop
    }

    override fun initView() {
        mDb.titleBar.getConfig(this).setStartIv(false).setTitleTv(
            true,
            getString(com.dormerio.lib_resources.R.string.personal_info)
        ).setEndIv(false).setEndTv(true, getString(com.dormerio.lib_resources.R.string.sure)) {
            // mSourceUri is read only when the button is tapped, so the assignment below still
            // applies. If the launch intent had no Uri, null is passed to crop.
            mDb.ivCrop.crop(mSourceUri).execute(mCropCallback);
        }.setBottomLine(true, null)
        mSourceUri = intent.getParcelableExtra("ImagePath") as Uri?
        if (mSourceUri != null) {
            // Any stored ratio must parse as a float, because toFloat throws on any other text.
            val string = SpManager.getString("CROP_SCALE")
            val ivCrop = mDb.ivCrop
            if (!TextUtils.isEmpty(string)) {
                ivCrop.setCustomRatio(1, string!!.toFloat())
            }
            ivCrop.setOutputMaxSize(512, 512)
            ivCrop.cropMode = CropImageView.CropMode.SQUARE
            ivCrop.setTouchPaddingInDp(50)
            mFrameRect = ivCrop.actualCropRect
            ivCrop.load(mSourceUri).initialFrameRect(mFrameRect).useThumbnail(true)
                .execute(mLoadCallback);
        }
    }

    override fun initData() {
    }



    companion object{
        private const val TAG = "CropImageActivity"
        fun startAcForResult(activity: Activity,imgUri:Uri){
            val intent =Intent(activity,CropImageAc::class.java)
            intent.putExtra("ImagePath",imgUri);
            // Callers match REQUEST_CODE_CROP in onActivityResult.
            activity.startActivityForResult(intent,CodeUtil.REQUEST_CODE_CROP)
        }
    }
}
