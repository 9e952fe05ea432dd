/*
 * Maps the preferences object of a code "0" response to a GeneralSettings instance on the
 * caller-supplied ResponseHolder. The holder is returned after message and code are copied. Parse
 * failures give error code 1 with the exception's message, and no settings are stored.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;

import parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeneralSettingsResponseParser implements ResponseParser {
    public ResponseHolder responseHolder;

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            if (jSONObject.getString("code").equals("0")) {
                GeneralSettings generalSettings = new GeneralSettings();
                JSONObject jSONObject2 = jSONObject.getJSONObject("preferences");
                // Two string preferences become booleans by exact match. attach_pdf_for_email is
                // true only for link_and_pdf, and auto_notify_recurring_invoice is true only for
                // send_directly_to_customer.
                generalSettings.setLinkPdfEnabled(jSONObject2.getString("attach_pdf_for_email").equals("link_and_pdf"));
                generalSettings.setPoEnabled(jSONObject2.getBoolean("is_purchaseorder_enabled"));
                // Sales orders are optional; when the key is absent the setter is not called and
                // the GeneralSettings default stays.
                if (jSONObject2.has("is_salesorder_enabled")) {
                    generalSettings.setIsSoEnabled(jSONObject2.getBoolean("is_salesorder_enabled"));
                }
                generalSettings.setSendRecurringInvoicesEnabled(jSONObject2.getString("auto_notify_recurring_invoice").equals("send_directly_to_customer"));
                generalSettings.setNotifymePayonlineEnabled(jSONObject2.getBoolean("notify_me_on_online_payment"));
                generalSettings.setAttachReceiptEnabled(jSONObject2.getBoolean("attach_payment_receipt_with_acknowledgement"));
                generalSettings.setAutomaticThankyouNoteEnabled(jSONObject2.getBoolean("send_payment_receipt_acknowledgement"));
                // These two use opt reads, so absence gives false and an empty string instead of
                // an error. Every other preference here is required.
                generalSettings.setBosEnabled(jSONObject2.optBoolean("is_bill_of_supply_enabled"));
                generalSettings.setDefault_markup_percent(jSONObject2.optString("default_markup_percent"));
                responseHolder.setGeneralSettings(generalSettings);
            }
            responseHolder.setMessage(jSONObject.getString("message"));
            responseHolder.setErrorCode(Integer.parseInt(jSONObject.getString("code")));
            return responseHolder;
        } catch (NumberFormatException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setErrorCode(1);
            return responseHolder;
        } catch (JSONException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setErrorCode(1);
            return responseHolder;
        }
    }
}
