package com.zoho.finance.imageLoader

import android.content.Context
import android.widget.ImageView
import coil3.request.e
import coil3.request.g
import coil3.request.h
import coil3.request.i_2
import coil3.size.Precision
import coil3.size.Scale
import kotlin.jvm.internal.Ref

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

    fun applyTo(builder: e.a_2) {
        // Apply placeholder
        placeholderResId?.let { builder.j_2 = i_2(it) }

        // Apply error image
        errorResId?.let { builder.k = h(it) }
            ?: placeholderResId?.let { builder.k = h(it) }

        // Optimized size
        if (fixedSizePx > 0) {
            s0.b_2.a(fixedSizePx)
            val w = s0.a_2.a_3(fixedSizePx)
            s0.b_2.a(fixedSizePx)
            val h = s0.a_2.a_3(fixedSizePx)
            builder.m_2 = s0.c_2(s0.e(w, h))
            if (fillScale) builder.n = Scale.FILL
        } else {
            val displayMetrics = context.resources.displayMetrics
            val widthPixels = displayMetrics.widthPixels
            val heightPixels = displayMetrics.heightPixels
            s0.b_2.a(widthPixels)
            val w = s0.a_2.a_3(widthPixels)
            s0.b_2.a(heightPixels)
            val h = s0.a_2.a_3(heightPixels)
            builder.m_2 = s0.c_2(s0.e(w, h))
            builder.o = Precision.INEXACT
        }

        val transformation: u0.c_2? = when (shape) {
            "circle" -> u0.a_2()
            "rounded_corners" -> cornerStyle?.radius?.let { r ->
                if (r > 0f) u0.b_2(r, r, r, r) else u0.b_2(0f, 0f, 0f, 0f)
            }
            else -> null
        }

        if (transformation != null) {
            val transformations = listOf(transformation)
            val extras = builder.b()
            val immutableTransformations = coil3.util.b_2.a(transformations)
            if (immutableTransformations != null) {
                extras.a.put(coil3.request.j.a, immutableTransformations)
            } else {
                extras.a.remove(coil3.request.j.a)
            }
            val index = Ref.IntRef()
            // The joined transformation keys are stored as the memory cache key extra so
            // differently shaped loads of the same path get separate entries.
            val cacheKey = transformations.joinToString(transform = g(index, 0))
            builder.c().put("coil#transformations", cacheKey)
        }
    }
}
