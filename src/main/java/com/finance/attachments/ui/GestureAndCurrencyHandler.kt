package com.finance.attachments.ui

import androidx.compose.ui.layout.LayoutCoordinates
import com.zoho.finance.util.ZoomDimensions
import com.zoho.invoice.model.settings.misc.Currency

class GestureAndCurrencyHandler(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Any?> {

    /**
     * kind selects the cast of target and value; kind 0 ignores value and returns the tap
     * callback's result.
     */
    override fun invoke(value: Any): Any? = when (kind) {
        // Runs the tap callback.
        0 -> {
            val onTap = target as Function0<Unit>
            onTap.invoke()
        }
        // Stores the measured layout size in the zoom dimensions holder.
        1 -> {
            val zoomDimensions = target as ZoomDimensions
            val layoutCoordinates = value as LayoutCoordinates
            // Keeps only the measured size; position is not stored.
            zoomDimensions.size = layoutCoordinates.size
            Unit
        }
        // Currency row predicate matching the given currency ID.
        else -> {
            val currencyId = target as String
            val currency = value as Currency
            // Matches by exact, case-sensitive ID equality.
            currencyId == currency.currency_id
        }
    }
    
}
