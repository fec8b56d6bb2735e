/*
 * Holds one menu row: icon and title resource ids, a class that serves as the row's key, and a
 * visibility flag that both isVisible and visible read and write.
 */
package com.dormerio.connex.view.adapter.mine

data class MineBean(var imgId :Int , var titleId :Int, var targetClass : Class<*>) {
    var isVisible : Boolean = true
    var visible: Boolean get() = isVisible
        @JvmName("visibleSet") set(value) { isVisible = value }
}
