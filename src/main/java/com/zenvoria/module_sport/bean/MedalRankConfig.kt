package com.zenvoria.module_sport.bean

/**
 * upgrade_need_meter and current_rank_odometer are Strings, so parse them before comparing
 * distances.
 */
data class MedalRankConfig(
    val id: Int,
    val title: String,
    val medal_config_id: Int,
    val img: String,//图片key
    val small_logo: String,//小徽章图片 key
    val level: String,
    val upgrade_need_meter: String,//升到下一级需要完成里程数
    val img_url: String,//图片url
    val small_logo_url: String,//小徽章url
    val light_up: Boolean,//true:已点亮 false:未点亮
    val is_current: Boolean,//true:正在使用
    val current_rank_odometer: String,//此等级需要的里程
)
