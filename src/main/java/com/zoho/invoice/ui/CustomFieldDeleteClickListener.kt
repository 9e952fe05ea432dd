/*
 * On confirmation, shows the activity's progress bar and sends a delete request tagged 280 for the
 * current custom field's name, passing its entity as an extra query parameter.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface

class CustomFieldDeleteClickListener(private val activity: AddDataTypeCustomField) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with (activity){
            showProgressBar(true)
            apiController.sendDeleteRequest(
                280,
                customField?.fieldName.toString(),
                "&entity=" + entity
            )
        }
    }
}
