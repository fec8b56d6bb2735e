/*
 * Holds a user's profile fields, with times kept as strings and sex as an integer.
 */
package com.dormerio.lib_common.model

data class TokenBean(
    val avatar: String,
    val countryCode: String,
    val createTime: String,
    val id: Int,
    val intro: String,
    val level: Int,
    val nickname: String,
    val sex: Int,
    val tags: String,
    val updateTime: String
)
