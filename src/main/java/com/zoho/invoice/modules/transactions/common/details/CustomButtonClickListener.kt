package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.model.organization.meta.CustomButton

/**
 * The entity id is appended on every click, so repeated clicks add duplicates to entityIDs.
 */
class CustomButtonClickListener(private val customButton: CustomButton, private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        customButton.entityIDs.add(fragment.mPresenter.entityId)
        fragment.mPresenter.executeCustomButton(customButton)
    }

}
