/*
 * Forwards the loading flag and click callback unchanged to ExplorePlansToggle.
 */
package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composable

@Composable
fun SubscriptionButtonContent(isLoading: Boolean, onClick: () -> Unit) {
    ExplorePlansToggle(isLoading, onClick)
}
