/*
 * Pairs each encryption mode's key number with its value.
 */
package com.dormerio.lib_connect.enums

//  加密方式
enum class  EncryptionCode(val key:Int, val value:Int) {

    Default(0, 0x00),
    Encryption10(0x10, 0xA5),
}
