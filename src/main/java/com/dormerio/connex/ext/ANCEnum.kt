/*
 * Lists fourteen mode constants; declaration order fixes each ordinal.
 */
package com.dormerio.connex.ext

enum class ANCEnum {
    HIGH_JZ, M_JZ, LOW_QJZ, AMBIENT_SOUND,
    AMBIENT_SOUND_01, AMBIENT_SOUND_02, AMBIENT_SOUND_03, ADT_ZSY, FFZ, JZG, JZ, JZ_04, JZ_05, JZ_OPEN
}
