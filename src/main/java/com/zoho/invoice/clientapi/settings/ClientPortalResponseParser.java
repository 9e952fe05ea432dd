/*
 * Turns a client-portal settings JSON response into a ClientPortal stored on the caller-supplied
 * ResponseHolder, which is filled in and returned rather than created. Portal fields are read only
 * when code is exactly the string "0". Message and numeric code are copied whenever parsing gets
 * that far. A missing key or a non-numeric code ends in error code 1 with the exception's message.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;

import parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientPortalResponseParser implements ResponseParser {
    public ResponseHolder responseHolder;

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            // The comparison is on the raw string, so a code of "00" skips the portal data yet
            // still records error code 0.
            if (jSONObject.getString("code").equals("0")) {
                ClientPortal clientPortal = new ClientPortal();
                JSONObject jSONObject3 = jSONObject.getJSONObject("data");
                clientPortal.setPortalName(jSONObject3.getString("portal_name"));
                clientPortal.setIsSendNotifications(jSONObject3.getBoolean("is_send_notifications"));
                clientPortal.setIsDocumentForwardAllowed(jSONObject3.getBoolean("is_document_forward_allowed"));
                clientPortal.setIsActive(jSONObject3.getBoolean("is_active"));
                clientPortal.setBannerMessage(jSONObject3.getString("banner_message"));
                responseHolder.setClientPortal(clientPortal);
            }
            String string = jSONObject.getString("message");
            int parseInt = Integer.parseInt(jSONObject.getString("code"));
            responseHolder.setMessage(string);
            responseHolder.setErrorCode(parseInt);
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
