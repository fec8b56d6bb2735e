package com.dormerio.connex.utils

import com.dormerio.lib_connect.model.D8Bean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The control options a product gets, by the tap byte of its capabilities (D8 byte 16). */
@RunWith(RobolectricTestRunner::class)
class FunctionOptionsHelperTest {
    @Test
    fun p21GivesEachBudItsTwoSlotsAndTheirActions() {
        val options = FunctionOptionsHelper.getControlSettingOptions(D8Bean(ByteArray(17).also { it[16] = 0x21 }))
        // left holds slots 1 and 3, right 2 and 4
        assertEquals(listOf(listOf(1, 3), listOf(2, 4)), options.childFun.map { side -> side.childFun.map { it.funValue } })
        val slot = options.childFun[0].childFun[0]
        assertEquals((1..8).toList(), slot.childFun.map { it.funValue })
        // noise control cycles through two or three modes
        val noise = slot.childFun[5]
        assertEquals(2 to 3, noise.minSelectCount to noise.maxSelectCount)
    }
}
