/*
 * Integer constants named as request codes for results returned to a screen. All values here are
 * distinct, so a result handler can match any one of them against a returned request code without
 * ambiguity.
 */
package com.dormerio.connex.utils

object CodeUtil {
    const val REQUEST_CODE_OPEN_ABLUM = 1
    const val REQUEST_CODE_CAPTURE = 2
    const val REQUEST_CODE_ALTER_PERONAL_INFO = 3
    const val REQUEST_CODE_ALTER_SEX_OR_AGE = 4
    const val REQUEST_CODE_AMB_SETTING = 5

    const val REQUEST_CODE_OPEN_BLUETOOTH = 6

    const val REQUEST_CODE_OPEN_LOCATION = 7

    const val REQUEST_CODE_OPEN_GPS = 8

    const val REQUEST_CODE_JUMP_TO_SHOP = 9

    const val REQUEST_CODE_OPEN_OVERLAY = 10

    const val REQUEST_CODE_AUTH = 11

    const val REQUEST_CODE_OPEN_ADV = 12


    const val REQUEST_CODE_JUMP_TO_INVITE_CODE = 13

    const val REQUEST_CODE_CROP = 14

    const val REQUEST_CODE_JUMP_TO_CUSTOMIZED_SETTING = 15

    /**
     * Value is 21 rather than the next number in sequence; only distinctness from the other codes
     * matters for matching.
     */
    const val REQUEST_CODE_JUMP_TO_LOGIN = 21

    const val REQUEST_CODE_SELECT_IMAGE = 17

    //扫码返回
    const val REQUEST_CODE_JUMP_TO_SCAN_QR = 18

    //登录返回
    const val REQUEST_CODE_JUMP_TO_MUSIC_LOGIN = 19
    const val REQUEST_CODE_JUMP_TO_COMMUNITY_LOGIN = 20
}
