package com.zoho.invoice.address.fragment

import android.content.DialogInterface

/** Leave on the exit confirmation of the address form: closes its activity without a result. */
class FinishActivityOnClickListener(private val fragment: AddOrEditAddressFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.mActivity.finish()
    }
}
