/*
 * Runs an ICICI bank payment for one screen. The constructor registers the presenter as the
 * network callback of the API controller, so every request sent here returns through
 * notifySuccessResponse or notifyErrorResponse, which tell responses apart by the request codes
 * below. The usual order is fetchEditpageData for the vendor's or the bill's edit page, then
 * fetchICICIOtp, which stores the form data and asks for a password, then forcePayVendor, which
 * sends that stored data with the password's id. editpageData, otpData, contactSelected and
 * otpShown carry the flow between these steps and survive recreation through saveBundle and the
 * constructor. The price precision and its number format are rebuilt from the loaded vendor.
 */
package com.zoho.invoice.ui.bills;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.zoho.books.clientapi.Banking.BankAccount;
import com.zoho.finance.clientapi.core.ApiResponseListener;
import com.zoho.finance.model.response.ResponseHolder;
import com.zoho.finance.util.AnalyticsTracker;
import com.zoho.invoice.base.BasePresenter;
import com.zoho.invoice.clientapi.core.ZIApiController;
import com.zoho.invoice.model.bills.AccountBalance;
import com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData;
import com.zoho.invoice.model.bills.GetOTPData;
import com.zoho.invoice.model.bills.GetOTPResponse;
import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.organization.metaparams.LocationDetails;
import com.zoho.invoice.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.payvia.listeners.PayViaICICIView;
import database.DatabaseAccessor;
import dialog.BundleKeys;

/**
 * Presenter of paying through ICICI bank (PayViaICICIActivity): a bill of the launch bundle
 * (entity_id; its balance, number and vendor come with it) or a payment to a vendor picked on the
 * screen. It loads the payment's edit page (the vendor, the accounts to debit, the vendor's
 * accounts, the open bills), asks the bank for a one-time password, then sends the transfer
 * confirmed by it. The screen hears state codes (see PayViaICICIView) and failed steps.
 */
public class PayViaICICIPresenter extends BasePresenter<PayViaICICIView> implements ApiResponseListener, Serializable {

    /**
     * Request codes sent with each call and handed back to both callbacks, which switch on them;
     * they must all differ or a response would reach the wrong branch.
     */
    private static final int ACCOUNT_BALANCE = 456;
    private static final int BILL_EDIT_PAGE = 457;
    private static final int GET_OTP = 458;
    private static final int GET_VENDOR_BY_ID = 461;
    private static final int PAY = 462;
    private static final int RETRY_INTEGRATION = 521;
    private static final int DELETE_ACCOUNT = 565;

    /**
     * Kept whole so isVendorPayment and fetchEditpageData can read entity and contact_id long
     * after construction.
     */
    private final Bundle mBundle;
    /**
     * Empty rather than null when the bundle has no entity_id, which alone makes isVendorPayment
     * true.
     */
    private final String entityId;
    /**
     * Null until an edit-page response or fetchICICIOtp sets it; every reader here checks for
     * null.
     */
    private BillOnlinePaymentEditpageData editpageData;
    private boolean contactSelected;
    /**
     * Holds the last password response; forcePayVendor sends its otp id, so the password must be
     * asked for before paying.
     */
    private GetOTPData otpData;
    /**
     * Decides which state the GET_OTP response raises.
     */
    private boolean otpShown;
    private int pricePrecision;
    private DecimalFormat numberFormat;
    /**
     * Read from the database once and cached for the branch spinner helpers.
     */
    private ArrayList<LocationDetails> multiBranchGstnArrayList;

    public PayViaICICIPresenter(Bundle bundle, ZIApiController apiRequestController, SharedPreferences sharedPreferences, Bundle savedBundle, DatabaseAccessor databaseAccessor) {
        mBundle = bundle;
        entityId = bundle.getString("entity_id", "");
        mAPIRequestController = apiRequestController;
        mSharedPreference = sharedPreferences;
        mDataBaseAccessor = databaseAccessor;
        apiRequestController.setNetworkCallback(this);
        // Restores the flow under the same keys saveBundle writes; if a key changes on one side
        // only, that state is silently lost on rotation.
        if (savedBundle != null) {
            editpageData = (BillOnlinePaymentEditpageData) savedBundle.getSerializable(BundleKeys.EDIT_PAGE_DATA);
            contactSelected = savedBundle.getBoolean("isContactSelected");
            otpData = (GetOTPData) savedBundle.getSerializable("otpData");
            otpShown = savedBundle.getBoolean("isOTPshow");
        }
        // Runs after the restore so a restored vendor's precision wins; on a fresh start
        // editpageData is null and the organisation's precision applies.
        setPrecision();
    }

    /** What onSaveInstanceState keeps, read back by the constructor. */
    public Bundle saveBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleKeys.EDIT_PAGE_DATA, editpageData);
        bundle.putSerializable("otpData", otpData);
        bundle.putBoolean("isContactSelected", contactSelected);
        bundle.putBoolean("isOTPshow", otpShown);
        return bundle;
    }

    public Bundle getMBundle() {
        return mBundle;
    }

    public String getEntityId() {
        return entityId;
    }

    /** A payment to a vendor (the vendor payments module, or no bill to pay) rather than of one bill. */
    public boolean isVendorPayment() {
        return "payments_made".equals(mBundle.getString("entity")) || TextUtils.isEmpty(entityId);
    }

    public BillOnlinePaymentEditpageData getEditpageData() {
        return editpageData;
    }

    public void setEditpageData(BillOnlinePaymentEditpageData editpageData) {
        this.editpageData = editpageData;
    }

    public boolean isContactSelected() {
        return contactSelected;
    }

    public void setContactSelected(boolean contactSelected) {
        this.contactSelected = contactSelected;
    }

    public boolean isOTPShown() {
        return otpShown;
    }

    public void setOTPShown(boolean otpShown) {
        this.otpShown = otpShown;
    }

    public GetOTPData getOtpData() {
        return otpData;
    }

    /** The decimals of the payment's currency: the vendor's, else the organisation's. */
    public void setPrecision() {
        // Each missing link (no edit page, no vendor, vendor without precision) falls back to the
        // organisation's precision from preferences.
        ContactDetails contact = editpageData != null ? editpageData.getContact() : null;
        Integer contactPrecision = contact != null ? contact.getPrice_precision() : null;
        pricePrecision = contactPrecision != null ? contactPrecision : PreferenceUtil.INSTANCE.getPricePrecision(mSharedPreference);
        // The pattern is one integer zero plus pricePrecision decimal zeros: precision 2 gives
        // 0.00, which formats 5 as 5.00; precision 0 gives 0 with no point, so amounts print as
        // whole numbers.
        StringBuilder pattern = new StringBuilder("0");
        if (pricePrecision > 0) {
            pattern.append('.');
            for (int i = 0; i < pricePrecision; i++) pattern.append('0');
        }
        numberFormat = new DecimalFormat(pattern.toString());
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public DecimalFormat getNumberFormat() {
        return numberFormat;
    }

    public String getCurrencyCode() {
        ContactDetails contact = editpageData != null ? editpageData.getContact() : null;
        // An empty vendor currency code counts as missing and falls back to the base currency.
        if (contact != null && !TextUtils.isEmpty(contact.getCurrency_code())) return contact.getCurrency_code();
        return PreferenceUtil.INSTANCE.getBaseCurrencyCode(mSharedPreference);
    }

    /** The organisation's branches a vendor payment can be recorded under. */
    @SuppressWarnings("unchecked")
    public ArrayList<LocationDetails> getMultiBranchGstnArrayList() {
        // A null database result becomes an empty list, so the spinner helpers can iterate without
        // checks.
        if (multiBranchGstnArrayList == null) {
            ArrayList<?> branches = mDataBaseAccessor.getListFromDatabase("branches", null);
            multiBranchGstnArrayList = branches != null ? (ArrayList<LocationDetails>) branches : new ArrayList<>();
        }
        return multiBranchGstnArrayList;
    }

    public ArrayList<String> getMultiBranchSpinnerList() {
        ArrayList<String> names = new ArrayList<>();
        // Names keep list order, so a spinner position is also an index into
        // getMultiBranchGstnArrayList.
        for (LocationDetails branch : getMultiBranchGstnArrayList()) names.add(branch.location_name);
        return names;
    }

    /** The user's default branch, else the primary one, else the first. */
    public int getMultiBranchSpinnerListDefaultPosition() {
        ArrayList<LocationDetails> branches = getMultiBranchGstnArrayList();
        // The first match of each pass wins; for branches [A primary, B user default] the result
        // is 1, and with no branches at all it is 0.
        for (int i = 0; i < branches.size(); i++) if (branches.get(i).is_user_default_location) return i;
        for (int i = 0; i < branches.size(); i++) if (branches.get(i).is_primary) return i;
        return 0;
    }

    /** Empty when there is no edit page or it names no default account. */
    public String getDefaultAccountID() {
        String accountId = editpageData != null ? editpageData.getDefaultAccountID() : null;
        return accountId != null ? accountId : "";
    }

    /** Loads the edit page: the vendor's (vendor payment) or the bill's. */
    public void fetchEditpageData() {
        if (isVendorPayment()) {
            String contactId = mBundle.getString("contact_id");
            // The bundle's contact_id is preferred; without it the entity id itself is used as the
            // vendor's id.
            getContactDetails(TextUtils.isEmpty(contactId) ? entityId : contactId);
        } else {
            // State 2 is raised before either load; both response callbacks raise state 3 after
            // it, on success or failure.
            if (mView != null) mView.handleViewState(2, null);
            mAPIRequestController.sendGETRequest(BILL_EDIT_PAGE, entityId, "&bank_name=icici_bank&formatneeded=true", ZIApiController.FOREGROUND_REQUEST, null, null, null, null, 0);
        }
    }

    public void loadEditpageData() {
        fetchEditpageData();
    }

    /** The vendor's payment edit page (its bank accounts and open bills). */
    public void getContactDetails(String contactId) {
        if (mView != null) mView.handleViewState(2, null);
        // The vendor is named only in the query; the request's entity id is empty.
        String param = "&contact_id=" + contactId + "&bank_name=icici_bank&formatneeded=true";
        mAPIRequestController.sendGETRequest(GET_VENDOR_BY_ID, "", param, ZIApiController.FOREGROUND_REQUEST, null, null, null, null, 0);
    }

    public void deleteAccount(String accountId) {
        HashMap<String, String> params = new HashMap<>();
        // The id also goes into the params map; the DELETE_ACCOUNT success branch looks up the
        // account to drop under this same key in the response's data hash.
        params.put("accountId", accountId);
        mAPIRequestController.sendDeleteRequest(DELETE_ACCOUNT, accountId, "", ZIApiController.FOREGROUND_REQUEST, null, null, params, null, 0);
    }

    public void fetchAccountBalance(String accountId) {
        String param = "&account_id=" + accountId + "&gateway_name=icici_bank";
        mAPIRequestController.sendGETRequest(ACCOUNT_BALANCE, entityId, param, ZIApiController.FOREGROUND_REQUEST, null, null, null, null, 0);
    }

    /** Asks the bank to send the one-time password for the transfer the form describes. */
    public void fetchICICIOtp(BillOnlinePaymentEditpageData data) {
        // Stored first, so forcePayVendor later sends the same transfer the password was asked
        // for.
        editpageData = data;
        String param = "&gateway=icici_bank&entity_id=" + entityId;
        try {
            // The query fields are read from the transfer JSON built without a password id; if it
            // cannot be parsed, the request still goes out with only gateway and entity id.
            JSONObject transfer = new JSONObject(data.constructFundTransferJson(null, false));
            param += "&card_id=" + transfer.optString("card_id") + "&payment_amount=" + transfer.optString("amount")
                    + "&debit_account_id=" + transfer.optString("debit_account_id") + "&type=" + transfer.optString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("raw_json", "");
        mAPIRequestController.sendPOSTRequest(GET_OTP, entityId, param, ZIApiController.FOREGROUND_REQUEST, null, null, postParams, null, 0);
    }

    /** Sends the transfer, confirmed by the one-time password the bank sent. */
    public void forcePayVendor() {
        HashMap<String, String> postParams = new HashMap<>();
        String otpId = otpData != null ? otpData.getOtp_id() : null;
        // Without a loaded edit page the json value is null; the tax-registration flag from
        // preferences is passed to the JSON builder with the password id.
        postParams.put("json", editpageData != null ? editpageData.constructFundTransferJson(otpId, mSharedPreference.getBoolean("is_tax_registered", false)) : null);
        mAPIRequestController.sendPOSTRequest(PAY, entityId, "&formatneeded=true", ZIApiController.FOREGROUND_REQUEST, null, null, postParams, null, 0);
    }

    public void retryICICIIntegration() {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("raw_json", "");
        mAPIRequestController.sendPOSTRequest(RETRY_INTEGRATION, "", "", ZIApiController.FOREGROUND_REQUEST, null, null, postParams, null, 0);
    }

    @Override
    public void notifySuccessResponse(Integer requestCode, Object response) {
        ResponseHolder responseHolder = (ResponseHolder) response;
        // A response arriving after the view is detached is dropped whole, so no state field below
        // is updated either.
        if (mView == null || requestCode == null) return;
        switch (requestCode) {
            case GET_VENDOR_BY_ID:
            case BILL_EDIT_PAGE: {
                // The edit page sits under data; if the body cannot be parsed or has no data
                // object, the whole body is parsed instead.
                JSONObject data = null;
                try {
                    data = new JSONObject(responseHolder.getJsonString()).optJSONObject("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                editpageData = mAPIRequestController.getResultObjfromJson(data != null ? data.toString() : responseHolder.getJsonString(), BillOnlinePaymentEditpageData.class);
                // Recomputed because the loaded vendor, and with it the currency precision, may
                // differ from before.
                setPrecision();
                ArrayList<BankAccount> vendorAccounts = editpageData != null ? editpageData.getBankAccounts() : null;
                // A vendor with bank accounts to pay into raises state 1, one without raises state
                // 8.
                mView.handleViewState(vendorAccounts != null && !vendorAccounts.isEmpty() ? 1 : 8, null);
                mView.handleViewState(3, null);
                break;
            }
            case PAY:
                AnalyticsTracker.INSTANCE.trackEvent(isVendorPayment() ? "vendor_payment" : "bill_payment", "ICICI_Vendor_Payment");
                mView.handleViewState(6, responseHolder.getMessage());
                break;
            case RETRY_INTEGRATION:
                // A successful retry restarts the flow by reloading the edit page.
                fetchEditpageData();
                break;
            case DELETE_ACCOUNT: {
                // Removing inside the for-each is followed at once by break, so the iteration
                // never continues over the changed list; an id that matches nothing leaves the
                // list as it was, and the view is told either way.
                Object accountId = responseHolder.getDataHash() != null ? responseHolder.getDataHash().get("accountId") : null;
                ArrayList<BankAccount> accounts = editpageData != null ? editpageData.getDebitBankAccounts() : null;
                if (accounts != null) {
                    for (BankAccount account : accounts) {
                        if (account.getAccountID() != null && account.getAccountID().equals(accountId)) {
                            accounts.remove(account);
                            break;
                        }
                    }
                }
                mView.handleViewState(9, responseHolder.getMessage());
                break;
            }
            case ACCOUNT_BALANCE: {
                AccountBalance balance = mAPIRequestController.getResultObjfromJson(responseHolder.getJsonString(), AccountBalance.class);
                // A body without data raises nothing.
                if (balance != null && balance.getData() != null) mView.handleViewState(4, balance.getData().getBalanceFormatted());
                break;
            }
            case GET_OTP: {
                GetOTPResponse otpResponse = mAPIRequestController.getResultObjfromJson(responseHolder.getJsonString(), GetOTPResponse.class);
                // Replaced on every response, so a resent password's id overrides the earlier one.
                otpData = otpResponse != null ? otpResponse.getData() : null;
                // A password asked for again while the dialog is open comes with the bank's message.
                if (otpShown) {
                    mView.handleViewState(7, responseHolder.getMessage());
                } else {
                    // Set before the view is told, so any later password request takes the other
                    // branch.
                    otpShown = true;
                    mView.handleViewState(5, otpData);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void notifyErrorResponse(Integer requestCode, Object response, String requestTag) {
        ResponseHolder responseHolder = (ResponseHolder) response;
        if (mView == null) return;
        // A failed balance lookup is silent: neither a state nor an error reaches the view.
        if (requestCode != null && requestCode == ACCOUNT_BALANCE) return;
        // The closing state of a failed load is still sent, as on the success path.
        if (requestCode != null && (requestCode == GET_VENDOR_BY_ID || requestCode == BILL_EDIT_PAGE)) mView.handleViewState(3, null);
        String message = responseHolder.getMessage();
        // A null message becomes empty; the request code, which may be null, is passed on so the
        // view can tell which step failed.
        mView.handlePaymentError(requestCode, responseHolder.getErrorCode(), message != null ? message : "");
    }
}
