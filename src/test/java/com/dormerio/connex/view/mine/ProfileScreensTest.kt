package com.dormerio.connex.view.mine

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dormerio.connex.R
import com.dormerio.connex.view.LaunchedAppTest
import com.dormerio.connex.view.device.customized.ReNameActivity
import com.dormerio.connex.view.mine.personInfo.CropImageAc
import com.dormerio.connex.view.mine.personInfo.PersonalAccountAc
import com.dormerio.connex.view.mine.personInfo.PersonalInfoActivity
import com.dormerio.connex.view.tap
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.standin.StandInServers
import com.zenvoria.module_sport.runFor
import com.lcw.library.imagepicker.simplecropview.CropImageView
import com.bumptech.glide.request.Request
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile and account screens of a logged-in user, against the user centre stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest : LaunchedAppTest() {
    private val mail = "profile.${System.nanoTime()}@vendor.example"

    @Before
    fun loggedIn() {
        StandInServers.start()
        AUCContent.authorization = ""
        UserCentreCalls.register(mail, "Secret12")
        // as the login screen leaves it: the profile screen closes when this turns false
        GlobalDataManager.liveIsLogin.value = true
    }

    /** The profile screen watches the app-wide login state: it is closed after each test. */
    private var profile: ActivityController<PersonalInfoActivity>? = null

    @After
    fun logOut() {
        profile?.pause()?.stop()?.destroy()
        AUCManagerImpl.getThis().userBean = null
    }

    /** Taps the view with [id] in the popup over [screen]. */
    private fun tapInPopup(screen: Activity, id: Int) {
        waitFor("the popup") { screen.window.decorView.findViewById<View?>(id) != null }
        tap(screen.window.decorView.findViewById(id))
    }

    /** The profile screen from the start: the Mine tab's header, as the logged-in user taps it. */
    private fun profileFromMine(): PersonalInfoActivity {
        // the header counts one click in 500 ms (clickWithTrigger): a user's second visit comes later
        runFor(550)
        val mine = mineTab()
        tap(mine.mDb.llInfo)
        waitFor("the profile") { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(main).nextStartedActivity).also { profile = it }.setup().get()
    }

    /** The profile from the start. */
    @Test
    fun theNicknameGoesThroughReNameActivityAndTheCroppedAvatarToTheUpload() {
        launch()
        val screen = profileFromMine()
        assertEquals(mail, screen.findViewById<TextView>(R.id.tvAccount).text.toString())

        tap(screen.findViewById(R.id.tvNickName))
        val toRename = shadowOf(screen).nextStartedActivityForResult
        val rename = Robolectric.buildActivity(ReNameActivity::class.java, toRename.intent).setup().get()
        rename.findViewById<EditText>(R.id.ediName).setText("Ann")
        tap(rename.findViewById(R.id.tvEnd))
        shadowOf(screen).receiveResult(toRename.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        waitFor("the new nickname") { screen.findViewById<TextView>(R.id.tvNickName).text.toString() == "Ann" }
        assertEquals("Ann", AUCManagerImpl.getThis().userBean?.nickname)
        assertEquals("Ann", UserCentreCalls.mailLogin(mail, "Secret12").user?.nickname)

        // the avatar: a picture of the phone's gallery, chosen in the album, cropped square, then uploaded
        val picture = screen.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        screen.contentResolver.openOutputStream(picture)!!.use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(screen.findViewById(R.id.layoutLLAvatar))
        tapInPopup(screen, R.id.tv1)
        val album = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(picture))
        val toCrop = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CropImageAc::class.java.name, toCrop.intent.component?.className)
        val crop = Robolectric.buildActivity(CropImageAc::class.java, toCrop.intent).setup().get()
        waitFor("the picture in the crop frame") { crop.findViewById<CropImageView>(R.id.ivCrop).actualCropRect != null }
        tap(crop.findViewById(R.id.tvEnd))
        waitFor("the crop") { crop.isFinishing }
        val cropped = shadowOf(crop).resultIntent.getStringExtra("ImagePath")!!
        assertTrue(File(Uri.parse(cropped).path!!).length() > 0)
        shadowOf(screen).receiveResult(toCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // the credentials come from the user centre, the picture goes to the S3 stand-in, its address to the profile
        waitFor("the upload's end") { AUCManagerImpl.getThis().userBean?.avatar?.isNotEmpty() == true }
        assertEquals("Set", ShadowToast.getTextOfLatestToast())
        val avatar = UserCentreCalls.mailLogin(mail, "Secret12").user!!.avatar
        assertTrue(avatar, avatar.startsWith("https://standin-user.s3.amazonaws.com/user/"))
        assertArrayEquals(File(Uri.parse(cropped).path!!).readBytes(), URL(avatar).readBytes())
        // and the profile shows it, as Glide fetched it from there
        waitFor("the avatar") { (screen.findViewById<View>(R.id.ivAvatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request).isComplete }
    }

    /** From the start, logged in: the profile's account row, tapped as a user taps it. */
    private fun accountFromMine(): PersonalAccountAc {
        val info = profileFromMine()
        tap(info.findViewById(R.id.layoutLLAccount))
        return Robolectric.buildActivity(PersonalAccountAc::class.java, shadowOf(info).nextStartedActivity).setup().get()
    }

    @Test
    fun theAccountPageLogsOutAndDeletesTheAccount() {
        launch()
        waitFor("the login at the start") { GlobalDataManager.liveIsLogin.value == true }
        var screen = accountFromMine()
        assertEquals(mail, screen.findViewById<TextView>(R.id.tvAccount).text.toString())
        assertEquals(listOf("Log out", "Delete account"), listOf(R.id.btn1, R.id.btn2).map { screen.findViewById<TextView>(it).text.toString() })
        tap(screen.findViewById(R.id.btn1))
        tapInPopup(screen, R.id.tvConfirm)
        waitFor("the logout") { screen.isFinishing }
        assertNull(AUCManagerImpl.getThis().userBean)
        assertEquals("", AUCContent.authorization)

        // logged in again, the account is deleted
        AUCManagerImpl.getThis().userBean = UserCentreCalls.mailLogin(mail, "Secret12").user
        GlobalDataManager.liveIsLogin.value = true
        screen = accountFromMine()
        tap(screen.findViewById(R.id.btn2))
        tapInPopup(screen, R.id.tvConfirm)
        waitFor("the removal") { screen.isFinishing }
        assertNull(AUCManagerImpl.getThis().userBean)
        assertFalse("the account is gone", UserCentreCalls.mailLogin(mail, "Secret12").success)
    }
}
