package com.dormerio.connex.crash

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.util.Base64
import com.dormerio.connex.repository.AppRepository
import com.dormerio.lib_common.utils.CipherUtil
import com.dormerio.standin.StandInServers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A crash as CrashHandler handles it: it takes over the uncaught exceptions, writes the trace into a
 * report file and sends it Base64-encoded to the API's error log. (Its handler ends the process
 * afterwards, so the test takes those two steps as collectDeviceInfo does.)
 */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val trace = IllegalStateException("the dashboard lost its device").stackTraceToString()

    @Test
    fun itTakesOverUncaughtExceptionsAndWritesTheTraceToAReportInTheCrashFolder() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        try {
            CrashHandler.init(app)
            assertSame(CrashHandler, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            // its handler ends the process: not in a test run
            Thread.setDefaultUncaughtExceptionHandler(before)
        }

        CrashHandler.writeTxtToFile(trace, "DORMERIO Connex-_${System.currentTimeMillis()}")

        val reports = File(app.filesDir, "Crash").listFiles()!!.filter { it.name.startsWith("CrashLog-V") }
        assertEquals(1, reports.size)
        assertTrue(reports[0].readText().contains("the dashboard lost its device"))
    }

    @Test
    fun theTraceGoesToTheErrorLogBase64Encoded() {
        StandInServers.start()
        AppRepository().crashReport(CipherUtil().base64Encode(trace))

        val call = StandInServers.lastCall!!
        assertEquals("/home/api/v1/app-error-log", call.path)
        assertEquals(trace, String(Base64.decode(call.params["error_data"], Base64.NO_WRAP)))
    }
}
