package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.billsPms.PmsDetailsObj
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import periodlock.PeriodLockUtils

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), ApiResponseListener {

    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var emirates: ArrayList<Emirates>? = null
    var taxList: ArrayList<Tax>? = null
    var transactionDetails: Details? = null
    var pmsDetails: PmsDetailsObj? = null
    var contactDetails: ContactDetails? = null

    var hasLoaded: Boolean = false
    val module: String? = null
    val entityTypeToCompare: String? = null
    var selectedCurrencyId: String? = null
    val mCustomerID: String? = null
    val mSelectedBranchId: String? = null
    val isUpdateRequestedItems: Boolean = false
    var lineItems: ArrayList<LineItem>? = null
    var isLoadFromEstimate: Boolean = false
    var priceBookID: String? = null
    var hasTaxOverride = false
    val mTransactionID: String? = null
    var isTax: Boolean = false
    var isAvalaraSelected: Boolean = false
    val isMultiCurrencyEnabled: Boolean = false


    /**
     * Sales receipts are editable when the estimate is taxable or the tax is overridden; retainer
     * invoices are never editable.
     */
    fun isTaxEditable(isEstimateTaxable: Boolean): Boolean {
        return when (module) {
            "sales_receipt" -> isEstimateTaxable || hasTaxOverride
            "retainer_invoices" -> false
            else -> !isRetailInvoice()
        }
    }

    /**
     * Base unit conversion applies only with multi-currency on, for inventory items that have a
     * unit and no serial tracking; otherwise the item's own unit is used at rate 1.0.
     */
    fun getBaseUnitAndRate(lineItem: LineItem): Pair<String?, Double> {
        if (isMultiCurrencyEnabled && !lineItem.track_serial_number) {
            if (StringUtils.isValidString(lineItem.getUnit()) && lineItem.item_type == "inventory") {
                val unitConversion = getUnitConversion(lineItem)
                // A missing conversion gives a null base unit and a rate of 1.0.
                return Pair(unitConversion?.mBaseUnit, unitConversion?.conversion_rate ?: 1.0)
            }
        }
        return Pair(lineItem.getUnit(), 1.0)
    }

    fun isUkTaxRegistered(): Boolean {
        return reportingHelpListener() == Version.uk && PreferenceUtil.isUkTaxEnabled(mSharedPreference)
    }

    /**
     * Only sales orders and invoices can be limited; sales orders also need their own credit-limit
     * flag.
     */
    fun isCreditLimitApplicable(): Boolean {
        return when (module) {
            "salesorder" -> (
                    mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false)
                            && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false)
                            && mSharedPreference.getBoolean("is_credit_limit_enabled_for_sales_order", false))

            "invoices" -> (
                    mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false)
                            && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false))

            else -> false
        }
    }

    fun getBranchTaxSettings(): BranchTaxSettings?
    {
        val mSelectedLocation = mView?.getSelectedLocation()
        // Without a selected location the lookup uses an empty id, so it can only match a record
        // stored under that id.
        val taxSettingsId = mSelectedLocation?.tax_settings_id?.let { it } ?: ""
        val model = mDataBaseAccessor?.queryRecord("branch_tax_settings", null, null, taxSettingsId, null)
        if (model is BranchTaxSettings) {
            return model
        }
        return null
    }

    /**
     * On UAE the request code is a 1-based emirate position, so selection is required while it is
     * below the emirate count plus one; a code of 0 or a null view always requires it.
     */
    fun isEmirateSelectionRequired(): Boolean {
        return if (reportingHelpListener() === Version.uae) {
            (mView?.getRequestCode() ?: 0) < ((mDataBaseAccessor?.queryList("uae_emirates", null, null, null, null, null, null) as ArrayList<Emirates>?)?.size
                ?: 0) + 1
        } else {
            // Outside UAE, selection is required only when the emirate at the request code
            // position has the stored emirate code.
            getSelectedCountryCode() == PreferenceUtil.getEmirateCode(mSharedPreference)
        }
    }

    fun isGstEnabledForTransaction():Boolean{
        return PreferenceUtil.isGstEnabled(mSharedPreference) && reportingHelpListener() == Version.india
                && (module == "invoices" || module == "estimates" ||
                module == "recurring_invoices" || module == "credit_notes")
    }


    fun getSelectedCountryCode(): String? {
        // Request codes are 1-based positions in emirates, so 0 or a missing view gives index -1
        // and yields null rather than throwing.
        return emirates?.getOrNull((mView?.getRequestCode() ?: 0) - 1)?.country_code
    }

    fun isTaxRateEditable() = (!isSalesReceiptType() && (
            module == "invoices"
                    || module == "bills"
                    || module == "salesorder"
                    || module == "purchase_order"
                    || module == "recurring_invoices"))

    fun hasActiveMerchantField(): Boolean {
        // The merchant check applies only to India and never to sales receipts.
        return if (reportingHelpListener() === Version.india && !isSalesReceiptType()) {
            // An already set merchant counts as present; otherwise the merchant field must be active
            if (!StringUtils.isValidString(transactionDetails?.merchant_id))
                getEntityFields()?.firstOrNull { it.field_name == "merchant" }?.is_active ?: false
            else true
        }
        else false
    }

    fun getItemIdsCsv(): String {
        val sb = StringBuilder()
        transactionDetails?.productLineItems?.forEach {
            if (StringUtils.isValidString(it.getItem_id())) sb.append(it.getItem_id()).append(",")
        }
        // Items without a valid id are skipped, and the trailing comma is removed, so ids 12 and
        // 34 give "12,34" and no items give "".
        return sb.toString().removeSuffix(",")
    }

    /**
     * True if either the given date or the stored created date is on or after 2021-12-04; both use
     * the yyyy-MM-dd format.
     */
    fun isTransactionDateAfterCutoff(transactionDate: String): Boolean {
        return InvoiceDateUtil.isFirstDateOnOrAfter("yyyy-MM-dd", transactionDate, "2021-12-04")
                || (!TextUtils.isEmpty(transactionDetails?.created_date) && InvoiceDateUtil.isFirstDateOnOrAfter("yyyy-MM-dd", transactionDetails?.created_date!!, "2021-12-04"))
    }

    fun isRecurringAutoGenerateEnabled(): Boolean{

        return  module == "recurring_invoices" && reportingHelpListener() === Version.india && isTax
    }

    /**
     * Each product line becomes {amount, tax_category_code, order}, where order is its list
     * position; a missing amount is sent as the string "0.0".
     */
    @Throws(JSONException::class)
    fun buildLineItemsJson(): JSONArray {
        val slabs = JSONArray()
        transactionDetails?.productLineItems?.forEachIndexed { idx, item ->
            slabs.put(JSONObject().apply {
                put("amount", "${item.getAmount() ?: 0.0}")
                // A null category leaves the key out, because JSONObject.put removes the key when
                // the value is null.
                put("tax_category_code", item.productTaxCategory?.code)
                put("order", idx)
            })
        }
        return slabs
    }

    fun isDateLockedForPeriod(transactionDate: String): Boolean {
        return PeriodLockUtils.isPeriodLocked(
            mSharedPreference,
            mDataBaseAccessor,
            transactionDate
        )
    }

    fun canSubmitTransaction():Boolean{
        return isIndiaCreditEligible() && isGstTreatmentApplicable()
    }

    /**
     * Returns "" when no price book matches or none are loaded.
     */
    fun getPriceBookType(priceBookID: String): String{
        return getPriceBooks()?.find { it.pricebook_id == priceBookID }?.pricebook_type ?: ""
    }
}
