/*
 * Dialog button callback that deletes the given item bundle through the fragment's presenter and
 * then updates the view state if a view is attached. Which button was pressed is not checked.
 */
package com.zoho.invoice.modules.item.details

import android.content.DialogInterface

class ItemBundleDeleteListener(private val fragment: ItemDetailsFragment, private val itemBundleId: String) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.run {
            mItemDetailsPresenter.apply {
                deleteItemBundleDetails(itemBundleId)
                mView?.updateViewState(show = true, viewEnabled = true)
            }
        }
    }
}
