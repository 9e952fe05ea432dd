/*
 * Records the texture view's display id on the manager, then requests the process camera provider
 * and registers a CameraProviderBinder to run once the provider is ready.
 */
package com.zoho.scanner.xcamera

import android.os.Build
import android.os.Handler
import androidx.camera.lifecycle.ProcessCameraProvider

class CameraInitializer(private val manager: CameraXManager) : Runnable {
    override fun run() {
        manager.displayId = manager.autoFitTextureView.display.displayId
        val cameraProviderFuture = ProcessCameraProvider.getInstance(manager.mContext)
        // Context.getMainExecutor exists only from API 28, so older devices use CompatMainExecutor
        // built on a main-looper Handler.
        val executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            manager.mContext.mainExecutor else CameraXManager.CompatMainExecutor(Handler(manager.mContext.mainLooper)
        )
        cameraProviderFuture.addListener(CameraProviderBinder(manager, cameraProviderFuture), executor)
    }
}
