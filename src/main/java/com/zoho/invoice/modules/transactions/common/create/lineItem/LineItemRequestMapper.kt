/*
 * Builds the ordered parameter map for an item details request from ItemDetailsRequestParams.
 * Fixed and optional keys go in first, then the tax rule pairs, then date and tax flags chosen by
 * version and registration. Later steps can overwrite keys set earlier, because date and
 * compute_tax_for_transaction are each written from more than one branch.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.finance.util.Version

internal object LineItemRequestMapper {

    fun toRequestMap(params: ItemDetailsRequestParams): LinkedHashMap<String, String> {
        val requestParams = LinkedHashMap<String, String>()
        val computeTaxKey = "&compute_tax_for_transaction".removePrefix("&")

        requestParams["formatneeded"] = "true"

        // Include pricebook_id only when it is non-null and non-empty.
        params.priceBookId?.takeIf { it.isNotEmpty() }?.let { requestParams["pricebook_id"] = it }

        // taxRuleParams is a query-style string; copy each key=value pair into the map
        // instead of storing the raw string.
        params.taxRuleParams?.takeIf { it.isNotBlank() }?.let { raw ->
            raw.split("&").forEach { pair ->
                if (pair.isNotEmpty()) {
                    // Splitting with limit 2 keeps any '=' inside the value, and a pair with no
                    // '=' maps to an empty value: "a=b=c" gives a -> "b=c", and "flag" gives flag
                    // -> "".
                    val parts = pair.split("=", limit = 2)
                    requestParams[parts[0]] = parts.getOrElse(1) { "" }
                }
            }
        }

        if (params.isMultipleDatePriceList) {
            params.transactionDate?.let { requestParams["date"] = it }
        }

        // Example: a tax-registered germany version sets compute tax and tax_treatment. A
        // registered kenya version enters this branch but sets neither. Canada also needs the tax
        // rule enabled.
        if (params.isMexicanTaxRegistered ||
            ((params.version == Version.kenya || params.version == Version.germany ||
                (params.version == Version.canada && params.isTaxRuleEnabled)) && params.isTaxRegistered)) {
            if (params.version == Version.germany || params.version == Version.mx || params.version == Version.canada) {
                requestParams[computeTaxKey] = "true"
            }
            if (params.version == Version.germany) {
                params.taxTreatment?.let { requestParams["tax_treatment"] = it }
            }
        }

        if (params.isTaxRegistered &&
            ((params.version == Version.bahrain && params.isTaxRuleEnabled) || params.version == Version.southafrica)) {
            requestParams[computeTaxKey] = "true"
        }

        // Tax automation overwrites any earlier date and always sets compute tax; reverse charge
        // is true only when it is applied and the item type supports it.
        if (params.isTaxAutomationSupported) {
            params.transactionDate?.let { requestParams["date"] = it }
            requestParams[computeTaxKey] = "true"
            if (params.isReverseChargeSupported) {
                requestParams["is_reverse_charge_applied"] =
                    (params.isReverseChargeApplied && params.isSelectedItemTypeSupportedForRCM).toString()
            }
            params.address?.let { address ->
                requestParams["street_address1"] = address.streetOne.toString()
                requestParams["street_address2"] = address.streetTwo.toString()
                requestParams["city"] = address.city.toString()
                requestParams["state"] = address.state.toString()
                requestParams["country"] = address.country.toString()
                requestParams["zip"] = address.zip.toString()
            }
        }

        return requestParams
    }
}
