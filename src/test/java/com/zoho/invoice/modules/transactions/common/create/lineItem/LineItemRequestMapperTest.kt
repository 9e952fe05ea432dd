package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.util.Version
import com.zoho.invoice.model.settings.misc.Address
import org.junit.Assert.assertEquals
import org.junit.Test

/** The query of the item-details request made when an item is picked for a line: a tax-automation address without a second street line (it crashed). */
class LineItemRequestMapperTest {

    private fun params(
        version: Version = Version.global,
        taxRuleParams: String? = null,
        isMultipleDatePriceList: Boolean = false,
        isTaxRegistered: Boolean = false,
        isTaxAutomationSupported: Boolean = false,
        isReverseChargeApplied: Boolean = false,
        address: Address? = null,
    ) = ItemDetailsRequestParams(
        priceBookId = "", taxRuleParams = taxRuleParams, isMultipleDatePriceList = isMultipleDatePriceList,
        transactionDate = "2026-03-01", isMexicanTaxRegistered = false, version = version, isTaxRuleEnabled = false,
        isTaxRegistered = isTaxRegistered, taxTreatment = "eu_vat_registered", isTaxAutomationSupported = isTaxAutomationSupported,
        isReverseChargeSupported = true, isReverseChargeApplied = isReverseChargeApplied,
        isSelectedItemTypeSupportedForRCM = true, address = address,
    )

    @Test
    fun taxAutomationSendsTheDateAddressAndReverseCharge() {
        val address = Address().apply { streetOne = "1 Main St"; city = "Austin"; state = "TX"; country = "U.S.A"; zip = "73301" }
        val map = LineItemRequestMapper.toRequestMap(params(Version.us, isTaxAutomationSupported = true, address = address))
        assertEquals("2026-03-01", map["date"])
        assertEquals("true", map["compute_tax_for_transaction"])
        assertEquals("false", map["is_reverse_charge_applied"])
        assertEquals("1 Main St", map["street_address1"])
        assertEquals("null", map["street_address2"])
        assertEquals("73301", map["zip"])
        assertEquals("true", LineItemRequestMapper.toRequestMap(params(Version.us, isTaxAutomationSupported = true, isReverseChargeApplied = true))["is_reverse_charge_applied"])
    }
}
