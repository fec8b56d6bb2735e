package com.dormerio.lib_common.http

import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.UserCentreCalls
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.utils.CipherUtil
import com.dormerio.lib_common.utils.DateUtil
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.lib_room.table.ProductTable
import com.dormerio.standin.StandInServers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Api (HttpClient's requestApi) against the API stand-in, with the user centre stand-in's token. */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val api get() = requestApi

    @Before
    fun servers() {
        StandInServers.start()
        // Each test starts logged out; logIn sets a token again where one is needed.
        AUCContent.authorization = ""
    }

    /** The translator token the stand-in handed a logged-in user stays in the settings: drop it for other tests. */
    @After
    fun forgetLlmToken() = SpManager.putString("LLM-Authorization", "")

    /**
     * Registers a fresh account, made unique by the nanosecond clock, and keeps its token in
     * AUCContent.authorization.
     */
    private fun logIn() = UserCentreCalls.register("cy.${System.nanoTime()}@vendor.example", "secret-1")

    @Test
    fun theCatalogueComesEncryptedAndIsTheBundledOne() = runBlocking {
        val answer = api.queryProductsEncrypt("", mutableMapOf("os" to "1").addSignParams())
        assertTrue(answer.isSuccess())
        val type = object : TypeToken<List<ProductTable>>() {}.type
        // The payload arrives as an AES-CBC string in data and decrypts to the same product list
        // as the catalogue bundled with the app.
        val served: List<ProductTable> = Gson().fromJson(CipherUtil().aesCBCDecrypt(answer.data as String), type)
        val bundled: List<ProductTable> = Gson().fromJson(CipherUtil().productsByLocalFile, type)
        assertEquals(bundled, served)
        assertTrue(BaseData.dormerioMacSegment.startsWith("C8:24:78"))

        // a parameter changed after signing is refused
        val forged = api.queryProductsEncrypt("", mutableMapOf("os" to "1").addSignParams().apply { put("os", "2") })
        // The sign still covers os=1, so the server's check fails once os is 2.
        assertFalse(forged.isSuccess())
    }

    @Test
    fun aHeartRateRecordPostedIsReadBack() {
        val user = logIn()
        val now = DateUtil.generateTimestamp()
        val record = linkedMapOf<String, Any>("timestamp" to now, "user_id" to "${user.id}", "type" to "1", "hr_data" to "[]",
            "average_hr" to "72", "start_time" to "1000", "end_time" to "1060", "model" to "SI-H1", "mac" to "C8:24:78:5A:00:01",
            "firmware_version" to "1.0.0", "app_version" to "1.0.26", "os" to "1", "trace_id" to "0")
        // The sign covers every field of the record, and the caller's order does not matter; it is
        // then added as a field of its own.
        record["sign"] = SignTool.sign(record)
        val posted = api.pushUserHeartRateRecord(AUCContent.authorization, record).subscribeOn(Schedulers.io()).blockingFirst()
        assertTrue(posted.isSuccess())

        val query = linkedMapOf("timestamp" to now, "page" to "1", "page_rows" to "1000", "user_id" to "${user.id}",
            "start_time" to "0", "end_time" to "5000")
        // The query sign is built over the same values that are passed here one by one; the window
        // 0 to 5000 covers the record's 1000 to 1060.
        val read = api.queryUserHeartRateRecords(now, SignTool.sign(query), user.id, 1, 1000, 0, 5000)
            .subscribeOn(Schedulers.io()).blockingFirst()
        // Only the single record posted for this new user comes back.
        assertEquals(listOf(72), read.data!!.list!!.map { it.average_hr })
        assertEquals(1, read.data!!.total)
    }

    @Test
    fun theVolumeGuardKeepsThePasswordAsTheAppHashesIt() = runBlocking {
        logIn()
        val token = AUCContent.authorization
        // PINs go as the SHA-256 hex the app computes, so the server stores and compares hashes.
        val hash = CipherUtil()::encryptSHA256ToString
        // A fresh account with no guard set gets response code 10401 from the query.
        assertEquals(10401, api.queryUserVolumeGuard(token, mutableMapOf<String, String>().addSignParams()).getRespCode())
        val set = mutableMapOf("status" to "1", "password" to hash("1234")).addSignParams()
        // The signed map is copied into a HashMap<String, Any>, the type the set and verify calls
        // take.
        assertTrue(api.setUserVolumeGuard(token, HashMap<String, Any>(set)).isSuccess())

        fun verify(pin: String) = runBlocking {
            api.verifyUserVolumeGuardPassword(token, HashMap<String, Any>(mutableMapOf("password" to hash(pin)).addSignParams())).data!!.verify_result
        }
        // verify_result is 0 when the PIN's hash differs from the stored one and 1 when it
        // matches.
        assertEquals(0, verify("0000"))
        assertEquals(1, verify("1234"))
        assertEquals(1, api.queryUserVolumeGuard(token, mutableMapOf<String, String>().addSignParams()).data!!.status)
    }
}
