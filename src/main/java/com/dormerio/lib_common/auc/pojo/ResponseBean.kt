package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

/**
 * @File : ResponseBean
 * @Description : 请求结果
 */

data class ResponseBean<T>(
    val code: Int,
    val data: T?,
    val message: String,
    val pagination: Pagination,
    val serverTime: Int
) : Serializable
