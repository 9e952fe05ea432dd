package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.misc.Address

// Inputs used to build the item details request parameters.

internal data class ItemDetailsRequestParams(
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
)
