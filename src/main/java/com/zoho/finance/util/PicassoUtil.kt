/*
 * Loads images into views with Picasso. A request is built from a source string whose meaning
 * depends on imageType. Placeholder, error image, sizing, transformation, network policy and
 * memory-cache options are then applied before into() starts the load. Any exception while
 * building or starting the request is caught and, if diagnostics are permitted, reported as a
 * non-fatal.
 */
package com.zoho.finance.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import java.io.File

@Deprecated(message = "Picasso library is deprecated", replaceWith = ReplaceWith("CoilUtil"))
object PicassoUtil {

    /**
     * Created on the first type-1 request and reused after that.
     */
    private var typeOnePicasso: Picasso? = null

    @Deprecated("Use CoilUtil, ImageView?.loadImage() function to load image from Url, URI, filepath")
    @JvmOverloads
    /** [image] into [imageView], showing [placeholder] while it loads and when it fails. */
    fun loadImageWithDefaults(imageView: ImageView?, imageType: Int, image: String, placeholder: Int? = null, transformation: Transformation? = null, imageWidth: Int = 0) =
        loadImage(imageView, imageType, image, placeholder, placeholder, transformation, imageWidth)

    /**
     * Sizing follows one of three rules: fit wins over everything, then a positive targetWidth,
     * then the screen-size bound.
     */
    fun loadImage(imageView: ImageView?, imageType: Int = 0, image: String, placeholder: Int? = null, error: Int? = null, transformation: Transformation? = null, targetWidth: Int = 0, networkPolicy: NetworkPolicy? = null, hasNoMemCache: Boolean = false, isCenterCrop: Boolean = false, fit: Boolean = false, context: Context? = null, callback: Callback? = null) {
        try {
            // Uses the application delegate when no context is passed; a null delegate throws
            // here, and the catch below handles it.
            val requestCreator = createRequest(context ?: BaseAppDelegate.getInstance()!!, imageType, image)
            // A null imageView gives null metrics, so the screen-size bound is skipped.
            val dm = imageView?.resources?.displayMetrics
            val height = dm?.heightPixels
            val width = dm?.widthPixels

            requestCreator?.apply {
                placeholder?.let {
                    placeholder(it)
                    // The transformation is added once below, so Picasso applies it a single time.
                }
                error?.let {
                    error(it)
                }
                if (fit) fit()
                else {
                    if (targetWidth > 0) {
                        // Makes a square target, so a targetWidth of 200 gives 200x200; centerCrop
                        // fills that square by cropping the overflow.
                        resize(targetWidth, targetWidth)
                        if (isCenterCrop) centerCrop()
                    } else if (width != null && height != null)
                        // Bounds the decoded bitmap by screen width and screen height, never
                        // upscaling; an image smaller than the screen keeps its size.
                        resize(width, height).centerInside().onlyScaleDown()
                }

                transformation?.let { transform(it) }
                networkPolicy?.let { networkPolicy(it) }
                // NO_CACHE and NO_STORE together keep the bitmap out of the memory cache, so it is
                // neither read from nor written to it.
                if (hasNoMemCache)
                    memoryPolicy(MemoryPolicy.NO_STORE,MemoryPolicy.NO_CACHE)
                into(imageView, callback)
            }
        } catch (e: Exception) {
            if (BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true) {
                AppticsNonFatals.a(e, null)
            }
        }
    }

    /**
     * Maps the type to a source. Type 0 is a URL that also serves as the stable cache key, 1 is a
     * URL through the separate instance, 2 a parsed Uri, 3 a file path, 4 a resource id parsed
     * from the string, and any other type a plain URL.
     */
    private fun createRequest(context: Context?, accountHeader: Int, imageUrl: String): RequestCreator? {
        return when (accountHeader) {
            0 -> {
                Picasso.get().load(imageUrl).stableKey(imageUrl)
            }
            1 -> {
                // A separate Picasso instance is built once and reused, so it shares no cache with
                // the default one.
                val picasso = typeOnePicasso ?: Picasso.Builder(context!!.applicationContext).build().also { typeOnePicasso = it }
                picasso.load(imageUrl)
            }
            2 -> {
                Picasso.get().load(Uri.parse(imageUrl))
            }
            3 -> {
                Picasso.get().load(File(imageUrl))
            }
            4 -> {
                // A non-numeric string makes toInt throw NumberFormatException, which loadImage
                // catches.
                Picasso.get().load(imageUrl.toInt())
            }
            else -> Picasso.get().load(imageUrl)
        }
    }

}
