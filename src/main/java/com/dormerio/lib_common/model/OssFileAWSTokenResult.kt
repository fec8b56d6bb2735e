/*
 * Temporary AWS credentials: key id, secret, session token and their expiration string.
 */
package com.dormerio.lib_common.model

data class OssFileAWSTokenResult(
        val accessKeyId: String,
        val expiration: String, //token 有效期
        val secretAccessKey: String,
        val sessionToken: String,
)
