package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import com.zoho.invoice.model.organization.meta.CustomButton

/**
 * The entity id is appended only if absent, so repeated clicks do not add duplicates to entityIDs.
 */
class CustomButtonClickListener(private val customButton: CustomButton, private val fragment: DetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val entityId = fragment.mPresenter.entityId
        if (!customButton.entityIDs.contains(entityId)) {
            customButton.entityIDs.add(entityId)
        }
        fragment.mPresenter.executeCustomButton(customButton)
    }

}
