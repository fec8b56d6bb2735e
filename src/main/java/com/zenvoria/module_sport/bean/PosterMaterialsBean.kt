/*
 * Holds mutable lists of poster images and poster texts together as one value.
 */
package com.zenvoria.module_sport.bean

data class PosterMaterialsBean(
    val image_list: MutableList<PosterImage>,
    val text_list: MutableList<PosterText>
)
