/*
 * Checks the product, command, update-time and custom-EQ DAOs of the shared AppDatabase instance
 * under Robolectric, each test writing rows and reading them back through the same DAO. Product
 * rows are built by parsing a JSON object with Gson, so list fields such as Series and
 * product_guide_types come back typed.
 */
package com.dormerio.lib_room

import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.CommandTable
import com.dormerio.lib_room.table.CustomEqTable
import com.dormerio.lib_room.table.ProductTable
import com.dormerio.lib_room.table.UpdateTimeTable
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /** A catalogue row as the server sends it: the app parses it with Gson. */
    private fun product(id: Int, model: String, guides: String = "null"): ProductTable {
        // Each listed string field gets a value of its own name plus the id, so for id 1
        // "ProductName" becomes "ProductName-1" and rows with different ids differ in every one of
        // these fields.
        val strings = listOf("_id", "ProductName", "ProductScheme", "ProductSearchUuid", "ProductServiceUuid",
            "ProductReadUuid", "ProductWriteUuid", "ProductSPPUuid", "ProductAppName", "CreateAt", "UpdateAt",
            "Description", "Name", "ProductDesc", "MallLink", "ProductImageLink", "ProductManualLink", "ProductId",
            "VendorId", "Note", "LastFirmwareVersion").joinToString(",") { "\"$it\":\"$it-$id\"" }
        // The guides argument is spliced in raw, so the default "null" leaves product_guide_types
        // null while "[1,3]" gives a list.
        val json = """{"id":$id,"ProductModel":"$model",$strings,"__v":0,"IsFirmwareUpdate":true,"IsTWS":true,
            "IsMFICertification":false,"IsPublish":true,"FirmwareVersion":[],"TWSImages":[],"otherImages":[],
            "Series":[1,2],"is_show":1,"Weight":3,"HeadsetType":2,"IsFind":1,"IsSupportDynamicIyrics":0,"ShowArea":0,
            "IsSupportSport":1,"IsDrainage":0,"product_drainage_audio":null,"product_guide_types":$guides,
            "IsVoicePacketSwitching":0,"IsSupportHeartRate":1,"IsSupportBloodOxygen":0,"IsSupportTranslation":1}"""
        return Gson().fromJson(json, ProductTable::class.java)
    }

    @Test
    fun productsWrittenThroughTheDaoReadBack() {
        val dao = AppDatabase.instance.productDao
        // Inserting id 2 again with model "M2b" is expected to replace the first id 2 row rather
        // than add a third, so exactly two rows remain.
        dao.insertOrUpdate(listOf(product(1, "M1", "[1,3]"), product(2, "M2")))
        dao.insertOrUpdate(product(2, "M2b"))

        // Sorted by id because the test does not rely on the order the DAO returns rows in.
        val all = dao.getAllProducts()!!.sortedBy { it.id }
        assertEquals(listOf("M1", "M2b"), all.map { it.ProductModel })
        assertEquals(arrayListOf(1, 3), all[0].product_guide_types)
        assertEquals(arrayListOf(1, 2), all[1].Series)
        // Compares the stored row with one freshly parsed from the same JSON, so every field must
        // survive the round trip through the database.
        assertEquals(product(1, "M1", "[1,3]"), all[0])

        dao.clear()
        assertEquals(0, dao.getAllProducts()!!.size)
    }

    @Test
    fun theLastReplyOfACommandIsCachedPerProduct() {
        val dao = AppDatabase.getInstance().getCommandDao()
        fun reply(uuid: String, header: Int, payload: Byte) = CommandTable(productSearchUuid = uuid, header = header,
            appCode = 1, commandIndex = 208, length = 1, payload = byteArrayOf(payload), crc = 7,
            rawData = byteArrayOf(1, 2, 3), packageSize = 1)
        dao.insertOrUpdate(reply("uuid-a", 0xBB, 80))
        dao.insertOrUpdate(reply("uuid-a", 0xAA, 81))

        assertEquals(listOf<Byte>(80), dao.getCommandDate("uuid-a", 208)!!.payload.toList())
        // Another product's search uuid or another command index finds nothing, so lookups are
        // keyed on both values together.
        assertNull(dao.getCommandDate("uuid-b", 208))
        assertNull(dao.getCommandDate("uuid-a", 209))
    }

    @Test
    fun updateTimesAreClearedByCountry() {
        val dao = AppDatabase.instance.updateTimeDao
        dao.insertOrUpdate(UpdateTimeTable(time = "1", url = "/products", country = "CN"))
        dao.insertOrUpdate(UpdateTimeTable(time = "2", url = "/products", country = "US"))

        // Only the "CN" row goes; the "US" row with the same url must still be there.
        dao.deleteUpdateTimeByCountry("CN")
        assertEquals(0, dao.getUpdateTime("/products", "CN").size)
        assertEquals("2", dao.getUpdateTime("/products", "US").single().time)
    }

    @Test
    fun aNewCustomEqTakesANumberedNameWhenItsNameIsTaken() {
        val dao = AppDatabase.instance.customEqDao
        fun eq(hex: String, name: String) = CustomEqTable(hex, 1, name, "", "W1", singleEqBeans = arrayListOf())
        dao.insertOrUpdate(eq("01", "Rock"))
        dao.insertOrUpdate(eq("02", "Rock1"))

        // With "Rock" and "Rock1" already stored under type "W1", a new entry named "Rock" is
        // expected to come out as "Rock12".
        assertEquals("Rock12", eq("03", "Rock").checkDuplicateName(false).name)
        // The stored entry "01" keeps its own name, so a row does not clash with itself.
        assertEquals("Rock", eq("01", "Rock").checkDuplicateName(false).name)
        // Type "W2" holds no "Rock", so the name is kept: names are compared within one type.
        assertEquals("Rock", CustomEqTable("04", 1, "Rock", "", "W2", singleEqBeans = arrayListOf()).checkDuplicateName(false).name)
        // checkDuplicateName only returns the renamed entry; the store still holds just "01" and
        // "02".
        assertEquals(listOf("01", "02"), dao.getCustomEqTablesByType("W1").map { it.dateHex }.sorted())
    }
}
