package com.dormerio.connex.repository

import com.dormerio.lib_common.auc.content.AUCContent
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable
import com.dormerio.standin.StandInServers
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AppRepository's calls as the app makes them, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val repository = AppRepository()

    @Before
    fun servers() {
        StandInServers.start()
        // Clears any token an earlier test left behind.
        AUCContent.authorization = ""
    }

    @Test
    fun theServedCatalogueReplacesTheStoredProducts() = runBlocking {
        val dao = AppDatabase.getInstance().productDao
        val served = JsonParser.parseString(File("src/main/catalogue/products.json").readText()).asJsonArray
        // Takes the bundled catalogue's first entry with another id and model, so the row can only
        // exist from before the sync.
        val stale = Gson().fromJson(served[0], ProductTable::class.java).copy(id = 77, ProductModel = "OLD-1")
        dao.insertOrUpdate(stale)

        repository.queryProductsEncrypt()

        // Only the served model remains, so the stale row was removed rather than kept alongside
        // it.
        assertEquals(listOf("SI-H1"), dao.allProducts.map { it.productModel })
        // what the app reads afterwards: the stored rows, not the bundled file
        assertEquals(dao.allProducts, repository.getProductsDBorLocal())
    }

    @Test
    fun aProductMatchedWhileTheCatalogueIsReplacedIsFound() {
        // A first sync stores the product before the race starts.
        runBlocking { repository.queryProductsEncrypt() }
        // Twenty syncs run on a second thread while this thread keeps matching a product by its
        // UUID.
        val sync = Thread { runBlocking { repeat(20) { repository.queryProductsEncrypt() } } }.apply { start() }
        var misses = 0
        // Busy loop that counts every null match seen while the syncs run.
        while (sync.isAlive) if (ProductManager.matchProduct("5a4e0001-0000-1000-8000-00805f9b34fb") == null) misses++
        assertEquals(0, misses)
    }

    @Test
    fun theOtaCheckOffersANewerFirmwareOnly() = runBlocking {
        // the stand-in's firmware of its product 1 is 1.0.1
        val offer = repository.getOtaUpdate(1, "C8:24:78:5A:00:01", "1.0.0")
        // 1.0.0 is older than the served 1.0.1, so the call succeeds with an offer.
        assertTrue(offer.isSuccess)
        assertEquals("1.0.1", offer.data.firmwareVersionNo)
        assertTrue(offer.data.FirmwareLinkUrl.endsWith("/files/ota/SB1-1.0.1.bin"))

        // Asking with the served version itself still succeeds, but returns no data.
        val upToDate = repository.getOtaUpdate(1, "C8:24:78:5A:00:01", "1.0.1")
        assertTrue(upToDate.isSuccess)
        assertNull(upToDate.data)
    }
}
