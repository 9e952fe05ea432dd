/*
 * Renders a ComposeView into a PNG and passes its URI to a waiting coroutine. run measures and
 * lays out the view at a fixed size, draws it, removes the temporary container, and writes the
 * image to the app cache.
 */
package com.zoho.invoice.util

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap
import com.zoho.finance.util.FileUtils
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ViewToBitmapTask(
    private val composeView: ComposeView,
    private val parent: ViewGroup,
    private val container: FrameLayout,
    private val continuation: CancellableContinuation<Uri>,
    private val activity: Activity
) : Runnable {
    override fun run() {
        // The view is laid out 1080 px wide and at most 1920 px tall, so the image width does not
        // depend on the screen. Layout has to happen before drawToBitmap.
        val widthSpec = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY)
        val heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST)
        composeView.measure(widthSpec, heightSpec)
        composeView.layout(0, 0, composeView.measuredWidth, composeView.measuredHeight)

        try {
        val bitmap = composeView.drawToBitmap()

        // Clean up temporary views immediately
        parent.removeView(container)

        // Save the bitmap to a file
        val file = File(activity.cacheDir, "shared_image.png")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        // When FileUtils gives no URI, a plain file URI is used instead.
        val uri = FileUtils.getFileUri(file) ?: Uri.fromFile(file)
        // Resumes the waiting coroutine with the file's URI; an exception above resumes it
        // with that exception.
        continuation.resume(uri)
        } catch (e: Exception) {
            // The temporary container is removed on failure as well, so it does not stay in the
            // view hierarchy.
            parent.removeView(container)
            continuation.resumeWithException(e)
        }
    }
}
