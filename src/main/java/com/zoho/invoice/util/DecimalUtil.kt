/*
 * Rounds an amount to a multiple of a step at a given scale. A step that cannot be written at that
 * scale is widened first, and null is returned when there is no usable step.
 */
package com.zoho.invoice.util

import java.math.BigDecimal
import java.math.RoundingMode

object DecimalUtil {
    fun roundToMultiple(
        amount: BigDecimal,
        multiple: BigDecimal?,
        scale: Int,
        mode: RoundingMode
    ): BigDecimal? {
        val (fixedMultiple, multipleIsValid) = when {
            multiple == null -> null to false
            multiple.signum() <= 0 -> multiple to false

            else -> {
                var candidate: BigDecimal = multiple
                var guard = 0
                var valid = true

                // Example: a multiple of 0.025 at scale 2 becomes 0.05 after one addition, and
                // 1.23 with HALF_UP gives a quotient of 25 and a result of 1.25. At most ten
                // additions are tried, and at scale 0 none are, so a multiple of 0.5 fails the
                // check below.
                while (
                    scale != 0 &&
                    candidate.setScale(scale, RoundingMode.HALF_UP).compareTo(candidate) != 0 &&
                    ++guard <= 10
                ) {
                    candidate = candidate.add(multiple)
                }

                if (candidate.setScale(scale, RoundingMode.HALF_UP).compareTo(candidate) != 0)
                    valid = false

                candidate to valid
            }
        }

        if (!multipleIsValid || fixedMultiple == null || fixedMultiple.signum() <= 0)
            return null

        val quotient = amount.divide(fixedMultiple, 0, mode)
        return quotient.multiply(fixedMultiple).setScale(scale, mode)
    }
}
