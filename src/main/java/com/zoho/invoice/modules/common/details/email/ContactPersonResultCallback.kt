/*
 * Receives the result of a screen launched from EmailContactChooseActivity. If the returned intent
 * carries a ContactPerson under the populateForm key, it appends that person to the activity's
 * list and rebuilds the list view.
 */
package com.zoho.invoice.modules.common.details.email

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.StringUtils
import dialog.BundleKeys

class ContactPersonResultCallback(private val activity: EmailContactChooseActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A null result intent or a missing extra skips both steps, so cancelling the launched
        // screen leaves the list unchanged.
        result.data?.let { StringUtils.getSerializableExtraCompat<ContactPerson>(it, BundleKeys.populateForm) }?.let {
            activity.contactPersonList.add(it)
            activity.initContactList()
        }
    }
}
