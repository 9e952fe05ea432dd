/*
 * Builds a LineItem for a transaction from a request, filling it with item details, price-book
 * rates and tax data fetched through the repository. build follows one of three paths. A null or
 * blank item id gives a zero-rate line. A found item copies its details, then the discount
 * account, price-book rate and tax are layered on top. A null item-details result reuses the
 * request's fallback. Every path ends with applyLineItemInput, so the request's quantity,
 * description and order are applied last. buildAll runs build for each request concurrently and
 * returns the results in request order.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem.domain

import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.modules.transactions.common.create.lineItem.ItemDetailsRequestParams
import com.zoho.invoice.modules.transactions.common.create.lineItem.LineItemRequestMapper
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.data.LineItemRepository
import com.zoho.invoice.util.StringUtils
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class BuildLineItemUseCase @Inject constructor(private val repository: LineItemRepository) {

    suspend fun build(request: LineItemRequest, context: LineItemBuildContext): LineItem {
        // Gathers the context flags for the item-details request; they are only sent when the
        // request names an item.
        val itemDetailsParams = ItemDetailsRequestParams(
            priceBookID = context.priceBookId,
            taxRuleParams = context.taxRuleParams,
            isUsingMultiDatePriceList = context.isMultipleDatePriceList,
            date = context.transactionDate,
            isMexicoOrganization = context.isMexicanTaxRegistered,
            version = context.version,
            isTaxRuleEnabled = context.isTaxRuleEnabled,
            isTaxRegistered = context.isTaxRegistered,
            taxTreatment = context.taxTreatment,
            isTaxAutomationSupported = context.isTaxAutomationSupported,
            isReverseChargeSupported = context.isReverseChargeSupported,
            isReverseChargeApplied = context.isReverseChargeApplied,
            isSelectedItemTypeSupportedForRCM = context.isSelectedItemTypeSupportedForRCM,
            address = context.address,
        )
        val itemId = request.itemId
        // With no item id, no item lookup or price-book lookup is made, and the rate starts at
        // 0.0.
        if (itemId.isNullOrBlank()) {
            return LineItem().apply {
                rate = 0.0
                // Tax automation runs when it is supported and the tax mode is anything but
                // "manual"; a null taxMode counts as not manual.
                if (context.isTaxAutomationSupported && context.taxMode != "manual") {
                    applyTaxAutomationDetails(context)
                }
                applyLineItemInput(request)
            }
        }

        val itemDetailsParamsMap = LineItemRequestMapper.toRequestMap(itemDetailsParams)
        // A null result skips the whole block below and returns the request's fallback instead.
        val itemDetails = repository.getItemDetails(itemId, itemDetailsParamsMap)
        if (itemDetails != null) {
            val lineItem = LineItem().apply {
                item_id = itemDetails.item_id
                name = itemDetails.name
                rate_formatted = itemDetails.rate_formatted
                rate = itemDetails.rate
                sku = itemDetails.sku
                warehouses = itemDetails.warehouses
                locations = itemDetails.locations
                product_type = itemDetails.product_type
                item_type = itemDetails.item_type
                available_stock_formatted = itemDetails.available_stock_formatted
                committed_stock_formatted = itemDetails.committed_stock_formatted
                available_for_sale_stock_formatted = itemDetails.available_for_sale_stock_formatted
                actual_available_stock_formatted = itemDetails.actual_available_stock_formatted
                actual_committed_stock_formatted = itemDetails.actual_committed_stock_formatted
                actual_available_for_sale_stock_formatted = itemDetails.actual_available_for_sale_stock_formatted
                stock_on_hand = itemDetails.stock_on_hand
                track_serial_number = itemDetails.track_serial_number
                track_batch_number = itemDetails.track_batch_number
                image_document_id = itemDetails.image_document_id
                hsn_or_sac = itemDetails.hsn_or_sac
                product_exemption_code = itemDetails.tax_exemption_code
                product_tax_id = itemDetails.tax_id
                is_taxable = itemDetails.is_taxable
                item_tax_preferences = itemDetails.item_tax_preferences
                sat_item_key_code = itemDetails.sat_item_key_code
                unit_key_code = itemDetails.unit_key_code
                base_unit_id = itemDetails.unit_id
                unit_group_id = itemDetails.unit_group_id
                // Uses the item's own unit conversion and falls back to its default sales
                // conversion when that is null.
                unit_conversion_id = itemDetails.unit_conversion_id ?: itemDetails.default_sales_unit_conversion_id
                // The unit resolver is used only for inventory items without serial tracking when
                // unit conversion is on. track_serial_number and item_type here are the values
                // copied just above, so this assignment must stay after them.
                unit = if (context.isUnitConversionEnabled && !track_serial_number && item_type == "inventory") {
                    // If hasValue rejects the item's unit, that unit is kept as is; a null
                    // resolver makes unit null.
                    if (StringUtils.hasValue(itemDetails.unit)) context.unitConversionTargetUnitResolver?.invoke(this) else itemDetails.unit
                } else {
                    itemDetails.unit
                }
                is_storage_location_enabled = itemDetails.is_storage_location_enabled
                revenue_recognition_rule_id = itemDetails.revenue_recognition_rule_id
                revenue_recognition_rule_name = itemDetails.revenue_recognition_rule_name
                service_start_date = itemDetails.service_start_date
                service_end_date = itemDetails.service_end_date
                allocation_mode = itemDetails.allocation_mode
                mapped_items = itemDetails.mapped_items
                combo_type = itemDetails.combo_type
                combo_type_formatted = itemDetails.combo_type_formatted
                tags = itemDetails.tags
                taxInformation = itemDetails.taxInformation
                productTaxCategory = itemDetails.productTaxCategory
                labelRate = itemDetails.label_rate.toString()
                isTaxCalculationOnLabelPrice = itemDetails.isTaxCalculationOnLabelPrice
            }

            // Only a non-null default discount account replaces what the new LineItem holds.
            context.defaultDiscountAccountID?.let { discountAccountID ->
                lineItem.discountAccountID = discountAccountID
            }

            val pricebookId = context.priceBookId
            if (StringUtils.hasValue(pricebookId)) {
                // linkedMapOf keeps the keys in insertion order; the query asks for this single
                // item's sales rate.
                val priceBookRateParams = linkedMapOf(
                    "pricebook_id" to(pricebookId ?: ""),
                    "item_ids" to itemId,
                    "sales_or_purchase_type" to "sales",
                    "formatneeded" to "true",
                )
                // The date is added only for multi-date price lists, and only when a transaction
                // date is present.
                if (context.isMultipleDatePriceList && StringUtils.hasValue(context.transactionDate)) {
                    priceBookRateParams["date"] = context.transactionDate ?: ""
                }
                // When the price-book lookup returns null, the line keeps the rate copied from
                // itemDetails.
                repository.getPriceBookRate(priceBookRateParams)?.let { priceBookRate ->
                    lineItem.defaultRate = priceBookRate.rate ?: 0.0
                    lineItem.price_brackets = priceBookRate.price_brackets ?: arrayListOf()
                    // When hasValue rejects the price-book discount, the line's existing discount
                    // is left unchanged.
                    if (StringUtils.hasValue(priceBookRate.pricebook_discount)) {
                        lineItem.discount = priceBookRate.pricebook_discount
                    }
                    priceBookRate.pricebook_rate?.let { pricebookRate ->
                        lineItem.mPriceBookRate = pricebookRate
                        // The price-book rate string is always stored, but rate changes only when
                        // that string parses. For example, "12.50" sets rate to 12.5, while
                        // "12,50" leaves the earlier rate.
                        pricebookRate.toDoubleOrNull()?.let { rate ->
                            lineItem.rate = rate
                        }
                    }
                }
            }

            // Automated tax replaces the lookup below; otherwise the tax id comes from the
            // customer or from the item.
            if (context.isTaxAutomationSupported && context.taxMode != "manual") {
                lineItem.applyTaxAutomationDetails(context)
            } else {
            // The contact's tax id takes the place of the item's tax id when the context allows
            // customer-level prefill.
            val defaultTaxId = if (context.canPrefillCustomerLevelTax) context.contactTaxId else itemDetails.tax_id
            val tax =
                    if (StringUtils.hasValue(defaultTaxId)) context.taxResolver?.invoke(defaultTaxId) else null
                // If there is no tax id, no resolver, or the resolver returns null, the tax fields
                // are cleared to empty strings and a null percentage rather than left at their
                // LineItem defaults.
                tax?.let {
                    lineItem.tax_id = it.tax_id
                    lineItem.tax_name = it.tax_name
                    lineItem.tax_type = it.tax_type
                    lineItem.tax_percentage = it.tax_percentage
                } ?: run {
                    lineItem.tax_id = ""
                    lineItem.tax_name = ""
                    lineItem.tax_type = ""
                    lineItem.tax_percentage = null
                }
            }

            // Applied last so that the request's input overrides anything set above.
            lineItem.applyLineItemInput(request)
            return lineItem
        }

        // apply modifies and returns the object that request.fallback gives, so the request input
        // is applied directly to it.
        return request.fallback.apply {
            applyLineItemInput(request)
        }
    }

    /**
     * coroutineScope waits for every child. If one build throws, the others are cancelled and the
     * exception propagates. awaitAll keeps the results in the order of the requests.
     */
    suspend fun buildAll(requests: List<LineItemRequest>, context: LineItemBuildContext): List<LineItem> = coroutineScope {
        requests.map { request ->
            async {
                build(request, context)
            }
        }.awaitAll()
    }

    /**
     * Description and item order are overwritten only when the request supplies them; quantity is
     * always copied.
     */
    private fun LineItem.applyLineItemInput(request: LineItemRequest) {
        quantity = request.quantity
        request.description?.let { description = it }
        request.itemOrder?.let { item_order = it }
    }

    /**
     * Reads this line's productTaxCategory, so on the found-item path it must run after the item
     * details are copied. It sets the tax fields on success, or a failed taxInformation otherwise.
     */
    private suspend fun LineItem.applyTaxAutomationDetails(context: LineItemBuildContext) {
        val taxRequestParams = hashMapOf("sales_or_purchase_type" to "sales")
        // Tax rule params arrive as a query string ("key=value" pairs joined by '&'); keys without a value are skipped
        context.taxRuleParams?.let { params ->
            if (params.isNotEmpty()) {
                val parsedParams = HashMap<String, String?>()
                params.split("&").forEach {
                    if (it.isNotEmpty()) {
                        // limit = 2 keeps any later '=' inside the value, so "a=b=c" gives key "a"
                        // and value "b=c"; a bare "flag" gets a null value and is dropped below.
                        val data = it.split("=", limit = 2)
                        parsedParams[data[0]] = data.getOrNull(1)
                    }
                }
                // The parsed pairs are added after the fixed sales_or_purchase_type entry, so a
                // rule param with that key replaces it; for a repeated key, the last value wins.
                parsedParams.forEach { (key, value) ->
                    value?.let { taxRequestParams[key] = it }
                }
            }
        }
        // Added after the rule params, so the tax category and address override same-named keys.
        productTaxCategory?.code?.let { taxRequestParams["tax_category_code"] = it }
        context.address?.constructAddressForValidationJson()?.let { taxRequestParams["address"] = it }

        val itemTaxResponse = repository.getItemTaxDetails(taxRequestParams)
        // Only the first item tax in the response is used.
        val itemTax = itemTaxResponse?.item_taxes?.firstOrNull()

        if (itemTax != null) {
            // tax_id is taken from the nested taxInformation, so it is null when that is missing.
            tax_id = itemTax.taxInformation?.id
            taxInformation = itemTax.taxInformation
            tax_type = itemTax.tax_type
            tax_percentage = itemTax.tax_percentage
            tax_exemption_code = itemTax.tax_exemption_code
            tax_exemption_id = itemTax.tax_exemption_id
        } else {
            // On a failed fetch, only taxInformation is replaced, with a marker of failure that
            // carries the response's error messages (null when the response itself is null). The
            // other tax fields keep their previous values.
            taxInformation = TaxInformation().apply {
                isTaxFetchSuccess = false
                taxFetchErrorMessages = itemTaxResponse?.taxFetchErrorMessages
            }
        }
    }
}
