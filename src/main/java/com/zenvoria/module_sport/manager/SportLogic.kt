/*
 * Runs one workout session from a singleton: a one-second scheduler advances the timer, asks the
 * wearable for its step count and refreshes steps, distance, pace and calories on the two view
 * models. Steps come from two sources, commandIndex 244 replies arriving through cmdObs and the
 * phone's step-counter sensor. Distance comes from a map query and from a step-based estimate, and
 * for each pair the larger value is used. All counters live in the shared bean, which resetSport
 * zeroes and sportRestore replaces with a stored instance. From 500 m on, each tick stores the
 * session in a restore map keyed by GlobalDataManager.mac, and sportExit removes that entry.
 */
package com.zenvoria.module_sport.manager

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.DebugViewBean
import com.zenvoria.module_sport.bean.SportDistanceData
import com.zenvoria.module_sport.bean.SportRestoreData
import com.zenvoria.module_sport.bean.SportStepData
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.utils.BaseDataSport
import com.zenvoria.module_sport.utils.SportUtil
import com.zenvoria.module_sport.utils.logSport
import com.zenvoria.module_sport.utils.TTSHelper
import com.zenvoria.module_sport.view.timekeeping.TimekeepingViewModel
import com.zenvoria.module_sport.viewmodel.SportsActivityViewModel
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_base.globalScope
import com.dormerio.lib_base.utils.logBtD
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.FileUtil
import com.dormerio.lib_common.utils.saveObjectToFile
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SportLogic {
    /**
     * Makes repeated initEnv calls do nothing until release clears it.
     */
    private var isInit = false
    /**
     * Session counters shared by the timer task, the sensor listener and device replies.
     * sportRestore swaps in a stored instance, and a task that captured the old reference keeps
     * using it.
     */
    var bean:SportLogicData = SportLogicData()
    private lateinit var sensorManager: SensorManager
    private var stepSensor: Sensor? = null
    private var sensorListener: SensorEventListener? = null
    /**
     * countTime shuts down the previous executor before creating a new one, so at most one is
     * live; pause and reset also shut it down.
     */
    var scheduler: ScheduledExecutorService? = null
    private const val sportRestoreFileName = "sportRestore.txt"
    val vm: TimekeepingViewModel = TimekeepingViewModel()
    val vmAc: SportsActivityViewModel = SportsActivityViewModel()

    /**
     * Exceptions from handling a device reply are caught and printed, so they do not escape the
     * LiveData observer.
     */
    private val cmdObs: (CommandBean) -> Unit = { value: CommandBean ->
        try {
            onCmdData(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun onCmdData(value: CommandBean) {
        // Only commandIndex 244 replies are parsed, as step counts; every other command is
        // ignored.
        if (value.commandIndex == 244)run {
            CommandParser.getInstance().parseStepCount(value) { status: Byte, stepsCurrent: Int, stepsTotal: Int ->
                logSport(" status:${status.toInt()}, stepsCurrent:${stepsCurrent}, stepsTotal:${stepsTotal}")
                with(bean){
                    // A status of 0 while the local session is running makes it resend sport state
                    // 1 to the device.
                    if (isRunning && status == 0.toByte()){
                        CommandManager.getInstance().setSportState(1.toByte()).sendCmd()
                    }
                    // The device reports a cumulative count. A value below the stored baseline
                    // moves the baseline down, so that reply adds nothing instead of a negative
                    // amount. Example: baseline 120 and reply 5 give baseline 5 and diff 0; a
                    // following reply of 12 adds 7.
                    if (stepsCurrent < deviceLastStepCount){
                        deviceLastStepCount = stepsCurrent
                    }
                    // Example: baseline 120 and reply 130 add 10 to currentDeviceStepCount and
                    // store 130.
                    val diffStep = stepsCurrent - deviceLastStepCount
                    currentDeviceStepCount += diffStep
                    deviceLastStepCount = stepsCurrent
                }
            }
        }
    }

    private val isBootSheetShowObs:(Boolean)->Unit = {
        logSport("--SportLogic--isBootSheetShowObs:${it}")
    }

    private val isReceiveD8Obs:(Boolean)->Unit = {
        if (it && vm.isStarted && !vm.isPause){
            bean.deviceLastStepCount = 0
            CommandManager.getInstance().setSportState(1.toByte()).sendCmd()
        }
    }

    private val fileUtil: FileUtil by lazy { FileUtil() }

    private fun createObserver(){
        vmAc.liveIsBootSheetShow.observeForever(isBootSheetShowObs)
        GlobalDataManager.liveIsReceiveD8.observeForever(isReceiveD8Obs)
        CommonDeliver.gReceiveCommandBeanLD.observeForever(cmdObs)
        // postValue lets SportManager report the GPS level from any thread.
        SportManager.setOnGPSLevelListener { level ->
            vmAc.liveGPSSignal.postValue(level)
        }
    }

    fun initEnv(){
        // Repeated calls return here until release clears isInit.
        if (isInit){
            return
        }
        // Without ACTIVITY_RECOGNITION, sensorManager stays uninitialised and sensorListener stays
        // null. startSensorListening and endSensorListening test that null before touching
        // sensorManager. Sensor events arrive only after startSensorListening is called.
        if (ContextCompat.checkSelfPermission(appContext, "android.permission.ACTIVITY_RECOGNITION")== PackageManager.PERMISSION_GRANTED){
            sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            registerSensorListener()
        }
        resetSport()
        createObserver()
        isInit = true
        SportUtil.loadSounds()
        TTSHelper.init(appContext, TTSHelper.TTSEnum.SPORT)
    }

    fun sportStart(){
        CommandManager.getInstance().setSportState(1.toByte()).sendCmd()
        countTime()
    }

    /**
     * 运动暂停
     */
    fun sportPause(){
        vm.pauseSport()
        // Stopping the scheduler halts ticking. pauseTime is recorded only on the
        // running-to-paused transition, so a second pause keeps the first timestamp, which
        // pauseAutoFinish measures from.
        scheduler?.shutdown()
        vm.endTime = System.currentTimeMillis()
        if (bean.isRunning){
            bean.isRunning = false
            vm.pauseTime = System.currentTimeMillis()
        }
        // One last refresh so the displayed values include the counts gathered before the pause.
        showSportInfo()
        vm.liveFunSetBottomViewVisibility.postValue(0)
    }

    /**
     * 恢复运动
     */
    fun sportResume(){
        vm.resumeSport()
        countTime()
    }

    /**
     * 取消自动结束任务
     */
    private fun cancelAutoFinishJob() {
        bean.finishTimeSecond = 0
        bean.autoFinishJob?.cancel()
    }

    /**
     * 暂停自动结束
     */
    fun pauseAutoFinish() {
        // A pauseTime of 0 means no pause has been recorded. Elapsed whole seconds of 600 or more
        // end the session through sportExit(false). Example: 601500 ms since the pause gives 601
        // and exits; 599000 ms gives 599 and does nothing.
        if (vm.pauseTime > 0) {
            val second = (System.currentTimeMillis() - (vm.pauseTime)).div(1000)
            logSport("--SportLogic-pauseAutoFinish-second:$second")
            if (second >= 600) {
                sportExit(false)
            }
        }
    }

    /**
     * @param isExSport 异常运动结束不需要弹窗提醒
     */
    fun sportExit(isExSport:Boolean = false){
        // On every branch, the restore entry for the current mac is removed before the outcome is
        // decided.
        cancelAutoFinishJob()
        sportRestoreDataRelease()
        // A record is posted only with at least 500 m shown and a non-zero timer. Example: 480 m
        // after 20 minutes falls to the else branch.
        val isDistanceCorrect = (vm.liveDistance.value?.second?:0.0)  >= 500
        logSport("--SportLogic-sportExit-isDistanceCorrect: $isDistanceCorrect,timeSecond：${bean.timeSecond} ,points：${SportManager.currentFullPoints.size}")
        if (isDistanceCorrect && bean.timeSecond != 0) {
            vm.liveFunStopSport.postValue(getCurrentSportData())
        }else{
            // Exits coming from the anomaly dialog stop and dismiss without a prompt; other short
            // sessions post dialog Pair(0,1) to the activity.
            if (isExSport) {
                vm.stopSportAbnormal()
                vm.liveFunDismiss.postValue(1)
            }else{
                vmAc.liveShowDlg.postValue(Pair(0,1))
            }
        }
    }

    /**
     * 释放运动资源
     */
    fun release(){
        logSport("--SportLogic-release-")
        // Reverses initEnv: stops sensor delivery, zeroes the state, clears isInit so the next
        // initEnv runs in full, and removes the three observeForever observers.
        endSensorListening()
        resetSport()
        isInit = false
        vmAc.liveIsBootSheetShow.removeObserver(isBootSheetShowObs)
        GlobalDataManager.liveIsReceiveD8.removeObserver(isReceiveD8Obs)
        CommonDeliver.gReceiveCommandBeanLD.removeObserver(cmdObs)
        SportUtil.soundRelease()
        TTSHelper.release()
    }

    /**
     * 复位运动数据
     */
    private fun resetSport(){
        // Zeroes every counter that the step, distance and anomaly logic read. isUserDeviceSteps
        // and isUserMapDistance are left alone; the next getCurStepCount or getCurDistance call
        // sets them again.
        cancelAutoFinishJob()
        vm.clear()
        vmAc.clear()
        scheduler?.shutdown()
        bean.timeSecond = 0
        bean.realTimeSecond = 0
        bean.sportStateCount = 0

        bean.lastStepCount = 0
        bean.isDisplayedExPop = false
        bean.exSportCount = 0
        bean.lastDistance = 0.0
        bean.deviceLastStepCount = 0
        bean.currentPhoneStepCount = 0
        bean.currentDeviceStepCount = 0
        bean.currentMapDistance = 0.0
        bean.currentCustomDistance = 0.0
        bean.validStepCountOffset = 0
        bean.initStepCount = 0
        bean.isSyncPhone = false
        bean.isRunning = false
        bean.isRealRunning = false
    }

    /**
     * 运动计时
     */
    private fun countTime() {
        cancelAutoFinishJob()
        // The task updates the bean instance that is current at scheduling time. After
        // sportRestore swaps the bean, the next resume calls countTime again, and the new task
        // captures the new instance.
        val bean = bean
        bean.isRunning = true
        vm.liveFunSetBottomViewVisibility.postValue(1)
        // Shutting down the old executor first keeps a single ticking task, so timeSecond never
        // advances twice per second.
        scheduler?.shutdown()
        scheduler = Executors.newScheduledThreadPool(1)
        val task = Runnable {
            if (bean.isRunning) {
                bean.timeSecond += 1
                val timeFormat = SportUtil.secondFormat(bean.timeSecond)
                // The device reply arrives later through cmdObs, so this tick's refresh may still
                // show the previous device count.
                CommandManager.getInstance().querySportStep().sendCmd()
                // The LiveData value setter and the refresh run on the main thread; the scheduler
                // thread only advances the timer.
                globalScope.launch(Dispatchers.Main) {
                    vm.liveTimeString.value = timeFormat
                    // Map distance is queried at seconds 5, 10, 15 and so on, and written back by
                    // the callback, so currentMapDistance can lag by up to five seconds.
                    if (bean.timeSecond % 5 == 0){
                        vm.queryCurrentIdDistance() { dresult ->
                            bean.currentMapDistance = dresult
                        }
                    }

                    showSportInfo()
                    // Called every tick, but saves only from 500 m on.
                    sportRestoreSaveData()
                }
            }
        }
        // First run after one second, then once per second.
        scheduler?.scheduleAtFixedRate(task, 1, 1, TimeUnit.SECONDS)
    }

    fun startSensorListening(){
        if (sensorListener != null) {
            sensorManager.registerListener(sensorListener, stepSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private fun endSensorListening(){
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener)
        }
    }

    private fun registerSensorListener(){
        // TYPE_STEP_COUNTER reports cumulative steps since boot as a float, so each event is
        // turned into a difference against initStepCount.
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val bean = bean
                if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    val stepCount = event.values[0].toInt()
                    // The first event after a reset only records the baseline and adds nothing.
                    if (!bean.isSyncPhone){
                        bean.validStepCountOffset = 0
                        bean.initStepCount = stepCount
                        bean.isSyncPhone = true
                        return
                    }
                    // The difference is added only while running, but the baseline moves on every
                    // event, so steps taken while paused are dropped. Example: baseline 1000; a
                    // running event of 1012 adds 12, a paused event of 1020 adds nothing, and a
                    // running event of 1025 adds 5.
                    if (bean.isRunning) {
                        bean.validStepCountOffset = stepCount - bean.initStepCount
                        bean.currentPhoneStepCount += bean.validStepCountOffset
                        Log.d("bugly-SportUtil", "SensorListener onSensorChanged: stepCount:$stepCount,initStepCount:${bean.initStepCount},validStepCountOffset:${bean.validStepCountOffset},currentPhoneStepCount:${bean.currentPhoneStepCount}")
                    }
                    bean.validStepCountOffset = 0
                    bean.initStepCount = stepCount
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
    }

    private fun getCurDistance():Double{
        // The larger distance wins, with ties going to the map. The flag set here decides
        // distance_source in getCurrentSportData, so the source reflects the last call.
        return if (bean.currentMapDistance >= bean.currentCustomDistance) {
            bean.isUserMapDistance = true
            bean.currentMapDistance
        } else {
            bean.isUserMapDistance = false
            bean.currentCustomDistance
        }
    }

    private fun getCurStepCount():Int{
        // The larger step total wins, with ties going to the device. Example: device 800 and phone
        // 790 return 800 and set isUserDeviceSteps.
        return if (bean.currentDeviceStepCount >= bean.currentPhoneStepCount) {
            bean.isUserDeviceSteps = true
            bean.currentDeviceStepCount
        } else {
            bean.isUserDeviceSteps = false
            bean.currentPhoneStepCount
        }
    }

    private fun requireContext(): Context? {
        // Null means the anomaly dialog is skipped, yet it is still marked as shown.
        val ac = GlobalDataManager.mCurAc.get()
        return ac
    }

    /**
     * 异常运动检测
     */
    private fun sportExDetection() {
        // Detects distance that grows while the step count stays still. It runs at most once per
        // session, and only after some steps are counted. showStepView, called just before, resets
        // exSportCount and sets lastDistance whenever the step count changes, so lastStepCount
        // normally equals the current count here. The dialog therefore needs more than 14
        // refreshes without a step change and over 100 m gained since the last change.
        if (!bean.isDisplayedExPop && getCurStepCount() != 0) {
            val curDistance =  getCurDistance()
            val sportDistance = curDistance - bean.lastDistance
            if ((bean.exSportCount > 14) && bean.lastStepCount == getCurStepCount() && sportDistance > 100) {
                requireContext()?.let {
                    DlgHelper(it).dlgMsgConfirm(
                        title = R.string.sport_dlg_ex_title,
                        content = R.string.sport_dlg_ex_content,
                        blockConfirmView = {
                        it.tvConfirm.setText(R.string.sport_dlg_stop_confirm)
                        it.tvCancel.setText(R.string.sport_dlg_stop_cancel)
                    },
                        rightAction = { _, _ ->
                            vm.liveFunDismiss.postValue(1)
                            sportExit(true)
                        }
                    ).show()
                }
                bean.isDisplayedExPop = true
                bean.exSportCount = 0
            }
            bean.exSportCount += 1
        }
    }

    /**
     * 运动静态检测
     */
    private fun sportStaticDetection(steps:Int): Boolean {
        // On a new step count, the session counts as active and the idle counter restarts. The
        // step-based distance is recomputed from the sport type, the height (0 if unknown) and the
        // steps. The anomaly baseline then moves to the current values.
        if (bean.lastStepCount != steps) {
            bean.isRealRunning = true
            bean.sportStateCount = 0
            bean.currentCustomDistance = SportUtil.getSportDistanceFromCustom(vmAc.sportType,
                BaseDataSport.defaultPersonInfo?.height?:0, steps)
            bean.lastStepCount = steps
            bean.lastDistance = getCurDistance()
            bean.exSportCount = 0
            Log.i("TimekeepingBsdFragment", "sportStaticDetection: ")
        } else {
            // On an unchanged count, sportStateCount becomes 1, 2, then 3. On the fourth unchanged
            // call it exceeds 2, isRealRunning turns false and the counter restarts at 1. The
            // returned flag decides whether steps are shown and active time is counted.
            if (bean.sportStateCount > 2) {
                bean.isRealRunning = false
                bean.sportStateCount = 0
            }
            bean.sportStateCount += 1
        }
        return bean.isRealRunning
    }

    private fun isValidSteps():Boolean{
        // The whole refresh is skipped when the displayed steps exceed both sources, e.g. 50 shown
        // with device 40 and phone 30; a null display counts as 0.
        if ((vm.liveSteps.value?:0) > (bean.currentDeviceStepCount) && (vm.liveSteps.value?:0) > (bean.currentPhoneStepCount)) return false
        return true
    }

    /**
     * 显示运动距离
     */
    private fun showDistanceView(){
        val curDistance =  getCurDistance()
        // Posted as kilometres and metres unless the displayed steps are exactly 0; a null value
        // still posts.
        if (vm.liveSteps.value != 0) {
            vm.setLiveDistanceInMain(globalScope,Pair<Double, Double>(curDistance/1000,curDistance))
        }

    }

    private fun showStepView() {
        val curStepCount = getCurStepCount()
        if (sportStaticDetection(curStepCount)){
            // After the first two seconds, an active refresh with zero counted steps shows 1.
            // realTimeSecond grows only on active refreshes, so pace, calories and active_duration
            // leave out idle time.
            vm.setLiveStepsInMain(globalScope, if (curStepCount==0 && bean.timeSecond > 2) 1 else curStepCount)
            bean.realTimeSecond += 1
        }
    }

    fun isStartSport():Boolean{
        return false
    }

    /**
     * 刷新运动时画面
     */
    internal fun showSportInfo() {
        // Order matters: showStepView updates lastStepCount, lastDistance and exSportCount, which
        // sportExDetection then reads.
        if (!isValidSteps()) return
        //刷新步数
        showStepView()
        //刷新距离
        showDistanceView()
        //运动异常检测
        sportExDetection()
        if (vm.liveSteps.value != 0) {
            //刷新平均配速
            vm.setLiveAverageSpeedInMain(globalScope,SportUtil.getSportPace(bean.realTimeSecond, vm.liveDistance.value?.second?:0.0).second)
            val personInfoBean = BaseDataSport.defaultPersonInfo
            // The weight is divided by 1000 in whole numbers before the calorie calculation, e.g.
            // 65400 becomes 65; a missing profile gives 0.
            val weight = (personInfoBean?.weight?:0)
            //刷新卡路里
            vm.liveCalorie.value = SportUtil.getCalorieNum(vmAc.sportType, weight/1000, bean.realTimeSecond)
            logSport("""showSportInfo
            |isRealRunning:${bean.isRealRunning},
            |sportStateCount:${bean.sportStateCount},
            |realTimeSecond:${bean.realTimeSecond},
            |timeSecond:${bean.timeSecond},
            |currentDeviceStepCount:${bean.currentDeviceStepCount},
            |currentPhoneStepCount:${bean.currentPhoneStepCount},
            |liveDistance:${vm.liveDistance.value.toString()},
            |liveAverageSpeed:${vm.liveAverageSpeed.value},
            |liveCalorie:${vm.liveCalorie.value.toString()},
        """.trimMargin())
        }
    }

    fun isPhoneStepCounterAvailable():Boolean {
        // Returns true only when both an accelerometer and a step-counter sensor exist.
        val sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val stepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)

        if (accelerometer != null && stepCounter != null) {
            return true
        }
        return false
    }

    fun isProductStepCounterAvailable():Boolean{
        // True only when the connected device's b12 data reports step-count support; null data
        // gives false.
        return  GlobalDataManager.d8Bean?.b12?.isSupportStepCount == true
    }

    internal fun getCurrentSportData():SportTraceRecordBean{
        // Uses the displayed values rather than the raw counters, so the record matches the
        // screen.
        val curDistance = (vm.liveDistance.value?.second?:0.0)
        val curCalorie = (vm.liveCalorie.value?:0L)

        val sportTraceRecordBean = SportTraceRecordBean()
        sportTraceRecordBean.trid = vm.curTrackId ?: 0
        sportTraceRecordBean.type = vmAc.sportType
        // Millisecond timestamps become whole seconds.
        sportTraceRecordBean.start_time = vm.startTime / 1000
        sportTraceRecordBean.end_time = vm.endTime / 1000
        sportTraceRecordBean.duration = bean.timeSecond
        sportTraceRecordBean.step_count = vm.liveSteps.value?:0
        sportTraceRecordBean.distance = curDistance.toLong()
        sportTraceRecordBean.calorie_count = curCalorie
        //1 代表穿戴设备，2 代表手机
        sportTraceRecordBean.step_source = if (bean.isUserDeviceSteps) 1 else 2
        sportTraceRecordBean.distance_source = if (bean.isUserMapDistance) 2 else 1
        sportTraceRecordBean.average_pace = SportUtil.getSportPace(bean.realTimeSecond, curDistance).first
        sportTraceRecordBean.active_duration = bean.realTimeSecond.toLong()
        val stepBeanList = ArrayList<SportStepData>()
        // Both raw sources are stored beside the chosen values, as JSON lists of value and source
        // code; distances are truncated to whole metres.
        stepBeanList.add(SportStepData(bean.currentDeviceStepCount, 1))
        stepBeanList.add(SportStepData(bean.currentPhoneStepCount, 2))
        sportTraceRecordBean.step_data = Gson().toJson(stepBeanList)

        val distanceDataList = ArrayList<SportDistanceData>()
        distanceDataList.add(SportDistanceData(bean.currentCustomDistance.toInt(), 1))
        distanceDataList.add(SportDistanceData(bean.currentMapDistance.toInt(), 2))
        sportTraceRecordBean.distance_data = Gson().toJson(distanceDataList)

        return  sportTraceRecordBean

    }

    /**
     * 获取本地恢复数据
     */
    internal fun getSportRestoreLocalData():ConcurrentHashMap<String, SportRestoreData>{
        var map: ConcurrentHashMap<String, SportRestoreData>? = null
        val file = File(appContext.externalCacheDir,sportRestoreFileName)
        if (file.exists()) {
            // Any read failure, including corrupt data or a stored object that is not a
            // ConcurrentHashMap, is printed and yields an empty map.
            try {
                FileInputStream(file).use { fis ->
                    ObjectInputStream(fis).use {
                        map = it.readObject() as ConcurrentHashMap<String, SportRestoreData>
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val result = map ?: ConcurrentHashMap()
        logBtD("----SportRestore：${result}")
        return result
    }

    /**
     * 更新本地恢复数据
     */
    internal fun updateSportRestoreLocalData(data: ConcurrentHashMap<String, SportRestoreData>){
        fileUtil.saveObjectToFile(data, sportRestoreFileName)
        getSportRestoreLocalData()
    }

    /**
     * 保存运动恢复数据
     */
    internal fun sportRestoreSaveData(){
        val curDistance = getCurDistance()
        // Under 500 m nothing is saved, the same threshold sportExit uses to keep a record.
        if (curDistance < 500) {
            return
        }
        // Reads the whole map, then writes it back. Entries for other macs are kept, and the
        // current mac's entry is overwritten each tick with the record, the live bean and the
        // route points.
        globalLaunch {
            val map  = getSportRestoreLocalData()
            val mac = GlobalDataManager.mac
            val sportRestoreData = SportRestoreData(mac,getCurrentSportData(),  bean,SportManager.currentFullPoints)
            map[mac]  = sportRestoreData
            updateSportRestoreLocalData(map)
        }
    }

    /**
     * 运动恢复
     */
    fun sportRestore(mac: String, blockIsRestore:()->Unit){
        try {
            // Nothing is restored while the boot sheet is showing or when no entry exists for this
            // mac. blockIsRestore runs only when an entry exists, before any state is replaced.
            if (vmAc.liveIsBootSheetShow.value == true){
                return
            }
            val sportData = getSportRestoreLocalData()
            if (!sportData.containsKey(mac)){
                return
            }
            blockIsRestore()
            sportData[mac]?.run {
                // initEnv comes before the bean swap because a first init runs resetSport, which
                // would otherwise zero the restored counters. The session then ends up paused and
                // ticks again only after a resume.
                initEnv()
                SportLogic.bean = this.sportLogicData
                vmAc.restore(this.data)
                vm.restore(this.data)
                SportManager.restoreSport(sportData[mac])
                SportLogic.sportPause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 运动恢复状态释放
     */
    private fun sportRestoreDataRelease(){
        // Removes only the current mac's entry and saves the rest of the map.
        val sportData = getSportRestoreLocalData()
        sportData.remove(GlobalDataManager.mac)
        updateSportRestoreLocalData(sportData)
    }

    fun updateDebugViewData( blockMap: (DebugViewBean) -> DebugViewBean) {
        // Runs only when debug data already exists; the mapped result is posted, so observers
        // receive it asynchronously.
        vmAc.liveDebugViewData.value?.run {
            val result = blockMap(this)
            vmAc.liveDebugViewData.postValue(result)
        }
    }

}
