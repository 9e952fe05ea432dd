package com.zoho.modules.settings.preference.general.presentation

/**
 * A checkbox of the PDF attachment section: kind 1 encrypts the PDF, kind 2 sends the PDF with the
 * link, kind 3 attaches the PDF to payment-initiated notifications.
 */
internal class PdfAttachmentCheckAction(
    private val owner: GeneralPreferenceScreen,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        owner.viewModel.updatePreferences(
            when (kind) {
                1 -> GeneralPreferenceEvent.EncryptPdfChanged(checked)
                2 -> GeneralPreferenceEvent.AttachmentPreferenceChanged(if (checked) "link_and_pdf" else "link_only")
                else -> GeneralPreferenceEvent.AttachPdfOnPaymentInitiatedChanged(checked)
            }
        )
    }
}
