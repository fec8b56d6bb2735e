package com.dormerio.connex.view

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.dormerio.connex.view.device.ConnectFragment
import com.dormerio.connex.view.device.DeviceFragment
import com.dormerio.connex.view.device.deviceCompatible.DeviceCompatibleActivity
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.enums.ConnectType
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_room.dao.AppDatabase
import com.lxj.xpopup.impl.LoadingPopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start's connect screen: its top-end icon, the Snapdragon splash on the way to the dashboard, a USB headphone. */
@RunWith(RobolectricTestRunner::class)
class ConnectScreenTest : LaunchedAppTest() {

    @Test
    fun theTopEndIconOpensTheCompatibleDevices() {
        launch()
        waitFor("the start's sync") { AppDatabase.getInstance().productDao.allProducts.isNotEmpty() }
        val icon = (shown() as ConnectFragment).mDb.ivTopEnd

        tap(icon)

        assertEquals(DeviceCompatibleActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aHeadphoneWithSnapdragonSoundShowsTheSplashThenTheDashboard() {
        // a phone where the app is new: no capabilities cached from the headphones of earlier tests
        AppDatabase.getInstance().clearAllTables()
        // D8 byte 19 bit 2: Snapdragon Sound
        headphone = StandInHeadphone().apply { d8 = d8.copyOf(20).also { it[19] = 4 } }.start()
        launch()

        waitFor("the splash") { main.window.decorView.findViewById<ImageView>(com.dormerio.lib_common.R.id.logo_iv) != null }
        assertNotNull(main.window.decorView.findViewById<ImageView>(com.dormerio.lib_common.R.id.logo_iv)?.drawable)
        val splash = main.window.decorView.findViewById<View>(com.dormerio.lib_common.R.id.parent_rlyt)
        waitFor("the dashboard") { (shown() as? DeviceFragment)?.isResumed == true }
        // the start page covers the screen, the dashboard under it, until a touch
        val dash = (shown() as DeviceFragment).requireView()
        fun place(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        assertTrue("the splash at ${place(splash)}, the dashboard at ${place(dash)}", place(splash).contains(place(dash)))
        tap(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(splash.isAttachedToWindow)
    }

    @Test
    fun aUsbHeadphoneMatchedByItsCatalogueRowReachesTheDashboard() {
        launch()
        waitFor("the catalogue") { AppDatabase.getInstance().productDao.allProducts.isNotEmpty() }

        // plugged in with the ids of the catalogue's row
        val usb = StandInHeadphone().plugInUsb()

        waitFor("the dashboard") { (shown() as? DeviceFragment)?.isResumed == true }
        assertEquals(ConnectType.USB, ConnectManager.instance.getCurrentConnectType())
        assertTrue(replies.any { it.commandIndex == 0xD8 })
        // the catalogue row's picture of the headphone, from the server
        val picture = (shown() as DeviceFragment).mDb.ivBigCenter
        waitFor("the headphone's picture") { picture.drawable != null && picture.width > 0 }
        usb.unplugUsb()
        waitFor("the unplug") { ConnectionStatusCode.Disconnected in statuses }
    }
}

/** A finger's press and release at the middle of [view], through the window as a touch comes, after a layout pass. */
internal fun tap(view: View) = touch(view, listOf(MotionEvent.ACTION_DOWN to 0.5f, MotionEvent.ACTION_UP to 0.5f))

/** Whether a loading popup lies over [view]'s window: a user waits for it to go. */
internal fun loadingOver(view: View) = (view.rootView as ViewGroup).children.any { it is LoadingPopupView }

/** The colour [view]'s background is drawn in, in its present state (a placeholder shape's fill). */
internal fun fillOf(view: View) = (view.background.current as GradientDrawable).color!!.defaultColor

/** A finger put down at [from] of a bar's length and moved to [to] before it lifts (the moves of [touch]). */
internal fun drag(from: Float, to: Float) = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)

/**
 * Touch events at fractions of [view]'s width, at its vertical middle (or, [upright], of its height from the top, at
 * its horizontal middle), dispatched to its window, once a scroll has brought it on screen as a user would. Fails
 * where a user couldn't touch it: 0 px, hidden, off the window, or under another view that takes the touch.
 */
internal fun touch(view: View, moves: List<Pair<Int, Float>>, upright: Boolean = false) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    assertTrue("$view is ${view.width}x${view.height}", view.width > 0 && view.height > 0 && view.isShown)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    fun point(f: Float) = if (upright) at[0] + view.width / 2f to at[1] + view.height * f else at[0] + view.width * f to at[1] + view.height / 2f
    moves.forEach { (_, f) ->
        val (x, y) = point(f)
        assertTrue("$view is off the window at $x,$y", x >= 0 && y >= 0 && x < view.rootView.width && y < view.rootView.height)
        val taker = taker(view.rootView, x, y)
        assertTrue("$view is under $taker", taker == null || taker === view || isAncestor(view, taker) || isAncestor(taker, view))
    }
    val down = SystemClock.uptimeMillis()
    moves.forEach { (action, f) ->
        val (x, y) = point(f)
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The view that takes a touch at window point [x],[y] under [v], as a ViewGroup hands it on: the topmost clickable one. */
private fun taker(v: View, x: Float, y: Float): View? {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    if (v.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
    if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.withIndex()
        .sortedWith(compareBy({ it.value.z }, { it.index })).reversed()
        .forEach { child -> taker(child.value, x, y)?.let { return it } }
    return v.takeIf { it.isClickable || it.isLongClickable }
}

private fun isAncestor(parent: View, v: View): Boolean = generateSequence(v.parent) { it.parent }.any { it === parent }
