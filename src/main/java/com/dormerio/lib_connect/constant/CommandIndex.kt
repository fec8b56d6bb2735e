/*
 * Maps each device command to a fixed Int index, written in hex and named for the action it
 * requests, such as a query, set, reset, start or finish. The object holds no state and no
 * methods, and every member is a const val, so callers can only read these values. Many features
 * take a query and a set one step apart, for example earmuffs_query 0x5A and earmuffs_set 0x5B.
 * Related commands sit next to each other in value order. All values lie between 0x01 and 0xFE, so
 * each fits in one unsigned byte.
 */
package com.dormerio.lib_connect.constant

/**
 * Values never decrease from top to bottom. Ranges such as 0x13 to 0x15, 0x51 to 0x59 and 0xA5 to
 * 0xAA have no name here, so a number in those ranges maps to no constant in this object.
 */
object CommandIndex {

    /**
     * 查询歌曲名称
     */
    const val song_name_query: Int = 0x1

    /**
     * 查询歌手名称
     */
    const val singer_name_query: Int = 0x2

    /**
     * 语音控制开关查询
     */
    const val voice_control_query: Int = 0x3

    /**
     * 语音控制开关设置
     */
    const val voice_control_set: Int = 0x4

    /**
     * beep 音查询
     */
    const val beep_level_query: Int = 0x5

    /**
     * beep 音设置
     */
    const val beep_level_set: Int = 0x6

    /**
     * 设备重置
     */
    const val device_reset : Int = 0x07

    /**
     * 游戏模式查询
     */
    const val game_state_query : Int = 0x08

    /**
     * 游戏模式设置
     */
    const val game_state_set : Int = 0x09

    /**
     * 固件升级准备阶段
     */
    const val ota_ready : Int = 0x10

    /**
     * 固件升级 主固件开始命令
     */
    const val ota_start_master : Int = 0x11

    /**
     * 固件升级 从固件开始命令
     */
    const val ota_start_sub : Int = 0x12

    /**
     * 设备异常
     */
    const val device_exception : Int = 0x16

    /**
     * 同声传译
     */
    const val translate_chat : Int = 0x18

    /**
     * 辅助EQ查询
     */
    const val assist_eq_query : Int = 0x20

    /**
     * 辅助EQ设置
     */
    const val assist_eq_set : Int = 0x21

    /**
     * 辅助EQ保存
     */
    const val assist_eq_save : Int = 0x22

    /**
     * 辅助EQ名称查询
     */
    const val assist_eq_name_query : Int = 0x23

    /**
     * 听力测试开始
     */
    const val assist_eq_hearing_test_start : Int = 0x24

    /**
     * 听力测试结束
     */
    const val assist_eq_hearing_test_end : Int = 0x25

    /**
     * 佩戴贴合检测开始
     */
    const val detect_fit_of_headset_start : Int = 0x26

    /**
     * 佩戴贴合检测结束
     */
    const val detect_fit_of_headset_finish : Int = 0x27

    /**
     * 防啸叫查询
     */
    const val assist_anti_howling_state_query = 0x28

    /**
     * 防啸叫设置开，带响应
     */
    const val assist_anti_howling_enable : Int = 0x29

    /**
     * 防啸叫设置关，带响应
     */
    const val assist_anti_howling_disable : Int = 0x30

    /**
     * 七感应通透查询
     */
    const val seven_sensing_translucent_query : Int = 0x31

    /**
     * 七感应通透设置
     */
    const val seven_sensing_translucent_set : Int = 0x32

    /**
     * 七感应模式查询
     */
    const val seven_sensing_model_query : Int = 0x33

    /**
     * 七感应模式设置
     */
    const val seven_sensing_model_set : Int = 0x34

    /**
     * 七感应WDRC查询
     */
    const val seven_sensing_wdrc_query : Int = 0x35

    /**
     * 七感应WDRC设置
     */
    const val seven_sensing_wdrc_set = 0x36

    /**
     * LHDC状态查询
     */
    const val lhdc_state_query : Int = 0x37

    /**
     * LHDC状态设置
     */
    const val lhdc_sate_set : Int = 0x38

    /**
     * 七感应 ANC状态查询
     */
    const val seven_sensing_anc_state_query: Int = 0x39

    /**
     * 七感应 ANC状态设置
     */
    const val seven_sensing_anc_state_set : Int = 0x40

    /**
     * 七感应降噪查询
     */
    const val seven_sensing_nr_query : Int = 0x41

    /**
     * 七感应降噪设置
     */
    const val seven_sensing_nr_set : Int = 0x42

    /**
     * 自定义EQ参数查询
     */
    const val custom_eq_query : Int = 0x43

    /**
     * 自定义EQ参数设置
     */
    const val custom_eq_set : Int = 0x44

    /**
     * 自定义EQ参数重置
     */
    const val custom_eq_reset : Int = 0x45

    /**
     * 自定义EQ参数切换
     */
    const val custom_eq_switch : Int = 0x46

    /**
     * 自定义EQ名称设置
     */
    const val custom_eq_name_set : Int = 0x47

    /**
     * LDAC状态查询
     */
    const val ldac_state_query = 0x48

    /**
     * LDAC状态设置
     */
    const val ldac_state_set = 0x49

    /**
     * 播放信息设置
     */
    const val play_info_set : Int = 0x50

    /**
     * 耳罩状态查询
     */
    const val earmuffs_query : Int = 0x5A

    /**
     * 耳罩状态设置
     */
    const val earmuffs_set : Int = 0x5B

    /**
     * 风噪状态查询
     */
    const val wind_noise_state_query : Int = 0x5C

    /**
     * 风噪状态设置
     */
    const val wind_noise_state_set : Int = 0x5D

    /**
     * 风噪与漏气处理
     */
    const val wind_noise_and_air_leakage_handle : Int = 0x5E

    /**
     * 灯光颜色查询
     */
    const val light_color_query : Int = 0x5F

    /**
     * 灯光颜色设置
     */
    const val light_color_set : Int = 0x60

    /**
     * 播放源查询
     */
    const val input_source_query : Int = 0x61

    /**
     * 播放源设置
     */
    const val input_source_set : Int = 0x62

    /**
     * 耳机空气检测 开始
     */
    const val air_leak_detection_start : Int = 0x63

    /**
     * 耳机空气检测 结束
     */
    const val air_leak_detection_finish : Int = 0x64

    /**
     * 耳机USB函数功能查询
     */
    const val usb_device_function_query : Int = 0x65

    /**
     * 耳机支持的设备音量查询
     */
    const val device_volume_query : Int = 0x66

    /**
     * 耳机设备音量设置
     */
    const val device_volume_set : Int = 0x67

    /**
     * 手机音频编码查询
     */
    const val phone_audio_decoding_query : Int = 0x68

    /**
     * 环境灯关闭时间查询
     */
    const val ambient_light_time_off_query : Int = 0x69

    /**
     * 环境灯查询
     */
    const val ambient_light_query : Int = 0x6A

    /**
     * 环境灯设置
     */
    const val ambient_light_set : Int = 0x6B

    /**
     * 提示音查询
     */
    const val beep_query : Int = 0x6E

    /**
     * 提示音设置
     */
    const val beep_set : Int = 0x6F

    /**
     * 环境灯关闭时间设置
     */
    const val ambient_light_time_off_set : Int = 0x70

    /**
     * 提示音，设置为默认状态
     */
    const val beep_reset : Int = 0x71

    /**
     * 环境灯，设置为默认状态
     */
    const val ambient_light_reset : Int = 0x72

    /**
     * 查询听力保护功能
     */
    const val hearing_protection_query : Int = 0x73

    /**
     * 听力保护功能设置
     */
    const val hearing_protection_set : Int = 0x74

    /**
     * 时间校准
     */
    const val time_calibration_set : Int = 0x77

    /**
     * 自定义灯光查询
     */
    const val custom_light_query : Int = 0x78

    /**
     * These three take the consecutive values 0x79, 0x7A and 0x7B and are named as the start,
     * process and finish steps of one amb data transfer; tip_beep_startup_transfer below uses the
     * same three-step layout at 0x88 to 0x8A.
     */
    const val amb_data_transfer_start : Int = 0x79
    const val amb_data_transfer_process : Int = 0x7A
    const val amb_data_transfer_finish : Int = 0x7B

    /**
     * 多点连接设备查询
     */
    const val one_to_two_query : Int = 0x7C

    /**
     * 多点连接设备设置
     */
    const val one_to_two_set : Int = 0x7D

    /**
     * Has no query partner in this object; 0x7E stands alone.
     */
    const val fast_charging_set : Int = 0x7E
    /**
     * 0x7F is the last value that stays positive as a signed byte; every value after it is 0x80 or
     * above.
     */
    const val denoise_mode_query : Int = 0x7F
    /**
     * 0x80 is the first value with the top bit set. 0x80.toByte() is -128, and a Byte of -128
     * widened by toInt() stays -128, not 128. A Byte taken from a frame therefore matches these
     * Ints only after widening with and 0xFF, since -128 and 0xFF gives 128.
     */
    const val denoise_mode_set : Int = 0x80
    const val study_mode_query : Int = 0x81
    const val study_mode_set : Int = 0x82
    /**
     * 0x83 is skipped between study_mode_set at 0x82 and this query.
     */
    const val smart_light_query : Int = 0x84
    const val smart_light_set : Int = 0x85
    /**
     * tip_beep at 0x86 and 0x87 is separate from beep_query at 0x6E and beep_state_query at 0xF9;
     * each name has its own number.
     */
    const val tip_beep_query : Int = 0x86
    const val tip_beep_set : Int = 0x87
    const val tip_beep_startup_transfer_start : Int = 0x88
    const val tip_beep_startup_transfer_process : Int = 0x89
    const val tip_beep_startup_transfer_finish : Int = 0x8A
    /**
     * 0x8B has no name, and update_device_data at 0x8C has no query or set partner.
     */
    const val update_device_data : Int = 0x8C

    /**
     * 头部校准接口
     */
    const val head_calibration : Int = 0x8D

    /**
     * 头部追踪功能开关设置
     */
    const val head_track_set : Int = 0x8E

    /**
     * The night run light query and set at 0x8F and 0x90 come just before the HD codec pair at
     * 0x91 and 0x92.
     */
    const val night_run_light_query : Int = 0x8F
    const val night_run_light_set : Int = 0x90

    // <編碼指令>
    /**
     * HD音频编码查询
     */
    const val query_hd_audio_codec : Int = 0x91

    /**
     * HD音频编码设置
     */
    const val set_hd_audio_codec : Int = 0x92
    // </編碼指令>

    /**
     * 拾音查询
     */
    const val sound_pickup_query : Int = 0x98

    /**
     * 拾音状态设置
     */
    const val sound_pickup_status_set : Int = 0x99

    /**
     * 拾音信息查询
     */
    const val sound_pickup_info_query : Int = 0x9A

    /**
     * 拾音设置
     */
    const val sound_pickup_set : Int = 0x9B

    /**
     * 拾音重置
     */
    const val sound_pickup_reset : Int = 0x9C

    /**
     * FM commands use 0xA0 to 0xA4. fm_channel_query at 0xA2 has no matching set here, while
     * status and collect list each have both a query and a set.
     */
    const val fm_status_query : Int = 0xA0
    const val fm_status_set : Int = 0xA1
    const val fm_channel_query : Int = 0xA2
    const val fm_collect_list_query : Int = 0xA3
    const val fm_collect_list_set : Int = 0xA4
    const val healthy_tip_query : Int = 0xAB
    const val healthy_tip_set : Int = 0xAC
    /**
     * bluetooth_pair_log at 0xAD is followed by three commands that, by their names, act on a MAC,
     * at 0xAE, 0xAF and 0xB0.
     */
    const val bluetooth_pair_log : Int = 0xAD
    const val connect_bluetooth_by_mac : Int = 0xAE
    const val disconnect_bluetooth_by_mac : Int = 0xAF
    const val delete_log_by_mac : Int = 0xB0
    /**
     * Saving mode and mic each take a query and a set one above it, at 0xB1/0xB2 and 0xB3/0xB4;
     * 0xB5 and 0xB6 are unnamed.
     */
    const val saving_mode_query : Int = 0xB1
    const val saving_mode_set : Int = 0xB2
    const val mic_query : Int = 0xB3
    const val mic_set : Int = 0xB4

    /**
     * 自适应音效查询
     */
    const val sound_adaptive_query : Int = 0xB7

    /**
     * 自适应音效设置
     */
    const val sound_adaptive_set : Int = 0xB8

    /**
     * Unlike most pairs, the set (0xB8) comes before the query (0xB9) here.
     */
    const val lan_sw_set : Int = 0xB8
    const val lan_sw_query : Int = 0xB9

    /**
     * 音效设置查询
     */
    const val sound_setting_query : Int = 0xBB

    /**
     * 音效设置
     */
    const val sound_setting_set : Int = 0xBC

    /**
     * dongle_bind at 0xBD has no query or set partner. 0xBA, just above lan_sw_query, is unnamed.
     */
    const val dongle_bind : Int = 0xBD

    /**
     * 低音等级查询
     */
    const val bass_sound_level_query : Int = 0xBE

    /**
     * 低音等级设置
     */
    const val bass_sound_level_set : Int = 0xBF

    /**
     * 有线耳机查询
     */
    const val wired_headset_query : Int = 0xC0

    /**
     * 设置ANC
     */
    const val anc_set : Int = 0xC1

    /**
     * 设置AVRCP状态
     */
    const val avrcp_set : Int = 0xC2

    /**
     * 查询 A2DP 状态
     */
    const val a2dp_query : Int = 0xC3

    /**
     * 设置 EQ 音效
     */
    const val eq_set : Int = 0xC4

    /**
     * 查询 D2DP 主从端音量
     */
    const val d2dp_volume_query : Int = 0xC5

    /**
     * As a signed Byte, 0xC6 is -58 (198 - 256), so it needs the same widening as every value from
     * 0x80 up.
     */
    const val version_query : Int = 0xC6

    /**
     * 清除配对记录
     */
    const val clear_pairing_record : Int = 0xC7

    /**
     * mac_query, name_query and name_set take 0xC8, 0xC9 and 0xCA. There is no mac set, and 0xCB
     * is unnamed before anc_query at 0xCC.
     */
    const val mac_query : Int = 0xC8
    const val name_query : Int = 0xC9
    const val name_set : Int = 0xCA

    /**
     * 查询ANC
     */
    const val anc_query : Int = 0xCC

    /**
     * 断开A2DP连接
     */
    const val disconnect_a2dp : Int = 0xCD

    /**
     * 关闭设备
     */
    const val shutdown : Int = 0xCE

    /**
     * 修复
     */
    const val repair : Int = 0xCF

    /**
     * 查询耳机电量值
     */
    const val battery_query : Int = 0xD0

    /**
     * 设置自动关机
     */
    const val time_off_set : Int = 0xD1

    /**
     * 取消定时关机
     */
    const val time_off_cancel : Int = 0xD2

    /**
     * 查询关机时间
     */
    const val time_off_query : Int = 0xD3

    /**
     * 查询EQ
     */
    const val eq_query : Int = 0xD5

    /**
     * Here too the set (0xD6) comes before the query (0xD7). 0xD4, just above eq_query, is
     * unnamed.
     */
    const val auto_shutdown_without_audio_set : Int = 0xD6
    const val auto_shutdown_without_audio_query : Int = 0xD7

    /**
     * 查询设备的设备功能
     */
    const val device_function_query : Int = 0xD8

    /**
     * 摇一摇设置
     */
    const val shake_set : Int = 0xD9

    /**
     * app_shock_set at 0xDA has no query, and 0xDB to 0xE0 after it are unnamed.
     */
    const val app_shock_set : Int = 0xDA
    /**
     * The blood oxygen pair puts the set at 0xE1 before the query at 0xE2.
     */
    const val blood_oxygen_state_set : Int = 0xE1
    const val blood_oxygen_query : Int = 0xE2
    /**
     * These four use get rather than query for reads: text_transfer at 0xE7/0xE8 and
     * smart_no_take_off at 0xE9/0xEA, with each get one below its set.
     */
    const val text_transfer_get : Int = 0xE7
    const val text_transfer_set : Int = 0xE8
    const val smart_no_take_off_get : Int = 0xE9
    const val smart_no_take_off_set : Int = 0xEA

    /**
     * tap_query and tap_set at 0xF0/0xF1 are separate from the tap sensitivity pair at 0xFD/0xFE.
     */
    const val tap_query : Int = 0xF0
    const val tap_set : Int = 0xF1

    /**
     * device_state_query at 0xF2 has no set.
     */
    const val device_state_query : Int = 0xF2
    /**
     * step_count takes start 0xF3, query 0xF4, finish 0xF5 and reset 0xF6.
     */
    const val step_count_start : Int = 0xF3
    const val step_count_query : Int = 0xF4
    const val step_count_finish : Int = 0xF5
    const val heart_rate_state_set : Int = 0xF5
    const val step_count_reset : Int = 0xF6
    const val heart_rate_query : Int = 0xF6

    /**
     * The last four pairs fill 0xF7 to 0xFE, each as query then set. 0xFE is the largest value in
     * the object, and 0xFF is never assigned.
     */
    const val led_state_query : Int = 0xF7
    const val led_state_set : Int = 0xF8

    const val beep_state_query : Int = 0xF9
    const val beep_state_set : Int = 0xFA

    const val in_ear_detection_state_query : Int = 0xFB
    const val in_ear_detection_state_set : Int = 0xFC

    const val tap_sensitivity_query : Int = 0xFD
    const val tap_sensitivity_set : Int = 0xFE

}
