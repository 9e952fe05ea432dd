package com.zoho.invoice.model.transaction.common

import com.zoho.invoice.model.contact.ContactPerson
import org.json.JSONArray
import org.json.JSONObject

/**
 * A record that is sent to some of its contact's persons. The request body names them either as
 * plain ids ("contact_persons") or with the channels each is reached on
 * ("contact_persons_associated").
 */
interface BaseAssociatedContactPerson {
    var contactPersonsAssociated: ArrayList<ContactPerson>?

    /** Puts the ids of the associated persons under "contact_persons". */
    fun insertContactPersonsJson(contactPersonsAssociatedJson: JSONObject) {
        val ids = JSONArray()
        contactPersonsAssociated?.forEach { ids.put(it.contact_person_id) }
        contactPersonsAssociatedJson.put("contact_persons", ids)
    }

    /** Puts the associated persons, with their communication channels, under "contact_persons_associated". */
    fun insertAssociatedContactPersonJson(associatedContactPersonJson: JSONObject) {
        val persons = JSONArray()
        contactPersonsAssociated?.forEach { person ->
            val item = JSONObject().put("contact_person_id", person.contact_person_id)
            person.communication_preference?.let { preference ->
                item.put(
                    "communication_preference",
                    JSONObject()
                        .put("is_email_enabled", preference.isEmailEnabled == true)
                        .put("is_sms_enabled", preference.isSmsEnabled == true)
                        .put("is_whatsapp_enabled", preference.isWhatsappEnabled == true),
                )
            }
            persons.put(item)
        }
        associatedContactPersonJson.put("contact_persons_associated", persons)
    }
}
