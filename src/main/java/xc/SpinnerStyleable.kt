package xc

import com.zoho.zsm.R

/** Attribute sets of the app's custom views, read by index in the order given here. */
object SpinnerStyleable {
    /** BarcodeScannerView: 0 whether the barcode icon shows in external scan mode. */
    val barcodeScannerAttrs: IntArray = R.styleable.BarcodeScannerView
}
