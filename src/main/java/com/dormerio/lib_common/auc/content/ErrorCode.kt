/*
 * Names the integer status codes for results.
 */
package com.dormerio.lib_common.auc.content

object ErrorCode {
    const val fail = -1
    const val success = 0
    const val unLogin = 2    //未登录
    const val loginExpired = 3 //登录唯一凭证失效
    const val pawError = 1002
    const val invalidUser = 1001    //无效用户
    const val disableUser = 1003    //用户被禁用！
    /**
     * Same value as unLogin, so comparisons cannot tell the two apart, and in a when the earlier
     * branch wins.
     */
    const val ok = 2    //登录成功！
    const val requestMethodError = 405  //请求方法错误
    const val paramError = 400  //参数有误
    const val netError = -100  //网络异常
}
