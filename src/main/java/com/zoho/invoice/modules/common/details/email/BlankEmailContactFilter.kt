/*
 * A predicate that returns true for a contact person whose email is null, empty or only
 * whitespace.
 */
package com.zoho.invoice.modules.common.details.email

import com.zoho.invoice.model.contact.ContactPerson

class BlankEmailContactFilter : (ContactPerson) -> Boolean {
    override fun invoke(contactPerson: ContactPerson): Boolean {
        val email = contactPerson.email
        return email == null || email.isBlank()
    }
}
