package xc

import com.zoho.zsm.R

/** Attribute sets of the app's custom views, read by index in the order given here. */
object SpinnerStyleable {
    /** BarcodeScannerView: 0 whether the barcode icon shows in external scan mode. */
    val barcodeScannerAttrs: IntArray = R.styleable.BarcodeScannerView

    /** CustomMaterial3Switch: 0 thumb size, 1 track height, 2 track width. */
    val CustomMaterial3Switch: IntArray = R.styleable.CustomMaterial3Switch

    /**
     * CustomMaterial3SwitchWithLabel: 0 label text, 1 label colour, 2 thumb size, 3 track height,
     * 4 track width.
     */
    val CustomMaterial3SwitchWithLabel: IntArray = R.styleable.CustomMaterial3SwitchWithLabel
}
