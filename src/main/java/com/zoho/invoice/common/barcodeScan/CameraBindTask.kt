/*
 * Binds a camera preview and image analysis to the lifecycle of BarcodeScanFragment and attaches
 * the fragment's barcode scanner as the analyzer. The back camera is preferred and the front one
 * is the fallback; if neither exists, a toast is shown and nothing is bound. Failures during
 * binding, including a null barcodeScanner, are caught and reported as non-fatals only when
 * Apptics is enabled.
 */
package com.zoho.invoice.common.barcodeScan

import android.util.Size
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.gms.common.internal.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.zsm.R
import app.databinding.BarcodeScanBinding

class CameraBindTask(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val fragment: BarcodeScanFragment,
    private val binding: BarcodeScanBinding,
) : Runnable {
    override fun run() {
        // get() blocks until the provider is ready and throws if the future failed; this call sits
        // outside the try below, so such an error is not caught here.
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        val selectedCamera = when {
            cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.DEFAULT_BACK_CAMERA
            cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> {
                AnalyticsTracker.trackEvent("front_camera", "barcode_scan")
                CameraSelector.DEFAULT_FRONT_CAMERA
            }
            else -> {
                AnalyticsTracker.trackEvent("camera_not_available", "barcode_scan")
                null
            }
        }

        if (selectedCamera == null) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.zb_no_camera_available_for_scanning),
                Toast.LENGTH_LONG,
            ).show()
            return
        }

        fragment.barcodeScanner?.selectedCamera = selectedCamera

        // Targets 1920x1080; if that size is unsupported, the closest higher size is tried first,
        // then lower ones. Preview and analysis share this selector.
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy(ResolutionStrategy(Size(1920, 1080), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
            .build()

        val preview = Preview.Builder().setResolutionSelector(resolutionSelector).build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so the scanner
        // always gets the newest frame instead of a growing queue.
        val imageAnalysis = ImageAnalysis.Builder().setResolutionSelector(resolutionSelector)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        try {
            // Unbinding first releases use cases from any earlier run before the new ones are
            // bound.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(
                fragment,
                selectedCamera,
                preview,
                imageAnalysis
            )

            // The scanner asks for a zoom when a barcode is too small to decode; the camera applies it.
            val zoomActions = ZoomSuggestionOptions.ZoomCallback { zoomRatio ->
                camera.cameraControl.setZoomRatio(zoomRatio)
                // Returning true reports the zoom request as handled; the result of setZoomRatio
                // is not awaited.
                true
            }
            // zoomState may have no value right after binding, in which case 1.0 is passed as the
            // maximum ratio, which allows no zoom-in.
            val zoomState = camera.cameraInfo.zoomState.value
            val initialZoomRatio = zoomState?.maxZoomRatio ?: 1.0f

            val guiHelper = ZoomSuggestionOptions.Builder(zoomActions).setMaxSupportedZoomRatio(initialZoomRatio).build()
            val scannerOptions = BarcodeScannerOptions.Builder().setZoomSuggestionOptions(guiHelper).build()

            fragment.barcodeScanner?.apply {
                // checkNotNull throws with this message if the options are null.
                Preconditions.checkNotNull(scannerOptions, "You must provide a valid BarcodeScannerOptions.")
                scanner = BarcodeScanning.getClient(scannerOptions)
            }
            // The analyzer runs on fragment.executor, the same executor BarcodeResultHandler shuts
            // down after a single scan; the !! throws if barcodeScanner is null, and that lands in
            // the catch below.
            imageAnalysis.setAnalyzer(fragment.executor, fragment.barcodeScanner!!)

        } catch (e: Exception) {
            val app = BaseAppDelegate.instance
            if (app != null && app.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }
}
