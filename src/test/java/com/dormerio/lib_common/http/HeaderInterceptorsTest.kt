package com.dormerio.lib_common.http

import com.dormerio.lib_base.base.BaseData
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.auc.AUCManagerImpl
import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_common.auc.interceptor.RequestInterceptor
import com.dormerio.lib_common.auc.interceptor.ResponseInterceptor
import com.dormerio.lib_common.auc.pojo.UserBean
import com.dormerio.lib_common.utils.SignTool
import com.dormerio.standin.StandInServers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The interceptors run in a client whose last link records the request and answers with [answerHeaders]. */
@RunWith(RobolectricTestRunner::class)
class HeaderInterceptorsTest {
    private var sent: Request? = null
    /**
     * Headers the fake answer carries; tests set them before a call to feed the interceptors that
     * act on the response.
     */
    private var answerHeaders = mapOf<String, String>()

    /**
     * The interceptors run in the order given and before the recording link, so the returned
     * request is what they produced; the response is closed after each call.
     */
    private fun call(request: Request, vararg interceptors: Interceptor): Request {
        val client = OkHttpClient.Builder().apply {
            interceptors.forEach { addInterceptor(it) }
            addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .apply { answerHeaders.forEach { (k, v) -> header(k, v) } }
                    .body("{}".toResponseBody()).build()
            }
        }.build()
        client.newCall(request).execute().close()
        return sent!!
    }

    @Before
    fun userCentre() {
    }

    @Test
    fun appServerPostsAreMovedToUrlAbrAndSigned() {
        val form = FormBody.Builder().add("mac", "AA:BB").add("model", "SB1").build()
        // ParameterInterceptor rewrites the app host to KeyConstant.URL_ABR, keeping the path and
        // query. On a form POST it also appends timestamp and then sign.
        val request = call(Request.Builder().url("http://app.vendor.example/home/api/v1/x?y=1").post(form).build(), ParameterInterceptor())

        assertEquals("https://api.vendor.example/home/api/v1/x?y=1", request.url.toString())
        val body = request.body as FormBody
        val fields = (0 until body.size).associate { body.name(it) to body.value(it) }
        assertEquals(listOf("mac", "model", "timestamp", "sign"), (0 until body.size).map { body.name(it) })
        // The sign is SignTool.sign over all the other form fields, timestamp included.
        assertEquals(SignTool.sign(fields - "sign"), fields["sign"])

        // other hosts and GETs are not signed
        val get = call(Request.Builder().url("http://app.vendor.example/a").build(), ParameterInterceptor())
        assertEquals(KeyConstant.URL_ABR + "a", get.url.toString())
        val other = call(Request.Builder().url("https://center-api.example/a").post(form).build(), ParameterInterceptor())
        // A POST to another host goes through with only its two original fields.
        assertEquals(2, (other.body as FormBody).size)
    }

    @Test
    fun appServerRequestsCarryUpdateTimeOsAndTheSavedLlmToken() {
        // The saved UpdateTime is keyed by country as well as by path, so the country is fixed for
        // this test.
        BaseData.countryName = "NL"
        val first = call(Request.Builder().url("https://api.vendor.example/p").build(), HeaderTimeInterceptor())
        // -1 is sent when no UpdateTime has been saved for this path.
        assertEquals("-1", first.header("UpdateTime"))
        assertEquals("1", first.header("OS"))
        assertNull(first.header("LLM-Authorization"))

        // the server's UpdateTime is kept per path and country, its mac segment and LLM token in the settings
        answerHeaders = mapOf("UpdateTime" to "1700000000", "dormerio-mac" to "5C:C6", "LLM-Authorization" to "llm-1")
        // Saved from /p?q=1 but read for /p below, so the query string is not part of the key.
        call(Request.Builder().url("https://api.vendor.example/p?q=1").build(), NetworkCacheInterceptor(), MacSegmentInterceptor())
        assertEquals("5C:C6", BaseData.dormerioMacSegment)
        assertEquals("llm-1", SpManager.getString("LLM-Authorization"))

        val second = call(Request.Builder().url("https://api.vendor.example/p").build(), HeaderTimeInterceptor())
        assertEquals("1700000000", second.header("UpdateTime"))
        assertEquals("llm-1", second.header("LLM-Authorization"))
    }

    @Test
    fun theAppsRequestsCarryTheAppDeviceAndUserHeaders() {
        // The space shows how the token is encoded in the header: the server receives tok+en.
        AUCContent.authorization = "tok en"
        AUCManagerImpl.getThis().userBean = UserBean(id = 7)
        StandInServers.start()
        runBlocking { requestApi.queryLocationRecords(mutableMapOf("user_id" to "7")) }

        val call = StandInServers.lastCall!!
        val sent = { name: String -> call.header(name) }
        assertEquals("2", sent("site"))
        assertEquals("13", sent("app_type"))
        assertEquals("1.0.26", sent("app_version"))
        assertEquals("default", sent("app_skin"))
        assertEquals("tok+en", sent("authorization"))
        assertEquals("7", sent("u_id"))
        // no headphone connected
        assertEquals(listOf("0", "0", "0", "0", "0"), listOf("p_is_connected", "p_mac", "p_id", "p_model", "p_version").map { sent(it) })
        assertEquals("1", sent("os"))
        assertEquals("-1", sent("updatetime"))
        assertEquals("C8:24:78,B4:E7:B3,5C:C6:E9", BaseData.dormerioMacSegment)
    }

    @Test
    fun userCentreRequestsCarryTheTokenItLastSent() {
        // ResponseInterceptor copies AUTHORIZATION_NAME2 from an answer into
        // AUCContent.authorization. RequestInterceptor sends that value under AUTHORIZATION_NAME
        // on the next request.
        AUCContent.authorization = ""
        answerHeaders = mapOf(AUCContent.AUTHORIZATION_NAME2 to "token-2")
        val first = call(Request.Builder().url("https://center-api.example/api/user/v1").build(), RequestInterceptor(), ResponseInterceptor())
        // An empty token is still sent, as an empty header.
        assertEquals("", first.header(AUCContent.AUTHORIZATION_NAME))
        assertEquals("android", first.header("source"))
        assertEquals("en-CN", first.header("Accept-Language"))
        assertEquals("token-2", AUCContent.authorization)

        // An answer with no token header leaves the stored token in place.
        answerHeaders = emptyMap()
        val second = call(Request.Builder().url("https://center-api.example/api/user/v1").build(), RequestInterceptor(), ResponseInterceptor())
        assertEquals("token-2", second.header(AUCContent.AUTHORIZATION_NAME))
        assertEquals("token-2", AUCContent.authorization)
    }
}
