/*
 * Forwards every click on the view it is attached to to the handler's showHelp, passing that view
 * along.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View

class ViewClickDelegate(val handler: TdsTcsTaxDialogHandler) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.showHelp(view)
    }
}
