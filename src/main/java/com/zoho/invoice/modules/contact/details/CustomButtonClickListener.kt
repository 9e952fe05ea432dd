package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.invoice.model.organization.meta.CustomButton

class CustomButtonClickListener(
    val customButton: CustomButton,
    val fragment: ContactDetailsFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = with(fragment) {
        // The entity type is appended on every click, so repeated clicks add duplicate entries to
        // the same button's list.
        customButton.entityIDs.add(mContactDetailsPresenter.entityType)
        mContactDetailsPresenter.handleCustomButton(customButton)
    }
}
