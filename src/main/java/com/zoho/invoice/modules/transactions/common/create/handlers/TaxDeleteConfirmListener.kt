/*
 * Runs when the user confirms deletion. It sends a request carrying the tax id and the entity
 * kind, chosen by the handler's isTds flag, and then shows the handler's progress indicator.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.DialogInterface
import java.util.HashMap

class TaxDeleteConfirmListener(
    val owner: TdsTcsTaxHandler,
    val taxId: String?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val handler = owner
        val entityId = taxId
        val apiController = handler.apiController
        val params = HashMap<String?, String?>().apply {
            put("entity", if (handler.isTds) "tds_tax" else "tcs_tax")
            // A null tax id is sent as an empty string, both here and as the request argument.
            put("entity_id", entityId ?: "")
        }
        apiController?.let {
            it.sendRequest(46, entityId ?: "", dataHash = params)
        }
        handler.setProgressVisible(true)
    }
}
