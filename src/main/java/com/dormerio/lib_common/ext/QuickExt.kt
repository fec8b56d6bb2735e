package com.dormerio.lib_common.ext

import android.app.Activity
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.lxj.xpopup.util.XPopupUtils

/**
 * 设置状态栏颜色
 * @param isLight 状态栏是否为浅色外观（深色字体）
 */
fun Activity.setLightStatusBar(isLight: Boolean) {
    // Passing true requests dark status-bar icons for a light background; false requests light
    // icons.
    val windowCompat = WindowCompat.getInsetsController(this.window, this.window.decorView)
    windowCompat.isAppearanceLightStatusBars = isLight
}

/**
 * 根据statusbar高度修正view位置
 */
fun Activity.fixStatusBarMargin(vararg views: View) {
    // Each call adds the status bar height again, so calling twice on the same view shifts it down
    // twice.
    views.forEach {
        // Views whose layout params are not MarginLayoutParams are skipped with no error.
        val layoutParams = it.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.apply {
            topMargin += XPopupUtils.getStatusBarHeight()
            it.requestLayout()
        }
    }
}

@JvmName("fixStatusBarMarginOf")
fun fixStatusBarMargin(activity: Activity, vararg views: View) = activity.fixStatusBarMargin(*views)

/**
 * 动态设置 TextView 中某段文字的颜色和监听器
 *
 * @param startIndex 文字开始位置索引
 * @param endIndex 文字结束位置索引（不包含该位置）
 * @param color 设置的颜色值
 * @param onClick 点击事件回调
 */
fun TextView.setPartialTextColorAndLink(
    startIndex: Int,
    endIndex: Int,
    color: Int,
    onClick: () -> Unit
) {
    // 创建 SpannableString
    val spannableString = SpannableString(this.text)

    // 创建 ClickableSpan
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        // 自定义文本样式，例如去掉下划线
        override fun updateDrawState(ds: TextPaint) {
            // Without a call to super, the link color is not applied, so the ForegroundColorSpan
            // color shows and no underline is drawn.
            ds.isUnderlineText = false
        }
    }

    // 应用 ClickableSpan
    spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Both spans cover the same range [startIndex, endIndex). It must lie inside the text, or
    // setSpan throws IndexOutOfBoundsException.
    val foregroundColorSpan = ForegroundColorSpan(color)
    spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


    // 设置到 TextView 并启用链接点击
    this.text = spannableString
    // Without LinkMovementMethod the ClickableSpan never receives taps.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/** The same, called with the TextView as the first argument. */
@JvmName("setPartialTextColorAndLinkOf")
fun setPartialTextColorAndLink(textView: TextView, startIndex: Int, endIndex: Int, color: Int, onClick: () -> Unit) =
    textView.setPartialTextColorAndLink(startIndex, endIndex, color, onClick)


/**
 * A size in sp scales with the user's system font size setting.
 */
fun TextView.setTextSizeSp(size: Float) {
    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
}

/**
 * 安全设置自动大小调整
 * @param minTextSize 最小文本大小（sp）
 * @param maxTextSize 最大文本大小（sp）
 * @param stepGranularity 步长（sp）
 */
fun TextView.setAutoSizeIfCanExt(
    minTextSize: Int = 0, maxTextSize: Int = 0, stepGranularity: Int = 2,
    // callers also name the sizes defSpSize and maxSpSize
    defSpSize: Int = minTextSize, maxSpSize: Int = maxTextSize
) {
    // Below API 26 this does nothing and the text keeps its fixed size.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        // min must be positive and below max, and the step must be positive, or the framework
        // throws IllegalArgumentException.
        if (defSpSize > 0 && maxSpSize > defSpSize) {
            setAutoSizeTextTypeUniformWithConfiguration(
                defSpSize,
                maxSpSize,
                stepGranularity,
                TypedValue.COMPLEX_UNIT_SP
            )
        }
    }
}

/**
 * 查找 subString 在 mainString 中所有出现的位置索引
 * @param mainString 主字符串（被搜索的字符串)
 * @param subString 要查找的子字符串
 * @return 包含所有匹配位置索引的 List<Int>
 */
fun String.findAllSubstringIndices(mainString: String, subString: String): List<Int> {
    val indices = mutableListOf<Int>()
    // The search resumes at index + 1, so overlapping matches count: "aa" in "aaa" gives [0, 1].
    // An empty subString matches at every position from 0 to its length.
    var index = mainString.indexOf(subString)
    while (index != -1) {
        indices.add(index)
        index = if (index < mainString.length) mainString.indexOf(subString, index + 1) else -1
    }
    return indices
}

/** The same, called with the receiver as the first argument. */
@JvmName("findAllSubstringIndicesOf")
fun findAllSubstringIndices(receiver: String, mainString: String, subString: String): List<Int> =
    receiver.findAllSubstringIndices(mainString, subString)

fun String.removeGarbage(): String {
    // Removes U+FFFD, the replacement character left when bytes fail to decode as text.
    return this.replace("\uFFFD","")
}
