/*
 * Reads the contact person list saved under "contact_person_obj" from a state bundle, using the
 * getSerializable overload that takes ContactPersonList as the expected class.
 */
package app.common2;

import android.os.Bundle;

import com.zoho.invoice.model.contact.ContactPersonList;

import java.io.Serializable;

public final class ContactPersonsHelper {
    public static Serializable getContactPersons(Bundle savedInstanceState) {
        return savedInstanceState.getSerializable("contact_person_obj", ContactPersonList.class);
    }
}
