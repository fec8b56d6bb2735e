/*
 * Checks rows of the Mine tab and the screens they open. About us has a company page, the
 * agreements and a version check; the headphone position screen has a list of records. The version
 * check reads StandInPlayStore.newestVersionCode, which the test raises above the installed
 * version code to get an update offer; logOut resets it and the user after each test. The position
 * test stores one location through AppRepository and grants location permissions. It then passes
 * the record screen's result back to the map screen by hand, because Robolectric does not deliver
 * activity results on its own.
 */
package com.dormerio.connex.view.mine

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.connex.R
import com.dormerio.connex.repository.AppRepository
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.connex.view.mine.headphonelocation.HeadphoneLocationActivity
import com.dormerio.connex.view.mine.headphonelocation.HeadphoneLocationRecordActivity
import com.dormerio.connex.view.mine.sec.AboutUsActivity
import com.dormerio.connex.view.loadingOver
import com.dormerio.connex.view.tap
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.StandInPlayStore
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.model.HeadphoneLocationBean
import com.zenvoria.module_sport.runFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab's rows: About us, and the headphone position with its records from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineRowsTest : LaunchedAppTest() {

    @After
    fun logOut() {
        AUCManagerImpl.getThis().userBean = null
        // Clears the version set by the update test so later tests start without it.
        StandInPlayStore.newestVersionCode = null
    }

    /**
     * Waits until the holder at [position] is bound before clicking, since a list that is not yet
     * laid out returns null.
     */
    private fun RecyclerView.tapRow(position: Int) {
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aboutUsOpensTheCompanyPageAndTheAgreements() {
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        waitFor("the page") { screen.findViewById<TextView?>(R.id.tvCurrentVersion) != null }
        assertEquals("Current version 1.0.26", screen.findViewById<TextView>(R.id.tvCurrentVersion).text.toString())
        // Each lambda taps one link and then pops the intent it started, so the three pages line
        // up with the three taps in order.
        val pages = listOf<() -> Unit>(
            { screen.findViewById<RecyclerView>(R.id.rv).tapRow(0) },
            { screen.findViewById<View>(R.id.tvStart).performClick() },
            // the fragment's own tvEnd, not the title bar's
            { (screen.findViewById<View>(R.id.tvStart).parent as View).findViewById<View>(R.id.tvEnd).performClick() },
        ).map { tap -> tap(); shadowOf(screen).nextStartedActivity }
        assertEquals(List(3) { WebViewAc::class.java.name }, pages.map { it.component?.className })
        assertEquals(listOf("Company profile", "Service agreement", "Privacy policy"), pages.map { it.getStringExtra(WebViewAc.TITLE) })
        // Only the company page's URL is compared; the agreements are checked by title alone.
        assertEquals(KeyConstant.URL_ABOUT_US_EN, pages[0].getStringExtra(WebViewAc.URL))
    }

    /** About us from the start: the version update asks the Play Store (its stand-in): none newer, then a newer version code. */
    @Test
    fun aboutUsVersionUpdateSaysWhatTheStoreHas() {
        launch()
        val mine = mineTab()
        // The row is found by its target class rather than a fixed position, so reordering the
        // Mine rows does not break the test.
        val row = mine.adt.items.indexOfFirst { it.targetClass == AboutUsActivity::class.java }
        // The list scrolls first, since a row that is off screen has no view holder.
        mine.mDb.rv.scrollToPosition(row)
        waitFor("the About us row") { mine.mDb.rv.findViewHolderForAdapterPosition(row) != null }
        tap(mine.mDb.rv.findViewHolderForAdapterPosition(row)!!.itemView)
        val aboutUs = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val screen = aboutUs.get()
        val rows = screen.findViewById<RecyclerView>(R.id.rv)
        waitFor("the update row") { rows.findViewHolderForAdapterPosition(1) != null }

        // Row 1 is the version update row; the store reports nothing newer at first.
        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor("the store's answer") { ShadowToast.getTextOfLatestToast() == "No new version" }

        val installed = screen.packageManager.getPackageInfo(screen.packageName, 0).longVersionCode
        // Setting the store's version one above the installed code makes an update available.
        StandInPlayStore.newestVersionCode = installed + 1
        // a second later, the check over
        runFor(1_000)
        waitFor("the check's end") { !loadingOver(screen.window.decorView) }
        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        waitFor("the update offer") { screen.window.decorView.findViewById<TextView?>(R.id.tvContent)?.text?.toString() == "Found new version" }
        aboutUs.pause().stop().destroy()
    }

    @Test
    fun thePositionScreenShowsTheRecordPickedFromTheList() {
        // register returns the user whose id ties the location record to that user.
        val user = UserCentreCalls.register("where.${System.nanoTime()}@vendor.example", "Secret12")
        runBlocking {
            AppRepository().sendHeadphoneLocation(HeadphoneLocationBean(mac = "00:11:22:33:44:55", model = "SI-H1", name = "Stand-in H1",
                user_id = user.id, longitude = "4.89", latitude = "52.37", address = "Dam 1, Amsterdam", map_type = 5, os = 1, state = 0,
                create_time = "1700000000", create_timestamp = 1700000000))
        }
        // the user allowed the location that the screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        val map = Robolectric.buildActivity(HeadphoneLocationActivity::class.java).setup().get()

        // ivTopRight comes from lib_common's resources, and tapping it here opens the record list
        // for a result.
        map.findViewById<View>(com.dormerio.lib_common.R.id.ivTopRight).performClick()
        // The ForResult form keeps the request, so the result can be routed back to the map screen
        // later.
        val toRecords = shadowOf(map).nextStartedActivityForResult
        val records = Robolectric.buildActivity(HeadphoneLocationRecordActivity::class.java, toRecords.intent).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rvRecord)
        // Exactly one item is expected: the record stored above.
        waitFor("the record") { list.adapter!!.itemCount == 1 }
        list.tapRow(0)
        waitFor("the pick") { records.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(records).resultCode)
        // Hands the record screen's result to the map screen, as the system would.
        shadowOf(map).receiveResult(toRecords.intent, Activity.RESULT_OK, shadowOf(records).resultIntent)
        // The map now shows the picked record's address and MAC, and the empty hint below stays
        // hidden.
        assertEquals("Dam 1, Amsterdam", map.findViewById<TextView>(R.id.tvLocationDetail).text.toString())
        assertEquals("MAC: 00:11:22:33:44:55", map.findViewById<TextView>(R.id.tvMac).text.toString())
        assertEquals(View.GONE, map.findViewById<View>(R.id.tvEmpty).visibility)
    }
}
