/*
 * An image button for barcode scanning that picks one of two icons from a stored scan mode and
 * shows or hides itself from a caller flag and an XML attribute. Every tap first moves focus to an
 * optional search view and then forwards to whatever listener callers set. The scan mode is read
 * from preferences at construction and read again on each attach to a window, so a changed mode
 * shows up when the view is reattached.
 */
package com.zoho.invoice.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import xc.SpinnerStyleable

class BarcodeScannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var clickListener: OnClickListener? = null

    var searchView: View? = null

    private val barcodeEnabled: Boolean

    private var scannerVisible: Boolean = true

    var scanMode: String

    init {
        var state = true
        context.obtainStyledAttributes(attrs, SpinnerStyleable.barcodeScannerAttrs, defStyleAttr, 0).apply {
            state = getBoolean(0, true)
            recycle()
        }
        // Defaults to true when the attribute is absent, and only matters in external scan mode.
        barcodeEnabled = state
        scanMode = PreferenceUtil.getBarcodeScanMode(PreferenceUtil.getSharedPreferences(context))
        // Wraps clicks so the focus step always runs before the caller's listener, even when no
        // listener has been set yet.
        super.setOnClickListener {
            searchView?.requestFocus()
            clickListener?.onClick(it)
        }
        updateVisibility()
    }

    private fun updateVisibility() {
        // In external mode both flags must be true; in any other mode only scannerVisible counts,
        // so barcodeEnabled false still shows the icon there.
        if (scanMode == "external_barcode_scan") {
            isVisible = scannerVisible && barcodeEnabled
            setImageResource(R.drawable.ic_zb_external_icon)
        } else {
            isVisible = scannerVisible
            setImageResource(R.drawable.ic_zb_barcode_icon)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scanMode = PreferenceUtil.getBarcodeScanMode(PreferenceUtil.getSharedPreferences(context))
        updateVisibility()
    }

    /**
     * Stores the listener instead of handing it to super, which keeps the focus step in front;
     * passing null only stops forwarding and leaves the view clickable.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
        super.setOnClickListener {
            searchView?.requestFocus()
            clickListener?.onClick(it)
        }
    }

    fun setScannerVisibility(visible: Boolean) {
        scannerVisible = visible
        updateVisibility()
    }

    fun setSearchViewToFocus(view: View?) {
        searchView = view
    }
}
