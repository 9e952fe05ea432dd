/*
 * Shares a transaction to WhatsApp from a bottom sheet, logging the chosen format first. When the
 * PDF checkbox is unchecked, it either sends a GET request for the entity (invoices whose link
 * isn't paid) or opens the link directly. When the checkbox is checked, it downloads the PDF
 * through an AttachmentHelper that reports back to the fragment.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.AnalyticsTracker
import attachments.AttachmentHelper
import java.util.HashMap
import kotlinx.coroutines.launch

class WhatsappShareClickListener(val fragment: NoContactPersonWarningBottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val eventInformation = HashMap<String, String>()
        eventInformation["source"] = fragment.module ?: ""
        // A missing binding counts as unchecked, so it is logged as Link.
        eventInformation["shared_content"] = if (fragment.binding?.sharePdf?.isChecked == true) "PDF" else "Link"
        AnalyticsTracker.trackEventWithAttributes("open_whatsapp_without_cp", "whatsapp", eventInformation)

        if (fragment.binding?.sharePdf?.isChecked != true) {
            // The payment link's url is preferred; the url argument is used only when there is no
            // payment link.
            val link = if (fragment.paymentLink != null) fragment.paymentLink?.url else fragment.arguments?.getString("url")
            // A null payment link also counts as not paid here, so every invoice without one goes
            // through the request. With no apiController, the progress bar shows but nothing is
            // sent.
            if (fragment.module == "invoices" && fragment.paymentLink?.status != "paid") {
                fragment.showProgressBar(true)
                fragment.apiController?.let { apiController ->
                    // the last argument marks which parameters take their default values
                    ApiRequestHelper.sendGetRequest(apiController, 688, fragment.arguments?.getString("entity_id") ?: "", null, null, null, null, null, null, 0)
                }
            } else
                fragment.lifecycleScope.launch {
                    fragment.openTransactionUrl(link)
                }
        } else {
            // The helper is created once and reused on later clicks, with the fragment set as its
            // listener.
            if (fragment.presenter == null) {
                val attachmentHelper = AttachmentHelper(fragment)
                fragment.presenter = attachmentHelper
                attachmentHelper.listener = fragment
            }
            fragment.presenter?.downloadPdf()
        }
    }
}
