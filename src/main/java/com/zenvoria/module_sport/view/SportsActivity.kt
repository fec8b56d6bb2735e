/*
 * Runs a map screen where the user starts a run or a walk, counts down 3-2-1-go, then shows a
 * timekeeping bottom sheet over the map. initView takes the shared view models from SportLogic,
 * binds the bottom sheet behavior and wires the buttons, and createObserver reacts to GPS signal,
 * sheet visibility and stop-dialog LiveData. A start passes the location-service check, the fine
 * location permission, a step-counter check and the body/background permission before
 * vmBsd.startSport. Only on success does countBackwards run and call SportLogic.sportStart. The
 * integer in liveBootSheetSate drives which toolbar icons show, and SportManager is driven through
 * map-ready, resume, pause and destroy.
 */
package com.zenvoria.module_sport.view

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.databinding.ActivitySportsNewBinding
import com.zenvoria.module_sport.manager.SportLogic
import com.zenvoria.module_sport.manager.SportManager
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.utils.TTSHelper
import com.zenvoria.module_sport.view.sport_mein.SportMeinActivity
import com.zenvoria.module_sport.view.timekeeping.TimekeepingBsdFragment
import com.zenvoria.module_sport.view.timekeeping.TimekeepingViewModel
import com.zenvoria.module_sport.viewmodel.SportsActivityViewModel
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_common.base.BaseMapActivity
import com.dormerio.lib_common.ext.fixStatusBarMargin
import com.dormerio.lib_common.ext.setLightStatusBar
import com.dormerio.lib_common.utils.PermissionUtils
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportsActivity : BaseMapActivity<ActivitySportsNewBinding>() {

    /**
     * Both are lateinit and assigned in initView from SportLogic, so reading them before initView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vm: SportsActivityViewModel
    lateinit var vmBsd: TimekeepingViewModel

    /**
     * Assigned only in ensureContainerAndBehavior, and listenBsd, showBottomFrag and
     * countBackwards all read it, so ensureContainerAndBehavior has to run first.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private var bottomSheet: FrameLayout? = null

    private var container: FrameLayout? = null
    private var coordinator: CoordinatorLayout? = null

    /**
     * Created on demand in showBottomFrag, replaced in countBackwards and set back to null by
     * states 5 and 7, so the next sheet gets a fresh fragment.
     */
    var bsdFragment: TimekeepingBsdFragment? = null


    private val dlg: DlgHelper by lazy {
        DlgHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated. super.onCreate still runs
        // first, then reStartApp is called.
        savedInstanceState?.let {
            Log.d("bugly-SportsAc", "onCreate: reStartApp")
            reStartApp(this)
        }

    }

    override fun initContentView() = R.layout.activity_sports_new

    override fun initView() {
        super.initView()
        loadMap(R.id.sport_mapview)
        // initEnv runs before vmAc and vm are read, so both fields get the objects it has just set
        // up.
        SportLogic.initEnv()
        vm = SportLogic.vmAc
        vmBsd = SportLogic.vm
        Log.d("bugly-SportsAc", "onCreate: vmBsd:$vmBsd")

        // Must come before listenBsd, which sets behavior.isDraggable on the behavior made here.
        ensureContainerAndBehavior()
        listenBsd()
        mDb.apply {
            ivBack.setOnClickListener {
                // While the sheet is shown, back runs startPopBlock instead of finishing. If that
                // block is null, the press does nothing.
                if (vm.liveIsBootSheetShow.value == true) {
                    vm.startPopBlock?.invoke()
                } else finish()
            }
            btnStartRun.setOnClickListener {
                startSport(1)
            }
            btnStartWalk.setOnClickListener {
                startSport(2)
            }
            ivRecord.setOnClickListener {
                startActivity(Intent(this@SportsActivity, SportMeinActivity::class.java))
            }

            ivGPS.setOnClickListener {
            }

            // The debug panel is made visible here without any condition. Its texts come from the
            // liveDebugViewData observer.
            includedDebug.apply {
                root.visibility = View.VISIBLE
            }

        }
    }

    override fun createObserver() {
        super.createObserver()

        vm.liveGPSSignal.observe(this) {
            // 2 shows the max icon and 1 the mid icon. Any other value, including 0, shows the
            // weak icon.
            when (it) {
                2 -> R.mipmap.ic_gps_signal_max
                1 -> R.mipmap.ic_gps_signal_mid
                else -> R.mipmap.ic_gps_signal_weak
            }.let { mDb.ivGPS.setImageResource(it) }
        }

        vm.liveIsBootSheetShow.observe(this) {
            // Only true shows the sheet here. Hiding goes through states 5 and 7 in listenBsd.
            if (it) {
                showBottomFrag()
            }
        }
        vm.liveShowDlg.observe(this) {
            // The dialog opens only for Pair(0, n) with n > 0, e.g. Pair(0, 1). The first callback
            // resets the value to Pair(0, -1), so the same value does not open it again. Any
            // earlier popup in ppww is dismissed first, so only one stays open.
            if (it.first == 0 && it.second > 0) {
                ppww?.dismiss()
                ppww = dlg.dlgMsgConfirm(
                    com.dormerio.lib_resources.R.string.warm_tips,
                    R.string.sport_dlg_stop_content,
                    {
                        vm.liveShowDlg.value = Pair(0, -1)
                    },
                    {
                        it.tvConfirm.setText(R.string.sport_dlg_stop_confirm)
                        it.tvCancel.setText(R.string.sport_dlg_stop_cancel)
                    },
                    { _, _ ->
                        SportLogic.vm.stopSportAbnormal()
                        SportLogic.vm.liveFunDismiss.postValue(1)

                    },
                    { _, _ ->
                        SportLogic.sportResume()
                    }


                ).show()

            }

        }

        // Reads SportLogic.vmAc directly, which is the same object held in vm after initView.
        SportLogic.vmAc.liveDebugViewData.observe(this) {
            mDb.includedDebug.apply {
                tvCountryName.text = "name: ${it.countryName}"
                tvCountryCode.text = "code: ${it.countryCode}"
                tvAbandonedPos.text = "abanPos: ${it.abandonPos}"
            }
        }
    }

    override fun initSkin() {
        fixStatusBarMargin(mDb.ivGPS, mDb.ivBack, mDb.tvTitle, mDb.ivRecord)
        setLightStatusBar(false)
    }

    /**
     * Runs when the map is ready. The sensor setup is also done here, so it waits for the map.
     */
    override fun initMap(map: GoogleMap) {
        SportManager.initGoogleMap(map)
        SportManager.initSensor(this@SportsActivity)
    }

    override fun onResume() {
        super.onResume()
        Log.w("bugly-SportsActivity", "onResume:initAMap ")
        // Checked on every resume, so coming back from the settings screen with location still off
        // shows the dialog again.
        checkIsLocationEnableAndShowDlg()
        SportManager.onResume()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        SportManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        SportManager.release()
    }

    /**
     * sportType is 1 for the run button and 2 for the walk button. It is stored in vm only after a
     * successful start.
     */
    private fun startSport(sportType: Int) {
        SportLogic.initEnv()
        runOnUiThread {
            // If location services are off, the check has already shown its dialog, and the start
            // stops here.
            if (!checkIsLocationEnableAndShowDlg()) return@runOnUiThread


            // Defined first but invoked only after every permission step succeeds.
            val retBlock = {
                showLoading()
                vmBsd.startSport(lifecycleScope) { b, trid ->
                    EDLog.d("--SportsActivity-startSport-b: $b, trid:$trid")
                    // The result is handled on the main thread in lifecycleScope, because it
                    // touches the loading view and starts the countdown.
                    lifecycleScope.launch(Dispatchers.Main) {
                        dismissLoading()
                        if (b) {
                            vm.sportType = sportType
                            countBackwards()
                        } else {
                            showTips(R.string.sport_error_start_sport_fail)
                        }
                    }
                }

            }
            // If fine location is denied, nothing further happens and no tip is shown.
            PermissionUtils().requestWithToSettings(
                this,
                listOf(Manifest.permission.ACCESS_FINE_LOCATION),
                "",
            ) { b, list, _ ->
                if (b) {
                    // Phones without a step counter get a tip and never reach the body/background
                    // permission request.
                    if (SportLogic.isPhoneStepCounterAvailable()) {
                        PermissionUtils().requestBodyBgPermission(this) { b, list, _ ->
                            if (b) {
                                retBlock.invoke()
                            }
                        }
                    } else {
                        showTips(R.string.phone_not_support_step_tips)
                    }
                }
            }
        }
    }

    private fun showBottomFrag() {
        // An existing fragment is reused. countBackwards has already created a new one just before
        // the sheet is asked to show.
        if (bsdFragment == null) bsdFragment = TimekeepingBsdFragment.newInstance(behavior)
        bsdFragment?.let {
            // Peek height is 160dp converted to px. Dragging is turned on only here, while
            // listenBsd and states 5/7 turn it off.
            behavior.peekHeight = UiUtils.dp2px(160f).toInt()
            behavior.isDraggable = true
            // replace instead of add keeps repeated calls from stacking fragments in
            // bottom_container.
            supportFragmentManager.beginTransaction()
                .replace(R.id.bottom_container, it)
                .commit()
        }
    }

    internal fun countBackwards() {
        globalLaunch {
            withContext(Dispatchers.Main) {
                // State 0 makes listenBsd hide the dialog group and the record icon while the
                // countdown covers the screen.
                vm.liveBootSheetSate.value = 0
                mDb.groupCountBackwards.visibility = View.VISIBLE
                window.statusBarColor = resources.getColor(R.color.count_color)
                bsdFragment = TimekeepingBsdFragment.newInstance(behavior)
                /**
                 * Countdown before starting, count from 3-1
                 */
                for (i in 3 downTo 1) {
                    mDb.tvCount.text = i.toString()
                    TTSHelper.speakAdd(i.toString())
                    // Each pause waits 1000 ms and then returns to Main. Three numbers plus "go"
                    // take about 4 seconds before the sheet appears.
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                }
                mDb.tvCount.setText(R.string.go)
                // Lowercased with the English locale so the spoken text does not depend on the
                // device locale's case rules.
                TTSHelper.speakAdd(getString(R.string.go).lowercase(Locale.ENGLISH))
                withContext(Dispatchers.IO) {
                    delay(1000)
                }

                mDb.groupCountBackwards.visibility = View.GONE
                window.statusBarColor = Color.TRANSPARENT
                // Posting true makes the liveIsBootSheetShow observer call showBottomFrag, and
                // then the sport itself is started.
                vm.liveIsBootSheetShow.postValue(true)
                SportLogic.sportStart()
            }
        }
    }

    private fun listenBsd() {
        behavior.isDraggable = false
        vm.liveBootSheetSate.observe(this) {
            // Values not listed here leave the views as they are.
            when (it) {
                0 -> {
                    mDb.groupDlgShow.visibility = View.GONE
                    mDb.ivRecord.visibility = View.GONE
                }

                1 -> {
                    mDb.ivBack.setImageResource(R.mipmap.ic_back_top)
                    mDb.ivBack.setColorFilter(Color.BLACK)
                    mDb.ivGPS.visibility = View.VISIBLE
                }

                4 -> {
                    mDb.ivGPS.visibility = View.VISIBLE
                    setLightStatusBar(true)
                }

                3 -> {
                    mDb.groupDlgShow.visibility = View.GONE
                    mDb.ivGPS.visibility = View.GONE
                    mDb.ivRecord.visibility = View.GONE
                    setLightStatusBar(false)
                }

                // Returns to the layout before the start: it hides the sheet flag, restores the
                // icons and the dialog group, and drops the fragment reference.
                7, 5 -> {
                    vm.liveIsBootSheetShow.postValue(false)
                    mDb.ivBack.setImageResource(R.mipmap.ic_back_black)
                    mDb.ivBack.setColorFilter(Color.WHITE)
                    mDb.ivRecord.visibility = View.VISIBLE
                    mDb.ivGPS.visibility = View.GONE
                    mDb.groupDlgShow.visibility = View.VISIBLE
                    mDb.viewBg.visibility = View.VISIBLE
                    behavior.isDraggable = false
                    bsdFragment?.onDestroy()
                    bsdFragment = null
                }
            }
        }
    }


    /**
     * Holds the current stop dialog so that a new one can dismiss it first.
     */
    private var ppww: BasePopupView? = null


    private fun ensureContainerAndBehavior(): FrameLayout? {
        // The container null check makes the setup run once, so the callback is not added again on
        // later calls.
        container ?: let {
            container = mDb.container
            coordinator = mDb.coordinator
            bottomSheet = mDb.bottomContainer
            // BottomSheetBehavior.from needs bottomContainer to be a direct child of a
            // CoordinatorLayout, or it throws IllegalArgumentException.
            behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
        return container
    }

    /**
     * Returns whether location is enabled. When it is not, it also shows a dialog that cannot be
     * closed by back or an outside touch, with go-to-settings and cancel buttons.
     */
    private fun checkIsLocationEnableAndShowDlg() =
        SportUtil.isLocationEnabled(this).also { isLocationEnable ->
            if (!isLocationEnable) {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(object : CenterPopupView(this@SportsActivity) {
                        // Reuses the stop dialog layout and replaces its message and button texts
                        // with location-specific strings.
                        override fun getImplLayoutId() = R.layout.dialog_sport_stop

                        override fun onCreate() {
                            super.onCreate()
                            findViewById<TextView>(R.id.content_tv).text =
                                getString(R.string.sport_location_enable)
                            findViewById<TextView>(R.id.tv_confirm).apply {
                                text = getString(R.string.sport_go_setting)
                                setOnClickListener {
                                    SportUtil.openLocationSettings(this@SportsActivity)
                                    dismiss()
                                }
                            }
                            findViewById<TextView>(R.id.tv_cancel).apply {
                                text = getString(com.dormerio.lib_resources.R.string.cancel)
                                setOnClickListener {
                                    dismiss()
                                }
                            }
                        }
                    }).show()

            }
        }

    override fun initData() {
    }


    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //slideOffset ranges from [-1,1]
                if (vm.liveIsBootSheetShow.value == true)
                    // Between collapsed (0) and expanded (1), the overlay alpha follows the
                    // offset, so a sheet dragged half-way gives alpha 0.5.
                    mDb.viewBg.apply {
                        visibility = View.VISIBLE
                        alpha = slideOffset
                    }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {}
        }

    /**
     * Device commands are ignored on this screen.
     */
    override fun onCmdData(commandBean: CommandBean) = Unit

    companion object {
        /**
         * STATE_PRE and STATE_DESTROY have the same values as the literals 0 and 7 that listenBsd
         * handles.
         */
        const val STATE_PRE = 0

        const val STATE_DESTROY = 7
    }
}
