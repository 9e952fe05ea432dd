/*
 * Totals the tax amounts of a TaxData collection as a BigDecimal at two decimal places.
 */
package taxcalc

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

object TaxAmountCalculator {

    fun sumTaxAmounts(taxData: Collection<TaxData>?): BigDecimal {
        val bigDecimalList = (taxData ?: emptyList()).map { taxAmount ->
            StringUtils.toBigDecimal(taxAmount.taxAmount)
        }
        // Rounds after each addition, so 1.005 then 2 gives 1.01, then 3.01; a null or empty
        // collection returns unscaled zero.
        return bigDecimalList.fold(BigDecimal.ZERO) { acc, value ->
            acc.add(value).setScale(2, RoundingMode.HALF_UP)
        }
    }
}
