/*
 * Runs a refresh of the transaction details for the fragment's presenter, passing the constructor
 * flag along.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.invoice.clientapi.core.MultipartUploader

class DetailsRefreshRunnable(private val fragment: DetailsFragment, private val flag: Boolean) : Runnable {
    override fun run() {
        MultipartUploader.refreshTransactionDetails(fragment.mPresenter, flag)
    }
}
