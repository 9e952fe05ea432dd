/*
 * Stand-in for the camera manager of the maker's document-scanner SDK (com.zoho.scanner.xcamera.CameraXManager),
 * which no registry serves. It holds what the SDK's own runnables in src/main/java read and set (CameraInitializer,
 * CameraProviderBinder, ScanResetTask): the context, the preview view, its display, the camera provider, the lens
 * and the scanning flag. Binding the use cases is handed to the stand-in camera view (ZCameraViewManager), which
 * owns the preview and still capture.
 */
package com.zoho.scanner.xcamera

import android.content.Context
import android.os.Handler
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import java.util.concurrent.Executor

class CameraXManager(
    val mContext: Context,
    val autoFitTextureView: PreviewView,
    private val bindUseCases: (ProcessCameraProvider, Int) -> Unit,
) {
    var displayId = -1
    var cameraProvider: ProcessCameraProvider? = null
    var lensFacing = CameraSelector.LENS_FACING_BACK
    var isCurrentlyScanning = false

    /** Opens the camera once the preview is on screen (CameraInitializer reads its display). */
    fun startCamera() {
        autoFitTextureView.post(CameraInitializer(this))
    }

    /** Binds the preview and capture to [cameraProvider] with the lens CameraProviderBinder chose. */
    fun bindCameraUseCases() {
        cameraProvider?.let { bindUseCases(it, lensFacing) }
    }

    /** Runs the tasks on the main looper, for devices before API 28 (no Context.mainExecutor). */
    class CompatMainExecutor(private val handler: Handler) : Executor {
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
