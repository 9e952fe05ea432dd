/*
 * Reads start and end values for named date templates from a response into the caller-supplied
 * ResponseHolder, which is filled in and returned. dateTemplateKeys has to be set first. Each
 * lookup key is a template name plus ".START" or ".END". Failures end in error code 1 with the
 * exception's message.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;

import parser.ResponseParser;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DateTemplateResponseParser implements ResponseParser {
    public String[] dateTemplateKeys;
    public ResponseHolder responseHolder;

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            if (jSONObject.getString("code").equals("0")) {
                int length = this.dateTemplateKeys.length;
                ArrayList arrayList = new ArrayList();
                JSONObject jSONObject2 = jSONObject.getJSONObject("results");
                // The loop stops one short of the array length, so the last key is never read.
                // With three keys, the list gets four entries: start then end for each of the
                // first two.
                for (int i = 0; i < length - 1; i++) {
                    arrayList.add(jSONObject2.getString(this.dateTemplateKeys[i] + ".START"));
                    arrayList.add(jSONObject2.getString(this.dateTemplateKeys[i] + ".END"));
                }
                responseHolder.setDateTemplates(arrayList);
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
