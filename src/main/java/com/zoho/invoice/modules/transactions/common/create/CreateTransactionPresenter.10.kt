package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.util.PreferenceUtil
import java.util.ArrayList

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), ApiResponseListener{

    var transactionSettings: TransactionSettings ? = null
    var details: Details? = null
    val module: String?
    var isSalesTransaction: Boolean = false
    val isAutoApplied: Boolean
    var contactDetails: ContactDetails ? = null
    var reverseChargeConfiguration: ReverseChargeConfiguration? =null
    var paymentGateways: ArrayList<PaymentGateway>? = null
    var accounts: ArrayList<Account>? = null
    val dateFormat: String

    //region API response callbacks
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // Throws ClassCastException when the error payload is not a ResponseHolder.
        response as ResponseHolder

        mView?.setActionsVisible(false, true)
        resetPendingRefresh()

        // Only the first matching branch runs, so the order of these checks decides which handler
        // takes the error; anything unmatched falls through to the generic network error.
        when {
            requestCode == 413 && isSalesReturnReferenceValid() -> {
                mView?.setCustomerName(response.message)
            }

            requestCode == 15 && response.errorCode == 4110 -> {
                mView?.showToast(response.message)
            }

            module == "invoices" && response.errorCode == 110701 -> {
                mView?.clearLineItems()
            }

            requestCode == 134 -> {
                mView?.setTaxInclusive(false)
            }

            else -> {
                mView?.handleNetworkError(response.errorCode, response.message)
            }
        }
    }
    //endregion

    fun isSaudiArabiaTaxApplicable(): Boolean {
        return isTaxRuleApplicable() && (getOrgVersion() == Version.saudiarabia || isGstTreatmentApplicable())
    }

    fun getReferenceInvoiceTypes(): ArrayList<ReferenceInvoiceType>? {
        return CommonDatabaseAccessor.getList(
            mDataBaseAccessor,
            "reference_invoice_types"
        )
    }

    fun isBelreRaEnabled(): Boolean {
        return PreferenceUtil.isBelreRaEnabled(mSharedPreference)
    }

    fun isSalesModule() = !isRetailInvoice && module != "bills" && module != "vendor_credits" && module != "delivery_challan"

    fun loadTransactionSettings() {
        transactionSettings = CommonDatabaseAccessor.getObject(
            mDataBaseAccessor,
            "transaction_settings",
            module = module.orEmpty()
        ) as? TransactionSettings
    }

    fun isTdsApplicable(): Boolean {
        return (contactDetails?.isTdsRegistered ?: false) && (PreferenceUtil.isMexico2Applicable(mSharedPreference) && isMexicoTransaction)
    }

    fun toggleTempTaxIds(useTempTaxIds: Boolean) {
        // Moves each line item's tax between tax_id and tempTaxId so the tax can be held aside and
        // later put back. Every call assigns both fields on every item, and a value already parked
        // in the other field is kept rather than overwritten.
        details?.productLineItems?.map { lineItem ->
            with (lineItem) {
                if (useTempTaxIds) {
                    // Only an empty tempTaxId takes tax_id, so calling this twice with true keeps
                    // the first parked tax instead of replacing it with the empty string from the
                    // first call.
                    tempTaxId = if (TextUtils.isEmpty(tempTaxId)) tax_id else tempTaxId
                    tax_id = ""
                } else {
                    // Restoring keeps a non-empty tax_id that was set while the tax was parked;
                    // the parked value only fills an empty tax_id.
                    tax_id = if (TextUtils.isEmpty(tax_id)) tempTaxId else tax_id
                    tempTaxId = ""
                }
            }
        }
    }

    fun getReverseChargeConfiguration(refresh: Boolean = false): ReverseChargeConfiguration? {
        // A cached configuration is reused unless refresh is passed. Without loaded contact
        // details the query is skipped, and null is returned when nothing was cached.
        if( (reverseChargeConfiguration == null && contactDetails != null) || refresh) {
            val (where, selectionArgs) = Pair(
                "companyID =? AND contact_type =? AND treatment =?",
                arrayOf(
                    CompanyUtil.getCompanyId(),
                    if (isSalesTransaction) "customer" else "vendor",
                    getTaxTreatment()
                )
            )
            reverseChargeConfiguration = CommonDatabaseAccessor.getObject(
                mDataBaseAccessor,
                "reverse_charge_configuration",
                where,
                selectionArgs
            ) as? ReverseChargeConfiguration
        }

        return reverseChargeConfiguration
    }

}
