/*
 * Serializable person record holding body measurements and a list of module settings.
 */
package com.zenvoria.module_sport.bean

import java.io.Serializable

data class PersonInfoBean(
    val user_id: Int,
    val age: Int,
    val height: Int,
    val sex: Int,
    val weight: Int,
    val create_time: String ="",
    val update_time: String ="",
    val id: Int = 0,
    val app_module_setting: List<AppModuleSetting> = arrayListOf(),
) : Serializable
