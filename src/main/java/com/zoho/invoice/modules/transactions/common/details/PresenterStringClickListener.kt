/*
 * Passes this listener's fixed label to the presenter's selectOption, whichever dialog button was
 * pressed.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface

class PresenterStringClickListener(val fragment: DetailsFragment,val label:String):DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.presenter.selectOption(label)
    }
}
