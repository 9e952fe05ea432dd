/*
 * Holds the organisation's general preferences as flags plus a markup string, and builds the save
 * body from them. Two flags become string choices rather than booleans. Which keys are written
 * depends on what the caller passes: whether it is Books, the country version and tax
 * registration. So the same object can give different bodies.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.finance.util.Version;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The organisation's general preferences (settings/preferences): e-mail attachments, recurring
 * invoices, payment notes, purchase and sales orders, bill of supply and the default markup.
 */
public class GeneralSettings implements Serializable {
    private boolean linkPdfEnabled;
    private boolean poEnabled;
    private boolean isSoEnabled;
    private boolean sendRecurringInvoicesEnabled;
    private boolean notifymePayonlineEnabled;
    private boolean attachReceiptEnabled;
    private boolean automaticThankyouNoteEnabled;
    private boolean bosEnabled;
    /**
     * Kept as text, so a markup such as "12.5" goes out exactly as entered, with no number check.
     */
    private String default_markup_percent;

    public boolean isLinkPdfEnabled() {
        return linkPdfEnabled;
    }

    public void setLinkPdfEnabled(boolean linkPdfEnabled) {
        this.linkPdfEnabled = linkPdfEnabled;
    }

    public boolean isPoEnabled() {
        return poEnabled;
    }

    public void setPoEnabled(boolean poEnabled) {
        this.poEnabled = poEnabled;
    }

    public boolean getIsSoEnabled() {
        return isSoEnabled;
    }

    public void setIsSoEnabled(boolean isSoEnabled) {
        this.isSoEnabled = isSoEnabled;
    }

    public boolean isSendRecurringInvoicesEnabled() {
        return sendRecurringInvoicesEnabled;
    }

    public void setSendRecurringInvoicesEnabled(boolean sendRecurringInvoicesEnabled) {
        this.sendRecurringInvoicesEnabled = sendRecurringInvoicesEnabled;
    }

    public boolean isNotifymePayonlineEnabled() {
        return notifymePayonlineEnabled;
    }

    public void setNotifymePayonlineEnabled(boolean notifymePayonlineEnabled) {
        this.notifymePayonlineEnabled = notifymePayonlineEnabled;
    }

    public boolean isAttachReceiptEnabled() {
        return attachReceiptEnabled;
    }

    public void setAttachReceiptEnabled(boolean attachReceiptEnabled) {
        this.attachReceiptEnabled = attachReceiptEnabled;
    }

    public boolean isAutomaticThankyouNoteEnabled() {
        return automaticThankyouNoteEnabled;
    }

    public void setAutomaticThankyouNoteEnabled(boolean automaticThankyouNoteEnabled) {
        this.automaticThankyouNoteEnabled = automaticThankyouNoteEnabled;
    }

    public boolean isBosEnabled() {
        return bosEnabled;
    }

    public void setBosEnabled(boolean bosEnabled) {
        this.bosEnabled = bosEnabled;
    }

    public String getDefault_markup_percent() {
        return default_markup_percent;
    }

    public void setDefault_markup_percent(String default_markup_percent) {
        this.default_markup_percent = default_markup_percent;
    }

    /**
     * The save body, with the keys the parser reads. Purchase and sales orders are Books modules;
     * the bill of supply exists only for a tax-registered Indian organisation.
     */
    public String constructJSONString(boolean isBooks, Version version, boolean isTaxRegistered) throws JSONException {
        JSONObject json = new JSONObject();
        // A two-way choice: true sends "link_and_pdf" and false sends "pdf", so the flag is a
        // string on the wire.
        json.put("attach_pdf_for_email", linkPdfEnabled ? "link_and_pdf" : "pdf");
        // True sends "send_directly_to_customer" and false sends "save_as_draft", so the
        // recurring-invoice choice is a boolean here but a string in the body.
        json.put("auto_notify_recurring_invoice", sendRecurringInvoicesEnabled ? "send_directly_to_customer" : "save_as_draft");
        json.put("notify_me_on_online_payment", notifymePayonlineEnabled);
        json.put("attach_payment_receipt_with_acknowledgement", attachReceiptEnabled);
        json.put("send_payment_receipt_acknowledgement", automaticThankyouNoteEnabled);
        // Without isBooks, both order flags are left out of the body altogether rather than sent
        // as false.
        if (isBooks) {
            json.put("is_purchaseorder_enabled", poEnabled);
            json.put("is_salesorder_enabled", isSoEnabled);
        }
        // Both conditions must hold. An Indian organisation that is not tax registered, or any
        // other version, gets no bill-of-supply key.
        if (version == Version.india && isTaxRegistered) {
            json.put("is_bill_of_supply_enabled", bosEnabled);
        }
        // A null or empty markup writes no key at all; "0" is not empty, so it is sent.
        if (default_markup_percent != null && !default_markup_percent.isEmpty()) {
            json.put("default_markup_percent", default_markup_percent);
        }
        return json.toString();
    }
}
