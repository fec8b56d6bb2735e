package com.dormerio.lib_common.auc

import android.content.Context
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
import com.dormerio.lib_common.auc.listener.OnWXRegisterListener
import com.dormerio.lib_common.auc.listener.OnWxLoginListener
import com.dormerio.lib_common.auc.listener.SendMailListener
import com.dormerio.lib_common.auc.listener.SendSMSListener
import java.util.HashMap

/**
 * 用户中心
 */
interface AUCManager {
    //全局属性初始化
    fun initGlobalInfo(
        context: Context,
        umAppKey: String,
        wxAppKey: String,
        qqAppKey: String,
        facebookAppId: String
    )

    //普通（密码）登录
    fun pwdLogin(
        phone: String,
        password: String,
        onLoginListener: OnLoginListener
    )

    //验证码登录
    fun smsLogin(
        code: String,
        phone: String,
        inviteCode: String?,
        onLoginListener: OnLoginListener
    )

    //邮箱登录
    fun mailLogin(mail: String, password: String, onLoginListener: OnLoginListener)

    //微信登录
    fun wxLogin(code: String, onWxLoginListener: OnWxLoginListener)

    //qq登录
    fun qqLogin(accessToken: String, openid: String, onLoginListener: OnLoginListener)

    //上传到OSS
    fun upLoadFile(namePath: String, uri: String, onOSSUploadListener: OnOSSUploadListener)

    //取消上传
    fun cancelUpload()

    //第三方注册
    fun thirdRegister(
        mail: String,
        mailCode: String,
        targetId: String,
        type: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    )

    //邮箱注册
    fun mailRegister(
        mail: String,
        mailCode: String,
        password: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    )

    //普通（密码）注册
    fun pwdRegister(
        phone: String,
        smsCode: String,
        password: String,
        info: HashMap<String, Any>,
        onRegisterListener: OnRegisterListener
    )

    //修改密码（原密码，新密码）
    fun modifyPwd(oldPwd: String, newPwd: String, onModifyPwdListener: OnModifyPwdListener)

    //修改用户信息
    fun modifyUserInfo(
        info: HashMap<String, Any>,
        onModifyUserInfoListener: OnModifyUserInfoListener
    )

    //获取用户信息
    fun getUserInfo(onGetUserInfoListener: OnGetUserInfoListener)

    //注销
    fun logoff(onLogoffListener: OnLogoffListener)

    //退出登录
    fun logout(onLogoutListener: OnLogoutListener)

    //获取授权
    fun getAuthorization(): String

    //发送邮箱验证码
    fun sendMail(mail: String, type: String, onSendMailListener: SendMailListener)

    //发送短信验证码
    fun sendSMS(phone: String, type: String, sendSMSListener: SendSMSListener)

    //微信注册
    fun wxRegister(
        phone: String,
        smsCode: String,
        openid: String,
        info: HashMap<String, Any>,
        onWXRegisterListener: OnWXRegisterListener
    )

    //qq注册
    fun qqRegister(
        phone: String,
        smsCode: String,
        openid: String,
        info: HashMap<String, Any>,
        onQQRegisterListener: OnQQRegisterListener
    )

    //清空授权
    fun clearAuthorization():Boolean

    //刷新最新token
    fun refreshToken(onRefreshTokenListener: OnRefreshTokenListener)
    /**
     * 通过邮箱重置密码，密码找回
     * @param mail 邮箱
     * @param mailCode 邮箱验证码
     * @param password 新密码
     * @param onResetPwdListener 回调接口
     */
    fun resetMailPassword(mail: String,mailCode: String,password: String,onResetPwdListener: OnResetPwdListener)
    /**
     * 通过短信重置密码
     * @param phone 手机号
     * @param smsCode 手机短信验证码
     * @param password 新密码
     * @param onResetPwdListener 回调接口
     */
    fun resetPwdSMS(phone: String,smsCode: String,password: String,onResetPwdListener: OnResetPwdListener)

    /**
     * Facebook登陆
     * @param token Facebook令牌
     * @param userid userid
     * @param onLoginListener 登陆回调
     */
    fun facebookLogin(token: String,
                      userid: String,
                      onLoginListener: OnLoginListener)

    /**
     * 本机号码一键登录
     * @param token 认证令牌
     * @param verifyId 认证标识 与token相关
     * @param inviteCode 邀请码
     * @param onLoginListener 登陆回调
     */
    fun oauthByLocalPhoneNumber(
        token: String,
        verifyId : String,
        inviteCode : String?,
        onLoginListener: OnLoginListener
    )

    //通过加密令牌登录
    fun loginByEncryptToken(encryptToken:String,tokenType:String,onLoginListener: OnLoginListener)
}
