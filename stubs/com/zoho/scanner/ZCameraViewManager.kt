/*
 * Stand-in for the camera view of the maker's document-scanner SDK (com.zoho.scanner.ZCameraViewManager),
 * which no registry serves. A plain CameraX (androidx.camera, served) preview with still capture: no
 * document-edge detection, OCR or auto-capture (those settings are kept and have no effect here). Only the
 * members that the app's camera screen (app.common.CameraScreenFragment) calls are here.
 */
package com.zoho.scanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.graphics.ScannedImage
import camera.CameraEventListener
import camera.ImageCaptureListener
import camera.ImageProcessListener
import com.zoho.scanner.xcamera.CameraXManager
import lo.FlashToggleCallback

class ZCameraViewManager(context: Context) : FrameLayout(context) {

    var isOCREnabled = false
    /** How many pictures one session takes; a capture beyond it fails. */
    var maxImageCaptureCount = Int.MAX_VALUE

    private var previewView: PreviewView? = null
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var flashEnabled = false
    private var started = false
    private var capturedCount = 0

    private var rawImageListener: ImageProcessListener? = null
    private var imageCaptureListener: ImageCaptureListener? = null
    private var cameraEventListener: CameraEventListener? = null
    private var flashListener: FlashToggleCallback? = null
    private var cameraMode = 0
    private var autoCapture = false
    private var captionLayoutVisible = true
    private val callbacks = ArrayList<Any>()

    /** Puts the preview in this view; the camera opens on [startCamera]. */
    fun initCamera() {
        if (previewView == null) {
            previewView = PreviewView(context).also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
    }

    /** 0 is the back camera, any other value the front one; kept, but the SDK's camera manager opens the back camera
     *  whenever there is one (see bindCamera). */
    fun setCameraFacing(facing: Int) {
        lensFacing = if (facing == 0) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
    }

    fun setFlashEnable(enable: Boolean) {
        flashEnabled = enable
        imageCapture?.flashMode = if (enable) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    fun setCameraRawImageCallBack(listener: ImageProcessListener?) {
        rawImageListener = listener
    }

    fun setImageCaptureCallback(listener: ImageCaptureListener?) {
        imageCaptureListener = listener
    }

    fun setAutoFrameListener(listener: CameraEventListener?) {
        cameraEventListener = listener
    }

    fun setFlashListener(listener: FlashToggleCallback?) {
        flashListener = listener
    }

    fun setCameraMode(mode: Int) {
        cameraMode = mode
    }

    fun setAutoCapture(enable: Boolean) {
        autoCapture = enable
    }

    fun setCaptionLayoutVisible(visible: Boolean) {
        captionLayoutVisible = visible
    }

    fun addCallback(callback: Any) {
        callbacks.add(callback)
    }

    /** Opens the camera for the hosting activity's lifecycle and tells the event listener once it runs. */
    fun startCamera() {
        started = true
        bindCamera()
    }

    fun stopCamera() {
        started = false
        cameraProvider?.unbindAll()
        camera = null
    }

    fun pauseCamera() {
        cameraProvider?.unbindAll()
        camera = null
    }

    fun resumeCamera() {
        if (started && camera == null) bindCamera()
    }

    /** The SDK's camera manager opens the camera (CameraInitializer, CameraProviderBinder: the back camera when there
     *  is one, else the front one); this view binds the preview and capture to the lens it chose. */
    private fun bindCamera() {
        val owner = context as? LifecycleOwner ?: return
        val preview = previewView ?: return
        CameraXManager(context, preview) { provider, facing -> bindUseCases(owner, preview, provider, facing) }.startCamera()
    }

    private fun bindUseCases(owner: LifecycleOwner, preview: PreviewView, provider: ProcessCameraProvider, facing: Int) {
        cameraProvider = provider
        if (!started) return
        val useCase = Preview.Builder().build().also { it.surfaceProvider = preview.surfaceProvider }
        val capture = ImageCapture.Builder()
            .setFlashMode(if (flashEnabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()
        imageCapture = capture
        val selector = CameraSelector.Builder().requireLensFacing(facing).build()
        try {
            provider.unbindAll()
            camera = provider.bindToLifecycle(owner, selector, useCase, capture)
            cameraEventListener?.onCameraStarted()
        } catch (e: Exception) {
            camera = null
        }
    }

    /**
     * Takes a picture: the raw listener gets its own copy of it, then the capture listener gets it; a
     * capture without a running camera or beyond [maxImageCaptureCount] fails.
     */
    fun captureImage() {
        val capture = imageCapture
        if (capture == null || camera == null || capturedCount >= maxImageCaptureCount) {
            imageCaptureListener?.onCaptureFailed()
            return
        }
        capture.takePicture(ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val bitmap = try {
                    upright(image.toBitmap(), image.imageInfo.rotationDegrees)
                } finally {
                    image.close()
                }
                capturedCount++
                rawImageListener?.onRawImageCaptured(scanned(bitmap.copy(Bitmap.Config.ARGB_8888, false)))
                imageCaptureListener?.onImageCaptured(scanned(bitmap))
            }

            override fun onError(exception: ImageCaptureException) {
                imageCaptureListener?.onCaptureFailed()
            }
        })
    }

    /** Focuses (and meters) on the touched point of the preview; [rawX] and [rawY] are screen coordinates. With no
     *  event (a point handed on by the screen) it focuses there at once. */
    fun handleTouch(event: MotionEvent?, rawX: Float, rawY: Float) {
        if (event != null && event.action != MotionEvent.ACTION_UP) return
        val preview = previewView ?: return
        val control = camera?.cameraControl ?: return
        val location = IntArray(2)
        preview.getLocationOnScreen(location)
        val point = preview.meteringPointFactory.createPoint(rawX - location[0], rawY - location[1])
        control.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
    }

    private fun scanned(bitmap: Bitmap) = ScannedImage().apply {
        image = bitmap
        unCroppedBitmap = bitmap
        timestamp = System.currentTimeMillis()
    }

    private fun upright(bitmap: Bitmap, rotation: Int): Bitmap {
        if (rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated !== bitmap) bitmap.recycle()
        return rotated
    }
}
