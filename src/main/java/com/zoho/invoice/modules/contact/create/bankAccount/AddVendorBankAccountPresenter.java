/*
 * Runs the vendor bank account form's server work. The constructor reads the contact, the account
 * and the list position from the arguments, restores the edit page and the IFSC result from saved
 * state, and loads any kept key. The view then asks for either the key alone or the full edit
 * page. Both answers store the key in the preferences, set the edit page and send the view states
 * 1 and then 3. All GETs share one request code, so each response handler reads the request's
 * "action" to pick its branch. Saving posts or puts the edit page's account and hands the stored
 * account back to the view.
 */
package com.zoho.invoice.modules.contact.create.bankAccount;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.zoho.books.clientapi.Banking.BankAccount;
import com.zoho.finance.clientapi.core.ApiResponseListener;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.response.ResponseHolder;
import com.zoho.invoice.base.BasePresenter;
import com.zoho.invoice.clientapi.core.ZIApiController;
import com.zoho.invoice.model.contact.BankDetailsEditpage;
import com.zoho.invoice.model.icici.IFSCBankDetail;

import org.json.JSONObject;

import java.util.HashMap;

import app.vendor.bank.BankDetailsView;
import dialog.BundleKeys;

/**
 * Presenter of the vendor's bank account form (LandeLinDetailsFragment). The form adds or edits an
 * account of the contact "entity_id" (an "accountId" is edited); without a contact the account is
 * only handed back to the contact being created. The account number and IFSC are encrypted in the
 * form's web view with the organization's RSA key (modulus and exponent), which is fetched once and
 * kept in the preferences.
 */
public class AddVendorBankAccountPresenter extends BasePresenter<BankDetailsView> implements ApiResponseListener {

    // The requests go to the generic routes of the controller with their own paths, and the
    // "action" of the data map tells the answers apart.
    private static final int GET_REQUEST = 667;
    /**
     * Success handling never reads these codes. They reach the view only through
     * notifyErrorResponse.
     */
    private static final int POST_REQUEST = 442;
    private static final int PUT_REQUEST = 427;
    /** The IFSC lookup: its errors show under the field. */
    private static final int IFSC_REQUEST = 459;

    /**
     * The key lives in the shared preferences under these names, so later openings of the form
     * find it without a request.
     */
    private static final String MODULUS_KEY = "bank_encryption_modulus";
    private static final String EXPONENT_KEY = "bank_encryption_exponent";

    private String contactId;
    private String accountId;
    /**
     * Stays 0 when there are no arguments; with arguments but no position it is -1.
     */
    private long position;
    private BankDetailsEditpage bankDetailsEditpage;
    private IFSCBankDetail ifscBankDetail;
    private String modulus;
    private String exponent;

    /**
     * Registers this presenter as the network callback before any request can be sent, then fills
     * modulus and exponent from the preferences.
     */
    public AddVendorBankAccountPresenter(Bundle arguments, ZIApiController apiController, Bundle savedState,
                                         SharedPreferences preferences) {
        mAPIRequestController = apiController;
        mAPIRequestController.setNetworkCallback(this);
        mSharedPreference = preferences;
        if (arguments != null) {
            contactId = arguments.getString("entity_id");
            accountId = arguments.getString("accountId");
            position = arguments.getLong(BundleKeys.BANK_ACCOUNT_POSITION, -1);
        }
        // Reads the keys saveBundle writes. On a fresh form both stay null until a response fills
        // them.
        if (savedState != null) {
            bankDetailsEditpage = (BankDetailsEditpage) savedState.getSerializable("bank_details_editpage");
            ifscBankDetail = (IFSCBankDetail) savedState.getSerializable("ifsc_bank_detail");
        }
        // Gives empty strings, not null, when no key has been kept yet.
        getExcryptionKey();
    }

    public Bundle saveBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bank_details_editpage", bankDetailsEditpage);
        bundle.putSerializable("ifsc_bank_detail", ifscBankDetail);
        return bundle;
    }

    /**
     * A null or empty accountId both mean add mode.
     */
    public boolean isAddMode() {
        return TextUtils.isEmpty(accountId);
    }

    /** Opened from a contact being created: the account is returned, not saved. */
    public boolean isFromContact() {
        // A null or empty contactId both count as no contact.
        return TextUtils.isEmpty(contactId);
    }

    /** The account's position in the contact's list, handed back with the result. */
    public long getMViewID() {
        return position;
    }

    public BankDetailsEditpage getBankDetailsEditpage() {
        return bankDetailsEditpage;
    }

    public void setBankDetailsEditpage(BankDetailsEditpage bankDetailsEditpage) {
        this.bankDetailsEditpage = bankDetailsEditpage;
    }

    public IFSCBankDetail getIfscBankDetail() {
        return ifscBankDetail;
    }

    public String getModulus() {
        return modulus;
    }

    public String getExponent() {
        return exponent;
    }

    /**
     * One value without the other counts as no key.
     */
    public boolean isExponentAndModulusAvailableForEncryption() {
        return !TextUtils.isEmpty(mSharedPreference.getString(MODULUS_KEY, ""))
                && !TextUtils.isEmpty(mSharedPreference.getString(EXPONENT_KEY, ""));
    }

    /** Reads the kept encryption key. */
    public void getExcryptionKey() {
        modulus = mSharedPreference.getString(MODULUS_KEY, "");
        exponent = mSharedPreference.getString(EXPONENT_KEY, "");
    }

    /** Fetches the organization's encryption key (for a form with no edit page to fetch). */
    public void getEncryptionKeyData() {
        // State 2 opens the request. Success ends with state 3 after state 1, and an error ends
        // with state 3 alone.
        notifyState(2, null);
        HashMap<String, Object> data = new HashMap<>();
        data.put("action", "encryption_key");
        mAPIRequestController.sendGETRequest(GET_REQUEST, "", "", ZIApiController.FOREGROUND_REQUEST,
                null, "", data, "bankaccounts/encryptionkey", 0);
    }

    /** Fetches the edit page of the contact's account (a new one in add mode). */
    public void getEditpageData() {
        notifyState(2, null);
        HashMap<String, Object> data = new HashMap<>();
        data.put("action", "editpage");
        // In edit mode the account is named in the query. For example, accountId "55" gives
        // "&account_id=55".
        String params = isAddMode() ? "" : "&account_id=" + accountId;
        mAPIRequestController.sendGETRequest(GET_REQUEST, "", params, ZIApiController.FOREGROUND_REQUEST,
                null, "", data, "contacts/" + contactId + "/bankaccounts/editpage", 0);
    }

    /** Looks up the bank of an IFSC code; the answer is state 4, a wrong code the error 459. */
    public void validateIfSCCode(String ifscCode) {
        // Sends no state 2. notifyErrorResponse matches this by sending no state 3 for an "ifsc"
        // failure.
        HashMap<String, Object> data = new HashMap<>();
        data.put("action", "ifsc");
        data.put("ifsc_code", ifscCode);
        mAPIRequestController.sendGETRequest(GET_REQUEST, "", "&ifsc_code=" + ifscCode, ZIApiController.FOREGROUND_REQUEST,
                null, "", data, "bankaccounts/ifsc", 0);
    }

    /** Saves the (encrypted) account of the edit page to the contact. */
    public void saveBankDetails() {
        // With no edit page loaded, or one without an account, the method returns without a
        // request or a state change.
        if (bankDetailsEditpage == null || bankDetailsEditpage.getBank_account() == null) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("action", "save");
        // The account goes to the controller as JSON made by the app's Gson, under "json".
        data.put("json", BaseAppDelegate.Companion.getGson().toJson(bankDetailsEditpage.getBank_account()));
        String path = "contacts/" + contactId + "/bankaccounts";
        if (isAddMode()) {
            mAPIRequestController.sendPOSTRequest(POST_REQUEST, "", "", ZIApiController.FOREGROUND_REQUEST,
                    null, "", data, path, 0);
        } else {
            // Edit mode passes accountId as the record id of the PUT. The path is the same as for
            // adding.
            mAPIRequestController.sendPUTRequest(PUT_REQUEST, accountId, "", ZIApiController.FOREGROUND_REQUEST,
                    null, "", data, path, 0);
        }
    }

    private void notifyState(int state, Object data) {
        if (mView != null) {
            mView.onStateChanged(state, data);
        }
    }

    /**
     * A missing data map or "action" gives "". On success this falls to the default branch, which
     * does nothing.
     */
    private static String actionOf(ResponseHolder holder) {
        HashMap<String, Object> data = holder.getDataHash();
        Object action = data != null ? data.get("action") : null;
        return action != null ? action.toString() : "";
    }

    private void keepEncryptionKey(JSONObject response) {
        // Accepts the key either nested under "encryption_key" or at the top level of the
        // response.
        JSONObject key = response.optJSONObject("encryption_key");
        if (key == null) {
            key = response;
        }
        String keyModulus = key.optString("modulus", "");
        String keyExponent = key.optString("exponent", "");
        // The preferences are only overwritten when both parts are present. A partial answer keeps
        // the old key. Reloading then refreshes the fields.
        if (!TextUtils.isEmpty(keyModulus) && !TextUtils.isEmpty(keyExponent)) {
            mSharedPreference.edit().putString(MODULUS_KEY, keyModulus).putString(EXPONENT_KEY, keyExponent).apply();
            getExcryptionKey();
        }
    }

    @Override
    public void notifySuccessResponse(Integer requestCode, Object response) {
        ResponseHolder holder = (ResponseHolder) response;
        String action = actionOf(holder);
        try {
            // A missing body is parsed as "{}". The "encryption_key" branch then still makes a new
            // edit page and keeps the old key.
            JSONObject json = new JSONObject(holder.getJsonString() != null ? holder.getJsonString() : "{}");
            switch (action) {
                case "encryption_key":
                    keepEncryptionKey(json);
                    // This path has no edit page from the server, so the form starts from an empty
                    // one.
                    bankDetailsEditpage = new BankDetailsEditpage();
                    notifyState(1, null);
                    notifyState(3, null);
                    break;
                case "editpage":
                    keepEncryptionKey(json);
                    // The whole response is mapped onto the edit page. The key has already been
                    // taken from the same JSON above.
                    bankDetailsEditpage = BaseAppDelegate.Companion.getGson().fromJson(json.toString(), BankDetailsEditpage.class);
                    notifyState(1, null);
                    notifyState(3, null);
                    break;
                case "ifsc":
                    JSONObject detail = json.optJSONObject("ifsc_details");
                    // Like the key, the bank's details may be nested under "ifsc_details" or sit
                    // at the top level.
                    ifscBankDetail = BaseAppDelegate.Companion.getGson().fromJson(
                            (detail != null ? detail : json).toString(), IFSCBankDetail.class);
                    notifyState(4, ifscBankDetail);
                    break;
                case "save":
                    // When the answer has no "bank_account", the account that was sent is handed
                    // back instead.
                    JSONObject account = json.optJSONObject("bank_account");
                    BankAccount saved = account != null
                            ? BaseAppDelegate.Companion.getGson().fromJson(account.toString(), BankAccount.class)
                            : bankDetailsEditpage.getBank_account();
                    if (mView != null) {
                        mView.returnBankAccount(saved);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any parse or mapping failure ends the loading with state 3. It is then reported with
            // no request code and the exception's message, which is "null" when the exception has
            // none.
            notifyState(3, null);
            if (mView != null) {
                mView.onError(null, holder.getErrorCode(), String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    public void notifyErrorResponse(Integer requestCode, Object response, String requestTag) {
        ResponseHolder holder = (ResponseHolder) response;
        String action = actionOf(holder);
        // Only requests that sent state 2 are closed with state 3. An IFSC failure is reported as
        // 459 instead of the shared GET code 667, so the view can tell it apart.
        if (!"ifsc".equals(action)) {
            notifyState(3, null);
        }
        if (mView != null) {
            mView.onError("ifsc".equals(action) ? IFSC_REQUEST : requestCode, holder.getErrorCode(),
                    holder.getMessage() != null ? holder.getMessage() : "");
        }
    }
}
