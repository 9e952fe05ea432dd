/*
 * Runnable that asks the fragment's presenter to refresh, using refresh_item_images after an
 * insert and refresh_details otherwise.
 */
package com.zoho.invoice.modules.item.details

class ItemRefreshRunnable(
    private val fragment: ItemDetailsFragment,
    private val isFromInsert: Boolean
) : Runnable {

    override fun run() {
        fragment.run {
            val refreshView = if (isFromInsert) "refresh_item_images" else "refresh_details"
            with(mItemDetailsPresenter) {
                refreshItemDetails(refreshView)
            }
        }
    }
}
