/*
 * Carries a customer or vendor as Gson reads it from a JSON response: the serialized names map the
 * server's keys onto the fields, and any key the response lacks leaves its field null, or false
 * for the primitive flags. Most members are plain getters and setters. The logic lives in a few
 * helpers that find the primary contact person in contact_persons and read its details, and in the
 * canShow and shouldShow checks that decide from stored values whether a section has data. Those
 * helpers return empty strings instead of null, so callers can test with isEmpty. Java
 * serialization of the whole object needs every non-null nested value to be Serializable too.
 */
package com.zoho.invoice.model.contact;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import com.zoho.books.clientapi.Banking.BankAccount;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.invoice.model.projects.Project;
import com.zoho.invoice.model.settings.misc.Address;
import com.zoho.invoice.model.settings.misc.CustomField;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag;
import java.io.Serializable;
import com.zoho.invoice.clientapi.invoices.CreditCard;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A customer or vendor with its addresses, contact persons, tax and payment settings.
 */
public class ContactDetails implements Serializable {

    /**
     * Server id of the contact itself; primary_contact_id, in contrast, refers to a contact
     * person.
     */
    @SerializedName("contact_id")
    private String contact_id;

    @SerializedName("contact_name")
    private String contact_name;

    /** The name the contact is shown under (a subscription's customer carries it). */
    @SerializedName("display_name")
    private String display_name;

    @SerializedName("created_by_name")
    private String created_by_name;

    @SerializedName("created_date")
    private String created_date;

    @SerializedName("created_date_formatted")
    private String created_date_formatted;

    @SerializedName("company_name")
    private String company_name;

    /**
     * canShowContactPortalBanner compares this with "customer" case-sensitively; any other value,
     * or null, hides the banner.
     */
    @SerializedName("contact_type")
    private String contact_type;

    @SerializedName("status")
    private String status;

    /**
     * Read both as a field of the other details card and through getPrimaryDetails("website"),
     * which returns it only when a primary person exists.
     */
    @SerializedName("website")
    private String website;

    /**
     * One of the values whose presence makes shouldShowOtherDetails true.
     */
    @SerializedName("legal_name")
    private String legal_name;

    @SerializedName("currency_id")
    private String currency_id;

    /**
     * Counts in shouldShowOtherDetails; currency_id and currency_symbol do not.
     */
    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("currency_symbol")
    private String currency_symbol;

    /**
     * The raw terms value; shouldShowOtherDetails looks at payment_terms_label instead.
     */
    @SerializedName("payment_terms")
    private String payment_terms;

    @SerializedName("payment_terms_label")
    private String payment_terms_label;

    /**
     * Only pricebook_name, not this id, counts for the other details card.
     */
    @SerializedName("pricebook_id")
    private String pricebook_id;

    @SerializedName("pricebook_name")
    private String pricebook_name;

    @SerializedName("tax_id")
    private String tax_id;

    @SerializedName("tax_name")
    private String tax_name;

    /**
     * Kept as text as the server sends it, so it must be parsed before any arithmetic.
     */
    @SerializedName("tax_percentage")
    private String tax_percentage;

    @SerializedName("tax_reg_no")
    private String tax_reg_no;

    /**
     * getTaxRegLabel returns this with null turned into an empty string, while getTax_reg_label
     * returns it unchanged.
     */
    @SerializedName("tax_reg_label")
    private String tax_reg_label;

    /**
     * Counts in shouldShowOtherDetails alongside tax_reg_no.
     */
    @SerializedName("vat_reg_no")
    private String vat_reg_no;

    @SerializedName("tax_regime")
    private String tax_regime;

    @SerializedName("tax_regime_formatted")
    private String tax_regime_formatted;

    @SerializedName("tax_rule_name")
    private String tax_rule_name;

    /**
     * The raw treatment code; only tax_treatment_formatted counts for the other details card.
     */
    @SerializedName("tax_treatment")
    private String tax_treatment;

    @SerializedName("tax_treatment_formatted")
    private String tax_treatment_formatted;

    @SerializedName("tax_exemption_code")
    private String tax_exemption_code;

    @SerializedName("tax_authority_name")
    private String tax_authority_name;

    @SerializedName("gst_no")
    private String gst_no;

    @SerializedName("gst_treatment")
    private String gst_treatment;

    @SerializedName("gst_treatment_formatted")
    private String gst_treatment_formatted;

    @SerializedName("vat_treatment")
    private String vat_treatment;

    /**
     * The raw place value; getCountryCodeFormatted reads place_of_contact_formatted, not this
     * field.
     */
    @SerializedName("place_of_contact")
    private String place_of_contact;

    @SerializedName("place_of_contact_formatted")
    private String place_of_contact_formatted;

    /**
     * Not read by getCountryCodeFormatted, which returns the formatted place of contact instead.
     */
    @SerializedName("country_code")
    private String country_code;

    @SerializedName("avatax_use_code")
    private String avatax_use_code;

    @SerializedName("avatax_exempt_no")
    private String avatax_exempt_no;

    @SerializedName("tds_tax_id")
    private String tds_tax_id;

    @SerializedName("tcs_tax_id")
    private String tcs_tax_id;

    @SerializedName("buyer_id_label")
    private String buyer_id_label;

    @SerializedName("buyer_id_value")
    private String buyer_id_value;

    @SerializedName("contact_business_type_formatted")
    private String contact_business_type_formatted;

    /**
     * primaryContactPerson falls back to matching this against each person's id only when no
     * person carries the primary flag.
     */
    @SerializedName("primary_contact_id")
    private String primary_contact_id;

    /**
     * Compared with "enabled" to hide the portal banner; getPortalStatus turns null into an empty
     * string, while getPortal_status returns null.
     */
    @SerializedName("portal_status")
    private String portal_status;

    @SerializedName("outstanding_receivable_amount_formatted")
    private String outstanding_receivable_amount_formatted;

    @SerializedName("unused_credits_receivable_amount_formatted")
    private String unused_credits_receivable_amount_formatted;

    @SerializedName("customer_balance_formatted")
    private String customer_balance_formatted;

    @SerializedName("unused_customer_credits_formatted")
    private String unused_customer_credits_formatted;

    /**
     * The raw limit as text; only credit_limit_formatted decides whether the limit is shown.
     */
    @SerializedName("credit_limit")
    private String credit_limit;

    @SerializedName("credit_limit_formatted")
    private String credit_limit_formatted;

    /**
     * getCompanyIdLabel turns a null label into an empty string; getCompany_id_label returns it
     * unchanged.
     */
    @SerializedName("company_id_label")
    private String company_id_label;

    @SerializedName("company_id_value")
    private String company_id_value;

    /** The contact's PAN (India), which the TDS sheets of the payment form start from. */
    @SerializedName("pan_no")
    private String pan_no;

    /**
     * Unlike company_id_value, this id counts in shouldShowOtherDetails.
     */
    @SerializedName("company_id")
    private String companyID;

    /**
     * Counts in shouldShowOtherDetails; ownerID below is the separate id of the same owner field
     * group.
     */
    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("buyer_reference_number")
    private String buyerReferenceNumber;

    @SerializedName("edi_attachment_preference_formatted")
    private String ediAttachmentPreferenceFormatted;

    /**
     * A boxed Integer that stays null when the response lacks it, so callers must check it before
     * unboxing to int.
     */
    @SerializedName("price_precision")
    private Integer price_precision;

    /**
     * Both addresses stay null when the response omits them; nothing here supplies an empty
     * Address.
     */
    @SerializedName("billing_address")
    private Address billing_address;

    @SerializedName("shipping_address")
    private Address shipping_address;

    /**
     * The list primaryContactPerson searches; its getter and setter pass this same list, so
     * changes made through either affect later primary lookups. Elements must be non-null because
     * both search loops read their fields directly.
     */
    @SerializedName("contact_persons")
    private ArrayList<ContactPerson> contact_persons;

    @SerializedName("unbilled_expense_ids")
    private ArrayList<String> unbilled_expense_ids;

    /** The contact's reporting tags, which its transactions' rows take. */
    @SerializedName("tags")
    private ArrayList<SelectedReportingTag> tags;

    @SerializedName("einvoice_details")
    private EInvoiceDetails einvoice_details;

    /**
     * Stored and returned by reference, not copied, so changes to the returned map change this
     * contact.
     */
    @SerializedName("registration_details")
    private HashMap<String, String> registrationDetails;

    /**
     * Gson builds the object through this no-argument constructor and then sets the fields, which
     * is why the field defaults are null and false.
     */
    public ContactDetails() {
    }

    /**
     * Public and primitive, so a missing key leaves it false and callers may read or write the
     * field directly as well as through is_taxable().
     */
    @SerializedName("is_taxable")
    public boolean is_taxable;

    /**
     * Read through isABNQuoted, whose name differs from the field's.
     */
    @SerializedName("is_abn_quoted")
    public boolean is_abn_quoted;

    /**
     * Has no getter; it is reached only as a public field.
     */
    @SerializedName("is_tds_registered")
    public boolean isTdsRegistered;

    public boolean is_taxable() {
        return is_taxable;
    }

    public boolean isABNQuoted() {
        return is_abn_quoted;
    }

    /** The primary contact person: the one marked primary, else the one whose id is primary_contact_id. */
    private ContactPerson primaryContactPerson() {
        // A null list gives no primary person, and both callers then return an empty string.
        if (contact_persons == null) return null;
        // The flag wins over the id: if one person is flagged and another matches
        // primary_contact_id, the flagged one is returned, and when several are flagged the first
        // in list order is.
        for (ContactPerson person : contact_persons) {
            if (person.is_primary_contact) return person;
        }
        // This second pass runs only when no person is flagged; a null primary_contact_id matches
        // no one, and testing it first avoids calling equals on null.
        for (ContactPerson person : contact_persons) {
            if (primary_contact_id != null && primary_contact_id.equals(person.getContact_person_id())) return person;
        }
        // When neither pass matches, for example two unflagged persons with ids 5 and 6 and
        // primary_contact_id 7, the result is null.
        return null;
    }

    /** A detail of the primary contact person by its key (email, phone, mobile, designation, department ...). */
    public String getPrimaryDetails(String key) {
        // A missing primary person or a null key gives an empty string, and every other path turns
        // null into an empty string too, so the result is never null.
        ContactPerson person = primaryContactPerson();
        if (person == null || key == null) return "";
        String value;
        // A String switch compares with equals, so keys are case-sensitive; "Email" falls to
        // default and returns an empty string.
        switch (key) {
            case "email": value = person.getEmail(); break;
            case "phone": value = person.getPhone(); break;
            case "mobile": value = person.getMobile(); break;
            case "designation": value = person.getDesignation(); break;
            case "department": value = person.getDepartment(); break;
            case "salutation": value = person.getSalutation(); break;
            // String.valueOf turns the portal flag into its text form, so this key gives that text
            // rather than an empty string.
            case "is_added_in_portal": value = String.valueOf(person.is_added_in_portal); break;
            // The website comes from the contact, not the person, yet it still returns an empty
            // string when no primary person exists, because that check runs first.
            case "website": value = website; break;
            default: value = null;
        }
        return value == null ? "" : value;
    }

    /** "Mr. John Smith": the primary contact person's salutation and names. */
    public String getContactPersonName() {
        // With no primary person the name is an empty string, matching getPrimaryDetails.
        ContactPerson person = primaryContactPerson();
        if (person == null) return "";
        StringBuilder name = new StringBuilder();
        // Salutation, first name and last name are joined in that order; null or blank parts are
        // skipped and kept parts trimmed, so salutation null, first " Ann " and last "Lee" gives
        // "Ann Lee".
        for (String part : new String[]{person.getSalutation(), person.getFirst_name(), person.getLast_name()}) {
            if (part != null && !part.trim().isEmpty()) {
                // The space goes before each part after the first, so the result has no leading or
                // trailing space and all parts blank gives an empty string.
                if (name.length() > 0) name.append(' ');
                name.append(part.trim());
            }
        }
        return name.toString();
    }

    public String getCompanyIdLabel(Context context) {
        // Returns the stored label, or an empty string when it is null.
        return company_id_label == null ? "" : company_id_label;
    }

    public String getTaxRegLabel() {
        return tax_reg_label == null ? "" : tax_reg_label;
    }

    public String getCountryCodeFormatted() {
        // Returns place_of_contact_formatted, not country_code, with null turned into an empty
        // string.
        return place_of_contact_formatted == null ? "" : place_of_contact_formatted;
    }

    public String getCreditLimitValueFormatted() {
        // Null becomes an empty string so the caller can show it without a null check.
        return credit_limit_formatted == null ? "" : credit_limit_formatted;
    }

    public String getPortalStatus() {
        return portal_status == null ? "" : portal_status;
    }

    /** The phone section shows when the primary contact has a phone or mobile number. */
    public boolean canShowContactNumberDetails(Context context) {
        // Both lookups go through getPrimaryDetails, so with no primary person both are empty and
        // the section stays hidden; a value of only spaces still counts, since nothing is trimmed
        // here.
        return !getPrimaryDetails("phone").isEmpty() || !getPrimaryDetails("mobile").isEmpty();
    }

    /** The portal invitation banner shows until the customer's portal is enabled. */
    public boolean canShowContactPortalBanner() {
        // Both comparisons are constant-first, so a null contact_type hides the banner and a null
        // portal_status shows it for a customer.
        return "customer".equals(contact_type) && !"enabled".equals(portal_status);
    }

    /** The credit limit shows when the organization uses credit limits and this contact has one. */
    public boolean canShowCreditLimitValueInContactDetails(Context context) {
        // The organization setting is read from the private ServicePrefs preferences and defaults
        // to false when the key is absent; the contact side needs a non-empty formatted limit, so
        // a raw credit_limit alone does not show it.
        return context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_customer_credit_limit_enabled", false)
                && credit_limit_formatted != null && !credit_limit_formatted.isEmpty();
    }

    /** The "other details" card shows when any of its values is there. */
    public boolean shouldShowOtherDetails() {
        // Only display values are listed, such as payment_terms_label and tax_treatment_formatted
        // rather than their raw codes.
        String[] values = {website, legal_name, currency_code, payment_terms_label, pricebook_name, tax_treatment_formatted, tax_reg_no, vat_reg_no, companyID, ownerName};
        // The first non-null, non-empty value returns true, so the order does not matter; a value
        // of only spaces counts as present.
        for (String value : values) {
            if (value != null && !value.isEmpty()) return true;
        }
        // With every value null or empty, for example a contact holding only a name and addresses,
        // the card is hidden.
        return false;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    /**
     * Read-only: display_name has no setter and comes only from the response.
     */
    public String getDisplayName() {
        return display_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getContact_type() {
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getPayment_terms() {
        return payment_terms;
    }

    public void setPayment_terms(String payment_terms) {
        this.payment_terms = payment_terms;
    }

    public String getPayment_terms_label() {
        return payment_terms_label;
    }

    public void setPayment_terms_label(String payment_terms_label) {
        this.payment_terms_label = payment_terms_label;
    }

    public String getPricebook_id() {
        return pricebook_id;
    }

    public void setPricebook_id(String pricebook_id) {
        this.pricebook_id = pricebook_id;
    }

    public String getPricebook_name() {
        return pricebook_name;
    }

    public void setPricebook_name(String pricebook_name) {
        this.pricebook_name = pricebook_name;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public void setTax_percentage(String tax_percentage) {
        this.tax_percentage = tax_percentage;
    }

    public String getTax_reg_no() {
        return tax_reg_no;
    }

    public void setTax_reg_no(String tax_reg_no) {
        this.tax_reg_no = tax_reg_no;
    }

    public String getTax_reg_label() {
        return tax_reg_label;
    }

    public void setTax_reg_label(String tax_reg_label) {
        this.tax_reg_label = tax_reg_label;
    }

    public String getVat_reg_no() {
        return vat_reg_no;
    }

    public void setVat_reg_no(String vat_reg_no) {
        this.vat_reg_no = vat_reg_no;
    }

    public String getTax_regime() {
        return tax_regime;
    }

    public void setTax_regime(String tax_regime) {
        this.tax_regime = tax_regime;
    }

    public String getTax_regime_formatted() {
        return tax_regime_formatted;
    }

    public void setTax_regime_formatted(String tax_regime_formatted) {
        this.tax_regime_formatted = tax_regime_formatted;
    }

    public String getTax_rule_name() {
        return tax_rule_name;
    }

    public void setTax_rule_name(String tax_rule_name) {
        this.tax_rule_name = tax_rule_name;
    }

    public String getTax_treatment() {
        return tax_treatment;
    }

    public void setTax_treatment(String tax_treatment) {
        this.tax_treatment = tax_treatment;
    }

    public String getTax_treatment_formatted() {
        return tax_treatment_formatted;
    }

    public void setTax_treatment_formatted(String tax_treatment_formatted) {
        this.tax_treatment_formatted = tax_treatment_formatted;
    }

    public String getTax_exemption_code() {
        return tax_exemption_code;
    }

    public void setTax_exemption_code(String tax_exemption_code) {
        this.tax_exemption_code = tax_exemption_code;
    }

    public String getTax_authority_name() {
        return tax_authority_name;
    }

    public void setTax_authority_name(String tax_authority_name) {
        this.tax_authority_name = tax_authority_name;
    }

    public String getGst_no() {
        return gst_no;
    }

    public void setGst_no(String gst_no) {
        this.gst_no = gst_no;
    }

    public String getGst_treatment() {
        return gst_treatment;
    }

    public void setGst_treatment(String gst_treatment) {
        this.gst_treatment = gst_treatment;
    }

    public String getGst_treatment_formatted() {
        return gst_treatment_formatted;
    }

    public void setGst_treatment_formatted(String gst_treatment_formatted) {
        this.gst_treatment_formatted = gst_treatment_formatted;
    }

    public String getVat_treatment() {
        return vat_treatment;
    }

    public void setVat_treatment(String vat_treatment) {
        this.vat_treatment = vat_treatment;
    }

    public String getPlace_of_contact() {
        return place_of_contact;
    }

    public void setPlace_of_contact(String place_of_contact) {
        this.place_of_contact = place_of_contact;
    }

    public String getPlace_of_contact_formatted() {
        return place_of_contact_formatted;
    }

    public void setPlace_of_contact_formatted(String place_of_contact_formatted) {
        this.place_of_contact_formatted = place_of_contact_formatted;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getAvatax_use_code() {
        return avatax_use_code;
    }

    public void setAvatax_use_code(String avatax_use_code) {
        this.avatax_use_code = avatax_use_code;
    }

    public String getAvatax_exempt_no() {
        return avatax_exempt_no;
    }

    public void setAvatax_exempt_no(String avatax_exempt_no) {
        this.avatax_exempt_no = avatax_exempt_no;
    }

    public String getTds_tax_id() {
        return tds_tax_id;
    }

    public void setTds_tax_id(String tds_tax_id) {
        this.tds_tax_id = tds_tax_id;
    }

    public String getTcs_tax_id() {
        return tcs_tax_id;
    }

    public void setTcs_tax_id(String tcs_tax_id) {
        this.tcs_tax_id = tcs_tax_id;
    }

    public String getBuyer_id_label() {
        return buyer_id_label;
    }

    public void setBuyer_id_label(String buyer_id_label) {
        this.buyer_id_label = buyer_id_label;
    }

    public String getBuyer_id_value() {
        return buyer_id_value;
    }

    public void setBuyer_id_value(String buyer_id_value) {
        this.buyer_id_value = buyer_id_value;
    }

    public String getContact_business_type_formatted() {
        return contact_business_type_formatted;
    }

    public void setContact_business_type_formatted(String contact_business_type_formatted) {
        this.contact_business_type_formatted = contact_business_type_formatted;
    }

    public String getPrimary_contact_id() {
        return primary_contact_id;
    }

    public void setPrimary_contact_id(String primary_contact_id) {
        this.primary_contact_id = primary_contact_id;
    }

    public String getPortal_status() {
        return portal_status;
    }

    public void setPortal_status(String portal_status) {
        this.portal_status = portal_status;
    }

    public String getOutstanding_receivable_amount_formatted() {
        return outstanding_receivable_amount_formatted;
    }

    public void setOutstanding_receivable_amount_formatted(String outstanding_receivable_amount_formatted) {
        this.outstanding_receivable_amount_formatted = outstanding_receivable_amount_formatted;
    }

    public String getUnused_credits_receivable_amount_formatted() {
        return unused_credits_receivable_amount_formatted;
    }

    public void setUnused_credits_receivable_amount_formatted(String unused_credits_receivable_amount_formatted) {
        this.unused_credits_receivable_amount_formatted = unused_credits_receivable_amount_formatted;
    }

    public String getCustomer_balance_formatted() {
        return customer_balance_formatted;
    }

    public void setCustomer_balance_formatted(String customer_balance_formatted) {
        this.customer_balance_formatted = customer_balance_formatted;
    }

    public String getUnused_customer_credits_formatted() {
        return unused_customer_credits_formatted;
    }

    public void setUnused_customer_credits_formatted(String unused_customer_credits_formatted) {
        this.unused_customer_credits_formatted = unused_customer_credits_formatted;
    }

    public String getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(String credit_limit) {
        this.credit_limit = credit_limit;
    }

    public String getCredit_limit_formatted() {
        return credit_limit_formatted;
    }

    public void setCredit_limit_formatted(String credit_limit_formatted) {
        this.credit_limit_formatted = credit_limit_formatted;
    }

    public String getCompany_id_label() {
        return company_id_label;
    }

    public void setCompany_id_label(String company_id_label) {
        this.company_id_label = company_id_label;
    }

    public String getCompany_id_value() {
        return company_id_value;
    }

    public String getPan_no() {
        return pan_no;
    }

    public void setPan_no(String pan_no) {
        this.pan_no = pan_no;
    }

    public void setCompany_id_value(String company_id_value) {
        this.company_id_value = company_id_value;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getBuyerReferenceNumber() {
        return buyerReferenceNumber;
    }

    public void setBuyerReferenceNumber(String buyerReferenceNumber) {
        this.buyerReferenceNumber = buyerReferenceNumber;
    }

    /**
     * Both this getter and the next return the same field, so either name gives the same value.
     */
    public String getEDIAttachmentPreferenceFormatted() {
        return ediAttachmentPreferenceFormatted;
    }

    public String getEdiAttachmentPreferenceFormatted() {
        return ediAttachmentPreferenceFormatted;
    }

    public void setEdiAttachmentPreferenceFormatted(String ediAttachmentPreferenceFormatted) {
        this.ediAttachmentPreferenceFormatted = ediAttachmentPreferenceFormatted;
    }

    /**
     * May return null; see the field.
     */
    public Integer getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(Integer price_precision) {
        this.price_precision = price_precision;
    }

    public Address getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(Address billing_address) {
        this.billing_address = billing_address;
    }

    public Address getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(Address shipping_address) {
        this.shipping_address = shipping_address;
    }

    /**
     * Returns the stored list itself, or null when the response had none.
     */
    public ArrayList<ContactPerson> getContact_persons() {
        return contact_persons;
    }

    public void setContact_persons(ArrayList<ContactPerson> contact_persons) {
        this.contact_persons = contact_persons;
    }

    public ArrayList<String> getUnbilled_expense_ids() {
        return unbilled_expense_ids;
    }

    public void setUnbilled_expense_ids(ArrayList<String> unbilled_expense_ids) {
        this.unbilled_expense_ids = unbilled_expense_ids;
    }

    public EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public void setEinvoice_details(EInvoiceDetails einvoice_details) {
        this.einvoice_details = einvoice_details;
    }

    public HashMap<String, String> getRegistrationDetails() {
        return registrationDetails;
    }

    public void setRegistrationDetails(HashMap<String, String> registrationDetails) {
        this.registrationDetails = registrationDetails;
    }

    /* The vendor's bank accounts, its tax documents (the W-9 form), whether a card can be added for
       the customer, and the number the contact has in the portal. */

    @SerializedName("bank_accounts")
    private ArrayList<BankAccount> bank_accounts;

    /**
     * Read from the documents_w9 key, kept apart from the general documents list below.
     */
    @SerializedName("documents_w9")
    private ArrayList<AttachmentDetails> taxDocuments;

    /**
     * Has a getter but no setter, so it is filled only by deserialization.
     */
    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    /**
     * Primitive, so it is false when the response omits the key.
     */
    @SerializedName("can_add_card")
    private boolean canAddCard;

    /**
     * A number the server assigns, kept as text and distinct from the phone numbers of the contact
     * persons.
     */
    @SerializedName("contact_number")
    private String contactNumber;

    public ArrayList<BankAccount> getBank_accounts() {
        return bank_accounts;
    }

    public void setBank_accounts(ArrayList<BankAccount> bank_accounts) {
        this.bank_accounts = bank_accounts;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public ArrayList<AttachmentDetails> getTaxDocuments() {
        return taxDocuments;
    }

    public void setTaxDocuments(ArrayList<AttachmentDetails> taxDocuments) {
        this.taxDocuments = taxDocuments;
    }

    public boolean getCanAddCard() {
        return canAddCard;
    }

    public void setCanAddCard(boolean canAddCard) {
        this.canAddCard = canAddCard;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /* Other details: notes, the primary e-mail, custom fields, the 1099 tracking of a vendor, the
       opening balances and whether they may be entered per side, the balances per currency (its
       own, and those of the customer or vendor it is linked with), the totals over all currencies,
       and the W-9 form data a vendor sends. */

    @SerializedName("notes")
    private String notes;

    /**
     * The contact's own email key, separate from getPrimaryDetails("email"), which reads the
     * primary person's email.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    /**
     * Primitive and false when the key is absent.
     */
    @SerializedName("track_1099")
    private boolean track_1099;

    /**
     * Getter only, so the list comes just from the response and is null when it has none.
     */
    @SerializedName("opening_balances")
    private ArrayList<OpeningBalance> openingBalances;

    /**
     * Both opening balance flags are primitive and set only from the response, defaulting to false
     * when absent.
     */
    @SerializedName("can_show_customer_ob")
    private boolean canShowCustomerOB;

    @SerializedName("can_show_vendor_ob")
    private boolean canShowVendorOB;

    /**
     * One ContactCurrencySummary per currency; getter only.
     */
    @SerializedName("currency_summaries")
    private ArrayList<ContactCurrencySummary> contactCurrencySummary;

    /**
     * Primitive, false when absent; associatedContactDetails is a separate key, so the flag and
     * the nested object are not tied together here.
     */
    @SerializedName("is_linked_with_contact")
    private boolean is_linked_with_contact;

    /**
     * Null when the response lacks the key, so callers must check it before reading the nested
     * summaries.
     */
    @SerializedName("associated_contact_details")
    private AssociatedContactDetails associatedContactDetails;

    /**
     * Totals over all currencies as server-formatted text; like the per-currency summaries they
     * have getters only.
     */
    @SerializedName("total_outstanding_receivable_amount_formatted")
    private String totalOutstandingReceivableAmountFormatted;

    @SerializedName("total_unused_credits_receivable_amount_formatted")
    private String totalUnusedCreditsReceivableAmountFormatted;

    @SerializedName("total_outstanding_payable_amount_formatted")
    private String totalOutstandingPayableAmountFormatted;

    @SerializedName("total_unused_credits_payable_amount_formatted")
    private String totalUnusedCreditsPayableAmountFormatted;

    /**
     * Getter only; null when the response has no cards.
     */
    @SerializedName("cards")
    private ArrayList<CreditCard> cards;

    /**
     * The owner's id, kept beside ownerName, which holds the display name.
     */
    @SerializedName("owner_id")
    private String ownerID;

    /**
     * Active projects have a getter but no setter, while unbilled projects have both.
     */
    @SerializedName("active_projects")
    private ArrayList<Project> active_projects;

    @SerializedName("unbilled_projects")
    private ArrayList<Project> unbilled_projects;

    /**
     * The id of the rule whose name tax_rule_name holds.
     */
    @SerializedName("tax_rule_id")
    private String tax_rule_id;

    /**
     * Getter only; the order of the list is the order of the response.
     */
    @SerializedName("comments")
    private ArrayList<CommentDetails> comments;

    /**
     * Kept as a single string value; this class does not parse its content.
     */
    @SerializedName("form_w9_json_string")
    private String formW9JSONString;

    /** The balances of the contact this one is linked with (a vendor's customer, or the reverse). */
    public static class AssociatedContactDetails implements Serializable {
        /**
         * The id of the linked contact, set only from the response.
         */
        @SerializedName("contact_id")
        private String contactID;

        public String getContactID() {
            return contactID;
        }

        /**
         * The linked contact's balances, one ContactCurrencySummary per currency, with the same
         * null rules as the contact's own summaries.
         */
        @SerializedName("currency_summaries")
        private ArrayList<ContactCurrencySummary> associatedContactCurrencySummary;

        public ArrayList<ContactCurrencySummary> getAssociatedContactCurrencySummary() {
            return associatedContactCurrencySummary;
        }
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public boolean getTrack_1099() {
        return track_1099;
    }

    public void setTrack_1099(boolean track_1099) {
        this.track_1099 = track_1099;
    }

    public ArrayList<OpeningBalance> getOpeningBalances() {
        return openingBalances;
    }

    public boolean getCanShowCustomerOB() {
        return canShowCustomerOB;
    }

    public boolean getCanShowVendorOB() {
        return canShowVendorOB;
    }

    public ArrayList<ContactCurrencySummary> getContactCurrencySummary() {
        return contactCurrencySummary;
    }

    /**
     * Reads is_linked_with_contact under a getter name that differs from the field's.
     */
    public boolean isLinkedWithContact() {
        return is_linked_with_contact;
    }

    public AssociatedContactDetails getAssociatedContactDetails() {
        return associatedContactDetails;
    }

    public String getTotalOutstandingReceivableAmountFormatted() {
        return totalOutstandingReceivableAmountFormatted;
    }

    public String getTotalUnusedCreditsReceivableAmountFormatted() {
        return totalUnusedCreditsReceivableAmountFormatted;
    }

    public String getTotalOutstandingPayableAmountFormatted() {
        return totalOutstandingPayableAmountFormatted;
    }

    public String getTotalUnusedCreditsPayableAmountFormatted() {
        return totalUnusedCreditsPayableAmountFormatted;
    }

    /** The contact's projects that are active, and those with unbilled time. */
    public ArrayList<Project> getActive_projects() {
        return active_projects;
    }

    public ArrayList<Project> getUnbilled_projects() {
        return unbilled_projects;
    }

    public void setUnbilled_projects(ArrayList<Project> unbilled_projects) {
        this.unbilled_projects = unbilled_projects;
    }

    /** The user the contact is assigned to. */
    public String getOwnerID() {
        // Returns the id, not the name; getOwnerName gives the name.
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public String getTax_rule_id() {
        return tax_rule_id;
    }

    public void setTax_rule_id(String tax_rule_id) {
        this.tax_rule_id = tax_rule_id;
    }

    /** The contact's comments and history, newest first. */
    public ArrayList<CommentDetails> getComments() {
        return comments;
    }

    /** The customer's saved cards (their rows on the other details tab bind CreditCard). */
    public ArrayList<CreditCard> getCards() {
        return cards;
    }

    public String getFormW9JSONString() {
        return formW9JSONString;
    }

    public void setFormW9JSONString(String formW9JSONString) {
        this.formW9JSONString = formW9JSONString;
    }

    /**
     * The created fields have getters but no setters, so they come only from the response.
     */
    public String getCreatedByName() {
        return created_by_name;
    }

    public String getCreatedDate() {
        return created_date;
    }

    public String getCreatedDateFormatted() {
        return created_date_formatted;
    }

    /**
     * Returns the stored list itself, so edits to it change this contact's tags.
     */
    public ArrayList<SelectedReportingTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<SelectedReportingTag> tags) {
        this.tags = tags;
    }

    /** The templates the contact's documents use by default. */
    @SerializedName("default_templates")
    private DefaultTemplates default_templates;

    /**
     * Null when the response has no default_templates object.
     */
    public DefaultTemplates getDefault_templates() {
        return default_templates;
    }

    public void setDefault_templates(DefaultTemplates default_templates) {
        this.default_templates = default_templates;
    }

    /** The templates a contact's documents use unless another is chosen. */
    public static class DefaultTemplates implements Serializable {
        /**
         * Gson maps only this key from the default_templates object; any other keys in it are
         * ignored.
         */
        @SerializedName("creditnote_template_id")
        private String creditnote_template_id;

        public String getCreditnote_template_id() {
            return creditnote_template_id;
        }

        public void setCreditnote_template_id(String creditnote_template_id) {
            this.creditnote_template_id = creditnote_template_id;
        }
    }
}
