/*
 * Describes an option by its image resource, title, and enabled and selected flags.
 */
package com.dormerio.module_edftranslator.model

data class IntercomBean(
    var imgRes:Int,
    var title1:String,
    var enable:Boolean,//是否可选
    var select:Boolean,//是否已选
) {
}
