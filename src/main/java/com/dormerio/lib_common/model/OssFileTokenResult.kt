/*
 * Temporary access credentials: key id, key secret, security token and their expiration string.
 */
package com.dormerio.lib_common.model

data class OssFileTokenResult(
        val accessKeyId: String,
        val accessKeySecret: String,
        val expiration: String, //token 有效期
        val securityToken: String,
)
