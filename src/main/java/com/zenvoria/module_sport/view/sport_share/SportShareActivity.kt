/*
 * Shows a finished sport record as a shareable screen, built from the serialized record and upload
 * flag passed to start. initView loads the avatar and poster material, and initData loads the map.
 * When the map is ready, initMap hands off to drawMap, which fills the stats, fetches the trace by
 * trid and draws it. In upload mode it waits 300 ms and snapshots the map for
 * SportUtil.stopSportUploadData. Sharing overlays a watermark view on a root-view screenshot and
 * passes that, a map snapshot and posterImages to SportShareChooseActivity.
 */
package com.zenvoria.module_sport.view.sport_share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.bean.PosterImage
import com.zenvoria.module_sport.databinding.ActivitySportShareBinding
import com.zenvoria.module_sport.databinding.ItemWatermarkxBinding
import com.zenvoria.module_sport.manager.SportManager
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.utils.logSport
import com.zenvoria.module_sport.view.UiUtils
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.base.BaseMapActivity
import com.dormerio.lib_common.ext.fixStatusBarMargin
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_connect.model.CommandBean
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.Random

/**
 * 运动分享
 * @see BaseMapActivity
 *
 */
class SportShareActivity : BaseMapActivity<ActivitySportShareBinding>() {
    val TAG = "SportShareActivity"

    /**
     * The lazy cast runs on first access in initMap or drawMap, and throws there if the extra is
     * missing or of another type.
     */
    private val dataBean by lazy { intent.getSerializableExtra(KEY_DATA) as SportTraceRecordBean }

    /**
     * Defaults to false when the extra is absent, so a plain start shows the record without
     * uploading.
     */
    private val uploadFlag by lazy {
        intent.getBooleanExtra(KEY_IS_UPLOAD, false)
    }

    internal fun isUpload() = uploadFlag

    companion object {
        private const val KEY_DATA = "local_data"
        private const val KEY_IS_UPLOAD = "isUpload"
        /**
         * The record travels as a Serializable extra under KEY_DATA, and isUpload defaults to
         * false.
         */
        fun start(context: Context, data: SportTraceRecordBean, isUpload: Boolean = false) {
            val intent = Intent(context, SportShareActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            intent.putExtra(KEY_IS_UPLOAD, isUpload)
            context.startActivity(intent);
        }
    }


    // 用于存储从assets中读取的句子
    private val sentencesList: MutableList<String> = mutableListOf()

    // 从assets中读取句子
    private fun loadSentencesFromAssets() {
        val assetManager = this.assets
        try {
            // 打开文本文件
            val inputStream = assetManager.open("sentences.txt")
            val reader = BufferedReader(InputStreamReader(inputStream))

            // 逐行读取句子
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sentencesList.add(line!!)
            }

            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 随机选择一个句子并显示在屏幕上
    private fun displayRandomSentence() {
        if (sentencesList.isNotEmpty()) {
            val randomIndex = Random().nextInt(sentencesList.size)
            val randomSentence = sentencesList[randomIndex]
            // 在屏幕上显示句子
            mDb.tvFamousSaying.text = randomSentence
        }
    }

    override fun initContentView(): Int {
        return R.layout.activity_sport_share
    }

    /**
     * Pushes the title and share icon below the status bar.
     */
    override fun initSkin() {
        fixStatusBarMargin(
            this, mDb.tvTitle, mDb.ivShare
        )
    }

    /**
     * The avatar and poster requests start here, apart from map loading, so the saying text and
     * posterImages can arrive before or after the trace is drawn.
     */
    override fun initView() {
        super.initView()
        mDb.ivShare.setOnClickListener {
            shareImg()
        }
        mDb.ivBack.setOnClickListener {
            finish()
        }
        getUserInfo()
        getPoster()
    }

    override fun initData() {
        // Checks Play Services and shows a tip before loading the map into sports_share_map; the
        // ready map later arrives in initMap.
        FireBaseUtils.checkGooglePlayServiceAndShowTips(this, true)
        loadMap(R.id.sports_share_map)
    }

    override fun onCmdData(commandBean: CommandBean) {
    }

    @SuppressLint("CheckResult")
    override fun initMap(map: GoogleMap) {
        map.isMyLocationEnabled = false
        // Only in non-upload mode is the record passed to SportUtil.editSportRecord with false; in
        // upload mode the record instead goes to stopSportUploadData after the snapshot in
        // drawMap.
        dataBean.let {
            if (!isUpload()) {
                SportUtil.editSportRecord(it, isUpload())
            }
        }
        // drawMap writes to views, so it is posted to the UI thread.
        runOnUiThread {
            drawMap(dataBean)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun getTimeDesc(data: SportTraceRecordBean): String {
        // end_time is in seconds and the formatter takes milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000 before it is formatted as an English month and day.
        return DateUtil.convertTimestampToMonthDay(Locale.ENGLISH, data.end_time * 1000)
    }
    @SuppressLint("CheckResult")
    private fun drawMap(record: SportTraceRecordBean) {
        logSport("distance_source: ${record.distance_source}, distance_source: ${record.step_source}")
        mDb.tvDate.text = getTimeDesc(record)
        // distance is truncated to whole meters before it is formatted as km text.
        mDb.tvKm.text = SportUtil.kmDisplayFromMeter(record.distance.toInt())
        mDb.tvDisKm1.text = getString(R.string.sport_km)
        mDb.tvSteps.text = record.step_count.toString()
        mDb.tvTimekeeping.text = SportUtil.secondFormat(record.duration.toInt())
        mDb.tvSpeed.text = SportUtil.formatSportPace(record.average_pace)
        mDb.tvCalorie.text = record.calorie_count.toString()
        showLoading()
        SportRepository.getUserTraceData(lifecycleScope, record.trid) { status, entity ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                return@getUserTraceData
            }
            dismissLoading()
            // Needs both a true status and a non-empty decoded trace, otherwise the else branch
            // shows a toast. If googleMap is null, nothing is drawn and no toast appears.
            if (status && entity?.trace_data_decode.isNullOrEmpty().not()) {
                googleMap?.let {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (entity == null) {
                            return@launch
                        }
                        SportManager.drawHistorySportTrack(it, entity.trace_data_decode)
                        // 暂停300ms,等待轨迹渲染到界面后再截图
                        if (isUpload()) {
                            // Only the wait runs on IO, and the snapshot call after it resumes on
                            // Main.
                            withContext(Dispatchers.IO) {
                                delay(300)
                            }
                            it.snapshot { bitmap ->
                                if (bitmap != null) {
                                    // The upload runs only with a non-null bitmap, so a failed
                                    // snapshot means no upload from here.
                                    SportUtil.stopSportUploadData(record, bitmap)
                                }
                            }
                        }
                    }
                }
            } else {
                getString(R.string.no_track_data).showToast()
                Log.e("bugly-$TAG", "drawMap: 没有轨迹信息")
            }
        }
    }

    private fun shareImg() {
        // The watermark is inflated unattached to the root, then turned into a bitmap for the
        // overlay.
        val shareImg = ItemWatermarkxBinding.inflate(layoutInflater, mDb.root, false)
        val shareBitmap = UiUtils.view2Bitmap(shareImg.root);
        lifecycleScope.launch(Dispatchers.Main)
        {
            // Captures the root view as currently drawn, while the map image comes separately from
            // getMapSnapshot.
            val bitmap = getScreenshot(mDb.root) // 截取当前视图的屏幕截图
            getMapSnapshot {
                if (it == null) {
                    logSport("map 截图为空")
                    return@getMapSnapshot
                }
                // The watermark lands at offset (5, 60) px on the screenshot, and the map snapshot
                // is passed separately as it.
                val overlapped = overlapImages(bitmap, shareBitmap)
                SportShareChooseActivity.startSportShareChooseActivity(
                    this@SportShareActivity,
                    it, overlapped,posterImages
                )
            }
        }

    }

    // 合并图片
    internal fun overlapImages(backgroundImage: Bitmap, foregroundImage: Bitmap): Bitmap {
        // The result takes the background's size, and any foreground part beyond it is clipped.
        // For example, a 300×200 watermark on a 1080×1920 screenshot covers x 5–305 and y 60–260.
        val overlapped = Bitmap.createBitmap(
            backgroundImage.width, backgroundImage.height, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(overlapped)
        canvas.drawBitmap(backgroundImage, 0f, 0f, null)
        // 前景图片放置在背景图片上方，可根据需要进行位置调整
        canvas.drawBitmap(foregroundImage, 5f, 60f, null)
        return overlapped
    }

    /**
     * Width and height default to the view's current size. A view not yet laid out has size 0, and
     * createBitmap rejects zero dimensions.
     */
    private fun getScreenshot(view: View, w: Int? = null, h: Int? = null): Bitmap {
        val bitmap = Bitmap.createBitmap(
            w ?: view.width, h ?: view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


    /**
     * If googleMap is null the callback is never invoked, so a share tap does nothing.
     */
    private fun getMapSnapshot(callback: (Bitmap?) -> Unit) {
        googleMap?.let { map ->
            lifecycleScope.launch(Dispatchers.Main) {
                SportManager.snapshotWithOtherMap(map) { bitmap ->
                    callback.invoke(bitmap)
                }
            }
        }
    }

    /**
     * Stays null until getPoster succeeds, and is assigned on the Main dispatcher.
     */
    var posterImages: List<PosterImage>? = null
    private fun getPoster() {
        SportRepository.queryPosterMaterials(lifecycleScope) { status, entity ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (status) {
                    // Copied into a new list; null if entity or image_list is null.
                    posterImages = entity?.image_list?.toMutableList()
                    val size = entity?.text_list?.size ?: 0
                    if (size > 0) {
                        val random = Random()
                        // nextInt(size) returns 0 to size-1, so size 3 picks index 0, 1 or 2. A
                        // null content is shown as an empty string.
                        val nextInt = random.nextInt(size)
                        val proverb = entity?.text_list?.get(nextInt)?.content ?: ""
                        mDb.tvFamousSaying.text = proverb
                    }
                }
            }
        }
    }

    private fun getUserInfo() {
        // With a null userBean, the avatar and name keep whatever the layout shows.
        val userBean = AUCManagerImpl.`this`.userBean
        if (userBean != null) {
            // The avatar cross-fades in, is disk-cached in both original and transformed form, and
            // is shown circle-cropped with the default avatar as placeholder.
            Glide.with(this)
                .asDrawable()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(userBean.avatar.let { it })
                .placeholder(R.mipmap.avatar_default)
                .apply(RequestOptions().transform(CircleCrop()))
                .into(mDb.ivAvatar);
            mDb.sportTvName.text = userBean.nickname;
        }
    }
}
