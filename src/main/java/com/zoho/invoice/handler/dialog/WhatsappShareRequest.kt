/*
 * Two payload shapes for WhatsApp sharing: a PDF file reference, or a preview message.
 */
package com.zoho.invoice.handler.dialog

sealed interface WhatsappShareRequest {
    data class WhatsappPDFRequest(val fileURI: String?, val filePath: String?) : WhatsappShareRequest

    data class WhatsappPreview(val message: String?) : WhatsappShareRequest
}
