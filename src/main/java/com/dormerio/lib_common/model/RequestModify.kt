/*
 * Asks to replace source content with target content for one audio.
 */
package com.dormerio.lib_common.model

data class RequestModify(val audioId:String, val sourceContent:String,val targetContent:String)
