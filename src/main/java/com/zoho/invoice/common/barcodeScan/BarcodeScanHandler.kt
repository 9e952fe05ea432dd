/*
 * Starts barcode scanning from a fragment and hands the scanned value to a listener.
 * startBarcodeScan launches BarcodeScanActivity through scanLauncher when the ML-terms flag and
 * camera permission both hold. Otherwise it shows BarcodePermissionFragment, and the listener
 * registered in init launches the scan once that dialog posts a consent result under
 * PERMISSION_RESULT_KEY. The caller passes the activity result to handleScanResult, which forwards
 * the barcode together with entityName. saveState and restoreState carry entityName across
 * recreation.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.common.FragmentHandler
import com.zoho.invoice.util.StringUtils

class BarcodeScanHandler(
    mInstance: Fragment,
    val scanLauncher: ActivityResultLauncher<Intent>?,
    val trackingEvent: String?
) : FragmentHandler(mInstance) {

    companion object {
        private const val ENTITY = "barcode_scan_entity"
        private const val IS_INITIALIZED = "is_barcode_scan_handler_initialized"
        private const val PERMISSION_FRAGMENT_TAG = "barcode_permission_fragment"
        private const val PERMISSION_RESULT_KEY = "barcode_permission_result"
    }

    var entityName = "barcode_scan_handler"
    var resultListener: BarcodeResultListener? = null

    /**
     * The listener's lifecycle is the host activity's, so it is registered only if the fragment is
     * already attached; otherwise no permission result is ever received.
     */
    init {
        val activity = mInstance.activity
        if (activity != null) {
            hostFragmentManager.setFragmentResultListener(PERMISSION_RESULT_KEY, activity, BarcodeScanCallback(this, 0))
        }
    }

    // Scanning needs both the accepted ML terms and the camera permission.
    fun isCameraPermissionGranted(): Boolean {
        val sharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The preference is checked first, so even with the camera permission granted, scanning
        // stays blocked until the terms flag is true.
        if (!sharedPreferences.getBoolean("is_google_ml_terms_accepted", false)) {
            return false
        }
        return ContextCompat.checkSelfPermission(
            context,
            "android.permission.CAMERA"
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun handleScanResult(data: Intent?) {
        if (data == null) {
            return
        }
        // The listener is called even when the barcode_result extra is absent, in which case
        // barcodeValue is null.
        this.resultListener?.onBarcodeResult(
            data.getStringExtra("barcode_result"), this.entityName
        )
        // The event is tracked only for a valid trackingEvent, which is what makes the !! below
        // hold.
        if (StringUtils.isValidString(this.trackingEvent)) {
            AnalyticsTracker.trackEvent(
                this.trackingEvent!!, "barcode_scan"
            )
        }
    }

    fun saveState(outState: Bundle) {
        outState.putString(ENTITY, entityName)
        outState.putBoolean(IS_INITIALIZED, true)
    }

    fun startBarcodeScan() {
        if (isCameraPermissionGranted()) {
            scanLauncher?.launch(Intent(context, BarcodeScanActivity::class.java))
        } else {
            BarcodePermissionFragment().show(
                hostFragmentManager,
                PERMISSION_FRAGMENT_TAG
            )
        }
    }

    fun restoreState(savedInstanceState: Bundle) {
        val entity: String? = savedInstanceState.getString(ENTITY)
        // A bundle without the key falls back to the same default as the field initializer.
        entityName = entity ?: "barcode_scan_handler"
    }


    interface BarcodeResultListener {
        fun onBarcodeResult(barcodeValue: String?, entity: String)
    }
}
