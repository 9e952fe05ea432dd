package com.stripe.android.uicore.elements

import com.zoho.invoice.modules.common.metafields.MetafieldEntry
import com.zoho.invoice.modules.contact.details.ContactAddressPresenter

/**
 * Callbacks of the app that take a list of metafield rows, merged into one class; [kind] selects
 * the body and [target] is its captured value. Kind 1: the contact details presenter hands the
 * rows to its view.
 */
class ShowMetafieldRowsCallback(private val target: Any, private val kind: Int) : (List<MetafieldEntry>) -> Unit {
    override fun invoke(rows: List<MetafieldEntry>) {
        when (kind) {
            else -> (target as ContactAddressPresenter).mView?.showCommentList(rows)
        }
    }
}
