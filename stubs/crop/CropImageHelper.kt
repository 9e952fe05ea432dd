// Stand-in for the sign-in SDK's crop helper (com.zoho.accounts, not to be had): cuts the kept
// part out of the photo.
package crop

import android.graphics.Bitmap
import android.graphics.Rect

object CropImageHelper {

    /** The part of [bitmap] inside [coordinates]; null without a bitmap or with an empty part. */
    fun getScaledBitmap(bitmap: Bitmap?, coordinates: Rect): Bitmap? {
        if (bitmap == null || coordinates.isEmpty) return null
        return Bitmap.createBitmap(bitmap, coordinates.left, coordinates.top, coordinates.width(), coordinates.height())
    }
}
