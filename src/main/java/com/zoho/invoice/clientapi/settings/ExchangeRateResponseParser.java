/*
 * Collects exchange rates from a response onto the caller-supplied ResponseHolder, which is
 * mutated and returned. Only the rate field of each entry is read into an ExchangeRate. Message
 * and code are copied after the list. Parse errors set error code 1 with the exception's message.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;
import com.zoho.invoice.model.common.ExchangeRate;

import parser.ResponseParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExchangeRateResponseParser implements ResponseParser {
    public ResponseHolder responseHolder;

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            // A successful response without exchange_rates is accepted. No list is set, so the
            // holder keeps whatever it had, and message and code are still recorded.
            if (jSONObject.getString("code").equals("0") && jSONObject.has("exchange_rates")) {
                JSONArray jSONArray = jSONObject.getJSONArray("exchange_rates");
                ArrayList<ExchangeRate> arrayList = new ArrayList<>();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    ExchangeRate exchangeRate = new ExchangeRate();
                    // One entry lacking a numeric rate throws, and the whole list is discarded.
                    exchangeRate.setRate(jSONObject2.getDouble("rate"));
                    arrayList.add(exchangeRate);
                }
                responseHolder.setExchangeRates(arrayList);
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
