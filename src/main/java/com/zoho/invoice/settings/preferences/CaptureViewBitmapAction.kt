/*
 * Renders the part of a view inside the recorded bounds into a new bitmap, stores that bitmap in
 * the image state, then passes it to the save handler.
 */
package com.zoho.invoice.settings.preferences

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.fields.ui.ActivityResultHandler
import kotlin.math.roundToInt

class CaptureViewBitmapAction(
    private val capturingViewBounds: MutableState<Rect?>,
    private val image: MutableState<Bitmap?>,
    private val onSaveClick: ActivityResultHandler,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        // Nothing is captured until some bounds have been recorded.
        val bounds = capturingViewBounds.value ?: return
        // Edges are rounded after subtracting, e.g. left 10.2 and right 110.7 give 100.5, which
        // rounds to width 101.
        val width = (bounds.right - bounds.left).roundToInt()
        val height = (bounds.bottom - bounds.top).roundToInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shift so that only the captured bounds of the view land in the bitmap
        canvas.translate(-bounds.left, -bounds.top)
        view.draw(canvas)
        image.value = bitmap
        // The handler gets the state's value, which now holds this bitmap.
        onSaveClick(image.value)
    }
}
