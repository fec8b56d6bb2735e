/*
 * Pulls one language's text out of a product's stored description fields. parseProductDesc escapes
 * '&' and '+' and wraps the text in one root element, so several language tags parse as a single
 * XML document. It then returns the text of the first element named after the filter.
 * getSalePoints splits that text into lines, and both public methods ask for the en-US element.
 */
package com.dormerio.connex.view.device.settings.viewmodel

import android.util.Xml
import com.dormerio.lib_base.mvvm.BaseViewModel
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_room.table.ProductTable
import org.xmlpull.v1.XmlPullParser
import java.io.ByteArrayInputStream
import java.io.InputStream

class ManualViewModel : BaseViewModel() {

    fun getSalePoints(table: ProductTable): List<String> {
        val mResultList:ArrayList<String> = arrayListOf()
        val mLanguageInfo = "en-US"
        val mProductDesc = table.productDesc
        val salesPoints = parseProductDesc(mProductDesc, mLanguageInfo).trim()
        //销售卖点
        return getResultList(salesPoints.trim())
    }

    fun getProductDescription(table: ProductTable): String {
        val mLanguageInfo = "en-US"
        val mDescription = table.description
        //产品描述
        return parseProductDesc(mDescription, mLanguageInfo).trim()
    }

    /**
     * Returns the empty string when no element matches, whether parsing succeeds or the fallback
     * search finds no tag pair.
     */
    private fun parseProductDesc(desc: String, filterStr: String): String {
        // escape '&' so the text can be parsed as XML
        var xmlDesc: String = if (desc.contains("&")) {
            desc.replace("&", "&amp;")
        } else {
            desc
        }
        if (desc.contains("+")) {
            xmlDesc = xmlDesc.replace("+", "&#043;")
        }
        val xml = "<VCOM version='1.1'>$xmlDesc</VCOM>"
        var inputStream: InputStream? = null
        try {
            inputStream = ByteArrayInputStream(xml.toByteArray())
            val parser = Xml.newPullParser()
            parser.setInput(inputStream, "UTF-8")
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    // nextText throws if the element holds nested tags, which sends such input to
                    // the string search in the catch block.
                    XmlPullParser.START_TAG -> if (parser.name == filterStr) {
                        val result = parser.nextText()
                        inputStream.close()
                        return result
                    }
                }
                eventType = parser.next()
            }
            inputStream.close()
        } catch (e: Exception) {
            EDLog.e("parseProductDesc Exception:" + e.message)
            // XML parsing failed, fall back to a plain string search for the tag
            return if (desc.contains("<$filterStr>") && desc.contains("</$filterStr>")) {
                desc.substring(
                    desc.indexOf(
                        "<$filterStr>",
                        0,
                        false
                    ) + filterStr.length + 2, desc.indexOf("</$filterStr>", 0, false)
                )
            } else {
                ""
            }
        }
        return ""
    }

    /**
     * Empty input gives an empty list. Blank lines are kept, so "A\n\nB" gives three items with an
     * empty one in the middle.
     */
    private fun getResultList(infoStr: String): List<String> {
        val list = arrayListOf<String>()
        if (infoStr.contains("\n")) {
            val array = infoStr.split("\n").toTypedArray()
            list.addAll(array)
        } else if (infoStr.isNotEmpty()) {
            list.add(infoStr)
        }
        return list
    }
}
