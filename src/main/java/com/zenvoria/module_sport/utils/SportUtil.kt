/*
 * Gathers helpers for sport sessions: pace, distance and calorie formulas, time and distance
 * formatting, calendar ranges for year and month filters, sound playback through one shared
 * SoundPool, and uploading a finished session. An upload goes through stopSportUploadData, which
 * writes the track bitmap, sends it with uploadSportTrackPic, then posts the record with
 * addSportRecord; on success the image is deleted and the record's entry is dropped through
 * editSportRecord. Entries are kept per user in SpManager, and reUploadSportRecords feeds each
 * stored one back into stopSportUploadData. The sound fields and the record map are guarded by the
 * SportUtil monitor, and soundRelease tears the pool down about two seconds later unless
 * loadSounds runs again first.
 */
package com.zenvoria.module_sport.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zenvoria.module_sport.R
import com.zenvoria.module_sport.bean.SportTimeBean
import com.zenvoria.module_sport.bean.SportTraceRecordBean
import com.zenvoria.module_sport.repository.SportRepository
import com.zenvoria.module_sport.view.sport_records.Quadruple
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.OssUtil
import com.dormerio.lib_common.auc.s3.S3MediaUploader
import com.dormerio.lib_common.utils.FileUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SportUtil {
    private const val TAG = "SportUtil"
    /**
     * Pace in seconds per km is seconds*1000/distance, rounded half-up; e.g. 1500 seconds over
     * 5000.0 gives 300, formatted as 05'00". A distance of zero or below returns 0 with 00'00" and
     * never divides.
     */
    fun getSportPace(
        seconds: Int,
        distance: Double
    ): Pair<Int, String> {
        if (distance <= 0.0) {
            return Pair(0, "00'00\"")
        }
        Log.d(
            "bugly-$TAG",
            "getSportPace: seconds:$seconds,distance:$distance"
        )
        var paceSecPerKm = BigDecimal(seconds * 1000 / distance).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
        return Pair(paceSecPerKm ,formatSportPace(paceSecPerKm))
    }
    /**
     * Splits the seconds into whole minutes and leftover seconds, with minutes capped at 999; e.g.
     * 65 gives 01'05", and 70000 gives 1166 minutes, capped to 999'40". %02d only pads, so minutes
     * above 99 print three digits.
     */
    fun formatSportPace(secPerKm: Int ):String{
        var paceMinPerKm: Int = secPerKm / 60
        val paceSecPerKm: Int = secPerKm % 60
        if (paceMinPerKm >= 999) {
            paceMinPerKm = 999
        }

        Log.d(
            "bugly-$TAG",
            "getSportPace: secPerKm:${secPerKm},paceMinPerKm:${paceMinPerKm},paceSecPerKm:${paceSecPerKm}"
        )
        return  String.format("%02d'%02d\"", paceMinPerKm, paceSecPerKm)
    }

    // 给定起始时间戳，计算出当前时间的年月列表
    fun getYearMonthByTimestamp(timestamp: Long): List<SportTimeBean> {
        val yearMonthStart: Calendar = Calendar.getInstance()
        yearMonthStart.timeInMillis = System.currentTimeMillis()

        val yearMonthEnd: Calendar = Calendar.getInstance()
        yearMonthEnd.timeInMillis = timestamp

        val result: MutableList<SportTimeBean> = ArrayList()
        // yearMonthEnd starts at the given timestamp and steps one month at a time until it passes
        // now, held in yearMonthStart. Each January first adds a month-0 entry, the whole-year
        // overview that getMilli takes. E.g. from 1 Nov 2023 to now on 10 Feb 2024 gives
        // (2023,11),(2023,12),(2024,0),(2024,1),(2024,2). The compare uses the full instant, so
        // the current month is left out when the timestamp's day and time fall later in the month
        // than now. A future timestamp gives an empty list.
        while ((yearMonthEnd.compareTo(yearMonthStart)) <= 0) {
            val year = yearMonthEnd.get(Calendar.YEAR)
            val month = yearMonthEnd.get(Calendar.MONTH)
            if (month == Calendar.JANUARY) {
                result.add(SportTimeBean(year, 0))
            }
            val monthAdd= month + 1
            result.add(SportTimeBean(year, monthAdd))
            yearMonthEnd.add(Calendar.MONTH, 1)
        }
        return result
    }

    /**
     * @param year 年
     * @param month 月份   0为总览    1-12为月份
     */
    fun getMilli(year: Int, month: Int): Quadruple<Long, Long, Boolean, Int> {
        if (month == 0) {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()

            startDate.clear()
            startDate.set(year, 0, 1, 0, 0, 0)
            // The end is the first instant of the next year. endDate is cleared, so its
            // milliseconds are zero.
            endDate.clear()
            endDate.set(year+1, 0, 1, 0, 0, 0)
            return Quadruple(
                startDate.time.time,
                endDate.time.time, true, year
            )
        } else {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()

            startDate.clear()
            endDate.clear()
            startDate.set(year, month - 1, 1, 0, 0, 0)
            // The 0-based index month points at the next month, and day 0 rolls back to the last
            // day of the requested one. E.g. 2024 and 2 give a start of Feb 1 00:00:00 and an end
            // of Feb 29 23:59:59.
            endDate.set(year, month, 0, 23, 59, 59)
            return Quadruple(
                startDate.time.time,
                endDate.time.time, false, month
            )
        }
    }

    /**
     * Formats seconds as HH:MM:SS, with hours not capped; e.g. 3725 gives 01:02:05 and 360000
     * gives 100:00:00.
     */
    fun secondFormat(timeSecond: Int): String {
        var timeSecond = timeSecond
        var hour = 0
        var minute = 0
        if (timeSecond >= 60) {
            //大于一分钟
            minute = timeSecond / 60
            timeSecond %= 60
            if (minute >= 60) {
                //大于一小时
                hour = minute / 60
                minute %= 60
            }
        }
        return StringBuilder()
            .append(if (hour < 10) "0$hour" else hour).append(':')
            .append(if (minute < 10) "0$minute" else minute).append(':')
            .append(if (timeSecond < 10) "0$timeSecond" else timeSecond)
            .toString()
    }
    /**
     * Any existing file is deleted at once, but the bitmap is written later on the io scheduler,
     * so the returned path may not hold the image yet when the caller reads it.
     */
    fun saveBmp(context: Context, bitmap:Bitmap,quality: Int=30, fileName: String="sport.jpg"): String {
        val file = File(context.externalCacheDir, fileName)

        if(file.exists()){
            file.delete()
            Log.d(
                "bugly-$TAG",
                "saveBmp:文件已存在，删除 "
            )
        }
        var disposable: Disposable? = null
        disposable = Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .doOnNext {
                FileUtil.saveBitmapToFile(file.absolutePath, bitmap,quality)
                Log.d(
                    "bugly-$TAG",
                    "saveBmp: ${file.absolutePath}"
                )
                disposable?.dispose()
            }
            .doOnError {
                Log.d(
                    "bugly-$TAG",
                    "saveBmp: $it"
                )
                disposable?.dispose()
            }
            .subscribe()
        return file.absolutePath;
    }
    /**
     * Returns null when the path is null or unreadable, or when decoding fails; every exception is
     * caught and only printed.
     */
    fun openImage(path: String?): Bitmap? {
        var inputStream: FileInputStream? = null
        var bitmap: Bitmap? = null
        try {
            inputStream = FileInputStream(path)
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }
    /**
     * Always two decimals, rounded by String.format, with the default locale's decimal separator.
     */
    fun kmDisplay(km:Double):String{
        return String.format("%.2f", km)
    }
    /**
     * Meters to km text; e.g. 1234 gives 1.23.
     */
    fun kmDisplayFromMeter(m:Int):String{
        return  kmDisplay(m.toDouble()/1000)
    }
    /**
     * 距离公式
     * 运动模式1	身高(cm)×0.45×步数÷100
     * 其他	身高(cm)×0.415×步数÷100
     *
     * @param sportType 运动模式
     * @param height 身高(cm)
     * @param stepCount 步数
     */
    fun getSportDistanceFromCustom(sportType: Int,height: Int,stepCount:Int):Double{
        val infodistance: Double
        if (sportType == 1) {
            infodistance = 0.45
        } else {
            infodistance = 0.415
        }
        val distanceCustom =
            BigDecimal(height * infodistance * stepCount / 100.0)
                .setScale(2, BigDecimal.ROUND_HALF_UP)

        Log.d(
            "bugly-$TAG",
            "getSportDistanceFromCustom: distanceCustom:$distanceCustom=${height}*$infodistance*${stepCount}/100:$sportType"
        )

        return distanceCustom.toDouble()
    }


    /**
     * 卡路里 = 系数*体重(kg)*时间(s)/3600
     * 运动模式1系数为7.0，其他为4.5
     */
    fun getCalorieNum(sportType: Int,weight: Int,timeSecond: Int):Long{
        val infoCalorie: Double
        if (sportType == 1) {
            infoCalorie = 7.0
        } else {
            infoCalorie = 4.5
        }
        val calorieDecimal =
            BigDecimal(infoCalorie * weight * timeSecond / 3600)
                .setScale(0, BigDecimal.ROUND_HALF_UP)

        Log.d(
            "bugly-$TAG",
            "getCalorieNum: calorieDecimal:$calorieDecimal,sportType:$sportType"
        )
        return calorieDecimal.toLong()
    }

    /**
     * 运动播放
     */
    private var isSoundInit = false
    /**
     * Maps a raw resource id to its SoundPool sample id once loading has completed.
     */
    private val soundMap: HashMap<Int, Int> = HashMap()
    /**
     * Maps a sample id still loading back to the resource id it was loaded for, so the load
     * listener can fill soundMap.
     */
    private val pendingSounds: HashMap<Int, Int> = HashMap()
    /**
     * Creates the pool lazily and marks sound as in use, which cancels a teardown that
     * soundRelease has started. The pool is built with a single stream.
     */
    @Synchronized
    fun loadSounds() {
        isSoundInit = true
        if (soundPool == null) {
            soundPool = SoundPool.Builder()
                .setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                )
                .setMaxStreams(1)
                .build()
        }
    }
    private var soundPool: SoundPool? = null


    /**
     * A resource's first call only starts a load, and the sound plays from the load listener. Two
     * calls made before that load finishes each load their own sample, and both play when done.
     */
    @Synchronized
    fun playSounds(resId: Int) {
        loadSounds()
        val rId = soundMap[resId]
        if (rId == null) {
            if ( soundPool != null) {
                pendingSounds[soundPool!!.load(appContext, resId, 1)] = resId
            }
        } else {
            if ( soundPool != null) {
                soundPool!!.play(rId, 1f, 1f, 1, 0, 1f)
            }
        }
        // The listener is set on every call; once a sample finishes loading, its id is cached
        // under the resId it was loaded for and played, so a later call plays it directly.
        soundPool?.setOnLoadCompleteListener{ soundPool, sampleId, status ->
            synchronized(SportUtil) {
                val loadedResId = pendingSounds.remove(sampleId)
                if (loadedResId != null) {
                    soundMap[loadedResId] = sampleId
                }
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
            }
        }
    }
    /**
     * Polls every 100 ms and, at tick 20 (about 2 s), clears both maps and releases the pool. It
     * quits without releasing if loadSounds, also reached through playSounds, set isSoundInit in
     * the meantime. The synchronized recheck stops a release that races with a loadSounds on
     * another thread.
     */
    fun soundRelease() {
        isSoundInit=false
        var disposable: Disposable? = null
        disposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { aLong ->
                    if (isSoundInit) {
                        disposable?.dispose()
                        return@subscribe
                    }
                    if (aLong == (2000 / 100).toLong()) {
                        synchronized(SportUtil) {
                            if (!isSoundInit) {
                                soundMap.clear()
                                pendingSounds.clear()
                                soundPool?.release()
                                soundPool=null
                            }
                        }
                        disposable?.dispose()
                    }
                }) { disposable?.dispose() }
    }
    /**
     * Set true at the start of stopSportUploadData and cleared on each of its result paths.
     */
    var isSportRecordUploading:Boolean =false
    /**
     * Renamed on the JVM because the property's own getter already takes the name
     * isSportRecordUploading().
     */
    @JvmName("isSportRecordUploadingNow")
    fun isSportRecordUploading() = isSportRecordUploading
    fun getSportStepCountFromDevice(data:ByteArray):Int{
        return 0
    }

    /**
     * 保存轨迹图片并上传，成功后上传运动记录
     */
    fun stopSportUploadData(queryAddSportBean:SportTraceRecordBean,bitmap:Bitmap,endUploadBlock:((result:Boolean,error:String, bean: SportTraceRecordBean?)-> Unit)?=null){
        // The flag stays true until the image upload fails or the record post returns.
        isSportRecordUploading=true
        logSport("stopSportUploadData: ")
        // The image is stored as sport-<trid>.jpg in the external cache, the same name
        // reUploadSportRecords reads, so the file stays there until a record post succeeds.
        val fileName=getSportFileNamePrefix(queryAddSportBean)
        // Written before the upload reads it: saveBmp's write, later on the io scheduler, could leave it empty there
        val url=FileUtil.saveBitmapToFile(File(appContext.externalCacheDir, "$fileName.jpg").absolutePath, bitmap, 30).absolutePath
        //将图片上传
        uploadSportTrackPic(lifecycleScope = GlobalScope,url,{ fileUrl, ossRequest, ossResult->
            if (!TextUtils.isEmpty(fileUrl)){
                queryAddSportBean.image = fileUrl!!
                Log.d("bugly-$TAG", "stopSport:000 $fileUrl")
                // The uploaded file name is placed in the bean's image field before the record is
                // posted.
                addSportRecord(lifecycleScope = GlobalScope,queryAddSportBean){
                        result, error_text, bean->
                    isSportRecordUploading=false
                    if (result){
                        //上传成功将文件删除
                        val file = File(url)
                        if(file.exists()){
                            file.delete()
                        }
                        //删除本地记录
                        editSportRecord(queryAddSportBean,false)
                    }
                    endUploadBlock?.invoke(result,error_text, bean)
                }
            }else{
                isSportRecordUploading=false
                endUploadBlock?.invoke(false,"文件上传失败",null)
            }
        })
    }
    /**
     * 上传运动记录
     */
    private fun addSportRecord(lifecycleScope: CoroutineScope,
                               queryAddSportBean: SportTraceRecordBean,
                               endBlock:( result:Boolean, error_text: String, bean: SportTraceRecordBean?)-> Unit){
        Log.d("bugly-$TAG", "addSportRecord:000 $queryAddSportBean")
        SportRepository.addUserTraceRecord(lifecycleScope,queryAddSportBean){
                result, error_text->
            Log.d("bugly-$TAG", "addSportRecord 结果: $result $error_text")
            endBlock(result,error_text,queryAddSportBean)
        }
    }
    /**
     * 上传图片
     */
    private fun uploadSportTrackPic(lifecycleScope: CoroutineScope, fileUrl: String, successCallBack: ((fileUrl:String?, ossRequest: PutObjectRequest?, ossResult: PutObjectResult?)-> Unit)?){
        Log.d("bugly-$TAG", "uploadSportTrackPic: ${File(fileUrl).exists()}")
        OssUtil.uploadFileToS3(lifecycleScope,OssUtil.BusinessTypeEnum.SPORT,Uri.fromFile(File(fileUrl)),OssUtil.sportFilePath,object :
            S3MediaUploader.UploadListener {
            override fun onUploadFailed() {
                successCallBack?.invoke(null,null,null)
                EDLog.d("--SportUtil-onUploadFailed-")
            }

            override fun onUploadCompleted(fileName: String?) {
                successCallBack?.invoke(fileName,null,null)
                EDLog.d("--SportUtil-onUploadCompleted-fileName:$fileName")

            }

            override fun onProgressUpdate(id: Int, current: Int) {
                EDLog.d("--SportUtil-onProgressUpdate-id:$id,current:$current")
            }
        })
    }
    /**
     * sport-{trid}
     */
    fun getSportFileNamePrefix(bean:SportTraceRecordBean):String{
        return "sport-"+bean.trid
    }
    /**
     * Per-user SpManager key; the user's id is appended to this prefix.
     */
    val KEY_SPORT_RECORDS="sport_records_"
    /**
     * Runs on the io scheduler and does nothing without a user. Entries are keyed by sport-<trid>,
     * so adding the same trid again replaces it. Removing from an absent map returns early without
     * writing. The synchronized block keeps the read-modify-write of the map from losing
     * concurrent updates. Afterwards the stored count is only logged.
     */
    fun editSportRecord(bean:SportTraceRecordBean,isAdd:Boolean){
        EDLog.d(TAG, "editSportRecord--trid: ${bean.trid}, isAdd: $isAdd")
        Observable.just(bean).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .map {
                AUCManagerImpl.getThis().userBean
            }
            .doOnNext {
                if (it==null){
                    return@doOnNext
                }
                val key=KEY_SPORT_RECORDS+it.id
                synchronized(SportUtil) {
                var sportRecords=SpManager.getMap<SportTraceRecordBean>(key)
                if (sportRecords==null){
                    if (!isAdd){
                        return@doOnNext
                    }
                    sportRecords= HashMap<String,SportTraceRecordBean>()
                }
                //记录上传失败
                val fileName=getSportFileNamePrefix(bean)
                if (isAdd){
                    sportRecords.put(fileName,bean)
                }else{
                    sportRecords.remove(fileName)
                }
                SpManager.putMap(key,sportRecords)
                }

                getSportErrorRecords { t, records ->
                    Log.w("bugly-$TAG", "getSportErrorRecords: ${records?.size}")
                }
            }
            .doOnError {
                Log.e("bugly-$TAG", "editSportRecord: $it")
            }
            .subscribe()
    }


    /**
     * 获取未上传成功的数据
     */
    private fun getSportErrorRecords(callback: ((t: String, records: Map<String, SportTraceRecordBean>?) -> Unit)){
        Observable.just("").observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .map {
                AUCManagerImpl.getThis().userBean
            }
            .doOnNext {
                if (it!=null){
                    val key=KEY_SPORT_RECORDS+it.id
                    val records=SpManager.getMap<SportTraceRecordBean>(key)
                    callback.invoke(key,records)
                }
            }
            .doOnError {
                Log.e("bugly-$TAG", "getSportErrorRecords: $it")
                callback.invoke("",null)
            }
            .subscribe()
    }

    /**
     * isSearchError is true when stored records were found. The callback runs once per record as
     * each upload finishes. With records null it reports no data, but with an empty map or no user
     * it is never called.
     */
    fun reUploadSportRecords( callback: ((isSearchError: Boolean, result:Boolean, error_text: String) -> Unit)){
        getSportErrorRecords { key, records ->
            if (records!=null){
                Log.d("bugly-$TAG", "reUploadSportRecords: ${records.size}")
                if (records.keys.size>0){
                    Observable.fromIterable(records.values).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                        .doOnNext {bean->
                            //读取图片重新上传
                            val file=File(appContext.externalCacheDir,"${getSportFileNamePrefix(bean)}.jpg")
                            // A missing image is only logged; decoding then yields null and the
                            // placeholder resource is uploaded in its place.
                            if (!file.exists()){
                                Log.d("bugly-$TAG", "reUploadSportRecords:文件不存在 : ${file.absolutePath}")
                            }
                            var sportBitmap=BitmapFactory.decodeFile(file.absolutePath)
                            if (sportBitmap==null){
                                sportBitmap=BitmapFactory.decodeResource(appContext.resources,R.mipmap.sport_records_error)
                            }
                            // Each record goes back through stopSportUploadData, so it rewrites
                            // sport-<trid>.jpg and, on success, removes the stored entry and the
                            // file.
                            stopSportUploadData(bean,sportBitmap){result, error_text, bean ->
                                Log.d("bugly-$TAG", "reUploadSportRecords: result:${result}")
                                callback.invoke(true,result,error_text)
                            }
                        }.doOnError {
                            Log.e("bugly-$TAG", "reUploadSportRecords: $it")
                            callback.invoke(true,false,it.toString())
                        }.subscribe()

                }
            }else{
                callback.invoke(false,false,"没有数据")
            }
        }

    }
    //判断位置服务是否开启
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    fun openLocationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }
    /**
     * Resets the sport state in BaseDataSport when the user logs out.
     */
    fun logout() {
        BaseDataSport.uploadSport=false
        BaseDataSport.defaultPersonInfo=null
    }
    //获取用户运动总公里数
    fun getUserTotalKm(lifecycleScope: CoroutineScope,callback: ((totalKm: Double) -> Unit)) {
        SportRepository.querySportStatistics(lifecycleScope) { success, sportStatisticsResultBean ->
            lifecycleScope.launch(Dispatchers.Main) {
                if(success){
                    if (sportStatisticsResultBean!=null){
                        val totalKm = sportStatisticsResultBean.total_trace_statistics.total_distance / 1000.0
                        callback.invoke(totalKm)
                    }

                }else {
                    callback.invoke(0.0)
                }
            }
        }
    }
}
