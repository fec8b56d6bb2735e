package com.dormerio.lib_common.auc.pojo

import java.io.Serializable

/**
 * @desc : s3
 */

data class STSS3Bean(
    val accessKeyId: String,
    val baseUrl: String,
    val bucket: String,
    val endpoint: String,
    val expiration: String,
    val secretAccessKey: String,
    val sessionToken: String
):Serializable
