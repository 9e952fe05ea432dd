/*
 * Reports the tapped TDS entry to the handler's listener, sending two nulls when the entry has no
 * id. It then dismisses the handler's dialog if one is set.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View

import com.zoho.invoice.model.indirectTds.IndirectTDSDetails

class IndirectTdsItemClickListener(val tds: IndirectTDSDetails, val handler: IndirectTdsDialogHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (tds.id == null) {
            handler.listener.onTdsSelected(null, null)
        } else {
            handler.listener.onTdsSelected(tds.text, tds.id)
        }
        handler.dialog?.dismiss()
    }
}
