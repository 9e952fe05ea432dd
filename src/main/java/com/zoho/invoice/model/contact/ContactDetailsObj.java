/*
 * Gson fills the "contact" object and the "taxes" array of a contact-details response into the two
 * fields, and the accessors hand back and replace those same instances; a field the response omits
 * stays null.
 */
package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.common.BaseJsonModel;
import com.zoho.invoice.modules.taxes.model.Tax;

import java.util.ArrayList;

/** The contact details response: the "contact" object and the taxes sent with it. */
public class ContactDetailsObj extends BaseJsonModel {

    @SerializedName("contact")
    private ContactDetails contact;

    @SerializedName("taxes")
    private ArrayList<Tax> taxes;

    public ContactDetails getContact() {
        return contact;
    }

    public void setContact(ContactDetails contact) {
        this.contact = contact;
    }

    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<Tax> taxes) {
        this.taxes = taxes;
    }
}
