/*
 * On any dialog button press, asks the details presenter to refresh, passing true.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class RefreshPresenterClickListener(private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        fragment.mPresenter.refresh(true)
    }
}
