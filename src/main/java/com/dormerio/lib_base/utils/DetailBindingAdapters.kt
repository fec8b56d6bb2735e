/*
 * Data binding adapters that load images into an ImageView. A URI is loaded through Glide with
 * full disk caching and a cross-fade. A resource id is set directly. The small-image variant falls
 * back to a default resource when the URI is null or empty. The last function exposes that variant
 * to callers that pass the view as an argument.
 */
package com.dormerio.lib_base.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@BindingAdapter("common_image_uri")
fun ImageView.largeImage(uri: String?) {
    Glide.with(this).load(uri ?: "")
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

@BindingAdapter("common_image_src")
fun ImageView.largeImage(raw: Int) {
    this.setImageResource(raw)
}

/**
 * Because requireAll is false, either attribute may be set alone, and a missing default id arrives
 * as 0.
 */
@BindingAdapter(value = ["common_small_image_uri", "common_image_default"], requireAll = false)
fun ImageView.smallImage(uri: String?, defResId: Int = 0) {
    if (uri.isNullOrEmpty())
        // With an id of 0 the view is left with no drawable.
        this.setImageResource(defResId)
    else {
        Glide.with(this.context).load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(this.width, this.height).apply {
                // An error drawable is set only for a non-zero id.
                if (defResId != 0) {
                    error(defResId)
                }
            }
            .into(this)
    }

}

/** The same, called with the ImageView as the first argument. */
@JvmName("smallImageOf")
fun smallImage(imageView: ImageView, uri: String?, defResId: Int = 0) = imageView.smallImage(uri, defResId)
