package com.dormerio.connex.view

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dormerio.connex.view.device.DeviceFragment
import com.dormerio.connex.view.mine.login.LoginActivity
import com.dormerio.edifierconnect.page.common.drainage.viewmodel.DrainageUtils
import com.dormerio.edifierconnect.page.common.wearingguide.WearingGuideAc
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.DrainageAudio
import com.dormerio.lib_room.table.WearingGuideTable
import com.dormerio.connex.utils.OtaHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The dashboard's own jobs: the wearing guide, the location upload and the sync after login. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest : LaunchedAppTest() {

    @Test
    fun theGuideIsFetchedIntoRoomAndOpenedOnceAndTheDrainageAudioIsPrefetched() {
        // The active network is given the internet capability before the dashboard starts, so the
        // jobs run as they would on an online phone.
        online()
        // The stored drainage URL is emptied so the later check that it equals url can only pass
        // if this run's prefetch wrote it.
        SpManager.putString(DrainageUtils.DRAINAGE_MUSIC_URL, "")
        val dash = dashboard()
        // This URL goes into the product row below, and the prefetch is judged by what it leaves:
        // a non-empty file at the saved path and this URL saved next to it.
        val url = "https://api.vendor.example/files/voice/drainage.wav"
        // the stand-in API has a wear guide (type 1) for product 1
        ProductManager.productTable = ProductManager.productTable!!.copy(id = 1, product_guide_types = arrayListOf(1),
            IsDrainage = 1, product_drainage_audio = DrainageAudio(url))

        // setComfoClip is private to DeviceFragment, so it is looked up and called by reflection.
        // The lookup passes no parameter types, so it finds only the overload that takes no
        // arguments, and invoke runs it at once on the test's thread.
        DeviceFragment::class.java.getDeclaredMethod("setComfoClip").apply { isAccessible = true }.invoke(dash)

        // The fetch does not finish inside the call above, so Room is polled. waitFor idles the
        // main looper between checks and fails after 20 s.
        waitFor("the guide in Room") { AppDatabase.getInstance().wearingGuideDao.getByProductIdAndType(1, 1) != null }
        val guide: WearingGuideTable = AppDatabase.getInstance().wearingGuideDao.getByProductIdAndType(1, 1)!!
        assertEquals(21, guide.id)
        assertTrue(guide.step_data!!.contains("Check the fit"))
        // An isFirst of 1 and the WearingGuideAc start on the next line are the two signs the test
        // takes that the guide was opened on this first visit.
        assertEquals(1, guide.isFirst)
        // nextStartedActivity removes the intent it returns from the queue, so a second call would
        // get the next start, not this one.
        assertEquals(WearingGuideAc::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        waitFor("the drainage audio") { SpManager.getString(DrainageUtils.DRAINAGE_MUSIC_PATH).isNotEmpty() }
        // A non-zero file length shows the audio was actually written, not just that a path was
        // stored.
        assertTrue(File(SpManager.getString(DrainageUtils.DRAINAGE_MUSIC_PATH)).length() > 0)
        assertEquals(url, SpManager.getString(DrainageUtils.DRAINAGE_MUSIC_URL))
    }

    @Test
    fun theFirstVersionReplyOfAFindableHeadphoneAsksAUserWhoIsOutToLogIn() {
        dashboard()
        ProductManager.productTable = ProductManager.productTable!!.copy(IsFind = 1)
        // This marks the next version reply as the first one, the case this test is about.
        OtaHelper.setFirstCheckUpdate(true)
        // the dialog comes only to a window in focus, as the dashboard's is on a phone
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(main.window.decorView)
        // hasWindowFocus() reads mHasWindowFocus from the decor view's hidden attach info.
        // Robolectric does not set it here, so it is written by reflection.
        info.javaClass.getDeclaredField("mHasWindowFocus").apply { isAccessible = true }.setBoolean(info, true)

        headphone!!.send(0xC6, headphone!!.version)

        // The dialog's views are searched from the activity's decor view because that is where the
        // popup's layout is attached.
        waitFor("the login dialog") { main.window.decorView.findViewById<TextView>(com.dormerio.lib_common.R.id.tvConfirm) != null }
        main.window.decorView.findViewById<TextView>(com.dormerio.lib_common.R.id.tvConfirm).performClick()
        // This idle lets the work the click posted run before the queue of started activities is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun afterALoginTheLanguagePacksAreStored() {
        // nanoTime makes the address unique, so the register never runs into an account made by an
        // earlier test.
        UserCentreCalls.register("packs.${System.nanoTime()}@vendor.example", "secret-1")
        // The key is emptied so that contains("en_US") can only pass once this run has stored the
        // packs.
        SpManager.putString("key_tts_language_v2", "")
        dashboard()
        ProductManager.productTable = ProductManager.productTable!!.copy(IsSupportTranslation = 1)

        // Setting the shared LiveData to true stands in for a completed login; the dashboard's
        // observers react to it.
        GlobalDataManager.liveIsLogin.value = true

        // The stored value is checked only by substring, so its format does not matter here; it
        // must contain both en_US and es_ES.
        waitFor("the language packs") { SpManager.getString("key_tts_language_v2").contains("en_US") }
        assertTrue(SpManager.getString("key_tts_language_v2").contains("es_ES"))
    }

    /** The phone is online. */
    private fun online() {
        // The shadow ConnectivityManager gives the active network a capabilities object that holds
        // NET_CAPABILITY_INTERNET.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }
}
