/*
 * Reads a template response into the holder already stored in the public holder field. A Template
 * is attached only when code is "0" and a template object is present. The response's message and
 * numeric code are then copied onto that same holder.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;

import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

public final class TemplateResponseParser implements ResponseParser {
    public ResponseHolder holder;

    @Override
    public final ResponseHolder parse(JSONObject response) {
        // Uses the preassigned field rather than a new holder, so the field must be set before
        // parse is called, and each call changes and returns that same object. A null field causes
        // a NullPointerException, which neither handler catches.
        ResponseHolder responseHolder = this.holder;
        try {
            if (response.getString("code").equals("0") && response.has("template")) {
                Template template = new Template();
                JSONObject templateJson = response.getJSONObject("template");
                template.setTemplateID(templateJson.getString("template_id"));
                template.setTemplateName(templateJson.getString("template_name"));
                template.setTemplateType(templateJson.getString("template_type"));
                // Parsed templates are always marked as not default.
                template.setIsDefault(Boolean.FALSE);
                responseHolder.setTemplate(template);
            }
            String message = response.getString("message");
            // A code such as "0" parses to 0. A non-numeric code throws NumberFormatException, and
            // the handler then overwrites the message already set and sets error code 1.
            int errorCode = Integer.parseInt(response.getString("code"));
            responseHolder.setMessage(message);
            responseHolder.setErrorCode(errorCode);
            return responseHolder;
        } catch (NumberFormatException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setErrorCode(1);
        } catch (JSONException e) {
            responseHolder.setMessage(e.getMessage());
            responseHolder.setErrorCode(1);
        }
        return responseHolder;
    }
}
