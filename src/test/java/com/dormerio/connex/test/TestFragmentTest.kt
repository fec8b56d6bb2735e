package com.dormerio.connex.test

import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dormerio.lib_base.ext.appContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/** The hidden test page (the main screen's tab 2): a crash on purpose, the store's review page, the update check. */
@RunWith(RobolectricTestRunner::class)
class TestFragmentTest {
    /** What the app started from its context: appContext, the application it took first in the run, and that one's instrumentation. */
    private fun started(): Intent? {
        val thread = ReflectionHelpers.getField<Any>((appContext as Application).baseContext, "mMainThread")
        val instrumentation = ReflectionHelpers.callInstanceMethod<Instrumentation>(thread, "getInstrumentation")
        return ReflectionHelpers.callInstanceMethod(Shadow.extract<Any>(instrumentation), "getNextStartedActivity")
    }

    @Test
    fun itsRowsCrashOpenTheReviewPagesAndCheckForAnUpdate() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TestFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.mDb.rvTest
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        fun tap(row: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        assertEquals("测试崩溃日志上传", assertThrows(RuntimeException::class.java) { tap(0) }.message)

        tap(1)
        assertEquals("market://details?id=com.github.android", started()!!.dataString)
        // with Play services but no store app (Robolectric), the in-app review fails and opens the store's page of the app
        tap(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=com.dormerio.edifierconnex", started()!!.dataString)

        tap(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, started())
    }
}
