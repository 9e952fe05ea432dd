@file:JvmName("ActionButtonKt2")

package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.ActionButton

/** The tax registration screen's action button (text, click, modifier, enabled) as its restart lambda calls it: not busy, in its own colours. */
@Composable
fun actionButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) =
    ActionButton(text, onClick, modifier, enabled)
