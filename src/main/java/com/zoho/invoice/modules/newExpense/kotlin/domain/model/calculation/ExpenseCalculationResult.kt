package com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import java.io.Serializable
import java.math.BigDecimal

/**
 * The expense's computed totals: the total amount shown on the screens and the tax breakdown (tax
 * id to tax) that the tax override and summary screens are handed in their bundles.
 */
data class ExpenseCalculationResult(
    val totalAmount: BigDecimal = BigDecimal.ZERO,
    val taxBreakdown: HashMap<String, TaxData> = hashMapOf(),
) : Serializable
