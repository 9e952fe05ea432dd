/*
 * Bundles the Lottie animation resource, gradient color and UI state used to show a payment
 * result.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.ui.graphics.Color
import taptopay.StripeTapToPayUiState

data class StripeTapToPayResultData(
    val lottieFile: Int,
    val gradientColor: Color,
    val uiState: StripeTapToPayUiState,
)
