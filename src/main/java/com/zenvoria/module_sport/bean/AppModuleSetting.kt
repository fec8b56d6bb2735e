/*
 * A serializable key and integer value pair, readable but not settable outside the class.
 */
package com.zenvoria.module_sport.bean

import java.io.Serializable

class AppModuleSetting:Serializable {
    var key: String? = null
        private set
    var value: Int? = null
        private set
}
