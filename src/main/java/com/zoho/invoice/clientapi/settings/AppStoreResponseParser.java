/*
 * Turns a JSON version-check response into a ResponseHolder that holds one VersionDetails for each
 * entry of the "android" array. For each entry, parse reads the product's version fields and
 * passes every store object it finds to parseAppStore. It then collects the optional tax
 * automation editions and the English and optional Japanese release notes. parseAppStore builds a
 * single AppStore from one store object and reads its release notes the same way. An exception
 * anywhere ends the whole parse, so one malformed entry gives error code 1 and no version list.
 * The class is also a logger factory that returns only the no-op logger.
 */
package com.zoho.invoice.clientapi.settings;

import com.zoho.invoice.clientapi.common.AppStore;
import com.zoho.invoice.clientapi.response.ResponseHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.helpers.NOPLogger;

import parser.ResponseParser;

public final class AppStoreResponseParser implements ResponseParser, ILoggerFactory {
    /**
     * Builds an AppStore named storeName. The version code, version name and release date are
     * required and throw JSONException when absent, while each language block is optional. Notes
     * are added English first and then Japanese, so the list has zero, one or two items. For
     * example, a store object with only "ja" gives a one-item list holding the Japanese note.
     */
    public static AppStore parseAppStore(JSONObject storeJson, String storeName) throws JSONException {
        AppStore appStore = new AppStore();
        appStore.setName(storeName);
        appStore.setCurrentVersionCode(storeJson.getInt("current_version_code"));
        appStore.setCurrentVersionName(storeJson.getString("current_version_name"));
        appStore.setReleasedDate(storeJson.getString("last_relase_date"));
        ArrayList<ReleaseNote> releaseNotes = new ArrayList<>();
        if (storeJson.has("en")) {
            JSONObject englishJson = storeJson.getJSONObject("en");
            ReleaseNote releaseNote = new ReleaseNote();
            releaseNote.releaseNotes = englishJson.getString("current_release_notes");
            // tax_message is optional; when it is absent, taxMessage stays null.
            if (englishJson.has("tax_message")) {
                releaseNote.taxMessage = englishJson.getString("tax_message");
            }
            releaseNotes.add(releaseNote);
        }
        if (storeJson.has("ja")) {
            JSONObject japaneseJson = storeJson.getJSONObject("ja");
            ReleaseNote releaseNote2 = new ReleaseNote();
            releaseNote2.releaseNotes = japaneseJson.getString("current_release_notes");
            if (japaneseJson.has("tax_message")) {
                releaseNote2.taxMessage = japaneseJson.getString("tax_message");
            }
            releaseNotes.add(releaseNote2);
        }
        appStore.setVersionMessages(releaseNotes);
        return appStore;
    }

    /**
     * Every name maps to the same no-op logger, so nothing logged through this factory is
     * recorded.
     */
    @Override
    public Logger getLogger(String name) {
        return NOPLogger.NOP_LOGGER;
    }

    /**
     * Always returns a new holder: error code 0 with the version list on success, or 1 with a
     * message on any failure.
     */
    @Override
    public ResponseHolder parse(JSONObject response) {
        ResponseHolder holder = new ResponseHolder();
        try {
            JSONArray products = response.getJSONArray("android");
            int length = products.length();
            ArrayList<VersionDetails> versionDetailsList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                VersionDetails details = new VersionDetails();
                // Each entry is keyed by its product name
                JSONObject productEntry = products.getJSONObject(i);
                // Only the first key of each entry is read and any other keys are ignored. An
                // empty entry object makes next() throw NoSuchElementException, which the generic
                // handler below turns into error code 1.
                String productName = productEntry.keys().next();
                JSONObject productJson = productEntry.getJSONObject(productName);
                details.setProductName(productName);
                details.setCurrentVersionName(productJson.getString("current_version"));
                details.setRelase_date(productJson.getString("last_relase_date"));
                details.setCurrentVersionCode(productJson.getInt("current_version_code"));
                ArrayList<AppStore> appStores = new ArrayList<>();
                // Stores are checked in this fixed order, so the list follows it rather than the
                // JSON order. Absent stores are skipped, and a product with none of the six keys
                // gets an empty list.
                if (productJson.has("google_play")) {
                    appStores.add(parseAppStore(productJson.getJSONObject("google_play"), "google_play"));
                }
                if (productJson.has("samsung")) {
                    appStores.add(parseAppStore(productJson.getJSONObject("samsung"), "samsung"));
                }
                if (productJson.has("samsung_knox")) {
                    appStores.add(parseAppStore(productJson.getJSONObject("samsung_knox"), "samsung_knox"));
                }
                if (productJson.has("amazon")) {
                    appStores.add(parseAppStore(productJson.getJSONObject("amazon"), "amazon"));
                }
                if (productJson.has("nokia")) {
                    appStores.add(parseAppStore(productJson.getJSONObject("nokia"), "nokia"));
                }
                if (productJson.has("mi")) {
                    appStores.add(parseAppStore(productJson.getJSONObject("mi"), "mi"));
                }
                details.setAppStores(appStores);
                // Both unsupported fields are required; if either is missing, the whole response
                // fails.
                details.setUnsupported_version_code(productJson.getInt("unsupported_version_code"));
                details.setUnSupportedAndroidAPILevel(productJson.getInt("unsupported_android_api_level"));
                // When the key is absent, the setter is not called and VersionDetails keeps its
                // own default.
                if (productJson.has("show_update_for_all")) {
                    details.setShowUpdateForAll(productJson.getBoolean("show_update_for_all"));
                }
                // Editions are read in array order and each needs both fields. An empty array sets
                // an empty list, while an absent key leaves the editions unset.
                if (productJson.has("tax_automation_editions")) {
                    JSONArray editionsJson = productJson.getJSONArray("tax_automation_editions");
                    ArrayList<TaxAutomationEdition> editions = new ArrayList<>();
                    for (int j = 0; j < editionsJson.length(); j++) {
                        JSONObject editionJson = editionsJson.getJSONObject(j);
                        TaxAutomationEdition edition = new TaxAutomationEdition();
                        edition.setEdition(editionJson.getString("edition"));
                        edition.setTaxAutomationEnabled(editionJson.getBoolean("is_tax_automation_enabled"));
                        editions.add(edition);
                    }
                    details.setTaxAutomationEditions(editions);
                }
                ArrayList<ReleaseNote> releaseNotes = new ArrayList<>();
                // Unlike in parseAppStore, the English block is required at product level: without
                // it the parse fails, while Japanese stays optional.
                JSONObject englishJson = productJson.getJSONObject("en");
                ReleaseNote releaseNote = new ReleaseNote();
                releaseNote.releaseNotes = englishJson.getString("current_release_notes");
                if (englishJson.has("tax_message")) {
                    releaseNote.taxMessage = englishJson.getString("tax_message");
                }
                releaseNotes.add(releaseNote);
                if (productJson.has("ja")) {
                    JSONObject japaneseJson = productJson.getJSONObject("ja");
                    ReleaseNote releaseNote2 = new ReleaseNote();
                    releaseNote2.releaseNotes = japaneseJson.getString("current_release_notes");
                    if (japaneseJson.has("tax_message")) {
                        releaseNote2.taxMessage = japaneseJson.getString("tax_message");
                    }
                    releaseNotes.add(releaseNote2);
                }
                details.setMessage(releaseNotes);
                versionDetailsList.add(details);
            }
            holder.setVersionDetails(versionDetailsList);
            holder.setErrorCode(0);
            return holder;
        } catch (JSONException e) {
            holder.setErrorCode(1);
            holder.setMessage(e.getMessage());
        } catch (Exception e) {
            holder.setErrorCode(1);
            holder.setMessage("Exception occur");
        }
        // Reached only after a caught exception, so versionDetails is never set on this path.
        return holder;
    }
}
