/*
 * Stores the installation_id from the data object of a code "0" response as the result string of
 * the caller-supplied ResponseHolder. It then copies message and code and returns the holder.
 * Missing keys give error code 1 with the exception's message.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;

import parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallationResponseParser implements ResponseParser {
    public ResponseHolder responseHolder;

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            if (jSONObject.getString("code").equals("0")) {
                responseHolder.setRestultDataString(jSONObject.getJSONObject("data").getString("installation_id"));
            }
            responseHolder.setMessage(jSONObject.getString("message"));
            // Unlike the JSON errors, a non-numeric code is not caught here; the
            // NumberFormatException propagates to the caller.
            responseHolder.setErrorCode(Integer.parseInt(jSONObject.getString("code")));
            return responseHolder;
        } catch (JSONException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setErrorCode(1);
            return responseHolder;
        }
    }
}
