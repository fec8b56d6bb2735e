/*
 * Trims an EditText's content to a UTF-8 byte limit after each edit, and shows the name_too_long
 * toast whenever it cuts. afterTextChanged detaches itself, writes the shortened text and moves
 * the cursor, then reattaches in finally. This stops its own setText from re-entering it.
 */
package com.dormerio.lib_common.view.edi

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_resources.R

class EdiMaxLengthTextWatcher(
    private val editText: EditText,
    private val maxLength: Int // 允许的最大长度（以字节为单位）
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // 不需要实现
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // 不需要实现
    }

    override fun afterTextChanged(editable: Editable) {
        val string = editable.toString()
        val bytes = string.toByteArray(Charsets.UTF_8)

        // 检查字节数是否超过限制
        if (bytes.size > maxLength) {
            try {
                // 移除监听，防止在输入超限时触发无限循环
                editText.removeTextChangedListener(this)

                // Because bytes.size > maxLength, bytes[maxLength] exists. Stepping back over
                // 10xxxxxx continuation bytes stops on the first byte of a character. For
                // maxLength 4 and "ab中" (61 62 E4 B8 AD), indexes 4 and 3 are continuation bytes,
                // so endIndex becomes 2 and "ab" remains.
                var endIndex = maxLength
                // 检查截断的字节是否构成完整字符
                while (endIndex > 0 && (bytes[endIndex].toInt() and 0xC0) == 0x80) {
                    endIndex--
                }

                // 确保截取的字符串的最后一个字符是完整的
                val trimmedString = String(bytes, 0, endIndex, Charsets.UTF_8)

                // 更新EditText的文本为截取后的字符串
                editText.setText(trimmedString)
                editText.setSelection(trimmedString.length)

                getResString(R.string.name_too_long).showToast()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // 重新添加监听
                editText.addTextChangedListener(this)
            }
        }
    }
}
