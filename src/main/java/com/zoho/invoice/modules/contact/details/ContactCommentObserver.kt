/*
 * Inserts each newly posted comment at the head of the contact's loaded comment list, so the
 * newest comment comes first.
 */
package com.zoho.invoice.modules.contact.details

import androidx.lifecycle.Observer
import com.zoho.finance.model.comments.CommentDetails

class ContactCommentObserver(private val fragment : ContactDetailsFragment) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        val position = 0
        // Null or non-CommentDetails values are ignored, and nothing is added while contact
        // details are unloaded.
        val commentDetails = any as? CommentDetails ?: return
        val comments = fragment.presenter.contactDetails?.comments
        comments?.add(position, commentDetails)
    }
}
