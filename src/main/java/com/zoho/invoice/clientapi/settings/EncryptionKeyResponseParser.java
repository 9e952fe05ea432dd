/*
 * Extracts an encryption key's exponent and modulus, as strings, from the data object of a code
 * "0" response. They are stored on the caller-supplied ResponseHolder, which is returned. Message
 * and parsed code are copied afterwards. A missing key or a non-numeric code yields error code 1
 * with the exception's message.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;

import parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class EncryptionKeyResponseParser implements ResponseParser {
    public ResponseHolder responseHolder;

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            if (jSONObject.getString("code").equals("0")) {
                EncryptionKey encryptionKey = new EncryptionKey();
                JSONObject jSONObject3 = jSONObject.getJSONObject("data");
                encryptionKey.setExponent(jSONObject3.getString("exponent"));
                encryptionKey.setModulus(jSONObject3.getString("modulus"));
                // The key is stored only after both values are read, so a missing modulus leaves
                // no key on the holder.
                responseHolder.setEncryptionKey(encryptionKey);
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
