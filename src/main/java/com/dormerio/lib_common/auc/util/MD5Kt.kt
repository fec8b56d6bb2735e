/*
 * Hashes a string with MD5 and returns the digest as 32 uppercase hex characters, or an empty
 * string when MD5 is unavailable.
 */
@file:JvmName("MD5Kt")

package com.dormerio.lib_common.auc.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * MD5加密
 *
 * @param resultStr String
 * @return String
 */
fun MD5(resultStr: String): String {
  try {
    val md: MessageDigest = MessageDigest.getInstance("MD5")
    val results = md.digest(resultStr.toByteArray())
    var resultString = ""
    for (i in results.indices) {
      // Masking with 0xff turns a signed byte such as -1 into 255, and a single digit like "a" is
      // padded to "0a".
      var temp: String = Integer.toHexString(0xff and results[i].toInt())
      if (temp.length == 1) {
        temp = "0$temp"
      }
      resultString += temp
    }
    return resultString.uppercase(Locale.getDefault())
  } catch (e: NoSuchAlgorithmException) {
    e.printStackTrace()
  }
  return ""
}
