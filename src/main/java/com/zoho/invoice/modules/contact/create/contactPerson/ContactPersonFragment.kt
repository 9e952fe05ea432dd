package com.zoho.invoice.modules.contact.create.contactPerson

/** The add/edit contact person screen under the name the navigator and the phone-picker result use. */
typealias ContactPersonFragment = AddContactPersonFragment
