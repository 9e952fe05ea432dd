/*
 * Refreshes the transaction details through the DetailsFragment's presenter when the WhatsApp
 * business share screen returns under its request key. Other keys are ignored.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class WhatsAppShareResultListener(private val fragment: DetailsFragment):FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(requestKey){
            "whatsapp_business_share_fs_key" -> {
                fragment.mPresenter.refreshTransactionDetails(false, true)
            }
        }
    }
}
