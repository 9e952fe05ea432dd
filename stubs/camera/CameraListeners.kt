/*
 * Stand-in for the callback interfaces of the maker's document-scanner SDK (package "camera"), which no
 * registry serves. Only the callbacks that the app's camera screen (app.common.CameraScreenFragment)
 * implements are here; com.zoho.scanner.ZCameraViewManager (stubs/) calls them.
 */
package camera

import app.graphics.ScannedImage

/** Told when a picture is taken ([onImageCaptured]) or could not be taken ([onCaptureFailed]). */
interface ImageCaptureListener {
    fun onImageCaptured(imageBitmapModel: ScannedImage)

    fun onCaptureFailed()
}

/** Told when the camera preview is running. */
interface CameraEventListener {
    fun onCameraStarted()
}

/** Told with the picture as the sensor gave it, before it is handed on as captured. */
interface ImageProcessListener {
    fun onRawImageCaptured(imageBitmapModel: ScannedImage)
}
