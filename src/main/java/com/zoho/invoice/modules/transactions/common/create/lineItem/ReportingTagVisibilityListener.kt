/*
 * When the TelriFen handler reports it is hidden, the listener drops the fragment's reference to
 * that handler. It then shows the root layout only if StringUtils.hasValue accepts the presenter's
 * isTaxable value. If the fragment's binding is null, only the handler reference is cleared.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.TelriFenHandler
import com.zoho.invoice.util.StringUtils

class ReportingTagVisibilityListener(private val fragment: AddLineItemFragment) : TelriFenHandler.TelriFenListener {
    override fun onHidden() {
        fragment.run {
            telriFenHandler = null
            binding?.run {
                val isTaxable = mPresenter.let {
                    it.isTaxable.let {
                        StringUtils.hasValue(it)
                    }
                }
                rootLayout.visibility = if (isTaxable) View.VISIBLE else View.GONE
            }
        }
    }
}
