package com.zoho.finance.imageLoader

import android.content.Context
import android.widget.ImageView
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.size.Precision
import coil3.size.Scale
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation
import coil3.transform.Transformation

class ImageRequestConfig(
    val context: Context,
    imageView: ImageView
) {
    /**
     * Empty path is also used as the view tag value by ImageViewTarget for staleness checks.
     */
    var path: String = ""
    var placeholderResId: Int? = null
    var errorResId: Int? = null
    var useDefaultLoader: Boolean = false
    var fixedSizePx: Int = 0
    var fillScale: Boolean = false
    var cornerStyle: CornerStyle? = null
    var shape: String = ""
    var onStateChanged: (ImageLoadResult) -> Unit = NoOpImageCallback

    /** The image to load (a url or a local uri), in the builder's form of [path]. */
    fun data(value: Any?) {
        path = value?.toString().orEmpty()
    }

    /** Tags the request with what it loads: the [path], which the target also keeps as the view's tag. */
    fun setTag(value: String?) = data(value)

    /** Decodes the image to at most [sizePx] on each side ([fixedSizePx]). */
    fun size(sizePx: Int) {
        fixedSizePx = sizePx
    }

    /** [onStateChanged] split by result; each gets this request and the result. */
    fun listener(
        onError: (ImageRequestConfig, ImageLoadResult) -> Unit = { _, _ -> },
        onSuccess: (ImageRequestConfig, ImageLoadResult) -> Unit = { _, _ -> },
    ) {
        onStateChanged = { result ->
            if (result == ImageLoadResult.Success) onSuccess(this, result) else onError(this, result)
        }
    }

    fun applyTo(builder: ImageRequest.Builder) {
        // Apply placeholder
        placeholderResId?.let { builder.placeholder(it) }

        // Apply error image
        errorResId?.let { builder.error(it) }
            ?: placeholderResId?.let { builder.error(it) }

        // Optimized size
        if (fixedSizePx > 0) {
            builder.size(fixedSizePx, fixedSizePx)
            if (fillScale) builder.scale(Scale.FILL)
        } else {
            val displayMetrics = context.resources.displayMetrics
            builder.size(displayMetrics.widthPixels, displayMetrics.heightPixels)
            builder.precision(Precision.INEXACT)
        }

        val transformation: Transformation? = when (shape) {
            "circle" -> CircleCropTransformation()
            "rounded_corners" -> cornerStyle?.radius?.let { r ->
                if (r > 0f) RoundedCornersTransformation(r.toFloat()) else RoundedCornersTransformation(0f)
            }
            else -> null
        }

        // The transformations also go into the memory cache key, so differently shaped loads of
        // the same path get separate entries.
        if (transformation != null) {
            builder.transformations(listOf(transformation))
        }
    }
}
