package com.dormerio.connex.view

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.repository.AppRepository
import com.dormerio.connex.utils.OtaHelper
import com.dormerio.connex.view.mine.MineFragment
import com.dormerio.connex.view.mine.headphonelocation.HeadphoneLocationActivity
import com.dormerio.connex.view.mine.headphonelocation.HeadphoneLocationRecordActivity
import com.dormerio.lib_common.StandInFusedLocation
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.HeadphoneLocationBean
import com.dormerio.lib_connect.manager.ProductManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * Where a findable headphone is: the phone's position (the fused location stand-in) goes to the server when the
 * headphone connects, and the Mine tab's position screen shows the last record and posts a new one.
 */
@RunWith(RobolectricTestRunner::class)
class HeadphonePositionTest : LaunchedAppTest() {

    @Before
    fun phoneWithLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is delivered before any launch, so the app's first location request already
        // finds it.
        StandInFusedLocation.deliver(StandInFusedLocation.fix(52.3731, 4.8922))
    }

    @After
    fun logOut() {
        // The shared user bean is cleared because the next test's start must not find this test's
        // user still logged in.
        AUCManagerImpl.getThis().userBean = null
    }

    /**
     * queryLocationRecords is a suspend function, so runBlocking waits for it. Each call makes a
     * new query, which lets waitFor poll it.
     */
    private fun records(userId: Int) = runBlocking { AppRepository().queryLocationRecords(userId) }

    @Test
    fun aFindableHeadphonesConnectionPostsThePhonesPositionForAUserWhoIsIn() {
        val user = UserCentreCalls.register("find.${System.nanoTime()}@vendor.example", "Secret12")
        dashboard()
        // The upload is for a logged-in user, so the login at start must finish before the version
        // reply is sent.
        waitFor("the login at the start") { GlobalDataManager.liveIsLogin.value == true }
        ProductManager.productTable = ProductManager.productTable!!.copy(IsFind = 1)
        // This marks the next version reply as the first one, which is the reply this test uses to
        // set off the upload.
        OtaHelper.setFirstCheckUpdate(true)

        headphone!!.send(0xC6, headphone!!.version)

        waitFor("the position on the server") { records(user.id).isNotEmpty() }
        // single() fails on zero records or on more than one, so it checks that the connection
        // posted exactly one.
        val record = records(user.id).single()
        // The server returns the coordinates as strings, and they must have the same digits as the
        // fix from @Before.
        assertEquals(listOf(headphone!!.mac, "52.3731", "4.8922"), listOf(record.mac, record.latitude, record.longitude))
    }

    @Test
    fun thePositionRowShowsTheLastRecordAndPostsWhereThePhoneIsNow() {
        val user = UserCentreCalls.register("where.${System.nanoTime()}@vendor.example", "Secret12")
        dashboard()
        ProductManager.productTable = ProductManager.productTable!!.copy(IsFind = 1)
        // This seeds an older record with other coordinates and an address, so the screen's new
        // post can be told apart from it by address.
        runBlocking {
            AppRepository().sendHeadphoneLocation(HeadphoneLocationBean(mac = headphone!!.mac, model = "SI-H1", name = "Stand-in H1",
                user_id = user.id, longitude = "4.4777", latitude = "51.9244", address = "Coolsingel 40, Rotterdam", map_type = 5,
                os = 1, state = 0, create_time = "1700000000", create_timestamp = 1700000000))
        }
        waitFor("the login at the start") { GlobalDataManager.liveIsLogin.value == true }

        // the Mine tab, its position row
        main.findViewById<BottomNavigationView>(R.id.nav).run { selectedItemId = menu.getItem(menu.size() - 1).itemId }
        // The lambda searches the fragments again on each call because MineFragment only appears
        // after the tab is selected.
        val mine = { main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull() }
        waitFor("the Mine tab") { mine()?.isResumed == true }
        val rows = mine()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // findViewHolderForAdapterPosition returns null until the list has laid out its first row.
        waitFor("the position row") { rows.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        // peek leaves the intent in the queue, so the nextStartedActivity on the next line still
        // gets it.
        waitFor("the position screen") { shadowOf(main).peekNextStartedActivity() != null }
        val toMap = shadowOf(main).nextStartedActivity
        assertEquals(HeadphoneLocationActivity::class.java.name, toMap.component?.className)

        // Robolectric records the start but does not create the activity, so the screen is built
        // here from the same intent, extras included.
        val screen = Robolectric.buildActivity(HeadphoneLocationActivity::class.java, toMap).setup()
        val map = screen.get()
        // tvEmpty going GONE is the sign that the last record has been loaded onto the screen.
        waitFor("the last record") { map.findViewById<View>(R.id.tvEmpty).visibility == View.GONE }
        assertEquals("MAC: ${headphone!!.mac}", map.findViewById<TextView>(R.id.tvMac).text.toString())
        // the server keeps the newest record of each headphone
        waitFor("the new record") { records(user.id).single().address != "Coolsingel 40, Rotterdam" }
        assertEquals(listOf("52.3731", "4.8922"), records(user.id).single().let { listOf(it.latitude, it.longitude) })

        // once the loading has gone (its dismissal waits 300 ms, then it fades), the title icon's records: the record's
        // date is today's
        val decor = map.window.decorView as ViewGroup
        // Each check moves the looper clock on by 100 ms, so the 300 ms delay and then the fade
        // pass over a few rounds before no popup is left.
        waitFor("the loading gone") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (0 until decor.childCount).none { decor.getChildAt(it) is BasePopupView }
        }
        tap(map.findViewById(com.dormerio.lib_common.R.id.ivTopRight))
        // The records screen is opened for a result, so its intent is taken from the map
        // activity's queue for results and built the same way.
        val recordScreen = Robolectric.buildActivity(HeadphoneLocationRecordActivity::class.java,
            shadowOf(map).nextStartedActivityForResult.intent).setup().get()
        val list = recordScreen.findViewById<RecyclerView>(R.id.rvRecord)
        waitFor("the record in the list") { list.findViewHolderForAdapterPosition(0) != null }
        // The record was posted in this run, so its date is today's in the default locale. The
        // label's colon is a full-width one and is matched as it is.
        assertEquals("Date：" + SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date()),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvData).text.toString())
        // close() only ends MainActivity, so the screen built here is ended by hand.
        screen.pause().stop().destroy()
    }
}
