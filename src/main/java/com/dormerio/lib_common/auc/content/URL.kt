/*
 * Builds full endpoint URLs for SMS, mail, password, third-party login and user-account calls by
 * appending fixed paths to AUCContent.baseURL. Each value is computed once, when the URL object is
 * first accessed, so the host must be settled before then. Later changes to AUCContent.host or
 * baseURL are not reflected.
 */
package com.dormerio.lib_common.auc.content

object URL {
    //短信验证码
    val SEND_SMS = AUCContent.baseURL + "/api/sms/v1/send"  //发送验证码
    val VALID_SMS = AUCContent.baseURL + "/api/sms/v1/valid"  //检验验证码
    val LOGIN_SMS = AUCContent.baseURL + "/api/login/v1/sms"  //短信登录
    val LOGIN_PWD = AUCContent.baseURL + "/api/login/v1/pwd"  //密码登录
    val CHECK = AUCContent.baseURL + "/api/login/v1/check"  //登录验证

    //微信登录
    val LOGIN_WX = AUCContent.baseURL + "/api/wx/auth/v1/code"    //微信登录
    val REGISTER_WX = AUCContent.baseURL + "/api/wx/auth/v1"        //微信注册接口
    val BIND_WX = AUCContent.baseURL + "/api/wx/auth/v1/bind"        //微信绑定

    //QQ 登录
    val LOGIN_QQ = AUCContent.baseURL + "/api/qq/auth/v1/login"  //QQ 登录
    val REGISTER_QQ = AUCContent.baseURL + "/api/qq/auth/v1"     //QQ 注册接口
    val AUTH_WEB_QQ = AUCContent.baseURL + "/api/qq/auth/v1/web"    //QQ 网页登录

    //忘记密码
    val RESET_PWD = AUCContent.baseURL + "/api/user/v1/password/reset"        //重置密码

    //用户注册
    val REGISTER_MAIL = AUCContent.baseURL + "/api/register/v1/mail"   //通过邮箱注册
    val LOGIN_MAIL = AUCContent.baseURL + "/api/login/v1/mail"   //邮箱验证码登录
    /**
     * Differs from LOGIN_MAIL only by the trailing /code segment.
     */
    val LOGIN_MAIL_CODE =AUCContent.baseURL+"/api/login/v1/mail/code"   //邮箱验证码登录
    val REGISTER_PWD = AUCContent.baseURL + "/api/register/v1"        //密码注册用户
    val SEND_MAIL = AUCContent.baseURL + "/api/mail/v1/send"   //通过邮箱发验证码
    val VALID_MAIL = AUCContent.baseURL + "/api/mail/v1/valid"   //校验邮箱
    val RESET_MAIL_PWS = AUCContent.baseURL + "/api/user/v1/password/reset/mail"   //通过邮箱重置密码


    //用户信息
    val MODIFY_USER_INFO = AUCContent.baseURL + "/api/user/v1"     //修改用户信息
    /**
     * Identical to MODIFY_USER_INFO, so the string alone does not distinguish fetching from
     * modifying.
     */
    val GET_USER_INFO = AUCContent.baseURL + "/api/user/v1"        //获取用户信息
    val MODIFY_PASSWORD = AUCContent.baseURL + "/api/user/v1/password/change"     //修改用户密码
    val LOGOFF = AUCContent.baseURL + "/api/user/v1/account/remove"    //注销账户
    val STS = AUCContent.baseURL + "/api/oss/v1/sts"  //获取临时凭证

    val LOGOUT = AUCContent.baseURL + "/api/user/v1/logout"  //登出
    val OAUTH_BY_LOCAL_PHONE_NUMBER = AUCContent.baseURL + "/api/login/v1/phone/um"  // 一键登录
    /**
     * Absolute address, not built from baseURL, so it stays the same whichever host is selected.
     */
    val LOGIN_BY_ENCRYPTTOKEN =  "https://forum-user-api.example/api/login/v1/loginByEncryptToken"//一键登录

    //Google登录
    val USER_THIRD_GOOGLE = AUCContent.baseURL + "/api/third/auth/v1/google"  //google登录

    //第三方登录
    val LOGIN_FACEBOOK = AUCContent.baseURL + "/api/third/auth/v1/facebook"  //FaceBook登录
    /**
     * Is the path prefix of both USER_THIRD_GOOGLE and LOGIN_FACEBOOK.
     */
    val REGISTER_THIRD = AUCContent.baseURL + "/api/third/auth/v1"  //第三方 注册绑定

}
