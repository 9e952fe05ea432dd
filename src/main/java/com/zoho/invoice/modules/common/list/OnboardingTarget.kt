/*
 * Value-compared pair of a preference key and a child entity name.
 */
package com.zoho.invoice.modules.common.list

data class OnboardingTarget(
    val prefKey: String,
    val childEntity: String,
)
