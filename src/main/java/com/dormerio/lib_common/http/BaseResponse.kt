/*
 * Wraps each server reply as code, message, data and an optional uuid; code may arrive as either a
 * string or a number, so the success and numeric-code checks branch on its runtime type.
 */
package com.dormerio.lib_common.http

import java.io.Serializable

/** 网络请求的返回包封装类
 * {
 *     “code”:"200",
 *     “message”:"",
 *     “data”:{
 *          ...
 *     }
 * }
 *
 * */
data class BaseResponse<out T>(
    val code: Any,
    val message: String,
    val data: T,
    val uuid: String? = null
) :
    Serializable {
    fun isSuccess(): Boolean {
        return when (code) {
            is String -> {
                // Exact text match, so "200.0" or " 200" counts as failure.
                code == "200"
            }

            is Number -> {
                // A number is truncated first, so 200.9 also counts as success.
                code.toInt() == 200
            }

            else -> {
                false
            }
        }
    }

    val isSuccess: Boolean @JvmName("isSuccessProperty") get() = isSuccess()

    fun getRespCode(): Int {
        return when (code) {
            is String -> {
                // A non-numeric string such as "OK" throws NumberFormatException here.
                code.toInt()
            }

            is Number -> {
                code.toInt()
            }

            else -> {
                -1
            }
        }
    }

    val respCode: Int @JvmName("respCodeProperty") get() = getRespCode()

    companion object {
        /**
         * 解包异常
         */
        val RESP_PARSE_ERROR by lazy {
            // One shared instance with null data; -1002 marks a reply that could not be parsed.
            BaseResponse<Any?>(-1002, "数据包异常", null)
        }

    }
}
