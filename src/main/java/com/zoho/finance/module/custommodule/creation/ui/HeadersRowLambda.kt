/*
 * Composable lambda that draws the given lookup column headers through LookupHeaders each time it
 * is invoked.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composable
import app.lookup.LookupHeader

internal class HeadersRowLambda(
    private val headers: List<LookupHeader>,
    private val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LookupHeaders(headers)
    }
}
