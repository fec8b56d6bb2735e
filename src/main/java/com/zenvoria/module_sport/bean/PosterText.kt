/*
 * Pairs an integer id with a poster text content string.
 */
package com.zenvoria.module_sport.bean

data class PosterText(
    val id: Int,
    val content: String
)
