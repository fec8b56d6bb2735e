/*
 * Runs one account screen that switches between email-password login, email-code login, password
 * reset, email registration and registration after a Google sign-in, by re-laying out a shared
 * form in setState. The main button runs goLogin, which checks the visible fields and the
 * agreement checkbox, shows loading, then picks one AUCManagerImpl call from curState. Each
 * listener dismisses loading and then either hands the result to loginSuccess, which finishes with
 * RESULT_OK, or shows a translated error toast. Google sign-in returns through onActivityResult;
 * showAccount stores the account fields that registerMailThird needs later. The code button starts
 * a one-second countdown on an executor that onDestroy stops.
 */
package com.dormerio.connex.view.mine.login

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dormerio.connex.databinding.ActivityLoginBinding
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.connex.view.device.volGuard.translate.NetworkTranslate
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.ext.visibleOrInvisible
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.listener.OnLoginListener
import com.dormerio.lib_common.auc.listener.OnRegisterListener
import com.dormerio.lib_common.auc.listener.OnResetPwdListener
import com.dormerio.lib_common.auc.listener.SendMailListener
import com.dormerio.lib_common.auc.listener.ValidMailListener
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.auc.util.MD5
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.ext.findAllSubstringIndices
import com.dormerio.lib_common.ext.setPartialTextColorAndLink
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.FireBaseUtils
import com.dormerio.lib_common.utils.TranslateUtils
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_resources.R
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseDefaultActivity<ActivityLoginBinding>() {
    /**
     * Decides which form is shown and which server call goLogin, the code button and back handling
     * make; change it through setState so the layout stays in step.
     */
    var curState = State.LOGIN_VIA_EMAIL
    /**
     * Request code for the GoogleSignInClient intent started in loginGoogle and matched in
     * onActivityResult.
     */
    private val RC_SIGN_IN = 9001
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Holds the executor of the current code-resend countdown; each successful send replaces it,
     * and onDestroy shuts it down.
     */
    var scheduler: ScheduledExecutorService? = null
    val countTimeLimit = 60
    /**
     * Seconds shown on the code button; it is changed only inside the runOnUiThread block, so all
     * reads and writes happen on the main thread.
     */
    var countTime = 60

    /**
     * The four google fields are filled by showAccount and read by registerMailThird; until they
     * are set, registerMailThird returns without calling the server.
     */
    var googleAccountName: String? = null
    var googleAccountId: String? = null
    var googleAccountIdToken: String? = null
    var googleAccountPicUrl: String? = null
    /**
     * Set to "google_app" by showAccount when the server asks for registration; while empty,
     * registerMailThird does nothing.
     */
    var typeRegister: String = ""

    private lateinit var auth: FirebaseAuth
    /**
     * Request code for the One Tap intent started by loginGoogleFb and matched in
     * onActivityResult.
     */
    private val REQ_ONE_TAP = 2  // Can be any integer unique to the Activity.
    private lateinit var oneTapClient: SignInClient

    companion object{
        const val REQUEST_CODE_TRANSLATE: Int = 100
        /**
         * Callers get Activity.RESULT_OK back only through loginSuccess; leaving by back press
         * gives no result set here.
         */
        fun startAcForResult(context:Activity, requestCode:Int){
            context.startActivityForResult(Intent(context,LoginActivity::class.java),requestCode)
        }
    }

    /**
     * Each value chooses which rows setState shows and which call goLogin makes;
     * REGISTER_VIA_THIRD is reached only from the Google path in showAccount.
     */
    enum class State() {
        LOGIN_VIA_EMAIL,
        FORGOT_PWD,
        REGISTER_VIA_EMAIL,
        REGISTER_VIA_THIRD,
        LOGIN_EMAIL_CODE,
    }



    override fun initContentView(): Int {
        return com.dormerio.connex.R.layout.activity_login
    }

    /**
     * Creates the sign-in clients and auth before any listener can use them, since auth and
     * oneTapClient are lateinit and onActivityResult reads both; the final setState applies the
     * first layout.
     */
    override fun initView() {
        oneTapClient = Identity.getSignInClient(this)
        auth = Firebase.auth
        mGoogleSignInClient=FireBaseUtils.getGoogleSignInClient(this)

        val mDb = getMDb()

        // The title-bar back icon calls onBackPressed, which goes through the dispatcher callback
        // set up in initData, so it gets the same state-aware back handling.
        mDb.titleBar.getConfig(this).setStartIv(true, false) {
                onBackPressed()
            }
            .setTitleTv(false, " ").setEndTv(false).setEndIv(false)


        // Switches between masked and plain password display and flips the icon's selected state
        // to match; if the field has any other transformation, it is cleared to null.
        mDb.ivHide.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            mDb.ediPwd.transformationMethod =
                if (mDb.ediPwd.transformationMethod == PasswordTransformationMethod.getInstance()) {
                    HideReturnsTransformationMethod.getInstance()
                } else if (mDb.ediPwd.transformationMethod == HideReturnsTransformationMethod
                        .getInstance()
                ) {
                    PasswordTransformationMethod.getInstance()
                } else null
            // Moves the cursor to the end of the text after the display switch.
            mDb.ediPwd.setSelection(mDb.ediPwd.text.length)
        }

        mDb.ivHideConfirm.setOnClickListener { v: View ->
            v.isSelected = !v.isSelected
            mDb.ediPwdConfirm.transformationMethod = if (mDb.ediPwdConfirm.transformationMethod == PasswordTransformationMethod.getInstance()) {
                HideReturnsTransformationMethod.getInstance()
            } else if (mDb.ediPwdConfirm.transformationMethod == HideReturnsTransformationMethod
                    .getInstance()) {
                PasswordTransformationMethod.getInstance()
            } else null
            mDb.ediPwdConfirm.setSelection(mDb.ediPwdConfirm.text.length)
        }

        // The selected state of this icon is the agreement flag that checkAuthAndTips reads.
        mDb.ivAuthorize.setOnClickListener { v -> v.isSelected = !v.isSelected }

        mDb.btnLogin.clickWithTrigger {
            goLogin()
        }
        // Sends a verification mail to the account field; an empty visible account field stops the
        // request early with a toast.
        mDb.tvGetCode.clickWithTrigger {
            val userName = getMDb().ediAccount.text.toString()

            if (ediEmptyCheckAndTips(mDb.ediAccount)) {
                return@clickWithTrigger
            }
            showLoading("tvGetCode")
            hideSoftKeyboard()

            // Maps the form to the server's mail type; for example FORGOT_PWD sends "reset_pwd",
            // and both register states send "register".
            var type = when (curState) {
                State.LOGIN_VIA_EMAIL -> {
                    "sms_login"
                }
                State.FORGOT_PWD ->{
                    "reset_pwd"
                }
                State.REGISTER_VIA_THIRD , State.REGISTER_VIA_EMAIL ->{
                    "register"
                }
                State.LOGIN_EMAIL_CODE ->{
                    "mail_login"
                }
            }

            AUCManagerImpl.getThis().sendMail(userName,type, object : SendMailListener {
                override fun onSend(isSuccess: Boolean, resultCode: Int, msg: String?) {
                    dismissLoading()
                    if(isSuccess){
                        showToast(getResString(R.string.receive_code_successful))

                        scheduler?.shutdown() //取消上一次定时器任务
                        // Each run posts to the UI thread, so countTime and the button are only
                        // touched on the main thread.
                        scheduler = Executors.newScheduledThreadPool(1)

                        countTime = countTimeLimit
                        val runnable = Runnable {
                            runOnUiThread {
                                if (countTime > 0) {
                                    mDb.tvGetCode.text = "${countTime}S"
                                    mDb.tvGetCode.isEnabled = false
                                } else {
                                    mDb.tvGetCode.setText(R.string.click_to_get)
                                    mDb.tvGetCode.isEnabled = true
                                }
                                countTime -= 1
                            }
                        }
                        // The first tick comes one second after success and shows "60S". Each tick
                        // then counts down by one, so the 61st tick, at countTime 0, restores the
                        // default text and enables the button. Later ticks keep it enabled until
                        // the next send or onDestroy.
                        scheduler?.scheduleAtFixedRate(runnable, 1, 1, TimeUnit.SECONDS)
                    }else{
                        showToast(NetworkTranslate.userCenterTranslate(resultCode))
                    }

                }
            })
        }

        mDb.ivGoogle.clickWithTrigger {
            loginGoogle()
        }
        // These switches only re-lay out the form; no server call is made until the main button is
        // pressed.
        mDb.ivEmail.setOnClickListener { setState(State.LOGIN_VIA_EMAIL) }
        mDb.ivEmailCode.setOnClickListener { setState(State.LOGIN_EMAIL_CODE) }
        mDb.tvForgetPwd.setOnClickListener { setState(State.FORGOT_PWD) }
        mDb.tvRegister.setOnClickListener { setState(State.REGISTER_VIA_EMAIL) }

        setState(curState)
    }

    /**
     * Back from FORGOT_PWD or REGISTER_VIA_EMAIL returns to the email-password form; from any
     * other state, including REGISTER_VIA_THIRD and LOGIN_EMAIL_CODE, the activity finishes
     * without a result.
     */
    override fun initData() {
        //返回
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (curState == State.FORGOT_PWD || curState == State.REGISTER_VIA_EMAIL) {
                    setState(State.LOGIN_VIA_EMAIL)
                }else{
                    finish()
                }
            }
        })
        setAuthColorAndLink()
    }

    /**
     * Handles two Google flows: REQ_ONE_TAP exchanges the One Tap ID token for a Firebase sign-in,
     * and RC_SIGN_IN hands the account to showAccount for the app's own server login.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EDLog.d("--LoginActivity-onActivityResult-requestCode:${requestCode}")

        when (requestCode) {
            REQ_ONE_TAP -> {
                try {
                    // Throws ApiException when the intent holds no usable credential; the catch
                    // below then calls handleGoogleLogin with a null user, which only logs.
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    if (idToken != null) {
                        // Got an ID token from Google. Use it to authenticate
                        // with Firebase.
                        EDLog.d("--LoginActivity-onActivityResult-googleIdToken: ***")
                        // Builds a Firebase credential from the Google ID token alone, with no
                        // access token.
                        val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                        auth.signInWithCredential(firebaseCredential)
                            .addOnCompleteListener(this) { task ->
                                if (task.isSuccessful) {
                                    // Sign in success, update UI with the signed-in user's information
                                    val user = auth.currentUser
                                    EDLog.d("--LoginActivity-onActivityResult-usertoken:${user?.getIdToken(true)}")

                                    handleGoogleLogin(user ,idToken)

                                } else {
                                    EDLog.w("--LoginActivity-onActivityResult-signInWithCredential:failure, ${task.exception}")
                                    handleGoogleLogin(null,"")
                                }
                            }
                    } else {
                        handleGoogleLogin(null ,"")
                    }

                } catch (e: ApiException) {
                    EDLog.e("--LoginActivity-onActivityResult-ApiException:${e.message}")
                    handleGoogleLogin(null ,"")
                }
            }
            // getResult throws ApiException when sign-in fails or is cancelled, so showAccount
            // runs only when an account was returned.
            RC_SIGN_IN -> {
                try {
                    val task: Task<GoogleSignInAccount> = GoogleSignIn
                        .getSignedInAccountFromIntent(data)
                    val account = task.getResult(ApiException::class.java)

                    ///成功获取到account信息
                    showAccount(account)

                } catch (e: ApiException) {
                    EDLog.e("--LoginActivity-onActivityResult-${e.status}")
                    dismissLoading(100)
                }
            }
        }
    }

    /**
     * shutdownNow drops pending countdown ticks, so none runs against this activity's views after
     * it is destroyed.
     */
    override fun onDestroy() {
        scheduler?.shutdownNow()
        scheduler = null
        super.onDestroy()
    }

    /**
     * Checks run in order and stop at the first failure: empty visible fields, email shape,
     * password rule, password match, then the agreement. Only after all pass is loading shown and
     * a call picked from curState. Hidden fields are skipped, so the code and confirm fields are
     * ignored on the email-password form.
     */
    private fun goLogin(){
        hideSoftKeyboard()

        if(ediEmptyCheckAndTips(getMDb().ediAccount ,getMDb().ediPwd,
                getMDb().ediSMSCode, getMDb().ediPwdConfirm)){
            return
        }

        val ediAccount = getMDb().ediAccount
        if (ediAccount.isVisible && !isEmail(ediAccount.text.toString())) {
            showToast(getString(R.string.email_format_is_incorrect))
            ediAccount.requestFocus()
            return
        }

        val ediPsd = getMDb().ediPwd
        if (ediPsd.isVisible && !isCorrectPsd(ediPsd.text.toString())) {
            showToast(getString(R.string.password_error_msg))
            ediPsd.requestFocus()
            return
        }

        if (curState == State.REGISTER_VIA_EMAIL || curState == State.FORGOT_PWD) {
            if (!isCorrectPsd(getMDb().ediPwd.text
                    .toString())
            ) {
                showTips(R.string.error_pw)
                return
            }
        }

        // Both fields are visible together only in FORGOT_PWD, so only password reset compares the
        // two entries.
        if (getMDb().ediPwd.isVisible && getMDb().ediPwdConfirm.isVisible) {
            if ((getMDb().ediPwd.text
                    .toString() != getMDb().ediPwdConfirm.text
                    .toString())
            ) {
                showTips(R.string.error_2_pw)
                return
            }
        }

        // Only blocks when the agreement row is visible, which setState allows in the two login
        // states.
        if (checkAuthAndTips()) {
            return
        }
        showLoading("goLogin")

        when (curState) {
            State.LOGIN_VIA_EMAIL ->  loginMail()
            State.FORGOT_PWD ->  forgotPwd()
            State.REGISTER_VIA_EMAIL -> registerMail()
            State.LOGIN_EMAIL_CODE ->  loginMailCode()
            State.REGISTER_VIA_THIRD -> registerMailThird()
        }

    }
    /**
     * Starts from the email-password defaults, then each state overrides some of them. For
     * example, LOGIN_EMAIL_CODE hides the password rows, shows the code row and selects
     * ivEmailCode, while FORGOT_PWD shows the confirm row, hides the other-login and agreement
     * rows and labels the button confirm.
     */
    fun setState(state: State) {
        curState = state
        var titleId = R.string.log_in
        var smsCodeVisible = View.VISIBLE
        var othersLoginVisible = View.VISIBLE
        var pwdIsVisible: Boolean = true
        var pwdConfirmIsVisible: Boolean = false
        var checkPos = -1
        var btnMenusIsVisible = false

        var btnTextId = R.string.log_in

        when (state) {
            State.LOGIN_VIA_EMAIL -> {
                titleId = R.string.log_in
                smsCodeVisible = View.GONE
                btnMenusIsVisible = true
                checkPos = 0
            }
            State.FORGOT_PWD -> {
                titleId =  R.string.retrieve_password
                pwdConfirmIsVisible = true
                othersLoginVisible = View.GONE

                btnTextId =  R.string.confirm
            }
            State.REGISTER_VIA_THIRD,
            State.REGISTER_VIA_EMAIL -> {
                titleId = R.string.register
                othersLoginVisible = View.GONE

                btnTextId =  R.string.confirm
            }
            State.LOGIN_EMAIL_CODE ->{
                titleId = R.string.log_in
                smsCodeVisible = View.VISIBLE
                pwdIsVisible = false
                checkPos = 1
            }
        }

        // The view updates run in runOnUiThread, so setState can be called from a network callback
        // thread; on the main thread they run at once.
        runOnUiThread {
            val mDb = getMDb()
            mDb.tvTitle.setText(titleId)
            mDb.layoutLLSmsCode.visibility = smsCodeVisible
            mDb.ediSMSCode.visibility = smsCodeVisible
            mDb.lineSMS.visibility = smsCodeVisible
            // The menu row is only turned on for LOGIN_VIA_EMAIL; every other state passes false.
            mDb.layoutLLMenu.visibleOrInvisible(btnMenusIsVisible)
            mDb.layoutLLOthers.visibility = othersLoginVisible
            mDb.layoutLLOthersIv.visibility = othersLoginVisible
            mDb.layoutLLAuthorize.visibility = othersLoginVisible
            mDb.lllayoutPwd.visibility = if (pwdIsVisible) View.VISIBLE else View.GONE
            mDb.linePwd.visibility = if (pwdIsVisible) View.VISIBLE else View.GONE
            mDb.ediPwd.visibility = if (pwdIsVisible) View.VISIBLE else View.GONE
            mDb.lllayoutPwdConfirm.visibility = if (pwdConfirmIsVisible) View.VISIBLE else View.GONE
            mDb.linePwdConfirm.visibility = if (pwdConfirmIsVisible) View.VISIBLE else View.GONE
            mDb.ediPwdConfirm.visibility = if (pwdConfirmIsVisible) View.VISIBLE else View.GONE
            mDb.ivEmail.isSelected=checkPos == 0
            mDb.ivEmailCode.isSelected=checkPos == 1
            mDb.btnLogin.setText(btnTextId)
        }
    }

    /**
     * Builds a One Tap request for Google ID tokens and launches the returned pending intent with
     * REQ_ONE_TAP, so its result arrives in onActivityResult; if the launch cannot start, loading
     * is dismissed.
     */
    private fun loginGoogleFb() {
        showLoading("loginGoogleFb")

        val  signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(true) //TODO 没注册过的无法登陆，true为过滤没注册过的
                    .build())
            .build();

        val beginSignInResult = oneTapClient.beginSignIn(signInRequest)

        beginSignInResult.addOnSuccessListener(this) { result ->
            try {
                startIntentSenderForResult(
                    result.pendingIntent.intentSender, REQ_ONE_TAP,
                    null, 0,0,0,null)
            } catch (e: IntentSender.SendIntentException) {
                EDLog.e("--LoginActivity-loginGoogle-Couldn't start One Tap UI: ${e.getLocalizedMessage()}")
                dismissLoading()
            }
        }
            .addOnFailureListener(this) { e ->
                EDLog.e("--LoginActivity-loginGoogle-Couldn't start One Tap UI: ${e.getLocalizedMessage()}")
                dismissLoading()
            }

    }

    /**
     * Checks Google Play services first, then the agreement checkbox. If mGoogleSignInClient is
     * null, nothing is launched and no message is shown.
     */
    private fun loginGoogle() {
        if(!FireBaseUtils.checkGooglePlayServiceAndShowTips(this)){
            return
        }

        if (checkAuthAndTips()) {
            return
        }
        mGoogleSignInClient?.let {
            val signInIntent = it.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Keeps the Google account fields for a later third-party registration, then logs in on the
     * app's server with the ID token and account id. A null account returns at once.
     */
    private fun showAccount(account: GoogleSignInAccount?){
        if(account==null) return


        EDLog.d("--LoginActivity-signInResult:success name:${account.displayName}")
        EDLog.d("--LoginActivity-signInResult:success id:${account.id}")
        EDLog.d("--LoginActivity-signInResult:success email:${account.email}")
        EDLog.d("--LoginActivity-signInResult:success token:${if (account.idToken != null) "***" else null}")
        EDLog.d("--LoginActivity-signInResult:success photoUrl:${account.photoUrl}")

        googleAccountName=account.displayName
        googleAccountId=account.id
        googleAccountIdToken=account.idToken
        googleAccountPicUrl=account.photoUrl.toString()

        AUCManagerImpl.getThis().userThirdGoogle(
            account.idToken?:"",
            account.id?:"",
            FireBaseUtils.GOOGLE_CLIENT_ID,
            "Android",
            object : OnLoginListener {
                override fun onLogin(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?) {
                    dismissLoading()
                    // Continues on the main thread via lifecycleScope. On the registration result
                    // it pre-fills the email and sets typeRegister so the form needs only the code
                    // and password, then switches to REGISTER_VIA_THIRD.
                    lifecycleScope.launch(Dispatchers.Main) {
                        // 1001：需先注册，转到第三方注册
                        if(resultCode==1001){
                            getMDb().ediAccount.setText(account.email.toString())
                            typeRegister = "google_app"
                            setState(State.REGISTER_VIA_THIRD)
                        }else{
                            if(userBean!=null){
                                loginSuccess(resultCode,userBean)
                            }else{
                                showToast(NetworkTranslate.userCenterTranslate(resultCode))
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends the Firebase uid and the Google token to userThirdGoogle only when a Firebase user
     * exists; this screen takes no action on the response. With a null user it only logs.
     */
    private fun handleGoogleLogin(user: FirebaseUser?,token:String){
        EDLog.d("--LoginActivity-handleGoogleLogin-user:${user}")

        val account = GoogleSignIn.getLastSignedInAccount(this)
        EDLog.w("--LoginActivity-handleGoogleLogin-idtoken:${if (account?.idToken != null) "***" else null}, id:${account?.id}")

        if(user!=null){
            AUCManagerImpl.getThis().userThirdGoogle(
                token,
                user.uid,
                FireBaseUtils.GOOGLE_CLIENT_ID,
                "Android",
                object : OnLoginListener {
                    override fun onLogin(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?) {
                    }
                }
            )
        }
    }

    /**
     * Registers with the email, code and password text as entered, plus an empty map of extras; a
     * success goes through loginSuccess.
     */
    private fun registerMail() {
        val mutable = HashMap<String, Any>()
        AUCManagerImpl.getThis().mailRegister(
            getMDb().ediAccount.text.toString(),
            getMDb().ediSMSCode.text.toString(),
            getMDb().ediPwd.text.toString(),
            mutable,
            object : OnRegisterListener {
                override fun onRegister(
                    isSuccess: Boolean,
                    resultCode: Int,
                    userBean: UserBean?,
                    msg: String?
                ) {
                    runOnUiThread {
                        dismissLoading()

                        if (isSuccess) {
                            loginSuccess(resultCode,userBean)
                        } else {
                            showToast(NetworkTranslate.userCenterTranslate(resultCode))
                        }
                    }
                }
            })
    }

    /**
     * Needs typeRegister, googleAccountIdToken and googleAccountId to be set, and otherwise
     * returns without calling the server. The nickname is added only when a display name exists.
     */
    private fun registerMailThird() {
        val mutable = HashMap<String, Any>()
        if(typeRegister.length==0){return}
        googleAccountName?.let {
            mutable["nickname"] = it
        }
        if(googleAccountIdToken==null){return}
        if(googleAccountId==null){return}

        // The password is sent as its MD5.MD5_32 value, and the Google id is sent both in the map
        // as "uid" and as a separate argument.
        mutable["password"] = MD5.MD5_32(getMDb().ediPwd.text.toString())
        mutable["uid"]=googleAccountId?:""

        AUCManagerImpl.getThis().thirdRegister(
            getMDb().ediAccount.text.toString(),
            getMDb().ediSMSCode.text.toString(),
            googleAccountId?:"",
            typeRegister,
            mutable,
            object : OnRegisterListener {
                override fun onRegister(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?) {
                        dismissLoading()
                        if(success){
                            loginSuccess(resultCode,userBean)
                        }else{
                            showToast(NetworkTranslate.userCenterTranslate(resultCode))
                        }
                }
            })
    }

    /**
     * A toast from the translated code is shown on both success and failure; only success returns
     * to the email-password form.
     */
    private fun forgotPwd() {
        AUCManagerImpl.getThis().resetMailPassword(
            getMDb().ediAccount.text.toString(),
            getMDb().ediSMSCode.text.toString(),
            getMDb().ediPwd.text.toString(),
            object : OnResetPwdListener {
                override fun onReset(isSuccess: Boolean, code: Int, msg: String?) {
                    dismissLoading()
                    showToast(NetworkTranslate.userCenterTranslate(code))

                    if(isSuccess){
                        setState(State.LOGIN_VIA_EMAIL)
                    }
                }
            })
    }

    private fun loginMail() {

        // Trims every leading and trailing character at or below space, including control
        // characters, before login; the earlier pattern check used the untrimmed text.
        val trim = getMDb().ediPwd.text.toString().trim { it <= ' ' }

        AUCManagerImpl.getThis().mailLogin(
            getMDb().ediAccount.text.toString(),
            trim,
            object : OnLoginListener {
                override fun onLogin(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?) {
                    dismissLoading()
                    EDLog.d("--LoginActivity-onLogin-message:${message}")
                    if (success) {
                        loginSuccess(resultCode, userBean)
                    } else {
                        showToast(NetworkTranslate.userCenterTranslate(resultCode))
                    }
                }
            })
    }

    /**
     * Works in two steps: it first validates the code against the "mail_login" type that the code
     * button sends in this state, then logs in with the email alone. A failed validation dismisses
     * loading and shows the translated code.
     */
    private fun loginMailCode() {
        if(ediEmptyCheckAndTips(getMDb().ediAccount ,getMDb().ediSMSCode)){
            return
        }

        AUCManagerImpl.getThis().validMailCode(getMDb().ediSMSCode.text.toString(),
            getMDb().ediAccount.text.toString(),
            "mail_login",object: ValidMailListener{

            override fun onValid(isSuccess: Boolean, resultCode: Int, msg: String?) {


                if (isSuccess) {


            AUCManagerImpl.getThis().loginMaliCode(
                getMDb().ediAccount.text.toString(),

                object : OnLoginListener {
                    override fun onLogin(success: Boolean, resultCode: Int, userBean: UserBean?, message: String?) {
                        dismissLoading()
                        EDLog.d("--LoginActivity-loginMailCode-message:${message}")
                        if (success) {
                            loginSuccess(resultCode, userBean)
                        } else {
                            showToast(NetworkTranslate.userCenterTranslate(resultCode))
                        }
                    }
                })
                }else {
                    dismissLoading()
                    showToast(NetworkTranslate.userCenterTranslate(resultCode))

                }

            }


        })
    }

    /**
     * Posts the login flag as true whenever a user object came back, even for a non-zero code.
     * Only code 0 with a user stores it, sets RESULT_OK and finishes; any other case leaves the
     * screen open.
     */
    fun loginSuccess(resultCode: Int, userBean: UserBean?) {
        GlobalDataManager.liveIsLogin.postValue(userBean!=null)
        if (resultCode==0) {
            if (userBean != null) {
                showToast(getString(R.string.login_success))
                AUCManagerImpl.getThis().setUserBean(userBean)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Returns true at the first field that is visible and empty, showing a toast, focusing that
     * field and dismissing loading. findViewById also checks the view itself, so a match tells
     * whether e is the account or password field.
     */
    private fun ediEmptyCheckAndTips(vararg edi: EditText): Boolean {
        if (edi.isNotEmpty()) {
            for (e in edi) {
                if (TextUtils.isEmpty(e.text) && e.isVisible) {
                    val ediAccount: EditText? = e.findViewById(com.dormerio.connex.R.id.ediAccount)
                    val ediPwd: EditText? = e.findViewById(com.dormerio.connex.R.id.ediPwd)
                    if (e == ediAccount) {
                        showToast(getString(R.string.input_email))
                    } else if (e == ediPwd) {
                        showToast(getString(R.string.password_error_msg))
                    } else {
                        showToast(getString(R.string.content_cannot_be_empty))
                    }

                    e.requestFocus()
                    dismissLoading()
                    return true
                }
            }
        }
        return false
    }

    /**
     * 检查授权按钮状态，没有授权给出提示
     */
    private fun checkAuthAndTips(): Boolean {
        getMDb().apply {
            // When the agreement row is hidden, as on the register and reset forms, no agreement
            // is required.
            if (layoutLLAuthorize.visibility == View.VISIBLE && ivAuthorize.visibility == View.VISIBLE) {
                if (!ivAuthorize.isSelected) {
                    DlgHelper(this@LoginActivity).dlgMsgSingle(msg = getString(R.string.login_agree_tips),  ok = {
                        it.tvConfirm.setText(R.string.agree)
                    }, confirmClick = { _, pop ->
                        ivAuthorize.isSelected = true
                    }).show()
                    return true
                }
            }
        }

        return false
    }

    /**
     * Only checks that the text holds an "@" and a "."; for example "a.b@c" passes and "ab@c"
     * fails.
     */
    fun isEmail(email: String?): Boolean {
        var check = false
        if (email != null && "" != email) {
            if (email.contains("@") && email.contains(".")) check = true
        }
        return check
    }

    /**
     * Accepts 6 to 16 characters with at least one digit, one lowercase and one uppercase letter;
     * "Abc123" matches, "abc123" does not.
     */
    private fun isCorrectPsd(psd: String): Boolean {
        return Pattern.compile("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{6,16}$").matcher(psd).matches()
    }

    /**
     * Fills in the agreement sentence, then turns the two quoted names into colored links. It uses
     * the first quotation-mark pair from TranslateUtils that occurs in the text and collects index
     * pairs [open1, close1, open2, close2].
     */
    private fun setAuthColorAndLink() {
        val tvReadAgree = getMDb().tvReadAgree
        var content = String.format(
            getString(R.string.please_read_and_agree_to_s_and_s),
            getString(R.string.service_agreement),
            getString(R.string.privacy_policy)
        )
        tvReadAgree.setText(content)


        //高亮
        val gold = getColor(R.color.gold_E0BF7D)
        try {
            var dealPos = mutableListOf<Int>()

            for (qm in TranslateUtils().getQuotationMarks()) {
                if (tvReadAgree.text.contains(qm.value.first) && tvReadAgree.text.contains(qm.value.second)) {

                    EDLog.d("--LoginActivity-initData-getQuotationMarks:${qm.key.name}")
                    // When the opening and closing marks are the same character, every occurrence
                    // is taken in order. For example, with straight double quotes, `Read "Terms"
                    // and "Privacy"` gives 5, 11, 17 and 25.
                    if(qm.value.first==qm.value.second){
                        dealPos=findAllSubstringIndices(content,content,qm.value.first).toMutableList()
                    }else{
                        val posList1 = findAllSubstringIndices(content, content, qm.value.first)
                        val posList2 = findAllSubstringIndices(content, content, qm.value.second)

                        // With different marks, the opening and closing indices are interleaved
                        // only when both lists are the same size; otherwise dealPos stays empty
                        // and no links are added.
                        if(posList1.isNotEmpty()&&posList1.size==posList2.size){
                            for (i in 0 ..< posList1.size){
                                dealPos.add(posList1.get(i))
                                dealPos.add(posList2.get(i))
                            }
                        }
                    }
                    // Only the first mark pair found in the text is used.
                    break
                }
            }


            // Each span runs from an opening mark through its closing mark, hence the +1. In the
            // example above, the spans are 5 to 12 and 17 to 26. Fewer than four indices leave the
            // text plain.
            if(dealPos.isNotEmpty() && dealPos.size>=4){
                setPartialTextColorAndLink(tvReadAgree,dealPos.get(0), dealPos.get(1)+1, gold) {
                    WebViewAc.goWebViewAc(
                        tvReadAgree.context,
                        "https://www.vendor.example/instruction/service_agreement.html",
                        getString(R.string.service_agreement)
                    )
                }
                setPartialTextColorAndLink(tvReadAgree, dealPos.get(2), dealPos.get(3)+1, gold) {
                    WebViewAc.goWebViewAc(
                        tvReadAgree.context,
                        "https://manual.vendor.example/instruction/privacy_policy.html",
                        getString(R.string.privacy_policy)
                    )
                }
            }

        } catch (e: Exception) {
            // Any failure while finding indices or setting spans only prints the stack trace, and
            // the sentence stays as plain text.
            e.printStackTrace()
        }

    }
}
