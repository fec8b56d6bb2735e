/*
 * Logs msg under the "-text_select" tag, as a warning when isWarn is true and as debug otherwise.
 */
package com.dormerio.module_edftranslator.adapter

import com.dormerio.lib_base.utils.EDLog

fun logTextSelect(msg:String,isWarn:Boolean = false){
    if (isWarn){
        EDLog.w("-text_select",msg)
    }else{
        EDLog.d("-text_select",msg)
    }
}
