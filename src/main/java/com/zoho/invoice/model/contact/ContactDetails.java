package com.zoho.invoice.model.contact;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.settings.misc.Address;
import com.zoho.invoice.model.settings.misc.ReportingTag;
import com.zoho.invoice.model.transaction.EInvoiceDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A customer or vendor: the "contact" object of the contact details response, also handed between
 * screens as a Serializable extra. The derived getters below read the primary contact person.
 */
public class ContactDetails implements Serializable {

    @SerializedName("is_taxable")
    public boolean is_taxable;

    @SerializedName("contact_id")
    private String contact_id;

    @SerializedName("contact_name")
    private String contact_name;

    @SerializedName("display_name")
    private String display_name;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("contact_type")
    private String contact_type;

    @SerializedName("email")
    private String email;

    @SerializedName("website")
    private String website;

    @SerializedName("notes")
    private String notes;

    @SerializedName("status")
    private String status;

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("currency_symbol")
    private String currency_symbol;

    @SerializedName("price_precision")
    private Integer price_precision;

    @SerializedName("tax_id")
    private String tax_id;

    @SerializedName("tax_name")
    private String tax_name;

    @SerializedName("tax_percentage")
    private String tax_percentage;

    @SerializedName("tax_exemption_code")
    private String tax_exemption_code;

    @SerializedName("tax_authority_name")
    private String tax_authority_name;

    @SerializedName("tax_rule_name")
    private String tax_rule_name;

    @SerializedName("tax_reg_no")
    private String tax_reg_no;

    @SerializedName("vat_reg_no")
    private String vat_reg_no;

    @SerializedName("tax_reg_label")
    private String tax_reg_label;

    @SerializedName("tax_regime")
    private String tax_regime;

    @SerializedName("tax_regime_formatted")
    private String tax_regime_formatted;

    @SerializedName("tax_treatment")
    private String tax_treatment;

    @SerializedName("tax_treatment_formatted")
    private String tax_treatment_formatted;

    @SerializedName("vat_treatment")
    private String vat_treatment;

    @SerializedName("gst_no")
    private String gst_no;

    @SerializedName("gst_treatment")
    private String gst_treatment;

    @SerializedName("gst_treatment_formatted")
    private String gst_treatment_formatted;

    @SerializedName("place_of_contact")
    private String place_of_contact;

    @SerializedName("country_code")
    private String country_code;

    @SerializedName("country_code_formatted")
    private String country_code_formatted;

    @SerializedName("avatax_use_code")
    private String avatax_use_code;

    @SerializedName("avatax_exempt_no")
    private String avatax_exempt_no;

    @SerializedName("legal_name")
    private String legal_name;

    @SerializedName("pricebook_id")
    private String pricebook_id;

    @SerializedName("pricebook_name")
    private String pricebook_name;

    @SerializedName("payment_terms")
    private String payment_terms;

    @SerializedName("payment_terms_label")
    private String payment_terms_label;

    @SerializedName("company_id")
    private String companyID;

    @SerializedName("company_id_label")
    private String company_id_label;

    @SerializedName("buyer_id_label")
    private String buyer_id_label;

    @SerializedName("buyer_id_value")
    private String buyer_id_value;

    @SerializedName("buyer_reference_number")
    private String buyerReferenceNumber;

    @SerializedName("contact_business_type_formatted")
    private String contact_business_type_formatted;

    @SerializedName("credit_limit_formatted")
    private String creditLimitValueFormatted;

    @SerializedName("edi_attachment_preference_formatted")
    private String EDIAttachmentPreferenceFormatted;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("portal_status")
    private String portalStatus;

    @SerializedName("created_by_name")
    private String createdByName;

    @SerializedName("created_time")
    private String createdDate;

    @SerializedName("created_time_formatted")
    private String createdDateFormatted;

    @SerializedName("outstanding_receivable_amount_formatted")
    private String outstanding_receivable_amount_formatted;

    @SerializedName("unused_credits_receivable_amount_formatted")
    private String unused_credits_receivable_amount_formatted;

    @SerializedName("customer_balance_formatted")
    private String customer_balance_formatted;

    @SerializedName("unused_customer_credits_formatted")
    private String unused_customer_credits_formatted;

    @SerializedName("primary_contact_id")
    private String primary_contact_id;

    @SerializedName("is_tds_registered")
    private boolean tdsRegistered;

    @SerializedName("is_abn_quoted")
    private boolean abnQuoted;

    @SerializedName("billing_address")
    private Address billing_address;

    @SerializedName("shipping_address")
    private Address shipping_address;

    @SerializedName("contact_persons")
    private ArrayList<ContactPerson> contact_persons;

    @SerializedName("einvoice_details")
    private EInvoiceDetails einvoice_details;

    @SerializedName("registration_details")
    private HashMap<String,String> registrationDetails;

    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    @SerializedName("tags")
    private ArrayList<ReportingTag> tags;

    @SerializedName("unbilled_expense_ids")
    private ArrayList<String> unbilled_expense_ids;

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

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public Integer getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(Integer price_precision) {
        this.price_precision = price_precision;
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

    public String getTax_rule_name() {
        return tax_rule_name;
    }

    public void setTax_rule_name(String tax_rule_name) {
        this.tax_rule_name = tax_rule_name;
    }

    public String getTax_reg_no() {
        return tax_reg_no;
    }

    public void setTax_reg_no(String tax_reg_no) {
        this.tax_reg_no = tax_reg_no;
    }

    public String getVat_reg_no() {
        return vat_reg_no;
    }

    public void setVat_reg_no(String vat_reg_no) {
        this.vat_reg_no = vat_reg_no;
    }

    public String getTax_reg_label() {
        return tax_reg_label;
    }

    public void setTax_reg_label(String tax_reg_label) {
        this.tax_reg_label = tax_reg_label;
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

    public String getVat_treatment() {
        return vat_treatment;
    }

    public void setVat_treatment(String vat_treatment) {
        this.vat_treatment = vat_treatment;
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

    public String getPlace_of_contact() {
        return place_of_contact;
    }

    public void setPlace_of_contact(String place_of_contact) {
        this.place_of_contact = place_of_contact;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_code_formatted() {
        return country_code_formatted;
    }

    public void setCountry_code_formatted(String country_code_formatted) {
        this.country_code_formatted = country_code_formatted;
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

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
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

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompany_id_label() {
        return company_id_label;
    }

    public void setCompany_id_label(String company_id_label) {
        this.company_id_label = company_id_label;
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

    public String getBuyerReferenceNumber() {
        return buyerReferenceNumber;
    }

    public void setBuyerReferenceNumber(String buyerReferenceNumber) {
        this.buyerReferenceNumber = buyerReferenceNumber;
    }

    public String getContact_business_type_formatted() {
        return contact_business_type_formatted;
    }

    public void setContact_business_type_formatted(String contact_business_type_formatted) {
        this.contact_business_type_formatted = contact_business_type_formatted;
    }

    public String getCreditLimitValueFormatted() {
        return creditLimitValueFormatted;
    }

    public void setCreditLimitValueFormatted(String creditLimitValueFormatted) {
        this.creditLimitValueFormatted = creditLimitValueFormatted;
    }

    public String getEDIAttachmentPreferenceFormatted() {
        return EDIAttachmentPreferenceFormatted;
    }

    public void setEDIAttachmentPreferenceFormatted(String EDIAttachmentPreferenceFormatted) {
        this.EDIAttachmentPreferenceFormatted = EDIAttachmentPreferenceFormatted;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPortalStatus() {
        return portalStatus;
    }

    public void setPortalStatus(String portalStatus) {
        this.portalStatus = portalStatus;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDateFormatted() {
        return createdDateFormatted;
    }

    public void setCreatedDateFormatted(String createdDateFormatted) {
        this.createdDateFormatted = createdDateFormatted;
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

    public String getPrimary_contact_id() {
        return primary_contact_id;
    }

    public void setPrimary_contact_id(String primary_contact_id) {
        this.primary_contact_id = primary_contact_id;
    }

    public boolean isTdsRegistered() {
        return tdsRegistered;
    }

    public void setTdsRegistered(boolean tdsRegistered) {
        this.tdsRegistered = tdsRegistered;
    }

    public boolean isABNQuoted() {
        return abnQuoted;
    }

    public void setABNQuoted(boolean abnQuoted) {
        this.abnQuoted = abnQuoted;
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

    public ArrayList<ContactPerson> getContact_persons() {
        return contact_persons;
    }

    public void setContact_persons(ArrayList<ContactPerson> contact_persons) {
        this.contact_persons = contact_persons;
    }

    public EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public void setEinvoice_details(EInvoiceDetails einvoice_details) {
        this.einvoice_details = einvoice_details;
    }

    public HashMap<String,String> getRegistrationDetails() {
        return registrationDetails;
    }

    public void setRegistrationDetails(HashMap<String,String> registrationDetails) {
        this.registrationDetails = registrationDetails;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public ArrayList<ReportingTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<ReportingTag> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getUnbilled_expense_ids() {
        return unbilled_expense_ids;
    }

    public void setUnbilled_expense_ids(ArrayList<String> unbilled_expense_ids) {
        this.unbilled_expense_ids = unbilled_expense_ids;
    }


    public boolean is_taxable() {
        return is_taxable;
    }

    public void setIs_taxable(boolean is_taxable) {
        this.is_taxable = is_taxable;
    }

    /** The primary contact person, or the first one when none is marked primary; null without persons. */
    public ContactPerson getPrimaryContactPerson() {
        if (contact_persons == null || contact_persons.isEmpty()) {
            return null;
        }
        for (ContactPerson person : contact_persons) {
            if (person.is_primary_contact()) {
                return person;
            }
        }
        return contact_persons.get(0);
    }

    /**
     * A value of the primary contact person by its JSON key: email, phone, mobile, designation,
     * department, first_name, last_name, salutation or is_added_in_portal ("true" / "false").
     * Null for another key or without a contact person.
     */
    public String getPrimaryDetails(String key) {
        ContactPerson person = getPrimaryContactPerson();
        if (person == null || key == null) {
            return null;
        }
        switch (key) {
            case "email":
                return person.getEmail();
            case "phone":
                return person.getPhone();
            case "mobile":
                return person.getMobile();
            case "designation":
                return person.getDesignation();
            case "department":
                return person.getDepartment();
            case "first_name":
                return person.getFirst_name();
            case "last_name":
                return person.getLast_name();
            case "salutation":
                return person.getSalutation();
            case "is_added_in_portal":
                return String.valueOf(person.is_added_in_portal());
            default:
                return null;
        }
    }

    /** Salutation, first and last name of the primary contact person, joined by spaces. */
    public String getContactPersonName() {
        ContactPerson person = getPrimaryContactPerson();
        if (person == null) {
            return null;
        }
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{person.getSalutation(), person.getFirst_name(), person.getLast_name()}) {
            if (!TextUtils.isEmpty(part)) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part);
            }
        }
        return name.toString();
    }

    /** The label the server gives for the company id of the organisation's edition. */
    public String getCompanyIdLabel(Context context) {
        return company_id_label;
    }

    /** The label the server gives for the tax registration number. */
    public String getTaxRegLabel() {
        return tax_reg_label;
    }

    /** Whether the primary contact person has a phone or mobile number to show. */
    public boolean canShowContactNumberDetails(Context context) {
        return !TextUtils.isEmpty(getPrimaryDetails("phone")) || !TextUtils.isEmpty(getPrimaryDetails("mobile"));
    }

    /**
     * The banner that invites to the customer portal shows for a customer whose primary contact
     * person has an e-mail and is not yet in the portal.
     */
    public boolean canShowContactPortalBanner() {
        ContactPerson person = getPrimaryContactPerson();
        return !"vendor".equals(contact_type) && person != null && !TextUtils.isEmpty(person.getEmail())
                && !person.is_added_in_portal();
    }

    /** The credit limit row shows when the contact has a credit limit. */
    public boolean canShowCreditLimitValueInContactDetails(Context context) {
        return !TextUtils.isEmpty(creditLimitValueFormatted);
    }

    /** Whether any of the rows of the "other details" section has a value. */
    public boolean shouldShowOtherDetails() {
        for (String value : new String[]{website, currency_code, payment_terms_label, pricebook_name, legal_name,
                companyID, tax_treatment_formatted, tax_reg_no, vat_reg_no, tax_name, tax_exemption_code,
                tax_authority_name, tax_rule_name, tax_regime_formatted, contact_business_type_formatted,
                buyerReferenceNumber, buyer_id_value, ownerName, EDIAttachmentPreferenceFormatted}) {
            if (!TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
