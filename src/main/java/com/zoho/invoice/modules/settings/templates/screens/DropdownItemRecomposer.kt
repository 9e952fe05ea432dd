/*
 * Wraps a TemplateCard call in a composable function object, holding its width, texts, modifier
 * and next-step callback so it can be passed wherever a @Composable () -> Unit is expected.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class DropdownItemRecomposer(
    private val maxWidth: Long,
    private val title: String,
    private val label: String,
    private val hint: String,
    private val modifier: Modifier,
    private val onMoveNext: (Long) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TemplateCard(maxWidth, title, label, hint, modifier, onMoveNext)
    }
}
