/*
 * When the reporting-tag view reports it is hidden, drops the fragment's reportingTagHandler
 * reference and hides the additional features card, so the handler and the card stay in step.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.TelriFenHandler
import databinding.FragmentLinkCardBinding

class ReportingTagClearListener(
    private val fragment: BaseTransactionsFragment,
    private val cardBinding: FragmentLinkCardBinding
) : TelriFenHandler.TelriFenListener {

    override fun onHidden() {
        fragment.reportingTagHandler = null
        cardBinding.additionalFeaturesCard.visibility = View.GONE
    }
}
