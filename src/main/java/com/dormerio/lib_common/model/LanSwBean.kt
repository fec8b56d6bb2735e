package com.dormerio.lib_common.model

import java.io.Serializable

/**
 * 语言切换接口返回类
 *
 * @property file_path_url 文件路径url
 * @property lang_code 语言文件语言类型
 */
data class LanSwBean(val file_path_url: String, val lang_code: String) : Serializable
