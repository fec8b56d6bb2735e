/*
 * The tests start MainActivity with launch() or dashboard() and watch what the start changes: the
 * products in Room, GlobalDataManager's login LiveData, and the fragment the first tab shows. Each
 * sets up the shared state before the launch (a stale product row, a token, a registered user,
 * Bluetooth turned off) because the start's handling of that state is what it checks.
 */
package com.dormerio.connex.view

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dormerio.connex.view.device.ConnectFragment
import com.dormerio.connex.view.device.DeviceFragment
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start, connection and dashboard, from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : LaunchedAppTest() {

    @Test
    fun atStartTheServedCatalogueReplacesTheStoredOneAndARejectedTokenLogsTheUserOut() {
        val dao = AppDatabase.getInstance().productDao
        // The first row of src/main/catalogue/products.json, stored under another id and model,
        // stands for a stale stored product.
        val served = JsonParser.parseString(File("src/main/catalogue/products.json").readText()).asJsonArray
        dao.insertOrUpdate(Gson().fromJson(served[0], ProductTable::class.java).copy(id = 77, ProductModel = "OLD-1"))
        // This is a token that no register produced, so checking it at start must fail.
        AUCContent.authorization = "a-token-the-centre-never-issued"
        GlobalDataManager.liveIsLogin.value = true

        launch()

        // Only SI-H1 may be left, so the stale OLD-1 row must be gone: the start replaces the
        // stored catalogue rather than merging with it.
        waitFor("the served catalogue") { dao.allProducts.map { it.productModel } == listOf("SI-H1") }
        waitFor("the logout") { GlobalDataManager.liveIsLogin.value == false }
    }

    @Test
    fun aTokenTheCentreIssuedKeepsTheUserLoggedIn() {
        val user = UserCentreCalls.register("start.${System.nanoTime()}@vendor.example", "secret-1")
        // Starting from false, only the start's own check of the issued token can turn the state
        // back to true.
        GlobalDataManager.liveIsLogin.value = false

        launch()

        waitFor("the login") { GlobalDataManager.liveIsLogin.value == true }
        // The user bean must be the registered account, not just any logged-in state.
        assertEquals(user.mail, GlobalDataManager.userBean?.mail)
    }

    @Test
    fun theConnectScreenTurnsIntoTheDashboardWhenTheHeadphoneConnectsAndSendsItsCapabilities() {
        headphone = StandInHeadphone().start()
        launch()
        // Right after setup, before any reply from the headphone, the first tab shows the connect
        // screen.
        assertTrue(shown() is ConnectFragment)

        waitFor("the dashboard") { (shown() as? DeviceFragment)?.isResumed == true }
        // statuses is the list of connection statuses HeadphoneTest has collected while listening.
        assertTrue(ConnectionStatusCode.ConnectSuccess in statuses)
        assertTrue(replies.any { it.commandIndex == 0xD8 })
    }

    @Test
    fun withBluetoothOffTheConnectScreenSaysSo() {
        // The adapter is turned off before the launch, so the connect screen sees Bluetooth off
        // from its first check.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        launch()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = (shown() as ConnectFragment).mDb
        assertEquals("Device not connected", screen.tvBottom.text.toString())
        assertEquals("Go to settings", screen.btnBottom.text.toString())
    }

    @Test
    fun theDashboardShowsTheNameAndBatteryTheHeadphoneReports() {
        // The apostrophe in the name checks that the title shows the reported name exactly as
        // sent.
        val screen = dashboard(StandInHeadphone().apply { name = "Bo's H1"; battery = 55 }).mDb
        // The battery shows later than the name that dashboard() waits for, so the test waits for
        // it to become visible.
        waitFor("the battery") { screen.tvBatLeft.visibility == View.VISIBLE }

        assertEquals("Bo's H1", screen.titleBar.findViewById<TextView>(com.dormerio.lib_common.R.id.tvTitle).text.toString())
        assertEquals("55%", screen.tvBatLeft.text.toString())
    }
}
