// Stand-in for the sign-in SDK's profile photo crop view (com.zoho.accounts, not to be had): shows
// the photo centred and square-cropped; imageCoordinates is the square of the bitmap that is kept.
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ImageView

class PhotoCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs) {

    var bitmap: Bitmap? = null
        private set

    /** The part of [bitmap] that is kept: its largest centred square. */
    val imageCoordinates: Rect
        get() {
            val image = bitmap ?: return Rect()
            val side = minOf(image.width, image.height)
            val left = (image.width - side) / 2
            val top = (image.height - side) / 2
            return Rect(left, top, left + side, top + side)
        }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        setImageBitmap(bitmap)
    }
}
