/*
 * Pairs a TypeEnum with a MenuType that starts as NONE; because menuType is declared in the body,
 * equals, hashCode and copy ignore it.
 */
package com.dormerio.lib_connect.model

data class SmBean(var type: TypeEnum) : FunBean() {

    var menuType = MenuType.NONE

    enum class MenuType {
        NONE, MENU0, MENU1, MENU2
    }

    enum class TypeEnum {
        MUSIC, GAME, THEATRE, SPATIAL_SOUND, SPATIAL_AUDIO, SPORT, LISTEN_BOOK, SIDE_TONE
    }
}
