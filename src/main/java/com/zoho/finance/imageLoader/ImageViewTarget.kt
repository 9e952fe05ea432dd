package com.zoho.finance.imageLoader

import android.content.Context
import android.widget.ImageView
import coil3.Image
import coil3.asDrawable
import coil3.target.Target

class ImageViewTarget(
    val context: Context,
    val imageView: ImageView,
    val requestConfig: ImageRequestConfig
) : Target {

    /**
     * Start callback records the path as this view's tag, which the success callback checks to
     * drop results of requests the view no longer wants.
     */
    override fun onStart(placeholder: Image?) {
        val drawable = placeholder?.asDrawable(context.resources)
        imageView.setImageDrawable(drawable)
        imageView.setTag(imageView.id, requestConfig.path)
    }

    override fun onSuccess(result: Image) {
        // Only apply the result if the view still expects this request
        if (imageView.getTag(imageView.id) == requestConfig.path) {
            imageView.setImageDrawable(result.asDrawable(context.resources))
            requestConfig.onStateChanged(ImageLoadResult.Success)
        }
    }

    /**
     * Like success, errors are applied only if the view still expects this request.
     */
    override fun onError(error: Image?) {
        if (imageView.getTag(imageView.id) == requestConfig.path) {
            val drawable = error?.asDrawable(context.resources)
            imageView.setImageDrawable(drawable)
            requestConfig.onStateChanged(ImageLoadResult.Failure)
        }
    }
}
