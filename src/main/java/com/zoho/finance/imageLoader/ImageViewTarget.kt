package com.zoho.finance.imageLoader

import android.content.Context
import android.widget.ImageView
import coil3.l_2
import coil3.s

class ImageViewTarget(
    val context: Context,
    val imageView: ImageView,
    val requestConfig: ImageRequestConfig
) : t0.a_2 {

    /**
     * Start callback records the path as this view's tag, which the success callback checks to
     * drop results of requests the view no longer wants.
     */
    override fun a(image: l_2?) {
        val drawable = image?.let { s.a(it, context.resources) }
        imageView.setImageDrawable(drawable)
        imageView.setTag(imageView.id, requestConfig.path)
    }

    override fun b(result: l_2) {
        // Only apply the result if the view still expects this request
        if (imageView.getTag(imageView.id) == requestConfig.path) {
            imageView.setImageDrawable(s.a(result, context.resources))
            requestConfig.onStateChanged(ImageLoadResult.Success)
        }
    }

    /**
     * Unlike success, errors are applied without the tag check and always report Failure.
     */
    override fun c(image: l_2?) {
        val drawable = image?.let { s.a(it, context.resources) }
        imageView.setImageDrawable(drawable)
        requestConfig.onStateChanged(ImageLoadResult.Failure)
    }
}
