package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.invoice.model.organization.meta.CustomButton

class CustomButtonClickListener(
    val customButton: CustomButton,
    val fragment: ContactDetailsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = with(fragment) {
        // The entry is appended only if absent, so repeated clicks do not add duplicates.
        if (!customButton.entityIDs.contains(mContactDetailsPresenter.entityType)) {
            customButton.entityIDs.add(mContactDetailsPresenter.entityType)
        }
        mContactDetailsPresenter.handleCustomButton(customButton)
    }
}
