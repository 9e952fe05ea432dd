/*
 * Runnable that stores the given details in the fragment's presenter, even when they are null, and
 * asks the attached view to update only when the details are non-null.
 */
package com.zoho.invoice.modules.item.details

import com.zoho.invoice.model.items.ItemDetails

class ItemDetailsUpdateRunnable(
    private val fragment: ItemDetailsFragment,
    private val details: ItemDetails?
) : Runnable {

    override fun run() {
        fragment.run {
            mItemDetailsPresenter.apply {
                itemDetails = details
                details?.let {
                    mView?.update()
                }
            }
        }
    }
}
