package com.dormerio.lib_common.utils

import android.util.Base64
import android.util.Log
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_connect.constant.ProductConstant
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encodings the app's data comes in: the AES-CBC product catalogue (the server's
 * encrypt-products answer and the bundled asset), the AES-ECB translator replies, SHA-256
 * volume-guard passwords and Base64 crash traces. Key and IV are KeyConstant's.
 */
class CipherUtil {

    /** Base64 of AES-128/CBC/PKCS5 ciphertext -> the plain UTF-8 text; "" when it doesn't decrypt. */
    fun aesCBCDecrypt(data: String): String = try {
        String(cbc(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data.trim(), Base64.DEFAULT)), Charsets.UTF_8)
    } catch (e: Exception) {
        Log.e(TAG, "aesCBCDecrypt: ${e.message}")
        ""
    }

    /** The inverse of aesCBCDecrypt: how a catalogue is encrypted for the app. */
    fun aesCBCEncrypt(data: String): String =
        Base64.encodeToString(cbc(Cipher.ENCRYPT_MODE).doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * The catalogue bundled in the assets (ProductConstant.PRODUCT_JSON, made from
     * src/main/catalogue/products.json), decrypted; "" when there is none.
     */
    val productsByLocalFile: String
        get() = try {
            aesCBCDecrypt(appContext.assets.open(ProductConstant.PRODUCT_JSON).bufferedReader().use { it.readText() })
        } catch (e: Exception) {
            Log.e(TAG, "productsByLocalFile: ${e.message}")
            ""
        }

    /** AES-128/ECB/PKCS5 ciphertext -> plain bytes; empty when it doesn't decrypt. */
    fun decryptAES128ECB(data: ByteArray): ByteArray = try {
        Cipher.getInstance("AES/ECB/PKCS5Padding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(KeyConstant.AES_ECB_KEY.toByteArray(Charsets.UTF_8), "AES"))
            doFinal(data)
        }
    } catch (e: Exception) {
        Log.e(TAG, "decryptAES128ECB: ${e.message}")
        ByteArray(0)
    }

    /** SHA-256 of the UTF-8 text, as 64 lower-case hex digits. */
    fun encryptSHA256ToString(data: String): String =
        MessageDigest.getInstance("SHA-256").digest(data.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    fun base64Encode(data: String): String = Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    private fun cbc(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(
            mode,
            SecretKeySpec(KeyConstant.AES_CBC_KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(KeyConstant.AES_CBC_IV.toByteArray(Charsets.UTF_8))
        )
    }

    private companion object {
        const val TAG = "CipherUtil"
    }
}
