package com.zoho.invoice.settings.template

/**
 * Told when a sheet changed what the template's PDF shows (its signature or bank details), so the
 * host redraws the preview.
 */
interface SignatureCallback {
    fun refreshPdfView()
}
