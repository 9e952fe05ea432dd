package com.finance.attachments.ui.photopicker

import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import databinding.DetailsSecondLayoutBinding

/**
 * Lazy initialisers of the screens, merged into one class; [kind] picks the body and [target] is the
 * screen. Kind 4: the contact's latest-comment section, added at the end of the contact details
 * (null while the details have no view).
 */
class DelegatingFunction0(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            else -> {
                val fragment = target as ContactOtherDetailsFragment
                fragment.binding?.rootLayout?.let { parent ->
                    DetailsSecondLayoutBinding.inflate(fragment.layoutInflater, parent, true)
                }
            }
        }
}
