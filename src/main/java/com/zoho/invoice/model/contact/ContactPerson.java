/*
 * Holds one contact person as Gson reads it from contact responses and turns it back into request
 * bodies. constructJSONString serializes the whole object with Gson, drops the local selection
 * flag and adds the contact id; its two-argument form reparses that string to also drop the
 * communication preference. getMobileNumberForWhatsapp cleans the stored mobile into bare national
 * digits, and isWhatsappEnabled reads the CommunicationPreference. The id has two getter and
 * setter names and the primary flag two setters, each pair acting on the same field.
 */
package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A contact person of a customer or vendor.
 */
public class ContactPerson implements Serializable {

    /** Named contactperson_id in a subscription's answers (as the subscription form sends it). */
    @SerializedName(value = "contact_person_id", alternate = {"contactperson_id"})
    private String contact_person_id;

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    /**
     * Public and set by both setIsPrimary and setIs_primary_contact; as a primitive it reads false
     * when the response omits it and is always written into request bodies.
     */
    @SerializedName("is_primary_contact")
    public boolean is_primary_contact;

    @SerializedName("is_added_in_portal")
    public boolean is_added_in_portal;

    /** The person may use the customer portal; null when the response leaves it out. */
    @SerializedName("is_portal_enabled")
    public Boolean is_portal_enabled;

    /**
     * Boxed like is_portal_enabled, so null means the response left it out rather than false.
     */
    @SerializedName("is_portal_invitation_accepted")
    public Boolean is_portal_invitation_accepted;

    @SerializedName("communication_preference")
    private CommunicationPreference communication_preference;

    /** Chosen for WhatsApp on the transaction being shared (the WhatsApp contacts answer). */
    @SerializedName("is_whatsapp_enabled_for_transaction")
    private boolean is_whatsapp_enabled_for_transaction;

    private boolean selected;

    public ContactPerson() {
    }

    /** A copy of [source]; the communication preference is shared with it. */
    public ContactPerson(ContactPerson source) {
        // Copies every field, the selection flag and the WhatsApp-for-transaction flag included,
        // so a fresh copy starts in the source's picked state.
        contact_person_id = source.contact_person_id;
        salutation = source.salutation;
        first_name = source.first_name;
        last_name = source.last_name;
        email = source.email;
        phone = source.phone;
        mobile = source.mobile;
        designation = source.designation;
        department = source.department;
        is_primary_contact = source.is_primary_contact;
        is_added_in_portal = source.is_added_in_portal;
        is_portal_enabled = source.is_portal_enabled;
        is_portal_invitation_accepted = source.is_portal_invitation_accepted;
        communication_preference = source.communication_preference;
        is_whatsapp_enabled_for_transaction = source.is_whatsapp_enabled_for_transaction;
        selected = source.selected;
    }

    /**
     * Same field as getContact_person_id; both names read and write contact_person_id.
     */
    public String getContactperson_id() {
        return contact_person_id;
    }

    public void setContactperson_id(String contactperson_id) {
        this.contact_person_id = contactperson_id;
    }

    /**
     * Another setter for is_primary_contact, with the same effect as setIs_primary_contact.
     */
    public void setIsPrimary(boolean isPrimary) {
        this.is_primary_contact = isPrimary;
    }

    /** The body that enables the customer portal for [contactPersons]: {"contact_persons": [{"contact_person_id": ..}]}. */
    public JSONObject constructCustomerPortalContactJSON(List<ContactPerson> contactPersons) {
        // Uses only the ids of the given list and none of this object's own fields; an empty list
        // gives {"contact_persons": []}.
        JSONObject json = new JSONObject();
        JSONArray persons = new JSONArray();
        try {
            for (ContactPerson person : contactPersons) {
                JSONObject item = new JSONObject();
                item.put("contact_person_id", person.contact_person_id);
                persons.put(item);
            }
            json.put("contact_persons", persons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The body of the contact-person request: the person's fields, with contact_id when one is given. */
    public String constructJSONString(String contactId) {
        // Gson leaves out null fields and keeps primitives, so the body carries only the fields
        // that are set plus the three remaining booleans (false when unset), the
        // WhatsApp-for-transaction flag among them; the id goes out as contact_person_id.
        com.google.gson.JsonObject json = new com.google.gson.Gson().toJsonTree(this).getAsJsonObject();
        json.remove("selected");
        // A null or empty contactId adds nothing, so the body then has no contact_id key.
        if (contactId != null && !contactId.isEmpty()) {
            json.addProperty("contact_id", contactId);
        }
        return json.toString();
    }

    /**
     * The body of the contact-person request; the communication preference (WhatsApp enabled) goes
     * with it only when withCommunicationPreference is set.
     */
    public String constructJSONString(String contactId, boolean withCommunicationPreference) {
        // Reparses the one-argument body instead of building a second tree, so both overloads
        // share one field set; removing an absent communication_preference key changes nothing.
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(constructJSONString(contactId)).getAsJsonObject();
        if (!withCommunicationPreference) {
            json.remove("communication_preference");
        }
        return json.toString();
    }

    /**
     * The mobile number's digits without the organization's phone country code (given as "+91" or
     * "91") and without a leading trunk zero, for the caller to put the country code in front.
     * The country's ISO code is not needed to read the number.
     */
    public String getMobileNumberForWhatsapp(String phoneCountryCode, String countryIsoCode) {
        // A missing mobile yields an empty string rather than null.
        if (mobile == null) {
            return "";
        }
        // For mobile "+91 98765-43210" and code "+91": digits is "919876543210", the mobile starts
        // with "+" and the digits with "91", so "9876543210" is returned.
        String digits = mobile.replaceAll("[^0-9]", "");
        String code = phoneCountryCode == null ? "" : phoneCountryCode.replaceAll("[^0-9]", "");
        // The country code is cut only when the stored mobile starts with "+"; "919876543210"
        // without a plus keeps its leading 91, and a null or digitless code cuts nothing.
        if (mobile.trim().startsWith("+") && !code.isEmpty() && digits.startsWith(code)) {
            digits = digits.substring(code.length());
        }
        // Strips every leading zero, so "09876543210" becomes "9876543210" and an all-zero mobile
        // gives "".
        while (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits;
    }

    public String getContact_person_id() {
        return contact_person_id;
    }

    public void setContact_person_id(String contact_person_id) {
        this.contact_person_id = contact_person_id;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean is_primary_contact() {
        return is_primary_contact;
    }

    public void setIs_primary_contact(boolean is_primary_contact) {
        this.is_primary_contact = is_primary_contact;
    }

    public boolean is_added_in_portal() {
        return is_added_in_portal;
    }

    public void setIs_added_in_portal(boolean is_added_in_portal) {
        this.is_added_in_portal = is_added_in_portal;
    }

    public CommunicationPreference getCommunication_preference() {
        return communication_preference;
    }

    public void setCommunication_preference(CommunicationPreference communication_preference) {
        this.communication_preference = communication_preference;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** WhatsApp is among the person's communication channels. */
    public boolean isWhatsappEnabled() {
        // True only when a preference is present and its WhatsApp flag equals Boolean.TRUE; a
        // missing preference gives false.
        return communication_preference != null && Boolean.TRUE.equals(communication_preference.isWhatsappEnabled());
    }

    /**
     * No setter exists; only Gson and the copy constructor set this flag.
     */
    public boolean isWhatsappEnabledForTransaction() {
        return is_whatsapp_enabled_for_transaction;
    }
}
