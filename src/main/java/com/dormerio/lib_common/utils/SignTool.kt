/*
 * Computes uppercase MD5 request signatures and pulls one element's text out of an XML-like
 * description string. Both `sign` overloads sort the map keys and concatenate `key=value` pairs
 * with no separator. They then append a key string and hash the result through `MD5_32`.
 * `parseProductDesc` is independent of the signing path: it escapes the text, wraps it in a root
 * element and returns the trimmed text of the first element named `filterStr`. If parsing throws,
 * it falls back to plain substring search.
 */
package com.dormerio.lib_common.utils

import android.util.Log
import android.util.Xml
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

object SignTool {
    private const val TAG = "SignTool"
    //default key
    const val KEY_TYPE_DEF = "YOUR_SIGN_KEY"
    //statistics
    const val KEY_TYPE_STATISTICS = "YOUR_STATISTICS_KEY"

    /**
     * Keys are sorted in natural String order, so `{b=2, a=1}` hashes "a=1b=2" followed by
     * `KEY_TYPE_DEF`. A null value contributes the text "null".
     */
    fun sign(param: Map<String, Any?>): String {
        val keys = param.keys.toTypedArray()
        keys.sort()

        val temp = StringBuilder()
        keys.forEach { key ->
            temp.append("$key=${param.get(key)}")
        }
        temp.append(KEY_TYPE_DEF)
        // Logs only the pair string, because the appended key is removed again before logging.
        Log.w(TAG, "sign_sb:${temp.removeSuffix(KEY_TYPE_DEF)}")
        return MD5_32(temp.toString())
    }

    /**
     * Same as the default overload, but the caller picks the appended key, such as
     * `KEY_TYPE_STATISTICS`. It does not log.
     */
    fun sign(param: Map<String, Any>, keyType: String): String {
        val keys = param.keys.toTypedArray()
        keys.sort()

        val temp = StringBuilder()
        keys.forEach { key ->
            temp.append("$key=${param.get(key)}")
        }
        temp.append(keyType)
        return MD5_32(temp.toString())
    }

    /**
     * Returns "" if the MD5 algorithm is unavailable.
     */
    private fun MD5_32(sourceStr: String): String {
        var result = ""
        try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            md.update(sourceStr.toByteArray())
            val b: ByteArray = md.digest()
            var i: Int
            val buf = StringBuffer("")
            for (offset in b.indices) {
                i = b[offset].toInt()
                // Maps the signed byte to 0..255, so byte -1 becomes 255 ("ff"). A value below 16
                // gets a leading zero, so 10 becomes "0a", which keeps the output at 32 hex
                // digits.
                if (i < 0) i += 256
                if (i < 16) buf.append("0")
                buf.append(Integer.toHexString(i))
            }
            result = buf.toString()
        } catch (e: NoSuchAlgorithmException) {
        }
        return result.uppercase(Locale.getDefault())
    }

    //解析xml
    fun parseProductDesc(desc: String, filterStr: String): String {
        Log.d(TAG, "parseProductDesc desc:$desc ,filterStr:$filterStr")

        try {
            var mdesc = desc
            // escape & so the text can be parsed as XML
            if (mdesc.contains("&")) {
                // Escapes every '&', including one that already starts an entity.
                mdesc = desc.replace("&", "&amp;")
            }

            // text containing '+'
            if (desc.contains("+")) {
                // The parser decodes the numeric reference back to '+', so the returned text keeps
                // it.
                mdesc = mdesc.replace("+", "&#043;")
            }

            // wrap the text in a root element
            val xmlDef = "<VCOM version='1.1'>" + mdesc + "</VCOM>"

            val ins = ByteArrayInputStream(xmlDef.toByteArray())

            val parser: XmlPullParser = Xml.newPullParser()  //由android.util.Xml创建一个XmlPullParser实例
            parser.setInput(ins, "UTF-8")  //设置输入流 并指明编码方式

            var eventType = parser.eventType
            var cnDesc = ""

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Only the first matching start tag is used; later ones are ignored.
                    if (parser.name == filterStr) {
                        //标签内文本
                        cnDesc = parser.nextText()
                        ins.close()
                        Log.v(TAG, "parseProductDesc cnDesc:$cnDesc")
                        return cnDesc.trim()
                    }
                }
                eventType = parser.next()
            }
            ins.close()
        } catch (e: Exception) {
            Log.e(TAG, "parseProductDesc Exception:${e.message}")
            // This fallback runs only after an exception, for example when `nextText` meets a
            // child element. For `filterStr` "en-US" and desc "<en-US>Hi</en-US>", the start index
            // is 0+5+2=7 and the end index is 9, giving "Hi" untrimmed.
            if (desc.contains("<$filterStr>") && desc.contains("</$filterStr>")) {
                return desc.substring(desc.indexOf("<$filterStr>")+filterStr.length+2, desc.indexOf("</$filterStr>"))
            }
        }
        Log.v(TAG, "parseProductDesc cnDesc is null!")
        return ""
    }

    const val EN_TAG = "en-US"
    const val CN_TAG = "zh-CN"
}
