/*
 * Gathers stateless helpers for Glide image loading, view enable/alpha toggling, bitmap overlay, a
 * delayed coroutine runner, and conversions between color ints, hex strings, RGB byte arrays and
 * single bits. The helpers share no fields, so they can be called in any order. Each image loader
 * first skips a null source or a view whose Activity is destroyed, then builds one Glide request
 * sized to the view. The color helpers chain: a hex string is parsed to an int, the int is split
 * into three RGB bytes, and the bytes are formatted back to hex.
 */
package com.dormerio.lib_common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.ext.showToast
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_resources.R
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads any model Glide accepts as a drawable, with a cross-fade and full disk caching. Glide
 * refuses loads for a destroyed Activity, hence the early return.
 */
fun ImageView.loadUrlImg(url: Any?, cornerRadius: Int = 0) {
    if (url == null) return
    val context = this.context
    if (context is Activity) {
        if (context.isDestroyed) return
    }
    val requestBuilder = Glide.with(this)
        .asDrawable()
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(width, height)
    // RoundedCorners only accepts a radius above zero, so a radius of 0 or below loads without
    // rounding.
    if (cornerRadius > 0) {
        requestBuilder.load(url)
            .apply(RequestOptions().transform(RoundedCorners(cornerRadius)))
            .into(this)
    } else {
        requestBuilder.load(url).into(this)
    }
}

/**
 * Same path as loadUrlImg but decodes to a Bitmap, so an animated source shows only its first
 * frame.
 */
fun ImageView.loadUrlBitmap(url: Any?, cornerRadius: Int = 0) {
    if (url == null) return
    val context = this.context
    if (context is Activity) {
        if (context.isDestroyed) return
    }
    val requestBuilder = Glide.with(this)
        .asBitmap()
        .transition(BitmapTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(width, height)
    if (cornerRadius > 0) {
        requestBuilder.load(url)
            .apply(RequestOptions().transform(RoundedCorners(cornerRadius)))
            .into(this)
    } else {
        requestBuilder.load(url).into(this)
    }
}

/**
 * isSelected true loads urls.first and false loads urls.second; e.g. a pair (on, off) with false
 * loads off. A null pair does nothing, and no rounding is applied.
 */
fun ImageView.loadUrlImg(isSelected: Boolean, urls: Pair<String, String>?) {
    urls ?: return
    val context = this.context
    if (context is Activity) {
        if (context.isDestroyed) return
    }
    Glide.with(this)
        .asDrawable()
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(width, height)
        .load(if (isSelected) urls.first else urls.second)
        .into(this)
}

/**
 * Crops to fill, shows the not-logged-in logo while loading, skips animation and rounds corners by
 * a fixed 6 px. Any exception while building the request is logged and swallowed.
 */
fun ImageView.loadWithAvatar(url: Any?) {
    if (url == null) return
    val context = this.context
    if (context is Activity) {
        if (context.isDestroyed) return
    }
    try {
        scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).asDrawable()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(width, height)
            .placeholder(R.mipmap.ic_logo_not_login)
            .dontAnimate()
            .load(url)
            .apply(RequestOptions().transform(RoundedCorners(6)))
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
        EDLog.e("---loadWithAvatar-javaClass:" + e)
    }
}

/**
 * No disk cache, so each load fetches the source again, but the memory cache is still used.
 */
fun ImageView.loadUrlGifNoCache(url: Any?) {
    if (url == null) return
    val context = this.context
    if (context is Activity) {
        if (context.isDestroyed) return
    }
    Glide.with(this)
        .asGif()
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .override(width, height)
        .load(url)
        .into(this)
}

/**
 * AUTOMATIC lets Glide choose what to write to disk based on where the data comes from.
 */
fun ImageView.loadUrlGifWithCache(url: Any?) {
    if (url == null) return
    val context = this.context
    if (context is Activity) {
        if (context.isDestroyed) return
    }
    Glide.with(this)
        .asGif()
        .transition(DrawableTransitionOptions.withCrossFade())
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .override(width, height)
        .load(url)
        .into(this)
}

/**
 * Skips both memory and disk caches so every call decodes afresh, which restarts the animation;
 * the listener then limits it to one play.
 */
fun ImageView.loadUrlGifOneTimeNoCache(url: Any?) {
    if (url == null) return
    Log.d("bugly-", "loadUrlGifOneTime: url:${url}")
    val context = this.context
    if (context is Activity) {
        if (context.isDestroyed) return
    }
    Glide.with(context)
        .asGif()
        .apply(RequestOptions().skipMemoryCache(true))
        .diskCacheStrategy(DiskCacheStrategy.NONE) // 确保GIF不会被缓存，每次都重新加载
        .override(width, height)
        .load(url)
        .listener(object : RequestListener<GifDrawable> {
            // Glide calls this before it hands the drawable to the view, so the loop count is set
            // before playback starts.
            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                resource?.setLoopCount(1) // 设置GIF播放次数为1次
                return false // 返回false让Glide继续处理该资源，返回true则表示我们自己处理
            }

            // Leaves failure handling to Glide; the exception is not logged here.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .into(this)
}

/**
 * Affects only direct children; the group itself and deeper descendants keep their state.
 */
// Called with the group as the first argument too.
@JvmName("setChildrenEnabledWithAlphaOf")
fun setChildrenEnabledWithAlpha(group: ViewGroup, enabled: Boolean) = group.setChildrenEnabledWithAlpha(enabled)

/**
 * Disabled children are drawn at 0.5 alpha and enabled ones at 1, so calling again with true
 * restores them.
 */
fun ViewGroup.setChildrenEnabledWithAlpha(enabled: Boolean) {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        child.isEnabled = enabled
        child.alpha = if (enabled) 1f else 0.5f
    }
}

fun View.setEnabledWithAlpha(enabled: Boolean) {
    this.isEnabled = enabled
    this.alpha = if (enabled) 1f else 0.5f
}

/**
 * Changes only alpha, never isEnabled: true gives full opacity, false gives 0.5.
 */
fun View.isHalfAlpha(b: Boolean) {
    this.alpha = if (b) 1f else 0.5f
}

/**
 * Returns true when the text is null or of zero length; " " counts as not empty. The view is left
 * unchanged.
 */
fun EditText.checkEmptyAndSetError(): Boolean {
    return TextUtils.isEmpty(this.text)
}

/**
 * Returns a new mutable ARGB_8888 copy of backBitmap with all of frontBitmap stretched over it;
 * e.g. a 50x50 front on a 200x100 back is scaled to 200x100. Neither input changes, and null comes
 * back if either is already recycled.
 */
fun Bitmap.mergeBitmap(backBitmap: Bitmap, frontBitmap: Bitmap): Bitmap? {
    if (backBitmap.isRecycled || frontBitmap.isRecycled) return null
    val overlayed = backBitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(overlayed)
    val baseRect = Rect(0, 0, backBitmap.width, backBitmap.height)
    val frontRect = Rect(0, 0, frontBitmap.width, frontBitmap.height)
    canvas.drawBitmap(frontBitmap, frontRect, baseRect, null)
    return overlayed
}

/**
 * colorId must be a color resource id, not a color value; it is resolved through the view's
 * resources.
 */
fun ImageView.extSetColorFilter(colorId: Int) {
    this.setColorFilter(this.context.resources.getColor(colorId))
}

fun TextView.isBold(isBold: Boolean) {
    // 根据参数设置文本样式为粗体或常规
    typeface = Typeface.defaultFromStyle(if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * Launches on IO, waits timeDelay ms without blocking a thread, then runs afterBlock on Main if
 * callBackInMainThread is true, otherwise on IO. If the lifecycle is destroyed first, the scope is
 * cancelled and afterBlock never runs.
 */
fun LifecycleCoroutineScope.ioDelay(
    timeDelay: Long,
    callBackInMainThread: Boolean = false,
    afterBlock: () -> Unit
) {
    this.launch(Dispatchers.IO) {
        delay(timeDelay)
        if (callBackInMainThread) {
            withContext(Dispatchers.Main) {
                afterBlock()
            }
        } else {
            afterBlock()
        }
    }
}

/**
 * Returns the 0-based insertion-order position of the first entry whose value equals value; e.g.
 * {a=x, b=y, c=y} with y gives 1. Returns -1 when nothing matches.
 */
fun <K, V> LinkedHashMap<K, V>.getPosByValue(value: V?): Int {
    var i = 0
    for (item in this) {
        if (item.value == value) {
            return i
        }
        i++
    }
    return -1
}

/**
 * Adds a '#' when none is present, so "FF0000" and "#FF0000" both give 0xFFFF0000. An unreadable
 * string makes parseColor throw, which is caught and turned into null; e.g. "red" becomes "#red"
 * and yields null.
 */
fun exParseColor(hexString: String): Int? {
    try {
        val color: Int?
        color = if (!hexString.contains("#")) {
            Color.parseColor("#$hexString")
        } else {
            Color.parseColor(hexString)
        }
        return color
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

// These are called on their first argument too.
@JvmName("exParseColorOf") fun String?.exParseColor(): Int? = this?.let { exParseColor(it) }


/**
 * Alpha is dropped; e.g. 0xFF336699 gives [0x33, 0x66, 0x99]. Components above 0x7F become
 * negative Bytes, so 0x99 is stored as -103.
 */
fun exParseColor2ByteArray(color: Int): ByteArray? {
    var byteArray: ByteArray? = null
    try {
        val red = color shr 16 and 0xFF
        val green = color shr 8 and 0xFF
        val blue = color and 0xFF
        byteArray = byteArrayOf(red.toByte(), green.toByte(), blue.toByte())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return byteArray
}

/**
 * An unreadable hex string gives null rather than an array.
 */
fun exParseColorHex2ByteArray(hexString: String): ByteArray? {
    var byteArray: ByteArray? = null
    try {
        val color = exParseColor(hexString)
        if (color != null) {
            byteArray = exParseColor2ByteArray(color)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return byteArray
}

@JvmName("exParseColorHex2ByteArrayOf") fun String.exParseColorHex2ByteArray(): ByteArray? = exParseColorHex2ByteArray(this)

/**
 * Upper-case "#RRGGBB" with alpha dropped; e.g. 0x80FF8000 gives "#FF8000".
 */
fun exParseColor2Hex(color: Int): String {
    var hexColor = "#000000"
    try {
        val red = color shr 16 and 0xFF
        val green = color shr 8 and 0xFF
        val blue = color and 0xFF
        hexColor = "#${String.format("%02X%02X%02X", red, green, blue)}"
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return hexColor
}

@JvmName("exParseColor2HexOf") fun Int.exParseColor2Hex(): String = exParseColor2Hex(this)

/**
 * Needs exactly three bytes, otherwise null, and adds no '#'. Negative bytes format as unsigned,
 * so [0x33, 0x66, -103] gives "336699".
 */
fun exParseByteArray2Hex(byteArray: ByteArray): String? {
    var hexColor: String? = null
    try {
        if (byteArray.size != 3) {
            return null
        }

        hexColor = String.format("%02X%02X%02X", byteArray[0], byteArray[1], byteArray[2])
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return hexColor
}


/**
 * Two upper-case digits per byte, high nibble first, with no separator. Masking after the shift
 * handles negative bytes, e.g. -1 gives "FF".
 */
fun ByteArray.toHexString(): String {
    if (this.isEmpty()) return ""

    val hexChars = "0123456789ABCDEF".toByteArray()
    val hexString = ByteArray(this.size * 2)

    for (i in this.indices) {
        val v = this[i].toInt()
        hexString[i * 2] = hexChars[(v shr 4) and 0x0F]
        hexString[i * 2 + 1] = hexChars[v and 0x0F]
    }

    return String(hexString)
}

/**
 * Zero-pads the binary form to at least 8 digits, then reverses it so position i holds bit i; e.g.
 * 5 gives "00000101", then "10100000". Values above 255, or negative ones, give longer strings.
 */
fun reverseBits(n: Int): String {
    val binaryStr = String.format("%8s", Integer.toBinaryString(n)).replace(' ', '0')
    val reversedStr = binaryStr.reversed()
    return reversedStr
}

/**
 * Counts the '1's up to targetIndex and returns that count only if the character at targetIndex is
 * itself '1', otherwise -1; e.g. "10100000" with 2 gives 2, and with 1 gives -1.
 */
fun findNthOneIndex(binaryStr: String, targetIndex: Int): Int {
    var count = 0
    for (i in binaryStr.indices) {
        if (binaryStr[i] == '1') {
            count++
            if (i == targetIndex) {
                return count
            }
        }
    }
    return -1
}

@JvmName("findNthOneIndexOf") fun String.findNthOneIndex(targetIndex: Int): Int = findNthOneIndex(this, targetIndex)

/**
 * Uses the application context, so it needs no Activity, but it must run on a thread with a
 * Looper.
 */
fun toastGlobal(text: String) {
    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
}

/** success **/
fun successToast(lifecycleCoroutineScope: LifecycleCoroutineScope) {
    // Switches to Main, so callers may be on any dispatcher within the scope.
    lifecycleCoroutineScope.launch(Dispatchers.Main) {
        R.string.success.getResString().showToast()
    }
}

/**
 * Divides to scale decimals with HALF_UP rounding; e.g. 1/8 with scale 2 gives 0.13. A valueTwo of
 * 0 makes divide throw ArithmeticException.
 */
fun divide(valueOne: Int, valueTwo: Int, scale: Int): Double {
    require(scale >= 0) { "The scale must be a positive integer or zero" }
    // 将int转换为double字符串，然后转换为BigDecimal
    val bigDecimal1 = BigDecimal(valueOne.toDouble().toString())
    val bigDecimal2 = BigDecimal(valueTwo.toDouble().toString())
    // 执行除法，并指定小数点后的位数和舍入模式
    val divideBigDecimal = bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP)
    // 将结果转换为double并返回
    return divideBigDecimal.toDouble()
}

/**
 * The result keeps only the low 16 bits of num, with bit 6 also cleared; e.g. 0x1FF gives 0x1BF,
 * and 0x10040 gives 0.
 */
fun clear7thBit(num: Int): Int {
    return num and 0xFFBF // 0xFFBF是将第七位清零后的二进制数（11111111 10111111）
}

@JvmName("clear7thBitOf") fun Int.clear7thBit(): Int = clear7thBit(this)

/**
 * Bits count from 0 at the least significant end; e.g. 0b1010 with index 1 gives 1. Callers must
 * check for -1 before treating the result as a bit.
 */
fun getBitValue(value: Int, index: Int): Int {
    if (index < 0 || index > 31) { // 索引应该在0到31之间，因为Int有32位
        return -1
    }
    return (value shr index) and 0x01 // 返回指定索引位的值
}

@JvmName("getBitValueOf") fun Int.getBitValue(index: Int): Int = getBitValue(this, index)

/**
 * shl uses only the low five bits of bitIndex, so 32 acts like 0.
 */
fun isBitHave0ByIndex(n: Int, bitIndex: Int): Boolean {
    // 将掩码向左移动 bitIndex 位，得到目标位的掩码
    // 使用位与运算符 & 检查目标位是否为 0
    return (n and (1 shl bitIndex)) == 0
}

fun isBitHave1ByIndex(n: Int, bitIndex: Int): Boolean {
    // 将掩码向左移动 bitIndex 位，得到目标位的掩码
    // 使用位与运算符 & 检查目标位是否为 1
    return (n and (1 shl bitIndex)) != 0
}

@JvmName("isBitHave1ByIndexOf") fun Int.isBitHave1ByIndex(bitIndex: Int): Boolean = isBitHave1ByIndex(this, bitIndex)

/**
 * e.g. 0x05 gives 0x45; this undoes clear7thBit for that bit only.
 */
fun reset7thBit(num: Int): Int {
    return num or 0x40 // 0x40是将第七位置位的二进制数（00000000 01000000）
}

@JvmName("reset7thBitOf") fun Int.reset7thBit(): Int = reset7thBit(this)


/**
 * Toggles one bit; e.g. 0b0101 with index 1 gives 0b0111, and a second call restores the input.
 */
fun reverseBitByIndex(originByte: Int, bitIndex: Int): Int {
    return originByte xor (1 shl bitIndex)
}

/**
 * e.g. 0b0100 with index 1 gives 0b0110; a bit that is already set stays 1.
 */
fun setBit1ByIndex(originByte: Int, bitIndex: Int): Int {
    return originByte or (1 shl bitIndex)
}

fun Fragment.viewsWithSameClick(vararg views: View) {
}

@JvmName("exParseByteArray2HexOf") fun ByteArray.exParseByteArray2Hex(): String? = exParseByteArray2Hex(this)
