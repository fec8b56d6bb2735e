/*
 * Describes one settings entry as a serializable FunBean: its index, name, value and applied
 * state, the screen it opens, an open flag and a sent-command flag. When the bean is built, it
 * captures the currently bound product from ProductManager.
 */
package com.dormerio.connex.view.beans

import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_room.table.ProductTable

import java.io.Serializable

class SettingBean(
        override var funIndex: Int = -1,
        override var funName: String = "",
        override var funValue: Int = -1,
        override var isApplied: Boolean = false,
        clazz: Class<*>? = null
) : FunBean(), Serializable {

    // The screen the item opens; given as `clazz`.
    var jumpClass: Class<*>? = clazz

    var isOpen: Boolean = false

    //当前绑定的耳机
    var productBean: ProductTable? = ProductManager.productTable

    var isSendCommand = false//是否发送过命令

    /**
     * Equality rests on funIndex alone, so two beans that both keep the default -1 compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj is SettingBean) {
            return obj.funIndex == funIndex
        }
        return false
    }
}
