/*
 * Asks the presenter to retry with the stored value whenever a dialog button is pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

internal class DetailsRetryClickListener(private val fragment: DetailsFragment, private val value: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mPresenter.retry(value)
    }
}
