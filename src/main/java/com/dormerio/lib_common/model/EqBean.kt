package com.dormerio.lib_common.model

import com.dormerio.lib_connect.model.FunBean

/**
 * Only constructor properties take part in the data-class equals, hashCode and copy.
 */
data class EqBean(
    override var funIndex: Int = -1,
    override var funName: String = "",
    override var funValue: Int = -1,
    override var funImageName: Any = "",  // 资源名称或本地文件路径
    override var isApplied: Boolean = false,
    var bgId: Int = 0,
    var isSupportCalibration: Boolean = false  //是否支持校准
) : FunBean() {
    var supportCalibration: Boolean
        @JvmName("supportCalibrationOf") get() = isSupportCalibration
        @JvmName("supportCalibrationOf") set(value) { isSupportCalibration = value }
    @JvmName("isSupportCalibrationOf") fun isSupportCalibration() = isSupportCalibration

    /** With the icon as its image (the spatial-audio EQs). */
    constructor(funIndex: Int, funName: String, icon: Int) : this(funIndex, funName, funImageName = icon)


    enum class EqEnum {
        NONE, //无
        MONITOR, //监听
        STANDARD, //标准
        CLASS, //古典
        CLASS_CZ, //古典（传真）
        CUSTOMIZED, //自定义
        DYNAMIC_DG, //动态调谐(耳罩迷你版)
        MUSIC, //音乐
        CLASSICAL, //经典
        HEAVY_BASS, //重低音
        ROCK, //摇滚
        GAME, //游戏
        MOVIE, //影视
        POPULAR, //流行
        DYZJ,//电音之家
        VOCAL_QX,//人声强化
        GYZQ,//高音质强
        VOCAL,//人声
        THEATRE,//剧院
        ELECTROSTATIC,//静电
        OUTDOOR,//户外
        DORMERIO,
        JAZZ,//爵士
        CONCERT_YCH, //演唱会
        THEATER_JC, //剧场
        HIFI_XC, //发烧
        BASS, //Bass
        SPATIAL_SOUND, //空间音效
        PARTY, //聚会
        LISTEN_BOOK,//听书
        CINEMA_MODE, //影院模式
        DYNAMIC_DT, //动态调频(迷你版本)
    }

    /**
     * eqType and eqExplain sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var eqType = EqEnum.NONE
    var eqExplain: String = ""
}
