/*
 * Immutable, Serializable profile record with no defaults, so all nine properties must be passed
 * at construction.
 */
package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

data class UserInfo(
    val city: String,
    val country: String,
    val headImgUrl: String,
    val nickname: String,
    val openid: String,
    val privileges: List<Any>,
    val province: String,
    val sex: Int,
    val unionId: String
):Serializable
