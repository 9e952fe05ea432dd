package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.ItemTaxDetails
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

// Presenter for creating transactions. Holds the tax, discount and line item
// handling: applying tax details to line items, resolving the discount type
// and its options, and clearing line item taxes.
class CreateTransactionPresenter :
    BasePresenter<CreateTransactionView>(),
    ApiResponseListener {

    @JvmField
    var details: Details? = null
    var attachments: ArrayList<AttachmentDetails>? = null
    var hasLoaded: Boolean = false
    var isSalesTransaction = false

    var transactionRoundingType: String? = null
    var roundingIncrement: Double? = null

    var roundingMode: String? = null

    var module: String? = null

    lateinit var discountAccountHandler: Lazy<*>

    /**
     * Clears hasLoaded and hides the actions only once. Later calls do nothing until hasLoaded is
     * set again.
     */
    fun resetPendingRefresh() {
        if (hasLoaded) {
            hasLoaded = false
            mView?.setActionsVisible(false, true)
        }
    }

    /**
     * Recomputes whether reverse charge applies to the current item types. Line item taxes are
     * cleared only when checkItemTypes is set and applicability changes from true to false.
     */
    fun updateRcmApplicability(checkItemTypes: Boolean) {
        val currentDetails = details ?: return
        val oldApplicability = currentDetails.isRCMApplicableForItemType()
        val hasSupportedItemTypes = !getReverseChargeConfiguration(useDefault = false)
            ?.supportedItemTypes
            .isNullOrEmpty()

        // When the configuration lists no supported item types, the applicability flag is left
        // unchanged.
        if (hasSupportedItemTypes) {
            currentDetails.setRCMApplicableForItemType(areAllItemTypesSupported())
            if (checkItemTypes && oldApplicability && !currentDetails.isRCMApplicableForItemType()) {
                clearLineItemTaxes()
            }
        }
    }

    @Suppress("LongParameterList", "NestedBlockDepth", "CyclomaticComplexMethod", "LongMethod")
    fun applyTaxDetails(
        taxDetails: ItemTaxDetails,
        shouldResetTaxField: Boolean,
        isUnTaxItem: Boolean,
        isUntaxable: Boolean,
        shouldFetchTaxSetting: Boolean
    ) {
        details?.setDefaultTaxID(taxDetails.default_tax_id)
        // Purchase tax defaults are copied only for Kenya, for Bahrain with tax settings enabled,
        // and for South Africa, and only on purchase transactions. Canada sets the exemption code
        // on both sides.
        if ((getVersion() == Version.kenya || (getVersion() == Version.bahrain && isTaxSettingEnabled())) && !isSalesTransaction) {
            details?.setDefaultPurchaseTaxID(taxDetails.default_purchase_tax_id)
            // The purchase exemption code is used only when it passes StringUtils.isJSONString.
            // Otherwise the sales exemption code is used.
            details?.defaultPurchaseTaxExemptionCode = if (StringUtils.isJSONString(taxDetails.default_purchase_tax_exemption_code))
                taxDetails.default_purchase_tax_exemption_code
            else
                taxDetails.default_tax_exemption_code
        } else if (getVersion() == Version.canada) {
            details?.apply {
                if (isSalesTransaction) {
                    defaultPurchaseTaxExemptionCode = taxDetails.default_tax_exemption_code
                } else {
                    defaultPurchaseTaxID = taxDetails.default_purchase_tax_id
                    defaultPurchaseTaxExemptionCode = taxDetails.default_purchase_tax_exemption_code
                }
            }
        } else if (getVersion() == Version.southafrica && !isSalesTransaction) {
            details?.setDefaultPurchaseTaxID(taxDetails.default_purchase_tax_id)
        }
        // Line items are touched only when a reset is requested and at least one product line item
        // exists. An empty or null list skips the whole block, including showEmptyState.
        if (details != null && details?.getProductLineItems() != null && shouldResetTaxField && details!!.getProductLineItems()?.size!! > 0) {
            if (isTaxAutomationSupported()) {
                // With tax automation, each item_taxes entry is matched to a line item by its
                // order field, which is compared with the line item's position in the list. For
                // example, the entry with order 2 updates the third line item, whatever its
                // item_id.
                details?.getProductLineItems()?.forEachIndexed { index, lineItem ->
                    val matchingItem = taxDetails.item_taxes?.firstOrNull { it.order == index }
                    // If no entry has this position, the line item's tax id and exemption code are
                    // cleared and only the default tax type and percentage are kept.
                    if (matchingItem == null) {
                        lineItem.taxInformation = TaxInformation().apply {
                            id = ""
                            defaultTaxExemptionId = ""
                            defaultTaxExemptionCode = ""
                            type = taxDetails.default_tax_type
                            percentage = taxDetails.default_tax_percentage
                            isTaxFetchSuccess = taxDetails.isTaxFetchSuccess
                            taxFetchErrorMessages = taxDetails.taxFetchErrorMessages
                        }
                        lineItem.tax_id = ""
                        lineItem.tax_exemption_code = ""
                        lineItem.tax_type = taxDetails.default_tax_type
                        lineItem.tax_percentage = taxDetails.default_tax_percentage
                    } else {
                        // taxInformation is rebuilt only when the matching entry carries one.
                        // Otherwise the line item keeps its previous taxInformation, while the
                        // flat tax fields below are still overwritten.
                        if (matchingItem.taxInformation != null) {
                            lineItem.taxInformation = TaxInformation().apply {
                                id = matchingItem.tax_id
                                defaultTaxExemptionId = matchingItem.tax_exemption_id
                                defaultTaxExemptionCode = matchingItem.tax_exemption_code
                                type = matchingItem.tax_type
                                percentage = matchingItem.tax_percentage
                                isTaxFetchSuccess = taxDetails.isTaxFetchSuccess
                                taxFetchErrorMessages = taxDetails.taxFetchErrorMessages
                            }
                        }
                        lineItem.tax_id = if (isSalesTransaction) matchingItem.tax_id else matchingItem.purchase_tax_id
                        var taxExemptionCode = matchingItem.tax_exemption_code
                        // Purchase transactions fall back to the default purchase exemption code
                        // only when the item's code is null. An empty string is kept as it is.
                        if (!isSalesTransaction && taxExemptionCode == null) {
                            taxExemptionCode = matchingItem.default_purchase_tax_exemption_code
                        }
                        lineItem.tax_exemption_code = taxExemptionCode
                        lineItem.tax_type = matchingItem.tax_type
                        lineItem.tax_percentage = matchingItem.tax_percentage
                        lineItem.taxExemptionCertificateNo =
                            matchingItem.taxExemptionCertificateNo
                        val reverseChargeConfiguration =
                            getReverseChargeConfiguration(useDefault = true)
                        // When reverse charge is required on a purchase, the purchase tax id and
                        // exemption fields are blanked on the matching ItemTaxDetails entry. The
                        // line item values already copied above are not blanked.
                        if (reverseChargeConfiguration?.isReverseChargeRequired() == true && !isSalesTransaction) {
                            matchingItem.purchase_tax_id = ""
                            matchingItem.default_purchase_tax_exemption_id = ""
                            matchingItem.default_purchase_tax_exemption_code = ""
                        }
                    }
                }
                if (shouldFetchTaxSetting) {
                    details?.apply {
                        shipping_charge_tax_id = taxDetails.shippingChargeTaxId
                        shipping_charge_tax_name = taxDetails.shippingChargeTaxName
                        shipping_charge_tax_exemption_code =
                            taxDetails.shippingChargeTaxExemptionCode
                    }
                }
            } else {
                // Without tax automation, matching is by item_id instead of position. The first
                // entry with the same item_id wins, so duplicate item_ids in a list share one
                // entry.
                details?.getProductLineItems()?.forEach { lineItem ->
                    val matchingItem = taxDetails.item_taxes
                        ?.firstOrNull { it.item_id == lineItem.item_id }

                    var applied = false
                    matchingItem?.let { item ->
                        lineItem.item_id?.let { id ->
                            if (id.isNullOrBlank()) return@let

                            if (isSalesTransaction) {
                                lineItem.tax_id = item.tax_id
                                lineItem.tax_name = item.tax_name
                                lineItem.tax_percentage = item.tax_percentage
                                lineItem.tax_type = item.tax_type
                                lineItem.tax_exemption_code = item.tax_exemption_code
                                lineItem.isReverseChargeApplied = item.isReverseChargeApplicable
                                applied = true
                            } else {
                                lineItem.tax_id = item.purchase_tax_id
                                lineItem.tax_name = item.purchase_tax_name
                                lineItem.tax_percentage = item.purchase_tax_percentage
                                lineItem.tax_type = item.purchase_tax_type
                                lineItem.tax_exemption_id = item.default_purchase_tax_exemption_id
                                lineItem.tax_exemption_code =
                                    item.default_purchase_tax_exemption_code
                                lineItem.isReverseChargeApplicable =
                                    item.isReverseChargeApplicable
                                applied = true
                            }
                        }
                    }
                    // The line item received no per-item tax, so organization defaults are
                    // applied. Kenya purchases use the purchase defaults, but tax_type always
                    // comes from default_tax_type.
                    if (!applied) {
                        if (getVersion() == Version.kenya && !isSalesTransaction) {
                            lineItem.tax_exemption_id = taxDetails.default_purchase_tax_exemption_id
                            lineItem.tax_name = taxDetails.default_purchase_tax_name
                            lineItem.tax_percentage = taxDetails.default_purchase_tax_percentage
                            lineItem.tax_id = taxDetails.default_purchase_tax_id
                            lineItem.tax_type = taxDetails.default_tax_type
                        } else {
                            lineItem.tax_exemption_id = taxDetails.default_tax_exemption_id
                            lineItem.tax_name = taxDetails.default_tax_name
                            lineItem.tax_percentage = taxDetails.default_tax_percentage
                            lineItem.tax_id = taxDetails.default_tax_id
                            lineItem.tax_type = taxDetails.default_tax_type
                        }
                    }
                }
            }

            // isUnTaxItem stashes the current tax_id in tempTaxId and clears tax_id. An existing
            // tempTaxId is kept, so repeated calls do not overwrite the stashed value with the
            // empty string.
            if (isUntaxable) {
                details?.getProductLineItems()?.let { lineItems ->
                    if (isUnTaxItem) {
                        lineItems.forEach { lineItem ->
                            lineItem.tempTaxId =
                                if (TextUtils.isEmpty(lineItem.tempTaxId)) lineItem.tax_id else lineItem.tempTaxId
                            lineItem.tax_id = ""
                        }
                    } else {
                        // Otherwise the stash is dropped. tax_id is blanked only for the three GCC
                        // tax treatments and is left alone for all others.
                        lineItems.forEach { lineItem ->
                            lineItem.tempTaxId = ""
                            lineItem.tax_id =
                                if (details?.getTax_treatment() == "gcc_vat_registered" || details?.getTax_treatment() == "gcc_vat_not_registered" || details?.getTax_treatment() == "non_gcc")
                                    ""
                                else
                                    lineItem.tax_id
                        }
                    }
                }
            }

            mView?.showEmptyState()
        }
    }

    fun getDetails(): Details? {
        return details
    }

    /**
     * An empty discount type on the details falls back to the transaction settings. Purchase
     * transactions with no value from either source default to "entity_level".
     */
    fun getDiscountType(): String? {
        val discountType = if (details?.getDiscount_type().isNullOrEmpty()) {
            getTransactionSettings()?.discount_type
        } else {
            details?.getDiscount_type()
        }
        // Sales transactions may still return null or blank here.
        return if (!isSalesTransaction && discountType.isNullOrBlank()) {
            "entity_level"
        } else {
            discountType
        }
    }

    fun createDetails() {
        details = Details().apply {
            transaction_rounding_type = transactionRoundingType
            setRoundingIncrement(this@CreateTransactionPresenter.roundingIncrement)
            setRoundingMode(this@CreateTransactionPresenter.roundingMode)
            setMModule(this@CreateTransactionPresenter.module)
            documents = this@CreateTransactionPresenter.attachments
            // Reading discountAccountHandler.value initializes the lazy handler. Calling this
            // before discountAccountHandler is assigned throws, because it is lateinit.
            discount_account_id = (discountAccountHandler.value as DiscountAccountHandler).discountAccountId
        }
    }

    /**
     * Returns (string resource, API value) pairs. Sales transactions always get an empty list.
     * "multi_discount" is added only when the preference flag is set.
     */
    fun getDiscountTypes(): List<Pair<Int, String>> {
        val discountTypeList = mutableListOf<Pair<Int, String>>()
        if (!isSalesTransaction) {
            discountTypeList.add(Pair(R.string.discount_type_transaction_level, "entity_level"))
            discountTypeList.add(Pair(R.string.discount_type_line_item_level, "item_level"))
            val isMultiDiscountEnabled =
                mSharedPreference.getBoolean("is_multi_discount_enabled", false)
            if (isMultiDiscountEnabled) {
                discountTypeList.add(Pair(R.string.zb_multi_discount, "multi_discount"))
            }
        }
        return discountTypeList
    }

    /**
     * When module-wise approval is off, a single sales or purchase flag decides. Otherwise the
     * setting for this module is used.
     */
    fun isApprovalEnabled(): Boolean {
        if (!PreferenceUtil.isModuleWiseApprovalEnabled(mSharedPreference)) {
            if (isSalesTransaction) {
                return mSharedPreference.getBoolean("is_sales_approval_enabled", false)
            }
            return mSharedPreference.getBoolean("is_purchase_approval_enabled", false)
        }
        return PreferenceUtil.isApprovalEnabledForModule(mSharedPreference, module)
    }

    /**
     * Clears tax fields on every product line item, with the set of fields chosen by the
     * organization's Version ordinal. Reordering the Version enum would silently move
     * organizations into a different branch. When details or its line items are null, nothing
     * happens.
     */
    fun clearLineItemTaxes() {
        // Branches on the ordinal of the organization's Version
        when (getVersion().ordinal) {
            6 -> {
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                    it.setGst_treatment_code("")
                }
            }
            3 -> {
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    if (!isSalesTransaction) {
                        it.tax_exemption_id = ""
                    }
                }
            }
            // These Version ordinals clear the exemption code but leave the exemption id and
            // reverse charge flag untouched.
            8, 9, 10, 11, 12, 13 -> {
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                }
            }
            else -> {
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    // The exemption id and code are cleared only for purchases under tax
                    // automation. The reverse charge flag is always reset in this branch.
                    if (!isSalesTransaction && isTaxAutomationSupported()) {
                        it.tax_exemption_id = ""
                        it.tax_exemption_code = ""
                    }
                    it.isReverseChargeApplied = false
                }
            }
        }
    }
}
