/*
 * Immutable holder of a title, content and image string, compared by value.
 */
package com.dormerio.connex.view.beans

data class WearingGuideStepDataBean(val title: String,val content: String, val image: String)
