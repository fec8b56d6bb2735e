/*
 * Holds the auth client's shared settings: the server host and the base URL derived from it, the
 * stored authorization token, app keys, and string codes for operation types, third-party login
 * types and age groups. The token is persisted through sharedPreferences, which must be assigned
 * before authorization is read or written.
 */
package com.dormerio.lib_common.auc.content

import android.content.SharedPreferences
import com.dormerio.lib_base.constant.KeyConstant

object AUCContent {
    /**
     * Only DORMERIO_TEST or RELEASE is chosen here. JB_TEST is reached only by assigning it.
     */
    var host = if (KeyConstant.IS_TEST_DEV) {
        HOST.DORMERIO_TEST
    } else {
        HOST.RELEASE
    }
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Evaluated once, right after host, during object initialization. Assigning host later leaves
     * baseURL unchanged, so both must be set together.
     */
    var baseURL = when (host) {
        HOST.JB_TEST -> "https://center-dev.example"
        HOST.DORMERIO_TEST -> "https://test-app.example:8207"
        HOST.RELEASE -> "https://center-api.example"
    }

    val AUTHORIZATION_NAME = "jb-authorization"
    val AUTHORIZATION_NAME2 = "JB-Authorization"

    // key under which the authorization is kept in sharedPreferences
    private var AUTHORIZATION_VALUE = "AUTHORIZATION_VALUE"
    var authorization: String
        get() {
            // Returns an empty string when nothing is stored, and the elvis also maps a stored
            // null to empty.
            return sharedPreferences.getString(AUTHORIZATION_VALUE, "") ?: ""
        }
        set(value) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following read already sees the new value.
            sharedPreferences
                .edit()
                .putString(AUTHORIZATION_VALUE, value)
                .apply()
        }
    /**
     * The authorization getter already compiles to a JVM method named getAuthorization, so this
     * function needs another JVM name to avoid a signature clash. Java callers use
     * authorizationOf.
     */
    @JvmName("authorizationOf")
    fun getAuthorization() = authorization
    val productName = "dormerio-forum"
    val business = "connex"
    var umAppKey = "" //友盟token
    var wxAppKey = ""
    var qqAppKey = ""
    var facebookAppId = ""


    object OPERATION_TYPE {
        const val LOGIN = "sms_login"
        const val REGISTER = "register"
        const val RESET_PWD = "reset_pwd"
        const val LOGIN_MAIL = "mail_login"
    }


    object THIRD_TYPE {
        const val WX_APP = "wx_app"    //微信 APP
        const val QQ_APP = "qq_app"    //QQ APP
        const val QQ_WEB = "qq_web"    //QQ 网页或者小程序
        const val WX_MP = "wx_mp"    //微信公众号
        const val WX_WEB = "wx_web"    //微信网页
        const val WX_MA = "wx_ma"    //微信小程序
        const val WX_UNION = "wx_union"    //微信unionid
        const val ALI_TB = "ali_tb"    //阿里淘宝
        const val ALI_PAY_APP = "ali_pay_app" //支付宝
        const val APPLE_APP = "apple_app"
        const val FACEBOOK_APP = "facebook_app"
        const val TWITTER_APP = "twitter_app"
    }

    object AGE_GEOUP {
        const val age18 = "age_0_18"
        const val age36 = "age_18_36"
        const val age54 = "age_36_54"
        const val age72 = "age_54_72"
    }

    enum class HOST {
        JB_TEST,
        DORMERIO_TEST,
        RELEASE
    }
}
