/*
 * Drives a vendor fund-transfer screen by sending one request per public method through the shared
 * API controller, each tagged with a numeric request code. The controller then calls
 * notifySuccessResponse or notifyErrorResponse with that code. Success handling parses the JSON,
 * updates the presenter's own state (edit page data, OTP data, the OTP-shown flag) and passes
 * results to the attached view as numbered state changes. The payment request reads the OTP id
 * stored by the OTP response, so an OTP id is only included after fetchICICIOtp has succeeded.
 * saveBundle and the saved-bundle branch of init round-trip that state under matching keys.
 */
package com.zoho.books.sdk.fundtransfer

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.bills.AccountBalance
import com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData
import com.zoho.invoice.model.bills.GetOTPData
import com.zoho.invoice.model.bills.GetOTPResponse
import com.zoho.invoice.model.payments.PaymentHistoryInfo
import com.zoho.invoice.model.payments.VendorPaymentResponse

import java.io.Serializable

import dialog.BundleKeys

import bankaccount.ItemClickAction

/**
 * Registers itself as the controller's network callback at construction, so responses to every
 * request sent here come back to this instance.
 */
class VendorFundTransferPresenter(mAPIRequestController: ZIApiController, val mPrefs: SharedPreferences, savedBundle: Bundle?) : BasePresenter<ItemClickAction>(), Serializable, ApiResponseListener {

    var editpageData: BillOnlinePaymentEditpageData? = null
    var isContactSelected: Boolean = false
    var otpData : GetOTPData? = null
    var isOTPShown = false
    /**
     * Sent as the path entity for the balance, OTP and payment requests and as entity_id in the
     * OTP query; it stays empty unless restored from a bundle or assigned by a caller.
     */
    var entityId: String = ""

    companion object {
        /**
         * Request codes that the callbacks receive back; 462, 521, 332 and 457 are used as bare
         * literals alongside these.
         */
        private const val GET_VENDOR_BY_ID = 461
        private const val DELETE_ACCOUNT = 565
        private const val ACCOUNT_BALANCE = 456
        private const val GET_OTP = 458
    }

    init {
        this.mAPIRequestController = mAPIRequestController
        mAPIRequestController.setNetworkCallback(this)
        // Restores state only when a saved bundle exists. The keys must match saveBundle exactly,
        // including "isOTPshow"; a missing key gives null data, false flags or an empty entityId.
        savedBundle?.let {
            editpageData = it.getSerializable(BundleKeys.EDIT_PAGE_DATA) as? BillOnlinePaymentEditpageData
            isContactSelected = it.getBoolean("isContactSelected")
            otpData = it.getSerializable("otpData") as? GetOTPData
            isOTPShown = it.getBoolean("isOTPshow")
            entityId = it.getString("entity_id","")
        }
    }

    fun saveBundle(): Bundle{
        val bundle = Bundle()
        bundle.putSerializable(BundleKeys.EDIT_PAGE_DATA,editpageData)
        bundle.putSerializable("otpData",otpData)
        bundle.putBoolean("isContactSelected",isContactSelected)
        bundle.putBoolean("isOTPshow",isOTPShown)
        bundle.putString("entity_id",entityId)
        return bundle
    }



    fun getContactDetails(contact_id: String) {
        // State 2 goes to the view before the request; the success branch later sends 1 or 8,
        // followed by 3.
        mView?.onStateChanged(2, null)
        var param = "&contact_id=" + contact_id + "&bank_name=" + "icici_bank&formatneeded=true"
        mAPIRequestController?.sendGETRequest(GET_VENDOR_BY_ID, "", param, null, null, null, null)
    }

    fun deleteAccount(accountId: String) {
        val params: HashMap<String, String?> = HashMap()
        params["accountId"] = accountId
        // The account id also travels in dataHash so the DELETE_ACCOUNT success branch can read it
        // back from the ResponseHolder and drop the matching local account.
        mAPIRequestController?.sendDeleteRequest(DELETE_ACCOUNT, accountId, dataHash = params)
    }

    fun getFundTransferHistory(debitAccountID: String, creditAccountID: String, transferType: String, amount: String){
        var param = ""
        // Each pair is added through CompanyUtil.buildParam, with partner bank and entity fixed;
        // failures of this request never reach the view.
        param += CompanyUtil.buildParam("&debit_account_id=", debitAccountID)
        param += CompanyUtil.buildParam("&credit_account_id=", creditAccountID)
        param += CompanyUtil.buildParam("&partner_bank=", "icici_bank")
        param += CompanyUtil.buildParam("&entity=", "vendor_payment")
        param += CompanyUtil.buildParam("&transfer_type=", transferType)
        param += CompanyUtil.buildParam("&payment_amount=", amount)

        // 332: payment history request
        mAPIRequestController?.sendGETRequest(332,null,param)
    }

    fun fetchAccountBalance(accountId: String) {
        val param = "&account_id=" + accountId + "&gateway_name=" + "icici_bank"
        mAPIRequestController?.sendGETRequest(ACCOUNT_BALANCE, entityId, param, null, null, null, null)
    }

    fun fetchICICIOtp(accountId: String, cardID: String, type:String, amount: String) {
        // Requests an OTP for the given card, debit account and amount; the response's data
        // replaces otpData, and its otp_id is later put into the payment JSON.
        val param = "&card_id=" + cardID + "&payment_amount=" + amount + "&debit_account_id=" + accountId + "&gateway=" + "icici_bank" + "&entity_id=" + entityId +"&type=" + type
        val postParams = HashMap<String, String?>()
        // The POST body carries only an empty raw_json entry.
        postParams["raw_json"] = ""
        mAPIRequestController?.sendPOSTRequest(GET_OTP,entityId,param, null, null, null, postParams, "")
    }

    fun forcePayVendor(){
        val postParams: HashMap<String,String?> = HashMap()
        // The json value is null when editpageData is null, and the OTP id is null until an OTP
        // response has been stored; the tax-registered flag defaults to false when absent from
        // preferences.
        postParams["json"] = editpageData?.constructFundTransferJson(otpData?.otp_id,mPrefs.getBoolean("is_tax_registered",false))
        // 462: fund transfer request
        mAPIRequestController?.sendPOSTRequest(462,entityId,"&formatneeded=true",null,null,null,postParams,null)
    }

    override fun notifySuccessResponse(apiConstant: Int?, response: Any?) {
        // The cast assumes every response arriving here is a ResponseHolder; results are dropped
        // entirely when no view is attached.
        val responseHolder = response as ResponseHolder
        if (isViewAttached()) {
            when (apiConstant) {
                GET_VENDOR_BY_ID -> {
                    editpageData = mAPIRequestController?.getVendorICICITransactionDetailsFromJson(responseHolder.jsonString, BillOnlinePaymentEditpageData::class.java)
                    // The bank account count picks the state: for example 2 accounts send 1, while
                    // 0 accounts or a null list send 8; state 3 follows in both cases.
                    val size = editpageData?.bankAccounts?.size ?: 0
                    if (size > 0) {
                        mView?.onStateChanged(1, null)
                    } else {
                        mView?.onStateChanged(8, null)
                    }
                    mView?.onStateChanged(3, null)
                }
                462 -> {
                    AnalyticsTracker.trackEvent("Fund_Transfer", "ICICI_Vendor_Payment")
                    // The payment id is null if parsing yields no vendor payment; state 6 gets the
                    // server message before state 11 gets the id.
                    val paymentId = mAPIRequestController?.getResultObjfromJson(responseHolder.jsonString, VendorPaymentResponse::class.java)?.vendorpayment?.payment_id
                    mView?.onStateChanged(6, responseHolder.message)
                    mView?.onStateChanged(11, paymentId)
                }
                521 -> {
                    mView?.onStateChanged(9, responseHolder.message)
                }
                DELETE_ACCOUNT -> {
                    // Only the first debit account with this id is removed, and the break ends the
                    // loop right after the removal so iteration does not continue over the changed
                    // list.
                    val accountId = responseHolder.dataHash?.get("accountId") as String
                    val accountList = editpageData?.debitBankAccounts
                    accountList?.let {
                        for (account in it){
                            if (account.accountID == accountId){
                                it.remove(account)
                                break
                            }
                        }
                    }
                    mView?.onStateChanged(10, responseHolder.message)
                }
                ACCOUNT_BALANCE -> {
                    val accountBalance = mAPIRequestController?.getResultObjfromJson(responseHolder.jsonString, AccountBalance::class.java)?.data?.balanceFormatted
                    mView?.onStateChanged(4, accountBalance)
                }
                GET_OTP -> {
                    val otpData = mAPIRequestController?.getResultObjfromJson(responseHolder.jsonString, GetOTPResponse::class.java)?.data
                    // Kept on the presenter so forcePayVendor and saveBundle use the latest OTP
                    // data.
                    this.otpData = otpData
                    isOTPShown = true
                    mView?.onStateChanged(5, otpData)
                }
                332 ->{
                    val billPaymentsInfo = mAPIRequestController?.getResultObjfromJson(responseHolder.jsonString, PaymentHistoryInfo::class.java)?.data
                    mView?.onStateChanged(12,billPaymentsInfo)
                }
            }

        }
    }

    /**
     * Returns the edit page data's default account id, or an empty string when the data is null or
     * the id is null or empty.
     */
    fun getDefaultAccountID(): String {
        if (!TextUtils.isEmpty(editpageData?.getDefaultAccountID())){
            editpageData?.getDefaultAccountID()?.let { return it }
        }
        return ""

    }

    /**
     * Its response arrives under code 521, whose success sends state 9 with the server message.
     */
    fun retryIntegration(){
        val postParams = HashMap<String, String?>()
        postParams["raw_json"] = ""
        mAPIRequestController?.sendPOSTRequest(521, "", "", null, null, null, postParams, null)
    }

    override fun notifyErrorResponse(apiConstant: Int?, response: Any?, requestTag: String) {
        val errResp = response as ResponseHolder
        val error_msg = errResp.message
        val errorCode = errResp.errorCode
        if (isViewAttached()) {
            // Balance and payment history failures are not reported to the view
            if (apiConstant != ACCOUNT_BALANCE && apiConstant != 332){
                // Only codes 457 and 462 are tracked, with the code, error code and message as
                // attributes; the view still gets onError for them like any other reported code.
                if(apiConstant == 457 || apiConstant == 462){
                    val params: HashMap<String,String> = HashMap()
                    params["api_constant"] = apiConstant.toString()
                    params["errorCode"] = errorCode.toString()
                    params["message"] = error_msg.toString()
                    AnalyticsTracker.trackEventWithAttributes("Failure","ICICI_Vendor_Payment",params)
                }
                // A null message is passed on as an empty string.
                mView?.onError(errorCode, error_msg ?: "")
            }
        }
    }

}
