/*
 * Names two setting kinds, each bound to a fixed string key.
 */
package com.zenvoria.module_sport.bean

enum class AppModuleSettingType(val key:String) {
    APP_USER_POSITION("app-user-position"),
    HEALTH("app-user-health"),
}
