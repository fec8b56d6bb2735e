/*
 * Turns a string into its MD5 digest written as lowercase hex, either all 32 characters or only
 * the middle 16. Both functions encode the input as UTF-8, hash it in one pass and build the hex
 * text byte by byte.
 */
package com.dormerio.lib_common.auc.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5 {
  fun MD5_32(sourceStr: String): String {
    var result: String
    result = ""
    try {
      val md = MessageDigest.getInstance("MD5")
      md.update(sourceStr.toByteArray(charset("UTF-8")))
      val b = md.digest()
      var i: Int
      val buf = StringBuffer("")
      for (offset in b.indices) {
        i = b[offset].toInt()
        // Bytes are signed, so -1 becomes 255 here, and values below 16 get a leading zero so that
        // each of the 16 bytes gives two characters.
        if (i < 0) i += 256
        if (i < 16) buf.append("0")
        buf.append(Integer.toHexString(i))
      }
      result = buf.toString()
    } catch (e: NoSuchAlgorithmException) {
    }
    // Stays empty if MD5 is unavailable.
    return result
  }

  fun MD5_16(sourceStr: String): String {
    var result: String
    result = ""
    try {
      val md = MessageDigest.getInstance("MD5")
      md.update(sourceStr.toByteArray(charset("UTF-8")))
      val b = md.digest()
      var i: Int
      val buf = StringBuffer("")
      for (offset in b.indices) {
        i = b[offset].toInt()
        if (i < 0) i += 256
        if (i < 16) buf.append("0")
        buf.append(Integer.toHexString(i))
      }
      //取中间16位
      result = buf.toString().substring(8, 24)
    } catch (e: NoSuchAlgorithmException) {
    }
    // Holds characters 8 to 23 of the full 32-character hex string, or empty on failure.
    return result
  }
}
