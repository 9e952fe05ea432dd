/*
 * Carries the per-transaction settings that BuildLineItemUseCase reads for every line: price-book
 * and date options, tax flags and an address for tax requests, the tax mode, a default discount
 * account, and two callbacks. A null unit resolver gives a null unit, and a null tax resolver
 * leaves the tax fields cleared.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem.domain

import com.zoho.finance.util.Version
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.taxes.model.Tax

data class LineItemBuildContext(
    val priceBookId: String?,
    val taxRuleParams: String?,
    val isMultipleDatePriceList: Boolean,
    val transactionDate: String?,
    val isMexicanTaxRegistered: Boolean,
    val version: Version,
    val isTaxRuleEnabled: Boolean,
    val isTaxRegistered: Boolean,
    val taxTreatment: String?,
    val isTaxAutomationSupported: Boolean,
    val isReverseChargeSupported: Boolean,
    val isReverseChargeApplied: Boolean,
    val isSelectedItemTypeSupportedForRCM: Boolean,
    val address: Address?,
    val taxMode: String?,
    val defaultDiscountAccountID: String?,
    val isUnitConversionEnabled: Boolean,
    val unitConversionTargetUnitResolver: ((LineItem) -> String?)?,
    val canPrefillCustomerLevelTax: Boolean,
    val contactTaxId: String?,
    val taxResolver: ((String?) -> Tax?)?,
)
