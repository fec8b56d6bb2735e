/*
 * Poster record pairing an image key and URL with an optional, reassignable Bitmap.
 */
package com.zenvoria.module_sport.bean

import android.graphics.Bitmap

data class PosterImage(
    val id: Int,
    val img: String,
    val img_url: String,
    var img_bitmap: Bitmap?)
