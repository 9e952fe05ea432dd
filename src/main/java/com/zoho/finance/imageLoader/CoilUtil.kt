/*
 * Wraps Coil 3 image loading for ImageViews and clears cached images. loadImage runs the caller's
 * block on an ImageRequestConfig, which then adds placeholder, size and shape settings to the
 * request. Results go to an ImageViewTarget that checks the view's tag before drawing.
 * clearImagesFromCache runs on a background runner against the singleton loader's disk and memory
 * caches. Both methods report exceptions as non-fatals only when the app delegate permits
 * diagnostics.
 */
package com.zoho.finance.imageLoader

import android.content.Context
import android.widget.ImageView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AsyncRunner
import java.io.File

object CoilUtil {

    fun clearImagesFromCache(context: Context, key: String?) {
        AsyncRunner.runAsync {
            try {
                // If this directory neither exists nor can be created, the method returns without
                // clearing anything.
                val fileCache = File(context.cacheDir, "coil3_disk_cache")
                // Only touch the caches when the disk cache directory exists or can be created
                if (fileCache.exists() || fileCache.mkdirs()) {
                    if (key == null) {
                        // Clearing the entire cache
                        SingletonImageLoader.get(context).diskCache?.clear()
                        SingletonImageLoader.get(context).memoryCache?.clear()
                    } else {
                        SingletonImageLoader.get(context).diskCache?.remove(key)
                        // The memory cache entry is removed through a key built from the same string
                        // with empty extras, so entries stored with extras are not matched.
                        SingletonImageLoader.get(context).memoryCache?.remove(MemoryCache.Key(key, emptyMap()))
                    }
                }
            } catch (e: Exception) {
                // Report the failure as a non-fatal when the app allows it
                val delegate = BaseAppDelegate.instance
                if (delegate != null && delegate.isDiagnosticsPermitted) {
                    SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
            }
        }
    }

    fun loadImage(imageView: ImageView?, block: ImageRequestConfig.() -> Unit) {
        // A null view or a missing context ends the call silently, with no callback.
        if (imageView == null) return
        try {
            val context = imageView.context ?: return
            val config = ImageRequestConfig(context, imageView).apply(block)
            val builder = ImageRequest.Builder(context)
            builder.data(config.path)
            config.applyTo(builder)
            builder.target(ImageViewTarget(context, imageView, config))
            val request = builder.build()
            // useDefaultLoader is false unless the block sets it, so by default each call builds a
            // separate loader rather than using the singleton.
            val imageLoader = if (config.useDefaultLoader)
                SingletonImageLoader.get(context)
            else
                ImageLoader.Builder(context).build()
            // enqueue returns at once and load failures reach the target's onError, so this catch
            // only sees errors raised while building or enqueueing.
            imageLoader.enqueue(request)

        }catch (e: Exception){
            val delegate = BaseAppDelegate.instance
            if (delegate != null && delegate.isDiagnosticsPermitted) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
            val message = "Error while loading image: ${e.message}"
            BaseAppDelegate.logDebug("CoilUtil", message)
        }

    }
}
