/*
 * Wraps the given callable as a java.util.function.Predicate. If the result is not a Boolean, the
 * cast throws.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.material3.bd_2
import java.util.function.Predicate

class PredicateAdapter(private val function: bd_2) : Predicate<Any> {
    override fun test(value: Any?) = function(value) as Boolean
}
