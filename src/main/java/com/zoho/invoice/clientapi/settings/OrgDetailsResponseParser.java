/*
 * Parses organization responses into OrgDetails objects, all placed in one list on the
 * caller-supplied ResponseHolder. For a code "0" response, parse uses the first key present among
 * three. organizations is a list read without address, organization is one entry read with
 * address, and results gathers separator and date-format options into one OrgDetails. If none is
 * present, an empty list is still set. parseOrgDetails does the per-organization mapping, and its
 * boolean turns on the address and formatting fields. Message and code are copied last, and parse
 * errors give error code 1.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.response.ResponseHolder;
import com.zoho.invoice.model.organization.OrgDetails;
import com.zoho.invoice.model.settings.misc.Address;

import parser.ResponseParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrgDetailsResponseParser implements ResponseParser {
    public ResponseHolder responseHolder;

    /**
     * These keys throw JSONException when absent: organization_id, name, time_zone,
     * time_zone_formatted, language_code, currency_code, is_default_org and
     * fiscal_year_start_month. Keys checked with has, or read with opt, only fill fields when
     * present, some of them with defaults.
     */
    public static OrgDetails parseOrgDetails(JSONObject jSONObject, boolean z) throws JSONException {
        OrgDetails orgDetails = new OrgDetails();
        orgDetails.setCompanyID(jSONObject.getString("organization_id"));
        orgDetails.setName(jSONObject.getString("name"));
        orgDetails.setTimeZoneId(jSONObject.getString("time_zone"));
        orgDetails.setTimeZoneText(jSONObject.getString("time_zone_formatted"));
        orgDetails.setLanguage(jSONObject.getString("language_code"));
        orgDetails.setCurrencyCode(jSONObject.getString("currency_code"));
        orgDetails.setDefaultOrg(jSONObject.getBoolean("is_default_org"));
        orgDetails.setIndustryType(jSONObject.optString("industry_type"));
        orgDetails.setBusinessType(jSONObject.optString("business_type"));
        orgDetails.setPreviousInvoicingOption(jSONObject.optString("previous_invoicing_option"));
        orgDetails.setTransactionAvailable(jSONObject.optBoolean("is_transaction_available", false));
        orgDetails.setTransactionAvailableForTimeZone(jSONObject.optBoolean("is_transaction_available_for_timezone", false));
        if (jSONObject.has("is_logo_uploaded")) {
            orgDetails.setLogoUploaded(jSONObject.getBoolean("is_logo_uploaded"));
        }
        if (jSONObject.has("country")) {
            orgDetails.setCountry(jSONObject.getString("country"));
        }
        // Without date_format the format defaults to MM/dd/yyyy, and without user_role the role
        // defaults to Admin.
        if (jSONObject.has("date_format")) {
            orgDetails.setDateFormat(jSONObject.getString("date_format"));
        } else {
            orgDetails.setDateFormat("MM/dd/yyyy");
        }
        if (jSONObject.has("user_role")) {
            orgDetails.setRole(jSONObject.getString("user_role"));
        } else {
            orgDetails.setRole("Admin");
        }
        orgDetails.setFiscalYearStartMonth(jSONObject.getString("fiscal_year_start_month"));
        // With z true, the address object with all six of its fields becomes required, as do
        // date_format and field_separator. date_format then overrides the default set above.
        if (z) {
            JSONObject jSONObject2 = jSONObject.getJSONObject("address");
            Address address = new Address();
            address.setStreetOne(jSONObject2.getString("street_address1"));
            address.setStreetTwo(jSONObject2.getString("street_address2"));
            address.setCity(jSONObject2.getString("city"));
            address.setState(jSONObject2.getString("state"));
            // The address country overwrites any top-level country set earlier.
            String string = jSONObject2.getString("country");
            address.setCountry(string);
            orgDetails.setCountry(string);
            address.setZip(jSONObject2.getString("zip"));
            orgDetails.setAddress(address);
            // phone alone decides whether this block runs, but fax and website are then read as
            // required, so phone without fax throws.
            if (jSONObject.has("phone")) {
                address.setPhone(jSONObject.getString("phone"));
                address.setFax(jSONObject.getString("fax"));
                address.setWebsite(jSONObject.getString("website"));
            }
            orgDetails.setDateFormat(jSONObject.getString("date_format"));
            orgDetails.setDefaultFieldSeparator(jSONObject.getString("field_separator"));
        }
        // A portal name means is_portal_enabled must also be present.
        if (jSONObject.has("portal_name")) {
            orgDetails.setPortalName(jSONObject.getString("portal_name"));
            orgDetails.setPortalEnabled(jSONObject.getBoolean("is_portal_enabled"));
        }
        // badge_count and source, when present, have to be numeric, or getInt throws and the whole
        // parse fails.
        if (jSONObject.has("badge_count")) {
            orgDetails.setPushNotificationsCount(jSONObject.getInt("badge_count"));
        }
        // The OrgDetails always receives a list, empty when the key is absent. Each element is
        // stored via toString, so numbers become their text.
        ArrayList<String> arrayList = new ArrayList<>();
        if (jSONObject.has("org_joined_app_list")) {
            JSONArray jSONArray = jSONObject.getJSONArray("org_joined_app_list");
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                arrayList.add(jSONArray.get(i).toString());
            }
        }
        orgDetails.setOrgJoinedAppsList(arrayList);
        if (jSONObject.has("source")) {
            orgDetails.setSignupSource(jSONObject.getInt("source"));
        }
        // These are opt reads: missing flags become false and missing strings become empty.
        orgDetails.setScanPreferenceEnabled(jSONObject.optBoolean("is_scan_preference_enabled"));
        orgDetails.setZBClient(jSONObject.optBoolean("is_zbclient"));
        orgDetails.setStateCode(jSONObject.optString("state_code"));
        orgDetails.setOrgAction(jSONObject.optString("org_action"));
        return orgDetails;
    }

    @Override // fd.ResponseParser
    public final ResponseHolder parse(JSONObject jSONObject) {
        ResponseHolder responseHolder = this.responseHolder;
        try {
            if (jSONObject.getString("code").equals("0")) {
                ArrayList<OrgDetails> arrayList = new ArrayList<>();
                if (jSONObject.has("organizations")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("organizations");
                    // Each list entry skips address parsing, so its country comes only from the
                    // top-level country key.
                    for (int i = 0; i < jSONArray.length(); i++) {
                        arrayList.add(parseOrgDetails(jSONArray.getJSONObject(i), false));
                    }
                } else if (jSONObject.has("organization")) {
                    // The single organization is parsed with z true, so its address and formatting
                    // keys are required.
                    arrayList.add(parseOrgDetails(jSONObject.getJSONObject("organization"), true));
                } else if (jSONObject.has("results")) {
                    // The separators, and the date formats' ids and names, are kept on the one
                    // OrgDetails added; any missing key throws.
                    JSONArray jSONArray2 = jSONObject.getJSONArray("results");
                    // Ids and names are appended together for each value, so their indexes line
                    // up. For example, two results, each with one date_format group of three
                    // values, give two separators, six ids and six names.
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    int length = jSONArray2.length();
                    ArrayList arrayList4 = new ArrayList();
                    for (int i2 = 0; i2 < length; i2++) {
                        arrayList4.add(jSONArray2.getJSONObject(i2).getString("field_separator"));
                        JSONArray jSONArray3 = jSONArray2.getJSONObject(i2).getJSONArray("date_format");
                        int length2 = jSONArray3.length();
                        for (int i3 = 0; i3 < length2; i3++) {
                            JSONArray jSONArray4 = jSONArray3.getJSONObject(i3).getJSONArray("values");
                            int length3 = jSONArray4.length();
                            for (int i4 = 0; i4 < length3; i4++) {
                                arrayList3.add(jSONArray4.getJSONObject(i4).getString("id"));
                                arrayList2.add(jSONArray4.getJSONObject(i4).getString("name"));
                            }
                        }
                    }
                    OrgDetails orgDetails = new OrgDetails();
                    orgDetails.setFieldSeparators(arrayList4);
                    orgDetails.setDateFormatIds(arrayList3);
                    orgDetails.setDateFormatNames(arrayList2);
                    arrayList.add(orgDetails);
                }
                responseHolder.setCompanyList(arrayList);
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
