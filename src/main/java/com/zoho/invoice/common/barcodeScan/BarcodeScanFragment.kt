/*
 * Hosts the barcode camera: onViewCreated reads arguments, styles the overlay, registers result
 * listeners on the parent FragmentManager and builds the BarcodeScanner, then onResume
 * asynchronously binds the camera through CameraBindTask. Helper listeners reach back into
 * binding, so they must tolerate it being null after onDestroyView. Continuous mode keeps the
 * overlay unhighlighted at first and hides the info text when the view is too short.
 */
package com.zoho.invoice.common.barcodeScan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.EnableScanResultListener
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.BarcodeScanBinding
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import insets.WindowInsetsHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BarcodeScanFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; all callers use safe calls because results
     * or layouts can arrive after the view is gone.
     */
    var binding: BarcodeScanBinding? = null
    var isContinuousScanning: Boolean = false
    var scanInfo: String? = null
    var topPadding: Float = 0f
    var barcodeScanner: BarcodeScanner? = null
    /**
     * Lives as long as the fragment object, not the view, so it is shut down in onDestroy rather
     * than onDestroyView.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var canShowCloseIcon: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BarcodeScanBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            // Runs on every resume; the bind task runs on the main thread once the provider future
            // completes, and is skipped entirely if the view is already gone.
            cameraProviderFuture.addListener(CameraBindTask(cameraProviderFuture, this@BarcodeScanFragment, this), ContextCompat.getMainExecutor(requireContext()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to single scan, no info text, no top padding and a visible
        // close icon.
        isContinuousScanning = arguments?.getBoolean("is_continuous_scanning") ?: false
        scanInfo = arguments?.getString("scan_info")
        topPadding = arguments?.getFloat("top_padding") ?: 0f
        canShowCloseIcon = arguments?.getBoolean("can_show_close_icon") ?: true
        if (StringUtils.isNotNullOrEmpty(scanInfo)) {
            binding?.userInfo?.text = scanInfo
        }
        binding?.cameraGraphicOverlay?.topPadding = topPadding
        binding?.closeButton?.isVisible = canShowCloseIcon
        if (isContinuousScanning.not()) {
            // Insets are applied only in single-scan mode.
            binding?.userInfoLayout?.let { WindowInsetsHelper.applyInsets(it, 2, false) }
        }

        // Passing this as lifecycle owner ties both listeners to the fragment's lifecycle, so
        // results are delivered only while it is at least started.
        parentFragmentManager.setFragmentResultListener("enable_scan_result", this, EnableScanResultListener(this))
        parentFragmentManager.setFragmentResultListener("message_details", this, MessageResultListener(this))
        // Action code 0 makes the click send "dismiss_fragment" to the parent.
        binding?.closeButton?.setOnClickListener(UploadClickListener(0, this))
        if (isContinuousScanning) {
            binding?.root?.let { rootView ->
                val threshold = CompanyUtil.convertDpToPx(200f) + topPadding
                rootView.viewTreeObserver.addOnGlobalLayoutListener(BarcodeOverlayLayoutListener(fragment = this, threshold = threshold))
            }
        }
        binding?.apply {
            barcodeScanner = BarcodeScanner(previewView = previewView, graphicOverlay = cameraGraphicOverlay, scanResultHandler = BarcodeResultHandler(this@BarcodeScanFragment))
            if (isContinuousScanning) {
                setOverlayHighlighted(false)
            }
        }
    }

    /**
     * Keeps the scanner's highlighted flag and the overlay border color in step; invalidate forces
     * the overlay to redraw with the new paint.
     */
    fun setOverlayHighlighted(highlighted: Boolean) {
        barcodeScanner?.highlighted = highlighted
        binding?.cameraGraphicOverlay?.apply {
            paint.color = ContextCompat.getColor(
                context,
                if (highlighted) R.color.zb_scan_blue_border_color else R.color.zb_white
            )
            invalidate()
        }
    }

}
