package com.zenvoria.module_sport.view

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.View
import com.zenvoria.module_sport.utils.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * View helpers of the sport screens.
 */
object UiUtils {
    private const val TAG = "UiUtils"

    /** dp to px by the screen's density, unrounded: 160 dp at density 2 gives 320.0. */
    @JvmStatic
    fun dp2px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /** The status bar's height in px. */
    @JvmStatic
    fun getStateBarHeight(context: Context): Int = StatusBarUtil.getStatusBarHeight(context)

    /**
     * Shows a loading popup over [activity] (touches outside never close it; back does unless
     * [dismissOnBackPressed] is false) and returns it for the caller to dismiss. Null without an
     * activity.
     */
    @JvmStatic
    fun loadingShow(activity: Activity?, dismissOnBackPressed: Boolean = true): LoadingPopupView? {
        activity ?: return null
        val loading = XPopup.Builder(activity)
            .dismissOnBackPressed(dismissOnBackPressed)
            .dismissOnTouchOutside(false)
            .asLoading()
        loading.show()
        return loading
    }

    /**
     * Draws [view] into a bitmap of its own size; a view that was never laid out (inflated but not
     * attached) is measured at its wanted size and laid out first.
     */
    @JvmStatic
    fun view2Bitmap(view: View): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Saves [bitmap] as a JPEG into the shared Pictures collection (MediaStore) and tells [result]
     * on the main thread whether it was written.
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap, result: (Boolean) -> Unit) {
        val saved = try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "sport_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri != null && (resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false)
        } catch (e: Exception) {
            Log.e(TAG, "saveImageToGallery: $e")
            false
        }
        Handler(Looper.getMainLooper()).post { result(saved) }
    }
}
