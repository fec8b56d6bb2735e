/*
 * Shows a swipeable set of share images and saves the page the user picks to the gallery. A caller
 * starts it with startSportShareChooseActivity, which puts the main bitmap and an optional
 * watermark in static fields and the poster list as JSON in the intent. onCreate adds the main
 * bitmap as a page, then loads each poster URL with Glide, lays the watermark over each loaded
 * image with overlapImages and appends the result. shareByChoose turns the current page's data
 * into a bitmap and saves it. onDestroy recycles the static bitmaps unless a configuration change
 * is under way.
 */
package com.zenvoria.module_sport.view.sport_share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvoria.module_sport.adapter.SportShareChooseAdapter
import com.zenvoria.module_sport.bean.PosterImage
import com.zenvoria.module_sport.databinding.ActivitySportShareChoosexBinding
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.utils.StatusBarUtil
import com.zenvoria.module_sport.view.UiUtils
import com.dormerio.lib_base.ext.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import androidx.lifecycle.ViewModelProvider

class SportShareChooseActivity : AppCompatActivity() {

    private val vb: ActivitySportShareChoosexBinding by lazy { ActivitySportShareChoosexBinding.inflate(layoutInflater) }

    private val vm by lazy { ViewModelProvider(this)[SportShareChooseModel::class.java] }

    private val viewPagerAdapter by lazy {
        SportShareChooseAdapter(this)
    }

    companion object {
        /**
         * The bitmaps go through these static fields, not the intent. onCreate reads them, so they
         * must be set before the activity starts.
         */
        var shareBitmap: Bitmap? = null
        var watermarkBitmap: Bitmap? = null

        fun startSportShareChooseActivity(context: Context, bitmap: Bitmap, watermark: Bitmap? = null, list: List<PosterImage>? = null) {
            shareBitmap = bitmap
            watermarkBitmap = watermark
            val intent = Intent(context, SportShareChooseActivity::class.java)
            list?.let {
                // Only a non-null poster list is sent as JSON. initShareData reads it back under
                // the same key.
                intent.putExtra("share_poster_data", Gson().toJson(list))
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()
        initOberver()
        // The observer is registered before initData starts the model's loading.
        vm.initData(lifecycleScope)
        initShareData()
    }

    private fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, false)
        vb.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        vb.ivBack.setOnClickListener { finish() }

        vb.shareViewPager.adapter = viewPagerAdapter
        // Keeps three pages on each side laid out for the page transformer.
        vb.shareViewPager.offscreenPageLimit = 3
        vb.shareViewPager.setPageTransformer(ViewPageTransform())

        // The pager's first child is checked because over-scroll glow is set on the RecyclerView,
        // not on the pager itself.
        val child = vb.shareViewPager.getChildAt(0)
        if (child is RecyclerView) {
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }

        vb.share.setOnClickListener {
            shareByChoose()
        }
    }

    private fun initOberver() {
        vm.posterUdpate.observe(this) { bean ->
            val data = bean?.image_list?.toMutableList()
            updatePosterDatas(data)
        }
    }

    /**
     * Each image is appended once its load finishes, so pages follow load-completion order, not
     * list order. A failed load still adds the poster with a null img_bitmap, and shareByChoose
     * then reloads it from img_url.
     */
    private fun updatePosterDatas(data: MutableList<PosterImage>?) {
        data?.forEach {
            loadImageFromGlide(it.img_url){ bitmap ->
                var showBitmap = bitmap
                watermarkBitmap?.let { wb ->
                    if (bitmap != null) {
                        // The watermark is applied only when the load returned a bitmap.
                        showBitmap = overlapImages(bitmap, wb)
                    }
                }
                it.img_bitmap = showBitmap
                // Posting moves the adapter change onto the view's UI thread queue, away from the
                // Glide callback.
                vb.shareViewPager.post {
                    viewPagerAdapter.addData(it)
                }
            }
        }
    }

    private fun initShareData() {
        // The main bitmap becomes a page with the watermark laid over it, or as it is when there
        // is no watermark.
        shareBitmap?.let {
            var showBitmap: Bitmap? = null
            watermarkBitmap?.let { wb ->
                showBitmap = overlapImages(it, wb)
            }
            vb.shareViewPager.post {
                viewPagerAdapter.addData(showBitmap ?: it)
            }
        }

        val json = intent.getStringExtra("share_poster_data")
        // With no extra the JSON is null, Gson returns null, and updatePosterDatas does nothing.
        updatePosterDatas(Gson().fromJson(json, object : TypeToken<MutableList<PosterImage>>(){}.type))
    }

    private fun sysShare(bitmap: Bitmap, title: String, desc: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        val pathImage = SportUtil.saveBmp(this, bitmap, 100)
        val imageFile = File(pathImage)
        // From Android N the file is exposed through a FileProvider whose authority is the package
        // name, with read permission granted. Older versions use a plain file URI.
        val imageUri: Uri? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, packageName, imageFile)
            } else {
                Uri.fromFile(imageFile)
            }
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        shareIntent.type = "image/*"
        val shareTitle = getString(com.dormerio.lib_resources.R.string.share)
        val shareIntent2 = Intent.createChooser(shareIntent, shareTitle)
        // The chooser starts only if some app can handle the base send intent.
        if (shareIntent.resolveActivity(packageManager) != null) {
            startActivity(shareIntent2)
        }
    }

    private fun shareByChoose() {
        // Saves the bitmap. On success it shows a toast and closes the activity. A failed save
        // gives no feedback.
        val retBlock = fun(bitmap: Bitmap) {
            UiUtils.saveImageToGallery(this, bitmap) {
                if (it) {
                    getString(com.dormerio.lib_resources.R.string.success).showToast()
                    finish()
                }
            }
        }
        // A page may hold a Bitmap, a URL String or a PosterImage. Any other type does nothing.
        val itemData = viewPagerAdapter.getDataAt(vb.shareViewPager.currentItem)
        if (itemData is Bitmap) {
            retBlock(itemData)
        } else if (itemData is String) {
            loadImageFromGlide(itemData) {
                if (it != null) {
                    retBlock(it)
                } else {
                    getString(com.zenvoria.module_sport.R.string.sport_share_failed).
                        showToast()
                }
            }
        } else if (itemData is PosterImage) {
            val bitmap = itemData.img_bitmap
            if (bitmap == null) {
                loadImageFromGlide(itemData.img_url) {
                    if (it != null) {
                        retBlock(it)
                    } else {
                        getString(com.zenvoria.module_sport.R.string.sport_share_failed).
                            showToast()
                    }
                }
            } else {
                retBlock(bitmap)
            }
        }
    }

    /**
     * Runs callback with the loaded bitmap, or with null on failure. Both listener methods return
     * false, so Glide still finishes the request normally.
     */
    private fun loadImageFromGlide(
        url: String,
        callback: (Bitmap?) -> Unit
    ) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback(resource)
                    return false
                }
            })
            .submit()
    }

    /**
     * Returns a bitmap the size of the foreground. The background is scaled to cover it and
     * centred, with the overflow cropped. Example: a 1000x2000 background under a 500x500
     * watermark gives scaleW 0.5 and scaleH 0.25. The larger value, 0.5, scales the background to
     * 500x1000, which is shifted by 0 in x and by -250 in y.
     */
    private fun overlapImages(
        backgroundImage: Bitmap,
        foregroundImage: Bitmap
    ): Bitmap {
        val scaleH = foregroundImage.height.toFloat() / backgroundImage.height
        val scaleW = foregroundImage.width.toFloat() / backgroundImage.width
        var scale = scaleW
        if (scaleH > scaleW) {
            scale = scaleH
        }
        val bitmap = Bitmap.createBitmap(
            foregroundImage.width,
            foregroundImage.height,
            foregroundImage.config ?: Bitmap.Config.ARGB_8888
        )  //产生一个同样大小的画布
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            -((backgroundImage.width * scale - bitmap.width) * 0.5f),
            -((backgroundImage.height * scale - bitmap.height) * 0.5f)
        )
        canvas.drawBitmap(backgroundImage, matrix, null)
        canvas.drawBitmap(foregroundImage, 0f, 0f, null) //在0，0坐标开始画入
        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change the new instance still needs the static bitmaps, so they
        // are not recycled.
        if (isChangingConfigurations) return
        if (shareBitmap?.isRecycled == false) shareBitmap?.recycle()
        if (watermarkBitmap?.isRecycled == false) watermarkBitmap?.recycle()
    }
}
