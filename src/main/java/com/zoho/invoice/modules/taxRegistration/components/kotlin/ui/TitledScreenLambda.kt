/*
 * Holds two composable function objects that forward captured constructor values to one composable
 * each: a value text with an optional icon, and a top bar with back-icon state and a close action.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.TopBar

class ValueTextLambda(
    private val modifier: Modifier, private val value: String,
    private val iconRes: Int?
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        ValueText(modifier, value, iconRes)
    }

}

class TitledScreenLambda(
    private val title: String, private val canShowBackIcon: State<Boolean>,
    private val closeScreen: () -> Unit
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        // The State object itself is passed rather than its value, so reading canShowBackIcon is
        // left to TopBar.
        TopBar(title, canShowBackIcon, closeScreen)
    }

}
