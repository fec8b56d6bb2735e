package com.zenvoria.module_sport.utils

import android.app.Activity
import com.zenvoria.module_sport.bean.PersonInfoBean

/**
 * The sport module's data for the running process: whether the user's body data (height, weight,
 * age, sex) is on the server, the body data the distance and calorie rules use, and the app's home
 * screen. SportUtil.logout clears the first two.
 */
object BaseDataSport {
    /** True once the body data has been uploaded (or read back from the server). */
    var uploadSport: Boolean = false

    @JvmName("uploadSportSet")
    fun setUploadSport(uploadSport: Boolean) {
        this.uploadSport = uploadSport
    }

    /** Height in cm, weight in grams (1000 times the kilograms entered). */
    var defaultPersonInfo: PersonInfoBean? = null

    @JvmName("defaultPersonInfoSet")
    fun setDefaultPersonInfo(defaultPersonInfo: PersonInfoBean?) {
        this.defaultPersonInfo = defaultPersonInfo
    }

    /** The host app's home activity. */
    var homeCls: Class<out Activity>? = null

    @JvmName("homeClsSet")
    fun setHomeCls(homeCls: Class<out Activity>?) {
        this.homeCls = homeCls
    }
}
