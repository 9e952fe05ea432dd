/*
 * Dialog button listener whose behaviour is chosen by mode. Mode 0 sends an approve request for
 * the details entity and refreshes its buttons. Any other mode finishes a manual journals
 * activity.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.APIUtil

class DialogClickAdapter(private val target: Any, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        when (mode) {
            0 -> {
                // The cast assumes target matches mode, so a mismatched pair throws
                // ClassCastException only when the button is clicked.
                val self = target as DetailsFragment
                val presenter = self.mPresenter
                presenter.getMAPIRequestController().sendRequest(
                    407,
                    presenter.entityId,
                    "",
                    action = "approve",
                    module = APIUtil.getApiPathForModule(presenter.module)
                )
                presenter.getMView()?.updateButtons(true, true)
            }
            else -> {
                // Any mode other than 0 reaches this branch, so target must be this activity.
                val self = target as CreateManualJournalsActivity
                self.finish()
            }
        }
    }
}
