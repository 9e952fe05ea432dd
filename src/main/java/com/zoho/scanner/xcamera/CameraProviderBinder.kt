/*
 * Runs once the camera provider future completes. It stores the provider on the manager and picks
 * the back lens if present, otherwise the front lens. It then binds the camera use cases with that
 * lens.
 */
package com.zoho.scanner.xcamera

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

class CameraProviderBinder(
    private val manager: CameraXManager,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
) : Runnable {
    override fun run() {
        // This listener fires only after the future is done, so get() returns at once; a failed
        // future makes get() throw.
        manager.cameraProvider = cameraProviderFuture.get()
        val hasBackCamera = manager.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
        manager.lensFacing = if (hasBackCamera) {
            CameraSelector.LENS_FACING_BACK
        } else {
            val hasFrontCamera = manager.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
            if (hasFrontCamera) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                throw IllegalStateException("Back and front camera are unavailable")
            }
        }
        // Called last, so bindCameraUseCases sees the cameraProvider and lensFacing set above.
        manager.bindCameraUseCases()
    }
}
