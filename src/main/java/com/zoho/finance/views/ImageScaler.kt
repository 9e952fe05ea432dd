package com.zoho.finance.views

import android.graphics.Bitmap
import com.squareup.picasso.Transformation
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Picasso transformation that scales a loaded image to the size of the view it goes into. With
 * [keepAspectRatio] the image is fitted inside that size without distortion. A size of 0 (a view
 * not laid out yet) leaves the image as it is.
 */
class ImageScaler(
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val keepAspectRatio: Boolean,
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        if (targetWidth <= 0 || targetHeight <= 0 || source.width <= 0 || source.height <= 0) return source
        var width = targetWidth
        var height = targetHeight
        if (keepAspectRatio) {
            val scale = min(targetWidth.toFloat() / source.width, targetHeight.toFloat() / source.height)
            width = (source.width * scale).roundToInt().coerceAtLeast(1)
            height = (source.height * scale).roundToInt().coerceAtLeast(1)
        }
        if (width == source.width && height == source.height) return source
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
        if (scaled != source) source.recycle()
        return scaled
    }

    override fun key(): String = "scale(${targetWidth}x$targetHeight,$keepAspectRatio)"
}
