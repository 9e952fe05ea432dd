package com.zoho.invoice.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal
import java.math.RoundingMode

/** Rounding an amount to a multiple (e.g. cash rounding to 0.05) at the currency's scale. */
class DecimalUtilTest {

    private fun round(amount: String, multiple: String?, scale: Int, mode: RoundingMode = RoundingMode.HALF_UP) =
        DecimalUtil.roundToMultiple(BigDecimal(amount), multiple?.let(::BigDecimal), scale, mode)

    @Test
    fun missingNonPositiveOrUnscalableMultiplesGiveNull() {
        assertNull(round("10", null, 2))
        assertNull(round("10", "0", 2))
        assertNull(round("10", "-0.05", 2))
        // Eleven times 0.0001 still does not fit two places.
        assertNull(round("10", "0.0001", 2))
    }

    @Test
    fun aMultipleFinerThanTheScaleIsWidenedToFitIt() {
        // 0.005 at scale 2 becomes 0.01, so 1.234 goes to 1.23 (not 1.235, shown as 1.24).
        assertEquals(BigDecimal("1.23"), round("1.234", "0.005", 2))
    }

    @Test
    fun theCountOfMultiplesIsRoundedWithTheCallersMode() {
        assertEquals(BigDecimal("15.00"), round("17", "5", 2, RoundingMode.HALF_UP))
        assertEquals(BigDecimal("20.00"), round("17", "5", 2, RoundingMode.UP))
    }
}
