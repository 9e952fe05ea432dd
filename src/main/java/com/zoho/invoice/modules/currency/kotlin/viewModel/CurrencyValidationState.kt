/*
 * Holds three error flags, one each for a currency's code, symbol and name, all false by default
 * and parcelable for saving state.
 */
package com.zoho.invoice.modules.currency.kotlin.viewModel

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
data class CurrencyValidationState(
    val hasCurrencyCodeError: Boolean = false,
    val hasCurrencySymbolError: Boolean = false,
    val hasCurrencyNameError: Boolean = false
) : Parcelable
