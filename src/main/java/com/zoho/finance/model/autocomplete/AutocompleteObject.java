/*
 * Holds one autocomplete suggestion with every key any kind of search may return, so for a given
 * answer most fields stay null and callers read only the ones their kind of entity sends. Gson
 * fills the fields through their @SerializedName keys, and LookupAutocompleteDeserializer may then
 * replace id and text through setId and setText. Card enrollment sits two levels down, in
 * IssuanceDetails and Enrollment, and either level can be missing. With no declared
 * serialVersionUID, Java serialization derives one from the class shape, so adding or renaming a
 * field makes earlier serialized copies unreadable.
 */
package com.zoho.finance.model.autocomplete;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One suggestion of an autocomplete search (contacts, items, users, transactions ...): its id, shown text and the details the row shows.
 */
public class AutocompleteObject implements Serializable {

    /**
     * When the answer's "id" is missing or empty, LookupAutocompleteDeserializer.readList sets it
     * from the first key ending in "_id" whose value is a primitive: for
     * {"customer_id":"460","customer_name":"Ann"} the id becomes "460" and customer_id also holds
     * "460".
     */
    @SerializedName("id")
    private String id;

    /**
     * For lookup searches it is replaced by the non-blank values of the searched fields joined
     * with single spaces: fields [name, email] over {"name":"Ann","email":" "} give "Ann"; if
     * every value is blank or absent, whatever "text" the answer carried is kept.
     */
    @SerializedName("text")
    private String text;

    /**
     * Has no setter; only deserialization fills it.
     */
    @SerializedName("people_id")
    private String peopleId;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("zuid")
    private String zuid;

    @SerializedName("employee_number")
    private String employee_number;

    @SerializedName("trip_name")
    private String trip_name;

    @SerializedName("destination")
    private String destination;

    /**
     * Kept as the answer's string and never parsed here, so a caller needing a number must parse
     * it and handle null.
     */
    @SerializedName("percentage")
    private String percentage;

    @SerializedName("coupon_code")
    private String coupon_code;

    /**
     * The _formatted values arrive already formatted for display; nothing in this class converts
     * them back to amounts or dates.
     */
    @SerializedName("discount_amount_formatted")
    private String discount_amount_formatted;

    @SerializedName("display_name_formatted")
    private String display_name_formatted;

    @SerializedName("entity_id")
    private String entity_id;

    @SerializedName("entity_number")
    private String entity_number;

    /**
     * sku, upc, isbn, ean, mpn, serial_number and batch_number are item codes; only sku has a
     * setter, and the rest are set only through deserialization.
     */
    @SerializedName("sku")
    private String sku;

    @SerializedName("upc")
    private String upc;

    @SerializedName("isbn")
    private String isbn;

    @SerializedName("ean")
    private String ean;

    @SerializedName("mpn")
    private String mpn;

    @SerializedName("serial_number")
    private String serial_number;

    @SerializedName("batch_number")
    private String batch_number;

    @SerializedName("unit")
    private String unit;

    @SerializedName("rate_formatted")
    private String rate_formatted;

    @SerializedName("purchase_rate_formatted")
    private String purchase_rate_formatted;

    /**
     * The raw stock value as a String, next to its formatted display twin below; both are null
     * when the answer omits them.
     */
    @SerializedName("available_stock")
    private String available_stock;

    @SerializedName("available_stock_formatted")
    private String available_stock_formatted;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("stage")
    private String stage;

    @SerializedName("vendor_id")
    private String vendor_id;

    @SerializedName("vendor_name")
    private String vendor_name;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("closing_date")
    private String closingDate;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("photo_url")
    private String photo_url;

    @SerializedName("country")
    private String country;

    // The keys of startDate/endDate and of issuanceDetails.amex.isEnrollmentCompleted are assumed (snake_case of the
    // callback's names); no answer or caller in the tree shows them.
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("purchase_request_number")
    private String purchase_request_number;

    @SerializedName("purchase_request_id")
    private String purchase_request_id;

    @SerializedName("fcy_total_formatted")
    private String fcy_total_formatted;

    @SerializedName("account_name")
    private String account_name;

    @SerializedName("description")
    private String description;

    @SerializedName("project_code")
    private String project_code;

    @SerializedName("customer_name")
    private String customer_name;

    /**
     * Null when the answer has no issuance_details; the chain
     * getIssuanceDetails().getAmex().isEnrollmentCompleted() needs a null check at each of its
     * first two steps.
     */
    @SerializedName("issuance_details")
    private IssuanceDetails issuanceDetails;

    /**
     * Gson creates instances through this constructor, so an absent key leaves its field null.
     */
    public AutocompleteObject() {
    }

    /**
     * Builds an entry in code with only id and text set; every other getter then returns null.
     */
    public AutocompleteObject(String id, String text) {
        this.id = id;
        this.text = text;
    }

    /** The adapter's filter and the text views show the entry by its text. */
    @Override
    public String toString() {
        // A null text yields "", so a row built without text shows and filters as empty instead of
        // as "null".
        return text == null ? "" : text;
    }

    public String getId() {
        return id;
    }

    /**
     * The lookup deserializer calls this only when the answer's id is null or empty, and it can
     * still pass null when no "_id" key with a primitive value exists.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    /**
     * The lookup deserializer calls this only when the joined search-field text is non-empty.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getEmployee_number() {
        return employee_number;
    }

    public void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public String getTrip_name() {
        return trip_name;
    }

    public void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getDiscount_amount_formatted() {
        return discount_amount_formatted;
    }

    public void setDiscount_amount_formatted(String discount_amount_formatted) {
        this.discount_amount_formatted = discount_amount_formatted;
    }

    public String getDisplay_name_formatted() {
        return display_name_formatted;
    }

    public void setDisplay_name_formatted(String display_name_formatted) {
        this.display_name_formatted = display_name_formatted;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public String getEntity_number() {
        return entity_number;
    }

    public void setEntity_number(String entity_number) {
        this.entity_number = entity_number;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRate_formatted() {
        return rate_formatted;
    }

    public void setRate_formatted(String rate_formatted) {
        this.rate_formatted = rate_formatted;
    }

    public String getPurchase_rate_formatted() {
        return purchase_rate_formatted;
    }

    public void setPurchase_rate_formatted(String purchase_rate_formatted) {
        this.purchase_rate_formatted = purchase_rate_formatted;
    }

    public String getAvailable_stock() {
        return available_stock;
    }

    public void setAvailable_stock(String available_stock) {
        this.available_stock = available_stock;
    }

    public String getAvailable_stock_formatted() {
        return available_stock_formatted;
    }

    public void setAvailable_stock_formatted(String available_stock_formatted) {
        this.available_stock_formatted = available_stock_formatted;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(String closingDate) {
        this.closingDate = closingDate;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The getters from here on have no setters, so these values come only from the JSON answer or
     * Java deserialization.
     */
    public String getUpc() {
        return upc;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getEan() {
        return ean;
    }

    public String getMpn() {
        return mpn;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getCountry() {
        return country;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPurchase_request_number() {
        return purchase_request_number;
    }

    public String getPurchase_request_id() {
        return purchase_request_id;
    }

    public String getFcy_total_formatted() {
        return fcy_total_formatted;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getDescription() {
        return description;
    }

    public String getProject_code() {
        return project_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public IssuanceDetails getIssuanceDetails() {
        return issuanceDetails;
    }

    /** The user's card issuance state. */
    public static class IssuanceDetails implements Serializable {
        /**
         * Null when the issuance details carry no amex object.
         */
        @SerializedName("amex")
        private Enrollment amex;

        public Enrollment getAmex() {
            return amex;
        }
    }

    /**
     * Serializable like its holders, since Java serialization of an AutocompleteObject walks into
     * this object and would throw NotSerializableException otherwise.
     */
    public static class Enrollment implements Serializable {
        /**
         * A primitive, so a missing key reads as false, the same as an enrollment that is not
         * completed.
         */
        @SerializedName("is_enrollment_completed")
        private boolean isEnrollmentCompleted;

        public boolean isEnrollmentCompleted() {
            return isEnrollmentCompleted;
        }
    }
}
