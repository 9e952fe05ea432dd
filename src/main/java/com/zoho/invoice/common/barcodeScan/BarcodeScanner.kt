/*
 * Implements a CameraX frame analyzer that sends each frame to the ML Kit barcode client and
 * reports the first barcode that has a non-empty raw value. The isActive flag gates the work: it
 * is cleared after a report, and the caller must set it again before more values are delivered. On
 * every path the frame proxy is closed, either at once or when the ML Kit task completes. CameraX
 * needs this before it delivers later frames.
 */
package com.zoho.invoice.common.barcodeScan

import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Runs each camera frame through the ML Kit scanner and passes the decoded values to
 * scanResultHandler.
 */
class BarcodeScanner(
    private val previewView: PreviewView,
    private val graphicOverlay: CameraGraphicOverlay,
    private val scanResultHandler: (String) -> Unit,
) : ImageAnalysis.Analyzer {
    private var frameWidth = 0
    private var frameHeight = 0
    private var scaleX = 0f
    private var scaleY = 0f
    private var scaleFactor = 1f
    var scanner = BarcodeScanning.getClient()

    var isActive = true
    var highlighted = false
    private val results = arrayListOf<Any?>()
    var selectedCamera = CameraSelector.DEFAULT_BACK_CAMERA

    // Display names keyed by the barcode format constants
    private val formatNames = mapOf(
        1 to "CODE_128",
        2 to "CODE_39",
        4 to "CODE_93",
        8 to "CODABAR",
        16 to "DATA_MATRIX",
        32 to "EAN_13",
        64 to "EAN_8",
        128 to "ITF",
        256 to "QR_CODE",
        512 to "UPC_A",
        1024 to "UPC_E",
        0 to "ALL_FORMATS",
        -1 to "UNKNOWN_FORMAT"
    )

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        // Frames are closed and dropped without running detection while the scanner is inactive.
        if (!isActive) {
            imageProxy.close()
            return
        }
        // A proxy with no backing media image can't be converted, so it is closed and skipped.
        val image = imageProxy.image ?: run {
            imageProxy.close()
            return
        }
        val rotation = imageProxy.imageInfo.rotationDegrees
        if (imageProxy.width <= 0 || imageProxy.height <= 0) {
            imageProxy.close()
            return
        }

        // Passing rotationDegrees lets ML Kit read the frame upright whatever the sensor
        // orientation.
        val inputImage = InputImage.fromMediaImage(image, rotation)

        // Detection is asynchronous. The proxy stays open until the complete listener fires, which
        // happens after both success and failure.
        scanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                if (!isActive) return@addOnSuccessListener
                if (!barcodes.isNullOrEmpty()) {
                    if (results.isEmpty()) {
                        // Barcodes whose raw value is null or empty are dropped. A format code
                        // that is not in formatNames falls back to "UNKNOWN_FORMAT".
                        val detected = barcodes.mapNotNull { barcode ->
                            val value = barcode.rawValue
                            if (value.isNullOrEmpty()) {
                                null
                            } else {
                                BarcodeData(value, formatNames[barcode.format] ?: "UNKNOWN_FORMAT")
                            }
                        }
                        // Scanning pauses after a value until the screen asks for the next one
                        // ("enable_scan_result"), so one barcode is not reported frame after frame.
                        detected.firstOrNull()?.let {
                            // The flag is cleared before the handler runs, so frames that finish
                            // while the handler runs are ignored.
                            isActive = false
                            scanResultHandler(it.barcodeValue)
                        }
                    }
                }
            }
            .addOnFailureListener { it.printStackTrace() }
            .addOnCompleteListener { imageProxy.close() }
    }
}
