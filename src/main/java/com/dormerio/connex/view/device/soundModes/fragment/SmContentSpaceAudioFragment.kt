/*
 * Shows a 3D head model that turns with head-tracking reports from the connected device, and runs
 * a head-tracking calibration flow and a space-audio EQ picker. `lazyLoadData` builds the GL
 * surface and renderer. `onCmdData` then routes device commands by index while the fragment is
 * resumed: tracking reports rotate the model, calibration results drive `setCalibrateView`, and
 * game-state replies refresh the menu controls. The `menus` field, read from the cached game state
 * in `initView`, picks between the MENU1 behaviour (EQ popup, game-state queries) and the MENU2
 * behaviour (left/right switch with its own calibrate button). `isLoadComplete` gates every model
 * animation until the model has loaded.
 */
package com.dormerio.connex.view.device.soundModes.fragment

import android.opengl.GLSurfaceView
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.connex.databinding.FragmentSmContentSpaceAudioBinding
import com.dormerio.connex.databinding.PpwListBinding
import com.dormerio.connex.ext.getSoundModesBean
import com.dormerio.connex.view.adapter.SpatialAudioEqAdapter
import com.dormerio.connex.view.device.soundModes.objmodel.LoadObjModelRenderer
import com.dormerio.connex.view.device.soundModes.objmodel.RotateAnimation3D
import com.dormerio.connex.view.device.soundModes.viewmodel.SpaceAudioViewModel
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.startRotateAnimation
import com.dormerio.lib_base.ext.visibleOrGone
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.cmdSetEnableHeadCalibration
import com.dormerio.lib_common.ext.cmdSetEnableHeadTracking
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.EqBean
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.SmBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.EDUtils
import com.dormerio.lib_resources.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.rajawali3d.math.Quaternion
import org.rajawali3d.view.SurfaceView

class SmContentSpaceAudioFragment : BaseEasyCmdFragment<FragmentSmContentSpaceAudioBinding>() {

    /**
     * Created in `init3DModel` and released in `onDestroy`; the surface's GL thread is paused and
     * resumed along with the fragment in `onPause` and `onResume`.
     */
    private var surface: SurfaceView? = null
    private var renderer: LoadObjModelRenderer? = null;
    private val TAG = "--SmContentSpaceAudioFragment"
    /**
     * Integer-truncated angles from the last applied tracking report; `restHeadModelCoordinates`
     * sets them back to 0.
     */
    private var lastX = 0
    private var lastY = 0
    private var lastZ = 0
    /**
     * Rotation animation currently registered on the scene, kept so the next tracking report can
     * unregister it before adding its own, leaving at most one such rotation registered.
     */
    private var headAnim: RotateAnimation3D? = null

    /**
     * 菜单类型
     */
    var menus = SmBean.MenuType.NONE
    /**
     * Set only by the model-load listener; while false, tracking reports and reset animations are
     * dropped instead of touching a model that is not there yet.
     */
    private var isLoadComplete = false

    companion object {

        /**
         * Status values for `setCalibrateView`; FAIL and any unlisted value both fall into its
         * `else` branch.
         */
        const val STATUS_CALIBRATE_INIT = 0

        const val STATUS_CALIBRATE_ING = 1

        const val STATUS_CALIBRATE_SUCCESS = 2

        const val STATUS_CALIBRATE_FAIL = 3

    }

    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.fragment_sm_content_space_audio
    }

    override fun initData() {
    }

    private val vm: SpaceAudioViewModel by viewModels()

    /**
     * Shared by the EQ popup, which attaches it to its list, and by command 8, which fills it and
     * sets the selected row.
     */
    internal val adt = SpatialAudioEqAdapter()

    override fun createObserver() {
    }

    override fun initView() {
        super.initView()
        mDb.btnCalibrate.clickWithTrigger {
            setCalibrateView(STATUS_CALIBRATE_ING)
        }
        mDb.layoutSwSpaceAudio.btnCalibrateMenu2.clickWithTrigger {
            setCalibrateView(STATUS_CALIBRATE_ING)
        }
        // The last child with a non-NONE menu type sets `menus`; if there is no cache or every
        // child is NONE, `menus` stays NONE. This must run before `setCalibrateView` and
        // `updateMenus`, because both read `menus`.
        GlobalDataManager.cmdCacheGameStateQuery?.second?.let {
            CommandParser.instance.getSoundModesBean(it).childFunArray.mapNotNull { obj -> (obj as? SmBean) }
                .forEach { sm ->
                    if (sm.menuType != SmBean.MenuType.NONE) menus = sm.menuType
                }
        }
        setCalibrateView(STATUS_CALIBRATE_INIT)
        updateMenus(GlobalDataManager.cmdCacheGameStateQuery)
        mDb.llSpaceAudioEq.clickWithTrigger {
            val ppw = XPopup.Builder(context).asCustom(object : CenterPopupView(requireContext()) {
                override fun getImplLayoutId(): Int {
                    return com.dormerio.connex.R.layout.ppw_list
                }

                override fun onCreate() {
                    super.onCreate()
                    val db = PpwListBinding.bind(popupImplView)
                    db.root.setBackgroundResource(R.drawable.shape_bg_gradient_rectangle)
                    db.tvTitle.text = getString(R.string.space_audio)
                    db.rvEq.apply {
                        adapter = adt
                        layoutManager = LinearLayoutManager(requireContext())
                    }
                    // Only MENU1 sends a choice. The payload is the cached third value followed by
                    // the clicked row, e.g. third = 1 and row 2 give bytes [1, 2]; with no cache,
                    // the scene id is 0 and the first byte is 0.
                    adt.setOnItemClickListener { _, _, position ->
                        if (menus == SmBean.MenuType.MENU1) {
                            CommandManager.instance.setSceneModeStateWithMenus(
                                GlobalDataManager.cmdCacheGameStateQuery?.first ?: 0,
                                byteArrayOf(
                                    GlobalDataManager.cmdCacheGameStateQuery?.third?.toByte() ?: 0,
                                    position.toByte()
                                )
                            ).sendCmd()
                        }
                    }
                }
            })
            ppw.show()
        }
    }

    /**
     * The loading indicator shown here is dismissed by the model-load listener on both success and
     * error.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        baseAc?.showLoading()
        init3DModel()
    }

    override fun onCmdData(commandBean: CommandBean) {
        EDLog.d("-----> SmContentSpaceAudioFragment onCmdData currentState="+lifecycle.currentState.name)
        // Commands that arrive while the fragment is not resumed are ignored, so nothing updates
        // views or sends commands in the background.
        if (lifecycle.currentState!=Lifecycle.State.RESUMED){
            return
        }
        when (commandBean.commandIndex) {
            // Game-state reply: the cached first value is kept and second/third are replaced, but
            // only when a cache already exists. For MENU2, a third value of 1 starts calibration;
            // for MENU1, game state is queried again.
            9 -> {
                CommandParser.instance.parseGameState(commandBean)?.apply {
                    GlobalDataManager.cmdCacheGameStateQuery?.let {
                        GlobalDataManager.cmdCacheGameStateQuery =
                            Triple(it.first, this.second, this.third)
                        updateMenus(GlobalDataManager.cmdCacheGameStateQuery)
                    }
                    if (menus == SmBean.MenuType.MENU2) {
                        if (this.third == 1) {
                            setCalibrateView(STATUS_CALIBRATE_ING)
                        }
                    }
                    if (menus == SmBean.MenuType.MENU1) {
                        CommandManager.instance.gameState.sendCmd()
                    }
                }
            }

            242 -> {
                CommandParser.instance.parseDeviceState(commandBean)?.let {
                    // A missing `twsInfo` also counts as "not 1", so the model is reset without
                    // the extra animation.
                    if (it.twsInfo?.edValue != 1) {
                        startResetWithAnim(false)
                    }
                }
            }
            //头动跟踪原始数据
            142 -> {
                // Raw head-tracking angles; applied only once the model has loaded.
                CommandParser.instance.parseHeadTracking(commandBean)?.apply {
                    setSpaceAudioXYZ(this.x, this.y, this.z)
                }
            }
            // 头追校准完成
            141 -> {
                // First payload byte: 1 means success; 2 replays the reset animation and returns
                // early, skipping the tracking re-enable and the timed return to INIT; any other
                // value means failure.
                val result = EDUtils.instance.getByteValue(commandBean.payload, 0)
                EDLog.d("-----> SmContentSpaceAudioFragment onCmdData result=$result")
                when (result) {
                    1 -> {
                        setCalibrateView(STATUS_CALIBRATE_SUCCESS)
                    }

                    2 -> {
                        startResetWithAnim(true)
                        return
                    }

                    else -> {
                        setCalibrateView(STATUS_CALIBRATE_FAIL)
                    }
                }
                // After success or failure, head tracking is switched back on and the view returns
                // to its initial state after 2 seconds; the view change is made on the main
                // dispatcher.
                lifecycleScopeLaunch {
                    CommandManager.instance.cmdSetEnableHeadTracking(true)
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        setCalibrateView(STATUS_CALIBRATE_INIT)
                    }
                }
            }


            8 -> {
                // The parsed list must have 4 entries: entry 2 is the EQ index and entry 3 is the
                // selected option. The local `menus` below is the option list and hides the field
                // of the same name.
                val list = CommandParser.instance.parseGameStateWithEqIndex(commandBean)
                if (list.size == 4 && menus == SmBean.MenuType.MENU1) {
                    // Only EQ index 38 yields options; for any other index `sm` is null, the row
                    // still appears, and its name text is empty.
                    val sm = getSpaceAudioEq(list[2] as Int)
                    val menus = sm?.childFunArray
                    mDb.llSpaceAudioEq.visibleOrGone(true)
                    mDb.tvSpaceAudioEqName.text = menus?.get(list[3] as Int)?.funName ?: ""
                    adt.submitList(menus)
                    adt.setSelectPos(list[3] as Int)
                }
            }
        }
    }

    /**
     * Each resume resets the angle readouts and the calibration view and re-enables head tracking;
     * for MENU1 a game-state query is queued, and its reply comes back as command 8 or 9.
     */
    override fun onResume() {
        super.onResume()
        EDLog.d("-----> SmContentSpaceAudioFragment onResume")
        surface?.onResume()
        restHeadModelCoordinates()
        setCalibrateView(STATUS_CALIBRATE_INIT)
        CommandManager.instance.cmdSetEnableHeadTracking(true)
        if (menus == SmBean.MenuType.MENU1) {
            addCmd(CommandManager.instance.gameState)
        }
    }

    override fun onPause() {
        super.onPause()
        EDLog.d("-----> SmContentSpaceAudioFragment onPause")
        surface?.onPause()
        // Stops tracking reports while the fragment is not visible, matching the RESUMED check in
        // `onCmdData`.
        CommandManager.instance.cmdSetEnableHeadTracking(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EDLog.d("-----> SmContentSpaceAudioFragment onDestroy")
        surface = null
        renderer = null
    }

    /**
     * 初始化3D模型
     */
    private fun init3DModel() {
        // A new surface and renderer are created on every lazy load and added to
        // `layoutModelView`.
        surface = SurfaceView(requireContext())
        renderer = LoadObjModelRenderer(requireContext())

        renderer?.setOnModelLoadListener(object : LoadObjModelRenderer.OnModelLoadListener{
            override fun onModelLoadComplete() {
                isLoadComplete=true
                baseAc?.dismissLoading()
                EDLog.d("-----> SmContentSpaceAudioFragment onModelLoadComplete")
            }

            override fun onModelLoadError(e: Exception) {
                isLoadComplete=false
                baseAc?.dismissLoading()
                EDLog.d("-----> SmContentSpaceAudioFragment onModelLoadError: $e")
            }
        })
        // Continuous rendering redraws every frame, so registered animations advance without
        // explicit render requests.
        surface?.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
        surface?.setSurfaceRenderer(renderer)
        mDb.layoutModelView.addView(surface)
    }

    /**
     * 设置空间音频X、Y、Z值
     */
    private fun setSpaceAudioXYZ(x: Double, y: Double, z: Double) {
        if (!isLoadComplete) return
        EDLog.d("-----> SmContentSpaceAudioFragment renderer=$renderer,mModel="+renderer?.model)
        mDb.tvPitchValue.text = "${x.toInt()}"
        mDb.tvYawValue.text = "${y.toInt()}"
        mDb.tvRollValue.text = "${z.toInt()}"
        // 按上报的角度旋转头部模型
        val quaternion = Quaternion().fromEuler(y, x, z)
        val anim = RotateAnimation3D(quaternion)
        anim.durationMilliseconds = 400L
        anim.setTransformable3D(renderer?.model)
        anim.interpolator = DecelerateInterpolator()
        // Dropping the previous rotation first keeps stale 400 ms animations from piling up on the
        // scene at the tracking report rate.
        headAnim?.let { renderer?.currentScene?.unregisterAnimation(it) }
        renderer?.currentScene?.registerAnimation(anim)
        headAnim = anim
        anim.play()
        lastX = x.toInt()
        lastY = y.toInt()
        lastZ = z.toInt()
    }


    /**
     * 设置头追校准样式，默认隐藏
     */
    internal fun setCalibrateView(status: Int) {
        EDLog.d(TAG, "setCalibrateView-$status")
        when (status) {
            STATUS_CALIBRATE_INIT -> {
                // In the initial state, MENU2 shows the switch layout, which holds its own
                // calibrate button; every other menu type shows the standalone calibrate button.
                mDb.btnCalibrate.visibility = if (menus == SmBean.MenuType.MENU2) View.GONE else View.VISIBLE
                mDb.layoutSwSpaceAudio.root.visibility = if (menus == SmBean.MenuType.MENU2) View.VISIBLE else View.GONE
                mDb.layoutCalibrateTips.visibility = View.GONE
                mDb.ivLoading.clearAnimation()
            }

            // Hides both calibrate entry points, shows the spinning indicator, resets the model,
            // then asks the device to calibrate; the result comes back as command 141.
            STATUS_CALIBRATE_ING -> {
                mDb.btnCalibrate.visibility = View.GONE
                mDb.layoutSwSpaceAudio.root.visibility = View.GONE
                mDb.layoutCalibrateTips.visibility = View.VISIBLE
                mDb.ivLoading.visibility = View.VISIBLE
                mDb.ivLoading.startRotateAnimation()
                mDb.tvTitle.text = this.getString(R.string.scene_calibrating)
                mDb.tvContent.text = this.getString(R.string.scene_calibrating_keep_your_head)
                startResetWithAnim(true)
                CommandManager.instance.cmdSetEnableHeadCalibration()
            }

            STATUS_CALIBRATE_SUCCESS -> {
                mDb.btnCalibrate.visibility = View.GONE
                mDb.layoutCalibrateTips.visibility = View.VISIBLE
                mDb.ivLoading.visibility = View.GONE
                mDb.ivLoading.clearAnimation()
                mDb.tvTitle.text = this.getString(R.string.scene_tracked)
                mDb.tvContent.text = this.getString(R.string.scene_tracked_move_your_head)
                startResetWithAnim(true)
            }

            else -> {
                mDb.btnCalibrate.visibility = View.GONE
                mDb.layoutCalibrateTips.visibility = View.VISIBLE
                mDb.ivLoading.visibility = View.GONE
                mDb.ivLoading.clearAnimation()
                mDb.tvTitle.text = this.getString(R.string.scene_failed_to_track)
                mDb.tvContent.text = this.getString(R.string.common_try_again)
            }
        }
    }

    /**
     * Clears every animation on the scene, including any head rotation, zeroes the readouts, then
     * plays the queue that the view model builds for this renderer, with or without the extra
     * animation.
     */
    private fun startResetWithAnim(isShowExtraAnim: Boolean) {
        if (!isLoadComplete) return
        renderer?.let {
            it.currentScene?.clearAnimations()
            restHeadModelCoordinates()
            vm.getAnimationQueue(isShowExtraAnim, it).apply {
                it.currentScene?.registerAnimation(this)
                play()
            }
        }
    }

    /**
     * 更新菜单UI
     */
    private fun updateMenus(gameStateQuery: Triple<Int, Int?, Int?>?) {
        // With no cached game state, nothing changes, and only MENU2 has controls to refresh.
        gameStateQuery ?: return
        if (menus == SmBean.MenuType.MENU2) {
            mDb.layoutSwSpaceAudio.apply {
                // Third value 0 selects the left option and 1 the right one. Clicks do not change
                // the selection here; it moves only when `updateMenus` runs again, for example
                // after a command 9 reply.
                tvM2Left.isSelected = gameStateQuery.third == 0
                tvM2Left.setOnClickListener {
                    if (it.isSelected) return@setOnClickListener
                    CommandManager.instance.setGameState(gameStateQuery.first, 0)
                        .sendCmd()
                }
                tvM2Right.isSelected = gameStateQuery.third == 1
                // Switching to the right option first shows a confirmation dialog and sends state
                // 1 only when the user confirms; the left option sends state 0 directly.
                tvM2Right.setOnClickListener {
                    if (it.isSelected) return@setOnClickListener
                    DlgHelper(requireContext()).dlgMsgConfirm(
                        R.string.warm_tips,
                        R.string.enable_head_track_confirm_tips,
                        initView = {
                            it.tvConfirm.text =
                                this@SmContentSpaceAudioFragment.getString(R.string.continue1)
                        },
                        onConfirm = { v, it ->
                            CommandManager.instance.setGameState(
                                gameStateQuery.first,
                                1
                            )
                                .sendCmd()
                        },
                    ).show()

                }
                // The MENU2 calibrate button is shown only while the right option is selected.
                btnCalibrateMenu2.visibility =
                    if (tvM2Right.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Resets only the readouts and stored angles; the model itself is reset by
     * `startResetWithAnim`.
     */
    private fun restHeadModelCoordinates() {
        mDb.tvPitchValue.text = "0"
        mDb.tvYawValue.text = "0"
        mDb.tvRollValue.text = "0"
        lastX = 0
        lastY = 0
        lastZ = 0
    }

    /**
     * Builds the option list for an EQ index. Only 38 gets children (ids 0 to 2), so e.g.
     * selection 1 shows the `eq_jc` name; every other index returns null.
     */
    private fun getSpaceAudioEq(eqIndex: Int): EqBean? {
        val sm = EqBean(eqIndex, "EQ", 1, "", true)
        if (eqIndex == 38) {
            sm.childFunArray = arrayListOf(
                EqBean(
                    0,
                    getString(R.string.eq_ych),
                    icon = R.mipmap.ic_eq_ych
                ),
                EqBean(
                    1,
                    getString(R.string.eq_jc),
                    icon = R.mipmap.ic_eq_jc
                ),
                EqBean(
                    2,
                    getString(R.string.eq_hifi_alive),
                    icon = R.mipmap.ic_eq_hifi_xc
                )
            )
        }

        return if (sm.childFunArray.isNotEmpty()) sm else null
    }
}
