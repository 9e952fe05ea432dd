/*
 * Turns an item preferences answer into a ResponseHolder with its status and, on success, the
 * ItemSettings.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;

import parser.ResponseParser;

import org.json.JSONObject;

/** Reads the item preferences of an answer (fetch and save give the same form). */
public final class ItemSettingsResponseParser implements ResponseParser {

    @Override
    public ResponseHolder parse(JSONObject response) {
        ResponseHolder holder = new ResponseHolder();
        // A missing code defaults to 1, so an answer without one counts as a failure.
        holder.setErrorCode(response.optInt("code", 1));
        holder.setMessage(response.optString("message"));
        JSONObject preferences = response.optJSONObject("preferences");
        if (holder.getErrorCode() == 0 && preferences != null) {
            holder.setItemSettings(ItemSettings.fromJson(preferences));
        }
        return holder;
    }
}
