package com.zoho.invoice.model.transaction

import com.zoho.invoice.model.contact.ContactPerson
import java.io.Serializable

/** The SMS notification state of a transaction, as loaded for its details screen: the persons it can be texted to. */
class SmsNotifyDetails : Serializable {
    var contact_persons: ArrayList<ContactPerson>? = null
}
