package com.dormerio.lib_common.utils

import com.dormerio.lib_connect.StandInHeadphone
import com.dormerio.lib_room.table.ProductTable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipherUtilTest {
    private val cipher = CipherUtil()
    /**
     * A relative path, so the tests must run with the module directory as the working directory.
     */
    private val plainCatalogue = File("src/main/catalogue/products.json").readText()

    private fun products(json: String): List<ProductTable> =
        Gson().fromJson(json, object : TypeToken<List<ProductTable>>() {}.type)

    @Test
    fun catalogueSurvivesEncryptionAndTheBundledAssetIsItsSource() {
        val encrypted = cipher.aesCBCEncrypt(plainCatalogue)
        assertNotEquals(plainCatalogue, encrypted)
        assertEquals(plainCatalogue, cipher.aesCBCDecrypt(encrypted))

        // productsByLocalFile gives the bundled asset already decrypted, and it must parse to the
        // same list as the plain file.
        val bundled = products(cipher.productsByLocalFile)
        assertEquals(products(plainCatalogue), bundled)
        // the stand-in headphone's own row
        val row = StandInHeadphone().productRow()
        assertEquals(row.ProductModel, bundled.single().ProductModel)
        assertEquals(row.ProductSearchUuid, bundled.single().ProductSearchUuid)
        // The catalogue keeps the SPP UUID in lower case.
        assertEquals(row.ProductSPPUuid.lowercase(), bundled.single().ProductSPPUuid)
    }

    @Test
    fun whatDoesNotDecryptGivesNothing() {
        // Input that does not decrypt gives an empty string or an empty array, not an exception.
        assertEquals("", cipher.aesCBCDecrypt("not a catalogue"))
        assertEquals(0, cipher.decryptAES128ECB(byteArrayOf(1, 2, 3)).size)
    }

    @Test
    fun passwordsAreSha256Hex() {
        assertEquals("8d969eef6ecad3c29a3a629280e686cf0c3f5d5a86aff3ca12020c923adc6c92", cipher.encryptSHA256ToString("123456"))
        // The result is lower-case hex; the second value is the standard SHA-256 of empty input.
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", cipher.encryptSHA256ToString(""))
    }
}
