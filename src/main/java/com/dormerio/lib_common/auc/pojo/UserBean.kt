/*
 * Carries user profile data as a Serializable data class whose properties are all mutable and
 * defaulted, so it can be created empty and filled in later.
 */
package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

/**
 * Int fields default to 0 and String fields to empty; isEnable and sex are held as strings.
 */
data class UserBean(
    var id: Int = 0,
    var createTime: String = "",
    var ageGroup: String = "",
    var updateTime: String = "",
    var avatar: String = "",
    var birthday: String = "",
    var business: String = "",
    var inviteCode: String = "",
    var city: String = "",
    var countryCode: String = "",
    var intro: String = "",
    var inviteRoleId: Int = 0,
    var inviteSysUserId: Int = 0,
    var inviteUserId: Int = 0,
    var isEnable: String = "",
    var level: Int = 0,
    var mail: String = "",
    var nickname: String = "",
    var phone: String = "",
    var profession: String = "",
    var sex: String = "",
    var source: String = "",
    var tags: String = ""
) : Serializable
