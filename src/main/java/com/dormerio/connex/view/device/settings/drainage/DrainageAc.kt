/*
 * Runs a timed drainage routine that plays a stored audio clip at full media volume while counting
 * down, then restores the user's volume. updateState is the single state machine: PREPARE shows
 * the cross-fade image, RUNNING starts playback and the countdown, and COMPLETED stops audio and
 * offers another run. The clip path is read from SpManager at start and again after the view model
 * reports a finished download; its playing time sets both the tip text and the countdown length.
 * Audio focus is requested before each run and released when it stops or the screen is destroyed.
 */
package com.dormerio.connex.view.device.settings.drainage

import android.content.Context
import android.content.Intent
import android.animation.ValueAnimator
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dormerio.connex.databinding.AcDrainageFeatureBinding
import com.dormerio.connex.view.device.settings.drainage.viewmodel.DrainageFileLoadState
import com.dormerio.connex.view.device.settings.drainage.viewmodel.DrainageViewModel
import com.dormerio.edifierconnect.page.common.drainage.viewmodel.DrainageUtils
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.utils.NetworkUtils
import com.dormerio.lib_common.utils.loadUrlBitmap
import com.dormerio.lib_common.utils.loadUrlGifWithCache
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_resources.R
import com.dormerio.lib_room.table.ProductTable
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The clip is loaded into a SoundPool once and then paused and resumed across runs rather than
 * replayed.
 */
class DrainageAc : BaseCmdActivity<AcDrainageFeatureBinding>() {
    private val TAG = "DrainageAc"
    private val vm by viewModels<DrainageViewModel>()

    /**
     * Starts null so the first updateState(PREPARE) passes its same-state check.
     */
    private var drainageState: DrainageState? = null
    private var warnDialog: BasePopupView? = null
    /**
     * Countdown coroutine; every play, stop and destroy path cancels it first so only one
     * countdown posts values.
     */
    private var job: Job? = null

    private var mSoundPoll: SoundPool? = null
    private var audioManager: AudioManager? = null
    private var musicId: Int = 0
    /**
     * -1 means the clip has not been played yet; once set, later runs resume this paused stream
     * instead of starting a new one.
     */
    private var streamIdAll: Int = -1
    private var max = 100
    /**
     * Holds the user's media volume, captured just before each run and written back when it ends.
     */
    private var currentVolume = 20

    private var valueAnimator: ValueAnimator? = null
    /**
     * Cross-fade position from 0 (device image fully shown) to 1 (animation image fully shown); an
     * animator restarts from here, not from an end point.
     */
    private var animationProgress = 0f

    // 播放时长
    private var timeoutOffset: Long = 6000L

    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null


    override fun initContentView() = com.dormerio.connex.R.layout.ac_drainage_feature

    override fun initView() {
        super.initView()

        mDb.titleBar.getConfig(this)
                .setTitleTv(true, R.string.drainage_feature)
                .setBottomLine(true)

        initListener()
    }

    private fun initListener() {
        mDb.btnBottom.setOnClickListener {
            // Clicks do nothing while RUNNING, and the button is also disabled then.
            if (drainageState == DrainageState.PREPARE) {
                showWearWarnDialog()
            } else if (drainageState == DrainageState.COMPLETED) {
                updateState(DrainageState.RUNNING)
            }
        }
    }

    override fun initData() {
        super.initData()

        // Closes the screen when there is no current product or its isDrainage flag is not 1.
        ProductManager.getProductTable().takeIf { it?.isDrainage == 1 } ?: finish()

        ProductManager.getProductTable()?.run { mDb }


        // 加载排水管理音频
        initAudio()

        //状态标记为准备排水
        updateState(DrainageState.PREPARE)


        vm.initData()
    }

    override fun createObserver() {
        super.createObserver()
        vm.liveCountTime.observe(this) {
            // The -1 posted after a countdown ends is ignored here, so the "Continue" text set for
            // COMPLETED stays.
            if (it >= 0) {
                mDb.btnBottom.text = "${it}S"
            }
        }


        vm.drainageFileLoadState.observe(this) {
            when (it) {
                DrainageFileLoadState.START -> {
                    showLoading()
                }
                DrainageFileLoadState.COMPLETED -> {
                    dismissLoading()
                    // Mirrors initAudio for a newly downloaded file, then starts a run at once
                    // because the user already confirmed the warning.
                    val filePath = SpManager.getString("drainage_music_path")
                    if (!TextUtils.isEmpty(filePath)) {
                        if (File(filePath).exists()) {
                            musicId = mSoundPoll?.load(filePath, 1) ?: -1
                            // Playing time comes from a short-lived MediaPlayer released straight
                            // away; if it cannot be created the time stays at 6000 ms.
                            timeoutOffset = MediaPlayer.create(this, Uri.fromFile(File(filePath)))?.run { duration.toLong().also { release() } } ?: 6000L
                            mDb.tvTip.text = getString(R.string.drainage_feature_content, ((timeoutOffset / 1000f).toInt()).toString())
                            updateState(DrainageState.RUNNING)
                        }
                    }
                }
                DrainageFileLoadState.ERROR -> {
                    dismissLoading()
                    showTips(R.string.drainage_feature_tips_network_error)
                }
                else -> {}
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {

    }

    private fun initAudio() {
        // With no AudioManager both volumes become 0, so a run would set and restore volume 0.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        max = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
        currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        mSoundPoll = SoundPool.Builder()
                .setMaxStreams(100)
                .setAudioAttributes(attrs)
                .build()


        // Nothing is loaded when no path is stored or the file is gone; musicId then stays 0 until
        // a download completes.
        val filePath = SpManager.getString("drainage_music_path")
        if (!TextUtils.isEmpty(filePath)) {
            if (File(filePath).exists()) {
                musicId = mSoundPoll?.load(filePath, 1) ?: -1
                timeoutOffset = MediaPlayer.create(this, Uri.fromFile(File(filePath)))?.run { duration.toLong().also { release() } } ?: 6000L
            }
        }
    }

    private fun updateState(state: DrainageState) {
        // Repeated requests for the current state are dropped, so audio, countdown and animation
        // are not restarted.
        if (drainageState == state) return
        drainageState = state

        var warnVisible = true
        var btnEnable = true
        // Defaults suit PREPARE; seconds are truncated, e.g. 7500 ms gives 7.5 and shows "7".
        var tip: CharSequence = getString(R.string.drainage_feature_content, ((timeoutOffset / 1000f).toInt()).toString())
        var btn: CharSequence = getString(R.string.start_draining)

        when (state) {
            DrainageState.PREPARE -> {
                changeImageAnimation(true)
            }
            DrainageState.RUNNING -> {
                tip = getString(R.string.drainage_feature_content_running)
                btnEnable = false


                // Shows the starting number straight away, before the one-second delay in
                // playDrainageAudio.
                vm.liveCountTime.postValue(timeoutOffset.toInt() / 1000)
                playDrainageAudio()

            }
            DrainageState.COMPLETED -> {
                warnVisible = false
                tip = getString(R.string.drainage_feature_content_completed)
                btn = getString(R.string.continue_draining)

                stopDrainageAudio()
            }
            else -> {}
        }

        runOnUiThread {
            mDb.run {
                tvTip.text = tip
                tvTip.setGravity(if (state == DrainageState.COMPLETED) Gravity.CENTER else Gravity.START)
                tvWarn.isVisible = warnVisible
                btnBottom.text = btn
                btnBottom.isEnabled = btnEnable

                // Runs only when the product has a drainage image URL; offline it shows a tip and
                // leaves the image as it was, though the text and button above are already
                // updated.
                ProductManager.getProductTable()?.product_drainage_audio?.image_url?.run {
                    if (!NetworkUtils.isConnected()){
                        showTips(R.string.drainage_feature_tips_network_error)
                        return@runOnUiThread
                    }
                    // An animated GIF is shown only while draining; other states get a still
                    // image.
                    if (state == DrainageState.RUNNING){
                        ivAnim.loadUrlGifWithCache(this)
                    }else{
                        ivAnim.loadUrlBitmap(this)
                    }
                }
            }
        }
    }

    private fun updateImage() {
        // 获取需要进行动画的ImageView
        val ivDeviceOne = mDb.ivDeviceOne
        val ivAnim = mDb.ivAnim
        if (ivDeviceOne.visibility != View.VISIBLE) {
            ivDeviceOne.visibility = View.VISIBLE
        }
        if (ivAnim.visibility != View.VISIBLE) {
            ivAnim.visibility = View.VISIBLE
        }

        // 计算图片的透明度和缩放比例，进行渐变和缩放动画
        val ivDeviveOneProgress = 1 - animationProgress
        // At progress 0.5 both images are at alpha 0.5 and scale 0.9; at 0 the device image is
        // full size and the animation image is at 0.8 scale and invisible.
        ivDeviceOne.alpha = ivDeviveOneProgress
        ivDeviceOne.scaleX = 0.8f + ivDeviveOneProgress * 0.2f
        ivDeviceOne.scaleY = 0.8f + ivDeviveOneProgress * 0.2f
        ivAnim.alpha = animationProgress
        ivAnim.scaleX = 0.8f + animationProgress * 0.2f
        ivAnim.scaleY = 0.8f + animationProgress * 0.2f
    }

    private fun changeImageAnimation(isShow: Boolean) {

        runOnUiThread {
            // Stopping a running fade first keeps animationProgress as the start value for the new
            // one.
            valueAnimator?.cancel()
            if (valueAnimator == null) {
                valueAnimator = ValueAnimator()
                valueAnimator?.interpolator = DecelerateInterpolator() // 设置减速插值器
                valueAnimator?.addUpdateListener { animation ->
                    animationProgress = animation.animatedValue as Float;
                    updateImage() // 更新视图
                }
            }

            valueAnimator?.setFloatValues(animationProgress, if (isShow) 1f else 0f)
            val newAnimationProgress = if (isShow) 1 - animationProgress else animationProgress
            // Time scales with the distance left, e.g. showing from progress 0.25 takes 0.75 × 300
            // = 225 ms, and from 1 it takes 0 ms.
            valueAnimator?.duration = (newAnimationProgress * 300).toLong()
            valueAnimator?.start()
        }
    }

    private fun showWearWarnDialog() {
        DlgHelper(this)
            .dlgMsgConfirm(getString(R.string.warm_tips), getString(R.string.draining_alert),
                confirmMod = {
                    it.tvConfirm.text = getString(R.string.continue_draining)
                }) { _, _ ->
                    if (DrainageUtils.isAudioFileNeedDownload()){
                        // A download only triggers the load-state observer, which starts the run
                        // once the file is ready.
                        vm.downloadAudioFile()
                    }else{
                        updateState(DrainageState.RUNNING)
                    }

            }.show()
    }

    private fun playDrainageAudio() {
        // Pausing any earlier stream here keeps a restarted run from overlapping a still-playing
        // loop.
        job?.cancel()
        if (streamIdAll != -1) {
            mSoundPoll?.pause(streamIdAll)
        }

        // Read before the volume is raised, so stopDrainageAudio can restore the level the user
        // had.
        currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        requestAudioFocus()
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                // Checked after the delay because the state can change or the screen can close
                // during that second.
                if (drainageState == DrainageState.RUNNING) {
                    if (streamIdAll != -1) {
                        mSoundPoll?.resume(streamIdAll)
                    } else {
                        // A loop value of -1 repeats the clip until it is paused, so the
                        // countdown, not the clip, sets how long sound plays.
                        streamIdAll = mSoundPoll?.play(musicId, 1f, 1f, 1, -1, 1f) ?: -1
                    }
                    // Raises media volume to the stream maximum read in initAudio.
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, max, AudioManager.FLAG_PLAY_SOUND)
                    startTimeoutCheck()
                }
            }
        }

    }

    private fun stopDrainageAudio() {
        job?.cancel()
        if (streamIdAll != -1) {
            mSoundPoll?.pause(streamIdAll)
        }
        // Restores the volume saved when this run started.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        abandonAudioFocus()
    }

    private fun startTimeoutCheck() {
        job?.cancel()
        // The returned Job is kept so a new run, a stop or onDestroy can cancel the countdown.
        job = lifecycleScopeLaunch(Dispatchers.IO) {
            // Counts from the truncated seconds down to 0 inclusive, e.g. 6000 ms posts 6 to 0,
            // seven values about a second apart.
            for (i in timeoutOffset.toInt() / 1000 downTo 0) {
                vm.liveCountTime.postValue(i)
                delay(1000)
            }
            // Called from the IO coroutine; updateState moves its view changes to the UI thread
            // with runOnUiThread.
            updateState(DrainageState.COMPLETED)

            vm.liveCountTime.postValue(-1)

        }
    }


    /**
     * Asks for transient focus; the result is the AudioManager's answer, or -1 with no
     * AudioManager, and no caller reads it.
     */
    private fun requestAudioFocus(): Int {
        /**
         * AudioManager.OnAudioFocusChangeListener
         * AUDIOFOCUS_GAIN---长期占用音频焦点
         * AUDIOFOCUS_GAIN_TRANSIENT--短期占用音频焦点,离开应用后音频会恢复
         * AudioFocusChangeListener
         * AUDIOFOCUS_LOSS----会长期失去音频焦点，应当停止播放。
         * AUDIOFOCUS_LOSS_TRANSIENT----会短期失去音频焦点，应当暂停播放。
         */
        val listener = AudioManager.OnAudioFocusChangeListener {
            Log.d(TAG, "request audio focus")
        }
        audioFocusListener = listener

        val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

        // API 26 and later need an AudioFocusRequest object, kept so abandonAudioFocus can release
        // that same request.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setFocusGain(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setWillPauseWhenDucked(true)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(listener)
                    .setAudioAttributes(attributes)
                    .build()

            audioFocusRequest = focusRequest
            audioManager?.requestAudioFocus(focusRequest) ?: - 1
        } else {
            audioManager?.requestAudioFocus(listener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) ?: - 1
        }
    }

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        } else {
            audioFocusListener?.let { audioManager?.abandonAudioFocus(it) }
        }
        // Cleared so a second abandon call, e.g. from onDestroy after COMPLETED, does nothing.
        audioFocusRequest = null
        audioFocusListener = null
    }

    override fun onDestroy() {
        job?.cancel()
        // Only a run still in progress has its raised volume pending; COMPLETED already restored
        // it in stopDrainageAudio.
        if (drainageState == DrainageState.RUNNING) {
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }
        abandonAudioFocus()
        // Frees the SoundPool and every stream it holds; the pool cannot be used after this.
        mSoundPoll?.run { release() }
        super.onDestroy()
    }

    companion object {

        /**
         * Opens this screen from any Context with an explicit intent carrying no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DrainageAc::class.java))
        }

    }
}
