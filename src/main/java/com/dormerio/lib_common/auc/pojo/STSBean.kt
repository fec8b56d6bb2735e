package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

/**
 * @desc : STS令牌
 */

data class STSBean(
    val accessKeyId: String,
    val accessKeySecret: String,
    val baseUrl: String = "",
    val bucket: String,
    val endpoint: String,
    val expiration: String,
    val securityToken: String,
    val region: String = ""
): Serializable
