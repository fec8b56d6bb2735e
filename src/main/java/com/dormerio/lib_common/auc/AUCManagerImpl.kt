/*
 * Implements AUCManager as a single shared object that builds form, JSON or empty-body HTTP
 * requests for login, registration, verification codes, passwords, user info, logout and file
 * upload, and sends each one asynchronously through one shared OkHttpClient. initGlobalInfo must
 * run first, because it stores the context and app keys on AUCContent and builds the client. Until
 * then okHttpClient is null, so every `?.` request chain does nothing and the listener is never
 * called. Each response goes to a callback object built around the caller's listener. The SMS- and
 * mail-code flows first post the code to a validation endpoint and give the remaining arguments to
 * a validation listener object. Upload first fetches STS credentials and then hands off to
 * OssManager.
 */
package com.dormerio.lib_common.auc

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.content.URL
import com.dormerio.lib_common.auc.interceptor.RequestInterceptor
import com.dormerio.lib_common.auc.interceptor.ResponseInterceptor
import com.dormerio.lib_common.auc.listener.OnGetUserInfoListener
import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.listener.OnLogoffListener
import com.dormerio.lib_common.auc.listener.OnLogoutListener
import com.dormerio.lib_common.auc.listener.OnModifyPwdListener
import com.dormerio.lib_common.auc.listener.OnModifyUserInfoListener
import com.dormerio.lib_common.auc.listener.OnOSSUploadListener
import com.dormerio.lib_common.auc.listener.OnQQRegisterListener
import com.dormerio.lib_common.auc.listener.OnRefreshTokenListener
import com.dormerio.lib_common.auc.listener.OnRegisterListener
import com.dormerio.lib_common.auc.listener.OnResetPwdListener
import com.dormerio.lib_common.auc.listener.OnSTSListener
import com.dormerio.lib_common.auc.listener.OnWXRegisterListener
import com.dormerio.lib_common.auc.listener.OnWxLoginListener
import com.dormerio.lib_common.auc.listener.SendMailListener
import com.dormerio.lib_common.auc.listener.SendSMSListener
import com.dormerio.lib_common.auc.listener.ValidMailListener
import com.dormerio.lib_common.auc.listener.ValidSMSListener
import com.dormerio.lib_common.auc.pojo.STSBean
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.util.MD5
import com.dormerio.lib_common.http.MyHttpLogInterceptor
import com.google.gson.Gson

import java.net.URLEncoder
import java.util.HashMap

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * The only instance state is the context. App keys live on AUCContent and the client lives in the
 * companion, so every accessor below reaches the same configuration.
 */
class AUCManagerImpl : AUCManager {

    /**
     * getThis(), instance and `this` all return the same lazily created object. SYNCHRONIZED lazy
     * means only one instance is built, even if several threads touch it for the first time at
     * once.
     */
    companion object {
        const val TAG = "AUCManagerImpl"
        private val manager: AUCManagerImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AUCManagerImpl()
        }

        fun getThis(): AUCManagerImpl {
            return manager
        }

        val instance: AUCManagerImpl get() = manager
        /**
         * The getter of a property named `this` would compile to getThis(), which clashes with the
         * function above, so JvmName renames it for Java callers to thisProperty.
         */
        val `this`: AUCManagerImpl @JvmName("thisProperty") get() = manager

        //构造OkHttpClient对象
        internal var okHttpClient: OkHttpClient? = null
    }

    /**
     * This stays null until initGlobalInfo runs. Only upLoadFile reads it, to pass it on to
     * OssManager.
     */
    private var context: Context? = null
    override fun initGlobalInfo(
        context: Context,
        umAppKey: String,
        wxAppKey: String,
        qqAppKey: String,
        facebookAppId: String
    ) {
        this.context = context
        // The preferences file is named after the app's package and opened in private mode.
        AUCContent.sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        AUCContent.umAppKey = umAppKey
        AUCContent.wxAppKey = wxAppKey
        AUCContent.qqAppKey = qqAppKey
        AUCContent.facebookAppId = facebookAppId
        // Application interceptors run in the order they are added on the way out, so the logger
        // sees the request after RequestInterceptor has handled it and sees the response after
        // ResponseInterceptor. cache(null) turns off HTTP response caching. Calling this again
        // replaces the client, but calls already enqueued keep using the old one.
        okHttpClient = OkHttpClient().newBuilder()
            .cache(null)
            .addInterceptor(RequestInterceptor())
            .addInterceptor(MyHttpLogInterceptor())
            .addInterceptor(ResponseInterceptor())
            .build()
    }

    /**
     * Sends the token and verifyId pair for phone-number login, together with the umAppKey stored
     * at init.
     */
    override fun oauthByLocalPhoneNumber(
        token: String,
        verifyId: String,
        inviteCode: String?,
        onLoginListener: OnLoginListener
    ) {
        val requestBody: RequestBody = FormBody.Builder()
            .add("appKey", AUCContent.umAppKey)
            .add("token", token)
            .add("verifyId", verifyId)
            .add("source", "android")
            .apply {
                // TextUtils.isEmpty is true for null, so the `!!` only runs on a non-empty string.
                // A null or "" invite code leaves the field out entirely.
                if (!TextUtils.isEmpty(inviteCode)) {
                    add("inviteCode", inviteCode!!)
                }
            }
            .build()

        val request = Request.Builder()
            .url(URL.OAUTH_BY_LOCAL_PHONE_NUMBER)
            .post(requestBody)
            .build()
        // A null client, meaning init was not done, skips the call with no error and no callback.
        okHttpClient?.newCall(request)?.enqueue(OauthByLocalPhoneNumberCallback(onLoginListener))
    }

    override fun sendSMS(phone: String, type: String, sendSMSListener: SendSMSListener) {
        // The token is MD5_32 of productName, a colon and the phone number. For productName "app"
        // and phone "123", the text hashed is "app:123".
        val token = MD5.MD5_32(AUCContent.productName + ":" + phone)
        val requestBody: RequestBody = FormBody.Builder()
            .add("phone", phone)
            .add("token", token)
            .add("type", type)
            .build()
        val request = Request.Builder()
            .url(URL.SEND_SMS)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(SendSMSCallback(sendSMSListener))
    }

    override fun smsLogin(
        code: String,
        phone: String,
        inviteCode: String?,
        onLoginListener: OnLoginListener
    ) {
        // This only validates the code, with scenario "sms_login". The phone number and invite
        // code travel inside the listener object, which receives the validation result.
        validSMSCode(code, phone, "sms_login", SmsLoginValidSMSListener(onLoginListener, phone, inviteCode))
    }

    override fun pwdLogin(phone: String, password: String, onLoginListener: OnLoginListener) {
        // The password is sent only as its MD5_32 digest. The log line below leaves it out.
        val requestBody: RequestBody = FormBody.Builder()
            .add("phone", phone)
            .add("password", MD5.MD5_32(password))
            .add("source", "android")
            .build()
        Log.i(
            TAG, "pwdLogin_request phone:" + phone
                    + ",source:android"
        )
        val request = Request.Builder()
            .url(URL.LOGIN_PWD)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(PwdLoginCallback(onLoginListener))
    }

    /**
     * Exchanges a WeChat authorization code, paired with the WeChat app key stored at init.
     */
    override fun wxLogin(code: String, onWxLoginListener: OnWxLoginListener) {
        val requestBody: RequestBody = FormBody.Builder()
            .add("code", code)
            .add("appId", AUCContent.wxAppKey)
            .add("type", "wx_app")
            .add("source", "android")
            .build()
        Log.v(
            TAG, "wxLogin_request appId:" + AUCContent.wxAppKey
                    + ",type:wx_app,source:android"
        )
        val request = Request.Builder()
            .url(URL.LOGIN_WX)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(WxLoginCallback(onWxLoginListener))
    }

    override fun wxRegister(
        phone: String,
        smsCode: String,
        openid: String,
        info: HashMap<String, Any>,
        onWXRegisterListener: OnWXRegisterListener
    ) {
        // Validates the SMS code with scenario "register". The openid and the profile map ride
        // along in the listener for the next step.
        validSMSCode(smsCode, phone, "register", WxRegisterValidSMSListener(onWXRegisterListener, info, openid))
    }

    override fun loginByEncryptToken(
        encryptToken: String,
        tokenType: String,
        onLoginListener: OnLoginListener
    ) {
        // Only the token and its type are sent. There is no source field here, unlike the other
        // login calls.
        val requestBody: RequestBody = FormBody.Builder()
            .add("encryptToken", encryptToken)
            .add("tokenType", tokenType)
            .build()
        Log.v(
            TAG,
            "loginByEncryptToken request tokenType:" + tokenType
        )
        val request = Request.Builder()
            .url(URL.LOGIN_BY_ENCRYPTTOKEN)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(LoginByEncryptTokenCallback(onLoginListener))
    }

    override fun qqLogin(accessToken: String, openid: String, onLoginListener: OnLoginListener) {
        // The QQ access token and openid are sent with the QQ app key stored at init.
        val requestBody: RequestBody = FormBody.Builder()
            .add("accessToken", accessToken)
            .add("appId", AUCContent.qqAppKey)
            .add("openid", openid)
            .add("type", "qq_app")
            .add("source", "android")
            .build()
        Log.v(
            TAG, "qqLogin request appId:" + AUCContent.qqAppKey
                    + ",openid:" + openid + ",type:qq_app,source:" + "source"
        )
        val request = Request.Builder()
            .url(URL.LOGIN_QQ)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(QqLoginCallback(onLoginListener))
    }

    override fun qqRegister(
        phone: String,
        smsCode: String,
        openid: String,
        info: HashMap<String, Any>,
        onQQRegisterListener: OnQQRegisterListener
    ) {
        // Same shape as wxRegister: it validates the code as "register" and carries openid and
        // info in the listener.
        validSMSCode(smsCode, phone, "register", QqRegisterValidSMSListener(onQQRegisterListener, info, openid))
    }

    override fun resetPwdSMS(
        phone: String,
        smsCode: String,
        password: String,
        onResetPwdListener: OnResetPwdListener
    ) {
        // Validates the code with scenario "reset_pwd". The phone number and new password are held
        // by the listener and are not sent in this request.
        validSMSCode(smsCode, phone, "reset_pwd", ResetPwdSMSValidSMSListener(onResetPwdListener, phone, password))
    }

    override fun modifyPwd(oldPwd: String, newPwd: String, onModifyPwdListener: OnModifyPwdListener) {
        // Both the old and new passwords are hashed with the same MD5_32 before sending.
        val requestBody: RequestBody = FormBody.Builder()
            .add("oldPassword", MD5.MD5_32(oldPwd))
            .add("password", MD5.MD5_32(newPwd))
            .build()
        val request = Request.Builder()
            .url(URL.MODIFY_PASSWORD)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(ModifyPwdCallback(onModifyPwdListener))
    }

    override fun mailLogin(
        mail: String,
        password: String,
        onLoginListener: OnLoginListener
    ) {
        // The mail address is sent as given, with the password as its MD5_32 digest.
        val requestBody: RequestBody = FormBody.Builder()
            .add("mail", mail)
            .add("password", MD5.MD5_32(password))
            .add("source", "android")
            .build()
        val request = Request.Builder()
            .url(URL.LOGIN_MAIL)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(MailLoginCallback(onLoginListener))
    }

    override fun pwdRegister(
        phone: String,
        smsCode: String,
        password: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    ) {
        // The first step is SMS validation as "register". The phone number, password and profile
        // map are kept in the listener.
        validSMSCode(
            smsCode,
            phone,
            "register",
            PwdRegisterValidSMSListener(onRegisterListener, info, phone, password)
        )
    }

    override fun sendMail(mail: String, type: String, onSendMailListener: SendMailListener) {
        // The token is built the same way as in sendSMS, but from the mail address. This request
        // also adds the business value from AUCContent.
        val token = MD5.MD5_32(AUCContent.productName + ":" + mail)
        val requestBody: RequestBody = FormBody.Builder()
            .add("mail", mail)
            .add("type", type)
            .add("token", token)
            .add("business", AUCContent.business)
            .build()
        Log.v(TAG, "sendMail request_params mail:$mail,type:$type")
        val request = Request.Builder()
            .url(URL.SEND_MAIL)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(SendMailCallback(onSendMailListener))
    }

    override fun mailRegister(
        mail: String,
        mailCode: String,
        password: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    ) {
        // The mail code is checked through validMailCode as "register". The mail, password and
        // profile map wait in the listener.
        validMailCode(
            mailCode,
            mail,
            "register",
            MailRegisterValidMailListener(onRegisterListener, info, mail, password)
        )
    }

    override fun resetMailPassword(
        mail: String,
        mailCode: String,
        password: String,
        onResetPwdListener: OnResetPwdListener
    ) {
        // Mail counterpart of resetPwdSMS: it validates the code with scenario "reset_pwd" and the
        // listener keeps the mail and new password.
        validMailCode(
            mailCode,
            mail,
            "reset_pwd",
            ResetMailPasswordValidMailListener(onResetPwdListener, mail, password)
        )
    }

    override fun facebookLogin(
        token: String,
        userid: String,
        onLoginListener: OnLoginListener
    ) {
        // Sends the Facebook token and user id with the Facebook app id stored at init.
        val requestBody: RequestBody = FormBody.Builder()
            .add("token", token)
            .add("appId", AUCContent.facebookAppId)
            .add("type", "facebook_app")
            .add("userId", userid)
            .add("source", "android")
            .build()

        Log.i(
            TAG, "facebookLogin_params appId:" + AUCContent.facebookAppId
                    + ",type:facebook_app"
                    + ",userId:" + userid
                    + ",source:android"
        )
        val request = Request.Builder()
            .url(URL.LOGIN_FACEBOOK)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(FacebookLoginCallback(onLoginListener))
    }

    override fun thirdRegister(
        mail: String,
        mailCode: String,
        targetId: String,
        type: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    ) {
        // Mail validation as "register" comes first. targetId and type are kept in the listener
        // together with the profile map.
        validMailCode(
            mailCode,
            mail,
            "register",
            ThirdRegisterValidMailListener(onRegisterListener, info, mail, targetId, type)
        )
    }

    override fun modifyUserInfo(
        info: HashMap<String, Any>,
        onModifyUserInfoListener: OnModifyUserInfoListener
    ) {
        // The map is serialized by Gson into a JSON body and sent with PUT. Values are typed Any,
        // so each one is serialized through Gson's reflection.
        val requestBody: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            Gson().toJson(info)
        )
        val request = Request.Builder()
            .url(URL.MODIFY_USER_INFO)
            .put(requestBody)
            .build()
        // This serializes the map a second time, only for the log line.
        Log.i(TAG, "modifyUserInfo_request:" + Gson().toJson(info))
        okHttpClient?.newCall(request)?.enqueue(ModifyUserInfoCallback(onModifyUserInfoListener))
    }

    override fun getUserInfo(onGetUserInfoListener: OnGetUserInfoListener) {
        val request = Request.Builder()
            .url(URL.GET_USER_INFO)
            .get()
            .build()
        okHttpClient?.newCall(request)?.enqueue(GetUserInfoCallback(onGetUserInfoListener))
    }

    override fun logout(onLogoutListener: OnLogoutListener) {
        // OkHttp rejects a POST without a body, so an empty JSON body is sent instead.
        val requestBody: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            byteArrayOf()
        )
        val request = Request.Builder()
            .url(URL.LOGOUT)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(LogoutCallback(onLogoutListener))
    }

    override fun logoff(onLogoffListener: OnLogoffListener) {
        // Same empty-body approach as logout, but sent with PUT to the logoff endpoint.
        val requestBody: RequestBody = RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            byteArrayOf()
        )
        val request = Request.Builder()
            .url(URL.LOGOFF)
            .put(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(LogoffCallback(onLogoffListener))
    }

    override fun getAuthorization(): String {
        // The value is read from AUCContent each time. No copy is kept on this object.
        return AUCContent.authorization
    }

    /**
     * The property's getter would compile to getAuthorization() and clash with the function above,
     * so JvmName renames it.
     */
    val authorization: String @JvmName("authorizationOf") get() = getAuthorization()

    /**
     * Returns false only if assigning the empty string throws. Otherwise it returns true.
     */
    override fun clearAuthorization(): Boolean {
        return try {
            AUCContent.authorization = ""
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun refreshToken(onRefreshTokenListener: OnRefreshTokenListener) {
        // Posts refresh=1 to the CHECK endpoint, and the result goes to the refresh-token
        // callback.
        Log.w(TAG, "refreshToken_request url:" + URL.CHECK)
        val requestBody: RequestBody = FormBody.Builder()
            .add("refresh", "1")
            .build()
        val request = Request.Builder()
            .url(URL.CHECK)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(RefreshTokenCallback(onRefreshTokenListener))
    }

    override fun upLoadFile(
        namePath: String,
        uri: String,
        onOSSUploadListener: OnOSSUploadListener
    ) {
        // Step one fetches STS credentials. Only when that succeeds does OssManager receive the
        // stored context, the credentials, namePath and uri. On failure the STS message goes
        // straight to onFailure and no upload starts.
        sts(object : OnSTSListener {
            override fun onSts(success: Boolean, resultCode: Int, stsBean: STSBean?, message: String?) {
                if (success) {
                    OssManager.getOssManager()
                        .upLoadFile(context!!, stsBean!!, namePath, uri, onOSSUploadListener)
                } else {
                    onOSSUploadListener.onFailure(message)
                }
            }
        })
    }

    override fun cancelUpload() {
        // Passes the call on to the OssManager singleton. No request is made here.
        OssManager.getOssManager().cancelUpload()
    }

    /**
     * This is the shared first step of the SMS-code flows, and `type` selects the scenario:
     * smsLogin passes "sms_login", the register methods pass "register", and resetPwdSMS passes
     * "reset_pwd".
     */
    private fun validSMSCode(
        code: String,
        phone: String,
        type: String,
        validSMSListener: ValidSMSListener
    ) {
        val requestBody: RequestBody = FormBody.Builder()
            .add("phone", phone)
            .add("code", code)
            .add("type", type)
            .build()
        val request = Request.Builder()
            .url(URL.VALID_SMS)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(ValidSMSCodeCallback(validSMSListener))
    }

    /**
     * Mail counterpart of validSMSCode. It is public, whereas the SMS version is private, and it
     * is called with "register" or "reset_pwd".
     */
    fun validMailCode(
        code: String,
        mail: String,
        type: String,
        validMailListener: ValidMailListener
    ) {
        val requestBody: RequestBody = FormBody.Builder()
            .add("mail", mail)
            .add("code", code)
            .add("type", type)
            .build()
        val request = Request.Builder()
            .url(URL.VALID_MAIL)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(ValidMailCodeCallback(validMailListener))
    }

    private fun sts(onSTSListener: OnSTSListener) {
        // A plain GET with no parameters. The credentials come back to the listener through
        // StsCallback.
        val request = Request.Builder()
            .url(URL.STS)
            .get()
            .build()
        okHttpClient?.newCall(request)?.enqueue(StsCallback(onSTSListener))
    }


    /**
     * Java name userBeanOf keeps this function from clashing with the getUserBean() getter
     * generated for the property below.
     */
    @JvmName("userBeanOf")
    fun getUserBean(): UserBean? = userBean

    /**
     * There is no in-memory field behind this. Each read goes through SpManager.getObject under
     * KEY_LOGIN_USERINFOBEAN and casts the result, so a missing entry returns null, and each write
     * stores the value back through SpManager.
     */
    var userBean: UserBean?
        get() {
            return SpManager.getObject(KeyConstant.KEY_LOGIN_USERINFOBEAN) as UserBean?
        }
        set(value) {
            SpManager.putObject(KeyConstant.KEY_LOGIN_USERINFOBEAN, value)
        }

    /**
     * The Java name userBeanTo avoids a clash with the property's generated setUserBean setter.
     * The function simply assigns the property.
     */
    @JvmName("userBeanTo")
    fun setUserBean(userBean: UserBean?) {
        this.userBean = userBean
    }

    fun userThirdGoogle(
        token: String,
        userId: String,
        appId: String,
        type: String,
        onLoginListener: OnLoginListener
    ) {
        // Each value is URL-encoded here, and FormBody.Builder.add encodes it again. For example,
        // a space becomes "+" and then "%2B" in the sent body.
        val requestBody: RequestBody = FormBody.Builder()
            .add("token", URLEncoder.encode(token))
            .add("userId", URLEncoder.encode(userId))
            .add("appId", URLEncoder.encode(appId))
            .build()
        // `type` goes in a request header rather than in the form body.
        val request = Request.Builder()
            .url(URL.USER_THIRD_GOOGLE)
            .addHeader("type", type)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(UserThirdGoogleCallback(onLoginListener))
    }

    fun loginMaliCode(mail: String, onLoginListener: OnLoginListener) {
        // Posts the mail address, business value and source to LOGIN_MAIL_CODE. The result is
        // reported to the OnLoginListener through LoginMaliCodeCallback.
        val requestBody: RequestBody = FormBody.Builder()
            .add("mail", mail)
            .add("business", AUCContent.business)
            .add("source", "android")
            .build()
        val request = Request.Builder()
            .url(URL.LOGIN_MAIL_CODE)
            .post(requestBody)
            .build()
        okHttpClient?.newCall(request)?.enqueue(LoginMaliCodeCallback(onLoginListener))
    }
}
