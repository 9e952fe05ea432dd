/*
 * Holds one decoded barcode value and the display name of its format.
 */
package com.zoho.invoice.common.barcodeScan

data class BarcodeData(
    val barcodeValue: String,
    val barcodeType: String
)
