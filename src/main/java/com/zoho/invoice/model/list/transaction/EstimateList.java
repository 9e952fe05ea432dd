/*
 * Extends the shared row fields with an estimate's id, number, balance and four tracking flags
 * (edited after signing, viewed by the client, emailed, viewed in mail), filled by Gson or from a
 * cached cursor row. The cursor constructor fills the base fields through super(cursor), then
 * reads the id and number from the shared transaction columns and each flag through flag(). The
 * two- and three-argument constructors chain to it and then set the context flags from the base
 * class.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An estimate (quote) row of the estimate list.
 */
public class EstimateList extends BaseTransactionList implements Serializable {

    @SerializedName("estimate_id")
    private String estimate_id;

    @SerializedName("estimate_number")
    private String estimate_number;

    /**
     * The four flags are public fields and are also exposed through is_ and setIs_ accessors that
     * reach the same fields.
     */
    @SerializedName("is_edited_after_sign")
    public boolean is_edited_after_sign;

    @SerializedName("is_viewed_by_client")
    public boolean is_viewed_by_client;

    @SerializedName("client_viewed_time_formatted")
    private String client_viewed_time_formatted;

    @SerializedName("is_emailed")
    public boolean is_emailed;

    @SerializedName("is_viewed_in_mail")
    public boolean is_viewed_in_mail;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    public EstimateList() {
    }

    /** A row of the local list cache, whose columns carry the response's field names. */
    public EstimateList(Cursor cursor) {
        super(cursor);
        estimate_id = column(cursor, "transaction_id");
        estimate_number = column(cursor, "transaction_number");
        // Each flag is true only when its cached column holds 1, so a query without these columns
        // shows the estimate as not edited, viewed or emailed.
        is_edited_after_sign = flag(cursor, "is_edited_after_sign");
        is_viewed_by_client = flag(cursor, "is_viewed_by_client");
        // Kept as the formatted text from the cache or response; no time value is parsed here.
        client_viewed_time_formatted = column(cursor, "client_viewed_time_formatted");
        is_emailed = flag(cursor, "is_emailed");
        is_viewed_in_mail = flag(cursor, "is_viewed_in_mail");
        // Has a getter but no setter; cached rows fill it here, and Gson fills it from
        // balance_formatted.
        balance_formatted = column(cursor, "balance_formatted");
    }

    /** A row of an associated-transactions list of a contact ({@code isFromContactDetails}). */
    public EstimateList(Cursor cursor, boolean isFromContactDetails) {
        this(cursor);
        this.isFromContactDetails = isFromContactDetails;
    }

    /** A row of an associated-transactions list of a contact or of an item. */
    public EstimateList(Cursor cursor, boolean isFromContactDetails, boolean isItemAssociated) {
        // Chains through the two-argument constructor, so both context flags are set after the
        // cursor columns have been read.
        this(cursor, isFromContactDetails);
        this.isItemAssociated = isItemAssociated;
    }

    public String getEstimate_id() {
        return estimate_id;
    }

    public void setEstimate_id(String estimate_id) {
        this.estimate_id = estimate_id;
    }

    public String getEstimate_number() {
        return estimate_number;
    }

    public void setEstimate_number(String estimate_number) {
        this.estimate_number = estimate_number;
    }

    public boolean is_edited_after_sign() {
        return is_edited_after_sign;
    }

    public void setIs_edited_after_sign(boolean is_edited_after_sign) {
        this.is_edited_after_sign = is_edited_after_sign;
    }

    public boolean is_viewed_by_client() {
        return is_viewed_by_client;
    }

    public void setIs_viewed_by_client(boolean is_viewed_by_client) {
        this.is_viewed_by_client = is_viewed_by_client;
    }

    public String getClient_viewed_time_formatted() {
        return client_viewed_time_formatted;
    }

    public void setClient_viewed_time_formatted(String client_viewed_time_formatted) {
        this.client_viewed_time_formatted = client_viewed_time_formatted;
    }

    public boolean is_emailed() {
        return is_emailed;
    }

    public void setIs_emailed(boolean is_emailed) {
        this.is_emailed = is_emailed;
    }

    public boolean is_viewed_in_mail() {
        return is_viewed_in_mail;
    }

    public void setIs_viewed_in_mail(boolean is_viewed_in_mail) {
        this.is_viewed_in_mail = is_viewed_in_mail;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }
}
