package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

/**
 * Dialog button listener that ignores which button was pressed and always marks the transaction as
 * sent (the presenter's handleDismiss(false)).
 */
class PresenterDismissClickListener(val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        fragment.mPresenter.markAsSent()
    }
}
