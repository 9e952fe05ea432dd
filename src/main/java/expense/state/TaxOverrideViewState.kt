package expense.state

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import java.math.BigDecimal

/** The tax override sheet's state: the record's taxes by key, with the amounts as edited, and their sum. */
data class TaxOverrideViewState(
    val taxBreakdown: Map<String, TaxData> = emptyMap(),
    val totalTaxAmount: BigDecimal = BigDecimal.ZERO,
)
