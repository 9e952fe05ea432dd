/*
 * Runnable that switches the owner's activity progress on, then recycles the uncropped bitmap.
 */
package app.common

import app.graphics.ScannedImage

class BitmapRecycleTask(val imageBitmapModel: ScannedImage, val owner: CameraScreenFragment) : Runnable {

    override fun run() {
        owner.cameraActivity?.updateProgress(true)
        imageBitmapModel.unCroppedBitmap.recycle()
    }
}
