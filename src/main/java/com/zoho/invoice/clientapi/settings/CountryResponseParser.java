/*
 * Converts a country-list response into Country objects on the caller-supplied ResponseHolder,
 * which is mutated and returned. The list is built only for code "0", and then message and parsed
 * code are copied. A missing required key or a non-numeric code gives error code 1 with the
 * exception text.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;
import com.zoho.invoice.model.common.Country;

import parser.ResponseParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountryResponseParser implements ResponseParser {
    public ResponseHolder responseHolder;

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            if (jSONObject.getString("code").equals("0")) {
                // A missing results array throws and no list is set; an empty array sets an empty
                // list.
                JSONArray jSONArray = jSONObject.getJSONArray("results");
                ArrayList<Country> arrayList = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    Country country = new Country();
                    // optString turns an absent id, country_code or text into an empty string
                    // rather than an error.
                    country.setId(jSONObject2.optString("id"));
                    country.setCountry_code(jSONObject2.optString("country_code"));
                    country.setCountry(jSONObject2.optString("text"));
                    arrayList.add(country);
                }
                responseHolder.setCountries(arrayList);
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
